/*
 * Binds each solitaire cart entry to a commodity row. convert parses the entry's stored JSON shop
 * info into a commodity list bean, then runs it through the CommodityDealProxy chain that fills
 * the price, picture, badge, promotion and share views, and finally shows the quantity. The
 * subtract and add buttons are registered as child-click views, so their taps reach the adapter's
 * item-child click listener. Payload updates rewrite only the quantity.
 */
package app.zalletix.zpage.solitaire

import app.zalletix.R
import app.zalletix.db.SolitaireCartBean
import app.zalletix.entity.resulte.CategoryCommoditiesResult
import app.zalletix.proxy.CommodityDealProxy
import app.zalletix.view.controls.PriceTagsView
import app.zalletix.zpage.decoration.Decoration

import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.Gson

/**
 * describe: 接龙购物车适配器
 */
class SolitaireCartAdapter :
    BaseQuickAdapter<SolitaireCartBean, BaseViewHolder>(R.layout.item_solitaire_cart_commodity) {

    /**
     * One Gson instance parses the shop info for every row.
     */
    private val gson = Gson()

    /**
     * Built on first use. The image is center-cropped first and then given rounded corners sized
     * from the dp_6 dimension, so the corners are cut from the cropped image.
     */
    private val requestOptions: RequestOptions
            by lazy {
                Decoration.getDistance(R.dimen.dp_6).let { RoundedCorners(it) }.run {
                    RequestOptions().transform(CenterCrop(), this)
                }
            }

    /**
     * Does nothing when either the holder or the item is null, which is why the body can use
     * item!!.
     */
    override fun convert(helper: BaseViewHolder?, item: SolitaireCartBean?) {
        helper?.takeIf { item != null }?.run {
            this.addOnClickListener(app.zalletix.draleria.R.id.iv_item_subtract)

            this.addOnClickListener(app.zalletix.draleria.R.id.iv_item_add)

            //商品基础信息赋值
            gson.fromJson(item!!.shopInfo, CategoryCommoditiesResult.ListBean::class.java)
                .let { listBean ->
                    CommodityDealProxy.getDefault()
                        .with(itemView.context)
                        .loadData(listBean)
                        .settingPrice(
                            getView(app.zalletix.draleria.R.id.commodityPrice), 14f, 12f,
                            17, 21, 17
                        )
                        .dealCommodityPic(getView(app.zalletix.draleria.R.id.commodityPic), requestOptions, null, 220, 220)
                        .dealSubscript(getView(app.zalletix.draleria.R.id.commodityPicSub))
                        .dealSellout(getView(app.zalletix.draleria.R.id.sellOut))
                        .dealPromotion(
                            getView(app.zalletix.draleria.R.id.commodityTag), getView(R.id.discountTag),
                            getView(app.zalletix.draleria.R.id.commodityName), false, false, 8, false
                        )
                        .dealShareEarn(getView(app.zalletix.draleria.R.id.earnLayout), getView(app.zalletix.draleria.R.id.earnMoney))
                        .dealPrice(getView<PriceTagsView>(app.zalletix.draleria.R.id.commodityPrice), false, 1)
                }
            //Item数量赋值
            setText(app.zalletix.draleria.R.id.tv_item_num, item.quantity.toString())
        }
    }


    /**
     * An empty payload list gets the full bind. Otherwise only the quantity text changes. It is
     * read at position minus headerLayoutCount because adapter positions also count header rows,
     * and a missing item shows 0.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int, payloads: List<Any>) {
        super.onBindViewHolder(holder, position, payloads)
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else holder.setText(app.zalletix.draleria.R.id.tv_item_num, (getItem(position - headerLayoutCount)?.quantity ?: 0L).toString())
    }
}
