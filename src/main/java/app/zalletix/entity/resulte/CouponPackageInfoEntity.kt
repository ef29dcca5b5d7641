package app.zalletix.entity.resulte

import java.io.Serializable

/**
 * 券包详情（购买券包页）。价格为元（字符串）。
 * couponPackageStatus："0" 未开始，"1" 进行中（可购买），其它为已结束等。
 * currentBuyCount 为界面上选择的购买数量。
 */
data class CouponPackageInfoEntity(
    val couponPackageInfoId: String = "",
    val couponPackageName: String = "",
    val couponPackageBillCover: String = "",       //海报/封面图
    val couponPackageSourcePrice: String = "0",    //价值
    val couponPackageFinalPrice: String = "0",     //售价
    val couponPackageStatus: String = "",
    val couponPackageLabel: String? = null,
    val couponPackageLimitBuyNum: String = "0",    //限购数，"0" 为不限
    val couponPackageBuyStartTime: String = "",
    val couponPackageBuyEndTime: String = "",
    val couponPackageBuyDesc: String = "",         //购买须知
    val couponPackageUseDesc: String = "",         //使用须知
    val couponPackageRemark: String = "",
    val couponList: List<Coupon> = emptyList(),
    var currentBuyCount: Int = 1
) : Serializable
