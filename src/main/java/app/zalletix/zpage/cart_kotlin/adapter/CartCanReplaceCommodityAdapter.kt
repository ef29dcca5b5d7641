/*
 * Shows exchangeable commodities as fixed-width cards and lets each card add its item to the cart.
 * setData builds a ReplaceCartProxy from the group code, collect price and exchange limit,
 * converts the raw commodities into ListBean rows, and refreshes the list. Each bind fills the
 * name, picture and price through one CommodityDealProxy chain and opens the detail page on click.
 * It also passes the add button to the proxy, and a success posts 1 on AppEventBus. Until setData
 * runs, the proxy is null and no add buttons are wired.
 */
package app.zalletix.zpage.cart_kotlin.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import app.zalletix.R
import app.zalletix.center.PictureDealCenter
import app.zalletix.common.base.BaseObserver
import app.zalletix.common.event.AppEventBus
import app.zalletix.entity.ExchangeBuyCommodity
import app.zalletix.entity.resulte.CategoryCommoditiesResult
import app.zalletix.proxy.CommodityDealProxy
import app.zalletix.zpage.decoration.Decoration
import app.zalletix.zpage.huangou.ReplaceCartProxy
import app.zalletix.zpage.huangou.TransformExchangeBuyCommodity
import app.zalletix.zpage.prodetails.ProDetailsActivity

import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

import kotlinx.android.synthetic.main.item_cart_can_replacement.view.*

/**
 * description： 购物车可兑换商品适配器
 */

class CartCanReplaceCommodityAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Replaced by each setData call, so a bind after a later setData uses the newest group code
    // and limit.
    private var replaceCartProxy: ReplaceCartProxy? = null

    var isShowRank = true
    private var mData: ArrayList<CategoryCommoditiesResult.ListBean> = ArrayList()
    // Used as both the width and the height of the picture, so the image is a square of this size
    // (160 by default).
    var picHw = 160

    // Built once and shared by every row: center crop first, then 6dp rounded corners.
    private val requestOptions = PictureDealCenter.createRequestOptions(CenterCrop(),
            RoundedCorners(Decoration.getDistance(R.dimen.dp_6)))


    // Rebuilds the cart proxy on every call, even with empty data. With an empty list the
    // previous items are cleared.
    fun setData(cartGroupCode: String?, needCollectPrice: String?, maxExchangeNum: Int, data: List<ExchangeBuyCommodity>) {

        replaceCartProxy = ReplaceCartProxy(cartGroupCode, needCollectPrice, maxExchangeNum)


        if (data.isNotEmpty()) {
            mData = TransformExchangeBuyCommodity.transformData(data) as ArrayList<CategoryCommoditiesResult.ListBean>
            notifyDataSetChanged()
        } else {
            mData = ArrayList()
            notifyDataSetChanged()
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            HotViewHolder(Decoration.createView(parent.context, R.layout.item_cart_can_replacement))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val bean = mData[position]

        holder.itemView.apply {

            // Each card is forced to 218dp wide whatever the parent's size, and its height wraps
            // the content.
            layoutParams = RecyclerView.LayoutParams(Decoration.getDistance(R.dimen.dp_218), LinearLayout.LayoutParams.WRAP_CONTENT)

            commodityName.text = bean?.commodityName

            CommodityDealProxy.getDefault()
                    .with(context)
                    .loadData(bean)
                    .settingPrice(commodityPrice, 11f, 11f, 11, 14, 11)
                    .dealCommodityPic(commodityPic, requestOptions, null, picHw, picHw)
                    .dealPrice(commodityPrice, true, 1, 8)

            // The listener captures this bind's bean, so a recycled view opens the commodity it
            // was last bound to.
            rootParent.setOnClickListener { ProDetailsActivity.startWithCommodityId(context, bean.commodityId) }

            replaceCartProxy?.also {
                it.dealCartState(bean, addCommodityToCart, object : BaseObserver<String>() {
                    override fun onNext(t: String) {
                        super.onNext(t)
                        // Only success reaches here; the returned string is ignored and listeners
                        // just get the integer 1.
                        AppEventBus.getInstance().post(1)
                    }
                })
            }

        }
    }


    override fun getItemCount(): Int = mData.size


    // Holds no references; rows reach their views through the synthetic accessors on itemView.
    inner class HotViewHolder(item: View) : RecyclerView.ViewHolder(item)
}
