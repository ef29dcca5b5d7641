/*
 * Shows a message dialog with an icon loaded from iconPath and a text message, both bound once at
 * construction. The close image dismisses it, and so does a touch outside. onStart sizes the
 * window to the screen width minus 60 dp, centered, with its height following the content.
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
import app.zalletix.common.utils.GlideNUtils
import app.draleria.bussinessutils.base.BaseDialog
import com.u1city.androidframe.common.device.ScreenUtils

class ContinueSignTaskDialog constructor(context: Context,iconPath:String, message: String) : BaseDialog(context) {

    val view: View = LayoutInflater.from(context).inflate(R.layout.continue_sign_task_dialog, null)

    init {
        contentView(view).canceledOnTouchOutside(true).dimAmount(0.6f)


        view.findViewById<ImageView>(app.zalletix.draleria.R.id.back).setOnClickListener {
            dismiss()
        }

        GlideNUtils.loadIcon(view.findViewById(R.id.icon),iconPath)
        view.findViewById<TextView>(R.id.content).text = message
    }

    override fun onStart() {
        super.onStart()
        val window = window
        // Window is nullable in the Dialog API; without it no sizing is applied.
        if (window != null) {
            val lp = window.attributes
            // Uses element 0 of ScreenUtils.getScreen as the width. Example: 1080 px minus 60 dp
            // at 3x density (180 px) gives 900 px.
            lp.width = ScreenUtils.getScreen(context)[0] - DisplayUtils.dp2px(60f)
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            lp.gravity = Gravity.CENTER
            window.attributes = lp
        }
    }
}
