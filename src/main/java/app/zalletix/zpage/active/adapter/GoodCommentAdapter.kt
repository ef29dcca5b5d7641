/*
 * RecyclerView adapter that binds each CategoryCommoditiesResult.ListBean to the item_good_comment
 * layout. setData stores the list and refreshes, and getItemCount and onBindViewHolder read from
 * it. Each bind resets the row's layout params and styles the name. It shows a rank medal for the
 * top three rows and writes the review rate. The remaining price, picture, tag, stock, cart and
 * click handling goes to a CommodityDealProxy builder chain for that bean.
 */
package app.zalletix.zpage.active.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.zalletix.R
import app.zalletix.center.PictureDealCenter
import app.zalletix.entity.PromotionTextConfig
import app.zalletix.entity.resulte.CategoryCommoditiesResult
import app.zalletix.proxy.CommodityDealProxy
import app.zalletix.zpage.decoration.Decoration

import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

import kotlinx.android.synthetic.main.item_good_comment.view.*

/**
 *
 * @Description 好评清单scroll item
 */
class GoodCommentAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var itemClickListener: ((checkId: String, from: String) -> Unit)? = null
    var isShowRank = true
    // Passed as both width and height of the commodity picture, so images load square, 160 by
    // default.
    var picHw: Int = 160
    private var mData: List<CategoryCommoditiesResult.ListBean>? = null
    private var config: PromotionTextConfig? = null
    // Built once per adapter and shared by every bind: a center crop, then corners rounded by the
    // dp_6 distance.
    private val requestOptions = PictureDealCenter.createRequestOptions(CenterCrop(), RoundedCorners(Decoration.getDistance(R.dimen.dp_6)))

    // An empty list is ignored, so the previous rows stay on screen and this method cannot clear
    // the adapter.
    fun setData(data: List<CategoryCommoditiesResult.ListBean>) {
        if (data.isEmpty().not()) {
            mData = data
            notifyDataSetChanged()
        }
    }

    inner class HotViewHolder(item: View) : RecyclerView.ViewHolder(item)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_good_comment, parent, false)
        return HotViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemBean = mData?.get(position)
        (holder as HotViewHolder).itemView.apply {
            // Layout params are reset on every bind.
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

            commodityName.apply {
                setMaxLines(2)
                setTextSize(14f, 10f)
                setTextColor(R.color.dk_color_333333, R.color.white)
            }.create()
            // Created lazily on the first bind with a 12f content text size, then reused for all
            // later rows.
            if (config == null) {
                val newConfig = PromotionTextConfig()
                newConfig.contentTextSize = 12f
                config = newConfig
            }
            // Positions 0, 1 and 2 get the first, second and third icons, and any later position
            // hides the icon with GONE. Recycled views need the visibility set in both branches.
            if (position < 3) {
                when (position) {
                    0 -> {
                        levelPic.setBackgroundResource(R.drawable.icon_list_first)
                    }
                    1 -> {
                        levelPic.setBackgroundResource(R.drawable.icon_list_second)
                    }
                    2 -> {
                        levelPic.setBackgroundResource(R.drawable.icon_list_third)
                    }
                }
                levelPic.visibility = View.VISIBLE
            } else {
                levelPic.visibility = View.GONE
            }
            // A rankName of "98" shows as "好评率98%". A null bean or rankName gives empty text, so a
            // recycled row does not keep stale text.
            tvGoodComment.text = itemBean?.rankName?.let {
                "好评率$it%"
            } ?: ""
            // The views of the row and the bean go through one chained proxy call. picHw sizes the
            // picture, and the bean's cart and purchase flags default to false when the bean is
            // null.
            CommodityDealProxy.getDefault()
                    .with(context)
                    .loadData(itemBean)
                    .settingPrice(commodityPrice, 14f, 12f, 16, 20, 14)
                    .settingPromotionText(config)
                    .dealCommodityPic(commodityPic, requestOptions, null, picHw, picHw)
                    .dealSubscript(commodityPicSub)
                    .isShowNearlyBuy(true)
                    .isNeedDealEstimatePrice(true)
                    .dealPromotion(commodityTag, null, commodityName, false, true, 8, false)
                    .dealSellout(sellOut)
                    .dealShareEarn(earnContainer.earnLayout, earnContainer.earnMoney)
                    .showWithPriority(commodityPicSub, earnLayout, null)
                    .dealAddCommodityToCart(addCommodityToCart, itemBean?.isAllowedAddCart ?: false, itemBean?.isAllowedPurchase ?: false)
                    .addDefaultCommodityClick(rootParent, itemBean!!)
                    .addDefaultAddCartClick(addCommodityToCart, commodityPic, itemBean, null, true, null)
                    .settingStockAndSale(true, false)
                    .dealSpecialByPromotion(goTogether, togetherCount, addCommodityToCart, extraPromotionData, null)
                    .dealStartShop(itemBean, startShop, addCommodityToCart, commodityPic)
                    .dealCommoditySalePoint(salePoint)
                    .dealPrice(commodityPrice, true, 1, 8)
        }
    }

    // Stays 0 until setData receives a non-empty list.
    override fun getItemCount(): Int {
        return mData?.size ?: 0
    }
}
