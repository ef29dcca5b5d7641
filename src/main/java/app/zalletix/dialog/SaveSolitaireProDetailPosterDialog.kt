/*
 * Builds a product share poster with a styled price, invitation text, QR code and rounded product
 * image, then saves a screenshot of the poster area. dealPrice picks the price string used by both
 * the price view and the text. The QR code and product image load in parallel; each success sets
 * its own flag and calls checkSaveChance, and once both are set the permission request and capture
 * run 300 ms later. dismiss recycles the capture.
 */
package app.zalletix.dialog

import android.Manifest
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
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
import app.zalletix.common.utils.DisplayUtils
import app.zalletix.entity.resulte.CategoryCommoditiesResult
import app.draleria.bussinessutils.base.BaseDialog

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import com.bumptech.glide.request.target.BitmapImageViewTarget
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.bumptech.glide.request.transition.Transition

class SaveSolitaireProDetailPosterDialog(private val activity: AppCompatActivity, private val listBean: CategoryCommoditiesResult.ListBean) : BaseDialog(activity) {

    private val view = LayoutInflater.from(context).inflate(R.layout.dialog_save_solitaire_pro_detail_poster, null)

    private val commodityImage = view.findViewById<ImageView>(R.id.commodityImage)
    private val price = view.findViewById<TextView>(app.zalletix.draleria.R.id.price)
    private val qrCode = view.findViewById<ImageView>(R.id.qrCode)
    private val content = view.findViewById<TextView>(R.id.content)
    private val iKnow = view.findViewById<TextView>(R.id.iKnow)
    private val saveStatus = view.findViewById<Group>(R.id.saveStatus)
    private val saveLayout = view.findViewById<ConstraintLayout>(R.id.saveLayout)


    /**
     * Set only by the two load callbacks; a load that never succeeds leaves its flag false, so no
     * save is scheduled.
     */
    private var qrCodeLoadFinish = false
    private var commodityImageLoadFinish = false
    private var shopBmp: Bitmap? = null
    /**
     * Price without the currency sign, shared by the price view and the content text; empty until
     * dealPrice runs.
     */
    private var showPriceStr:String = ""


    init {

        contentView(view)
                .canceledOnTouchOutside(true)
                .dimAmount(0.6f)

        iKnow.setOnClickListener { dismiss() }

        // Must run before the content text is built, which embeds showPriceStr; otherwise the text
        // would show an empty price.
        dealPrice()

        content.text = "${activity.getString(R.string.app_name)}邀请您接龙啦!${listBean.commodityName}仅${showPriceStr}元~"

        loadQrcode()
    }

    /**
     * Each promotion entry of type 1, 4, 5, 6, 8, 10 or 14 rewrites the price, so the last such
     * entry decides: type 10 gives finalPrice, the others priceMap._$1. For types [10, 4] the
     * result is priceMap._$1; for [4, 10] it is finalPrice. With no matching entry, including an
     * empty list, priceMap._$1 is shown.
     */
    private fun dealPrice(){
        var hasPromotionPrice = false
        var size = listBean.promotionSummaryInfos.size
        var i:Int = 0
        while (i < size) {
            var bean = listBean.promotionSummaryInfos[i]
            if (bean.promotionType == 1||
                    bean.promotionType == 4||
                    bean.promotionType == 5||
                    bean.promotionType == 6||
                    bean.promotionType == 8||
                    bean.promotionType == 10||
                    bean.promotionType == 14) {

                showPriceStr = listBean.priceMap.`_$1`
                price.text = getSpannableString("¥${showPriceStr}")
                if (bean.promotionType == 10) {
                    showPriceStr = listBean.finalPrice
                    price.text = getSpannableString("¥${showPriceStr}")
                }
                hasPromotionPrice = true
            }
            i++
        }

        if (!hasPromotionPrice) {//没有特殊促销活动
            showPriceStr = listBean.priceMap.`_$1`
            price.text = getSpannableString("¥${showPriceStr}")
        }
    }

    /**
     * Expects a string starting with ¥: the sign and everything from the first dot use size 22,
     * the digits between use 30, both passed through DisplayUtils.dip2px. For ¥12.50, ss[0] is
     * ¥12, so 12 spans 1..3 at 30 and .50 spans 3..6 at 22; for ¥12 the second span is empty.
     */
    private fun getSpannableString(str: String): SpannableStringBuilder {
        val builder = SpannableStringBuilder(str)
        builder.setSpan(AbsoluteSizeSpan(DisplayUtils.dip2px(22f)), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        val ss = str.split(("\\.").toRegex()).toTypedArray()
        if (ss.isNotEmpty()) {
            builder.setSpan(AbsoluteSizeSpan(DisplayUtils.dip2px(30f)), 1, ss[0].length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            builder.setSpan(AbsoluteSizeSpan(DisplayUtils.dip2px(22f)), ss[0].length, str.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return builder
    }

    private fun loadQrcode(){

        Glide.with(qrCode)
                .load(listBean.shareQrcodeUrl)
                .into(object :DrawableImageViewTarget(qrCode){
                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                        super.onResourceReady(resource, transition)

                        qrCode.setImageDrawable(resource)

                        qrCodeLoadFinish = true

                        checkSaveChance()
                    }
                })

        Glide.with(commodityImage)
                .asBitmap()
                .load(listBean.commodityUrl)
                .into(object : BitmapImageViewTarget(commodityImage){
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        super.onResourceReady(resource, transition)

                        // Radius comes from DisplayUtils.dip2px(8.0f); BitmapPoolAdapter does no
                        // pooling, so the rounded result is a new bitmap that replaces the one the
                        // target set.
                        val roundedCorners = TransformationUtils.roundedCorners(BitmapPoolAdapter(), resource, DisplayUtils.dip2px(8.0f))

                        commodityImage.setImageBitmap(roundedCorners)

                        commodityImageLoadFinish = true

                        checkSaveChance()
                    }
                })
    }

    private fun checkSaveChance(){
        // The first callback to arrive fails this check and the second passes, since each sets its
        // own flag before calling; the delay is posted through iKnow onto the UI thread.
        if (qrCodeLoadFinish&&commodityImageLoadFinish) {
            iKnow.postDelayed({
                saveIntoLocal()

                // Enabled in the same delayed run, after saveIntoLocal returns.
                iKnow.isEnabled = true
            }, 300)
        }
    }

    private fun saveIntoLocal() {
        // A grant captures at once; any rejection only shows a toast and leaves saveStatus
        // unchanged.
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
        dimAmount(1.0f)

        // Dim is set to 1.0 and the capture, if any, is freed before closing.
        shopBmp?.recycle()

        super.dismiss()
    }

}
