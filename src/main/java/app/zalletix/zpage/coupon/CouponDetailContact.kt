/*
 * Pairs the offline coupon view's callback with the presenter call that looks up a coupon by its
 * detail number.
 */
package app.zalletix.zpage.coupon

import app.zalletix.entity.resulte.CouponNewVo

/**
 * 线下券核销码页与 CouponDetailPresenter 之间的约定
 */
interface CouponDetailContact {

    interface CouponDetailView {
        /**按券明细号查到的券（含当前核销状态）*/
        fun couponInfo(couponNewVo: CouponNewVo)
    }

    interface Presenter {
        fun getCouponInfoByDetailNo(couponDetailNo: String?)
    }
}
