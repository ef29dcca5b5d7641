/*
 * Binds a list of Coupon entries to coupon cards in a RecyclerView. Each card shows the discount
 * amount, its spending rule, a label for where the coupon applies and an optional offline tag.
 * setData replaces the whole list and triggers a full rebind, and getItemCount reads from that
 * same list.
 */
package app.zalletix.zpage.coupon.buy

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import app.zalletix.R
import app.zalletix.center.CouponUtil
import app.zalletix.common.utils.DisplayUtils
import app.zalletix.entity.resulte.Coupon
import app.zalletix.zpage.decoration.Decoration
import app.zalletix.zpage.settlement.adapter.help.BaseViewHolder
import app.draleria.bussinessutils.utils.SpanUtils

class CouponPackageBuyAdapter : RecyclerView.Adapter<CouponPackageBuyAdapter.CouponPackageVH>() {
    /**
     * This is the width of one of two columns: the screen width minus 15dp on each side and a 10dp
     * gap, halved. On a 1080px screen at density 3, that is (1080 − 90 − 30) / 2 = 480px.
     */
    val itemWidth =
        (Decoration.screenWidth() - DisplayUtils.dp2px(15f) * 2 - DisplayUtils.dp2px(10f)) / 2
    private var list: List<Coupon> = listOf()
    class CouponPackageVH(view: View) : BaseViewHolder(view) {
    }

    fun setData(list: List<Coupon>) {
        this.list = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CouponPackageVH {
        return CouponPackageVH(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_coupon_package_buy, parent, false)
        )
    }

    override fun onBindViewHolder(helper: CouponPackageVH, position: Int) {
        // Each bind also resizes imgLogo to the column width and a fixed 74dp height.
        val coupon = list[position]
        (helper.getView(R.id.imgLogo) as ImageView).layoutParams =
            ConstraintLayout.LayoutParams(itemWidth, DisplayUtils.dp2px(74f))
        // Every ".00" is removed, so "10.00" shows as "10" while "10.50" stays unchanged.
        SpanUtils.with(helper.getView(app.zalletix.draleria.R.id.couponMoney) as TextView).append("¥")
            .setFontSize(16, true)
            .append(
                coupon.discountMoney.replace(".00", "")
            )
            .setBold()
            .create()
        helper.setText(
            R.id.couponType,
            CouponUtil.dealRuleOfDiscount(coupon.requiredMoney, coupon.discountMoney, false)
        )
        // commodityScopeType codes "0" to "5" map to scope labels; any other value leaves the
        // scope text empty.
        val useScope: String = when (coupon.commodityScopeType) {
            "0" -> {
                "全部商品可用"
            }
            "1" -> {
                "指定品牌可用"
            }
            "2" -> {
                "指定分类可用"
            }
            "3" -> {
                "指定商品可用"
            }
            "4" -> {
                "指定商品不可用"
            }
            "5" -> {
                "单商品可用"
            }
            else -> {
                ""
            }
        }
        helper.setText(R.id.couponUseScope, useScope)
        // Only couponUseType "2" shows the offline tag. Every other value removes it from the
        // layout, which keeps a recycled row from showing a tag left over from an earlier coupon.
        if (coupon.couponUseType == "2") {
            helper.setVisible(R.id.offLineCouponTag, true)
        } else {
            helper.setGone(R.id.offLineCouponTag, true)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
