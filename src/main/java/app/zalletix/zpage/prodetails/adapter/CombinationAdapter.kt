/*
 * Shows the commodities of a discount package as list rows, each with a rounded picture, a
 * two-line name, a price with a small currency sign and small decimals, and a quantity label. The
 * list library calls convert for each row; convert builds the shared picture options once, then
 * dealCommodity fills the views and sets the click. The from-goods-detail flag picks which
 * tracking event a click sends. The flag is read when the click happens, so changing it also
 * affects rows that are already bound.
 */
package app.zalletix.zpage.prodetails.adapter

import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.zalletix.R
import app.zalletix.center.PictureDealCenter
import app.zalletix.entity.SubCommodity
import app.zalletix.view.customeview.DecorationTextView
import app.zalletix.zpage.decoration.Decoration
import app.zalletix.zpage.decoration.DecorationClickProxy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.buried.point.BPSDK
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class CombinationAdapter(data: List<SubCommodity?>?) : BaseMultiItemQuickAdapter<SubCommodity, BaseViewHolder>(data) {
    private var isVipDiscount = false
    private var requestOptions: RequestOptions? = null
    private val picHw = 200
    private val priceSizeArray: MutableList<Int?>? = mutableListOf(14, 18, 14)
    private var mIsFromGoodsDetail = true
    fun setIsVipDiscount(isVipDiscount: Boolean) {
        this.isVipDiscount = isVipDiscount
    }

    fun setIsFromGoodsDetail(isFromGoodsDetail: Boolean) {
        mIsFromGoodsDetail = isFromGoodsDetail
    }

    override fun convert(baseViewHolder: BaseViewHolder, item: SubCommodity) {
        // Built lazily on the first bind and reused for every later row, so all pictures share one
        // centre-crop, rounded-corner option.
        if (requestOptions == null) {
            requestOptions = PictureDealCenter.createRequestOptions(CenterCrop(), RoundedCorners(Decoration.getDistance(R.dimen.dp_6)))
        }
        dealCommodity(baseViewHolder, item)
    }

    private fun dealCommodity(baseViewHolder: BaseViewHolder, item: SubCommodity) {
        val commodityPic: ImageView = baseViewHolder.getView(R.id.commodityPic)
        val commodityName: DecorationTextView = baseViewHolder.getView(R.id.commodityName)
        val commodityPrice: TextView = baseViewHolder.getView(R.id.commodityPrice)
        val quantityView: TextView = baseViewHolder.getView(R.id.tv_quantity)
        // The listener captures this row's item, opens its product detail by store commodity id,
        // then sends one of two tracking events.
        baseViewHolder.itemView.setOnClickListener { v: View? ->
            DecorationClickProxy.getInstance().jumpProDetail(baseViewHolder.itemView.context, item.storeCommodityId.toString() + "")
            if (mIsFromGoodsDetail) {
                BPSDK.getInstance().track(mContext, "good-detail_discount-package_goods_click")
            } else {
                BPSDK.getInstance().track(mContext, "discount-package_goods_click")
            }
        }
        Decoration.dealPic(mContext, item.commodityUrl, commodityPic, picHw, picHw, requestOptions, null)
        commodityName.setMaxLines(2).setTextSize(15f, 10f).setTextColor(R.color.color_222, R.color.white).boldContent().create()
        commodityName.setContent("", item.commodityName)
        commodityPrice.text = getSpannableString("¥" + item.finalPrice)
        quantityView.text = item.quantity.toString() + "件/套"
        quantityView.visibility = View.VISIBLE
    }

    /**
     * Sizes the parts of a price string in dp: the first character at 14, the integer part at 18,
     * and the dot with its decimals at 14. For "¥12.50" the dot is at index 3, so ranges 0..1,
     * 1..3 and 3..6 are sized. For "¥12" there is no dot, so only 0..1 and 1..3 are sized.
     */
    private fun getSpannableString(str: String): SpannableString {
        var index = -1
        val spannableString = SpannableString(str)
        try {
            spannableString.setSpan(AbsoluteSizeSpan(priceSizeArray!![0]!!, true), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            var strLength = str.length
            if (str.contains(".")) {
                strLength = str.indexOf(".")
                index = strLength
            }
            spannableString.setSpan(AbsoluteSizeSpan(priceSizeArray[1]!!, true), 1, strLength, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            if (index != -1) {
                spannableString.setSpan(AbsoluteSizeSpan(priceSizeArray[2]!!, true), index, str.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return spannableString
    }

    /**
     * Only item type 0 is registered, so every row uses the discount-package commodity layout.
     */
    init {
        addItemType(0, R.layout.view_discount_package_commodity)
    }
}
