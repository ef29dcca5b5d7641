/*
 * Binds a settlement list whose entries are a single Item, a gift bean, or a List of Item forming
 * a combo. getItemViewType maps any List entry to type 1, and onCreateViewHolder uses that to pick
 * the combo layout or the single-product layout. Combo rows pass their items to a nested
 * SettlementComboProductListAdapter and show one combo price taken from the first Item. Single
 * rows fill in the picture, name, spec, quantity and prices. Replacing list rebinds every row.
 */
package app.zalletix.zpage.settlement.adapter

import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import app.zalletix.R
import app.zalletix.common.LoginManager
import app.zalletix.common.base.BaseViewHolder
import app.zalletix.common.ext.findColor
import app.zalletix.common.ext.findDrawable
import app.zalletix.entity.resulte.Item
import app.zalletix.entity.resulte.ShoppingCartBean
import app.zalletix.proxy.CommodityDealProxy
import app.zalletix.view.controls.PriceTagsView
import app.zalletix.view.customeview.DecorationTextView
import app.zalletix.zpage.decoration.Decoration
import app.draleria.bussinessutils.utils.ListUtils

import java.math.BigDecimal

class SettlementProductListAdapter  : RecyclerView.Adapter<BaseViewHolder>() {
    /**
     * Holds mixed row types. Only assigning a new list calls notifyDataSetChanged, so changing the
     * current list in place does not refresh the rows. A null list gives zero rows through
     * getItemCount.
     */
    var list: MutableList<Any>? = ArrayList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    private val requestOptions = Decoration.createRequestOptions()
    /**
     * Used as both the width and the height passed to Decoration.dealPic for each row picture.
     */
    private val picW = 160

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): BaseViewHolder {
        // i is the value from getItemViewType. 1 means a combo entry; anything else inflates the
        // single-product layout.
        return if (i == 1) {
            ComboProductListViewHolder(Decoration.createView(viewGroup.context, R.layout.item_settlement_combo_product_list, viewGroup, false))
        } else ProductListViewHolder(Decoration.createView(viewGroup.context, R.layout.item_product_list, viewGroup, false))
    }


    override fun onBindViewHolder(viewHolder: BaseViewHolder, i: Int) {
        val currentList = list
        if (currentList != null){
            // Rows are bound only when list is non-null. The combo and single branches are chosen
            // by getItemViewType, not by checking the element type here.
            val any = currentList[i]
            any?.apply {
                if (getItemViewType(i) == 1){
                    // The combo name and both combo prices are read from element 0, so a combo
                    // list needs at least one Item.
                    val comboProductList = any as List<Item>
                    val tvComboName = viewHolder.getView<TextView>(R.id.tvShopName)
                    tvComboName.text = comboProductList[0].combinationName
                    //内部列表
                    val productListAdapter   = SettlementComboProductListAdapter()
                    productListAdapter.list = comboProductList.toMutableList()
                    viewHolder.getView<RecyclerView>(R.id.comboRecyclerView).adapter = productListAdapter
                    // The prices are parsed from strings into BigDecimal so they can be compared
                    // exactly and printed without exponent notation through toPlainString.
                    val finalPrice = BigDecimal(comboProductList[0].combinePriceMap.finalPrice)
                    val sourcePrice = BigDecimal(comboProductList[0].combinePriceMap.sourcePrice)
                    val tvOriginalPayMoney = viewHolder.getView<TextView>(R.id.tvOriginalPayMoney)
                    val tvRealPayMoney = viewHolder.getView<TextView>(R.id.tvRealPayMoney)
                    val vipType = LoginManager.getInstance().userInfo.vipType
                    // When vipType is anything other than 1, the row shows finalPrice with the VIP
                    // icon and may strike through sourcePrice. When vipType is 1, it shows
                    // sourcePrice, hides the original price and clears the icon.
                    if (vipType.vipType != 1){
                        tvRealPayMoney.text = "¥${finalPrice.toPlainString()}"
                        tvRealPayMoney.setCompoundDrawablesWithIntrinsicBounds(null,null,
                            tvRealPayMoney.context.findDrawable(R.drawable.icon_vip_price),null)
                        // compareTo ignores scale, so "9.90" and "9.9" count as equal and the
                        // struck-through price stays hidden.
                        if (finalPrice.compareTo(sourcePrice) == 0){
                            tvOriginalPayMoney.visibility = View.GONE
                        }else{
                            tvOriginalPayMoney.visibility = View.VISIBLE
                            tvOriginalPayMoney.text = "¥${sourcePrice.toPlainString()}"
                            tvOriginalPayMoney.paint.isAntiAlias = true
                            // OR adds the strike-through bit and keeps any paint flags already
                            // set.
                            tvOriginalPayMoney.paint.flags= tvOriginalPayMoney.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
                        }
                    }else{
                        tvOriginalPayMoney.visibility = View.GONE
                        tvRealPayMoney.text = "¥${sourcePrice.toPlainString()}"
                        tvRealPayMoney.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null)
                    }
                }else{
                    (viewHolder as ProductListViewHolder).sellOut.visibility = View.GONE
                    viewHolder.commodityParentPrice.visibility = View.VISIBLE
                    viewHolder.num.visibility = View.VISIBLE
                    viewHolder.huanGouTag.visibility = View.GONE
                    if (any is Item) {
                        any.let {
                            Decoration.dealPic(viewHolder.itemView.context, it.picUrl, viewHolder.commodityParentPic, picW, picW, requestOptions, null)
                            // Each promotion entry overwrites the name. The last entry in
                            // promotionInfos decides whether the name gets a corner label: it does
                            // for types 4, 5, 6, 8 and 10, and gets an empty label for every other
                            // type.
                            it.promotionInfos?.forEach { bean->
                                if (bean.promotionType == 4||
                                    bean.promotionType == 5||
                                    bean.promotionType == 6||
                                    bean.promotionType == 8||
                                    bean.promotionType == 10){
                                    viewHolder.commodityParentName.setContent(CommodityDealProxy.getDefault().hookDealDecorationText(viewHolder.commodityParentName,bean.cornerLabel),it.commodityName)
                                }else{
                                    viewHolder.commodityParentName.setContent("",it.commodityName)
                                }
                            }
                            // When there are no promotion entries the loop above sets no name, so
                            // the plain commodity name is set here.
                            if (ListUtils.isEmpty( it.promotionInfos)){
                                viewHolder.commodityParentName.setContent("",it.commodityName)
                            }
                            viewHolder.skuDetail.text = it.specDesc
                            viewHolder.num.text = "数量 x${it.quantity}"
                            // The four size arguments are passed straight to PriceTagsView. Their
                            // meaning depends on that class.
                            viewHolder.commodityParentPrice.setTextSize(13f, 12, 16, 15)
                            viewHolder.commodityParentPrice.tv_price.setTextColor(viewHolder.itemView.context.findColor(R.color.tv_color_black))
                            viewHolder.commodityParentPrice.sourceText.setTextColor(viewHolder.itemView.context.findColor(R.color.tv_color_b2))
                            viewHolder.commodityParentPrice.setText(it.priceMap.salesPrice)
                            // For example, a salesPrice of "59.00" and a postedPrice of "59"
                            // compare equal, so the posted price is hidden. A postedPrice of "79"
                            // is shown struck through next to the sales price.
                            if (BigDecimal(it.priceMap.salesPrice).compareTo(BigDecimal(it.priceMap.postedPrice)) == 0) {
                                viewHolder.commodityParentPrice.sourceText.visibility = View.GONE
                            } else {
                                viewHolder.commodityParentPrice.setSourceText(it.priceMap.postedPrice)
                                viewHolder.commodityParentPrice.sourceText.paint.isAntiAlias = true
                                viewHolder.commodityParentPrice.sourceText.paint.flags = viewHolder.commodityParentPrice.sourceText.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
                            }
                            // A purchaseMethod of 2 shows the huanGouTag label. Any other value
                            // hides it, so a recycled row does not keep the tag.
                            viewHolder.huanGouTag.visibility = if (it.purchaseMethod == 2) View.VISIBLE else View.GONE
                        }
                    }
                    // This is a separate type check, not an else branch. An entry matches at most
                    // one of these checks, so only one block fills the row.
                    if (any is ShoppingCartBean.ValidPartitionBean.CartItemsBean.GiftBean) {
                        any.let {
                            viewHolder.itemView.context.apply {
                                Decoration.dealPic(this, it.pictureUrl, viewHolder.commodityParentPic, picW, picW, requestOptions, null)
                                // The corner label is built through the proxy on the name view,
                                // and then create and setContent put the gift label and name in
                                // place.
                                CommodityDealProxy.getDefault().hookDealDecorationText(viewHolder.commodityParentName,it.label)
                                viewHolder.commodityParentName.create().setContent(it.label,it.giftName)
                                // A quantity of 0 marks the gift as used up. The sold-out image
                                // and message are shown, the price and quantity are hidden, and
                                // return leaves onBindViewHolder before the price setup below.
                                if (it.quantity == 0) {
                                    viewHolder.sellOut.visibility = View.VISIBLE
                                    viewHolder.skuDetail.text = "该赠品已赠完"
                                    viewHolder.commodityParentPrice.visibility = View.GONE
                                    viewHolder.num.visibility = View.GONE
                                    return
                                }
                                viewHolder.skuDetail.text = it.skuSpec
                                viewHolder.num.text = "数量 x${it.quantity}"
                                viewHolder.commodityParentPrice.setTextSize(13f, 12, 16, 15)
                                viewHolder.commodityParentPrice.tv_price.setTextColor(findColor(R.color.tv_color_black))
                                viewHolder.commodityParentPrice.sourceText.setTextColor(findColor(R.color.tv_color_b2))
                                viewHolder.commodityParentPrice.setText(it.finalPrice)
                                // This compares the final and source price the same way as the
                                // Item branch, again ignoring scale.
                                if (BigDecimal(it.finalPrice).compareTo(BigDecimal(it.sourcePrice)) == 0) {
                                    viewHolder.commodityParentPrice.sourceText.visibility = View.GONE
                                } else {
                                    viewHolder.commodityParentPrice.setSourceText(it.sourcePrice)
                                    viewHolder.commodityParentPrice.sourceText.paint.isAntiAlias = true
                                    viewHolder.commodityParentPrice.sourceText.paint.flags = viewHolder.commodityParentPrice.sourceText.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns 0 when list is null, so no bind or type lookup runs on a null list.
     */
    override fun getItemCount() = list?.size ?: 0
    override fun getItemViewType(position: Int): Int {
        // Any List, even an empty one, becomes type 1. Every other entry falls back to the
        // superclass type, which is 0 in RecyclerView.Adapter and so picks the single-product
        // layout.
        return when(list!![position]){
            is List<*> ->1
            else->super.getItemViewType(position)
        }
    }


    /**
     * Looks up the single-product row views once when the holder is created, so binds reuse these
     * fields instead of searching by id each time.
     */
    inner class ProductListViewHolder(itemView: View) : BaseViewHolder(itemView) {
        var commodityParentPic: ImageView = getView(R.id.commodityParentPic)
        var commodityParentName: DecorationTextView = getView(R.id.commodityParentName)
        var skuDetail: TextView = getView(R.id.skuDetail)
        var num: TextView = getView(R.id.num)
        var commodityParentPrice: PriceTagsView = getView(R.id.commodityParentPrice)
        var commodityParentLayout: ConstraintLayout = getView(R.id.commodityParentLayout)
        var sellOut: ImageView = getView(R.id.sellOut)
        var huanGouTag: TextView = getView(R.id.huanGouTag)

        init {
            // The sold-out image is set once per holder. Binding only switches its visibility.
            sellOut.setImageDrawable(itemView.context.findDrawable(R.drawable.img_give_finish))
        }
    }

    /**
     * Has no fields of its own. The bind code finds the combo views by id through getView on each
     * bind.
     */
    inner class ComboProductListViewHolder(itemView: View) : BaseViewHolder(itemView)
}
