/*
 * Shows an order's commodities on the settlement page, choosing between two row layouts by the
 * size of data. With exactly one entry, getItemViewType returns 1. That row shows the Item's
 * picture, its name with an optional promotion label, the spec text, and a tag when purchaseMethod
 * is 2. Any other count uses type 2, a picture-only row that can hold either an Item or a gift
 * entry. Setting data redraws everything, and the same list drives the count, the view type and
 * binding.
 */
package app.zalletix.zpage.settlement.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.zalletix.R
import app.zalletix.entity.resulte.Item
import app.zalletix.entity.resulte.ShoppingCartBean
import app.zalletix.proxy.CommodityDealProxy
import app.zalletix.view.customeview.DecorationTextView
import app.zalletix.zpage.decoration.Decoration
import app.zalletix.zpage.settlement.adapter.help.BaseViewHolder

class SettlementCommodityAdapter : RecyclerView.Adapter<BaseViewHolder>() {

    /**
     * Entries are typed Any because a row may hold an Item or a GiftBean. Type 1 rows cast the
     * entry to Item, so a list with one entry must hold an Item.
     */
    var data: List<Any>? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * These request options are created once and reused for every picture this adapter loads.
     */
    private val requestOptions= Decoration.createRequestOptions()
    /**
     * Passed as both width and height to dealPic, so every picture is requested at 160 by 160.
     */
    private val picW = 160

    override fun onCreateViewHolder(viewGroup: ViewGroup, type: Int): BaseViewHolder {
        // Type 1 means the list has exactly one entry. Every other value, including 0 from the
        // super call, inflates the picture-only layout.
        return when (type) {
            1 -> BaseViewHolder(LayoutInflater.from(viewGroup.context).inflate(R.layout.item_settlement_single_shop, viewGroup, false))
            else -> BaseViewHolder(LayoutInflater.from(viewGroup.context).inflate(R.layout.item_confirm_order_activity_item_shop_pic, viewGroup, false))
        }
    }

    override fun onBindViewHolder(viewHolder: BaseViewHolder, position: Int) {
        data?.let { data ->
            when (getItemViewType(position)) {
                1 -> {
                    viewHolder.itemView.run {
                        val ivIcon = viewHolder.getView(app.zalletix.draleria.R.id.iv_icon) as ImageView
                        val tvName = viewHolder.getView(app.zalletix.draleria.R.id.tvName) as DecorationTextView
                        val tvDes = viewHolder.getView(R.id.tvDes) as TextView
                        val huanGouTag = viewHolder.getView(R.id.huanGouTag) as TextView
                        (data[position] as Item).run {
                            Decoration.dealPic(ivIcon.context, picUrl, ivIcon, picW, picW, requestOptions, null)
                            // Null promotionInfos falls through to the run block below. An empty
                            // list gives a name with no label.
                            promotionInfos?.run {
                                if (isEmpty()){
                                    tvName.setContent("",  commodityName)
                                }else{
                                    // Each promotion calls setContent again, so the last entry
                                    // alone decides the label. For example, types [4, 1] end with
                                    // no label, because 1 comes last.
                                    forEach {
                                        // Only types 4, 5, 6, 8 and 10 show their cornerLabel. The
                                        // label text passes through CommodityDealProxy before it
                                        // is set.
                                        if (it.promotionType==4
                                                ||it.promotionType==5
                                                ||it.promotionType==6
                                                ||it.promotionType==8
                                                ||it.promotionType==10){
                                            tvName.setContent(CommodityDealProxy.getDefault().hookDealDecorationText(tvName, it.cornerLabel),commodityName)
                                        }else{
                                            tvName.setContent("", commodityName)
                                        }
                                    }
                                }
                            }?:run {
                                tvName.setContent("", commodityName)
                            }
                            // A null or empty specDesc hides the spec line, so no blank row is
                            // left behind.
                            if (TextUtils.isEmpty(specDesc)) {
                                tvDes.visibility = View.GONE
                            } else {
                                tvDes.visibility = View.VISIBLE
                                tvDes.text = specDesc
                            }
                            // Both branches set the visibility, so a recycled row never keeps the
                            // tag from an earlier binding.
                            if (purchaseMethod==2){
                                huanGouTag.visibility =View.VISIBLE
                            }else{
                                huanGouTag.visibility =View.GONE
                            }
                        }
                    }
                }
                else -> {
                    viewHolder.itemView.run {
                        val ivIcon = viewHolder.getView(app.zalletix.draleria.R.id.iv_icon) as ImageView
                        val giveFinish = viewHolder.getView(R.id.giveFinish) as ImageView
                        val huanGouTag = viewHolder.getView(R.id.huanGouTag) as TextView
                        // This is reset on every bind. Only a gift with quantity 0 turns it back
                        // on.
                        giveFinish.visibility = View.GONE
                        // An entry that is neither an Item nor a GiftBean receives only the resets
                        // above, and its picture is left unchanged.
                        data[position]?.let {
                            when (it) {
                                is Item -> {
                                    // The gift view is given setGone true for ordinary items and
                                    // false for gift entries.
                                    viewHolder.setGone(R.id.gift, true)
                                    Decoration.dealPic(ivIcon.context, it.picUrl, ivIcon, picW, picW, requestOptions, null)
                                    if (it.purchaseMethod==2){
                                        huanGouTag.visibility =View.VISIBLE
                                    }else{
                                        huanGouTag.visibility =View.GONE
                                    }
                                }
                                is ShoppingCartBean.ValidPartitionBean.CartItemsBean.GiftBean -> {
                                    // A gift with quantity 0 shows the giveFinish marker. Any
                                    // other quantity keeps the hidden state set above.
                                    if (it.quantity == 0) {
                                        giveFinish.visibility = View.VISIBLE
                                    }
                                    viewHolder.setGone(R.id.gift, false)
                                    huanGouTag.visibility =View.GONE
                                    Decoration.dealPic(ivIcon.context, it.pictureUrl, ivIcon, picW, picW, requestOptions, null)
                                }
                            }
                        }

                    }
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return data?.let {
            it.size
        } ?: 0
    }

    override fun getItemViewType(position: Int): Int {
        data?.let {
            // For example, a size of 1 returns 1, while a size of 0 or 3 returns 2.
            return if (it.size != 1) 2 else 1
        }
        // Reached only when data is null, and in that case getItemCount is 0.
        return super.getItemViewType(position)
    }
}
