/*
 * Turns coupon data into labels, tag backgrounds, rule text, validity hints and navigation targets
 * for coupon screens. All members are stateless static helpers on one object. couponJump picks a
 * destination screen; for a usable-goods list it builds the title through
 * getCouponCommodityPageTitle, which uses getJumpTitle for type 3. dealValidDateTip first hides
 * the given TextView, then shows a start or expiry date based on receipt state, absolute or
 * relative start, and the current time from TimeCenter.
 */
package app.zalletix.center

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.util.Log
import android.view.View
import android.widget.TextView
import app.zalletix.R
import app.zalletix.common.ext.findDrawable
import app.zalletix.common.utils.BusinessUtils
import app.zalletix.entity.resulte.CouponNewVo
import app.zalletix.zpage.coupon.CouponOffLineUseActivity
import app.zalletix.zpage.decoration.help.TimerHelper
import app.zalletix.zpage.prodetails.ProDetailsActivity
import app.draleria.bussinessutils.utils.ListUtils
import java.math.BigDecimal

object CouponUtil {

    @JvmStatic
    fun getTagBgStyleBySendTypeId(context: Context, type: Int, sendTypeId: Int): Drawable? =
        if (type == 4)
            context.findDrawable(R.drawable.bg_freight_coupon_1)
        else
            when (sendTypeId) {
                8 -> {
                    context.findDrawable(R.drawable.bg_pre_tag)
                }
                9 -> {
                    context.findDrawable(R.drawable.bg_coupon_luck_tag)
                }
                else -> null
            }

    @JvmStatic
    fun getTagGrayBgStyleBySendTypeId(context: Context, type: Int, sendTypeId: Int): Drawable? = if (type == 4) context.findDrawable(R.drawable.bg_tag_coupon_gray)
    else when (sendTypeId) {
        8 -> {
            context.findDrawable(R.drawable.bg_tag_coupon_gray)
        }
        9 -> {
            context.findDrawable(R.drawable.bg_tag_coupon_gray)
        }
        else -> null
    }

    @JvmStatic
    fun getTagContentBySendTypeId(type: Int, sendTypeId: Int): String = if (type == 4) "运费券"
    else when (sendTypeId) {
        8 -> "导购派券"
        9 ->  "拼手气红包"
        else -> ""
    }

    /**
     * 优惠券跳转：线下券、运费券、单品券或可用商品列表
     */
    @JvmStatic
    fun couponJump(context: Context, couponBean: CouponNewVo) {
        // couponUseType "2" is checked first, so an offline coupon opens the offline-use page even
        // when its type is 4.
        if (couponBean.couponUseType != null && couponBean.couponUseType == "2") {
            with(CouponOffLineUseActivity) { context.startUseOffLineCouponPager(couponBean) }
            return
        }
        if (couponBean.type == 4) {
            UIHelper.startShop(context)
            return
        }
        // For scope type 5, the first commodity of couponUseCommodityDtos is opened, falling back
        // to couponUseCommodityDtoList. If both are empty, nothing is started.
        if (couponBean.commodityScopeType == 5) {
            if (couponBean.couponUseCommodityDtos != null && couponBean.couponUseCommodityDtos.size > 0) {
                ProDetailsActivity.startWithCommodityId(context, couponBean.couponUseCommodityDtos[0].commodityId)
            } else if (!ListUtils.isEmpty(couponBean.couponUseCommodityDtoList)) {
                ProDetailsActivity.startWithCommodityId(context, couponBean.couponUseCommodityDtoList[0].commodityId)
            }
        } else {
            // Every other scope opens the usable-goods list, titled from the coupon's amounts and
            // passing its use type and start time.
            val couponCommodityPageTitle = getCouponCommodityPageTitle(couponBean.type, couponBean.requiredMoney,
                    couponBean.discountMoney, couponBean.discount)
            UIHelper.startCouponCanUse(context, couponBean.couponNo, couponCommodityPageTitle,
                    couponBean.couponUseType, couponBean.useStartTime)
        }
    }

    /**
     * 满减券规则文案：无门槛、满X减Y、满X可用
     */
    @JvmStatic
    @JvmOverloads
    fun dealRuleOfDiscount(
            requiredMoney: String,
            discountMoney: String?, addSuffixYuan: Boolean = true
    ): String {
        var addS = if (addSuffixYuan) "元" else ""
        // A zero threshold is only recognised in these three literal forms; "0.000" reaches
        // BigDecimal and gives "满0元…". Non-numeric amounts make BigDecimal throw. Example:
        // "100.00" and "20.0" give "满100元减20元".
        return if (requiredMoney == "0"
                || requiredMoney == "0.0"
                || requiredMoney == "0.00") "无门槛"
        else if (discountMoney != null
                && discountMoney != "0"
                && discountMoney != "0.0"
                && discountMoney != "0.00") {
            "满${BigDecimal(requiredMoney).stripTrailingZeros().toPlainString()}${addS}减${BigDecimal(discountMoney).stripTrailingZeros().toPlainString()}${addS}"
        } else {
            "满${BigDecimal(requiredMoney).stripTrailingZeros().toPlainString()}${addS}可用"
        }
    }

    /**
     * 处理折扣券文字添加尺寸
     */
    @JvmStatic
    @JvmOverloads
    fun dealMoneyOfDiscount(discount: String, vararg frontSize: Int): SpannableString {
        var endWithZeroStr = Utils.dealEndWithZero(discount)
        // The 折 suffix is appended only when missing, so indexOf("折") below always finds a
        // position.
        if (!endWithZeroStr.endsWith("折")) {
            endWithZeroStr += "折"
        }
        val spannableString = SpannableString(endWithZeroStr)
        // With no sizes given, the text comes back without spans.
        if (frontSize.isNotEmpty()) {
            // The first size covers the number before 折. The second size, or the first again if
            // only one is given, covers 折 and anything after it. Sizes are in dip because of the
            // true flag.
            spannableString.setSpan(AbsoluteSizeSpan(frontSize[0], true), 0, endWithZeroStr.indexOf("折"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            if (frontSize.size > 1)
                spannableString.setSpan(AbsoluteSizeSpan(frontSize[1], true), endWithZeroStr.indexOf("折"), endWithZeroStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            else
                spannableString.setSpan(AbsoluteSizeSpan(frontSize[0], true), endWithZeroStr.indexOf("折"), endWithZeroStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spannableString
    }

    @JvmStatic
    fun getJumpTitle(requiredMoney: String, discount: String): String {
        var endWithZeroStr = Utils.dealEndWithZero(discount)
        // Checks the raw discount for the 折 suffix, not the processed string.
        if (!discount.endsWith("折")) {
            endWithZeroStr += "折"
        }
        // The result is "无门槛" or "满" plus the processed threshold plus "元", followed by the
        // discount text.
        return if (requiredMoney == "0"
                || requiredMoney == "0.0"
                || requiredMoney == "0.00") "无门槛$endWithZeroStr"
        else {
            "满" + Utils.dealEndWithZero(requiredMoney) + "元" + endWithZeroStr
        }
    }

    /**
     * 跳转去可用商品的标题
     */
    @JvmStatic
    @JvmOverloads
    fun getCouponCommodityPageTitle(type: Int, requiredMoney: String, discountMoney: String? = "", discount: String? = "")
            = "满${BusinessUtils.getInstance().getPrice(requiredMoney)}减${BusinessUtils.getInstance().getPrice(discountMoney)}"
            .let {
                // The "满X减Y" string is always built first. For type 3 it is replaced by the
                // discount title, or by an empty string when discount is empty.
                if (type == 3){
                    if (TextUtils.isEmpty(discount)) {
                        ""
                    } else {
                        getJumpTitle(requiredMoney, discount ?: "")
                    }
                } else {
                    it
                }
            }

    /**
     * check优惠券能否使用：当前时间已到生效时间即可使用
     */
    @JvmStatic
    fun checkCouponCanUse(couponUseStartTime: String?): Boolean {
        if (!TextUtils.isEmpty(couponUseStartTime)) {
            // A coupon counts as usable from the exact start instant onward. A null or empty start
            // time means usable at once.
            return TimeCenter.getRealCurrentTime() >= TimerHelper.getInstance().formatTime(couponUseStartTime)
        }
        return true
    }

    /**
     * 线下优惠券的规则文案
     *
     * [type]优惠券类型
     * [requiredMoney]门槛金额
     * [discountMoney]折扣金额
     * [discount]折扣
     */
    @JvmStatic
    @JvmOverloads
    fun getOffLinCouponRule(type: Int? = 0, requiredMoney: String,discountMoney: String, discount: String?): String {
        // The threshold is compared to zero by value, so "0", "0.0" and "0.00" all give no head
        // text. This differs from dealRuleOfDiscount.
        val headText: String = if (BigDecimal(requiredMoney).compareTo(BigDecimal.ZERO) == 0) {
            ""
        } else {
                "满${BigDecimal(requiredMoney).stripTrailingZeros().toPlainString()}元可用"
        }

        // Example: type 3, discount "8.50", threshold "0" gives "8.5折券 ". Type 1, discountMoney
        // "10", threshold "50" gives "10元券 满50元可用".
        val twoText = if(type!=null && type==3){ // 折扣券 显示 *折券
            if (discount.isNullOrEmpty()){
                ""
            }else{
                "${BigDecimal(discount).stripTrailingZeros().toPlainString()}折券 "
            }
        }else{
            // A non-discount coupon with a zero threshold shows "无门槛券" and no head text.
            if (BigDecimal(requiredMoney).compareTo(BigDecimal.ZERO) == 0) {
                "无门槛券"
            } else {
                "${BigDecimal(discountMoney).stripTrailingZeros().toPlainString()}元券 "
            }
        }

        return twoText +headText
    }

    /**
     * 设置优惠券的生效结束时间规则
     *
     * @param textView 填充的时间控件
     * @param isReceived 是否领取
     * @param validityStartDay 领取后几天生效
     * @param useStartTime 生效时间
     * @param useEndTime 过期时间
     * @param notReceiveIsShow 无生效时间时是否显示
     *
     */
    @SuppressLint("SetTextI18n")
    @JvmStatic
    @JvmOverloads
    fun dealValidDateTip(textView: TextView, isReceived: Boolean, validityStartDay: String?, useStartTime: String?, useEndTime: String?
              , notReceiveIsShow: Boolean = true , isSimplifyDate_md: Boolean = false,  isSimplifyDate_md_hm: Boolean = false) {
        // Starts hidden, so any path below that sets no text leaves the view hidden.
        textView.visibility = View.GONE
        // An unreceived coupon that has an end time shows no hint at all.
        if (!isReceived && !TextUtils.isEmpty(useEndTime)) return
        val realCurrentTime = TimeCenter.getRealCurrentTime()

        @SuppressLint("SetTextI18n")
        fun showValidityTimeText() {
            if (!TextUtils.isEmpty(useEndTime)) {
                val endTime = TimerHelper.getInstance().formatTime(useEndTime)
                if (realCurrentTime < endTime) {
                    if (textView.visibility == View.GONE) {
                        textView.visibility = View.VISIBLE
                    }
                    // 显示过期日期
                    textView.text = if(isSimplifyDate_md){
                        TimerHelper.getInstance().getMd(endTime).replace("-", ".")+"过期"
                    }else if(isSimplifyDate_md_hm){
                        TimerHelper.getInstance().getMdHm(endTime).replace("-", ".")
                    }else{
                        TimerHelper.getInstance().getYmd(endTime).replace("-", ".")+"过期"
                    }
                }
            }
        }

        if (!TextUtils.isEmpty(useStartTime)) { //存在绝对生效时间
            val startTime = TimerHelper.getInstance().formatTime(useStartTime)
            // A delay of "0" shows the expiry even when the absolute start is still in the future.
            if (validityStartDay == "0") {//立即生效
                showValidityTimeText()
            } else if (realCurrentTime < startTime) {//还没有生效
                if (textView.visibility == View.GONE) {
                    textView.visibility = View.VISIBLE
                }
                // 显示生效日期
                textView.text = if(isSimplifyDate_md){
                    TimerHelper.getInstance().getMd(startTime).replace("-", ".")+"生效"
                }else if(isSimplifyDate_md_hm){
                    TimerHelper.getInstance().getMdHm(startTime).replace("-", ".")+"生效"
                }else{
                    TimerHelper.getInstance().getYmd(startTime).replace("-", ".")+"生效"
                }
                // The start time and the shown text are logged at error level.
                Log.e("生效时间---$useStartTime--》","${textView.text}")
            } else {
                showValidityTimeText()
            }
        } else {
            // With no absolute start, notReceiveIsShow false keeps the hint hidden.
            if (!notReceiveIsShow) {
                textView.visibility = View.GONE
            } else if (!TextUtils.isEmpty(validityStartDay)) {//存在相对生效时间validityStartDay
                textView.visibility = View.VISIBLE
                if (validityStartDay == "0") { //立即生效
                    showValidityTimeText()
                } else {
                    // Example: validityStartDay "3" gives "领取3天后生效".
                    textView.text = "领取${validityStartDay}天后生效"
                }
            } else {
                textView.visibility = View.GONE
            }
        }
    }

}
