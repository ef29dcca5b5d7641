/*
 * Lets the user type a scan code by hand instead of scanning. The constructor inflates the layout
 * and wires both buttons, and 300 ms later it opens the soft keyboard on the input field. Callers
 * register both callbacks through setListener. Confirm passes the trimmed text, while the other
 * button asks to switch back to scanning, and each button closes the dialog after its callback.
 * onStart centers the window at the screen width minus 60 dp.
 */
package app.zalletix.dialog

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import app.zalletix.R
import app.zalletix.common.utils.DisplayUtils
import app.zalletix.common.utils.SoftKeyboardUtil
import app.draleria.bussinessutils.base.BaseDialog
import com.u1city.androidframe.common.device.ScreenUtils

class HandInputScanCodeDialog constructor(context: AppCompatActivity) : BaseDialog(context) {

    private val activity = context

    private var switchToScanCodeListener: (() -> Unit)? = null
    private var handInputScanCodeComplete: ((code: String) -> Unit)? = null

    private val input: EditText

    val view: View = LayoutInflater.from(context).inflate(R.layout.dialog_hand_input_scan_code, null)

    init {
        contentView(view).canceledOnTouchOutside(true).dimAmount(0.6f)

        input = view.findViewById<EditText>(R.id.input)

        initListener()

        // Runs 300 ms after construction, whether or not show() has been called by then.
        view.postDelayed({
            SoftKeyboardUtil.showSoftInput(activity, input)
        }, 300)
    }

    fun setListener(switchToScanCodeListener: () -> Unit, handInputScanCodeComplete: (code: String) -> Unit) {
        this.switchToScanCodeListener = switchToScanCodeListener
        this.handInputScanCodeComplete = handInputScanCodeComplete
    }

    private fun initListener() {
        view.findViewById<TextView>(app.zalletix.draleria.R.id.confirm).setOnClickListener {
            // The trimmed text may be empty, and nothing validates it here. The callback runs
            // before dismiss.
            handInputScanCodeComplete?.invoke(input.text.toString().trim())
            dismiss()
        }
        view.findViewById<TextView>(R.id.inputCode).setOnClickListener {
            switchToScanCodeListener?.invoke()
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
