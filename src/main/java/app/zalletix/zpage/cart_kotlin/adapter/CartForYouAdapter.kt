/*
 * Feeds a two-column staggered grid of recommended commodities into a vlayout DelegateAdapter,
 * from one list that is both read and bound by position. Items whose goodCommentUrl is non-empty
 * by ListUtils render as a comment card, and all others render as a commodity card. A commodity
 * card has a square picture sized from the screen width, and its price, picture, cart button,
 * sell-out, share-earn, promotion tag and clicks are handed to a CommodityDealProxy chain. setData
 * replaces the list and addData appends to it, and both trigger a full notifyDataSetChanged. The
 * lazy RequestOptions and PromotionTextConfig are single instances reused by every bound item.
 */
package app.zalletix.zpage.cart_kotlin.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import app.zalletix.R
import app.zalletix.common.event.AppEventBus
import app.zalletix.entity.PromotionTextConfig
import app.zalletix.entity.resulte.CategoryCommoditiesResult
import app.zalletix.listener.OnAddShopCartListener
import app.zalletix.proxy.CommodityDealProxy
import app.zalletix.zpage.decoration.Decoration
import app.draleria.bussinessutils.utils.ListUtils

import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.StaggeredGridLayoutHelper
import com.bumptech.glide.request.RequestOptions

import kotlinx.android.synthetic.main.item_foru.view.*
import kotlinx.android.synthetic.main.item_foru_good_comment.view.*

class CartForYouAdapter : DelegateAdapter.Adapter<RecyclerView.ViewHolder>() {

    private var map: HashMap<String, Any>? = null
    // Backing list whose indices are the adapter positions used by getItemViewType,
    // onBindViewHolder and getItemCount.
    private var categoryList: ArrayList<CategoryCommoditiesResult.ListBean> ? = ArrayList()

    //屏幕宽 - 左右2边分界线宽度 - 两个商品中间分界线宽度 / 2
    private val picHeight = (Decoration.screenWidth() - Decoration.getDp10() * 2 - Decoration.getDp5() * 2) / 2

    // The cast does not copy, so the caller's list becomes the adapter's list and later addData
    // calls append into that same object.
    fun setData(p : List<CategoryCommoditiesResult.ListBean>?){
        categoryList = p as ArrayList<CategoryCommoditiesResult.ListBean>
        notifyDataSetChanged()
    }

    // Falls back to a new empty list rather than returning null.
    fun getData(): List<CategoryCommoditiesResult.ListBean> {
        return categoryList ?: ArrayList()
    }

    // A null or empty argument appends nothing, but the adapter is still notified.
    fun addData(listBean: List<CategoryCommoditiesResult.ListBean>?){
        if (listBean != null && !listBean.isEmpty()) categoryList!!.addAll(listBean)
        notifyDataSetChanged()
    }

    // viewType comes from getItemViewType, so the comment layout is inflated exactly when the
    // item's goodCommentUrl is non-empty.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == NOMAL_ITEM) {
            val itemView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_foru, parent, false)
            CartForYouHolder(itemView)
        } else {
            val itemView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_foru_good_comment, parent, false)
            CartGoodCommentHolder(itemView)
        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder class was fixed at creation by view type, so checking its class picks the
        // matching bind path.
        if (holder is CartGoodCommentHolder){
            holder.itemView.apply {
                goodCommentView.fillData(categoryList!![position].goodCommentUrl)
            }
        }
        else if (holder is CartForYouHolder) {
            val item = categoryList!![position]
            //可叠加优惠券列表
            val promotionSummaryInfos = item.promotionSummaryInfos

            val context = holder.itemView.context
            val bean = categoryList!![position]

            // The badge shows once any entry is not a multiply coupon and stays hidden otherwise,
            // because recycled holders keep the old visibility. For example, with [multiply, not
            // multiply] the first pass hides the badge and the second shows it and breaks.
            if (!ListUtils.isEmpty(promotionSummaryInfos)) {
                for (i in promotionSummaryInfos.indices) {
                    val discountBean = promotionSummaryInfos[i]
                    if (!discountBean.isMultiplyCoupon) {
                        holder.itemView.coupon.visibility = View.VISIBLE
                        holder.itemView.coupon.text = "不可用券"
                        break
                    } else {
                        holder.itemView.coupon.visibility = View.GONE
                    }
                }
            } else {
                holder.itemView.coupon.visibility = View.GONE
            }


            // Width and height are both picHeight, so the picture is square. For example, with a
            // 1080 screen width, a dp10 of 30 and a dp5 of 15, the side is (1080 − 60 − 30) / 2 =
            // 495.
            val params = ConstraintLayout.LayoutParams(picHeight, picHeight)
            holder.itemView.commodityPic.layoutParams = params
            holder.itemView.commodityName.setMaxLines(2)
                    .setTextColor(R.color.tv_color_black, R.color.white)
                    .setTextSize(15f, 11f)
                    .setCustomerPadding(R.dimen.dp_2, R.dimen.dp_1).create()

            // config is shared by all items and is set again on every bind before
            // settingPromotionText reads it in bindDataForItem.
            config.setMaxEms(8)
            config.setContentTextSize(12f)
            holder.itemView.coupon.textSize = 12f
            if (bean != null) {
                bindDataForItem(holder, context, bean)
            }
        }
    }

    // Every proxy call works on the item loaded by loadData. The add-to-cart listener posts 1 on
    // AppEventBus after an add, and dealPrice runs last to refresh the shown price.
    private fun bindDataForItem(holder: RecyclerView.ViewHolder, context : Context, item: CategoryCommoditiesResult.ListBean) {
        CommodityDealProxy.getDefault().with(context).loadData(item)
                //商品价格
                .settingPrice(holder.itemView.commodityPrice, 14f, 12f, 16, 20, 16).settingPromotionText(config)
                //商品图片
                .dealCommodityPic(holder.itemView.commodityPic, requestOptions, null, 336)
                //加入购物车功能
                .dealAddCommodityToCart(holder.itemView.addCommodityToCart, item.isAllowedAddCart, item.isAllowedPurchase)
                //售罄
                .dealSellout(holder.itemView.sellOut)
                //分享赚
                .dealShareEarn(holder.itemView.earnLayout, holder.itemView.earnMoney).isShowNearlyBuy(true).isNeedDealEstimatePrice(true)
                //属性文字
                .dealPromotion(holder.itemView.commodityTag, null, holder.itemView.commodityName,
                        false, false, 6, false)
                // 商品点击跳转详情
                .addSearchCommodityClick(holder.itemView.commodityParent, item, "cartForU")
                // 加入购物车
                .addDefaultAddCartClickForU(holder.itemView.addCommodityToCart, holder.itemView.commodityPic, item, null, false, OnAddShopCartListener { AppEventBus.getInstance().post(1) })
                //设置限时抢购价格、刷新商品显示价格
                .dealPrice(holder.itemView.commodityPrice, false, 1)
    }

    override fun getItemCount(): Int {
        return categoryList!!.size
    }

    // Decides which of the two holder layouts onCreateViewHolder inflates for this position.
    override fun getItemViewType(position: Int): Int {
        val item = categoryList!![position]
        return if (!ListUtils.isEmpty(item.goodCommentUrl)) GOODCOMMENT_ITEM else NOMAL_ITEM
    }

    override fun onCreateLayoutHelper(): LayoutHelper {
        // Two staggered columns, with a dp10 right padding and no padding on the other sides.
        val layoutHelper = StaggeredGridLayoutHelper(2)
        layoutHelper.setPadding(0,0,Decoration.getDp10(),0)
        return layoutHelper
    }

    class CartForYouHolder(itemView : View) : RecyclerView.ViewHolder(itemView)
    class CartGoodCommentHolder(itemView : View) : RecyclerView.ViewHolder(itemView)

    companion object {
        private const val NOMAL_ITEM = 0
        private const val GOODCOMMENT_ITEM = 1
    }

    private val requestOptions: RequestOptions by lazy {
        RequestOptions()
    }

    private val config: PromotionTextConfig by lazy {
        PromotionTextConfig()
    }

}
