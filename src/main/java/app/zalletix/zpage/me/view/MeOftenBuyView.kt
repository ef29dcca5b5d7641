/*
 * Shows a two-column list of goods inside a vertical LinearLayout, fed page by page through
 * setCommodity, which either replaces the list or appends to it. The private adapter owns its own
 * ArrayList and tells the RecyclerView exactly what changed: a full reset on replace and an
 * inserted range on append. Each row binds its texts directly, then passes the picture, the add
 * button, the row and the bean through the CommodityDealProxy chain.
 */
package app.zalletix.zpage.me.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import app.zalletix.R
import app.zalletix.entity.resulte.CategoryCommoditiesResult
import app.zalletix.proxy.CommodityDealProxy
import app.zalletix.zpage.decoration.Decoration

import com.bumptech.glide.request.RequestOptions

/**
 * “我的”页的常购清单：两列商品（图片、名称、买过几次、价格、加入购物车），列表本身不滚动，随页面一起滑动，
 * 滑到底时由页面请求下一页。
 */
class MeOftenBuyView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val recyclerView: RecyclerView
    /**
     * This is initialised before the init block runs, because Kotlin runs property initialisers
     * and init blocks in declaration order; init then assigns it to the RecyclerView.
     */
    private val adapter = OftenBuyItemAdapter()

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.view_me_often_buy, this, true)
        recyclerView = findViewById(R.id.rv_me_often_buy)
        recyclerView.layoutManager = OftenBuyMananger(2, StaggeredGridLayoutManager.VERTICAL)
        // With nested scrolling off, the list does not scroll by itself, and scrolling is left to
        // the enclosing page.
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.adapter = adapter
    }

    /**
     * @param isLoadMore true appends the page to the goods already shown, false replaces them
     */
    fun setCommodity(result: CategoryCommoditiesResult?, isLoadMore: Boolean) {
        // A null result or list becomes empty: on replace that clears the rows, and on load-more
        // it appends nothing.
        val list = result?.list ?: emptyList()
        if (isLoadMore) {
            adapter.addData(list)
        } else {
            adapter.setData(list)
        }
    }

    private class OftenBuyItemAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private val data = ArrayList<CategoryCommoditiesResult.ListBean>()
        private val requestOptions = RequestOptions()

        fun setData(list: List<CategoryCommoditiesResult.ListBean>) {
            data.clear()
            data.addAll(list)
            notifyDataSetChanged()
        }

        fun addData(list: List<CategoryCommoditiesResult.ListBean>) {
            // Example: with 10 rows shown and 10 added, start is 10 and rows 10 to 19 are
            // announced as inserted, so the first 10 rows are not rebound.
            val start = data.size
            data.addAll(list)
            notifyItemRangeInserted(start, list.size)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
                Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_me_often_buy, parent, false))

        override fun getItemCount(): Int = data.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val bean = data[position]
            with(holder.itemView) {
                val pic = findViewById<ImageView>(R.id.iv_often_pic)
                val add = findViewById<ImageView>(R.id.iv_often_add)
                // square picture: half the screen less the margins
                pic.layoutParams = pic.layoutParams.apply {
                    // Example: screenWidth() 1080 and getDp10() 30 give (1080 - 90) / 2 = 495
                    // pixels, which becomes the picture height.
                    height = (Decoration.screenWidth() - Decoration.getDp10() * 3) / 2
                }
                findViewById<TextView>(R.id.tv_often_name).text = bean.commodityName
                findViewById<TextView>(R.id.tv_often_times).text = "买过${bean.purchasedNum}次"
                // A null finalPrice leaves just the currency sign.
                findViewById<TextView>(R.id.tv_often_price).text = "¥" + (bean.finalPrice ?: "")
                CommodityDealProxy.getDefault().with(context)
                        .loadData(bean)
                        .dealCommodityPic(pic, requestOptions, null)
                        .dealAddCommodityToCart(add, bean.isAllowedAddCart, bean.isAllowedPurchase)
                        .addDefaultCommodityClick(this, bean)
                        .addDefaultAddCartClick(add, pic, bean, null, true, null)
            }
        }

        class Holder(itemView: View) : RecyclerView.ViewHolder(itemView)
    }
}
