/*
 * Computes a module's payable total as one step of a rule chain: the base amount minus an
 * applicable coupon, plus freight minus a freight coupon, plus a packing fee chosen by delivery
 * method. Results are written onto the module (realPayMoney, packageFee, couponMaxRelief,
 * freightMaxRelief). Every path ends in chain.proceed(), so later rules always run.
 */
package app.zalletix.zpage.settlement.chain

import app.zalletix.entity.resulte.DepositPreSaleInfo
import app.zalletix.entity.resulte.Module
import java.math.BigDecimal

class TotalAmountRule : Rule {
    override fun executeRule(chain: Rule.Chain, module: Module, extraInfo: Any?) {
        // With no base fee nothing is computed and the chain simply continues; the later non-null
        // accesses to baseFee rely on this early return.
        module.priceInfo?.baseFee ?: run {
            chain.proceed()
            return
        }
        val depositPreSaleInfo: DepositPreSaleInfo? = module.priceInfo.baseFee.depositPreSaleInfo
        var productTotalAmount = BigDecimal(module.priceInfo.baseFee.amount)

        if (couponAvailable(module)) {
            module.optimalCoupon?.apply {
                productTotalAmount =
                    if (type == 3) {
                        productTotalAmount.subtract(BigDecimal(discountReduceMoney))
                    } else {
                        productTotalAmount.subtract(BigDecimal(discountMoney))
                    }
            }
            // The total is clamped at zero. For example, an amount of 10 with a coupon of 15 gives
            // 0, and the relief is recorded as the full 10.
            if (productTotalAmount.compareTo(BigDecimal("0")) < 0) {
                module.couponMaxRelief = module.priceInfo.baseFee.amount
                productTotalAmount = BigDecimal("0")
            }
        }

        var freightFee = BigDecimal(module.overWeightValue).add(BigDecimal(module.baseFeeValue))
        // The freight coupon applies only when freight is positive and the group is not c2M;
        // otherwise no freight relief is recorded.
        if (freightFee.compareTo(BigDecimal("0")) == 1 && !module.moduleBaseInfo.moduleGroupType.c2M) {
            module.optimalFreightCoupon?.apply {
                val freightReliefDeduction = BigDecimal(discountMoney)
                if (freightFee.compareTo(freightReliefDeduction) >= 0) {
                    module.freightMaxRelief = freightReliefDeduction.toPlainString()
                    freightFee = freightFee.subtract(freightReliefDeduction)
                } else {
                    // If the coupon exceeds the freight, the freight drops to zero and the relief
                    // is cleared rather than set to the coupon value.
                    module.freightMaxRelief = null
                    freightFee = BigDecimal("0")
                }
            }
        } else {
            module.freightMaxRelief = null
        }

        var realPayMoneyBigDecimal = productTotalAmount.add(freightFee)
        // Packing fee depends on the delivery method; deposit pre-sale orders don't add it to the amount
        module.priceInfo.packingFee?.apply {
            // Type 3 uses the self packing fee and type 2 the delivery fee. packageFee is set even
            // for deposit pre-sale orders, which leave it out of the total.
            if (module.mySelectableDeliveryMethod != null
                && module.mySelectableDeliveryMethod!!.type == 3
            ) {
                module.packageFee = selfPackingExpense
                if (depositPreSaleInfo == null) {
                    realPayMoneyBigDecimal = realPayMoneyBigDecimal.add(BigDecimal(selfPackingExpense))
                }
            } else if (module.mySelectableDeliveryMethod != null
                && module.mySelectableDeliveryMethod!!.type == 2
            ) {
                module.packageFee = deliveryPackingExpense
                if (depositPreSaleInfo == null) {
                    realPayMoneyBigDecimal =
                        realPayMoneyBigDecimal.add(BigDecimal(deliveryPackingExpense))
                }
            } else {
                module.packageFee = "0.00"
            }
        } ?: kotlin.run {
            module.packageFee = "0.00"
        }
        // A negative total is shown as "0.00". Otherwise toPlainString avoids exponent notation.
        if(realPayMoneyBigDecimal.compareTo(BigDecimal("0")) == -1) {
            module.realPayMoney = "0.00"
        }else{
            module.realPayMoney = realPayMoneyBigDecimal.toPlainString()
        }

        chain.proceed()
    }

    // The coupon applies only when its delivery types include the selected delivery method
    private fun couponAvailable(module:Module):Boolean{
        // The match compares the selected delivery type's string form against the coupon's allowed
        // types.
        return module.optimalCoupon != null && module.optimalCoupon!!.useDeliveryType.contains(module.mySelectableDeliveryMethod?.type.toString())
    }

}
