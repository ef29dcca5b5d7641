/*
 * Describes the UnionPay wallet option: startCurrentPay asks the UnionPay SDK's
 * checkWalletInstalled whether the wallet is present, then opens the upwallet scheme with an
 * ACTION_VIEW intent, or shows a centered toast when it is absent.
 */
package app.zalletix.zpage.balance.otherpay

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.util.Log

import app.zalletix.R
import app.zalletix.center.ToastCenter

import com.unionpay.UPPayAssistEx

class CloudUnionPayQrcode : IPayStrategy {

    override fun payLogo(): Int {
        return R.drawable.img_payment_cloudpay
    }

    override fun payName(): String {
        return  "云闪付"
    }

    override fun startCurrentPay(activity: Activity) {
        if (checkInstalled(activity)) {
            try {
                val uri = Uri.parse("upwallet://pay")
                val intent = Intent(Intent.ACTION_VIEW, uri)
                activity.startActivity(intent)
            } catch (e: Exception) {
                Log.e(CloudUnionPayQrcode::class.java.simpleName, e.message)
            }
        } else {
            ToastCenter.init().showCenter("未安装云闪付")
        }
    }

    override fun checkInstalled(activity: Activity): Boolean {
        return UPPayAssistEx.checkWalletInstalled(activity)
    }

    /**
     * The adapter shows the extra logo slot only when this value is nonzero, so returning a
     * drawable here makes the badge appear in this row.
     */
    override fun otherLogo(): Int {
        return R.drawable.pay_icon_union
    }
}
