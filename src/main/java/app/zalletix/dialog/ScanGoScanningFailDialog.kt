/*
 * Shows a scan-failed dialog whose reScan button runs an optional callback and then closes, with
 * its window size set each time it starts.
 */
package app.zalletix.dialog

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

class ScanGoScanningFailDialog(context: AppCompatActivity) : BaseDialog(context){

    /**
     * Read at click time, so setListener works any time before the tap; null means a tap only
     * dismisses.
     */
    private var reScanListener:(()->Unit)? = null
    private val activity = context
    val view: View = LayoutInflater.from(context).inflate(R.layout.dialog_scan_go_scanning_fail, null)

    init {
        contentView(view)
                .canceledOnTouchOutside(true)
                .dimAmount(0.6f)

        initListener()
    }

    fun setListener(reScanListener: (() -> Unit)?){
        this.reScanListener = reScanListener
    }

    private fun initListener(){
        view.findViewById<TextView>(R.id.reScan).setOnClickListener {
            reScanListener?.invoke()
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        val attributes: WindowManager.LayoutParams? = window?.attributes

        attributes?.let {
            // Width is the first value from ScreenUtils.getScreen minus DisplayUtils.dp2px(60f),
            // height wraps content, centred; done in onStart so the window exists and the size is
            // reapplied on every start.
            it.width = ScreenUtils.getScreen(context)[0] - DisplayUtils.dp2px(60f)
            it.height = WindowManager.LayoutParams.WRAP_CONTENT
            it.gravity = Gravity.CENTER
            window?.attributes = it
        }
    }

}
