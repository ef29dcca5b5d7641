/*
 * Pre-submits a solitaire order and routes the server reply back to the view. confirmOrder fills a
 * ConfirmSubmitModule with the store, delivery configs, address and coordinates held in shared
 * singletons, then turns each cart row into a commodity entry. It sends the module through
 * checkoutNew with a dialog observer tied to this presenter and the activity. Code "0" passes the
 * request, the response data and an optional customs message to onCommitOrderSuccess, "990407"
 * triggers onLimitingError, and any other code is shown as a centered toast.
 */
package app.zalletix.zpage.solitaire

import android.text.TextUtils

import app.zalletix.center.ToastCenter
import app.zalletix.common.App
import app.zalletix.common.MatchedStoreInfoHelper
import app.zalletix.common.base.BaseNPresenter
import app.zalletix.common.observable.BDialogObserver
import app.zalletix.db.SolitaireCartBean
import app.zalletix.entity.BaseResultEntity
import app.zalletix.entity.resulte.CategoryCommoditiesResult
import app.zalletix.entity.resulte.NewConfirmShopEntity
import app.zalletix.presenter.confirmorder.ConfirmSubmitModule
import app.zalletix.remote.NetFactory
import app.draleria.bussinessutils.utils.StringUtils

class SolitairePresenter(private val activity: SolitaireSecondActivity, private val view: SolitaireView): BaseNPresenter() {

    /**
     * 预提交订单，成功后交给 view 处理
     */
    fun confirmOrder(cartList:List<SolitaireCartBean>) {
        val confirmSubmitModule = ConfirmSubmitModule()
        confirmSubmitModule.storeId = MatchedStoreInfoHelper.INSTANCE.saveMatcherStoreInfo?.storeId
        // An empty addressId or "0" counts as no address, so addressId is left unassigned here in
        // that case.
        if (!StringUtils.isEmpty(App.getContext().addressId) && (App.getContext().addressId != "0")) {
            confirmSubmitModule.addressId = App.getContext().addressId
        }
        confirmSubmitModule.storeDeliveryConfigId = MatchedStoreInfoHelper.INSTANCE.deliveryConfigId
        confirmSubmitModule.lat = "" + App.getContext().customerLat.toString()
        confirmSubmitModule.lng = "" +  App.getContext().customerLng.toString()
        confirmSubmitModule.homeDeliveryConfigId = MatchedStoreInfoHelper.INSTANCE.selfPickConfigId
        confirmSubmitModule.nowArriveFlag = "nowArriveFlag"
        val commodityList = mutableListOf<ConfirmSubmitModule.CommodityInfo>()
        for (cartBean in cartList) {
            val commodityInfo = ConfirmSubmitModule.CommodityInfo()
            // Each cart row keeps its commodity as JSON in shopInfo, so it is parsed with the
            // helper's shared Gson only to read commodityId.
            val listBean = SolitaireSecondCommDataHelper.instance.getGson().fromJson(cartBean.shopInfo, CategoryCommoditiesResult.ListBean::class.java)
            commodityInfo.commodityId = listBean.commodityId
            // The quantity is sent as text, so a cart quantity of 3 becomes "3".
            commodityInfo.quantity = "${cartBean.quantity}"
            // Every line carries the helper's current page id, tying the whole order to the
            // solitaire page being shown.
            commodityInfo.solitaireId = SolitaireSecondCommDataHelper.instance.getCurrentPageId()
            commodityList.add(commodityInfo)
        }
        confirmSubmitModule.commodityList = commodityList

        NetFactory.SERVICE_API_2.checkoutNew(confirmSubmitModule)
                .subscribe(object : BDialogObserver<BaseResultEntity<NewConfirmShopEntity>>(this,activity) {
                    override fun onSuccess(model: BaseResultEntity<NewConfirmShopEntity>?) {
                        model?.let {
                            if ("0" == it.code) {  // 订单预提交成功
                                var customsMessage = ""
                                if (!TextUtils.isEmpty(it.msg)) {
                                    // The customs message is the text after the first "-":
                                    // "MS102020-abc" gives "abc". With no "-", indexOf returns -1,
                                    // so the substring starts at 0 and the whole message is kept.
                                    if (it.msg.startsWith("MS102020")) {
                                        customsMessage = it.msg.substring(it.msg.indexOf("-", 0) + 1)
                                    }
                                }
                                // If the response has no data, no view callback fires.
                                it.data?.let { data ->
                                    view.onCommitOrderSuccess(confirmSubmitModule, data, customsMessage)
                                }
                            } else if ("990407" == model.code) { // 限购
                                view.onLimitingError()
                            } else {
                                ToastCenter.init().showCenter(it.msg)
                            }
                        }
                    }

                    // Failure handling is left entirely to BDialogObserver.
                    override fun onFail(errorCode: String?, errorMsg: String?): Boolean {
                        return super.onFail(errorCode, errorMsg)
                    }

                    override fun onError(e: Throwable) {
                        e.toString()
                        super.onError(e)
                    }
                })


    }

}
