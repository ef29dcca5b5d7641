/*
 * Shows a coupon's redemption number as both a barcode and a QR code, and polls the coupon's
 * status through CouponDetailPresenter. The coupon arrives as the serialized "bean" extra that
 * startUseOffLineCouponPager writes. setData stores it, draws both codes, then requests the
 * status. The presenter answers through couponInfo, which may open the result page. The refresh
 * button sends the same request again.
 */
package app.zalletix.zpage.coupon

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.widget.ImageButton
import android.widget.TextView

import app.zalletix.R
import app.zalletix.center.CouponUtil
import app.zalletix.common.base.BaseNetDataBindingActivity
import app.zalletix.common.ext.InternalIntent
import app.zalletix.common.ext.onFastClick
import app.zalletix.common.utils.DisplayUtils
import app.zalletix.databinding.ActivityOffLineQrcodeBinding
import app.zalletix.entity.resulte.CouponNewVo
import app.draleria.bussinessutils.utils.ZXingUtils

class CouponOffLineUseActivity : BaseNetDataBindingActivity<ActivityOffLineQrcodeBinding>(R.layout.activity_off_line_qrcode),
    CouponDetailContact.CouponDetailView {

    private lateinit var presenter: CouponDetailPresenter
    private lateinit var bean: CouponNewVo

    override fun initView() {
        super.initView()
        findViewById<TextView>(R.id.tv_title).apply {
            text = "优惠券核销码"
            setTypeface(Typeface.DEFAULT_BOLD)
        }
        initListener()
        setData()
    }

    private fun initListener() {
        findViewById<ImageButton>(R.id.ibt_back).setOnClickListener {
            finishAnimation()
        }
        binding.refreshCouponStatus.onFastClick {
            requestStatus()
        }
    }

    /**
     * Order matters here: presenter and bean are lateinit, so both must be assigned before the
     * code generators and requestStatus read them.
     */
    private fun setData() {
        presenter = CouponDetailPresenter(this, this)
        // This throws if the extra is missing or is not a CouponNewVo.
        bean = intent.getSerializableExtra("bean") as CouponNewVo
        generateBarCode()
        generateQrCode()
        requestStatus()
    }

    /**生成二维码*/
    private fun generateQrCode() {
        binding.qrCodeBitmap = ZXingUtils.createQRImage(bean.couponDetailNo, DisplayUtils.dip2px(200f), DisplayUtils.dip2px(200f))

    }

    /**生成条形码*/
    private fun generateBarCode() {
        // The width leaves 76dp of the screen unused: if dip2px(76f) is 228px on a 1080px-wide
        // screen, the barcode is 852px wide, and its height is a fixed 88dp.
        binding.barCodeBitmap = ZXingUtils.creatBarcode(this, bean.couponDetailNo, DisplayUtils.getScreenWidth() - DisplayUtils.dip2px(76f), DisplayUtils.dip2px(88f),false)
    }

    /**请求状态刷新*/
    fun requestStatus() {
        presenter.getCouponInfoByDetailNo(bean.couponDetailNo)
    }

    /**
     * The rule text and the status check read the intent's bean, while the layout is bound to the
     * freshly fetched couponNewVo. The result page opens only when that status is 0 and the tip
     * view is visible.
     */
    override fun couponInfo(couponNewVo: CouponNewVo) {
        binding.couponName.text = CouponUtil.getOffLinCouponRule(bean.type, bean.requiredMoney, bean.discountMoney, bean.discount)
        binding.bean = couponNewVo
        if (bean.couponDetailStatus == 0) {
            if (binding.couponStatusTip.visibility == View.VISIBLE) {
                //核销完成，跳转核销结果页
                InternalIntent.internalStartActivity(this@CouponOffLineUseActivity, CouponUseResultOfOffLineActivity::class.java)
            }
        }
    }

    companion object {
        fun Context.startUseOffLineCouponPager(couponNewVo: CouponNewVo) {
            InternalIntent.internalStartActivity(this, CouponOffLineUseActivity::class.java, "bean" to couponNewVo)
        }
    }

}
