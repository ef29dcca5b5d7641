/*
 * Lets the user save the rl_shot poster area as an image. Tapping the save button asks for
 * write-storage permission, and only when it is granted does shot() capture the layout as a bitmap
 * and pass it to ScreenShotCenter to save. The result comes back through a BaseObserver: an empty
 * string counts as failure and keeps the screen open, while any other value shows a success toast
 * and closes the screen.
 */
package app.zalletix.zpage.zhuli.activity

import android.Manifest
import android.os.Bundle
import android.text.TextUtils
import android.widget.RelativeLayout
import android.widget.TextView

import app.zalletix.R
import app.zalletix.center.ScreenShotCenter
import app.zalletix.center.ToastCenter
import app.zalletix.common.base.BaseActivity
import app.zalletix.common.base.BaseObserver
import app.zalletix.common.permission.PermissionUtils

class SupportActivePosterActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // BaseActivity's overload inflates the content layout together with the default title bar.
        // initListener runs afterwards because it looks up the save view inside that content.
        onCreate(savedInstanceState, R.layout.layout_support_active, R.layout.title_default)
        initListener()
    }

    override fun initView() {
        super.initView()
        // tv_title belongs to the title_default layout passed in onCreate.
        findViewById<TextView>(R.id.tv_title).text = "邀请好友"
    }

    private fun initListener() {
        val save = findViewById<TextView>(R.id.save)
        save.setOnClickListener {
            // The capture starts only from the granted callback, so no bitmap is taken before the
            // permission result arrives.
            PermissionUtils.requestPermission(this@SupportActivePosterActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE, false,
                    object : PermissionUtils.PermissionResultAdapter() {
                        override fun onPermissionGranted() {
                            super.onPermissionGranted()
                            shot()
                        }

                        // Temporary and permanent rejections both show the same toast, and nothing
                        // is retried.
                        override fun onPermissionReject(permanent: Boolean, perm: List<String>) {
                            super.onPermissionReject(permanent, perm)
                            ToastCenter.init().showCenter("权限获取失败，无法保存到手机")
                        }
                    })

        }
    }

    /**
     * If ScreenShotCenter.shot returns null, nothing is saved and no toast is shown.
     */
    fun shot() {
        val relativeLayout = findViewById<RelativeLayout>(R.id.rl_shot)
        val shotBitmap = ScreenShotCenter.shot(relativeLayout)
        if (shotBitmap != null) {
            ScreenShotCenter.saveShot(shotBitmap, "", "", true, object : BaseObserver<String>() {
                override fun onNext(t: String) {
                    super.onNext(t)
                    // An empty or null path means the save failed; the screen stays open so the
                    // user can tap save again.
                    if (TextUtils.isEmpty(t)) {
                        ToastCenter.init().showCenter("保存失败，请重试")
                    } else {
                        ToastCenter.init().showCenter("保存成功")
                        // The screen closes only after a successful save.
                        finishAnimation()
                    }
                }
            })
        }
    }
}
