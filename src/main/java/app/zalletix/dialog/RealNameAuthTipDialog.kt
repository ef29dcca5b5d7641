/*
 * Tells the user that real-name verification is needed and offers to start it. The close image
 * only dismisses the dialog, while the go button runs the authListener given at construction and
 * then dismisses. onStart centers the window at the screen width minus 60 dp, with its height
 * following the content.
 */
package app.zalletix.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import app.zalletix.R
import app.zalletix.common.utils.DisplayUtils
import app.draleria.bussinessutils.base.BaseDialog
import com.u1city.androidframe.common.device.ScreenUtils

class RealNameAuthTipDialog constructor(context: Context, authListener: () -> Unit) : BaseDialog(context) {

    val view: View = LayoutInflater.from(context).inflate(R.layout.dialog_verified_tips, null)

    init {
        contentView(view).canceledOnTouchOutside(true).dimAmount(0.6f)

        view.findViewById<ImageView>(R.id.close).setOnClickListener {
            dismiss()
        }

        view.findViewById<TextView>(R.id.goAuth).setOnClickListener {
            // authListener is a non-null constructor parameter, so no null check is needed. It
            // runs before dismiss.
            authListener.invoke()
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        val window = window
        if (window != null) {
            val lp = window.attributes
            lp.width = ScreenUtils.getScreen(context)[0] - DisplayUtils.dp2px(60f)
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            lp.gravity = Gravity.CENTER
            window.attributes = lp
        }
    }
}
