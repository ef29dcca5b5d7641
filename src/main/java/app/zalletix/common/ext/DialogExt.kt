/*
 * Kotlin extensions that show SimpleTipDialog prompts. One base function maps every option onto
 * SimpleTipDialog.Builder, then builds and shows the dialog, and most other helpers preset text,
 * colors and flags before calling it. The account-canceling notice builds its own dialog after a
 * network config request succeeds or fails. Nothing is cached, so each call creates and shows a
 * new dialog.
 */
package app.zalletix.common.ext

import android.app.Activity
import android.content.Context

import androidx.annotation.ColorRes

import app.zalletix.R
import app.zalletix.common.MatchedStoreInfoHelper
import app.zalletix.common.observable.SuccessObserver
import app.zalletix.common.utils.CallServiceUtils
import app.zalletix.dialog.SimpleTipDialog
import app.zalletix.entity.resulte.ConfigVo
import app.zalletix.remote.NetFactory

import com.buried.point.BPSDK

/**
 * Every parameter except tipContent has a default, so callers name only what differs; each value
 * goes straight to the Builder, and the dialog is shown as soon as it is built.
 */
fun Context.showSimpleTipDialog(
        tipContent: String, @ColorRes tipContentColor: Int = R.color.tv_color_666,
        showCancel: Boolean = true, cancelContent: String = "取消", @ColorRes cancelContentColor: Int = R.color.tv_color_222_two,
        cancelCallback: ((SimpleTipDialog) -> Unit)? = null, showConfirm: Boolean = true, confirmContent: String = "确认",
        @ColorRes confirmContentColor: Int = R.color.color_ff5400,
        confirmCallback: ((SimpleTipDialog) -> Unit)? = null, showTitle: Boolean = true, titleContent: String = "温馨提示",
        viewClickCancel: Boolean = true, outSideTouchCancel: Boolean = true, keyCancel: Boolean = true
) {
    SimpleTipDialog.Builder(this)
            .tipContent(tipContent)
            .cancelContent(cancelContent)
            .confirmContent(confirmContent)
            .titleContent(titleContent)
            .showTitle(showTitle)
            .showCancel(showCancel)
            .showConfirm(showConfirm)
            .cancelCallback(cancelCallback)
            .confirmCallback(confirmCallback)
            .outSideTouchCancel(outSideTouchCancel)
            .viewClickCancel(viewClickCancel)
            .cancelContentColor(cancelContentColor)
            .confirmContentColor(confirmContentColor)
            .tipContentColor(tipContentColor)
            .keyCancel(keyCancel)
            .build()
            .show()
}

//用户只能点击积极即可响应的弹窗
fun Context.showOnlyConfirmSimpleTipDialog(tipContent: String,
                                           showConfirmContent: String = "确认",
                                           confirmCallback: (SimpleTipDialog) -> Unit,
                                           showTitle: Boolean = true,
                                           showTitleContent: String = "温馨提示") {

    // Only the cancel button is hidden; outSideTouchCancel and keyCancel keep their true defaults
    // here, unlike the permission dialogs below.
    showSimpleTipDialog(tipContent = tipContent, showCancel = false, confirmContent = showConfirmContent,
            confirmCallback = confirmCallback, showTitle = showTitle, titleContent = showTitleContent)

}

/**
 *地址位置访问授权弹窗
 */
fun Context.showLocationPermissionDeniedDialog(
        cancelContent: String = "不同意",
        cancelCallback: (SimpleTipDialog) -> Unit,
        confirmCallback: (SimpleTipDialog) -> Unit
) {
    // The message starts with the app_name string, outSideTouchCancel and keyCancel are passed as
    // false, and both callbacks are required, so the caller must handle both choices.
    showSimpleTipDialog(
            tipContent = "${getString(R.string.app_name)}想访问您的位置，用于获取周围门店信息及可供应的商品信息。",
            cancelContent = cancelContent,
            cancelCallback = cancelCallback,
            confirmContent = "去设置",
            confirmCallback = confirmCallback,
            titleContent = "定位权限未开启",
            outSideTouchCancel = false,
            keyCancel = false
    )
}

/**
 *地址位置权限和手机状态授权弹窗
 */
fun Context.showLocationAndPhotoStatePermissionDeniedDialog(
        cancelContent: String = "不同意",
        cancelCallback: (SimpleTipDialog) -> Unit,
        confirmCallback: (SimpleTipDialog) -> Unit
) {
    // Uses the same flags and button labels as the location dialog; only the message and the title
    // also mention phone state.
    showSimpleTipDialog(
            tipContent = "${getString(R.string.app_name)}想访问您的手机位置信息以及手机状态,用于获取周围门店信息及可供应的商品信息。",
            cancelContent = cancelContent,
            cancelCallback = cancelCallback,
            confirmContent = "去设置",
            confirmCallback = confirmCallback,
            titleContent = "定位和手机状态权限未开启",
            outSideTouchCancel = false,
            keyCancel = false
    )
}

/**
 *号码注销后再次登录的提示弹窗
 */
fun Activity.showAccountCancelingLoginTipDialog() {
    // A local function lets the success and failure paths build the same dialog; the message
    // always shows the channel_phone resource, while the contact button dials tel when the config
    // supplied one.
    fun showDialog(tel: String?) {
        SimpleTipDialog.Builder(this)
                .tipContent("该手机号已提交注销申请,15日内暂不可重新注册,如有疑问可联系客服：${this.resources.getString(R.string.channel_phone)}")
                .cancelContent("联系客服")
                .confirmContent("知道了")
                .showTitle(false)
                .cancelCallback {
                    // A null tel, from a failed request or a config without contactTel, falls back
                    // to the channel_phone resource.
                    CallServiceUtils.getInstance().startCallPhone(this, tel ?: this.resources.getString(R.string.channel_phone))
                    // The tracking event is sent after the call starts, on each press of the
                    // contact button.
                    BPSDK.getInstance().track(this, "register_logout-customer-service_click")
                }
                .confirmCallback { }
                .cancelContentColor(R.color.tv_color_999)
                .confirmContentColor(R.color.tv_color_ff5400)
                .tipContentColor(R.color.tv_color_222_two)
                .build()
                .show()
    }

    // The dialog appears only after this request finishes; the channel number from
    // MatchedStoreInfoHelper selects which config is fetched.
    NetFactory.SERVICE_API
            .getGeneralConfig(MatchedStoreInfoHelper.INSTANCE.channelNo)
            .subscribe(object : SuccessObserver<ConfigVo>() {
                override fun onSuccess(model: ConfigVo?) {
                    showDialog(model?.contactTel)
                }

                override fun onFail(errorCode: String, errorMsg: String): Boolean {
                    // On failure the dialog is still shown, with the resource number as the one to
                    // dial.
                    showDialog(null)
                    return false
                }
            })
}

/**
 *展示商品不足赠品的提示
 */
fun Context.showGiftStockOfEmptyDialog(
        cancelContent: String,
        cancelCallback: ((SimpleTipDialog) -> Unit)? = null,
        confirmCallback: (SimpleTipDialog) -> Unit
) {

    // Keeps the default colors and cancel flags; the caller supplies the cancel label and may
    // leave its callback null.
    showSimpleTipDialog(
            tipContent = "好可惜来晚了~赠品已赠完，是否继续下单？",
            cancelContent = cancelContent,
            cancelCallback = cancelCallback,
            confirmContent = "继续购买",
            confirmCallback = confirmCallback,
            titleContent = "赠品库存发生变化"
    )
}

/**
 * Tip dialog without a title in the left/right form: the left button only closes it; the right
 * button runs rightClickCallback and closes it unless isCloseRight is false (the dialog then stays
 * until the left button, back or an outside touch).
 */
fun Context.showSimpleTipDialog(
        messageContent: String, @ColorRes messageColor: Int = R.color.tv_color_666,
        leftContent: String = "取消", @ColorRes leftColor: Int = R.color.tv_color_222_two,
        rightContent: String = "确认", @ColorRes rightColor: Int = R.color.color_ff5400,
        rightClickCallback: () -> Unit, isCloseRight: Boolean = true
) {
    // This overload differs from the first by its required messageContent and rightClickCallback,
    // so a call with only a message resolves to the titled version. viewClickCancel is false and
    // the callbacks dismiss the dialog themselves, with rightClickCallback running before any
    // dismiss.
    showSimpleTipDialog(tipContent = messageContent, tipContentColor = messageColor, showTitle = false,
            cancelContent = leftContent, cancelContentColor = leftColor, cancelCallback = { it.dismiss() },
            confirmContent = rightContent, confirmContentColor = rightColor,
            confirmCallback = { dialog ->
                rightClickCallback()
                if (isCloseRight) dialog.dismiss()
            },
            viewClickCancel = false)
}
