/*
 * Each implementation describes one wallet for the pay list: drawable resources for its logo and
 * optional badge, a display name, an install check, and the launch of its payment-code page.
 */
package app.zalletix.zpage.balance.otherpay

import android.app.Activity
import androidx.annotation.DrawableRes

/**
 * 一种可以打开"付款码"的第三方钱包（微信、云闪付、支付宝）：图标、名称、是否已安装，以及打开它的付款页。
 */
interface IPayStrategy {

    @DrawableRes
    fun payLogo(): Int

    fun payName(): String

    /** 打开钱包的付款码页，未安装时提示 */
    fun startCurrentPay(activity: Activity)

    fun checkInstalled(activity: Activity): Boolean

    /** 名称旁的附加标识，0 表示没有 */
    @DrawableRes
    fun otherLogo(): Int = 0
}
