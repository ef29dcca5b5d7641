package app.zalletix.entity.resulte

import java.io.Serializable

/**
 * 定金预售信息（结算页）：定金、可抵扣、尾款及各自的说明文字。
 * isReturnDeposit 为 false 表示定金不退。
 */
data class DepositPreSaleInfo(
    val depositPrice: String = "0",          //定金
    val depositFinalPrice: String = "0",     //尾款
    val depositText: String = "",            //定金说明
    val depositDeductionText: String = "",   //定金抵扣说明
    val finalPayText: String = "",           //尾款支付时间说明
    val isReturnDeposit: Boolean? = null
) : Serializable
