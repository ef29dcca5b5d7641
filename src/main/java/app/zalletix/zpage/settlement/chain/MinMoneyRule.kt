/*
 * Checks whether a delivery-type order reaches its minimum delivery amount. If it does not, a
 * QiSong catch is recorded with the shortfall and the required amount, before chain.proceed() is
 * called. isPinTuan() modules, deposit pre-sale orders, C2M modules, other delivery types and
 * modules that already carry a catch are skipped.
 */
package app.zalletix.zpage.settlement.chain

import app.zalletix.entity.resulte.Module
import app.zalletix.entity.resulte.SettlementModuleCatch
import app.zalletix.zpage.settlement.adapter.SettlementModelCatchEnum
import java.math.BigDecimal

/**
 * 起送金额限制逻辑
 */
class MinMoneyRule : Rule{
    override fun executeRule(chain: Rule.Chain, module: Module,extraInfo: Any?) {

        if (!module.isPinTuan() && (module.priceInfo?.baseFee?.depositPreSaleInfo == null)){
            if (module.myCatchDetails==null&&!module.moduleBaseInfo.moduleGroupType.c2M
                    && module.mySelectableDeliveryMethod != null
                    && module.mySelectableDeliveryMethod!!.type == 2) {

                if (module.priceInfo!!.o2oDeliveryFeeList != null) {
                    // first throws when the list has no entry with deliveryType 2.
                    val valueList = module.priceInfo!!.o2oDeliveryFeeList!!.first { it.deliveryType == 2 }
                    valueList.deliveryFreightVo?.let { freightVo ->
                        if (module.priceInfo!!.baseFee != null) {
                            val originKMoneyStr = module.priceInfo!!.baseFee!!.amount
                            val originKMoney = BigDecimal(originKMoneyStr)
                            // When reqAmountCouponBehind is 0, the amount before coupons is
                            // compared. Otherwise the optimal coupon's saving is subtracted first:
                            // type 3 uses discountReduceMoney, and other types use discountMoney.
                            if (module.reqAmountCouponBehind==0) {
                                calculateQiSongRequired(module,freightVo.deliveryRequireAmount, originKMoney)
                            } else if (module.optimalCoupon != null) {
                                val optimalCoupon = module.optimalCoupon!!
                                val couponMoneyStr = if (optimalCoupon.type == 3){ // 满减券
                                    optimalCoupon.discountReduceMoney
                                }else{ // 折扣券
                                    optimalCoupon.discountMoney
                                }
                                val afterDiscountMoney = originKMoney.subtract(BigDecimal(couponMoneyStr))
                                calculateQiSongRequired(module,freightVo.deliveryRequireAmount, afterDiscountMoney)
                            } else {
                                calculateQiSongRequired(module,freightVo.deliveryRequireAmount, originKMoney)
                            }
                        }
                    }
                }
            }
        }
        chain.proceed()
    }

    /**
     * The catch is recorded only when the amount is strictly below the requirement. Example:
     * required "30" and amount 25 with a coupon of 3 gives 22, so the shortfall is "8".
     */
    private fun calculateQiSongRequired(module: Module, deliveryRequireAmount: String, afterUseCouponMoney: BigDecimal){
        val freightVoBigDecimal = BigDecimal(deliveryRequireAmount)
        if (afterUseCouponMoney.compareTo(freightVoBigDecimal) == -1) {//用券不达起送金额，需要抓取
            module.myCatchDetails = SettlementModuleCatch(SettlementModelCatchEnum.QiSong,
                freightVoBigDecimal.subtract(afterUseCouponMoney).toPlainString(), deliveryRequireAmount)
        }
    }

}
