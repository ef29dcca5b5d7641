/*
 * Shows a confirmation dialog for charging one gift card's amount into the logged-in user's
 * account. It then sends the recharge request and opens the recharge result page. The init block
 * picks the message text by msgType and wires the two buttons. Cancel dismisses the dialog and
 * signals mCancelObserver, while sure calls recharge(). recharge() builds the request map from
 * login, store and card data. On success and on failure alike, it signals mSureObserver,
 * dismisses, and opens the result page with status 1 or -1.
 */
package app.zalletix.zpage.giftscard.view

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView

import app.zalletix.R
import app.zalletix.center.UIHelper
import app.zalletix.common.Constants
import app.zalletix.common.LoginManager
import app.zalletix.common.MatchedStoreInfoHelper
import app.zalletix.common.base.BaseObserver
import app.zalletix.common.observable.SuccessObserver
import app.zalletix.entity.resulte.GiftCardChargeBean
import app.zalletix.remote.NetFactory
import app.draleria.bussinessutils.base.BaseDialog
import app.draleria.bussinessutils.utils.MapFactory

/**
 * mSureObserver is signalled when the request callback runs, whether it succeeds or fails, not
 * when the sure button is tapped.
 */
class GiftCardRechargeDialog(
    context: Context,
    private val msgType: Int,
    private val mAmount: String?,
    private val mOrderNo: String,
    private val mCardNo: String?,
    private val mCardPassword: String?,
    private val mCancelObserver: BaseObserver<String>?,
    private var mSureObserver: BaseObserver<String>?
) : BaseDialog(context) {

    /**
     * Values for msgType; any other value leaves tv_message with whatever text the layout gives
     * it.
     */
    companion object {
        const val TYPE_RECHARGE_ONE = 1
        const val TYPE_BUY_MULTIPLE_RECHARGE_ONE = 2
    }

    init {
        setContentView(R.layout.dialog_gift_card_recharge)
        canceledOnTouchOutside(true)
            .dimAmount(0.6f)
        layoutParams(ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))

        // phone is read once here for the message only; recharge() reads it again from
        // LoginManager when it builds the request.
        val phone = LoginManager.getInstance().userInfo.phone
        if (msgType == TYPE_RECHARGE_ONE) {
            val mTvMessage = findViewById<TextView>(R.id.tv_message)
            // A null mAmount is printed by the string template as "null".
            mTvMessage.text = "确定将${mAmount}元 充值到账户：${phone}中吗？\n一旦充值则不能再赠送给好友！"
        } else if (msgType == TYPE_BUY_MULTIPLE_RECHARGE_ONE) {
            val mTvMessage = findViewById<TextView>(R.id.tv_message)
            // This variant adds a note that only one card can be recharged at a time before the
            // same confirmation.
            mTvMessage.text = "暂时只支持单张充值哦~，\n确定先将${mAmount}元 充值到账户：${phone}中吗？\n一旦充值则不能再赠送给好友！"
        }

        findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            // Dismiss runs before the observer, so mCancelObserver is notified with the dialog
            // already closed.
            dismiss()
            mCancelObserver?.onNext("")
        }

        findViewById<TextView>(R.id.tv_sure).setOnClickListener {
            // The sure button does not dismiss; the dialog stays open until one of the request
            // callbacks runs.
            recharge()
        }
    }

    private fun recharge() {
        val params = MapFactory.ofObjectMap()
        params["account"] = LoginManager.getInstance().userInfo.phone
        params["channelNo"] = MatchedStoreInfoHelper.INSTANCE.channelNo
        params["storeNo"] = Constants.getStoreNo()
        params["storeName"] = Constants.getStoreName()
        params["tradeType"] = "GIFT_CARD_RECHARGE"
        params["rechargeCapitalAmount"] = mAmount
        params["orderNo"] = mOrderNo
        // The same card number fills outTradeNo, thirdTradeNo and rechargeCardNo.
        params["outTradeNo"] = mCardNo
        params["thirdTradeNo"] = mCardNo
        params["rechargeCardNo"] = mCardNo
        params["orderSource"] = 0
        params["rechargeCardPassword"] = mCardPassword
        NetFactory.SERVICE_API.giftCardRecharge(params)
            .subscribe(object : SuccessObserver<GiftCardChargeBean>() {
                override fun onSuccess(model: GiftCardChargeBean?) {
                    mSureObserver?.onNext("")
                    dismiss()
                    // Status 1 marks success and passes the card amount from the response, or null
                    // when model is null.
                    UIHelper.startToGiftCardRechargePage(context, 1, model?.rechargeCardAmount)
                }

                override fun onFail(errorCode: String?, errorMsg: String?): Boolean {
                    mSureObserver?.onNext("")
                    dismiss()
                    UIHelper.startToGiftCardRechargePage(context, -1, "")
                    // The Boolean result is left to SuccessObserver's own onFail after the
                    // redirect.
                    return super.onFail(errorCode, errorMsg)
                }
            })
    }
}
