/*
 * Shows recommended commodities in a two-column staggered vlayout grid. Items with a non-empty
 * goodCommentUrl use a comment card (view type 1), and all others use a commodity card (type 0).
 * Data comes in through setData, which replaces the list, or addData, which appends to it, and
 * both refresh the whole list. When a commodity card is bound, the adapter first sets the coupon
 * label, picture size and name style itself, then passes price, picture, tags, clicks and
 * add-to-cart to a CommodityDealProxy call chain. RequestOptions and PromotionTextConfig are
 * created on the first bind and reused for every later bind.
 */
package app.zalletix.zpage.zhuli.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import app.zalletix.R
import app.zalletix.center.ToastCenter
import app.zalletix.common.base.BaseObserver
import app.zalletix.common.event.AppEventBus
import app.zalletix.entity.PromotionTextConfig
import app.zalletix.entity.resulte.AddShopBeanRequest
import app.zalletix.entity.resulte.CategoryCommoditiesResult
import app.zalletix.listener.OnAddShopCartListener
import app.zalletix.proxy.CommodityDealProxy
import app.zalletix.view.GoodCommentView
import app.zalletix.view.controls.PriceTagsView
import app.zalletix.view.customeview.DecorationTextView
import app.zalletix.view.customeview.TAGFlowLayout
import app.zalletix.zpage.decoration.Decoration
import app.draleria.bussinessutils.utils.ListUtils

import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.StaggeredGridLayoutHelper
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.buried.point.BPSDK

class RecommendForUAdapter : DelegateAdapter.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Adapter positions index straight into this public list, so any outside change to it
         * needs a matching notify call.
         */
        var categoryList: ArrayList<CategoryCommoditiesResult.ListBean> = ArrayList()

        /**
         * Width of one column's picture. For example, with a 1080px screen, dp15 = 45 and dp5 =
         * 15: (1080 − 90 − 30) / 2 = 480px. It is used for both sides, so the picture is square.
         */
        private val picHeight: Int = (Decoration.screenWidth() - Decoration.getDp15() * 2 - Decoration.getDp5() * 2) / 2

        private var requestOptions: RequestOptions? = null
        private var config: PromotionTextConfig? = null

        /**
         * No null or empty check is made, and every call refreshes the whole list.
         */
        fun addData(listBean: List<CategoryCommoditiesResult.ListBean>) {
            categoryList.addAll(listBean)
            notifyDataSetChanged()
        }

        /**
         * A null or empty list is ignored, so setData never clears the items already shown.
         */
        fun setData(listBean: List<CategoryCommoditiesResult.ListBean>?) {
            if (!ListUtils.isEmpty(listBean)) {
                categoryList.clear()
                listBean?.let { categoryList.addAll(it) }
                notifyDataSetChanged()
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, type: Int): RecyclerView.ViewHolder {
            // Type 0 inflates item_foru; any other type inflates the good-comment layout.
            return if (type == 0) {
                RecommendCommodityHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_foru, parent, false))
            } else {
                CartGoodCommentHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_foru_good_comment, parent, false))
            }
        }

        override fun getItemViewType(position: Int): Int {
            val item = categoryList[position]

            // The choice depends only on goodCommentUrl, so the same item always maps to the same
            // holder class.
            return if (!ListUtils.isEmpty(item.goodCommentUrl)) {
                1
            } else {
                0
            }
        }

        override fun getItemCount(): Int {
            return categoryList.size
        }

        override fun onCreateLayoutHelper(): LayoutHelper {
            // Two lanes, with dp5 padding on the left and dp15 on the right.
            val layoutHelper = StaggeredGridLayoutHelper(2)
            layoutHelper.setPadding(Decoration.getDp5(), 0, Decoration.getDp15(), 0)
            return layoutHelper
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = categoryList[position]
            val promotionSummaryInfos = item.getPromotionSummaryInfos()

            // Comment cards only fill GoodCommentView; all the commodity styling below is skipped
            // for them.
            if(holder is CartGoodCommentHolder){
                var goodCommentView = holder.itemView.findViewById<GoodCommentView>(R.id.goodCommentView)
                goodCommentView.fillData(categoryList[position].goodCommentUrl)
            } else if(holder is RecommendCommodityHolder){
                // Holders are recycled, so every path here sets the coupon visibility. For
                // example, with infos [multiply, non-multiply], the first hides the label and the
                // second shows "不可用券" and stops. If every info allows stacking, the label ends up
                // GONE.
                if (!ListUtils.isEmpty(promotionSummaryInfos)) {
                    for (info in promotionSummaryInfos) {
                        if (!info.isMultiplyCoupon()) {
                            //是否叠加
                            holder.itemView.findViewById<TextView>(R.id.coupon).visibility = View.VISIBLE
                            holder.itemView.findViewById<TextView>(R.id.coupon).text = "不可用券"
                            break
                        }

                        holder.itemView.findViewById<TextView>(R.id.coupon).visibility = View.GONE
                    }
                } else {
                    holder.itemView.findViewById<TextView>(R.id.coupon).visibility = View.GONE
                }

                // Built once with center-crop plus rounded dp_6 corners, then shared by all
                // picture loads.
                if (requestOptions == null)
                    requestOptions = RequestOptions()
                        .transform(CenterCrop(), RoundedCorners(Decoration.getDistance(R.dimen.dp_6)))

                // Replaces the picture's layout params with a picHeight-by-picHeight square on
                // every bind.
                val lp = ConstraintLayout.LayoutParams(picHeight, picHeight)
                holder.itemView.findViewById<ImageView>(R.id.commodityPic).layoutParams = lp
                val ctx = holder.itemView.context
                holder.itemView.findViewById<DecorationTextView>(R.id.commodityName)
                    .setMaxLines(2)
                    .setTextColor(R.color.tv_color_black, R.color.white)
                    .setTextSize(15f, 11f)
                    .setCustomerPadding(R.dimen.dp_2, R.dimen.dp_1)
                    .create()

                // The object is created once, but maxEms and the text size are reassigned on every
                // bind.
                if (config == null) {
                    config = PromotionTextConfig()
                }
                config?.apply {
                    maxEms = 8
                    contentTextSize = 12f
                }
                holder.itemView.findViewById<TextView>(R.id.coupon).setTextSize(12f)

                // Each call after loadData configures one view of the card from this commodity.
                // settingPrice and dealPrice both target commodityPrice.
                categoryList[position]?.let { commodity ->
                    CommodityDealProxy.getDefault().with(ctx).loadData(commodity)
                        .settingPrice(holder.itemView.findViewById<PriceTagsView>(R.id.commodityPrice), 14f, 12f, 16, 20, 16)
                        .settingPromotionText(config)
                        .dealCommodityPic(holder.itemView.findViewById(R.id.commodityPic), requestOptions, null, 336)
                        .dealAddCommodityToCart(holder.itemView.findViewById(R.id.addCommodityToCart), commodity.isAllowedAddCart, commodity.isAllowedPurchase)
                        .dealSellout(holder.itemView.findViewById(R.id.sellOut))
                        .dealShareEarn(holder.itemView.findViewById(R.id.earnLayout), holder.itemView.findViewById<TextView>(R.id.earnMoney))
                        .isShowNearlyBuy(true)
                        .dealPromotion(holder.itemView.findViewById<TAGFlowLayout>(R.id.commodityTag), null, holder.itemView.findViewById<DecorationTextView>(R.id.commodityName), false, false, 6, false)
                        .addSearchCommodityClick(holder.itemView.findViewById<ConstraintLayout>(R.id.commodityParent), commodity,"cartForU")
                        .addDefaultCommodityClick(holder.itemView, commodity, null, object : BaseObserver<Boolean>() {
                            // The hot-goods click event is tracked when the default click observer
                            // emits.
                            override fun onNext(t: Boolean) {
                                super.onNext(t)
                                BPSDK.getInstance().track(holder.itemView.getContext(), "assist_hot-goods_click")
                            }
                        })
                        .addDefaultAddCartClickForU(holder.itemView.findViewById<ImageView>(R.id.addCommodityToCart), holder.itemView.findViewById(R.id.commodityPic), commodity, null, false, object : OnAddShopCartListener {
                            // On success, a toast is shown, 9 is posted on AppEventBus, and the
                            // add-to-cart click is tracked.
                            override fun onSuccess(request: AddShopBeanRequest) {
                                ToastCenter.init().showCenter("加入购物车成功")
                                AppEventBus.getInstance().post(9)
                                BPSDK.getInstance().track(holder.itemView.getContext(), "assist_hot-goods-add-cart_click")
                            }

                            // A failed add gives the user no feedback.
                            override fun onFail() {
                            }
                        })
                        .dealPrice(holder.itemView.findViewById<PriceTagsView>(R.id.commodityPrice), false, 1)
                }
            }

        }

        /**
         * The holders keep no view references, so each bind finds its views again with
         * findViewById.
         */
        inner class RecommendCommodityHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

        class CartGoodCommentHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
