/*
 * Shows exchangeable commodities in a list, where each row has a name, price and picture and opens
 * the detail screen when tapped. setData builds a ReplaceCartProxy from the group code, the amount
 * still needed and the maximum exchange count, then swaps in the new list. onBindViewHolder asks
 * that proxy to set the add button. When exchange is allowed and the cart group already holds the
 * item with a positive quantity, the row shows a plus/minus stepper instead. Stepper taps send the
 * new quantity through the shared CommodityRequest. The proxy starts null, so the cart logic only
 * applies after setData has run.
 */
package app.zalletix.zpage.huangou.adapter

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.zalletix.R
import app.zalletix.center.PictureDealCenter
import app.zalletix.common.utils.ProductStockUtils
import app.zalletix.entity.resulte.CategoryCommoditiesResult
import app.zalletix.presenter.shopcart.ModityCartShopModule
import app.zalletix.proxy.CommodityDealProxy
import app.zalletix.zpage.decoration.CommodityRequest
import app.zalletix.zpage.decoration.Decoration
import app.zalletix.zpage.huangou.ReplaceCartProxy

import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

import app.zalletix.center.ToastCenter
import app.zalletix.zpage.prodetails.ProDetailsActivity

import kotlinx.android.synthetic.main.item_can_replacement.view.*

class CanReplaceCommodityAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * @param cartGroupCode 购物车组code
     * @param needPrice 换购商品需凑单金额
     * @param maxExchangeNum 最大可换购数量
     */
    fun setData(cartGroupCode: String?, needPrice: String?, maxExchangeNum: Int, data: List<CategoryCommoditiesResult.ListBean>) {
        // The proxy is rebuilt on every call, even when data is empty, so the cart rules can
        // change while the old list stays on screen.
        replaceCartProxy = ReplaceCartProxy(cartGroupCode, needPrice, maxExchangeNum)
        // An empty list leaves mData and the display untouched, and nothing is notified.
        if (data.isNotEmpty()) {
            // The cast needs an ArrayList from the caller, or it throws ClassCastException; mData
            // then shares the caller's list object.
            mData = data as ArrayList<CategoryCommoditiesResult.ListBean>
            notifyDataSetChanged()
        }
    }

    private var replaceCartProxy: ReplaceCartProxy? = null
    private var mData: ArrayList<CategoryCommoditiesResult.ListBean> = ArrayList()
    private val requestOptions: RequestOptions = PictureDealCenter.createRequestOptions(CenterCrop(), RoundedCorners(Decoration.getDistance(R.dimen.dp_6)))
    // Used as both width and height for the picture load; it is public so callers can set it
    // before rows bind.
    var picHw: Int = 160

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View? = Decoration.createView(parent.context, R.layout.item_can_replacement)
        return CanReplaceCommodityHolder(view!!)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bean = mData[position]
        holder.itemView.apply {
            // Forces every row to full width and dp_90 height, whatever the layout file says.
            layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, Decoration.getDistance(R.dimen.dp_90))
            commodityName.text = bean.commodityName
            CommodityDealProxy
                .getDefault()
                .with(context)
                .loadData(bean)
                .settingPrice(commodityPrice, 14f, 14f, 14,19,14)
                .dealCommodityPic(commodityPic, requestOptions, null, picHw, picHw)
                .dealPrice(commodityPrice, true,0,8)
            rootParent.setOnClickListener {
                ProDetailsActivity.startWithCommodityId(context, bean.commodityId)
            }
            // Views are recycled, so each bind first resets to the add button; otherwise a reused
            // row could keep the stepper from an earlier item.
            addCommodityToCart.visibility = View.VISIBLE
            addSubLayout.visibility = View.GONE
            replaceCartProxy?.run { dealCartState(bean, addCommodityToCart) }

            replaceCartProxy?.let {
                // When exchange is not allowed, the row keeps the button state set by
                // dealCartState and shows no stepper.
                if (!it.isCanExchange()) return@let
                val curCartGroupCommodity = ProductStockUtils.getInstance().getCurCartGroupCommodity(it.cartGroupCode, bean.commodityId.toInt())
                if (curCartGroupCommodity != null) {
                    val quantity = curCartGroupCommodity.quantity
                    if (quantity <=0) return@let
                    addSubLayout.visibility = View.VISIBLE
                    addCommodityToCart.visibility = View.GONE
                    tv_item_num.text = quantity.toString()
                    iv_item_subtract.setOnClickListener {
                        // The count comes from the displayed text, not from curCartGroupCommodity,
                        // and the text itself is not changed here; it updates only when the row is
                        // bound again.
                        var num = tv_item_num.text.toString().toInt()
                        // Example: with 1 shown, a minus tap sends 0 instead of going below zero;
                        // with 3 shown, it sends 2.
                        if (num - 1 <= 0) {
                            modifyCartShopCount(curCartGroupCommodity.itemId, 0, curCartGroupCommodity.storeId)
                        } else {
                            modifyCartShopCount(curCartGroupCommodity.itemId, --num, curCartGroupCommodity.storeId)
                        }
                    }
                    iv_item_add.setOnClickListener {
                        var num = tv_item_num.text.toString().toInt()
                        // Example: with limitBuyNum 3 and 3 shown, a plus tap only shows the limit
                        // toast; with 2 shown, it sends 3.
                        if (num >= bean.limitBuyNum) {
                            ToastCenter.init().showCenter("该商品最多换购" + bean.limitBuyNum + "件")
                        } else {
                            modifyCartShopCount(curCartGroupCommodity.itemId, ++num, curCartGroupCommodity.storeId)
                        }
                    }

                }

            }

        }

    }

    // Builds the cart-change request from the item id, the target quantity (0 from the minus
    // branch at one item) and the store id.
    private fun modifyCartShopCount(itemId: String, num: Int, storeId: Int) {
        val modityCartShopModule = ModityCartShopModule()
        modityCartShopModule.setItemId(itemId)
        modityCartShopModule.setQuantity(num)
        modityCartShopModule.setStoreId(storeId)
        commodityRequest.changeShopItemCount(modityCartShopModule)
    }

    // One CommodityRequest instance serves every row's stepper taps.
    private var commodityRequest: CommodityRequest = CommodityRequest()

    override fun getItemCount(): Int {
        return mData.size
    }


    inner class CanReplaceCommodityHolder : RecyclerView.ViewHolder {
        constructor(item: View) : super(item)
    }

    var itemClickListener: ((String, String) -> Unit)? = null
}
