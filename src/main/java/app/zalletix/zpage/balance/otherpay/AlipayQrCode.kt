/*
 * Describes one payment option that opens the wallet's scan page through a deep link:
 * startCurrentPay first calls checkInstalled, which asks the package manager whether any activity
 * handles the alipayqr scheme, then either fires the ACTION_VIEW intent or shows a centered toast.
 */
package app.zalletix.zpage.balance.otherpay

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.util.Log

import app.zalletix.R
import app.zalletix.center.ToastCenter

class AlipayQrCode : IPayStrategy {

    override fun payLogo(): Int {
        return R.drawable.icon_payment_alipay
    }

    override fun payName(): String {
        return "支付宝支付"
    }

    override fun startCurrentPay(activity: Activity) {
        if (checkInstalled(activity)) {
            try {
                val uri = Uri.parse("alipayqr://platformapi/startapp?saId=20000056")
                val intent = Intent(Intent.ACTION_VIEW, uri
                )
                activity.startActivity(intent)
            } catch (e: Exception) {
                // A launch failure is only logged, so the user sees nothing in that case.
                Log.e(AlipayQrCode::class.java.simpleName, e.message)
            }
        } else {
            ToastCenter.init().showCenter("未安装支付宝")
        }
    }

    override fun checkInstalled(activity: Activity): Boolean {
       return Intent(Intent.ACTION_VIEW, Uri.parse("alipayqr://platformapi/startapp")).resolveActivity(activity.packageManager) != null
    }

}
