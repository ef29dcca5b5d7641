/*
 * Computes the excess weight for one fee record; invoke reads both inputs on each call and keeps
 * no state.
 */
package app.zalletix.zpage.settlement.chain

import app.zalletix.entity.resulte.DeliveryFee
import java.math.BigDecimal

/**
 * 订单超出首重的重量（千克，一位小数）：订单总重 orderWeight（千克）减去首重 baseWeight（克），
 * 不超重或没有首重信息时为 0。
 */
class OverWeightAmount(private val fee: DeliveryFee, private val orderWeight: BigDecimal) {

    operator fun invoke(): BigDecimal {
        val baseGrams = fee.baseWeight.trim().toBigDecimalOrNull() ?: return BigDecimal.ZERO
        // The base weight is rounded to one decimal kilogram first, so 1250 g becomes 1.3 kg and a
        // 2.0 kg order gives 0.7.
        val baseKg = baseGrams.divide(BigDecimal(1000), 1, BigDecimal.ROUND_HALF_UP)
        val over = orderWeight.subtract(baseKg)
        return if (over > BigDecimal.ZERO) over.setScale(1, BigDecimal.ROUND_HALF_UP) else BigDecimal.ZERO
    }
}
