/*
 * Turns supplier-page requests into NetFactory.SERVICE_API calls and hands each result to the
 * SupplierContact.IView given at construction. Each method builds its parameters and subscribes
 * with an observer bound to this presenter. The observer's onSuccess forwards the model to exactly
 * one matching view callback. The commodity query uses BDialogObserver with the activity, and the
 * other requests use BSuccessObserver. The calls share no state apart from mView and actvity, so
 * they can be made in any order.
 */
package app.zalletix.zpage.supplier.presenter

import android.app.Activity

import app.zalletix.common.Constants
import app.zalletix.common.LoginManager
import app.zalletix.common.base.BaseNPresenter
import app.zalletix.common.observable.BDialogObserver
import app.zalletix.common.observable.BSuccessObserver
import app.zalletix.entity.resulte.CategoryCommoditiesResult
import app.zalletix.entity.resulte.MerHomeFramePageResult
import app.zalletix.remote.NetFactory
import app.zalletix.zpage.supplier.contact.SupplierContact
import app.draleria.bussinessutils.utils.MapFactory

class SupplierPresenter(private var mView: SupplierContact.IView, var actvity: Activity) : BaseNPresenter(), SupplierContact.Presenter {
    override fun getSupplierCommodity(pageIndex: Int, supplierId: String?, ascs: MutableList<String>, desc: MutableList<String>) {


        val options = MapFactory.ofObjectMap()
        options["storeId"] = Constants.getStoreId()
        options["channelId"] = Constants.getChannelId()
        // The customer id comes from the logged-in user's info here, whereas the follow requests
        // read Constants.getCustomerId().
        options["customerId"] = LoginManager.getInstance().userInfo.customerId
        options["pageIndex"] = pageIndex
        // The page size is fixed at 30, and pageIndex is sent unchanged.
        options["pageSize"] = 30
        options["supplierId"] = supplierId
        // Sort keys are added only when their lists are non-empty, so an empty list omits "ascs"
        // or "descs" entirely instead of sending an empty array.
        if (ascs.isNotEmpty()) options.put("ascs", ascs)
        if (desc.isNotEmpty()) options.put("descs", desc)

        NetFactory.SERVICE_API
                .getStoreCommodityBySupplier(options)
                .subscribe(object : BDialogObserver<CategoryCommoditiesResult>(this@SupplierPresenter, actvity) {
                    override fun onSuccess(model: CategoryCommoditiesResult) {
                        mView.onGetCommodities(model)
                    }
                })
    }

    override fun getHotDataList(merchantId: String, pageType: String) {
        NetFactory.SERVICE_API.getHotSearch(merchantId, pageType)
                .subscribe(object : BSuccessObserver<MerHomeFramePageResult>(this@SupplierPresenter) {
                    override fun onSuccess(model: MerHomeFramePageResult) {
                        mView.onGetHotResult(model)
                    }
                })
    }

    /**
     * 查询用户是否关注
     */
    override fun getCustomerIsFocusSupplier(supplierId: String?, isShowToast: Boolean?) {
        // The !! makes a null isShowToast throw a NullPointerException before any request is sent.
        requestCustomerIsFocus(supplierId, isShowToast!!)
    }

    private fun requestCustomerIsFocus(supplierId: String?, isShowToast: Boolean) {
        val Params = MapFactory.ofObjectMap()
        Params["customerId"] = Constants.getCustomerId()
        Params["supplierId"] = supplierId
        NetFactory.SERVICE_API.getCustomerIsFocusSupplier(Params)
                .subscribe(object : BSuccessObserver<Any?>(this@SupplierPresenter) {
                    override fun onSuccess(o: Any?) {
                        // The server result must be a non-null Boolean, otherwise this cast
                        // throws. The Boolean overload then passes it on together with the
                        // captured isShowToast, which goes back to the view unchanged.
                        onSuccess(o as Boolean)

                    }

                    fun onSuccess(isFollow: Boolean) {
                        mView.onGetCustomerIsFocus(isFollow, isShowToast)
                    }
                })
    }

    /**
     * 用户关注商家
     */
    override fun customerFocusonSupplier(isFollow: Boolean, supplierId: String?) {
        val Params = MapFactory.ofObjectMap()
        Params["customerId"] = Constants.getCustomerId()
        // Sends 1 when isFollow is true (follow) and 0 when it is false (unfollow).
        Params["status"] = if (isFollow) 1 else 0
        Params["supplierId"] = supplierId
        NetFactory.SERVICE_API.customerFocusonSupplier(Params)
                .subscribe(object : BSuccessObserver<Any?>(this@SupplierPresenter) {
                    override fun onSuccess(o: Any?) {
                        onSuccess(o as Boolean)
                    }

                    fun onSuccess(aBoolean: Boolean) {
                        // The view receives the Boolean returned by the server, not the isFollow
                        // value that was requested.
                        mView.onPutCustomerFollow(aBoolean)
                    }
                })
    }
}
