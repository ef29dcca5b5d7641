/*
 * Full-screen code scanner that is opened for a result and ends with one of three outcomes.
 * startScanPager launches it with request code 10001, and ScanProxy hosts the scan view inside
 * remoteLayout. A decoded value comes back as result code 10003, with the raw text in the "data"
 * extra. The hand-input button returns 10002 with no intent. Close finishes without setting any
 * result code.
 */
package app.zalletix.zpage.scan

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import app.zalletix.R
import app.zalletix.common.base.BaseNetDataBindingActivity
import app.zalletix.common.ext.InternalIntent
import app.zalletix.databinding.ActivityScanBinding

class ScanActivity : BaseNetDataBindingActivity<ActivityScanBinding>(
    R.layout.activity_scan, 0
) {
    companion object {
        @JvmStatic
        fun Activity.startScanPager() {
            startActivityForResult(
                InternalIntent.createIntent(
                    this,
                    ScanActivity::class.java
                ),
                10001
            )
        }

        //切换到手动输入（条形码）结果码
        const val activityResultCodeOfSwitchHandInputScanCode = 10002

        //返回扫描结果码
        const val activityResultCodeOfScanResult = 10003
    }

    private lateinit var scanProxy: ScanProxy

    override fun onCreate(savedInstanceState: Bundle?) {
        //布局不受屏幕边界限制
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        //布局占满整个屏幕
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
        super.onCreate(savedInstanceState)
        // ScanProxy registers itself on this activity's lifecycle when it is built, so it must be
        // created here in onCreate to receive the start and resume events that follow.
        scanProxy = ScanProxy(this)
        val remoteLayout = binding.remoteLayout
        scanProxy.bindFrameLayout(savedInstanceState, remoteLayout) {
            // Continuous scanning is paused first so that the callback does not deliver another
            // result while the screen is finishing.
            scanProxy.remoteView?.pauseContinuouslyScan()
            val intent = Intent()
            intent.putExtra("data", it.originalValue)
            setResult(activityResultCodeOfScanResult, intent)
            finishAnimation()
        }
    }

    override fun initView() {
        super.initView()
        binding.handInput.setOnClickListener {
            //切换到手动输入
            setResult(activityResultCodeOfSwitchHandInputScanCode)
            finishAnimation()
        }
        binding.close.setOnClickListener {
            finishAnimation()
        }
    }
}
