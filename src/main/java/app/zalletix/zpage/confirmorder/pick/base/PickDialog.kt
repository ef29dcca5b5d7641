/*
 * Wraps MultiplePickDialog for confirm-order time picking and forwards a confirmed (day index,
 * slot index) pair to onPick.
 */
package app.zalletix.zpage.confirmorder.pick.base

import android.content.Context

import app.zalletix.view.controls.pick.base.MultiplePickDialog
import app.zalletix.zpage.confirmorder.pick.OrderPickDialogLeftEntity

/**
 * 确认订单的配送/自提时间选择框：左侧日期，右侧时间段。确认时把（日期位置，时间段位置）交给 onPick；
 * 没有选中任何一项时不回调。
 */
class PickDialog(context: Context, private val onPick: (Int, Int) -> Unit) {

    private val dialog = MultiplePickDialog(context).apply {
        listener = { parent, child ->
            if (parent >= 0 && child >= 0) {
                onPick(parent, child)
            }
        }
    }

    fun setTitle(title: String) {
        dialog.setTitle(title)
    }

    /**
     * 换一组数据时选中位置回到第一天的第一个时间段
     */
    fun setData(list: List<OrderPickDialogLeftEntity>?) {
        // A null or empty list returns early, so the dialog keeps its previous data.
        if (list.isNullOrEmpty()) return
        dialog.setData(list, 0, 0)
    }

    fun show() {
        // The check stops a second show call on a dialog that is already open.
        if (!dialog.isShowing) dialog.show()
    }

    fun isShowing(): Boolean = dialog.isShowing

    fun dismiss() {
        dialog.dismiss()
    }
}
