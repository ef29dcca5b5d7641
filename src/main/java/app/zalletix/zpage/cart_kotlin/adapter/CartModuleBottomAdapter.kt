/*
 * Adds a single-row vlayout section to one cart group, bound from that group's ShoppingCartBean
 * and the full-minus flag given at construction. Every bind sets the row's visibility, background,
 * text and button state from scratch, so a recycled holder keeps nothing from an earlier group.
 */
package app.zalletix.zpage.cart_kotlin.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.zalletix.R
import app.zalletix.center.UIHelper
import app.zalletix.entity.resulte.ShoppingCartBean
import app.zalletix.zpage.decoration.Decoration

import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.SingleLayoutHelper
import com.buried.point.BPSDK

/**
 * 购物车每个分组的底部行：运费/凑单提示（shippingInfoDesc）和凑单按钮（shippingInfoButtonText），
 * 并给分组卡片收底。
 * With no shippingInfoDesc the group's last commodity row already has the rounded bottom
 * (CartCommodityAdapter.dealItemBg), so this row shows nothing. When the group's last partition
 * runs a full-minus promotion (isHaveFullMinusCut) the row takes the promotion background, so the
 * card keeps one colour down to its bottom.
 */
class CartModuleBottomAdapter(
        private val isHaveFullMinusCut: Boolean,
        private val shoppingCartBean: ShoppingCartBean
) : DelegateAdapter.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Horizontal padding only, so the row joins the section above it with no vertical gap.
     */
    override fun onCreateLayoutHelper(): LayoutHelper =
            SingleLayoutHelper().apply {
                setPadding(Decoration.getDp10(), 0, Decoration.getDp10(), 0)
            }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            BottomHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_cart_module_bottom, parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val content = holder.itemView.findViewById<View>(R.id.ll_module_bottom)
        val shippingInfo = holder.itemView.findViewById<TextView>(R.id.tv_shipping_info)
        val toCouDan = holder.itemView.findViewById<TextView>(R.id.tv_to_coudan)
        val desc = shoppingCartBean.shippingInfoDesc
        // Only null hides the content. An empty description still shows the row, with empty text.
        // A hidden row still holds its single position.
        if (desc == null) {
            content.visibility = View.GONE
            return
        }
        content.visibility = View.VISIBLE
        // The background is set on every bind because holders are recycled between groups with and
        // without the promotion.
        content.setBackgroundResource(
                if (isHaveFullMinusCut) R.drawable.bg_cart_commodity_promotion_item_radius6
                else R.drawable.bg_cart_bottom_radius6)
        shippingInfo.text = desc
        val buttonText = shoppingCartBean.shippingInfoButtonText
        // Null or empty button text hides the button and clears its listener, so a recycled row
        // keeps no old click action.
        if (buttonText.isNullOrEmpty()) {
            toCouDan.visibility = View.GONE
            toCouDan.setOnClickListener(null)
        } else {
            toCouDan.visibility = View.VISIBLE
            toCouDan.text = buttonText
            // 去凑单：回到分类页继续挑选商品
            toCouDan.setOnClickListener {
                UIHelper.startClassification(it.context)
                BPSDK.getInstance().track(it.context, "cart_buymore_click")
            }
        }
    }

    /**
     * Always one row, even when its content is hidden.
     */
    override fun getItemCount(): Int = 1

    class BottomHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
