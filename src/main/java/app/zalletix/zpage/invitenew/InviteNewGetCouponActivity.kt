/*
 * Runs the invite page. It builds the UI controller in initView, then in initData starts two
 * independent requests: the active promotion and the customer's share code path. The promotion is
 * stored on the controller before setData is called. The code path is stored only when it is
 * non-empty. Both requests register with one presenter used only as a disposable holder, which
 * onDestroy disposes. Resume and pause start and end the same tracking event.
 */
package app.zalletix.zpage.invitenew

import android.graphics.Typeface
import android.widget.TextView
import app.zalletix.R
import app.zalletix.common.Constants
import app.zalletix.common.base.BaseNetDataBindingActivity
import app.zalletix.common.observable.BDialogObserver
import app.zalletix.common.observable.SuccessObserver
import app.zalletix.common.base.BaseNPresenter
import app.zalletix.databinding.ActivityInviteNewGetCouponBinding
import app.zalletix.entity.resulte.InviteNewActiveInfoEntity
import app.zalletix.remote.NetFactory
import com.buried.point.BPSDK

/**
 * 邀请有礼：进行中的邀新活动（get-sharing-fisson-promotion）的奖励、活动时间、规则、已得奖励，
 * 立即邀请（小程序卡片）、生成海报、面对面扫码（share/mini 生成的邀请小程序码），以及已邀请的好友。
 */
class InviteNewGetCouponActivity :
    BaseNetDataBindingActivity<ActivityInviteNewGetCouponBinding>(R.layout.activity_invite_new_get_coupon) {

    /**
     * Must exist before any response arrives; initView sets it before initData starts the
     * requests.
     */
    private lateinit var uiControl: InviteNewUIControl
    /**
     * Serves only to hold request subscriptions so they are disposed together in onDestroy.
     */
    private val requests = BaseNPresenter()

    override fun initView() {
        super.initView()
        findViewById<TextView>(R.id.tv_title).apply {
            text = "邀请有礼"
            typeface = Typeface.DEFAULT_BOLD
        }
        uiControl = InviteNewUIControl(this, binding)
    }

    override fun initData() {
        super.initData()
        loadActiveInfo()
        loadShareQrCode()
    }

    private fun loadActiveInfo() {
        val params = HashMap<String, Any>()
        params["storeId"] = Constants.getStoreId()
        params["channelId"] = Constants.getChannelId()
        params["customerId"] = Constants.getCustomerId()
        NetFactory.SERVICE_API.getInviteNewActiveInfo(params)
            .subscribe(object : BDialogObserver<InviteNewActiveInfoEntity>(requests, this) {
                override fun onSuccess(entity: InviteNewActiveInfoEntity?) {
                    // A null promotion leaves the page as it was.
                    entity ?: return
                    // The entity is stored before setData, which is called with no arguments.
                    uiControl.infoEntity = entity
                    uiControl.setData()
                }
            })
    }

    /**本人的邀请小程序码，面对面扫码和海报都用它*/
    private fun loadShareQrCode() {
        val params = HashMap<String, Any>()
        params["inviteNew"] = "inviteNew"
        params["channelId"] = Constants.getChannelId()
        params["channelNo"] = getString(R.string.easy_channel_no)
        // Sent as a string, unlike the numeric customerId sent for the promotion.
        params["shareCustomerId"] = Constants.getCustomerId().toString()
        NetFactory.SERVICE_API.getShareUrl(params)
            .subscribe(object : SuccessObserver<String>() {
                override fun onSubscribe(d: io.reactivex.disposables.Disposable) {
                    super.onSubscribe(d)
                    requests.addDisposable(d)
                }

                override fun onSuccess(path: String?) {
                    // A null or empty answer keeps any earlier path rather than clearing it.
                    if (!path.isNullOrEmpty()) {
                        uiControl.shareQrCodePath = path
                    }
                }
            })
    }

    override fun onResume() {
        super.onResume()
        // Pairs with endTrack in onPause, so each visible stretch of the page is tracked once.
        BPSDK.getInstance().startTrack("invite_new_view")
    }

    override fun onPause() {
        super.onPause()
        BPSDK.getInstance().endTrack("invite_new_view")
    }

    override fun onDestroy() {
        super.onDestroy()
        requests.onDestroy()
    }
}
