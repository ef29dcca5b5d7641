/*
 * Binds one coupon row of a boost list to its views and click handling, in one of three modes:
 * personal center, support page, or opened from a product detail page. Callers first chain with(),
 * setFromSource, setCurSupportActiveType and loadData, then call the deal* methods. Those methods
 * fill in the coupon text, the remark details, the status banner, the action button, the
 * countdown, and the state and limit labels. View references are kept in lateinit fields and
 * reused by setNormalUI and setGrayUI. For that reason dealCouponStatus must run after
 * dealCouponBaseInfo and dealSupportActiveStateAndLimitNum, and after dealSupportBtn whenever it
 * grays the button. Clicks either post a boost-init request, share through AppEventBus, or open
 * SupportCouponActivity, and report back through the supplied BaseObserver callbacks.
 */
package app.zalletix.zpage.zhuli

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import app.zalletix.R
import app.zalletix.center.CouponUtil
import app.zalletix.center.TimeCenter
import app.zalletix.center.ToastCenter
import app.zalletix.center.UIHelper
import app.zalletix.common.base.BaseObserver
import app.zalletix.common.event.AppEventBus
import app.zalletix.common.utils.BusinessUtils
import app.zalletix.common.utils.DialogUtils
import app.zalletix.common.utils.DisplayUtils
import app.zalletix.entity.BoostCouponEntity
import app.zalletix.entity.CouponBtnStatusEnum
import app.zalletix.entity.CouponStatusDto
import app.zalletix.entity.resulte.CategoryCommoditiesResult
import app.zalletix.entity.resulte.CouponNewVo
import app.zalletix.view.controls.CountDownTimeView
import app.zalletix.view.customeview.DecorationTextView
import app.zalletix.zpage.coupon.CouponNewActivity
import app.zalletix.zpage.decoration.Decoration
import app.zalletix.zpage.prodetails.ProDetailsActivity
import app.zalletix.zpage.zhuli.activity.SupportCouponActivity
import app.zalletix.zpage.zhuli.presenter.SupportActiveRequest
import app.zalletix.zpage.zhuli.widget.SupportSingleTitleDialog
import app.draleria.bussinessutils.utils.DateUtils
import app.draleria.bussinessutils.utils.SpanUtils
import app.draleria.bussinessutils.utils.StringUtils

import com.buried.point.BPSDK

import java.text.SimpleDateFormat

/**
 * Holds the state for one row at a time. Every public setter and deal* method returns this, so one
 * binding reads as a single call chain.
 */
class SupportActiveCouponProxy {

    /**
     * Set by with(). Every method that touches resources, starts an activity or shows a dialog
     * needs it, so with() must come first.
     */
    lateinit var mContext: Context
    /**
     * Set by loadData. Any deal* method that reads mData before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mData: CategoryCommoditiesResult.ListBean
    /**
     * Nullable copy of data.boostCouponEntity. Most rendering blocks are skipped when it is null,
     * but several click paths read mData.getBoostCouponEntity() directly instead.
     */
    private var mCouponEntity: BoostCouponEntity? = null
    /**
     * The promotion summary whose promotionType is 12. The support-page branch reads its status,
     * end time and boost info.
     */
    private var mPromotionInfo: CategoryCommoditiesResult.ListBean.PromotionSummaryInfosBean? = null
    private var mIsSupportFromMe = true // true 代表从个人中心支持, false 代表支持页
    /**
     * When true, dealSupportBtn hides the button and dealCountDownTime hides the countdown before
     * any other branch is considered.
     */
    private var mIsSupportFromDetail = false // true 代表从商品详情进来的支持页
    /**
     * Created on first use, which is the first postBoostInit call.
     */
    private val mSupportActiveRequest by lazy { SupportActiveRequest() }
    /**
     * Set by dealCouponBaseInfo and read again by setNormalUI and setGrayUI when the row's style
     * is switched.
     */
    private lateinit var mCouponLeft :View
    private lateinit var mCouponNameDecoration :DecorationTextView
    private lateinit var mCouponMoneyView:TextView
    private lateinit var mCouponRuleView:TextView
    private lateinit var mCouponDeadlineView:TextView
    /**
     * mStateView and mLimitView come from dealSupportActiveStateAndLimitNum, mNewer from
     * dealCouponStatus and mAddCart from dealSupportBtn.
     */
    private lateinit var mStateView : TextView
    private lateinit var mLimitView : TextView
    private lateinit var mNewer : TextView
    private lateinit var mAddCart : TextView
    /**
     * Millisecond sizes used to split a time difference. For example, 24 × 3600 × 1000 = 86400000
     * ms per day.
     */
    private var dayMills = 86400000L
    private var hourMills = 3600000L
    private var minuteMills = 60000L


    /**
     * Must be the first call in the chain, because later steps call mContext.resources and
     * startActivity.
     */
    fun with(context: Context):SupportActiveCouponProxy {
        mContext = context
        return this
    }

    /**
     * Detail-page mode takes priority over the personal-center or support-page choice in both
     * dealSupportBtn and dealCountDownTime.
     */
    fun setFromSource(isSupportFromDetail:Boolean):SupportActiveCouponProxy{
        mIsSupportFromDetail = isSupportFromDetail
        return this
    }

    /**
     * Scans every summary and keeps the last one with promotionType 12. For example, types [12
     * (A), 5, 12 (B)] leave B. A null or empty list leaves mPromotionInfo as it was.
     */
    fun loadData(data:CategoryCommoditiesResult.ListBean):SupportActiveCouponProxy{
        mData = data
        mCouponEntity = data.boostCouponEntity
        if(mData.promotionSummaryInfos!=null&&mData.promotionSummaryInfos.isNotEmpty()){
            for (item in mData.promotionSummaryInfos){
                if (item.promotionType==12){
                    mPromotionInfo = item
                }
            }
        }
        return this
    }

    /**
     * Chooses between the personal-center branch (true, the default) and the support-page branch
     * in every later deal* call.
     */
    fun setCurSupportActiveType(isSupportFromMe:Boolean):SupportActiveCouponProxy{
        mIsSupportFromMe = isSupportFromMe
        return this
    }

    private fun startToProDetailsPage() {
        val  intent = Intent()
        intent.setClass(mContext, ProDetailsActivity::class.java)
        intent.putExtra("storeCommodityId", mData.getStoreCommodityId())
        mContext.startActivity(intent)
    }


    /**
     * Stores the five views for later restyling, then fills them only when a coupon entity exists.
     * A blank coupon name falls back to the all-goods text when commodityScopeType is 0, and to
     * the specified-goods text otherwise.
     */
    fun dealCouponBaseInfo(
        couponLeft: View
        , couponNameDecoration: DecorationTextView
        , couponMoneyView: TextView
        , couponRuleView: TextView
        , couponDeadlineView: TextView):SupportActiveCouponProxy{
        mCouponLeft = couponLeft
        mCouponNameDecoration = couponNameDecoration
        mCouponMoneyView = couponMoneyView
        mCouponRuleView = couponRuleView
        mCouponDeadlineView = couponDeadlineView

        mCouponEntity?.also {
            var couponName = it.couponName
            if (TextUtils.isEmpty(couponName)) {
                if (it.commodityScopeType === 0) {
                    couponName = "购买全部商品可用"
                } else {
                    couponName = "购买指定商品可用"
                }
            }
            // The tag background and the tag label are both derived from the coupon type and its
            // send type id. Content is 15sp and the tag is 11sp.
            couponNameDecoration.setMaxLines(2).setTextColor(R.color.tv_color_black, R.color.white)
                .boldContent().setTagBg(
                    CouponUtil.getTagBgStyleBySendTypeId(mContext!!, it!!.type, it!!.getCouponSendTypeId())
                ).setTextSize(15f, 11f).setCustomerPadding(R.dimen.dp_2, R.dimen.dp_1).setContent(
                    CouponUtil.getTagContentBySendTypeId(it!!.type, it!!.getCouponSendTypeId()),
                    couponName
                )
            // Type 3 formats the discount through dealMoneyOfDiscount with sizes 28 and 20. Every
            // other type shows a 20sp "¥" followed by discountMoney formatted by BusinessUtils.
            if (it!!.type === 3) {
                var discount = it!!.discount
                couponMoneyView.text = CouponUtil.dealMoneyOfDiscount(discount , 28, 20)
            } else {
                SpanUtils.with(couponMoneyView).append("¥").setFontSize(DisplayUtils.sp2px(20f))
                    .append(BusinessUtils.getInstance().getPrice(it.discountMoney)).create()
            }
            couponRuleView.visibility = View.VISIBLE
            // Defaults to "0" so that dealRuleOfDiscount always gets a non-null threshold when
            // requiredMoney is missing.
            var s: String? = "0"
            if (it!!.requiredMoney != null) {
                s = it!!.requiredMoney
            }
            couponRuleView.text = CouponUtil.dealRuleOfDiscount(s!!, it.discountMoney, false)
            couponDeadlineView.text = "" + it.useTimeStr
        }
        return this
    }

    /**
     * Fills the expandable detail block. It shows the remark and coupon number, the commodity
     * scope, the store scope and the delivery types. It also wires the header so it toggles the
     * hidden section.
     */
    fun dealRemarkUI(
        remarkItemView: View
        , couponRemarkView: TextView
        , openIconView: ImageView
        , otherView: View
        , commodityRuleItemView: View
        , commodityRuleView: TextView
        , commodityRuleIcon: ImageView
        , storeRuleItemView: View
        , storeRuleView: TextView
        , storeRuleIconView: ImageView
        , titleStoreDeliveryView: TextView
        , couponNumView: TextView):SupportActiveCouponProxy{
        mCouponEntity?.also {
            val couponNo: String = it.getCouponNo()
            // Without a remark, the coupon number moves into the remark line and the separate
            // number view is hidden. With a remark, both lines are shown.
            if (TextUtils.isEmpty(it.getRemark())) {
                couponNumView.visibility = View.GONE
                couponRemarkView.text = "券号：$couponNo"
            } else {
                couponRemarkView.text = "备注 : " + it.getRemark()
                couponNumView.visibility = View.VISIBLE
                couponNumView.text = "券号：$couponNo"
            }
            var s = ""
            var commodityName = ""
            if (!TextUtils.isEmpty(it.getCommodityScopeName())) {
                commodityName = it.getCommodityScopeName()
            } else {
                if (it.getCommodityScopeType() === 0) {
                    commodityName = "全部商品"
                } else {
                    commodityName = "指定商品"
                }
            }
            commodityRuleView.text = "适用商品：" + commodityName + "使用"
            // Scope 0 (all goods) hides the arrow and attaches no listener. Any other scope makes
            // the row open the usable-commodity page.
            if (it.getCommodityScopeType() === 0) {
                commodityRuleIcon.visibility = View.GONE
            } else {
                commodityRuleIcon.visibility = View.VISIBLE
                commodityRuleItemView.setOnClickListener(object :View.OnClickListener{
                    override fun onClick(view: View) {
                        startCouponCanUseCommodityPage()
                    }

                })
            }
            // Scope 0 uses INVISIBLE, so the icon keeps its space. Scope 1 shows the icon and
            // hands the entity, this proxy and all the block's views to StoreScopeClickListener.
            // Any other value leaves the store text untouched.
            if (it.getStoreScopeType() === 0) {
                storeRuleView.text = "适用门店：全部门店"
                storeRuleIconView.visibility = View.INVISIBLE
            } else if (it.getStoreScopeType() === 1) {
                storeRuleView.text = "适用门店：指定门店"
                storeRuleIconView.visibility = View.VISIBLE
                storeRuleItemView.setOnClickListener(
                    StoreScopeClickListener(
                        it, this, couponNumView,
                        couponRemarkView, commodityRuleView, commodityRuleIcon,
                        commodityRuleItemView, storeRuleView, storeRuleIconView,
                        storeRuleItemView, titleStoreDeliveryView, remarkItemView,
                        otherView, openIconView
                    )
                )
            }
            // Codes are matched with substring checks, and each match appends a label with a
            // leading space. For example, "1,3" gives " 快递配送 门店自提", and no match hides the title.
            if (it.getUseDeliveryType() != null) {
                if (it.getUseDeliveryType().contains("1")) {
                    s += " 快递配送"
                }
                if (it.getUseDeliveryType().contains("2")) {
                    s += " 门店配送"
                }
                if (it.getUseDeliveryType().contains("3")) {
                    s += " 门店自提"
                }
            }
            if (TextUtils.isEmpty(s)) {
                titleStoreDeliveryView.visibility = View.GONE
            } else {
                titleStoreDeliveryView.visibility = View.VISIBLE
                titleStoreDeliveryView.text = "适用配送方式:$s"
            }
            // Each tap flips otherView between GONE and VISIBLE, then picks the down arrow when
            // collapsed and the up arrow when expanded.
            remarkItemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    otherView.visibility = if (otherView.visibility == View.GONE) View.VISIBLE
                    else View.GONE
                    openIconView.setImageResource(
                        if (otherView.visibility == View.GONE)
                            R.drawable.icon_pull_down_1
                        else
                            R.drawable.icon_pull_up_1
                    )
                }
            })
        }
        return this
    }

    /**
     * Restores the active look after a row was grayed. It repaints the name tag with normal
     * colors, then the ticket background, rule button, state, limit and newer views. It needs
     * mCouponLeft and the other stored views, plus mStateView, mLimitView and mNewer, to be set.
     */
    private fun setNormalUI(){
        mCouponEntity?.also {
            var couponName = it.couponName
            if (TextUtils.isEmpty(couponName)) {
                if (it.commodityScopeType === 0) {
                    couponName = "购买全部商品可用"
                } else {
                    couponName = "购买指定商品可用"
                }
            }
            mCouponNameDecoration.setMaxLines(2).setTextColor(R.color.tv_color_black, R.color.white)
                .boldContent().setTagBg(
                    CouponUtil.getTagBgStyleBySendTypeId(mContext!!, it!!.type, it!!.getCouponSendTypeId())
                ).setTextSize(15f, 11f).setCustomerPadding(R.dimen.dp_2, R.dimen.dp_1).setContent(
                    CouponUtil.getTagContentBySendTypeId(it!!.type, it!!.getCouponSendTypeId()),
                    couponName
                )
        }
        mCouponLeft.setBackgroundResource(R.drawable.img_coupon_bg)
        mCouponMoneyView.setTextColor(mContext.resources.getColor(R.color.white))
        mCouponRuleView.setBackgroundResource(R.drawable.bt_coupon)
        mCouponRuleView.setTextColor(mContext.resources.getColor(R.color.main_color))
        mCouponDeadlineView.setTextColor(mContext.resources.getColor(R.color.white))
        mStateView.setTextColor(mContext.resources.getColor(R.color.color_ff5400))
        mLimitView.setTextColor(mContext.resources.getColor(R.color.color_ff5400))
        mNewer.setTextColor(mContext.resources.getColor(R.color.color_ff5400))
        mNewer.setBackgroundResource(R.drawable.bg_support_coupon_newer)
    }

    /**
     * Same steps as setNormalUI with the gray palette. It also grays mAddCart, so dealSupportBtn
     * must already have run.
     */
    private fun setGrayUI(){
        mCouponEntity?.also {
            var couponName = it.couponName
            if (TextUtils.isEmpty(couponName)) {
                if (it.commodityScopeType === 0) {
                    couponName = "购买全部商品可用"
                } else {
                    couponName = "购买指定商品可用"
                }
            }
            mCouponNameDecoration
                .setMaxLines(2)
                .setTextColor(R.color.color_B2B2B2, R.color.white)
                .boldContent()
                .setTagBg(CouponUtil.getTagGrayBgStyleBySendTypeId(mContext!!, it!!.type, it!!.getCouponSendTypeId()))
                .setTextSize(15f, 11f)
                .setCustomerPadding(R.dimen.dp_2, R.dimen.dp_1)
                .setContent(CouponUtil.getTagContentBySendTypeId(it!!.type, it!!.getCouponSendTypeId()),couponName)
        }
        mCouponLeft.setBackgroundResource(R.drawable.me_bg_coupon_past_left)
        mCouponMoneyView.setTextColor(mContext.resources.getColor(R.color.white))
        mCouponRuleView.setBackgroundResource(R.drawable.boost_coupon_rule_gray_bg)
        mCouponRuleView.setTextColor(mContext.resources.getColor(R.color.color_B2B2B2))
        mCouponDeadlineView.setTextColor(mContext.resources.getColor(R.color.white))
        setAddCartGrayState(mAddCart)
        mStateView.setTextColor(mContext.resources.getColor(R.color.color_B2B2B2))
        mLimitView.setTextColor(mContext.resources.getColor(R.color.color_B2B2B2))
        mNewer.setTextColor(mContext.resources.getColor(R.color.color_B2B2B2))
        mNewer.setBackgroundResource(R.drawable.bg_support_coupon_newer_gray)

    }

    /**
     * Starts by hiding the banner and applying the normal style, so a reused row never keeps an
     * earlier gray state. Only matching statuses then show the banner and restyle the row.
     */
    fun dealCouponStatus(couponStatusView: LinearLayout
                         , tvCouponStatus: TextView
                         , tvNewer: TextView):SupportActiveCouponProxy{
        couponStatusView.visibility = View.GONE
        mNewer = tvNewer
        setNormalUI()
        // Personal center: sold out shows the banner but grays only the button. Paused, ended,
        // invalid, cancelled and overdue show the banner and gray the whole row.
        if (mIsSupportFromMe) {
            mCouponEntity?.also {
                val couponStatusDto: CouponStatusDto? = it!!.getCouponStatusDto()
                if (couponStatusDto != null) {
                    var status: Int = couponStatusDto.status
                    if (status == CouponBtnStatusEnum.ALREADY_GONE.index) {
                        couponStatusView.visibility = View.VISIBLE
                        tvCouponStatus.text = "已抢光"
                        setAddCartGrayState(mAddCart)
                    } else if (status == CouponBtnStatusEnum.PAUSE.index) {
                        couponStatusView.visibility = View.VISIBLE
                        tvCouponStatus.text = "已暂停"
                        setGrayUI()
                    } else if (status == CouponBtnStatusEnum.END_OR_CANCEL.index ||
                                status == CouponBtnStatusEnum.INVALID.index ||
                                status == CouponBtnStatusEnum.CANCEL.index) {
                        couponStatusView.visibility = View.VISIBLE
                        tvCouponStatus.text = "已结束"
                        setGrayUI()
                    } else if (status == CouponBtnStatusEnum.OVERDUE.index) {
                        couponStatusView.visibility = View.VISIBLE
                        tvCouponStatus.text = "已过期"
                        setGrayUI()
                    }
                }
            }
        } else {
            // Support page: only the sold-out status is acted on. Every other status keeps the
            // normal style with the banner hidden.
            mCouponEntity?.also {
                val couponStatusDto: CouponStatusDto? = it!!.getCouponStatusDto()
                if (couponStatusDto != null && couponStatusDto.status ===
                    CouponBtnStatusEnum.ALREADY_GONE.index) {
                    couponStatusView.visibility = View.VISIBLE
                    tvCouponStatus.text = "已抢光"
                    setAddCartGrayState(mAddCart)
                }
            }
        }
        return this
    }

    /**
     * Sets up the button and item click for personal-center mode. It branches on the boost status
     * from mData, then on the coupon status.
     */
    private fun dealSupportFromMeBtnAndItem(
        itemView: View,
        addCart: TextView,
        supportObserver: BaseObserver<AddCartState>,
        itemObserver: BaseObserver<Int>
    ) {
        mData?.getPromotionBoostInfo()?.also {
            it!!.getPromotionBoost()?.also {
                // These branches read mData.getBoostCouponEntity().getCouponStatusDto() without
                // null checks, so both must be present whenever a boost exists.
                when (it!!.getStatus()) {
                    1 -> {
                        // Status 1 wires the invite action first. An elapsed limit time only
                        // changes the text to ended; the listener set by dealActiveInvite stays in
                        // place.
                        addCart!!.text = "邀请好友"
                        dealActiveInvite(itemView, addCart, supportObserver, itemObserver)
                        if (isSupportOver()) {
                            addCart!!.text = "已结束"
                        }
                        val status: Int = mData.getBoostCouponEntity().getCouponStatusDto().status
                        // Sold out, paused, ended, invalid and cancelled all gray the button and
                        // swap its listener for NoOpClickListener. Any other coupon status keeps
                        // the invite listener.
                        if (status == CouponBtnStatusEnum.ALREADY_GONE.index) {
                            setAddCartGrayState(addCart)
                            addCart!!.setOnClickListener(NoOpClickListener())
                        } else if (status == CouponBtnStatusEnum.PAUSE.index) {
                            setAddCartGrayState(addCart)
                            addCart!!.setOnClickListener(NoOpClickListener())
                        } else if (status == CouponBtnStatusEnum.END_OR_CANCEL.index ||
                                   status == CouponBtnStatusEnum.INVALID.index ||
                            status == CouponBtnStatusEnum.CANCEL.index) {
                            setAddCartGrayState(addCart)
                            addCart!!.setOnClickListener(NoOpClickListener())
                        }
                    }
                    2 -> {
                        // Status 2 picks the text and action from the coupon status. Statuses not
                        // matched below keep the text set on this line and keep the button's
                        // existing listener.
                        addCart!!.text = "去使用"
                        val status: Int = mData.getBoostCouponEntity().getCouponStatusDto().status
                        if (status == CouponBtnStatusEnum.NOT_ACTIVE.index) {
                            addCart.text = "去查看"
                            addCart.setOnClickListener(object : View.OnClickListener {
                                override fun onClick(v: View) {
                                    mContext?.startActivity(
                                        Intent(
                                            mContext,
                                            CouponNewActivity::class.java
                                        )
                                    )
                                }
                            })
                        } else if (status == CouponBtnStatusEnum.TO_USE.index ||
                                   status == CouponBtnStatusEnum.RECEIVED.index ||
                                   status == CouponBtnStatusEnum.TO_CHECK.index
                        ) {
                            // Use type "2" only shows the coupon list. Otherwise couponJump is
                            // given the entity cast to CouponNewVo, so at runtime the entity must
                            // be that type or a subtype of it.
                            if (mData.getBoostCouponEntity().getCouponUseType().equals("2")) {
                                addCart.text = "去查看"
                                addCart.setOnClickListener(object : View.OnClickListener {
                                    override fun onClick(v: View) {
                                        mContext?.startActivity(
                                            Intent(
                                                mContext,
                                                CouponNewActivity::class.java
                                            )
                                        )
                                    }
                                })
                            } else {
                                addCart.text = "去使用"
                                addCart.setOnClickListener(
                                    object : View.OnClickListener {
                                        override fun onClick(v: View) {
                                            CouponUtil.couponJump(mContext, mCouponEntity as CouponNewVo)
                                        }
                                    }
                                )
                            }
                        } else if (status == CouponBtnStatusEnum.OVERDUE.index) {
                            // The text changes and any earlier listener is cleared.
                            addCart.text = "已过期"
                            addCart.setOnClickListener(null)
                        } else if (status == CouponBtnStatusEnum.END_OR_CANCEL.index ||
                                   status == CouponBtnStatusEnum.INVALID.index ||
                            status == CouponBtnStatusEnum.CANCEL.index) {
                            addCart.text = "已结束"
                            addCart.setOnClickListener(NoOpClickListener())
                        } else if (status == CouponBtnStatusEnum.USED.index) {
                            addCart.text = "已使用"
                            addCart.setOnClickListener(NoOpClickListener())
                        }
                        // The item click is wired for every status-2 outcome, after the button has
                        // been handled.
                        dealItemClick(itemView, itemObserver)
                    }
                    4 -> {
                        // Status 4 reuses the in-progress handler, then adjusts for the coupon
                        // status. Sold out and paused keep the text and colors but replace the
                        // listener with a no-op; ended, invalid and cancelled also gray the
                        // button.
                        addCart!!.text = "重新发起"
                        dealActiveStarted(itemView, addCart, supportObserver, itemObserver)
                        val status: Int = mData.getBoostCouponEntity().getCouponStatusDto().status
                        if (status == CouponBtnStatusEnum.ALREADY_GONE.index) {
                            addCart.setOnClickListener(NoOpClickListener())
                        } else if (status == CouponBtnStatusEnum.END_OR_CANCEL.index
                                   || status == CouponBtnStatusEnum.INVALID.index
                                   || status == CouponBtnStatusEnum.CANCEL.index) {
                            addCart.text = "已结束"
                            setAddCartGrayState(addCart)
                            addCart.setOnClickListener(NoOpClickListener())
                        } else if (status == CouponBtnStatusEnum.PAUSE.index) {
                            addCart.setOnClickListener(NoOpClickListener())
                        }
                    }
                    else -> {
                        addCart.text = ""
                        addCart.setOnClickListener(null)
                        dealItemClick(itemView, itemObserver)
                    }
                }
                // Any non-null boost returns here, whatever its status. Statuses other than 1, 2
                // and 4 clear the button text and its listener. The invite fallback below runs
                // only when boost info or the boost itself is null.
                return
            }
        }
        // Reached only when there is no boost info or no boost: the button invites friends.
        addCart!!.text = "邀请好友"
        dealActiveInvite(itemView, addCart, supportObserver, itemObserver)

    }

    /**
     * Stores the button for setGrayUI, then resets its background, text color and enabled flags.
     * This means a reused row starts active before any branch changes it.
     */
    fun dealSupportBtn(
        itemView: View,
        addCart: TextView,
        supportObserver: BaseObserver<AddCartState>,
        itemObserver: BaseObserver<Int>
    ):SupportActiveCouponProxy{
        mAddCart = addCart
        addCart.setBackgroundResource(R.drawable.bg_rd_ffc_600_15d)
        addCart.setTextColor(mContext.getColor(R.color.tv_color_222))
        addCart.setEnabled(true)
        itemView.setEnabled(true)
        if (mIsSupportFromDetail) {
            addCart.setVisibility(View.GONE)
            return this
        }
        if (mIsSupportFromMe) {
            dealSupportFromMeBtnAndItem(itemView, addCart, supportObserver, itemObserver)
        } else {
            // Support page: the promotion status drives the listeners. Status 1 is not started, 2
            // is in progress, and any other status makes both the item and the button show the
            // ended toast.
            addCart.text = "发起助力"
            mPromotionInfo?.also {
                val status = it!!.getStatus()
                if (status == 1) {
                    dealActiveNotStart(itemView, addCart)
                } else if (status == 2) {
                    dealActiveStarted(itemView, addCart, supportObserver, itemObserver)
                    // While in progress, a sold-out coupon replaces the handler just set by
                    // dealActiveStarted with ActiveStartedClickListener.
                    mCouponEntity?.also {
                        val status: Int = it!!.getCouponStatusDto().status
                        if (status == CouponBtnStatusEnum.ALREADY_GONE.index) {
                            addCart.setOnClickListener(ActiveStartedClickListener())
                        }
                    }
                } else {
                    itemView.setOnClickListener { ToastCenter.init().showCenter("该活动结束啦，请刷新重试~") }
                    addCart.setOnClickListener { ToastCenter.init().showCenter("该活动结束啦，请刷新重试~") }
                }
            }
            // With no promotion summary, the row behaves as not started.
            if (mPromotionInfo == null) {
                dealActiveNotStart(itemView, addCart)
            }
        }
        return this
    }

    /**
     * Returns early only when the entity is known to cover all goods. Otherwise it builds the page
     * title from type, required money, discount money and discount, then opens the page with the
     * coupon number, use type and start time.
     */
    private fun startCouponCanUseCommodityPage() {
        if (mCouponEntity != null && mCouponEntity!!.commodityScopeType === 0) {
            return
        } else {
            val couponEntity = mData.getBoostCouponEntity()
            val type = couponEntity.getType()
            val requiredMoney = couponEntity.getRequiredMoney()
            val discountMoney = couponEntity.getDiscountMoney()
            val discount = couponEntity.getDiscount()
            val title: String =
                CouponUtil.getCouponCommodityPageTitle(type, requiredMoney, discountMoney, discount)
            UIHelper.startCouponCanUse(
                mContext,
                couponEntity.getCouponNo(),
                title,
                couponEntity.getCouponUseType(),
                couponEntity.getUseStartTime()
            )
        }
    }

    /**
     * Both the item click and the button click are delegated to listener classes defined outside
     * this method.
     */
    private fun dealActiveNotStart(itemView: View, addCart: TextView) {
        //待开始状态
        itemView.setOnClickListener(NotStartItemClickListener())
        addCart.setOnClickListener(NotStartAddCartClickListener())
    }

    /**
     * In-progress button. On each tap it checks three things in order: whether the activity has
     * ended (toast), whether the remaining time is shorter than the boost duration (confirm
     * dialog), and otherwise it starts the boost directly. It then reports an AddCartState with
     * isSupportFromMe false.
     */
    private fun dealActiveStarted(
        itemView: View,
        addCart: TextView,
        supportObserver: BaseObserver<AddCartState>,
        itemObserver: BaseObserver<Int>
    ) {
        //进行中状态
        addCart.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Values are read at tap time. Duration is in seconds and defaults to 0, and the
                // end time defaults to "".
                val  duration =  if (mPromotionInfo?.boostInfo!=null)mPromotionInfo?.boostInfo?.boostDuration else 0
                val s = if (mPromotionInfo?.endTime!=null)mPromotionInfo?.endTime else ""
                // isCross is true only when compareSupportDeadlineWithLimitTime returns text. With
                // under a minute left that text is empty, so the boost starts without the dialog.
                val  isCross = mPromotionInfo != null && mPromotionInfo?.boostInfo!=null
                        && !StringUtils.isEmpty(compareSupportDeadlineWithLimitTime(duration!!,s!!))
                if (isActivityOver()) {
                    ToastCenter.init()
                        .showCenter("该活动结束啦，请刷新重试~")
                } else if (isCross) {
                    showDeadlineDialogIfNeed(duration!!,s!!,supportObserver)
                } else {
                    // An empty boost number is sent when the row has no existing boost.
                    postBoostInit(
                        if (mData.getPromotionBoostInfo()?.getPromotionBoost()
                                ?.getPromotionBoostNo() != null
                        ) mData.getPromotionBoostInfo().getPromotionBoost().getPromotionBoostNo() else ""
                    )
                    supportObserver.onNext(createAddCartState(false))
                }
            }
        })
        dealItemClick(itemView, itemObserver)
    }

    /**
     * Whether the activity's own end time has passed, for every row.
     */
    private fun isActivityOver(): Boolean = isOver(mPromotionInfo?.endTime ?: "")

    /**
     * Puts the remaining-time text into the dialog title. For example, 90 minutes left gives
     * "活动在1小时30分钟后结束…". Only a confirm callback that delivers "1" starts the boost and notifies
     * supportObserver.
     */
    private fun showDeadlineDialogIfNeed(
        duration: Int,
        s: String,
        supportObserver: BaseObserver<AddCartState>
    ) {
        val title = "活动在" + compareSupportDeadlineWithLimitTime(duration, s) + "后结束，助力时间有限，确定发起助力吗？"
        showSupportSingleTitleDialog(
            mContext, 1, title, object : BaseObserver<String>() {
                override fun onNext(s: String) {
                    super.onNext(s)
                    if ("1" == s) {
                        postBoostInit(
                            if (mData.getPromotionBoostInfo()?.getPromotionBoost()
                                    ?.getPromotionBoostNo() != null
                            ) mData.getPromotionBoostInfo().getPromotionBoost().getPromotionBoostNo() else ""
                        )
                        supportObserver.onNext(createAddCartState(false))

                    }

                }
            }
        )
    }

    /**
     * Personal center uses the boost limitTime, where a missing value becomes "0" and counts as
     * not over. The support page uses the promotion end time, where a missing summary gives "" and
     * also counts as not over.
     */
    private fun isSupportOver(): Boolean {
        val limitTimeStr =
            if (mIsSupportFromMe) (if (mData.getPromotionBoostInfo()?.getPromotionBoost()?.getLimitTime() != null) mData.getPromotionBoostInfo().getPromotionBoost().getLimitTime() else "0") else if(mPromotionInfo!=null) mPromotionInfo?.getEndTime() else ""
        return isOver(limitTimeStr)
    }

    /**
     * Returns true only when the string parses with "yyyy-MM-dd HH:mm:ss" to a time before
     * TimeCenter's current time. Empty, "0" and unparsable strings all give false, because a parse
     * failure leaves limitTime at 0.
     */
    private fun isOver(limitTimeStr: String?): Boolean {
        if (!TextUtils.isEmpty(limitTimeStr) && "0" != limitTimeStr) {
            val serverCurrentTime: Long = TimeCenter.getRealCurrentTime()
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            var limitTime: Long = 0
            try {
                limitTime = sdf.parse(limitTimeStr).getTime()
            } catch (e: Exception) {
            }
            if (limitTime == 0.toLong()) {
                return false
            }
            return limitTime < serverCurrentTime
        }
        return false
    }

    /**
     * Returns a day/hour/minute string only when now plus duration seconds passes the end time;
     * otherwise it returns "". Example: duration 86400, end 5400000 ms away gives days 0, hours 1,
     * minutes 30, which is "1小时30分钟".
     */
    fun compareSupportDeadlineWithLimitTime(duration:Int,limitTimeStr:String): String {
        var time = ""
        if (StringUtils.isEmpty(limitTimeStr)) return time
        val serverCurrentTime: Long = TimeCenter.getRealCurrentTime()
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        var limitTime: Long = 0
        try {
            limitTime = sdf.parse(limitTimeStr).getTime()
        } catch (e: Exception) {
        }
        // When the end has already passed, or parsing left limitTime at 0, the difference is
        // negative. Every part is then ≤ 0, no part is appended, and the result is "".
        if (serverCurrentTime + (duration*1000) >limitTime){
            val diff = limitTime -  serverCurrentTime

            val days = diff / (dayMills)
            val remainder: Long = diff % (dayMills)
            val hours = remainder / (hourMills)
            val remainder2: Long = remainder % (hourMills)
            val minutes = remainder2 / (minuteMills)
            val builder = StringBuilder()
            // Zero parts are skipped. For example, exactly two days gives "2天" with no hours or
            // minutes.
            if (days > 0) {
                builder.append(days.toString() + "天")
            }
            if (hours > 0) {
                builder.append(hours.toString() + "小时")
            }
            if (minutes > 0) {
                builder.append(minutes.toString() + "分钟")
            }
            time = builder.toString()
        }
        return time
    }

    /**
     * Invite button. It reads the boost number at tap time (null when absent), shares it, then
     * reports an AddCartState with isSupportFromMe true.
     */
    private fun dealActiveInvite(
        itemView: View,
        addCart: TextView,
        supportObserver: BaseObserver<AddCartState>,
        itemObserver: BaseObserver<Int>
    ) {
        addCart.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val promotionBoostNo: String? =
                    mData.getPromotionBoostInfo()
                        ?.getPromotionBoost()?.getPromotionBoostNo()
                shareCommodity(promotionBoostNo)
                supportObserver.onNext(createAddCartState(true))
            }
        })
        dealItemClick(itemView, itemObserver)
    }

    /**
     * Changes only the background and text color. The listener and the enabled flag are left as
     * they are, so callers swap listeners separately.
     */
    private fun setAddCartGrayState(addCartView: TextView) {
        addCartView.setBackgroundResource(R.drawable.bg_support_active_disable)
        addCartView.setTextColor(mContext.resources.getColor(R.color.white))
    }

    /**
     * Only one dialog from this proxy is kept. Opening a new one dismisses and drops the previous
     * one first.
     */
    private var mSupportSingleTitleDialog: SupportSingleTitleDialog? = null
    /**
     * The cancel callback only records a tracking event. The confirm callback records one and then
     * forwards the string to observer. The event name is chosen by whether the string is "1" or
     * "2".
     */
    fun showSupportSingleTitleDialog(
        context: Context,
        style: Int,
        titleStr: String,
        observer: BaseObserver<String>
    ) {
        if (mSupportSingleTitleDialog != null) {
            mSupportSingleTitleDialog?.dismiss()
            mSupportSingleTitleDialog = null
        }
        mSupportSingleTitleDialog = DialogUtils.getInstance().getSupportSingleTitleDialog(
            context, style, titleStr, object :
                BaseObserver<String>() {
                override fun onNext(s: String) {
                    super.onNext(s)
                    if (1.toString() == s) {
                        BPSDK.getInstance()
                            .track(mContext, "assist-start_time-pop-cancle_click")
                    } else if (2.toString() == s) {
                        BPSDK.getInstance()
                            .track(mContext, "assist-invit_stock-pop-cancle_click")
                    }
                }
            }, object : BaseObserver<String>() {
                override fun onNext(s: String) {
                    super.onNext(s)
                    if (1.toString() == s) {
                        BPSDK.getInstance()
                            .track(mContext, "assist-start_time-pop-confirm_click")
                    } else if (2.toString() == s) {
                        BPSDK.getInstance()
                            .track(mContext, "assist-invite_stock-pop-confirm_click")
                    }
                    observer.onNext(s)
                }
            }
        )
        mSupportSingleTitleDialog?.show()
    }



    /**
     * Called only after dealCountDownTime has checked that the boost exists, so
     * getPromotionBoost() is not null-checked here. Status 1 and status 2 get different titles.
     */
    private fun showCountDownTime(countTitle: TextView, countDownView: CountDownTimeView) {
        val promotionBoost: CategoryCommoditiesResult.ListBean.PromotionBoostInfo.PromotionBoost =
            mData.getPromotionBoostInfo().getPromotionBoost()
        if (promotionBoost.getStatus() === 1) {
            countTitle.text = "距结束："
        } else if (promotionBoost.getStatus() === 2) {
            countTitle.text = "剩余下单时间："
        }
        countDownView.setDayColor(mContext.resources.getColor(R.color.tv_color_black))
        countDownView.setIsShowMilliseconds(mContext.resources.getColor(R.color.color_fe413e))
        countDownView.isNeedFixWidth(
            true,
            Decoration.getDistance(R.dimen.dp_20).toInt(),
            Decoration.getDistance(R.dimen.dp_20).toInt()
        )
        // The countdown view compares the boost limitTime string with the current TimeCenter time
        // formatted by DateUtils.
        val limitTime: String = promotionBoost.getLimitTime()
        val serverCurrentTime = DateUtils.formatLong2String(
            TimeCenter.getRealCurrentTime()
        )
        countDownView.setCountDownTimeShowMillis(
            limitTime,
            serverCurrentTime,
            CountDownTimeListener()
        )
    }

    /**
     * Item tap. On the support page it stops with a toast once the support time is over. Otherwise
     * it opens SupportCouponActivity with the coupon number, then passes the boost status (1 when
     * missing) to itemObserver.
     */
    private fun dealItemClick(itemView: View, itemObserver: BaseObserver<Int>) {
        itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {

                if (isSupportOver() && !mIsSupportFromMe) {
                    ToastCenter.init().showCenter("该活动结束啦，请刷新重试~")
                    return
                }
                val status = mData?.getPromotionBoostInfo()?.promotionBoost?.status ?: 1
                if (mIsSupportFromMe) {
                    // Personal center passes the boost number (null without a boost) and mode 2.
                    // The support page passes null and mode 1.
                    SupportCouponActivity.start(
                        mContext,
                        mData.getBoostCouponEntity()
                            .getCouponNo(),
                        (if (mData.getPromotionBoostInfo()
                                ?.getPromotionBoost() == null
                        ) null else mData.getPromotionBoostInfo().getPromotionBoost()
                            .getPromotionBoostNo()),
                        2
                    )
                } else {
                    SupportCouponActivity.start(
                        mContext,
                        mData.getBoostCouponEntity()
                            .getCouponNo(), null, 1
                    )
                }
                itemObserver.onNext(status)
            }
        })
    }


    /**
     * promotionId falls back to 0 without a promotion summary. On success, the boost number
     * returned by the server, not the argument, is shared, and event 14 is posted.
     */
    private fun postBoostInit(promotionBoostNo: String) {
        val promotionId: Int = if (mPromotionInfo != null) mPromotionInfo?.promotionId!! else 0
        val couponNo: String = mData.getBoostCouponEntity().getCouponNo()
        val couponId: Int = mData.getBoostCouponEntity().getCouponId()
        mSupportActiveRequest.postCouponBoostInit(
            promotionId,
            couponNo,
            couponId,
            promotionBoostNo,
            object : BaseObserver<CategoryCommoditiesResult.ListBean.PromotionBoostInfo.PromotionBoost>() {
                override fun onNext(promotionBoostObj: CategoryCommoditiesResult.ListBean.PromotionBoostInfo.PromotionBoost) {
                    super.onNext(promotionBoostObj)
                    shareCommodity(promotionBoostObj!!.getPromotionBoostNo())
                    AppEventBus.getInstance().post(14)
                }
            }
        )
    }

    /**
     * Posts event 13 with the row data, the boost number and the constant 2.
     */
    private fun shareCommodity(promotionBoostNo: String?) {
        AppEventBus.getInstance().post(
            13,
            mData,
            promotionBoostNo,
            2
        )
    }

    /**
     * Cancels any running countdown and hides the group before deciding, so a reused view never
     * keeps an old timer running.
     */
    fun dealCountDownTime(
        group: View, countTitle: TextView,
        countCountDownTimeView: CountDownTimeView
    ):SupportActiveCouponProxy{
        countCountDownTimeView.cancleTime()
        group.visibility = View.GONE
        if (mIsSupportFromDetail) {
            return this
        }
        if (!mIsSupportFromMe) {
            group.visibility = View.GONE
        } else {
            mData.getPromotionBoostInfo()?.also {
                it.getPromotionBoost()?.also {

                    // Shown only in personal-center mode, for boost status 1 or 2, while the limit
                    // time has not passed.
                    if (it.getStatus() === 1 || it.getStatus() === 2) {
                        if (!isSupportOver()) {
                            group.visibility = View.VISIBLE
                            showCountDownTime(countTitle, countCountDownTimeView)
                        } else {
                            group.visibility = View.GONE
                        }
                    } else {
                        group.visibility = View.GONE
                    }
                }
            }
        }
        return this
    }

    /**
     * Stores the state and limit views for setNormalUI and setGrayUI and resets both labels, then
     * fills them by mode. The state label always ends up visible and the limit label starts
     * hidden.
     */
    fun dealSupportActiveStateAndLimitNum(
        stateView: TextView
        , limitView: TextView
        , newerView: View):SupportActiveCouponProxy{

        mStateView = stateView
        mLimitView = limitView
        stateView.text = ""
        stateView.visibility = View.INVISIBLE
        limitView.visibility = View.INVISIBLE
        newerView.visibility = View.GONE
        stateView.visibility = View.VISIBLE

        if (mIsSupportFromMe) {
            mData.getPromotionBoostInfo()?.also {
                it.getPromotionBoost()?.also {
                    // boostUserType 1 shows the newer tag in either mode.
                    if (it.getBoostUserType() === 1) {
                        newerView.visibility = View.VISIBLE
                    }
                    when (it.getStatus()) {
                        1 -> stateView.text = it.getBoostDescription()
                        2 -> {
                            stateView.text = "助力成功"
                            // Requires a non-null coupon entity for boost status 2. A NOT_ACTIVE
                            // coupon status overrides the success text.
                            if (mCouponEntity!!.status == CouponBtnStatusEnum.NOT_ACTIVE.index) {
                                stateView.text = "未生效"
                            }
                        }
                        else -> {
                            // Any status other than 1 or 2 counts as failed. Fail reason 2 picks
                            // the deadline text, and a sold-out, paused or ended coupon then
                            // replaces it with a more specific message.
                            if (it.getFailReason() === 2) {
                                stateView.text = "未在规定时间下单"
                            } else {
                                stateView.text = "助力失败"
                            }
                            val couponStatus: Int =
                                mData.getBoostCouponEntity().getCouponStatusDto().status
                            if (couponStatus == CouponBtnStatusEnum.ALREADY_GONE.index) {
                                stateView.text = "助力失败，优惠券已抢光"
                            } else if (couponStatus == CouponBtnStatusEnum.PAUSE.index) {
                                stateView.text = "助力失败，优惠券暂停发放"
                            } else if (couponStatus == CouponBtnStatusEnum.END_OR_CANCEL.index) {
                                stateView.text = "助力失败，优惠券已结束"
                            }
                        }
                    }
                }
            }

        } else {
            mPromotionInfo?.also {
                stateView.text = it.getLabel()
                if (it.getBoostInfo() != null) {
                    if (it.getBoostInfo().getBoostUserType() === 1) {
                        newerView.visibility = View.VISIBLE
                    }
                }
            }

        }

        // Remaining stock is num minus getNum, and 0 without an entity. It is shown only from 1 to
        // 5: 100 − 97 gives "仅剩3张", while 0, negative values or 6 stay hidden.
        val limitNum: Int
        if (mCouponEntity != null) {
            limitNum = mCouponEntity!!.getNum() - mCouponEntity!!.getGetNum()
        } else {
            limitNum = 0
        }
        if (1 <= limitNum && 5 >= limitNum) {
            limitView.text = "仅剩" + limitNum + "张"
            limitView.visibility = View.VISIBLE
        }
        return this
    }

    /**
     * The boost status falls back to 1 when the boost info or the boost is missing, the same
     * default that dealItemClick uses.
     */
    fun createAddCartState(isSupportFromMe: Boolean): AddCartState {
        val promotionBoostStatus =
            if (mData.getPromotionBoostInfo() == null || mData.getPromotionBoostInfo()
                    .getPromotionBoost() == null
            ) 1 else mData.getPromotionBoostInfo()
                .getPromotionBoost().getStatus()
        val addCartState = AddCartState()
        addCartState.isSupportFromMe = isSupportFromMe
        addCartState.promotionBoostStatus = promotionBoostStatus
        return addCartState
    }


}
