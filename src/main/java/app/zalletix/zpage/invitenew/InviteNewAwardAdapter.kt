/*
 * Builds the invite reward list and the text for each reward. The adapter holds a mixed list: each
 * tier object gets a card whose rows are rebuilt from its coupons, each lone coupon gets one row,
 * and any other item is drawn as an arrow. The top-level functions turn a coupon into a threshold
 * title and an amount. centsToYuan converts cent strings to yuan, dealRuleOfRequiredMoney words
 * the threshold, and dealRuleOfDisCountMoney builds a sized span for either a discount or a cash
 * amount.
 */
package app.zalletix.zpage.invitenew

import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.zalletix.R
import app.zalletix.entity.resulte.AwardCoupon
import app.zalletix.entity.resulte.InviteNewActiveInfoEntity
import app.zalletix.zpage.settlement.adapter.help.BaseViewHolder
import java.math.BigDecimal

/**
 * 邀请有礼的奖励档位：每档（AwardConfigDto）一张卡片，列出该档的各项奖励；档位之间放一个箭头
 * （数据里的字符串项）；只有一项奖励时只显示这一项（AwardCoupon）。
 */
class InviteNewAwardAdapter : RecyclerView.Adapter<InviteNewAwardAdapter.InviteNewAwardViewHolder>() {

    companion object {
        private const val TYPE_STEP = 0
        private const val TYPE_ARROW = 1
        private const val TYPE_SINGLE = 2
    }

    /**
     * Holds tiers, coupons and arrow markers side by side, so the item's runtime type decides its
     * view type.
     */
    private var list: List<Any> = listOf()

    class InviteNewAwardViewHolder(view: View) : BaseViewHolder(view)

    fun setNewData(list: List<Any>) {
        this.list = list
        notifyDataSetChanged()
    }

    /**
     * Anything that is neither a tier nor a coupon falls through to the arrow, whatever its class.
     */
    override fun getItemViewType(position: Int): Int = when (list[position]) {
        is InviteNewActiveInfoEntity.AwardConfigDto -> TYPE_STEP
        is AwardCoupon -> TYPE_SINGLE
        else -> TYPE_ARROW
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InviteNewAwardViewHolder {
        val layout = when (viewType) {
            TYPE_STEP -> R.layout.item_invite_new_award_step
            TYPE_SINGLE -> R.layout.item_invite_new_get_coupon
            else -> R.layout.item_invite_new_award_arrow
        }
        return InviteNewAwardViewHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false))
    }

    override fun onBindViewHolder(holder: InviteNewAwardViewHolder, position: Int) {
        when (val item = list[position]) {
            is InviteNewActiveInfoEntity.AwardConfigDto -> {
                // 第几档：档位之间隔着箭头，所以档位序号是位置的一半
                holder.setText(R.id.stepTitle, "邀请第${position / 2 + 1}位好友")
                // The rows are cleared first because a recycled holder still holds the previous
                // tier's rows. For example, a holder moving from a three-coupon tier to a
                // two-coupon tier would otherwise show five rows.
                val content: LinearLayout = holder.getView(R.id.stepContent)
                content.removeAllViews()
                // One inflated row per coupon, in list order, using the same title and amount text
                // as a lone coupon.
                item.awardCouponList.forEach { coupon ->
                    val row = LayoutInflater.from(content.context).inflate(R.layout.item_invite_new_get_coupon2, content, false)
                    row.findViewById<TextView>(R.id.title).text = awardTitle(coupon)
                    row.findViewById<TextView>(R.id.money).text = awardMoney(coupon)
                    content.addView(row)
                }
            }
            is AwardCoupon -> {
                holder.setText(R.id.title, awardTitle(item))
                holder.setText(R.id.money, awardMoney(item))
            }
        }
    }

    override fun getItemCount(): Int = list.size
}

/**现金奖励的金额在 objectName，优惠券在 discountMoney / discount*/
private fun awardMoney(coupon: AwardCoupon): CharSequence = if (coupon.localCouponType == 1) {
    // A balance reward keeps its amount in cents in objectName and goes through the cash branch
    // (type 1), so "500" shows as "¥5".
    dealRuleOfDisCountMoney(coupon.objectName, 1, null, true)
} else {
    // Coupons use their own type, so type 3 shows discount as "X折" and any other type shows
    // discountMoney as yuan.
    dealRuleOfDisCountMoney(coupon.discountMoney, coupon.type, coupon.discount, true)
}

/**
 * A balance reward has no threshold, so it shows a fixed label. A coupon's requireMoney is in
 * cents and is converted before wording, so "2000" becomes "满20元可用".
 */
private fun awardTitle(coupon: AwardCoupon): String = if (coupon.localCouponType == 1) {
    "余额"
} else {
    dealRuleOfRequiredMoney(centsToYuan(coupon.requireMoney))
}

/**分转元："1550" 得 "15.5"，空或非数字为 "0"*/
internal fun centsToYuan(cents: String?): String {
    // Null, empty or non-numeric input becomes zero instead of throwing.
    val value = cents?.toBigDecimalOrNull() ?: BigDecimal.ZERO
    // Dividing by 100 always ends in a finite decimal, so divide needs no rounding mode. For
    // example, "1550" gives 15.50, and stripTrailingZeros makes it "15.5".
    return value.divide(BigDecimal("100")).stripTrailingZeros().toPlainString()
}

/**
 * 门槛文案：money 为元，0 为“无门槛”，否则“满X元可用”
 */
internal fun dealRuleOfRequiredMoney(money: String?): String {
    // Null or unparsable input is treated as zero and so reads as no threshold.
    val value = money?.toBigDecimalOrNull() ?: BigDecimal.ZERO
    // compareTo ignores scale, so "0.00" also counts as zero. For example, "20.0" prints as
    // "满20元可用".
    return if (value.compareTo(BigDecimal.ZERO) == 0) "无门槛" else "满${value.stripTrailingZeros().toPlainString()}元可用"
}

/**
 * 奖励面额文案：折扣券（type 3）为“X折”，其余为“¥X”（discountMoney 为分）。
 * smallUnit 为 true 时“¥”和“折”字号缩小（12sp），数字 20sp。
 */
internal fun dealRuleOfDisCountMoney(discountMoney: String?, type: Int, discount: String?, smallUnit: Boolean): CharSequence {
    val isDiscount = type == 3
    // The discount value is shown as given, only trimmed: "8.50" becomes "8.5". A missing discount
    // shows "0折".
    val number = if (isDiscount) {
        (discount?.toBigDecimalOrNull() ?: BigDecimal.ZERO).stripTrailingZeros().toPlainString()
    } else {
        centsToYuan(discountMoney)
    }
    val text = if (isDiscount) "${number}折" else "¥$number"
    val span = SpannableString(text)
    if (smallUnit) {
        // The number follows "¥" in cash text and starts the discount text. For example, "¥15.5"
        // has the number at 1 to 5, and "8.5折" has it at 0 to 3.
        val numberStart = if (isDiscount) 0 else 1
        val numberEnd = numberStart + number.length
        if (isDiscount) {
            // Shrinks only the trailing "折", from the number's end to the end of the text.
            span.setSpan(AbsoluteSizeSpan(12, true), numberEnd, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        } else {
            // Shrinks only the leading "¥".
            span.setSpan(AbsoluteSizeSpan(12, true), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        // The number span is set last and never overlaps the unit span.
        span.setSpan(AbsoluteSizeSpan(20, true), numberStart, numberEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    return span
}
