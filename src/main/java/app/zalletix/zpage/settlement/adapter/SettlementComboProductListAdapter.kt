/*
 * Lists the products of a combination on the settlement screen as RecyclerView rows. Assigning
 * list redraws every row. onBindViewHolder reads one Item per row and writes its picture, name,
 * spec text, quantity line and promotion price into views that ProductListViewHolder looks up
 * once, when the row is created.
 */
package app.zalletix.zpage.settlement.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.zalletix.R
import app.zalletix.common.base.BaseViewHolder
import app.zalletix.common.ext.findColor
import app.zalletix.entity.resulte.Item
import app.zalletix.view.controls.PriceTagsView
import app.zalletix.view.customeview.DecorationTextView
import app.zalletix.zpage.decoration.Decoration

class SettlementComboProductListAdapter : RecyclerView.Adapter<SettlementComboProductListAdapter.ProductListViewHolder>() {
    /**
     * Any assignment, including null, calls notifyDataSetChanged. A null list makes getItemCount
     * return 0, so no row is bound.
     */
    var list: List<Item>? = ArrayList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): ProductListViewHolder {
        return ProductListViewHolder(Decoration.createView(viewGroup.context, R.layout.item_product_list, viewGroup, false))
    }

    override fun onBindViewHolder(holder: ProductListViewHolder, i: Int) {
        list?.let {
            // A null element is skipped. Nothing in the recycled row is reset, so its views keep
            // what they showed before.
            it[i]?.let {
                holder.itemView.run {
                    // The picture is requested at 160 by 160, with no request options and nothing
                    // passed as the last argument.
                    Decoration.dealPic(context, it.picUrl, holder.commodityParentPic, 160, 160, null, null)
                    holder.commodityParentName.run {
                        // The tag part of the DecorationTextView is hidden, so only the commodity
                        // name shows.
                        tagTextView.visibility = View.GONE
                        commodityTextView.text = it.commodityName
                    }
                    holder.skuDetail.text = it.specDesc
                    // For example, quantity 2 and combinationQuantity 3 produce "2件/套 数量 x3".
                    holder.num.text = "${it.quantity}件/套 数量 x${it.combinationQuantity}"
                    holder.commodityParentPrice.run {
                        setTextSize(13f, 12, 16, 15)
                        tv_price.setTextColor(findColor(context, R.color.tv_color_black))
                        sourceText.setTextColor(findColor(context, R.color.tv_color_b2))
                        // sourceText is hidden, so the row shows only priceMap.promotionPrice.
                        sourceText.visibility = View.GONE
                        setText(it.priceMap.promotionPrice)
                    }
                }

            }
        }
    }

    override fun getItemCount(): Int {
        // Returns 0 when list is null.
        return list?.let {
            it.size
        } ?: 0
    }

    /**
     * Each view is found and cast once per holder. If the layout holds a view of another class
     * under one of these ids, the cast throws ClassCastException when the row is created.
     */
    inner class ProductListViewHolder(itemView: View) : BaseViewHolder(itemView) {

        var commodityParentPic: ImageView = getView(R.id.commodityParentPic) as ImageView
        var commodityParentName: DecorationTextView = getView(R.id.commodityParentName) as DecorationTextView
        var skuDetail: TextView = getView(R.id.skuDetail) as TextView
        /**
         * This id comes from app.zalletix.draleria.R, not the app.zalletix.R used for the other
         * views.
         */
        var num: TextView = getView(app.zalletix.draleria.R.id.num) as TextView
        var commodityParentPrice: PriceTagsView = getView(R.id.commodityParentPrice) as PriceTagsView
        var commodityParentLayout: ConstraintLayout = getView(R.id.commodityParentLayout) as ConstraintLayout
    }

}
