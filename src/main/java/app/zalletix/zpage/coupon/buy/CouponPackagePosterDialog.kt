/*
 * Builds a poster dialog from a text, a QR image path and a cover image path, then saves a
 * snapshot of the poster layout once the cover loads. The save runs from the cover callback,
 * through a storage-write permission check, to the screenshot. The screenshot is kept in shopBmp
 * so that dismiss can recycle it.
 */
package app.zalletix.zpage.coupon.buy

import android.Manifest
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group

import app.zalletix.R
import app.zalletix.center.ScreenShotCenter
import app.zalletix.center.ToastCenter
import app.zalletix.common.base.BaseObserver
import app.zalletix.common.permission.PermissionCallBack
import app.zalletix.common.permission.PermissionCenter
import app.zalletix.common.utils.GlideNUtils
import app.draleria.bussinessutils.base.BaseDialog

import io.reactivex.functions.Consumer

class CouponPackagePosterDialog constructor(private val activity: AppCompatActivity, contentStr:String, couponPackageBillCover: String, qrCodePath:String) : BaseDialog(activity) {

    private val view: View = LayoutInflater.from(context).inflate(R.layout.dialog_coupon_package_poster, null)
    private val postTopBg = view.findViewById<ImageView>(R.id.postTopBg)
    private val qrCode =  view.findViewById<ImageView>(R.id.qrCode)
    private val content = view.findViewById<TextView>(R.id.content)
    internal val iKnow = view.findViewById<TextView>(R.id.iKnow)
    private  val saveStatus = view.findViewById<Group>(R.id.saveStatus)
    private val saveLayout = view.findViewById<ConstraintLayout>(R.id.saveLayout)

    init {
        contentView(view).canceledOnTouchOutside(true).dimAmount(0.6f)

        content.text = contentStr
        iKnow.setOnClickListener { dismiss() }
        GlideNUtils.loadImage(context, qrCodePath, qrCode )
        // once the cover has loaded, save the poster automatically
        GlideNUtils.loadTopCorner(postTopBg, couponPackageBillCover, 6,  Consumer { isSuccess ->
            if (isSuccess) iKnow.postDelayed({ saveIntoLocal() }, 300)
            // Runs whether the cover load succeeds or fails, so the button becomes usable either
            // way; only a successful load schedules the save.
            iKnow.isEnabled = true
        })
    }


    /**
     * The snapshot is taken only in the permission success callback; if permission is refused, a
     * toast is shown and nothing is saved.
     */
    internal fun saveIntoLocal() {
        PermissionCenter.getInstance().checkPermission(activity, object : PermissionCallBack {
            override fun onSuccess(permission: String) {
                shot()
            }

            override fun onfail(permission: String) {
                ToastCenter.init().showCenter("权限获取失败，无法保存到手机")
            }

        }, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    private var shopBmp: Bitmap? = null
    private fun shot() {
        // If the capture returns null, nothing is saved and the saved-status group stays hidden.
        shopBmp = ScreenShotCenter.shot(saveLayout)
        shopBmp?.let {
            ScreenShotCenter.saveShot(it, "", "", true, object : BaseObserver<Boolean>() {})
            saveStatus.visibility = View.VISIBLE
        }
    }

    override fun dismiss() {
        dimAmount(1f)
        // Recycles the captured bitmap, if there is one, before the dialog is torn down.
        shopBmp?.recycle()
        super.dismiss()
    }

}
