/*
 * Shows the scan-to-buy terms and needs an explicit answer. Outside touch and cancelling are both
 * turned off, so only the agree or disagree button closes the dialog. The constructor builds the
 * notice text with SpanUtils and inserts the app name twice, then wires both buttons to one
 * optional Boolean callback set through setListener. onStart centers the window at the screen
 * width minus 70 dp.
 */
package app.zalletix.dialog

import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import app.zalletix.R
import app.zalletix.common.utils.DisplayUtils
import app.draleria.bussinessutils.base.BaseDialog
import com.u1city.androidframe.common.device.ScreenUtils
import app.draleria.bussinessutils.utils.SpanUtils

class InstructionsForCodeScanningDialog constructor(context: AppCompatActivity) : BaseDialog(context) {

    private val activity = context

    val view: View = LayoutInflater.from(context).inflate(R.layout.dialog_instructions_for_code_scanning, null)

    private var agreeOrDisagreeListener: ((agree: Boolean) -> Unit)? = null

    init {
        contentView(view).canceledOnTouchOutside(false).dimAmount(0.6f).setCancelable(false)

        initListener()
        // The notice says scan-to-buy is only for offline use in the app's stores. Customers must
        // scan real goods in the store and complete verification with staff before leaving. A scan
        // made outside the store forms no purchase contract, and the app may refuse to fulfil it.
        // Prices change in real time and are fixed at payment time.
        SpanUtils.with(view.findViewById<TextView>(R.id.content)).append("亲爱的用户：\n")
                .append("扫码购仅限")
                .append(context.resources.getString(R.string.app_name))
                .setForegroundColor(Color.parseColor("#f23d3d"))
                .append("门店线下使用，请基于店内商品实物扫码购买，并在出店前与店员核销完成整个购物流程。如在店外扫商品条码购买，不构成购买合同，")
                .append(context.resources.getString(R.string.app_name))
                .setForegroundColor(Color.parseColor("#ff3d3d"))
                .append("有权拒绝履约。门店商品价格会实时变化，扫码购商品价格以最终支付时间为准。")
                .create()
    }

    fun setListener(agreeOrDisagreeListener: (agree: Boolean) -> Unit) {
        this.agreeOrDisagreeListener = agreeOrDisagreeListener
    }

    private fun initListener() {
        view.findViewById<TextView>(R.id.agree).setOnClickListener {
            // The callback runs before dismiss. With no listener set, either button only closes
            // the dialog and no answer reaches the caller.
            agreeOrDisagreeListener?.invoke(true)
            dismiss()
        }
        view.findViewById<TextView>(R.id.diaAgree).setOnClickListener {
            agreeOrDisagreeListener?.invoke(false)
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        val window = window
        if (window != null) {
            val lp = window.attributes
            lp.width = ScreenUtils.getScreen(context)[0] - DisplayUtils.dp2px(70f)
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            lp.gravity = Gravity.CENTER
            window.attributes = lp
        }
    }
}
