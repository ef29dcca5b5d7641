package app.zalletix.zpage.cart_kotlin.presenter

import android.app.Activity

import app.zalletix.center.ToastCenter
import app.zalletix.common.base.BaseNPresenter
import app.zalletix.common.observable.BDialogObserver
import app.zalletix.entity.BaseResultEntity
import app.zalletix.entity.resulte.NewConfirmShopEntity
import app.zalletix.presenter.confirmorder.ConfirmSubmitModule

/**
 * Answer of the cart's checkout check (newOrderCheckOut). The loading dialog runs while it is
 * pending. Code "0" hands the checked order to the cart view, which opens the settlement page;
 * 990407 (purchase limit exceeded) shows the limit dialog; any other code shows the server's
 * message.
 *
 * @param presenter     owner of the subscription, disposed with it
 * @param isC2m         whether the selected goods come from the C2M warehouse group
 * @param selectModule  the request that was checked; settlement is opened with it
 * @param cartPresenter the cart presenter whose view receives the result
 */
class CheckOrderObserver(
        presenter: BaseNPresenter,
        private val isC2m: Boolean,
        private val selectModule: ConfirmSubmitModule?,
        private val cartPresenter: CartNPresenter,
        activity: Activity
) : BDialogObserver<BaseResultEntity<NewConfirmShopEntity>>(presenter, activity) {

    override fun onSuccess(entity: BaseResultEntity<NewConfirmShopEntity>?) {
        entity ?: return
        when (entity.code) {
            "0" -> cartPresenter.mView.orderCheck(entity.data, entity.msg, isC2m, selectModule)
            LIMITING_CODE -> cartPresenter.mView.onLimitingError()
            else -> ToastCenter.init().showCenter(entity.msg)
        }
    }

    override fun onFail(code: String?, message: String?): Boolean {
        // A limit error can also come back as an HTTP failure carrying the code.
        if (code == LIMITING_CODE) {
            cartPresenter.mView.onLimitingError()
            return true
        }
        return super.onFail(code, message)
    }

    companion object {
        /**
         * 商品限购错误
         */
        private const val LIMITING_CODE = "990407"
    }
}
