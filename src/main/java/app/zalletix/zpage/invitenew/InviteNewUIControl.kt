/*
 * Fills the invite-new activity screen from an `InviteNewActiveInfoEntity` and handles its
 * buttons. Construction wires the click listeners, the tab and view-pager control and both award
 * lists. Callers then assign `infoEntity` and `shareQrCodePath` and call `setData`, which builds
 * the award rows, fills the texts and starts the share-button pulse. `onClick` reads the same two
 * fields, so the sharing, poster and scan-code actions depend on them being set first. Money
 * values are divided by 100 before being shown as yuan.
 */
package app.zalletix.zpage.invitenew

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.graphics.Rect
import android.view.View
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator
import androidx.recyclerview.widget.RecyclerView
import app.zalletix.R
import app.zalletix.center.BmpCenter
import app.zalletix.center.UIHelper
import app.zalletix.common.LoginManager
import app.zalletix.common.base.BaseObserver
import app.zalletix.databinding.ActivityInviteNewGetCouponBinding
import app.zalletix.dialog.SavePosterDialog
import app.zalletix.entity.resulte.AwardCoupon
import app.zalletix.entity.resulte.InviteNewActiveInfoEntity
import app.zalletix.sdk.WXProxy
import app.zalletix.sdk.WxReqHelper
import app.zalletix.zpage.coupon.CouponNewActivity
import app.zalletix.zpage.coupon.buy.CouponPackageJumpDataHelper
import app.zalletix.zpage.coupon.buy.CouponPackageRuleActivity
import app.zalletix.zpage.decoration.help.TimerHelper
import com.bumptech.glide.Glide
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Locale

/*
* 邀请数据显示类
* */
class InviteNewUIControl(private val activity: InviteNewGetCouponActivity, private val binding: ActivityInviteNewGetCouponBinding) : View.OnClickListener {
    private val inviteNewAwardAdapter by lazy(LazyThreadSafetyMode.NONE) { InviteNewAwardAdapter() }
    private val inviteNewAwardDetailAdapter by lazy(LazyThreadSafetyMode.NONE) { InviteNewAwardDetailAdapter() }
    private val dateFormat = SimpleDateFormat("MM月dd日 HH:mm", Locale.getDefault())
    /**
     * Assigned during init, so it is ready before any `setData` call reaches `notifyData`.
     */
    private lateinit var tabViewPagerControl: InviteNewTabViewPagerControl

    //二维码图片地址
    var shareQrCodePath: String? = null

    //小程序分享实体
    private val wxReqHelper: WxReqHelper by lazy { WxReqHelper() }

    /**
     * Must be set before `setData`; while it is null `setData` does nothing and the click actions
     * fall back to empty values or return.
     */
    var infoEntity: InviteNewActiveInfoEntity? = null

    /**
     * Runs after the property initializers above, so the binding and lazy adapters are usable
     * here.
     */
    init {
        initListener()
        initTabWithViewPager()
        initRecyclerView()
    }

    private fun initRecyclerView() {
        binding.awardRecyclerView.adapter = inviteNewAwardAdapter
        binding.awardDetailRecyclerView.adapter = inviteNewAwardDetailAdapter
        binding.awardDetailRecyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                // Adds a 10 px gap under every detail row; the value is raw pixels, not dp.
                outRect.bottom = 10
            }
        })
    }

    private fun initTabWithViewPager() {
        binding.scrollView.bindAnchorPointViewWithViewPager(binding.tabLayout)
        tabViewPagerControl = InviteNewTabViewPagerControl(activity,binding)
    }

    private fun initListener() {
        binding.apply {
            atOnceInviteText.setOnClickListener(this@InviteNewUIControl)
            generatePoster.setOnClickListener(this@InviteNewUIControl)
            faceToFaceScanCode.setOnClickListener(this@InviteNewUIControl)
            rule.setOnClickListener(this@InviteNewUIControl)
            llCoupon.setOnClickListener(this@InviteNewUIControl)
            llDiscount.setOnClickListener(this@InviteNewUIControl)
            llBlance.setOnClickListener(this@InviteNewUIControl)
        }
    }

    fun setData() {
        infoEntity?.let { infoEntity ->
            //对于现金奖励特殊处理 如果存在红包 将其信息数据填充到优惠券列表中
            val data = mutableListOf<Any>()
            infoEntity.awardConfigDtos.forEachIndexed { index, awardConfigDto ->
                //现金余额的处理
                if (awardConfigDto.awardBalance != null) {
                    // `compareTo` gives 1 only for a positive balance. For a balance of "5", an
                    // `AwardCoupon` of type 1 carrying "5" is put at the head of that tier's
                    // coupon list, which also feeds the detail list below.
                    val currentCashValue = BigDecimal(awardConfigDto.awardBalance).compareTo(BigDecimal("0"))
                    if (currentCashValue == 1) {
                        awardConfigDto.awardCouponList.add(0, AwardCoupon(objectName = awardConfigDto.awardBalance, type = 1))
                    }
                }
                data.add(awardConfigDto)
                //箭头添加
                if (index != infoEntity.awardConfigDtos.lastIndex) {
                    // Adds a separator string between tiers only, so three tiers give [t1, "箭头",
                    // t2, "箭头", t3].
                    data.add("箭头")
                }
            }
            // A single tier holding a single coupon is shown as that coupon alone and the detail
            // block is hidden. A positive balance inserted above makes the list size 2, so that
            // case is not collapsed.
            if (infoEntity.awardConfigDtos.size == 1 && infoEntity.awardConfigDtos[0].awardCouponList.size == 1) {
                data.clear()
                data.add(infoEntity.awardConfigDtos[0].awardCouponList[0])
                binding.redPackedContent.visibility = View.GONE
            }
            inviteNewAwardAdapter.setNewData(data)
            // The detail list is filled only while the block is visible. Nothing here sets it back
            // to VISIBLE, so once hidden it stays hidden on later calls.
            if (binding.redPackedContent.visibility == View.VISIBLE) {
                val detailData = mutableListOf<AwardCoupon>()
                infoEntity.awardConfigDtos.forEach {
                    detailData.addAll(it.awardCouponList)
                }
                inviteNewAwardDetailAdapter.setNewData(detailData)
            }
            //填充tab数据
            tabViewPagerControl.notifyData(infoEntity)
            binding.apply {
                var bigDecimal = BigDecimal(infoEntity.sharingAwardPrice)
                // A zero price switches to the discount wording. Otherwise a price of 500 shows
                // "5元奖励轻松赚", with `toPlainString` avoiding exponent notation.
                title.text = if (bigDecimal.compareTo(BigDecimal("0")) == 0) {
                    "折扣奖励轻松赚"
                } else {
                    "${bigDecimal.divide(BigDecimal("100")).toPlainString()}元奖励轻松赚"
                }
                bigDecimal = BigDecimal(infoEntity.sharedAwardPrice)
                registerGetCouponByFriend.text = if (bigDecimal.compareTo(BigDecimal("0")) == 0) {
                    "好友注册得新人礼包"
                } else {
                    "好友注册得${bigDecimal.divide(BigDecimal("100")).toPlainString()}元新人红包${if (infoEntity.sharedIsAwardDiscountCoupon) "及折扣优惠券" else ""}"
                }
                // Both ends go through `TimerHelper` and are then printed as month, day, hour and
                // minute with the formatter above.
                activeTime.text = "${dateFormat.format(TimerHelper.getInstance().formatTime(infoEntity.startTime))} - ${dateFormat.format(TimerHelper.getInstance().formatTime(infoEntity.endTime))}"
                // The bubble and note are only made visible here. With `limitNum` of 0 or less,
                // they keep whatever visibility they had before.
                if (infoEntity.limitNum > 0) {
                    tvBubble.visibility = View.VISIBLE
                    lookUpText.visibility = View.VISIBLE
                    tvBubble.text = "最高\n${infoEntity.limitNum}份"
                    lookUpText.text = "注：用户下单后即可得到该奖励，最多可的${infoEntity.limitNum}份奖励哦~"
                }
                couponValue.text = BigDecimal(infoEntity.totalCouponPrice).divide(BigDecimal("100")).toPlainString()
                balanceValue.text = BigDecimal(infoEntity.totalBalancePrice).divide(BigDecimal("100")).toPlainString()
                // A plain string comparison, so only exactly "0" hides the discount entry.
                if (infoEntity.totalCouponCount == "0") {
                    llDiscount.visibility = View.GONE
                } else {
                    llDiscount.visibility = View.VISIBLE
                    discountValue.text = infoEntity.totalCouponCount
                }
            }
            // Every `setData` call starts a new `AnimatorSet` on the share view.
            executeScaleAni()
        }

    }

    //放大ani
    private fun executeScaleAni() {
        // Scales the share view between 1 and 1.06, forever, reversing on each repeat.
        fun getObjectAnim(property: String) =
                ObjectAnimator.ofFloat(binding.share, property, 1f, 1.06f).apply {
                    repeatCount = ValueAnimator.INFINITE
                    repeatMode = ValueAnimator.REVERSE
                }
        AnimatorSet().apply {
            playTogether(getObjectAnim("scaleX"), getObjectAnim("scaleY"))
            interpolator = LinearOutSlowInInterpolator()
            // The set passes this duration to each child, so each grow or shrink takes 1500 ms.
            duration = 1500
        }.start()
    }

    override fun onClick(v: View?) {
        v ?: return
        when (v.id) {
            R.id.atOnceInviteText -> {
                // Loads the share picture as a bitmap, using an empty URL when `sharePic` is
                // missing. Only when a bitmap arrives does it send a WeChat mini-program request
                // whose path carries the current customer id as `shareCustomerId`.
                BmpCenter.getBmpByUrl(Glide.with(activity), infoEntity?.sharePic
                        ?: "", object : BaseObserver<Bitmap>() {
                    override fun onNext(bmp: Bitmap?) {
                        super.onNext(bmp)
                        bmp?.let {
                            WXProxy.getInstance().sendReq(wxReqHelper.buildWXminiProgramObj("",
                                    "/pages/stores-list/stores-list" +
                                            "?inviteNew=inviteNew&shareCustomerId=${LoginManager.getInstance().getUserInfo().customerId}",
                                    "新人好礼，火爆来袭，快来抢购吧～", it))
                        }
                    }
                })
            }
            // Nothing happens until `shareQrCodePath` has been set.
            R.id.faceToFaceScanCode -> {
                shareQrCodePath?.let {
                    InviteNewFaceToFaceDialog(activity, it).show()
                }
            }
            R.id.generatePoster -> {
                // Both the entity and the QR path are required; if either is missing, the click is
                // dropped by returning from `onClick`.
                val safeInfoEntity = infoEntity ?: return
                val safeCodePath = shareQrCodePath ?: return
                SavePosterDialog(activity, "${BigDecimal(safeInfoEntity.sharedAwardPrice).divide(BigDecimal("100")).toPlainString()}元新人大礼包活动火爆进行中，限时抢购，数量有限，抢完为止～", safeInfoEntity.sharePic, safeCodePath).show()
            }
            R.id.rule -> {
                // The rule text is handed over through the helper singleton, so it must be stored
                // before the rule page starts.
                CouponPackageJumpDataHelper.getInstance().ruleContent = infoEntity?.promotionRule
                        ?: ""
                CouponPackageRuleActivity.startCouponPackageRulePager(activity, "活动规则")
            }
            // The coupon and discount entries both open the same coupon page.
            R.id.llCoupon, R.id.llDiscount -> CouponNewActivity.startMyCouponPager(activity)
            R.id.llBlance -> UIHelper.startToBalancePage(activity)
        }

    }
}
