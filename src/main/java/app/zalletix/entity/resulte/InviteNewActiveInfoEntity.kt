package app.zalletix.entity.resulte

/**
 * 邀请有礼活动信息。金额均为分，以字符串表示（如 "1550" 即 15.5 元）。
 * sharingAwardPrice 为邀请人每邀请一位可得的奖励，sharedAwardPrice 为被邀请人可得的新人红包。
 * limitNum 为邀请人最多可得的奖励份数，0 为不限。
 */
data class InviteNewActiveInfoEntity(
    val promotionId: String = "",
    val startTime: String = "",
    val endTime: String = "",
    val sharingAwardPrice: String = "0",
    val sharedAwardPrice: String = "0",
    val sharedIsAwardDiscountCoupon: Boolean = false,     //被邀请人是否还有折扣券
    val limitNum: Int = 0,
    val totalCouponPrice: String = "0",                   //优惠券奖励合计
    val totalBalancePrice: String = "0",                  //余额奖励合计
    val totalCouponCount: String = "0",                   //折扣券张数
    val sharePic: String = "",                            //分享海报图
    val promotionRule: String = "",                       //活动规则
    val awardConfigDtos: List<AwardConfigDto> = emptyList()
) {
    /**
     * 一档奖励：现金（余额）奖励及优惠券。
     */
    data class AwardConfigDto(
        val awardBalance: String? = null,
        val awardCouponList: MutableList<AwardCoupon> = mutableListOf()
    )
}
