/*
 * Binds one day cell of a sign-in calendar grid, showing either the day number or an award icon, a
 * sub-line with an award label or a completed mark, and a highlighted background for today. The
 * award kind is chosen by searching the raw awardRule JSON text for a key name before parsing it
 * with Convert.fromJson. The typeface is loaded once and cached in a field for all later cells.
 */
package app.zalletix.zpage.integral.signin

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import app.zalletix.R
import app.zalletix.common.ext.findColor
import app.zalletix.common.ext.findDrawable
import app.zalletix.common.utils.Convert
import app.zalletix.entity.resulte.IntegralCalendarCouponAwardRuleEntity
import app.zalletix.entity.resulte.IntegralCalendarEntity
import app.zalletix.entity.resulte.IntegralCalendarIntegralAwardRuleEntity
import app.zalletix.entity.resulte.IntegralSignInCalendarBean
import app.zalletix.zpage.integral.adapter.SignItemAdapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class IntegralSignInCalendarAdapter :
    BaseQuickAdapter<IntegralSignInCalendarBean, BaseViewHolder>(R.layout.item_grid_sign_in_calendar) {

    /**
     * Filled on the first bind, so the font is looked up once per adapter rather than once per
     * cell.
     */
    private var typeface: Typeface? = null
    var entity: IntegralCalendarEntity? = null

    override fun convert(helper: BaseViewHolder?, item: IntegralSignInCalendarBean?) {
        if (helper == null || item == null) {
            return
        }
        val textView = helper.getView<TextView>(R.id.tvDay)
        val monthTextView = helper.getView<TextView>(R.id.tvLunarDay)
        val activeIcon: ImageView = helper.getView(R.id.activeIcon)
        val subIcon: ImageView = helper.getView(R.id.subIcon)

        // Starts from the check-in flag, or false when there is no calendar day; either award
        // branch below clears it, so the award label fills the sub-line instead of the completed
        // mark.
        var isIconVisiable = item.calendarDay?.isCheckIn ?: false && item.isCurrentMonth

        var monthTxt = ""

        if (typeface == null) {
            typeface = SignItemAdapter.getIntegralTypeFace(helper.itemView.context)
        }


        textView.typeface = typeface
        monthTextView.typeface = typeface

        // Replaces the day number with the given award icon
        val setActiveIcon: (Int) -> Unit = { resId ->
            textView.text = ""
            activeIcon.visibility = View.VISIBLE
            activeIcon.setImageDrawable(ContextCompat.getDrawable(helper.itemView.context, resId))
        }

        // Days without an award rule and days outside the current month show only their number.
        if (item.calendarDay?.awardRule.isNullOrEmpty() || !item.isCurrentMonth) {
            activeIcon.visibility = View.GONE
            textView.text = item.day

        } else {
            // Both checks run on the raw text, so a rule that contains both keys goes through both
            // branches, and the integral branch runs second and overwrites the icon and label.
            if (item.calendarDay!!.awardRule!!.contains("couponNo")) {
                val couponEntity = Convert.fromJson(
                    item.calendarDay!!.awardRule!!,
                    IntegralCalendarCouponAwardRuleEntity::class.java
                )
                // Today keeps its number visible instead of the icon; today is marked by the
                // background set further down.
                if (item.isToday) {
                    textView.text = item.day
                } else {
                    setActiveIcon(R.drawable.icon_coupon_24_red)
                }
                isIconVisiable = false
                monthTxt = "优惠券"
            }
            if (item.calendarDay!!.awardRule!!.contains("integralNum")) {
                val integralEntity = Convert.fromJson(
                    item.calendarDay!!.awardRule!!,
                    IntegralCalendarIntegralAwardRuleEntity::class.java
                )
                // With an empty integralNum the icon and label are left as they were, yet the
                // completed mark is still suppressed below.
                if (!integralEntity.integralNum.isNullOrEmpty()) {
                    if (item.isToday) {
                        textView.text = item.day
                    } else {
                        setActiveIcon(R.drawable.icon_integral_24)
                    }
                    monthTxt = "${integralEntity.integralNum ?: "0"}积分"
                }
                isIconVisiable = false
            }
        }

        // Only one of the completed icon or the label text is shown; the other is cleared so a
        // recycled holder keeps no old content.
        if (isIconVisiable) {
            subIcon.visibility = View.VISIBLE
            monthTextView.text = ""
            subIcon.setImageDrawable(ContextCompat.getDrawable(helper.itemView.context, R.drawable.center_icon_yiwancheng))
        } else {
            subIcon.visibility = View.GONE
            monthTextView.text = monthTxt
        }

        val llContent: ConstraintLayout = helper.getView(R.id.llContentView)

        // Days outside the current month get a different number color from days in the current
        // month.
        if (item.isCurrentMonth) {
            helper.setTextColor(R.id.tvDay, helper.itemView.context.findColor(R.color.black_333333))
        } else {
            helper.setTextColor(R.id.tvDay, helper.itemView.context.findColor(R.color.tv_color_b2))
        }

        // Other cells are reset to transparent because a recycled holder may still carry today's
        // background.
        if (item.isToday) {
            llContent.background =
                helper.itemView.context.findDrawable(R.drawable.bg_signin_calendar_today)
        } else {
            llContent.setBackgroundColor(helper.itemView.context.findColor(R.color.transparent))
        }
    }

    private fun getDrawable(context: Context, res: Int, isMin: Boolean = false): Drawable? {
        val drawable = ContextCompat.getDrawable(context, res)
        drawable?.setBounds(
            0,
            0,
            if (isMin) {
                if (drawable.minimumWidth > 36) {
                    36
                } else {
                    drawable.minimumWidth
                }
            } else drawable.minimumWidth,
            if (isMin) {
                if (drawable.minimumWidth > 36) {
                    36
                } else {
                    drawable.minimumHeight
                }
            } else drawable.minimumHeight
        )
        return drawable
    }
}
