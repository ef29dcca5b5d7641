/*
 * Describes the WeChat option: its installed state is taken from WXProxy's regToWx result, and
 * startCurrentPay sends a JumpToOfflinePay request through the SDK api only when the app reports a
 * supported API level at or above the threshold; otherwise it shows a centered toast for an app
 * that is too old or not installed.
 */
package app.zalletix.zpage.balance.otherpay

import android.app.Activity
import android.util.Log

import app.zalletix.R
import app.zalletix.center.ToastCenter
import app.zalletix.sdk.WXProxy

import com.tencent.mm.opensdk.modelpay.JumpToOfflinePay

class WeChatPayQrCode : IPayStrategy {

    override fun payLogo(): Int {
        return R.drawable.img_payment_wechat
    }

    override fun payName(): String {
        return "微信支付"
    }

    override fun startCurrentPay(activity: Activity) {
        if (checkInstalled(activity)) {
            try {
                val api = WXProxy.getInstance().api
                if (api.wxAppSupportAPI >= 0x25010500) {
                    WXProxy.getInstance().api.sendReq(JumpToOfflinePay.Req())
                } else {
                    ToastCenter.init().showCenter("微信版本过低")
                }
            } catch (e: Exception) {
                // Errors from the SDK call are only logged, with no toast shown to the user.
                Log.e(WeChatPayQrCode::class.java.simpleName, e.message)
            }
        } else {
            ToastCenter.init().showCenter("未安装微信")
        }
    }

    override fun checkInstalled(activity: Activity): Boolean {
        return WXProxy.getInstance().regToWx()
    }
}
