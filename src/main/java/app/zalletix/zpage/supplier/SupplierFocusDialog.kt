/*
 * A cancelable confirmation dialog sized to wrap its content, in which the left text only closes
 * the dialog and the right text closes it and then confirms.
 */
package app.zalletix.zpage.supplier

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import app.zalletix.R
import app.draleria.bussinessutils.base.BaseDialog

class SupplierFocusDialog(mContext: Context) : BaseDialog(mContext) {
    /**
     * Confirmation callback run after the right text dismisses the dialog; if it is null,
     * confirming only closes the dialog.
     */
    var mClickListener: (() -> Unit)? = null

    init {
        contentView(R.layout.dialog_supplier_focus)
        layoutParams(ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        setCancelable(true)
        setCanceledOnTouchOutside(true)

        findViewById<TextView>(R.id.tv_left).setOnClickListener { dismiss() }

        findViewById<TextView>(R.id.tv_right).setOnClickListener(View.OnClickListener {
            dismiss()
            mClickListener?.invoke()
        })
    }

}
