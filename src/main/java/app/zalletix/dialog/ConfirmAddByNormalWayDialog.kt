/*
 * Asks the user to confirm the normal way of adding to cart in a full-width dialog set as not
 * cancelable. The left button reports confirmation and the right button reports cancellation
 * through one optional listener. The dialog is dismissed before either callback runs.
 */
package app.zalletix.dialog

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView

import app.zalletix.R
import app.draleria.bussinessutils.base.BaseDialog

/**
 * 
 * @describe  确定使用普通加购
 */
class ConfirmAddByNormalWayDialog : BaseDialog {

    constructor(context: Context) : super(context) {
        contentView(R.layout.dialog_confrim_add_normal_way).layoutParams(ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                .setCancelable(false)
        init()
    }

    fun init() {
        // If setOnOKClickListener was never called, the tap only closes the dialog.
        findViewById<TextView>(R.id.tv_left).setOnClickListener {
            dismiss()
            mlistener?.onConfirmAdd()
        }
        findViewById<TextView>(R.id.tv_right).setOnClickListener {
            dismiss()
            mlistener?.onCancel()
        }
    }

    fun setOnOKClickListener(listener: OnOKClickListener) {
        mlistener = listener
    }

    private var mlistener: OnOKClickListener? = null

    interface OnOKClickListener {
        fun onConfirmAdd()
        fun onCancel()
    }
}
