/*
 * Shows previously bought commodities as one vertical block of rows inside a vlayout
 * DelegateAdapter. setData replaces the whole list. Each bind picks a background from the row's
 * position, fills in the purchase count, name and a price sized in three parts, and passes the
 * row's views to CommodityDealProxy. All rows share one RequestOptions for their picture loads.
 */
package app.zalletix.zpage.cart_kotlin.adapter

import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import app.zalletix.R
import app.zalletix.common.base.BaseObserver
import app.zalletix.entity.resulte.CategoryCommoditiesResult
import app.zalletix.proxy.CommodityDealProxy
import app.zalletix.view.customeview.DecorationTextView
import app.zalletix.zpage.decoration.Decoration

import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.bumptech.glide.request.RequestOptions

class OftenBuyAdapter : DelegateAdapter.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Null until setData is first called; while it is null or empty, getItemCount reports 0 and
     * binds return at once.
     */
    private var mList: List<CategoryCommoditiesResult.ListBean>? = null
    /**
     * Created on the first bind, then reused for every row's picture load.
     */
    private val requestOptions by lazy { RequestOptions() }

    //价格字体比例
    private  val priceSizeArray = intArrayOf(14, 18, 12)

    /**
     * Keeps the given list reference and redraws every row, since adding or removing items changes
     * which rows are first and last and so their backgrounds.
     */
    fun setData(list: List<CategoryCommoditiesResult.ListBean>) {
        mList = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return OFenBuyAdapterHolder(LayoutInflater.from(parent.context)
            .inflate(R.layout.item_cart_often_buy, parent, false))
    }

    class OFenBuyAdapterHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun getItemCount(): Int {
        return mList?.size ?: 0
    }

    /**
     * Lays the rows out in one column, padded left and right by Decoration.getDp10() with no top
     * or bottom padding.
     */
    override fun onCreateLayoutHelper(): LayoutHelper {
        val linearLayoutHelper = LinearLayoutHelper()
        val dp10 = Decoration.getDp10()
        linearLayoutHelper.setPadding(
            dp10, 0,
            dp10, 0
        )
        return linearLayoutHelper
    }

    override fun onBindViewHolder(viewholder: RecyclerView.ViewHolder, position: Int) {
        if (mList.isNullOrEmpty()){
            return
        }
        val bean: CategoryCommoditiesResult.ListBean = mList!![position]
        // The background is reset on every bind so a recycled row matches its new position.
        dealItemBg(position, viewholder)
        with(viewholder.itemView) {
            findViewById<ConstraintLayout>(R.id.item).setOnClickListener { }
            findViewById<TextView>(R.id.tvNumber).text = "买过" + bean.purchasedNum + "次"
            // The name view's styling is applied again on each bind before setContent fills it, so
            // recycled rows look the same.
            findViewById<DecorationTextView>(R.id.commodityName).setMaxLines(1)
                .setTextSize(14.0f, 10.0f)
                .setTextColor(R.color.dk_color_333333, R.color.white)
                .boldContent()
                .create()
            findViewById<DecorationTextView>(R.id.commodityName).setContent("", bean.commodityName)
            //价格
            findViewById<TextView>(R.id.commodityPrice).text = getSpannableString("¥" + bean.finalPrice)
            // The proxy is loaded with this bean first, and each later call gets this row's own
            // views. The add-to-cart button goes to most calls, alongside the picture view where
            // needed. The observer passed in overrides nothing.
            CommodityDealProxy.getDefault().with(viewholder.itemView.context)
                //加载
                .loadData(bean)
                //设置图片
                .dealCommodityPic(this.findViewById(R.id.iv_picUrl), requestOptions, null)
                //处理加入购物车按钮不同状态时的显示
                .dealAddCommodityToCart(
                    this.findViewById(R.id.addCommodityToCart),
                    bean.isAllowedAddCart, bean.isAllowedPurchase
                )
                //设置按钮的默认商品点击
                .addDefaultCommodityClick(this.findViewById(R.id.addCommodityToCart), bean)
                //配置加入购物车点击
                .addDefaultAddCartClick(
                    this.findViewById(R.id.addCommodityToCart),
                    this.findViewById(R.id.iv_picUrl),
                    bean,
                    null,
                    true,
                    object : BaseObserver<Any>() {}
                )
                //配置一起购按钮
                .dealSpecialByPromotion(this.findViewById(R.id.goTogether), null, this.findViewById(R.id.addCommodityToCart), null, null)
                //开始抢购
                .dealStartShop(
                    bean,
                    this.findViewById(R.id.startShop),
                    this.findViewById(R.id.addCommodityToCart),
                    this.findViewById(R.id.iv_picUrl)
                )
        }
    }

    /**
     *  根据条目位置设置背景
     */
    private fun dealItemBg(position: Int, viewholder: RecyclerView.ViewHolder) {
        // With more than one row, the last row gets bottom corners, the first gets top corners and
        // the rest get plain white; a single row gets all corners. For three rows: 0 top, 1 white,
        // 2 bottom.
        if (mList != null) {
            if (mList!!.size > 1) {
                if (position == mList!!.size -1) {
                    with(viewholder.itemView) {
                        findViewById<ConstraintLayout>(R.id.item).setBackgroundResource(R.drawable.bg_cart_bottom_radius6)
                    }
                } else if (position == 0) {
                    with(viewholder.itemView) {
                        findViewById<ConstraintLayout>(R.id.item).setBackgroundResource(R.drawable.bg_cart_top_radius6)
                    }
                } else {
                    with(viewholder.itemView) {
                        findViewById<ConstraintLayout>(R.id.item).setBackgroundColor(viewholder.itemView.context.resources.getColor(R.color.white))
                    }
                }
            } else {
                with(viewholder.itemView) {
                    findViewById<ConstraintLayout>(R.id.item).setBackgroundResource(R.drawable.bg_cart_radius6)
                }
            }
        }
    }

    //设置价格字体的大小
    private fun getSpannableString(str: String): SpannableString {
        // Sizes are in dp because each span's second argument is true. For "¥12.50", index 0 gets
        // 14, the dot at 3 gives "12" (1 to 3) 18, and ".50" (3 to 6) gets 12. For "¥12" there is
        // no dot, so 1 to 3 gets 18.
        val priceText = SpannableString(str)
        // Any failure is logged, and the text is returned with the spans already set.
        try {
            priceText.setSpan(AbsoluteSizeSpan(priceSizeArray[0], true), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            var endIndex = str.length
            var subIndex = -1
            // Only the first dot counts, and the small span starts at the dot itself.
            if (str.contains(".")) {
                endIndex = str.indexOf(".")
                subIndex = endIndex
            }
            priceText.setSpan(AbsoluteSizeSpan(priceSizeArray[1], true), 1, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            if (subIndex != -1) {
                priceText.setSpan(AbsoluteSizeSpan(priceSizeArray[2], true), subIndex, str.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return priceText
    }
}
