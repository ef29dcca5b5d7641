/*
 * Adapts the popup's item-click callback to an observer. The tapped coupon is checked against the
 * popup's list, the result is pushed to couponSelect, and then the popup is closed.
 */
package app.zalletix.zpage.settlement.helper

import android.view.View

import app.zalletix.common.base.BaseObserver
import app.zalletix.entity.resulte.CouponNewVo
import app.zalletix.zpage.prodetails.widget.CouponNewPop

/**
 * 运费券弹窗里的选择：选中的券（选"不使用"时为 null）交给 couponSelect，然后关闭弹窗。
 * 选中的券只有在弹窗列表 data 里才算数，列表外的券当作不使用。
 */
class CouponItemClickListener(private val helper: SettlementFreightCouponHelper,
                              private val pop: CouponNewPop,
                              private val data: List<CouponNewVo>,
                              private val parent: View,
                              private val position: Int,
                              private val couponSelect: BaseObserver<CouponNewVo>?) : CouponNewPop.OnCouponItemClickListener {

    override fun OnItemClick(couponNewVo: CouponNewVo?, couponType: Int) {
        // Matching is by couponDetailNo rather than by identity, so a separate object carrying the
        // same number as a listed coupon still counts.
        val chosen = couponNewVo?.takeIf { coupon -> data.any { it.couponDetailNo == coupon.couponDetailNo } }
        couponSelect?.onNext(chosen)
        // The popup is dismissed even when couponSelect is null.
        pop.dismiss()
    }
}
