/*
 * Builds a full-width dialog, opening from the right, with three actions for the given sloId:
 * close, share, and jump to the solitaire page; each action dismisses the dialog first. Share is
 * hidden when no share config exists, and tapping it sends an empty string to the observer from
 * setShareListener.
 */
package app.zalletix.zpage.pay.dialog

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import app.zalletix.R
import app.zalletix.common.base.BaseObserver
import app.zalletix.zpage.decoration.DecorationClickProxy
import app.zalletix.zpage.solitaire.SolitaireSecondCommDataHelper
import app.draleria.bussinessutils.base.BaseDialog

class SloSuccessDialog(
    context: Context,
    private val sloId: Int
) : BaseDialog(context) {
    init {
        setContentView(R.layout.dialog_slo_success)
        layoutParams(ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        canceledOnTouchOutside(true)
        animType(AnimInType.RIGHT)
        // initView must run after setContentView, or findViewById would find no views.
        initView()
    }

    private fun initView() {
        findViewById<ImageView>(app.zalletix.draleria.R.id.imgClose).setOnClickListener { dismiss() }
        findViewById<TextView>(R.id.share).let {
            // The share config is checked only once, when the dialog is built.
            val shareInfo = SolitaireSecondCommDataHelper.getInstance().shareConfig
            if (null == shareInfo) {
                it.visibility = View.GONE
            }
            it.setOnClickListener {
                dismiss()
                // The observer is read when the tap happens, so setShareListener can be called
                // after construction. If no observer is set, the tap only dismisses the dialog.
                mShareObserver?.onNext("")
            }
        }
        findViewById<TextView>(R.id.goSolPage).setOnClickListener {
            dismiss()
            DecorationClickProxy.getInstance().jumpSolitairePage(context, sloId.toString())
        }
    }

    private var mShareObserver: BaseObserver<String>? = null

    fun setShareListener(observer: BaseObserver<String>) {
        mShareObserver = observer
    }
}
