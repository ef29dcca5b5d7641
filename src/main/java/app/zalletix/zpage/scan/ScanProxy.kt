/*
 * Wraps the HMS RemoteView scanner for ScanActivity. bindFrameLayout builds the view to scan all
 * formats within a box covering the whole display. It forwards the first non-empty decode to the
 * caller, runs the view's onCreate, and adds the view to the given FrameLayout. The proxy adds
 * itself as a lifecycle observer at construction and relays start, resume, pause, stop and destroy
 * to the RemoteView. Until bindFrameLayout runs, those calls do nothing because remoteView is
 * still null. On destroy the proxy unregisters itself.
 */
package app.zalletix.zpage.scan

import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.huawei.hms.hmsscankit.RemoteView
import com.huawei.hms.ml.scan.HmsScan

class ScanProxy(private val t: ScanActivity) : LifecycleObserver {
    /**
     * Assigned only by bindFrameLayout; callers can read it, for example to pause scanning, but
     * cannot replace it.
     */
    var remoteView: RemoteView? = null
        private set

    init {
        t.lifecycle.addObserver(this)
    }

    fun bindFrameLayout(
        savedInstanceState: Bundle?,
        remoteLayout: FrameLayout,
        resultListener: (HmsScan) -> Unit
    ) {
        val displayMetrics = t.resources.displayMetrics
        //屏幕密度
        val density = displayMetrics.density
        //屏幕宽度
        val mScreenWidth = displayMetrics.widthPixels
        //屏幕高度
        val mScreenheight = displayMetrics.heightPixels

        // The box is the full display in pixels; for example, a 1080x2340 screen gives Rect(0, 0,
        // 1080, 2340).
        val rect = Rect()
        rect.left = 0
        rect.right = mScreenWidth
        rect.top = 0
        rect.bottom = mScreenheight
        remoteView =
            RemoteView.Builder().setContext(t).setBoundingBox(rect)
                .setFormat(HmsScan.ALL_SCAN_TYPE).build()

        // Only the first entry is used, and only when the array is non-empty and that entry has a
        // non-empty original value; any other callback is ignored.
        remoteView?.setOnResultCallback { result ->
            //判断扫码结果是否有效
            if (result != null && result.isNotEmpty() && result[0] != null &&
                !TextUtils.isEmpty(result[0].getOriginalValue())
            ) {
                resultListener.invoke(result[0])
            }
        }
        // onCreate receives the activity's saved state and runs while the activity's own onCreate
        // is still in progress, so the forwarded onStart and onResume come after it.
        remoteView?.onCreate(savedInstanceState)
        val params = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        remoteLayout.addView(remoteView, params)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        remoteView?.onStart()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        remoteView?.onResume()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        remoteView?.onPause()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        remoteView?.onStop()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        remoteView?.onDestroy()
        t.lifecycle.removeObserver(this)
    }
}
