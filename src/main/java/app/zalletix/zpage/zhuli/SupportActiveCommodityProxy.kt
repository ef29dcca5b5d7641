/*
 * Binds one support-activity commodity row: callers chain with, setFromSource,
 * setCurSupportActiveType and loadData, then call the deal* and setting* methods to fill the row's
 * views. loadData stores the row and its promotion entry of type 12. dealSellOut or dealSaleOut
 * records the sold-out flag that dealSupportBtn and its helpers read, so it must run before the
 * button is set up. Click handlers pick between inviting, adding to cart, starting a boost or
 * showing a toast, based on the source flags and status codes. They report results through the
 * passed observers and post events 13 and 14 on AppEventBus, while time checks parse "yyyy-MM-dd
 * HH:mm:ss" strings against TimeCenter's real current time.
 */
package app.zalletix.zpage.zhuli

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import app.zalletix.R
import app.zalletix.center.BmpCenter
import app.zalletix.center.TimeCenter
import app.zalletix.center.ToastCenter
import app.zalletix.common.base.BaseObserver
import app.zalletix.common.event.AppEventBus
import app.zalletix.common.utils.DialogUtils
import app.zalletix.entity.resulte.CategoryCommoditiesResult
import app.zalletix.entity.resulte.PriceConfig
import app.zalletix.proxy.CommodityDealProxy
import app.zalletix.view.controls.CountDownTimeView
import app.zalletix.view.controls.PriceTagsView
import app.zalletix.view.customeview.PromotionTagSpan
import app.zalletix.view.customeview.TAGFlowLayout
import app.zalletix.zpage.decoration.Decoration
import app.zalletix.zpage.prodetails.ProDetailsActivity
import app.zalletix.zpage.zhuli.activity.SupportDetailActivity
import app.zalletix.zpage.zhuli.presenter.SupportActiveRequest
import app.zalletix.zpage.zhuli.widget.SupportSingleTitleDialog
import app.draleria.bussinessutils.utils.DateUtils
import app.draleria.bussinessutils.utils.StringUtils

import com.bumptech.glide.request.RequestOptions
import com.buried.point.BPSDK

import java.text.SimpleDateFormat

class SupportActiveCommodityProxy {

    /**
     * Created on first use, so a proxy that never starts a boost never builds a request object.
     */
    private val mSupportActiveRequest: SupportActiveRequest by lazy { SupportActiveRequest() }

    /**
     * Set by with; needed before any method that starts an activity, reads a colour, shows a
     * dialog or tracks an event.
     */
    private lateinit var mContext: Context
    /**
     * Set by loadData and read by nearly every other method, so loadData must come first or the
     * lateinit access throws.
     */
    private lateinit var mData: CategoryCommoditiesResult.ListBean
    /**
     * The promotion entry whose promotionType is 12. When several entries match, the last one in
     * the list wins because forEach keeps overwriting the field.
     */
    private var mPromotionInfo: CategoryCommoditiesResult.ListBean.PromotionSummaryInfosBean? = null
    private var mSupportSingleTitleDialog: SupportSingleTitleDialog? = null
    /**
     * Written only by dealSellOut; the button handlers read it to switch to the sold-out style and
     * behaviour.
     */
    private var mIsSellOut = false
    private var mIsSupportFromDetail = false
    /**
     * Millisecond lengths of a day, an hour and a minute, used to split a remaining time into
     * units; 86400000 is 24 × 60 × 60 × 1000.
     */
    private var dayMills: Long = 86400000
    private var hourMills: Long = 60 * 60 * 1000
    private var minuteMills: Long = 60 * 1000
    /**
     * true selects the my-boost branches, whose status comes from promotionBoostInfo; false
     * selects the start-boost branches, whose status comes from mPromotionInfo.
     */
    private var mIsSupportFromMe = true//默认来自我的助力

    fun with(context: Context): SupportActiveCommodityProxy {
        mContext = context
        return this
    }

    /**
     * When true, dealSupportBtn hides the button and the row opens product details; the tag and
     * state methods also skip their content.
     */
    fun setFromSource(isSupportFromDetail: Boolean): SupportActiveCommodityProxy {
        this.mIsSupportFromDetail = isSupportFromDetail
        return this
    }

    fun loadData(data: CategoryCommoditiesResult.ListBean): SupportActiveCommodityProxy {
        mData = data
        val promotionSummaryInfos = data.promotionSummaryInfos
        if (!promotionSummaryInfos.isNullOrEmpty()) {
            promotionSummaryInfos?.forEach { promotionSummaryInfosBean ->
                if (promotionSummaryInfosBean.promotionType == 12)
                    mPromotionInfo = promotionSummaryInfosBean
            }
        }
        return this
    }

    fun setCurSupportActiveType(isSupportFromMe: Boolean): SupportActiveCommodityProxy {
        mIsSupportFromMe = isSupportFromMe
        return this
    }

    /**
     * Opens the product details screen for this row, passing only storeCommodityId as an extra.
     */
    private fun startToProDetailsPage(){
        val intent = Intent()
        intent.setClass(mContext, ProDetailsActivity::class.java)
        intent.putExtra("storeCommodityId", mData.storeCommodityId)
        mContext.startActivity(intent)
    }

    /**
     * Starts by restoring the enabled default style on both views, so a disabled or greyed state
     * set by an earlier call on the same views does not carry over. It then takes one of three
     * branches: detail-page rows, my-boost rows keyed by promotionBoost.status, or start-boost
     * rows keyed by the sold-out flag and the activity status.
     */
    fun dealSupportBtn(itemView: View, picView: ImageView, addCart: TextView, supportObserver: BaseObserver<AddCartState>, itemObserver: BaseObserver<Int>): SupportActiveCommodityProxy {
        addCart.setBackgroundResource(R.drawable.bg_rd_ffc_600_15d)
        addCart.setTextColor(mContext.getColor(R.color.tv_color_222))
        addCart.isEnabled = true
        itemView.isEnabled = true

        // Returns before any status logic, so detail-page rows get no button listener and the row
        // opens product details instead of the support detail page.
        if(this.mIsSupportFromDetail){
            addCart.visibility = View.GONE
            itemView.setOnClickListener {
                startToProDetailsPage()
            }
            return this
        }

        if (mIsSupportFromMe) {//来自我的助力
            val promotionBoost = mData.promotionBoostInfo?.promotionBoost
            // With no promotionBoost the whole when is skipped, leaving the button text and
            // listeners from any earlier call untouched.
            promotionBoost?.let {
                // Statuses other than 1, 2 and 4 clear the button text and its click listener.
                when (promotionBoost.status) {
                    1 -> {//助力邀请中
                        addCart.text = "邀请好友"
                        dealActiveInvite(itemView, addCart, supportObserver, itemObserver)
                    }
                    2 -> {//助力成功，
                        addCart.text = "加入购物车"
                        dealActiveSuccess(itemView, picView, addCart, supportObserver, itemObserver)
                    }
                    4 -> {//助力失败
                        addCart.text = "重新发起"
                        // A failed boost (status 4) reuses the in-progress handler, so a click
                        // starts a new boost rather than inviting again.
                        dealActiveStarted(itemView, addCart, supportObserver, itemObserver)
                    }
                    else -> {
                        addCart.text = ""
                        addCart.setOnClickListener(null)
                        dealItemClick(itemView, itemObserver)
                    }
                }
            }
        } else {//来自发起助力
            addCart.text = "发起助力"
            // Sold-out start-boost rows are disabled outright, itemView included, so neither the
            // button nor the row reacts to taps.
            if (mIsSellOut) {
                setInventoryShortageState(mContext, addCartView = addCart)
                addCart.isEnabled = false
                itemView.isEnabled = false
            } else {
                if (mPromotionInfo != null) {
                    when (mPromotionInfo?.status) {
                        1 -> {//活动未开始
                            dealActiveNotStart(itemView, addCart)
                        }
                        2 -> {//活动进行中
                            dealActiveStarted(itemView, addCart, supportObserver, itemObserver)
                        }
                        else -> {//活动结束
                            // An ended activity only toasts, on both the row and the button;
                            // nothing navigates.
                            itemView.setOnClickListener { ToastCenter.init().showCenter("该活动结束啦，请刷新重试~") }
                            addCart.setOnClickListener { ToastCenter.init().showCenter("该活动结束啦，请刷新重试~") }
                        }
                    }
                } else {
                    // A row with no type-12 promotion is handled the same as one that has not
                    // started.
                    dealActiveNotStart(itemView, addCart)
                }
            }

        }
        return this
    }

    /**
     * 活动未开始
     */
    private fun dealActiveNotStart(itemView: View, addCart: TextView) {
        itemView.setOnClickListener { ToastCenter.init().showCenter("该活动还未开始，请耐心等待~") }
        addCart.setOnClickListener { ToastCenter.init().showCenter("该活动还未开始，请耐心等待~") }
    }


    /**
     * 活动进行中
     */
    private fun dealActiveStarted(itemView: View, addCart: TextView, supportObserver: BaseObserver<AddCartState>?, itemObserver: BaseObserver<Int>?) {
        // With the flag set, this branch is reached from the my-boost status 4 path or from the
        // invite button's sold-out click. The views stay enabled, the button only toasts, and the
        // row still opens the detail page.
        if (mIsSellOut) {//售罄
            setInventoryShortageState(mContext, addCartView = addCart)
            addCart.setOnClickListener { ToastCenter.init().showCenter("商品已售罄") }
            dealItemClick(itemView, itemObserver)
        } else {
            addCart.setOnClickListener {
                // These values are read when the button is tapped, not when it is bound, so they
                // reflect mPromotionInfo as it stands at tap time.
                val boostDuration = mPromotionInfo?.boostInfo?.boostDuration ?: 0
                val endTime = mPromotionInfo?.endTime ?: ""
                // The dialog applies only when the promotion has boostInfo and less activity time
                // remains than the boost would need; otherwise compareSupportDeadlineWithLimitTime
                // returns an empty string.
                val isShowSupportDeadlineTips = mPromotionInfo?.boostInfo != null && !StringUtils.isEmpty(compareSupportDeadlineWithLimitTime(boostDuration, endTime))
                // The end-time check runs first, so an ended activity toasts even when the
                // deadline dialog would otherwise apply.
                if (isActivityOver()) {
                    ToastCenter.init().showCenter("该活动结束啦，请刷新重试~")
                } else if (isShowSupportDeadlineTips) {
                    showDeadlineDialogIfNeed(boostDuration, endTime, supportObserver)
                } else {
                    // An empty number is sent when the row has no boost yet. The observer is
                    // notified right away, without waiting for the request to answer.
                    val promotionBoostNo = mData.promotionBoostInfo?.promotionBoost?.promotionBoostNo ?: ""
                    postBoostInit(promotionBoostNo)
                    supportObserver?.onNext(createAddCartState(false))
                }
            }
            dealItemClick(itemView, itemObserver)
        }
    }

    /**
     * Whether the activity's own end time has passed, for every row.
     */
    private fun isActivityOver(): Boolean = isOver(mPromotionInfo?.endTime ?: "")

    /**
     * Shows a style-1 dialog whose text embeds the remaining activity time. Only a confirm value
     * of "1" starts the boost, with the same two steps as the direct path in dealActiveStarted.
     */
    private fun showDeadlineDialogIfNeed(boostDuration: Int, limitTimeStr: String, supportObserver: BaseObserver<AddCartState>?) {
        val confirmTips = "活动在${compareSupportDeadlineWithLimitTime(boostDuration, limitTimeStr)}后结束，助力时间有限，确定发起助力吗？"
        showSupportSingleTitleDialog(mContext, 1, confirmTips, object : BaseObserver<String>() {
            override fun onNext(t: String) {
                super.onNext(t)
                if (t == 1.toString()) {
                    val promotionBoostNo = mData.promotionBoostInfo?.promotionBoost?.promotionBoostNo ?: ""
                    postBoostInit(promotionBoostNo)
                    supportObserver?.onNext(createAddCartState(false))
                }
            }
        })
    }

    /**
     * @return  true 结束 false：未结束
     */
    private fun isSupportOver(): Boolean {
        // My-boost rows use the boost's own limitTime, falling back to "0", which isOver treats as
        // not over. Other rows use the activity end time.
        val limitTime = if (mIsSupportFromMe) mData.promotionBoostInfo?.promotionBoost?.limitTime
                ?: "0" else mPromotionInfo?.endTime ?: ""
        return isOver(limitTime)
    }

    /**
     * Returns true only when limitTime parses to a time before the current real time. Empty text,
     * "0" and unparsable text all give false, because a failed parse leaves limitTimeMills at 0. A
     * time one second in the past gives true; one in the future falls through to false.
     */
    private fun isOver(limitTime: String): Boolean {
        if (!TextUtils.isEmpty(limitTime) && limitTime != "0") {
            val currentTime = TimeCenter.getRealCurrentTime()
            // A new formatter is made on each call, using the default locale and time zone.
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            var limitTimeMills = 0L
            try {
                limitTimeMills = sdf.parse(limitTime).time
            } catch (e: Exception) {
            }
            if (limitTimeMills == 0L) {
                return false
            } else if (limitTimeMills < currentTime) {
                return true
            }
        }
        return false
    }

    /**
     * 剩余助力时长，助力截至时间 与活动结束时间比较,
     * @return Sting 为空,说明没有超时
     */
    fun compareSupportDeadlineWithLimitTime(boostDuration: Int, limitTimeStr: String): String {
        if (StringUtils.isEmpty(limitTimeStr)) return ""

        val currentTime = TimeCenter.getRealCurrentTime()
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        var limitTime = 0L
        try {
            limitTime = sdf.parse(limitTimeStr).time
        } catch (e: Exception) {
        }

        // Example: 95,400,000 ms left with boostDuration 172800 gives 1 day, a remainder of
        // 9,000,000 ms giving 2 hours, and a remainder of 1,800,000 ms giving 30 minutes, so the
        // result is "1天2小时30分钟".
        return if ((currentTime + boostDuration * 1000 > limitTime)) {//助力最后期限超出活动时间
            val tempTime = limitTime - currentTime
            val day = tempTime / dayMills
            val hour = (tempTime % dayMills) / hourMills
            val min = (tempTime % dayMills) % hourMills / minuteMills
            val sb = StringBuilder()
            if (day > 0) sb.append("${day}天")
            if (hour > 0) sb.append("${hour}小时")
            if (min > 0) sb.append("${min}分钟")
            sb.toString()
        } else {
            ""
        }
    }

    /**
     * 助力邀请中，点击邀请进入邀请页面
     */
    private fun dealActiveInvite(itemView: View, addCart: TextView, supportObserver: BaseObserver<AddCartState>?, itemObserver: BaseObserver<Int>?) {
        // On a sold-out row the first click does not invite. It relabels the button and rebinds it
        // through dealActiveStarted, so a second click follows that method's sold-out handling and
        // only toasts.
        if (mIsSellOut) {//售罄
            addCart.setOnClickListener {
                addCart.text = "重新发起"
                dealActiveStarted(itemView, addCart, supportObserver, itemObserver)
            }
            dealItemClick(itemView, itemObserver)
        } else {
            // Invites by posting the share event with the existing boost number, which may be
            // null, then reports an AddCartState built with true.
            addCart.setOnClickListener {
                val promotionBoostNo = mData.promotionBoostInfo?.promotionBoost?.promotionBoostNo
                shareCommodity(promotionBoostNo)
                supportObserver?.onNext(createAddCartState(true))
            }
            dealItemClick(itemView, itemObserver)
        }

    }

    /**
     * 助力成功，可以加入购物车
     */
    private fun dealActiveSuccess(itemView: View, picView: ImageView?, addCart: TextView, supportObserver: BaseObserver<AddCartState>?, itemObserver: BaseObserver<Int>?) {
        // When sold out, only the button is disabled; the row still opens the support detail page
        // through dealItemClick below.
        if (mIsSellOut) {//售罄
            setInventoryShortageState(mContext, addCartView = addCart)
            addCart.isEnabled = false
        } else {
            // CommodityDealProxy installs the add-to-cart click on the button. Whenever its
            // observer gets a result, supportObserver receives an AddCartState built with true,
            // whatever Boolean came back.
            CommodityDealProxy.getDefault().addDefaultAddCartClick(addCart, picView, mData, null, true, object : BaseObserver<Boolean>() {
                override fun onNext(t: Boolean) {
                    super.onNext(t)
                    supportObserver?.onNext(createAddCartState(true))
                }
            })
        }
        dealItemClick(itemView, itemObserver)
    }

    /**
     * 助力失败，重新发起
     */
    private fun dealActiveFail(itemView: View, addCart: TextView, supportObserver: BaseObserver<AddCartState>?, itemObserver: BaseObserver<Int>?) {
        dealActiveInvite(itemView, addCart, supportObserver, itemObserver)
    }

    /**
     * 设置添加购物车 库存不足样式
     */
    private fun setInventoryShortageState(context: Context, addCartView: TextView) {
        addCartView.setBackgroundResource(R.drawable.bg_support_active_disable)
        addCartView.setTextColor(context.resources.getColor(R.color.white))
    }

    /**
     * The same question, for Java callers that answer the confirm with a plain callback.
     */
    fun showSupportSingleTitleDialog(context: Context, style: Int, titleStr: String, onConfirm: Runnable) {
        // onConfirm runs for any value the confirm callback delivers, unlike the callers in this
        // class that check for "1".
        showSupportSingleTitleDialog(context, style, titleStr, object : BaseObserver<String>() {
            override fun onNext(t: String) {
                super.onNext(t)
                onConfirm.run()
            }
        })
    }

    /**
     * The same question, for Java callers that answer the confirm with a click listener (called
     * without a view).
     */
    fun showSupportSingleTitleDialog(context: Context, style: Int, titleStr: String, onConfirm: View.OnClickListener) {
        showSupportSingleTitleDialog(context, style, titleStr, object : BaseObserver<String>() {
            override fun onNext(t: String) {
                super.onNext(t)
                onConfirm.onClick(null)
            }
        })
    }

    /**
     * Dismisses any dialog this proxy still holds before building a new one, so a proxy shows at
     * most one such dialog at a time. Both callbacks log a tracking event keyed by the value the
     * dialog passes back, "1" or "2", and log nothing for other values. Only the confirm callback
     * forwards the value to observer.
     */
    fun showSupportSingleTitleDialog(context: Context, style: Int, titleStr: String, observer: BaseObserver<String>) {
        if (mSupportSingleTitleDialog != null) {
            mSupportSingleTitleDialog?.dismiss()
            mSupportSingleTitleDialog = null
        }
        mSupportSingleTitleDialog = DialogUtils.getInstance().getSupportSingleTitleDialog(context, style, titleStr, object : BaseObserver<String>() {
            override fun onNext(t: String) {
                super.onNext(t)
                if (1.toString() == t) {
                    BPSDK.getInstance().track(mContext, "assist-start_time-pop-cancle_click")//助力时间弹框取消
                } else if (2.toString() == t) {
                    BPSDK.getInstance().track(mContext, "assist-invit_stock-pop-cancle_click")//缺货弹框取消
                }
            }
        }, object : BaseObserver<String>() {
            override fun onNext(t: String) {
                super.onNext(t)
                if (1.toString() == t) {
                    BPSDK.getInstance().track(mContext, "assist-start_time-pop-confirm_click")//助力时间弹框确认
                } else if (2.toString() == t) {
                    BPSDK.getInstance().track(mContext, "assist-invite_stock-pop-confirm_click")//缺货弹框确认
                }
                observer.onNext(t)
            }
        })
        mSupportSingleTitleDialog?.show()
    }

    /**
     * Called only from dealCountDownTime after promotionBoost was found non-null. Statuses other
     * than 1 and 2 keep the previous title. The countdown runs from the real current time,
     * formatted by DateUtils, to the boost's limitTime, and its listener does nothing.
     */
    private fun showCountDownTime(countTitle: TextView, countDownView: CountDownTimeView) {
        val promotionBoost = mData.promotionBoostInfo.promotionBoost
        if (promotionBoost.status == 1) {
            countTitle.text = "距结束："
        } else if (promotionBoost.status == 2) {
            countTitle.text = "剩余下单时间："
        }
        countDownView.setDayColor(mContext.resources.getColor(R.color.tv_color_black))
        countDownView.setIsShowMilliseconds(mContext.resources.getColor(R.color.color_fe413e))
        countDownView.isNeedFixWidth(true,Decoration.getDistance(R.dimen.dp_20),Decoration.getDistance(R.dimen.dp_20))
        val limitTime = mData.promotionBoostInfo.promotionBoost.limitTime
        val currentTime = TimeCenter.getRealCurrentTime()
        countDownView.setCountDownTimeShowMillis(limitTime, DateUtils.formatLong2String(currentTime), CountDownTimeView.OnCountDownTimeListener { })
    }

    /**
     * item 条目点击监听
     */
    private fun dealItemClick(itemView: View, itemObserver: BaseObserver<Int>?) {
        // Flags and data are read when the row is tapped, so later calls on the proxy change what
        // the tap does.
        itemView.setOnClickListener {
            // Start-boost rows past their activity end time only toast. My-boost rows open the
            // detail page even after the boost's limitTime has passed.
            if (isSupportOver() && !mIsSupportFromMe) {//如果活动结束了，可以继续查看我的助力的活动详情，点击其他的，不做处理
                ToastCenter.init().showCenter("该活动结束啦，请刷新重试~")
            } else {
                if (mIsSupportFromMe) {
                    val promotionBoost = mData.promotionBoostInfo.promotionBoost
                    val promotionBoostNo = promotionBoost.promotionBoostNo
                    SupportDetailActivity.start(mContext, mData.commodityId, promotionBoostNo)
                } else {
                    // Start-boost rows open the detail page without a boost number.
                    SupportDetailActivity.start(mContext, mData.commodityId, null)
                }
                itemObserver?.let {
                    val state = mData.promotionBoostInfo?.promotionBoost?.status ?: 1//不是我的助力的，状态为邀请
                    itemObserver.onNext(state)
                }
            }

        }
    }

    /**
     * 展示售罄图片
     * @return isSellOut 是否售罄
     */
    fun dealSellOut(sellOut: ImageView?, resId: Int?): Boolean {
        // Sold out means not available and a buyError that contains the sold-out wording. An
        // unavailable item with any other error is not treated as sold out.
        if (!mData.isAvailable && !StringUtils.isEmpty(mData.buyError) && mData.buyError.contains("售罄")) {
            sellOut?.visibility = View.VISIBLE
            mIsSellOut = true
        } else {
            sellOut?.visibility = View.GONE
            mIsSellOut = false
        }
        return mIsSellOut
    }


    /**
     * 创建助力
     */
    private fun postBoostInit(promotionBoostNo: String) {
        // Sends promotionId 0 when no type-12 promotion exists. On success the returned boost
        // number is shared through event 13 and event 14 is posted; failures get only
        // BaseObserver's own handling.
        mSupportActiveRequest.postBoostInit(mPromotionInfo?.promotionId
                ?: 0, mData.commodityId, promotionBoostNo, object : BaseObserver<CategoryCommoditiesResult.ListBean.PromotionBoostInfo.PromotionBoost>() {
            override fun onNext(mode: CategoryCommoditiesResult.ListBean.PromotionBoostInfo.PromotionBoost) {
                super.onNext(mode)
                shareCommodity(mode.promotionBoostNo)
                AppEventBus.getInstance().post(14)
            }
        })
    }

    private fun shareCommodity(promotionBoostNo: String?) {
        // Event 13 carries the row data, the boost number and 1 as spread arguments, so listeners
        // must read them in that order.
        AppEventBus.getInstance().post(13, *listOf(mData, promotionBoostNo, 1).toTypedArray())
    }

    /**
     * 设置倒计时
     */
    fun dealCountDownTime(group: View, countTitle: TextView, countCountDownTimeView: CountDownTimeView): SupportActiveCommodityProxy {
        // Cancelling first stops a timer started by an earlier call on the same view from running
        // on while the group is hidden.
        countCountDownTimeView.cancleTime()//先清理掉定时器，
        if (!mIsSupportFromMe) {//不是来自我的助力，就隐藏活动倒计时
            group.visibility = View.GONE
        } else {
            // If promotionBoost is null, the group keeps whatever visibility it already had.
            mData.promotionBoostInfo?.promotionBoost?.let {
                if (it.status != 1 && it.status != 2) {//只有邀请中、助力成功才显示倒计时
                    group.visibility = View.GONE
                } else {
                    // For these my-boost rows, isSupportOver compares the boost's limitTime with
                    // the current time.
                    if (!isSupportOver()) {//到期，就不要展示倒计时了。
                        group.visibility = View.VISIBLE
                        showCountDownTime(countTitle, countCountDownTimeView)
                    } else {
                        group.visibility = View.GONE//助力结束了，隐藏倒计时
                    }
                }
            }
        }
        return this
    }

    /**
     * 是否显示售罄图标
     */
    fun dealSaleOut(sellOut: ImageView): SupportActiveCommodityProxy {
        // The returned flag is discarded; only the icon visibility and mIsSellOut change.
        dealSellOut(sellOut, 0)
        return this
    }

    /**
     * 设置商品标题
     */
    fun dealSupportTitle(titleView: TextView, tagView: TextView): SupportActiveCommodityProxy {
        titleView.text = mData.commodityName
        if (tagView.width > 0 && tagView.height > 0) {//宽高为0说明标签还未布局，需等布局后再处理
            dealPictureAndContent(mData.commodityName, PromotionTagSpan(BmpCenter.getBmp(tagView), Decoration.getDistance(R.dimen.dp_5)), titleView)
        } else {
            // post queues the work on the view's message queue, so it runs after the pending
            // layout has had a chance to size the tag.
            tagView.post {
                dealPictureAndContent(mData.commodityName, PromotionTagSpan(BmpCenter.getBmp(tagView), Decoration.getDistance(R.dimen.dp_5)), titleView)
            }
        }
        return this
    }

    internal fun dealPictureAndContent(name: String, promotionTagSpan: PromotionTagSpan, titleView: TextView) {
        val string = SpannableString(name)
        // The span covers only the first character (range 0 to 1) and draws the tag in its place,
        // so the name needs at least one character.
        string.setSpan(promotionTagSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        titleView.text = string
    }

    /**
     * 加载商品图片
     */
    fun dealCommodityPic(commodityPic: ImageView?, url: String?, requestOptions: RequestOptions?, placeHolderDrawable: Drawable?, picW: Int, picH: Int): SupportActiveCommodityProxy {
        Decoration.dealPic(mContext, url, commodityPic, picW, picH, requestOptions, placeHolderDrawable)
        return this
    }

    /**
     * 加载商品标签，助力活动只有一种标签----限邀新人
     */
    fun dealCommodityTag(tagFlow: TAGFlowLayout): SupportActiveCommodityProxy {
        // Cleared and hidden first so a tag from an earlier call never lingers. Only start-boost
        // rows outside the detail page get a tag, and only when boostUserType is 1.
        tagFlow.removeAllViews()
        tagFlow.visibility = View.GONE
        if (!mIsSupportFromDetail && !mIsSupportFromMe) {
            tagFlow.setSingleLine(true)
            if(mPromotionInfo?.boostInfo?.boostUserType == 1){
                createTagItemView(tagFlow, "限邀新人")
                tagFlow.visibility = View.VISIBLE
            }
        }
        return this
    }

    private fun createTagItemView(commodityTag: TAGFlowLayout, labelStr: String) {
        val labelView = TextView(mContext)
        val distance = Decoration.getDistance(R.dimen.dp_2)
        labelView.maxLines = 1
        labelView.ellipsize = TextUtils.TruncateAt.END
        labelView.maxEms = 4 //最大显示四个字
        labelView.setPadding(distance, distance, distance, distance)//上下左右各设置 dp_2 的padding
        labelView.text = labelStr
        labelView.textSize = 10f
        labelView.setBackgroundResource(R.drawable.border_ff5400_3dp)
        labelView.setTextColor(mContext.resources.getColor(R.color.color_orange))
        // Wrap-content size with no margins set.
        val lp = ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT)
        commodityTag.addView(labelView, lp)
    }

    /**
     * 加载 销售说明
     */
    fun dealSalePoint(salePointView: TextView?): SupportActiveCommodityProxy {
        salePointView?.let {
            salePointView.text = mData.salePoint
        }
        return this
    }

    /**
     * 处理 助力状态、已下单限购
     */
    fun dealSupportActiveStateAndLimitNum(stateView: TextView?, limitView: TextView?): SupportActiveCommodityProxy {
        // Detail-page rows leave the state view exactly as it was.
        if (!mIsSupportFromDetail) {
            stateView?.let {
                stateView.visibility = View.VISIBLE
                if (mIsSupportFromMe) {
                    mData.promotionBoostInfo?.promotionBoost?.let {
                        when (it.status) {
                            1 -> {//邀请中
                                stateView.text = it.boostDescription
                            }
                            2 -> {//助力完成
                                stateView.text = "助力成功，请在规定时间内下单"
                            }
                            else -> {//助力失败
                                // failReason 2 gets the missed-order wording; any other reason and
                                // any status other than 1 or 2 get the generic failure text.
                                stateView.text = if (it.failReason == 2) "未在规定时间下单" else "助力失败"
                            }
                        }
                    }
                } else {
                    mPromotionInfo?.let {
                        stateView.text = it.label
                    }
                }
            }
        }

        limitView?.let {
            val stock = mData.stock
            //---当前商品库存小于等于5时展示库存
            if (stock <= 5 && !mIsSupportFromMe) {
                if (TextUtils.isEmpty(stateView?.text)) {
                    stateView?.visibility = View.GONE
                }
                limitView.text = "仅剩${stock}件"
            } else {
                limitView.text = ""
            }
        }

        return this
    }

    /**
     * Replaced by each settingPrice call.
     */
    private var priceConfig = PriceConfig()

    /**
     * 设置显示配置参数
     *
     * @param priceSize                   价钱显示大小配置
     * @param originalPriceUnderlineTextSize 原价分割线大小
     */
    fun settingPrice(commodityPrice: PriceTagsView?, originalPriceUnderlineTextSize: Float, originalPriceTextSize: Float, vararg priceSize: Int): SupportActiveCommodityProxy {
        // Builds a fresh PriceConfig from the arguments and delegates, so both overloads end with
        // the same stored config.
        priceConfig = PriceConfig().apply {
            this.priceSize = priceSize
            this.originalPriceUnderlineTextSize = originalPriceUnderlineTextSize
            this.originalPriceTextSize = originalPriceTextSize
        }
        settingPrice(commodityPrice, priceConfig)
        return this
    }

    fun settingPrice(commodityPrice: PriceTagsView?, priceConfig: PriceConfig): SupportActiveCommodityProxy {
        this.priceConfig = priceConfig
        priceConfig.run {
            // Nothing is applied when commodityPrice is null, but the config is still stored.
            priceSize.takeIf { commodityPrice != null && this != null }?.let {
                commodityPrice?.setPriceSize(*it)
            }
        }
        return this
    }



    /**
     * 商品价格配置
     */
    fun dealPriceTag(priceTag: PriceTagsView): SupportActiveCommodityProxy {
        // Rebinds the CommodityDealProxy from getDefault to this row's context and data before
        // dealPrice runs.
        CommodityDealProxy.getDefault().with(mContext).loadData(mData).dealPrice(priceTag,false, 1)
        return this
    }

    /**
     * The argument fills isSupportFromMe. promotionBoostStatus comes from the type-12 promotion's
     * status and defaults to 1 when there is none.
     */
    fun createAddCartState(isSupportFromMe:Boolean):AddCartState {
        val state = mData.promotionBoostInfo?.promotionBoost?.status
        val addCartState = AddCartState()
        addCartState.isSupportFromMe = isSupportFromMe
        addCartState.promotionBoostStatus = mPromotionInfo?.status ?: 1
        return addCartState
    }
}
