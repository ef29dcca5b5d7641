/*
 * Fetches one offline coupon by detail number and passes a non-null result to the view.
 */
package app.zalletix.zpage.coupon

import android.app.Activity
import app.zalletix.common.base.BaseNPresenter
import app.zalletix.common.observable.BDialogObserver
import app.zalletix.entity.resulte.CouponNewVo
import app.zalletix.remote.NetFactory

/**
 * 按券明细号查询线下券（api/coupons/app/coupon/offline/info），在加载框下请求，结果交给 view。
 * 失败时只提示信息，不回调 view。
 */
class CouponDetailPresenter(private val view: CouponDetailContact.CouponDetailView, private val activity: Activity) :
    BaseNPresenter(), CouponDetailContact.Presenter {

    override fun getCouponInfoByDetailNo(couponDetailNo: String?) {
        val params = HashMap<String, Any>()
        // A null detail number is sent as an empty string rather than left out.
        params["couponDetailNo"] = couponDetailNo ?: ""
        NetFactory.SERVICE_API.getOffLineCouponInfo(params)
            .subscribe(object : BDialogObserver<CouponNewVo>(this, activity) {
                override fun onSuccess(vo: CouponNewVo?) {
                    vo?.let { view.couponInfo(it) }
                }
            })
    }
}
