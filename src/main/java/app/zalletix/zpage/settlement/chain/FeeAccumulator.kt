/*
 * Turns one delivery fee record into the text of the base freight row: a title whose suffix
 * depends on the free reason, an amount string, and a flag that keeps a zero amount visible. The
 * three properties start as an empty title, "0" and false, and only invoke changes them, so
 * readers should take them after the last invoke.
 */
package app.zalletix.zpage.settlement.chain

import app.zalletix.entity.resulte.DeliveryFee
import app.zalletix.entity.resulte.Module
import java.math.BigDecimal

/**
 * 汇总基础运费行：标题（modelEntrance）、金额（deliveryValue）以及金额为 0 时是否仍要展示
 * （免运费时展示免运费原因）。每调用一次 invoke 取一条运费明细，后调用的覆盖先调用的。
 */
class FeeAccumulator(private val module: Module,
                     private val isC2M: Boolean,
                     private val isSC2M: Boolean) {

    var modelEntrance: String = ""
        private set
    var deliveryValue: String = "0"
        private set
    var showDeliveryFee: Boolean = false
        private set

    operator fun invoke(fee: DeliveryFee) {
        val title = if (isC2M || isSC2M) "运费" else "基础运费"
        // The amount is the first of baseFreight, postFee and baseFee that parses as a number,
        // trimmed; for example ("", "abc", " 8 ") gives "8", and when none parses it is "0".
        val base = firstNumber(fee.baseFreight, fee.postFee, fee.baseFee)
        // freeReason：0 收费；1 满额免运费；2 白金会员免运费
        when (fee.freeReason) {
            1 -> {
                deliveryValue = "0.00"
                showDeliveryFee = true
                // A blank, zero or unparseable threshold such as "0.00" gives the general free
                // suffix instead of "满0.00元免运费".
                modelEntrance = if (fee.deliveryFreeAmount.isBlank() || BigDecimal(number(fee.deliveryFreeAmount)).signum() == 0) {
                    "$title(已免运费)"
                } else {
                    "$title(满${fee.deliveryFreeAmount}元免运费)"
                }
            }
            2 -> {
                deliveryValue = "0.00"
                showDeliveryFee = true
                modelEntrance = "$title(白金会员免运费)"
            }
            else -> {
                deliveryValue = base
                showDeliveryFee = false
                // C2M and SC2M rows never get the first-weight suffix; for other rows a baseWeight
                // of "1500" adds "首重1.5kg", while "0", blank or non-numeric adds nothing.
                modelEntrance = if (!isC2M && !isSC2M && hasWeight(fee.baseWeight)) {
                    "$title(首重${kg(fee.baseWeight)}kg)"
                } else {
                    title
                }
            }
        }
    }

    private fun firstNumber(vararg values: String): String {
        for (value in values) {
            if (value.isNotBlank() && value.trim().toBigDecimalOrNull() != null) return value.trim()
        }
        return "0"
    }

    private fun number(value: String): String = value.trim().toBigDecimalOrNull()?.toPlainString() ?: "0"

    private fun hasWeight(grams: String): Boolean = (grams.trim().toBigDecimalOrNull() ?: BigDecimal.ZERO).signum() > 0

    /** 克换算成千克，保留一位小数 */
    private fun kg(grams: String): String = BigDecimal(number(grams))
            .divide(BigDecimal(1000), 1, BigDecimal.ROUND_HALF_UP).toPlainString()
}
