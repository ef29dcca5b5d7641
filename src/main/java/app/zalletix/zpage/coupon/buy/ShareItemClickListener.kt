/*
 * Handles the poster choice of the share popup by asking the presenter for a share code for the
 * package. Other choices are ignored here.
 */
package app.zalletix.zpage.coupon.buy

import app.zalletix.dialog.SharePopDialog

/**
 * 券包页分享面板的点击：选“生成海报”（99）时为当前券包取小程序码，取到后由页面弹出海报。
 * 其它分享方式由分享面板自己发出。
 */
class ShareItemClickListener(private val activity: CouponPackageBuyActivity) : SharePopDialog.onItemCLickListener {

    companion object {
        const val SHARE_TYPE_POSTER = 99
    }

    /**
     * The activity serves as both view and Activity, so the code returns through its
     * sharePostQrcode.
     */
    private val presenter by lazy { CouponPackageInfoPresenter(activity, activity) }

    override fun onItemClick(type: Int) {
        if (type == SHARE_TYPE_POSTER) {
            // If the activity has no "id" extra, the click does nothing.
            val couponPackageInfoId = activity.intent.getStringExtra("id") ?: return
            presenter.getPostQrCode(couponPackageInfoId)
        }
    }
}
