/*
 * Shows a dimmed dialog with the given code image loaded into its qrCode view. It closes on an
 * outside touch or on the close icon.
 */
package app.zalletix.zpage.invitenew

import android.app.Activity
import android.view.LayoutInflater
import android.widget.ImageView
import app.zalletix.R
import app.zalletix.common.utils.GlideNUtils
import app.draleria.bussinessutils.base.BaseDialog

/**
 * 面对面邀请：显示本人的邀请小程序码，让好友当面扫码。
 */
class InviteNewFaceToFaceDialog(activity: Activity, qrCodePath: String) : BaseDialog(activity) {

    init {
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_invite_new_face_to_face, null)
        // The content view is set before the image loads into it, and the background is dimmed to
        // 0.6.
        contentView(view).canceledOnTouchOutside(true).dimAmount(0.6f)
        GlideNUtils.loadImage(activity, qrCodePath, view.findViewById<ImageView>(R.id.qrCode))
        view.findViewById<ImageView>(R.id.iv_close).setOnClickListener { dismiss() }
    }
}
