/*
 * Shows one coupon package for sale and drives its purchase through CouponPackageInfoPresenter,
 * which reports back through the CouponUseView callbacks. The page is opened with the package id
 * under the "id" extra, and initView asks the presenter for the package details. When
 * couponPackageInfo arrives, it stores the entity and fills in the bound layout, the prices, the
 * buy bar that depends on status, and the agreement text. The buy button asks for an eligibility
 * check, and a buyable result submits an order from the stored entity. submitOrderResult then
 * opens PayActivity, and the share icon and poster dialog also read the stored entity.
 */
package app.zalletix.zpage.coupon.buy

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.zalletix.R
import app.zalletix.center.ToastCenter
import app.zalletix.common.LoginManager
import app.zalletix.common.base.BaseActivity
import app.zalletix.common.ext.findColor
import app.zalletix.common.ext.InternalIntent
import app.zalletix.common.utils.DisplayUtils
import app.zalletix.databinding.ActivityCouponPackageBuyBinding
import app.zalletix.dialog.SavePosterDialog
import app.zalletix.dialog.SharePopDialog
import app.zalletix.entity.resulte.CouponPackageCheckBuyEntity
import app.zalletix.entity.resulte.CouponPackageInfoEntity
import app.zalletix.presenter.confirmorder.ConfirmSuccessBean
import app.zalletix.zpage.pay.PayActivity
import app.draleria.bussinessutils.utils.SpanUtils
import java.math.BigDecimal

class CouponPackageBuyActivity : BaseActivity(),CouponPackageInfoContact.CouponUseView {

    private lateinit var binding: ActivityCouponPackageBuyBinding
    /**
     * NONE synchronisation is enough because the adapter is only touched from main-thread
     * lifecycle and view code.
     */
    private val adapter by lazy(LazyThreadSafetyMode.NONE) { CouponPackageBuyAdapter() }
    private lateinit var presenter:CouponPackageInfoPresenter
    private lateinit var sharePopDialog:SharePopDialog
    /**
     * Stays null until couponPackageInfo runs, and the buy path dereferences it with !!, so an
     * order can only be submitted after the info has loaded.
     */
    private var entity:CouponPackageInfoEntity?=null
    private var couponPackageInfoId =""
    companion object{
        /**
         * Puts the id under the key "id", which initView reads back with getStringExtra.
         */
        fun Context.startCouponPackageBuyPage(couponPackageInfoId:String){
            InternalIntent.internalStartActivity(this,
                CouponPackageBuyActivity::class.java,
                arrayOf(
                    "id" to couponPackageInfoId
                )
            )
        }

    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The base-class overload receives the page layout and the title layout; the layout id
        // goes through the data-binding setContentView override below.
        onCreate(savedInstanceState,
            R.layout.activity_coupon_package_buy,
            R.layout.title_default
        )
    }

    override fun setContentView(layoutResID: Int) {
        binding = DataBindingUtil.inflate<ActivityCouponPackageBuyBinding>(
            layoutInflater,
            layoutResID,
            null,
            false
        )
        // Binds an empty entity so the layout's expressions have data before the network result
        // replaces it.
        binding.setData(CouponPackageInfoEntity())
        // Passes a View, so it calls the platform overload and does not re-enter this method.
        setContentView(binding.root)
    }

    override fun initView() {
        super.initView()
        // The !! throws if the activity was started without the "id" extra.
        couponPackageInfoId = intent.getStringExtra("id")!!
        presenter=CouponPackageInfoPresenter(this,this)
        initTitleBar()
        initRecyclerView()
        sharePopDialog = SharePopDialog(this, R.style.PopAnim)
        sharePopDialog.addPostShare()
        sharePopDialog.setonItemCLickListener(ShareItemClickListener(this))
        sharePopDialog.setOnDismissListener(ShareDismissListener(sharePopDialog,this));
        // The answer arrives asynchronously in couponPackageInfo.
        presenter.getCouponPackageInfo(couponPackageInfoId)


    }

    private fun initRecyclerView(){
        binding.let {
            it.recyclerView.addItemDecoration(CouponPackageBuyItemDecoration())
            it.recyclerView.adapter=adapter
        }
    }

    private fun initTitleBar() {
        findViewById<TextView>(R.id.tv_title).let {
            it.text="优惠限量抢"
            it.typeface= Typeface.DEFAULT_BOLD
        }
        findViewById<ImageButton>(R.id.ibt_back).setOnClickListener {
            finishAnimation()
        }
        binding.buy.setOnClickListener {
            // Passing true marks this as a buy attempt, so checkIsCanBuyResult goes on to submit
            // an order.
            presenter.checkIsCanBuyOfCouponPackage(couponPackageInfoId,true)
        }
    }

    override fun couponPackageInfo(entity: CouponPackageInfoEntity) {
        this.entity=entity
        binding.setData(entity)
        initShare()
        binding.let {
            it.detailMoneyTip.text="价值${entity.couponPackageSourcePrice}元"
            // Both views are hidden first and the when re-shows at most one: status "1" shows the
            // buy bar, "0", "2" and "3" show the message view with their text, and any other
            // status leaves both hidden with empty text.
            it.llBuy.visibility=View.GONE
            it.activityNoStart.visibility=View.GONE
            it.activityNoStart.text=
                when (entity.couponPackageStatus) {
                    "0" -> {
                        binding.activityNoStart.visibility=View.VISIBLE
                        "活动未开始，敬请期待吧～"
                    }
                    "1" -> {
                        binding.llBuy.visibility=View.VISIBLE
                        ""
                    }
                    "2" -> {
                        binding.activityNoStart.visibility=View.VISIBLE
                        "活动暂停啦，再耐心等等吧～"
                    }
                    "3" -> {
                        binding.activityNoStart.visibility=View.VISIBLE
                        "活动已结束，诶呀错过了～"
                    }
                    else -> ""
                }
     }
        // The label is only hidden here when the label text is null or empty.
        if (entity.couponPackageLabel.isNullOrEmpty()) {
            binding.label.visibility=View.GONE
        }
        // Elvis binds tighter than ==, so a missing vip type counts as 0 and the vip badge is
        // hidden only for type 1.
        if (LoginManager.getInstance().getUserInfo().vipType?.vipType?: 0 == 1) {
            binding.vip.visibility=View.GONE
        } else {
            binding.vip.visibility=View.VISIBLE
        }
        // A missing limit and "0" are both treated as no purchase limit, so the hint is hidden.
        if (entity.couponPackageLimitBuyNum.isNullOrEmpty() || entity.couponPackageLimitBuyNum=="0") {
            binding.limitBuyNum.visibility=View.GONE
        } else {
            binding.limitBuyNum.apply {
                visibility=View.VISIBLE
                text="限购${entity.couponPackageLimitBuyNum}件"
            }

        }
        binding.sourceMoney.text="¥"+entity.couponPackageSourcePrice
        // The currency sign is drawn at 16sp, ahead of the final price at the view's own size.
        SpanUtils.with(binding.finalMoney)
            .append("¥")
            .setFontSize(DisplayUtils.sp2px(16f))
            .append(entity.couponPackageFinalPrice.toString())
            .create()
        val sourceMoney= BigDecimal(entity.couponPackageSourcePrice)
        val finalMoney=BigDecimal(entity.couponPackageFinalPrice)
        // compareTo ignores scale, so "10" and "10.00" count as equal and the original price is
        // hidden instead of shown struck through.
        if (sourceMoney.compareTo(finalMoney)==0) {
            binding.sourceMoney.visibility=View.GONE
        } else {
            binding.sourceMoney.apply {
                paint.isAntiAlias = true
                // The bit is OR-ed in so the paint's existing flags are kept.
                paint.flags = paint.flags or Paint.STRIKE_THRU_TEXT_FLAG //中划线
            }
        }
        adapter.setData(entity.couponList)
        initAgreement(entity)
    }


    private fun initAgreement(entity: CouponPackageInfoEntity){
        // The built text has the time range, two clickable titles, and the remark on a new line;
        // each setForegroundColor and setClickSpan call applies to the segment appended just
        // before it.
        SpanUtils.with(binding.agreement)
            .append("活动时间："+
            "${entity.couponPackageBuyStartTime} - ${entity.couponPackageBuyEndTime}\n")
            .append("购买即同意")
            .append("《购券协议》")
            .setForegroundColor(findColor(R.color.color_ff5400))
            .setClickSpan(object : ClickableSpan() {
            // Repeats the link colour and removes the underline that ClickableSpan draws by
            // default.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = this@CouponPackageBuyActivity.findColor(R.color.color_ff5400)
                ds.isUnderlineText = false
            }

            override fun onClick(widget: View) {
                // The rule text goes through the shared helper, and the start call only passes the
                // page title, so the helper must be set first.
                CouponPackageJumpDataHelper.getInstance().setRuleContent(entity.couponPackageBuyDesc)
                CouponPackageRuleActivity.startCouponPackageRulePager(this@CouponPackageBuyActivity,"购券协议")
            } })
            .append("《优惠券使用细则》")
            .setForegroundColor(findColor(R.color.color_ff5400))
            .setClickSpan(object : ClickableSpan() {
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = this@CouponPackageBuyActivity.findColor(R.color.color_ff5400)
                    ds.isUnderlineText = false
                }

                override fun onClick(widget: View) {
                    CouponPackageJumpDataHelper.getInstance().setRuleContent(entity.couponPackageUseDesc)
                    CouponPackageRuleActivity.startCouponPackageRulePager(this@CouponPackageBuyActivity,"优惠券使用细则") } })
            .append("\n"+entity.couponPackageRemark)
            .create()
    }

    override fun checkIsCanBuyResult(entity: CouponPackageCheckBuyEntity, isBuyCheck: Boolean) {
        // Only "0" blocks the purchase; any other value counts as buyable.
        if (entity.isCanBuy()=="0"){
            ToastCenter.init().showCenter(entity.notBuyReason)
        }
        else{
            // When isBuyCheck is false, a successful check does nothing further.
            if (isBuyCheck)
            presenter.submitOrder(this.entity!!)
        }
    }

    override fun submitOrderResult(entity: ConfirmSuccessBean) {
        // Sets order type 14 on the bean before it is passed to PayActivity under "successBean".
        entity.orderType=14
        InternalIntent.internalStartActivity(this, PayActivity::class.java, arrayOf("successBean" to entity))

    }

    override fun sharePostQrcode(qrCodePath: String) {
        // If the package info has not loaded yet, no poster is shown.
        entity?.let {
            SavePosterDialog(
                this,
                "${it.couponPackageFinalPrice}元得${it.couponPackageSourcePrice}元红包，限时抢购，数量有限，抢完为止～",
                it.couponPackageBillCover, qrCodePath
            ).show()
        }
    }

    private fun initShare(){
        findViewById<ImageView>(R.id.iv_share).let{
            it.visibility=View.VISIBLE
            it.setOnClickListener {
                // The isShowing check prevents the popup from being shown a second time on
                // repeated taps.
                if (!sharePopDialog.isShowing) {
                    sharePopDialog.showAtLocation(binding.rootView, Gravity.BOTTOM, 0, 0)
                }
            }
        }
    }

    override fun showLoadingDialog() {
      showLoading()
    }

    override fun hintLoadingDialog() {
      hintLoading()
    }

    override fun onError(msg: String?) {
        // Only dismisses the loading indicator; msg is not displayed.
        hintLoading()
    }
}
