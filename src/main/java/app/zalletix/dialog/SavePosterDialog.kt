/*
 * Shows a coupon-package poster dialog and saves a screenshot of its poster area once its images
 * are in. The QR code from qrCodePath loads first; only when it is ready is the cover in localPath
 * loaded, and a successful cover load schedules the save 300 ms later. Saving asks for the
 * write-storage permission, captures saveLayout, hands the bitmap to ScreenShotCenter and shows
 * saveStatus.
 */
package app.zalletix.dialog

import android.Manifest
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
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
import app.zalletix.common.permission.PermissionUtils
import app.zalletix.common.utils.GlideNUtils
import app.draleria.bussinessutils.base.BaseDialog

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.bumptech.glide.request.transition.Transition

import io.reactivex.functions.Consumer

class SavePosterDialog(private val activity: AppCompatActivity, contentStr: String, couponPackageBillCover: String, private val qrCodePath: String) : BaseDialog(activity) {

    private val view = LayoutInflater.from(context).inflate(R.layout.dialog_coupon_package_poster, null)

    private val postTopBg = view.findViewById<ImageView>(R.id.postTopBg)
    private val qrCode = view.findViewById<ImageView>(R.id.qrCode)
    private val content = view.findViewById<TextView>(R.id.content)
    internal val iKnow = view.findViewById<TextView>(R.id.iKnow)
    private val saveStatus = view.findViewById<Group>(R.id.saveStatus)
    private val saveLayout = view.findViewById<ConstraintLayout>(R.id.saveLayout)

    /**
     * Cover source waiting for the QR load; typed Any so it can hold the constructor's string or a
     * resource id from setLocalBillCover.
     */
    private var localPath:Any? = null
    /**
     * Last captured poster bitmap, recycled in dismiss.
     */
    private var shopBmp: Bitmap? = null


    init {

        contentView(view)
                .canceledOnTouchOutside(true)
                .dimAmount(0.6f)



        content.text = contentStr

        iKnow.setOnClickListener { dismiss() }

        //先下载二维码，这样后续截图的时候才不会因为未加载完成而不显示
        loadQrcode(couponPackageBillCover)
    }

    /**
     * Restarts the whole chain: the QR code loads again, then this resource becomes the cover and
     * a new save is scheduled if it loads.
     */
    fun setLocalBillCover(drawable:Int){
        loadQrcode(drawable)
    }

    private fun loadQrcode(path:Any){
        localPath = path

        Glide.with(qrCode)
                .load(qrCodePath)
                .into(object :DrawableImageViewTarget(qrCode){
                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                        super.onResourceReady(resource, transition)

                        // localPath is read when the QR load completes, so the latest value stored
                        // by loadQrcode is the cover used.
                        localPath?.let { loadBillCover(it) }

                        qrCode.setImageDrawable(resource)
                    }
                })
    }

    private fun loadBillCover(path:Any){

        // The Consumer gets a Boolean; only true schedules the save, while iKnow is enabled either
        // way.
        GlideNUtils.loadTopCorner(postTopBg, path, 6, Consumer {
            if (it) {
                iKnow.postDelayed({ saveIntoLocal() }, 300)
            }
            iKnow.isEnabled = true
        })
    }



    internal fun saveIntoLocal() {
        // A grant captures at once; a rejection, permanent or not, only shows a toast and nothing
        // is saved.
        PermissionUtils.requestPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE, false, object : PermissionUtils.PermissionResultAdapter(){
            override fun onPermissionGranted() {
                super.onPermissionGranted()

                shot()
            }

            override fun onPermissionReject(permanent: Boolean, perm: List<String>) {
                super.onPermissionReject(permanent, perm)
                ToastCenter.init().showCenter("权限获取失败，无法保存到手机")
            }

        })
    }

    private fun shot() {
        // A null capture skips both the save and the saveStatus change.
        shopBmp = ScreenShotCenter.shot(saveLayout)
        if (shopBmp != null) {
            ScreenShotCenter.saveShot(shopBmp!!, "", "", true, object : BaseObserver<String>() {

            })

            saveStatus.visibility = View.VISIBLE
        }
    }


    override fun dismiss() {
        // Dim goes back to 1.0 and the capture, if any, is freed before closing.
        dimAmount(1.0f)

        shopBmp?.recycle()

        super.dismiss()
    }

}
