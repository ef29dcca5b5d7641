/*
 * Binds a list of hot-selling commodities into a RecyclerView, inflating one item_hot_sale layout
 * per row. setData swaps in a non-empty list and redraws every row. onBindViewHolder first resets
 * the rank views, then marks the first three positions with a medal image and an optional rank
 * label. It hands price, picture, promotion, cart and click handling for the row to one chained
 * CommodityDealProxy call. A single PromotionTextConfig is built on the first bind and reused by
 * every later row.
 */
package app.zalletix.zpage.active.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.zalletix.R
import app.zalletix.center.PictureDealCenter
import app.zalletix.entity.PromotionTextConfig
import app.zalletix.entity.resulte.CategoryCommoditiesResult
import app.zalletix.proxy.CommodityDealProxy
import app.zalletix.view.customeview.DecorationTextView
import app.zalletix.zpage.decoration.Decoration

import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

class HotCommodityAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * When false, no row shows a medal image or a rank label, whatever its position.
     */
    var isShowRank = true
    private var mData: List<CategoryCommoditiesResult.ListBean>? = null
    /**
     * Built once per adapter with a centre crop and corners rounded by the dp_6 dimension, then
     * passed to every commodity picture load.
     */
    private val requestOptions: RequestOptions = PictureDealCenter.createRequestOptions(CenterCrop(), RoundedCorners(Decoration.getDistance(R.dimen.dp_6)))
    /**
     * Used as both the width and the height of the commodity picture, so the picture is always
     * square.
     */
    var picHw = 160
    /**
     * Stays null until the first bind creates it with 12f content text; later binds reuse the same
     * object.
     */
    private var config: PromotionTextConfig? = null

    // 点击商品分类，然后拿到数据 , 相应调用接口里面的回调

    var itemClickListener: ((String?, String?) -> Unit)? = null

    /**
     * An empty list is ignored, so the rows already shown stay on screen rather than being
     * cleared.
     */
    fun setData(data: List<CategoryCommoditiesResult.ListBean>) {
        if (data.isNotEmpty()) {
            mData = data
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_hot_sale, parent, false)
        return HotViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, p: Int) {
        val bean = mData?.get(p)
        holder.itemView.apply {
            // Rows are recycled, so the rank label is hidden first and shown again below only when
            // this row qualifies; otherwise a reused row could keep an old label.
            findViewById<LinearLayout>(R.id.hotSaleContainer).visibility = View.GONE
            // Replaces whatever layout params the item has with full width and wrap-content height
            // on every bind.
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            findViewById<DecorationTextView>(R.id.commodityName)
                .setMaxLines(2)
                .setTextSize(14f, 10f)
                .setTextColor(R.color.dk_color_333333, R.color.white)
                .create()
            if (null == config) {
                config = PromotionTextConfig().apply {
                    setContentTextSize(12f)
                }
            }

            if (isShowRank) {
                // Only positions 0, 1 and 2 get a medal; position 3, for example, falls to the
                // else branch, which hides both the medal and the label.
                if (p < 3) {
                    when (p) {
                        0 -> {
                            findViewById<ImageView>(R.id.levelPic).setBackgroundResource(R.drawable.icon_list_first)
                        }
                        1 -> {
                            findViewById<ImageView>(R.id.levelPic).setBackgroundResource(R.drawable.icon_list_second)
                        }
                        2 -> {
                            findViewById<ImageView>(R.id.levelPic).setBackgroundResource(R.drawable.icon_list_third)
                        }
                    }
                    findViewById<ImageView>(R.id.levelPic).visibility = View.VISIBLE
                    // The label appears only for a non-blank rankName; a name of two spaces passes
                    // this emptiness check but fails the blank check below, so the label stays
                    // hidden.
                    if (!bean?.rankName.isNullOrEmpty())
                        if (bean != null && !bean.rankName.isNullOrBlank()) {
                            findViewById<LinearLayout>(R.id.hotSaleContainer).visibility = View.VISIBLE
                            findViewById<TextView>(R.id.tvHotSaleLevel).text = bean.rankName
                        }

                    // The listener is attached even when the label stays hidden, and it passes the
                    // bean's first category code and name.
                    findViewById<LinearLayout>(R.id.hotSaleContainer).setOnClickListener {
                        itemClickListener?.invoke(bean?.firstCategoryCode, bean?.firstCategoryName)
                    }
                } else {
                    findViewById<LinearLayout>(R.id.hotSaleContainer).visibility = View.GONE
                    findViewById<ImageView>(R.id.levelPic).visibility = View.GONE
                }
            } else {
                findViewById<LinearLayout>(R.id.hotSaleContainer).visibility = View.GONE
                findViewById<ImageView>(R.id.levelPic).visibility = View.GONE
            }
            // The proxy is loaded with this row's bean before each later step fills one group of
            // views. addDefaultCommodityClick asserts the bean with !!, so a position with no data
            // throws a NullPointerException here.
            CommodityDealProxy.getDefault()
                .with(context)
                .loadData(bean)
                .settingPrice(findViewById(R.id.commodityPrice), 14f, 12f, 16, 20, 14)
                .settingPromotionText(config)
                .dealCommodityPic(findViewById(R.id.commodityPic), requestOptions, null, picHw, picHw)
                .dealSubscript(findViewById(R.id.commodityPicSub))
                .isShowNearlyBuy(true)
                .isNeedDealEstimatePrice(true)
                .dealPromotion(
                    findViewById(R.id.commodityTag),
                    null,
                    findViewById(R.id.commodityName),
                    false,
                    true,
                    8,
                    false
                )
                .dealSellout(findViewById(R.id.sellOut))
                .dealShareEarn(findViewById<View>(R.id.earnContainer).findViewById(R.id.earnLayout), findViewById<View>(R.id.earnContainer).findViewById(R.id.earnMoney))
                .showWithPriority(findViewById(R.id.commodityPicSub), findViewById(R.id.earnLayout), null)
                .dealAddCommodityToCart(findViewById(R.id.addCommodityToCart), bean?.isAllowedAddCart ?: false, bean?.isAllowedPurchase ?: false)
                .addDefaultCommodityClick(findViewById(R.id.rootParent), bean!!)
                .addDefaultAddCartClick(findViewById(R.id.addCommodityToCart),findViewById(R.id.commodityPic), bean, null, true, null)
                .settingStockAndSale(true, false)
                .dealSpecialByPromotion(findViewById(R.id.goTogether), findViewById(R.id.togetherCount), findViewById(R.id.addCommodityToCart), findViewById(R.id.extraPromotionData), null)
                .dealStartShop(bean, findViewById(R.id.startShop), findViewById(R.id.addCommodityToCart), findViewById(R.id.commodityPic))
                .dealCommoditySalePoint(findViewById(R.id.salePoint))
                .dealPrice(findViewById(R.id.commodityPrice),true,1,View.GONE)

        }
    }

    /**
     * A null or empty list gives zero rows.
     */
    override fun getItemCount(): Int {
        return if (mData.isNullOrEmpty()) 0 else mData!!.size
    }

    /**
     * Holds no view references, so each bind looks its views up by id again.
     */
    inner class HotViewHolder(item: View) : RecyclerView.ViewHolder(item)
}
