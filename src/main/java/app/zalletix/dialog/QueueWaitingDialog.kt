/*
 * Shows a fixed waiting dialog with no buttons or data, which a touch outside can close. onStart
 * sets its size directly.
 */
package app.zalletix.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View

import app.zalletix.R
import app.zalletix.common.utils.DisplayUtils
import app.zalletix.zpage.decoration.Decoration
import app.draleria.bussinessutils.base.BaseDialog

class QueueWaitingDialog constructor(context: Context) : BaseDialog(context) {

    val view: View = LayoutInflater.from(context).inflate(R.layout.queue_waiting_dialog, null)

    init {
        contentView(view).canceledOnTouchOutside(true).dimAmount(0.6f)
    }

    override fun onStart() {
        super.onStart()
        val window = window
        if (window != null) {
            val lp = window.attributes
            // The width leaves a 30 dp margin on each side. The height is fixed at 230 dp, and the
            // gravity is left at the window default.
            lp.width = Decoration.screenWidth() - DisplayUtils.dip2px(30f) * 2
            lp.height = DisplayUtils.dip2px(230f)
            window.attributes = lp
        }
    }
}
