/*
 * Works out the base delivery fee and any over-weight fee for the module's chosen delivery type,
 * stores their titles, values and display flags on the module, then calls chain.proceed(). The C2M
 * fee, or the O2O fee entry that matches the type, is fed into a FeeAccumulator, whose title,
 * value and free-shipping flag are read only at the end. For matching O2O entries the item weight
 * is also converted to kilograms and an over-weight title is built. An OverWeight catch is
 * recorded when the weight exceeds the order limit.
 */
package app.zalletix.zpage.settlement.chain

import app.zalletix.entity.resulte.Module
import app.zalletix.entity.resulte.SettlementModuleCatch
import app.zalletix.zpage.settlement.adapter.SettlementModelCatchEnum
import java.math.BigDecimal

class FareRule : Rule {
    override fun executeRule(chain: Rule.Chain, module: Module, extraInfo: Any?) {
        var overWeightFeeTitle = ""
        var overWeightValue = "0.00"
        val isC2M = module.moduleBaseInfo!!.moduleGroupType!!.c2M
        val isO2O = module.moduleBaseInfo!!.moduleGroupType!!.o2O
        val isSC2M=module.moduleBaseInfo!!.moduleGroupType!!.sc2M
        val isOnlyExpress=module.moduleBaseInfo.moduleGroupType.onlyExpress

        val isOtherO2O = isO2O&&module.moduleBaseInfo!!.moduleGroupType!!.otherCompany
        var orderWeightLimit = 0
        // Stays -1 when no method is chosen, so the loop then matches only entries whose
        // deliveryType is -1.
        var type = -1
        if (module.mySelectableDeliveryMethod != null) {
            type = module.mySelectableDeliveryMethod!!.type
        }

        // collects base fee title, value and free-shipping flag from each invoked fee
        val closure  = FeeAccumulator(module,isC2M,isSC2M)
        if (isC2M||isSC2M) {
            module.priceInfo?.c2mDeliveryFee?.let { closure.invoke(it) }
        }

        val o2oDeliveryFeeList = module.priceInfo?.o2oDeliveryFeeList
        // On O2O, entries are read only for express (1) or delivery (2). onlyExpress modules read
        // them for whatever type is chosen.
        if (o2oDeliveryFeeList != null && ((isO2O&& (type == 2 || type == 1))||isOnlyExpress)) {
            for (invoiceVo in o2oDeliveryFeeList) {
                if (invoiceVo.deliveryType == type) {
                    invoiceVo.deliveryFreightVo?.let { closure.invoke(it) }
                    val deliveryFreightVo = invoiceVo.deliveryFreightVo

                    if (deliveryFreightVo != null) {
                        if (isOtherO2O) {
                            // otherCompany O2O modules take the limit from the store config. When
                            // it is absent the limit defaults to 0, which turns off the weight
                            // catch below.
                            orderWeightLimit = module.moduleBaseInfo!!.storeDeliveryConfig?.orderWeightLimit ?: 0
                        } else {
                            orderWeightLimit = module.orderWeightLimit
                        }
                        val orderWeightLimitBigDecimal = BigDecimal(orderWeightLimit.toString())
                        val itemTotalWeight = invoiceVo.itemTotalWeight ?: "0"
                        val itemTotalWeightBigDecimal = BigDecimal(itemTotalWeight)
                        // Example: an itemTotalWeight of "2350" is divided by 1000 and rounded
                        // half up to one decimal, giving 2.4 for the title.
                        val orderWeight = itemTotalWeightBigDecimal.divide(BigDecimal(1000),
                                1, BigDecimal.ROUND_HALF_UP)
                        val closureOverWeightAmount = OverWeightAmount(deliveryFreightVo,orderWeight)
                        //判断是超重收费 --0 还是免费--1
                        if (deliveryFreightVo.overweightFreeReason == 0) {//超重收费
                            if (closureOverWeightAmount.invoke() > BigDecimal("0")) {//超重才有值
                                overWeightFeeTitle = "超重运费(订单总重" + orderWeight + "kg,共超重" + closureOverWeightAmount.invoke() + "kg)"
                                overWeightValue = deliveryFreightVo.overweightFee ?: "0"
                            }
                        } else if (deliveryFreightVo.overweightFreeReason == 1) {//VIP会员免费
                            if (closureOverWeightAmount.invoke() > BigDecimal("0")) {//超重才有值
                                overWeightFeeTitle = "超重运费(共超重" + closureOverWeightAmount.invoke() + "kg,白金会员免超重费运费¥" + deliveryFreightVo.overweightSavingFee + ")"
                                overWeightValue = deliveryFreightVo.overweightFee ?: "0"
                            }
                        }
                        //超重 订单满重抓取
                        if (orderWeightLimitBigDecimal > BigDecimal("0") && module.myCatchDetails == null
                                && itemTotalWeightBigDecimal > orderWeightLimitBigDecimal && type != 1) {
                            // Raw weights are compared, and the catch is recorded only when no
                            // earlier catch exists. Example: a weight of 5600 with a limit of 5000
                            // stores "0.6" and "5.0".
                            val differenceValue = itemTotalWeightBigDecimal.subtract(orderWeightLimitBigDecimal)
                            module.myCatchDetails = SettlementModuleCatch(SettlementModelCatchEnum.OverWeight,
                                    formatBigDecimalWeight(differenceValue), formatBigDecimalWeight(orderWeightLimitBigDecimal))
                        }
                    }
                }
            }
        }

        // The flag is cleared only while the value keeps its initial "0.00". This rule never sets
        // it to true.
        if (overWeightValue == "0.00") {
            module.isShowOverWeightFee=false
        }
        //免运费显示
        if (closure.showDeliveryFee){
            module.isShowBaseFee=true
        }else{
            module.isShowBaseFee=
                BigDecimal(closure.deliveryValue) > BigDecimal("0")

        }
        module.overWeightFeeTitle=overWeightFeeTitle
        module.overWeightValue=overWeightValue
        module.baseFeeTitle=closure.modelEntrance
        module.baseFeeValue=closure.deliveryValue

        chain.proceed()
    }
    /**
     * Example: 1250 gives "1.3" (divided by 1000, one decimal, rounded half up).
     */
    private fun formatBigDecimalWeight(bigDecimal: BigDecimal): String {
        return bigDecimal.divide(BigDecimal(1000),
                1, BigDecimal.ROUND_HALF_UP).toString()
    }

}
