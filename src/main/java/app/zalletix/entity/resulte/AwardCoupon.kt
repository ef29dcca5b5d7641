package app.zalletix.entity.resulte

/**
 * 邀请有礼的一项奖励（优惠券；现金奖励也以一项放入列表）。
 * 金额均为分，以字符串表示。
 * localCouponType 为 1 表示余额（现金）奖励：代码里以 type = 1 且无使用门槛构造的那一项。
 */
data class AwardCoupon(
    var objectName: String? = null,
    var type: Int = 0,
    var requireMoney: String? = null,
    var discountMoney: String? = null,
    var discount: String? = null,
    var localCouponType: Int = if (type == 1 && requireMoney == null) 1 else 0
)
