package app.zalletix.entity.resulte

import java.io.Serializable

/**
 * 券包中的一张优惠券。金额为元（字符串）。
 * commodityScopeType："0" 全部商品，"1" 指定品牌，"2" 指定分类，"3" 指定商品，"4" 指定商品不可用，"5" 单商品。
 * couponUseType 为 "2" 时是线下券。
 */
data class Coupon(
    val couponName: String = "",
    val discountMoney: String = "0",
    val requiredMoney: String = "0",
    val commodityScopeType: String = "",
    val couponUseType: String = ""
) : Serializable
