/*
 * Tracks which coupon each settlement module, identified by its list position, is using, so that
 * one coupon number is claimed by at most one position at a time. Two maps hold the shared state:
 * coupon number to coupon, and position to coupon number. Construction and reBindData seed them
 * from each module's optimal coupon, and deliveryMethodChange drops a claim the new delivery type
 * no longer allows. showCanUseCouponByPosition builds the popup list and rewrites the claim when
 * an item is clicked.
 */
package app.zalletix.zpage.settlement.helper

import android.app.Activity
import android.view.Gravity
import android.view.View
import app.zalletix.common.base.BaseObserver
import app.zalletix.entity.resulte.CouponNewVo
import app.zalletix.entity.resulte.Module
import app.zalletix.zpage.prodetails.widget.CouponNewPop

class SettlementCouponHelper(private val activity: Activity,
                             private var modules:List<Module>) {

    /**
     * Coupons currently claimed by any position, keyed by coupon number; every path that changes
     * this map also updates positionCouponNo so the two stay consistent.
     */
    private val usedCoupon = mutableMapOf<String, CouponNewVo?>()
    /**
     * Position to claimed coupon number; a missing key means the module uses no coupon.
     */
    private val positionCouponNo = mutableMapOf<Int, String?>()

    init {
        bindData()
    }

    private fun bindData() {
        modules.forEachIndexed { index, module ->
            module.optimalCoupon?.let { couponVo ->
                //优惠券可用配送方式包含当前选择的配送方式才能默认使用
                if (couponVo.useDeliveryType.contains(module.mySelectableDeliveryMethod?.type.toString())) {
                    usedCoupon[couponVo.couponDetailNo] = couponVo
                    positionCouponNo[index] = couponVo.couponDetailNo
                }
            }
        }
    }

    fun reBindData(modules: List<Module>) {
        this.modules = modules
        positionCouponNo.clear()
        usedCoupon.clear()
        bindData()
    }

    fun deliveryMethodChange(module: Module, position: Int) {
        if (module.mySelectableDeliveryMethod == null) return
        // Does nothing when this position has no claim; otherwise releases the claim and clears
        // the coupon's selected flag if the new delivery type is not allowed.
        positionCouponNo[position]?.let { usedCoupon[it] }?.let { couponVo ->
            //当前使用的优惠卷使用方式与当前选择的不一致则不使用
            if (!couponVo.useDeliveryType.contains(module.mySelectableDeliveryMethod?.type.toString())) {
                usedCoupon.remove(couponVo.couponDetailNo)
                couponVo.isSelected = false
                positionCouponNo.remove(position)
            }
        }
    }

    /**
     * For example, with coupons A, B and C, where position 0 holds A and position 1 holds B,
     * calling this for position 1 returns [B, C], with B first and marked selected. Null input
     * returns null even if the position holds a coupon.
     */
    fun getCurrentMCanUseCoupons(deliveryType: Int, usableCoupons: List<CouponNewVo>?, position: Int): List<CouponNewVo>? {
        val currentCoupons = usableCoupons?.filter {
            //过滤已经使用的优惠券和不是该方式使用的优惠券
            !usedCoupon.containsKey(it.couponDetailNo) && it.useDeliveryType.contains(deliveryType.toString())
        }?.toMutableList()
        positionCouponNo[position]?.let {
            usedCoupon[it]?.let { couponVo ->
                if (couponVo.useDeliveryType.contains(deliveryType.toString())) {
                    couponVo.isSelected = true
                    currentCoupons?.add(0, couponVo)
                }
            }
        }
        return currentCoupons
    }

    fun showCanUseCouponByPosition(parent: View, position: Int, couponSelect: BaseObserver<CouponNewVo>? = null) {
        modules[position].apply {
            val type = mySelectableDeliveryMethod?.type ?: -1
            val canUseCoupons: ArrayList<CouponNewVo> = ArrayList()
            val usedCouponNo = positionCouponNo[position]
            // Leaves out this position's own coupon so that it can be reinserted at the top below.
            val filterUseCoupons = if (usableCoupons.isNullOrEmpty()) emptyList() else usableCoupons.filter {couponVo ->
                couponVo.couponDetailNo != usedCouponNo ?: ""
            }
            dealUnusableCoupons(filterUseCoupons, unusableCoupons ?: emptyList(), canUseCoupons, type.toString())
            usedCouponNo?.let{
                usedCoupon[usedCouponNo]?.let { couponVo ->
                    val indexOfFirst = canUseCoupons.indexOfFirst { item -> item.couponDetailNo == couponVo.couponDetailNo && item.isUsable }
                    if (indexOfFirst != -1) {
                        canUseCoupons.removeAt(indexOfFirst)
                    }
                    couponVo.isSelected = true
                    canUseCoupons.add(0, couponVo)
                }
            }
            val couponNewPop = CouponNewPop(activity, 3)
            couponNewPop.setCouponData(canUseCoupons)
            couponNewPop.showCheckBoxSection(haveCanUseCoupon(canUseCoupons))
            couponNewPop.showAtLocation(parent, Gravity.BOTTOM, 0, 0)
            // A click releases this position's previous coupon and then either records the new one
            // or clears the claim when the coupon is null, before notifying the observer and
            // closing the popup.
            couponNewPop.setOnCouponItemClickListener(object : CouponNewPop.OnCouponItemClickListener {
                override fun OnItemClick(couponNewVo: CouponNewVo?, index: Int) {
                    if (positionCouponNo.containsKey(position)) {
                        positionCouponNo[position]?.let {
                            usedCoupon.remove(it)
                        }
                    }
                    if (couponNewVo != null) {
                        usedCoupon[couponNewVo.couponDetailNo] = couponNewVo
                        positionCouponNo[position] = couponNewVo.couponDetailNo
                    } else {
                        positionCouponNo.remove(position)
                    }
                    couponSelect?.onNext(couponNewVo)
                    couponNewPop.dismiss()
                }
            })
        }
    }

    /**
     * Fills coupons in this order: free usable ones (itemType -1), then the tip header (itemType
     * 5), then coupons that are blocked by delivery type or claimed by another position, and
     * finally the given unusable coupons. For example, usable [A held elsewhere, B] and unusable
     * [C] give [B, tip, A, C].
     */
    private fun dealUnusableCoupons(usableCoupons: List<CouponNewVo>,
                                    unusableCoupons: List<CouponNewVo>,
                                    coupons: ArrayList<CouponNewVo>,
                                    deliveryType: String) {
        val cancelCoupons = ArrayList<CouponNewVo>()
        val unusableTip = CouponNewVo().apply {
            customerGravityLeftTip = "以下优惠券在该结算模块暂不可用"
            itemType = 5
        }
        cancelCoupons.add(unusableTip)

        usableCoupons.forEach {
            if (!it.useDeliveryType.contains(deliveryType)) {
                it.isUsable = false
                it.itemType = 6
                cancelCoupons.add(it)
                return@forEach
            }
            if (usedCoupon[it.couponDetailNo] == null) {
                it.isUsable = true
                it.itemType = -1
                coupons.add(it)
            } else {
                it.itemType = 6
                it.isUsable = false
                cancelCoupons.add(it)
            }
        }
        if (cancelCoupons.size > 1) {
            coupons.addAll(cancelCoupons)
        }
        if (unusableCoupons.isNotEmpty()) {
            // The header is added here only when no blocked usable coupon has already added it.
            if (cancelCoupons.size == 1) {
                coupons.addAll(cancelCoupons)
            }
            unusableCoupons.forEach {
                it.itemType = 6
                coupons.add(it)
            }
        }
    }

    /**
     * Decides whether the popup shows its checkbox section, keyed on at least one free usable
     * entry.
     */
    private fun haveCanUseCoupon(coupons: ArrayList<CouponNewVo>): Boolean {
        return coupons.any {
            it.itemType == -1
        }
    }
}
