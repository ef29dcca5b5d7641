package app.zalletix.zpage.me.presenter

import android.app.Activity
import app.zalletix.common.LoginManager
import app.zalletix.common.base.BaseNPresenter
import app.zalletix.common.observable.BDialogObserver
import app.zalletix.entity.MySupplierListEntity
import app.zalletix.remote.NetFactory
import app.draleria.bussinessutils.utils.MapFactory

class MyFollowPresenter(private var mView: MyFollowContact.View, var activity: Activity) : BaseNPresenter(), MyFollowContact.Presenter {

    override fun getMyFollow(followType: Int, pageIndex: Int) {
        val map = MapFactory.ofObjectMap().apply {
            put("customerId", LoginManager.getInstance().getUserInfo().getCustomerId())
            // Every call asks for the given pageIndex with a page size of 30, whatever followType
            // is passed.
            put("pageIndex", pageIndex)
            put("pageSize", 30)
        }
        // A failure reaches the view's onError; the message is still shown as a toast.
        NetFactory.SERVICE_API.getCustomerFocusonSupplierList(map).subscribe(object :BDialogObserver<MySupplierListEntity>(this,activity){
            override fun onSuccess(model: MySupplierListEntity) {
                mView.onGetMyFollow(model)
            }

            override fun onFail(code: String?, message: String?): Boolean {
                mView.onError(message)
                return false
            }
        })
    }

}
