/*
 * Runs the four requests of the coupon-package purchase page and forwards each non-null result to
 * the view. Every request uses a BDialogObserver tied to this presenter and the activity. The
 * details and the buy check are keyed by the current customer and the package id. The buy check
 * returns the caller's isBuyCheck untouched, so the view can tell a plain check from one made
 * before ordering. submitOrder builds one BuyCouponPackageModule from the entity and the global
 * store and channel, and getPostQrCode names the current user as sharer. Every failure reaches the
 * view as its message only.
 */
package app.zalletix.zpage.coupon.buy

import android.app.Activity
import app.zalletix.R
import app.zalletix.common.Constants
import app.zalletix.common.LoginManager
import app.zalletix.common.base.BaseNPresenter
import app.zalletix.common.observable.BDialogObserver
import app.zalletix.entity.resulte.CouponPackageCheckBuyEntity
import app.zalletix.entity.resulte.CouponPackageInfoEntity
import app.zalletix.presenter.confirmorder.BuyCouponPackageModule
import app.zalletix.presenter.confirmorder.ConfirmSuccessBean
import app.zalletix.remote.NetFactory

/**
 * 券包购买：券包详情（api/coupons/app/couponPackageInfo）、能否购买（isCanBuyCouponPackageInfo）、
 * 下单（api/orders/app/orders）和分享海报的小程序码（share/mini）。
 * 每个请求都在加载框下进行，失败时提示信息并交给 view 的 onError。
 */
class CouponPackageInfoPresenter(
    private val view: CouponPackageInfoContact.CouponUseView,
    private val activity: Activity
) : BaseNPresenter(), CouponPackageInfoContact.Presenter {

    /**
     * Read at each call rather than stored, so every request uses the customer id current at that
     * moment.
     */
    private fun customerId(): String = Constants.getCustomerId().toString()

    override fun getCouponPackageInfo(couponPackageInfoId: String) {
        NetFactory.SERVICE_API.getCouponPackageInfo(customerId(), couponPackageInfoId)
            .subscribe(object : BDialogObserver<CouponPackageInfoEntity>(this, activity) {
                override fun onSuccess(entity: CouponPackageInfoEntity?) {
                    // A successful response with no body leaves the view untouched.
                    entity?.let { view.couponPackageInfo(it) }
                }

                override fun onFail(code: String?, message: String?): Boolean {
                    // Only the message reaches the view, and the code is dropped.
                    view.onError(message)
                    return false
                }
            })
    }

    override fun checkIsCanBuyOfCouponPackage(couponPackageInfoId: String, isBuyCheck: Boolean) {
        NetFactory.SERVICE_API.checkIsCanBuyOfCouponPackage(customerId(), couponPackageInfoId)
            .subscribe(object : BDialogObserver<CouponPackageCheckBuyEntity>(this, activity) {
                override fun onSuccess(entity: CouponPackageCheckBuyEntity?) {
                    entity?.let { view.checkIsCanBuyResult(it, isBuyCheck) }
                }

                override fun onFail(code: String?, message: String?): Boolean {
                    view.onError(message)
                    return false
                }
            })
    }

    /**按页面上选择的数量（至少 1 件）下一张券包订单*/
    override fun submitOrder(entity: CouponPackageInfoEntity) {
        val module = BuyCouponPackageModule()
        module.couponPackageInfoId = entity.couponPackageInfoId
        // A count of 0 or below is sent as 1. For example, currentBuyCount 0 orders 1 package and
        // 3 orders 3.
        module.quantity = if (entity.currentBuyCount > 0) entity.currentBuyCount else 1
        module.storeId = Constants.getStoreId()
        module.channelId = Constants.getChannelId()
        // The order endpoint takes a list, and this page sends exactly one module.
        NetFactory.SERVICE_API.submitCouponPackageOrder(listOf(module))
            .subscribe(object : BDialogObserver<ConfirmSuccessBean>(this, activity) {
                override fun onSuccess(bean: ConfirmSuccessBean?) {
                    bean?.let { view.submitOrderResult(it) }
                }

                override fun onFail(code: String?, message: String?): Boolean {
                    view.onError(message)
                    return false
                }
            })
    }

    /**生成分享海报上的小程序码，分享人是当前用户*/
    override fun getPostQrCode(couponPackageInfoId: String) {
        val params = HashMap<String, Any>()
        params["couponPackageInfoId"] = couponPackageInfoId
        params["channelId"] = Constants.getChannelId()
        params["channelNo"] = activity.getString(R.string.easy_channel_no)
        // The sharer is the logged-in customer, read the same way as for the other requests.
        params["shareCustomerId"] = customerId()
        NetFactory.SERVICE_API.couponPackagePostQrCode(params)
            .subscribe(object : BDialogObserver<String>(this, activity) {
                override fun onSuccess(path: String?) {
                    // A null or empty path is dropped, so the view is never asked to share without
                    // a code.
                    if (!path.isNullOrEmpty()) {
                        view.sharePostQrcode(path)
                    }
                }

                override fun onFail(code: String?, message: String?): Boolean {
                    view.onError(message)
                    return false
                }
            })
    }
}
