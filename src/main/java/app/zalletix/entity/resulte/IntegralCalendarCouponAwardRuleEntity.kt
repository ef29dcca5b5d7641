/*
 * Pairs a nullable coupon number with a nullable coupon name.
 */
package app.zalletix.entity.resulte

data class IntegralCalendarCouponAwardRuleEntity(
    val couponNo : String? ,
    val couponName : String? ,
)
