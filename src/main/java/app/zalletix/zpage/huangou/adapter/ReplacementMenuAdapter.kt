/*
 * Binds one product cell per list entry: image, name with an optional promotion corner label,
 * price and a cart button whose image depends on whether the item may be added to the cart. The
 * Glide request options are built on the first bind and reused for every later cell. Cart
 * behaviour is handed to a ReplaceCartProxy that exists only after setReplaceInfo has been called,
 * so cells bound before that get only the cart image and no proxy handling.
 */
package app.zalletix.zpage.huangou.adapter

import android.widget.ImageView
import app.zalletix.R
import app.zalletix.center.PictureDealCenter
import app.zalletix.entity.resulte.CategoryCommoditiesResult
import app.zalletix.proxy.CommodityDealProxy
import app.zalletix.view.controls.PriceTagsView
import app.zalletix.view.customeview.DecorationTextView
import app.zalletix.zpage.decoration.Decoration
import app.zalletix.zpage.huangou.ReplaceCartProxy
import app.zalletix.zpage.prodetails.ProDetailsActivity
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class ReplacementMenuAdapter(data: List<CategoryCommoditiesResult.ListBean>) :
    BaseMultiItemQuickAdapter<CategoryCommoditiesResult.ListBean, BaseViewHolder>(data) {
    /**
     * Null until the first convert call, then created once and shared by all cells.
     */
    private var requestOptions: RequestOptions? = null
    /**
     * Passed as both width and height to dealPic, so every picture is requested square at 200 by
     * 200.
     */
    private val picHw = 200
    private var replaceCartProxy: ReplaceCartProxy? = null

    init {
        // Only item type 0 is registered, so every entry is laid out with
        // view_recommend_menu_commodity.
        addItemType(0, R.layout.view_recommend_menu_commodity)
    }

    override fun convert(baseViewHolder: BaseViewHolder, item: CategoryCommoditiesResult.ListBean) {
        if (requestOptions == null) {
            requestOptions = PictureDealCenter.createRequestOptions(
                CenterCrop(),
                RoundedCorners(Decoration.getDistance(R.dimen.dp_6))
            )
        }
        dealCommodity(baseViewHolder, item)

    }


    private fun dealCommodity(helper: BaseViewHolder, item: CategoryCommoditiesResult.ListBean) {
        val commodityPic = helper.getView<ImageView>(app.zalletix.draleria.R.id.commodityPic)
        val commodityName = helper.getView<DecorationTextView>(app.zalletix.draleria.R.id.commodityName)
        val commodityPrice = helper.getView<PriceTagsView>(app.zalletix.draleria.R.id.commodityPrice)
        val addCommodityToCart = helper.getView<ImageView>(app.zalletix.draleria.R.id.addCommodityToCart)
        helper.itemView.setOnClickListener {
            ProDetailsActivity.startWithCommodityId(mContext, item.commodityId)
        }
        Decoration.dealPic(
            mContext, item.commodityUrl, commodityPic, picHw, picHw, requestOptions, null
        )
        // Records whether any qualifying promotion has already written the name. When several
        // qualify, each setContent overwrites the last, so the last one in the list wins: for
        // types [5, 8], the type-8 entry's corner label is shown.
        var isExit = false
        item.promotionSummaryInfos?.let {
            if (it.isNotEmpty()) {
                it.forEach { bean ->
                    // only these promotion types show a corner label before the name
                    when (bean.promotionType) {
                        5, 6, 4, 8 -> {
                            isExit = true
                            commodityName.setContent(
                                CommodityDealProxy.getDefault()
                                    .hookDealDecorationText(commodityName, bean.cornerLabel),
                                item.commodityName
                            )
                        }
                    }
                }

            }
        }
        // Without a qualifying promotion, the name is set with an empty label, so a recycled cell
        // does not keep the previous item's label.
        if (!isExit) {
            commodityName.setContent("", item.commodityName)
        }
        commodityName.setMaxLines(2).setTextSize(15f, 10f)
            .setTextColor(R.color.dk_color_333333, R.color.white).create()
        CommodityDealProxy.getDefault().with(mContext).loadData(item)
            .settingPrice(commodityPrice, 14f, 14f, 16, 18, 16)
            .dealPrice(commodityPrice, false, 1)

        // The button image follows isAllowedAddCart on every bind, so a recycled cell never keeps
        // the other state's image.
        if (item.isAllowedAddCart) {
            addCommodityToCart.setImageResource(R.drawable.list_btn_trolley_big)
        } else {
            addCommodityToCart.setImageResource(R.drawable.btn_greycar_cart)
        }
        // Safe call: before setReplaceInfo the proxy is null and the button shows only the image
        // chosen above.
        replaceCartProxy?.dealCartState(item, addCommodityToCart, null)

    }

    /**
     * This builds a new proxy but does not rebind any cells, so rows already on screen keep their
     * earlier cart state until they are bound again.
     */
    fun setReplaceInfo(
        cartGroupCode: String?, needCollectPrice: String?, maxExchangeNum: Int
    ) {
        replaceCartProxy = ReplaceCartProxy(cartGroupCode, needCollectPrice, maxExchangeNum)
    }
}
