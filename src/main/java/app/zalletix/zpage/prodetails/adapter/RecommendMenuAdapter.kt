/*
 * Binds a recommendation list with two row types: type 0 is one cooking card filled from the
 * EatData set through setEatData, and type 1 is a commodity row filled from the list item itself.
 * convert creates one shared RequestOptions (center crop plus rounded corners) on the first bind
 * and hands it to every image load in both row types. Tapping the card caches the EatData pageId
 * and opens DecorationSecondActivity with pageTag 1. Tapping a commodity opens ProDetailsActivity
 * with its commodityId, and CommodityDealProxy wires the add-to-cart, start-shop and price views,
 * with a tracking event on each add-to-cart result.
 */
package app.zalletix.zpage.prodetails.adapter

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import app.zalletix.R
import app.zalletix.center.PictureDealCenter
import app.zalletix.common.Constants
import app.zalletix.common.base.BaseObserver
import app.zalletix.entity.EatData
import app.zalletix.entity.resulte.CategoryCommoditiesResult
import app.zalletix.proxy.CommodityDealProxy
import app.zalletix.view.controls.PriceTagsView
import app.zalletix.view.customeview.DecorationTextView
import app.zalletix.zpage.decoration.Decoration
import app.zalletix.zpage.decoration.DecorationSecondActivity
import app.zalletix.zpage.prodetails.ProDetailsActivity

import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.buried.point.BPSDK
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class RecommendMenuAdapter(data: List<CategoryCommoditiesResult.ListBean>?) : BaseMultiItemQuickAdapter<CategoryCommoditiesResult.ListBean, BaseViewHolder>(data) {

    /**
     * Passed as both size arguments to Decoration.dealPic for every image in both row types.
     */
    private val picHw = 200
    /**
     * Stays null until setEatData is called; the card reads it at bind time and again at tap time,
     * so a later setEatData changes what a tap caches.
     */
    private var mEatData: EatData? = null
    private var requestOptions: RequestOptions? = null

    init {
        addItemType(0, R.layout.view_decoration_eat)
        addItemType(1, R.layout.view_recommend_menu_commodity)
    }

    fun setEatData(eatData: EatData) {
        mEatData = eatData
    }


    override fun convert(baseViewHolder: BaseViewHolder, item: CategoryCommoditiesResult.ListBean) {
        // Built lazily here rather than in init, then reused for all later binds.
        if (requestOptions == null) {
            requestOptions = PictureDealCenter.createRequestOptions(
                CenterCrop(),
                RoundedCorners(Decoration.getDistance(R.dimen.dp_6))
            )
        }
        // Row type 0 ignores the item's own fields and draws only from mEatData.
        if (baseViewHolder.itemViewType == 0) {
            dealEatItem(baseViewHolder)
        } else {
            dealCommodity(baseViewHolder, item)
        }
    }

    private fun dealEatItem(baseViewHolder: BaseViewHolder) {
        val eatImage = baseViewHolder.getView<ImageView>(R.id.eatImage)
        val eatDes = baseViewHolder.getView<TextView>(R.id.eatDes)
        val personHead = baseViewHolder.getView<ImageView>(R.id.personHead)
        val personName = baseViewHolder.getView<TextView>(R.id.personName)
        val eatParent = baseViewHolder.getView<ConstraintLayout>(R.id.eatParent)
        val videoMark = baseViewHolder.getView<ImageView>(R.id.videoMark)
        // INVISIBLE rather than GONE, so the head and name still hold their space in the card
        // layout.
        personHead.visibility = View.INVISIBLE
        personName.visibility = View.INVISIBLE
        eatParent.setBackgroundResource(R.drawable.bg_cook_book_eat)
        // The cast requires eatImage to sit directly inside a ConstraintLayout, or it throws
        // ClassCastException.
        val layoutParams = eatImage.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.width = Decoration.getDistance(R.dimen.dp_122)
        // When mEatData is null the width is still set, but the height keeps its previous value
        // and no image or text is bound.
        mEatData?.also { eatData ->
            Decoration.dealPic(
                mContext,
                eatData.imgUrl,
                eatImage,
                picHw,
                picHw,
                requestOptions,
                null
            )
            eatDes.text = eatData.subHead
            // picture type decides the video mark and the image height
            when (eatData.imgUrlType) {
                2 -> {
                    videoMark.visibility = View.GONE
                    layoutParams.height = Decoration.getDistance(R.dimen.dp_122)
                }
                8 -> {
                    videoMark.visibility = View.VISIBLE
                    layoutParams.height = Decoration.getDistance(R.dimen.dp_122)
                }
                9 -> {
                    videoMark.visibility = View.GONE
                    // Multiplying before dividing keeps integer precision: if the dimen is 122 px,
                    // 122 * 5 = 610 and 610 / 4 = 152 (truncated from 152.5).
                    layoutParams.height = Decoration.getDistance(R.dimen.dp_122) * 5 / 4
                }
                else -> {
                    videoMark.visibility = View.GONE
                    layoutParams.height = Decoration.getDistance(R.dimen.dp_122)
                }
            }
        }

        // Assigning the params back requests a new layout, so the width and height changed above
        // take effect.
        eatImage.layoutParams = layoutParams

        // The listener is replaced on every bind.
        baseViewHolder.itemView.setOnClickListener {
            val intent = Intent()
            mEatData?.apply {
                // The page id is cached before the activity is started.
                Constants.cachePageId(pageId.toString())
            }
            intent.setClass(baseViewHolder.itemView.context, DecorationSecondActivity::class.java)
            intent.putExtra("pageTag", 1)
            baseViewHolder.itemView.context.startActivity(intent)
        }
    }

    private fun dealCommodity(
        baseViewHolder: BaseViewHolder,
        item: CategoryCommoditiesResult.ListBean
    ) {
        val commodityPic = baseViewHolder.getView<ImageView>(app.zalletix.draleria.R.id.commodityPic)
        val commodityName = baseViewHolder.getView<DecorationTextView>(app.zalletix.draleria.R.id.commodityName)
        val commodityPrice = baseViewHolder.getView<PriceTagsView>(app.zalletix.draleria.R.id.commodityPrice)
        val shoppingCart = baseViewHolder.getView<ImageView>(app.zalletix.draleria.R.id.addCommodityToCart)
        val tvShopping = baseViewHolder.getView<TextView>(app.zalletix.draleria.R.id.startShop)

        // The lambda captures the item of this bind, so a recycled row opens the commodity it
        // currently shows.
        baseViewHolder.itemView.setOnClickListener {
            val intent = Intent()
            intent.setClass(baseViewHolder.itemView.context, ProDetailsActivity::class.java)
            intent.putExtra("commodityId", item.commodityId)
            baseViewHolder.itemView.context.startActivity(intent)
        }
        Decoration.dealPic(mContext, item.commodityUrl, commodityPic, picHw, picHw, requestOptions, null)
        var hasMarketingLable = false
        // Each matching promotion calls setContent again, so the last match wins: with promotions
        // of types [4, 6], the label of the type 6 entry is shown.
        item.promotionSummaryInfos?.takeIf { it.isNotEmpty() }?.apply {
            forEach {
                if (it.promotionType == 5 || it.promotionType == 6 || it.promotionType == 4 || it.promotionType == 8) {
                    commodityName.setContent(
                        CommodityDealProxy.getDefault().hookDealDecorationText(
                            commodityName,
                            it.cornerLabel
                        ),
                        item.commodityName
                    )
                    hasMarketingLable = true
                }
            }
        }
        // With no matching promotion, or a null or empty list, the name is shown with an empty
        // label.
        if (!hasMarketingLable) {
            commodityName.setContent("", item.commodityName)
        }
        commodityName.setMaxLines(2)
            .setTextSize(15f, 10f)
            .setTextColor(R.color.dk_color_333333, R.color.white)
            .boldContent()
            .create()
        commodityPrice.setPriceSize(14, 18, 14)

        CommodityDealProxy.getDefault().with(mContext).loadData(item)
            .addDefaultAddCartClick(
                shoppingCart,
                commodityPic,
                item,
                null,
                true,
                object : BaseObserver<Boolean>() {
                    // super.onNext runs before the tracking event, and the event fires on every
                    // result, whether it is true or false.
                    override fun onNext(t: Boolean) {
                        super.onNext(t)
                        BPSDK.getInstance().track(mContext, "goods-detail_menu_goods-add_click")
                    }
                }
            )
            .dealStartShop(item, tvShopping, shoppingCart, commodityPic)
            .dealPrice(commodityPrice, false, 1)
    }


}
