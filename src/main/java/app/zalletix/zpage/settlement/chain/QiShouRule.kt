/*
 * Checks the minimum purchase amount for self-pick orders against the first self-pick config. When
 * the base fee amount falls below that threshold, a QiShou catch is recorded with the shortfall
 * and the threshold. Any existing catch is cleared first. isPinTuan() modules, deposit pre-sale
 * orders, other delivery types and calls without extraInfo are not checked.
 */
package app.zalletix.zpage.settlement.chain

import app.zalletix.common.LoginManager
import app.zalletix.entity.resulte.DeliveryInfo
import app.zalletix.entity.resulte.Module
import app.zalletix.entity.resulte.SettlementModuleCatch
import app.zalletix.zpage.settlement.adapter.SettlementModelCatchEnum
import java.math.BigDecimal

class QiShouRule : Rule {

    /*
 * 起首金额限制
 *          */
    
    override fun executeRule(chain: Rule.Chain, module: Module, extraInfo: Any?) {
        // Because of this reset, the myCatchDetails == null checks in FareRule and MinMoneyRule
        // see only catches set after it.
        module.myCatchDetails = null
        if (module.mySelectableDeliveryMethod != null && !module.isPinTuan()) {

            if (module.priceInfo?.baseFee?.depositPreSaleInfo == null){
                val type = module.mySelectableDeliveryMethod!!.type
                if (type == 3 && extraInfo != null) {
                    // otherCompany modules use their own configs. Others cast extraInfo to
                    // DeliveryInfo, which throws for any other type.
                    val selfPickConfigs = if (module.moduleBaseInfo.moduleGroupType.otherCompany) {
                        module.moduleBaseInfo.selfPickConfigs
                    } else {
                        (extraInfo as DeliveryInfo).selfPickConfigs
                    }
                    if (selfPickConfigs?.isNotEmpty() == true) {
                        // With no base fee, this returns before chain.proceed() is reached.
                        if (module.priceInfo?.baseFee == null) return
                        val selfPickConfig = selfPickConfigs[0]
                        // Elvis binds tighter than !=, so a missing vipType counts as 0. The
                        // result is true for every vipType except 1, and true selects the Vip
                        // threshold.
                        val isUpdateNewVipType = LoginManager.getInstance().userInfo?.vipType?.vipType ?: 0 != 1
                        if (isUpdateNewVipType) {
                            // An empty or "0.00" threshold means no limit. Example: a threshold of
                            // "20.00" and an amount of "15.50" record a catch with "4.50".
                            if (!selfPickConfig.initPurchaseAmountVip.isNullOrEmpty() &&
                                    selfPickConfig.initPurchaseAmountVip != "0.00") {
                                val sub = BigDecimal(selfPickConfig.initPurchaseAmountVip).subtract(
                                        BigDecimal(module.priceInfo!!.baseFee!!.amount)).toString()

                                if (BigDecimal(module.priceInfo!!.baseFee!!.amount).compareTo(
                                                BigDecimal(selfPickConfig.initPurchaseAmountVip)) == -1) {
                                    module.myCatchDetails = SettlementModuleCatch(SettlementModelCatchEnum.QiShou,
                                            sub, selfPickConfig.initPurchaseAmountVip)
                                }
                            }
                        } else {
                            //普通
                            if (!selfPickConfig.initPurchaseAmount.isNullOrEmpty() &&
                                    selfPickConfig.initPurchaseAmount != "0.00") {
                                val sub = BigDecimal(selfPickConfig.initPurchaseAmount).subtract(
                                        BigDecimal(module.priceInfo!!.baseFee!!.amount)).toString()
                                if (BigDecimal(module.priceInfo!!.baseFee!!.amount).compareTo(BigDecimal(selfPickConfig.initPurchaseAmount)) == -1) {

                                    module.myCatchDetails = SettlementModuleCatch(SettlementModelCatchEnum.QiShou,
                                            sub, selfPickConfig.initPurchaseAmount)
                                }
                            }
                        }
                    }
                }
            }
        }
        chain.proceed()
    }
}
