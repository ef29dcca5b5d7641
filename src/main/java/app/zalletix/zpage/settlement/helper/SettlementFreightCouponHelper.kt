/*
 * Tracks which freight coupon each settlement module position holds, so that a coupon number held
 * by one position is not offered to the others, and builds the coupon list for a bottom popup.
 * Construction and reBindData seed the two maps from each module's optimalFreightCoupon, skipping
 * modules whose selected delivery method type is 3. deliveryMethodChange then releases or claims a
 * coupon when that type changes. Both maps are always added to, removed from and cleared together.
 * The list builders read both maps to put the position's own coupon first, then coupons nobody
 * holds, then coupons held elsewhere and the module's unusable ones.
 */
package app.zalletix.zpage.settlement.helper

import android.app.Activity
import android.view.Gravity
import android.view.View

import app.zalletix.common.base.BaseObserver
import app.zalletix.entity.resulte.CouponNewVo
import app.zalletix.entity.resulte.Module
import app.zalletix.zpage.prodetails.widget.CouponNewPop

class SettlementFreightCouponHelper(private val activity: Activity, private var modules: List<Module>) {

    /**
     * 模块位置 -> 该位置当前选中的运费券编号
     * **/
    private val couponNoOfPosition: MutableMap<Int, String> = mutableMapOf()

    /**
     * Maps a coupon number to the coupon object for every coupon some position currently holds;
     * any number present here counts as taken when another position builds its list.
     */
    private val usedCoupon: MutableMap<String, CouponNewVo> = mutableMapOf()

    /**
     * Seeds the maps at construction, so the first popup already sees each module's preselected
     * coupon.
     */
    init {
        bindData()
    }

    private fun bindData() {
        modules.forEachIndexed { index, module ->
            module.optimalFreightCoupon?.apply {
                // A missing delivery method maps to -1, so such a module still claims its coupon;
                // only type 3 leaves it unclaimed.
                if ((module.mySelectableDeliveryMethod?.type ?: -1) != 3) {
                    usedCoupon[couponDetailNo] = this
                    couponNoOfPosition[index] = couponDetailNo
                }
            }
        }
    }

    /**
     * Rebuilds both maps from scratch, so selections made through deliveryMethodChange are
     * replaced by each module's current optimalFreightCoupon.
     */
    fun reBindData(modules: List<Module>) {
        this.modules = modules
        couponNoOfPosition.clear()
        usedCoupon.clear()
        bindData()
    }

    /**
     * Does nothing unless the module has both an optimalFreightCoupon and a selected delivery
     * method; type 3 frees this position's coupon, and any other type claims a coupon only when
     * the position holds none.
     */
    fun deliveryMethodChange(module: Module, position: Int) {
        module.optimalFreightCoupon?.run {
            module.mySelectableDeliveryMethod?.run {
                if (this.type == 3) {
                    val opc = module.optimalFreightCoupon
                    // Removal happens only when the coupon is recorded, so switching to type 3 a
                    // second time changes nothing.
                    if (usedCoupon.containsKey(opc?.couponDetailNo)) {
                        usedCoupon.remove(module.optimalFreightCoupon?.couponDetailNo)
                        couponNoOfPosition.remove(position)
                    }
                } else if (!couponNoOfPosition.containsKey(position)) {
                    // A position that holds no coupon picks the highest discountMoney coupon that
                    // no position has claimed. If every coupon is claimed, the module keeps its
                    // current coupon.
                    module.usableFreightCoupons?.takeIf {
                        it.isNotEmpty()
                    }?.filter {
                        usedCoupon[it.couponDetailNo] == null
                    }?.sortedByDescending {
                        // Example: unclaimed coupons with discountMoney 5 and 8 give the 8 coupon,
                        // which also becomes optimalFreightCoupon.
                        it.discountMoney
                    }?.apply {
                        if (isNotEmpty()) {
                            this[0].apply {
                                usedCoupon[couponDetailNo] = this
                                couponNoOfPosition[position] = couponDetailNo
                                module.optimalFreightCoupon = this
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * Returns null for null or empty input; otherwise returns the coupons no position holds, plus
     * this position's own coupon marked selected at index 0. Example: input A, B, C with A held
     * here and B held by another position gives [A, C].
     */
    fun getCurrentMCanUseCoupons(usableCoupons: List<CouponNewVo>?, position: Int): MutableList<CouponNewVo>? {
        if (usableCoupons.isNullOrEmpty()) {
            return null
        }
        var canUse = usableCoupons.filter { !usedCoupon.containsKey(it.couponDetailNo) }.toMutableList()

        couponNoOfPosition[position]?.let {
            usedCoupon[it]?.apply {
                isSelected = true
                canUse.add(0, this)
            }
        }

        return canUse
    }

    /**
     * Throws if position is outside modules. The popup is shown first and then receives a click
     * listener that works on the same list and position; its check-box section shows only when at
     * least one entry has itemType -1.
     */
    fun showCanUseCouponByPosition(parent: View, position: Int, couponSelect: BaseObserver<CouponNewVo>? = null) {
        val m = modules[position]
        val data = ArrayList<CouponNewVo>()
        dealUnusableCoupons(m, data, position)
        val pop = CouponNewPop(activity, 3)
        pop.setCouponData(data)
        pop.showCheckBoxSection(haveCanUseCoupon(data))
        pop.showAtLocation(parent, Gravity.BOTTOM, 0, 0)
        pop.setOnCouponItemClickListener(CouponItemClickListener(this, pop, data, parent, position, couponSelect))
    }

    /**
     * Builds the list in this order: this position's coupon, coupons nobody holds (itemType -1), a
     * tip row followed by coupons held elsewhere (itemType 6), then unusableFreightCoupons
     * (itemType 6). Example: usable A, B, C with A held here and B held elsewhere, unusable D,
     * gives [A, C, tip, B, D].
     */
    private fun dealUnusableCoupons(module: Module, couponList: ArrayList<CouponNewVo>, position: Int) {
        val unusable = mutableListOf<CouponNewVo>()
        val present = CouponNewVo()
        present.customerGravityLeftTip = "以下优惠券在该结算模块暂不可用"
        present.itemType = 5
        unusable.add(present)
        module.usableFreightCoupons?.forEach {
            //该位置已选中的券在后面置顶添加
            if (couponNoOfPosition[position].equals(it.couponDetailNo, false))
                return@forEach
            if (!usedCoupon.containsKey(it.couponDetailNo)) {
                it.itemType = -1
                it.isUsable = true
                couponList.add(it)
            } else {
                it.isUsable = false
                it.itemType = 6
                unusable.add(it)
            }
        }
        couponNoOfPosition[position]?.let {
            usedCoupon[it]?.apply {
                isSelected = true
                itemType = -1
                isUsable = true
                couponList.add(0, this)
            }
        }
        // The tip row alone gives size 1, so it is appended here only when some coupon is held by
        // another position.
        if (unusable.size > 1) {
            couponList.addAll(unusable)
        }
        module.unusableFreightCoupons?.takeIf {
            it.isNotEmpty()
        }?.apply {
            // Adds the tip row before the unusable coupons only if it was not already appended
            // above.
            if (unusable.size == 1) {
                couponList.addAll(unusable)
            }
            forEach {
                it.itemType = 6
                couponList.add(it)
            }
        }
    }

    private fun haveCanUseCoupon(couponList: ArrayList<CouponNewVo>): Boolean = couponList.any {
        it.itemType == -1
    }

}
