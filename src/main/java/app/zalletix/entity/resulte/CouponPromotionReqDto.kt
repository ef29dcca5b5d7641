/*
 * Request data naming a coupon, optionally its detail entry, and an index that defaults to 0.
 */
package app.zalletix.entity.resulte

data class CouponPromotionReqDto(
        var couponNo:String, //优惠券编号
        var couponDetailNo:String?="", //优惠券明细编码
        var index:Int=0
)
