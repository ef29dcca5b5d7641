package app.zalletix.zpage.cart_kotlin.manager

import android.app.Activity
import android.content.Context

import app.zalletix.dialog.SimpleTipDialog

/**
 * Cart work that the presenter hands off: the hint shown when a promotion's per-category purchase
 * limit stops an item from being selected.
 */
class CartDelegate {

    private var hintDialog: SimpleTipDialog? = null

    /**
     * Shows "this promotion allows at most [limit] kinds of goods". Select-all can refuse several
     * rows in one pass, so a hint that is still showing is kept rather than stacked.
     */
    fun createHintDialog(context: Context, limit: Int) {
        if (context is Activity && (context.isFinishing || context.isDestroyed)) {
            return
        }
        if (hintDialog?.isShowing == true) {
            return
        }
        hintDialog = SimpleTipDialog.Builder(context)
                .tipContent("该活动商品每人限购${limit}种，超出部分无法勾选结算")
                .showCancel(false)
                .confirmContent("我知道了")
                .build()
        hintDialog?.show()
    }
}
