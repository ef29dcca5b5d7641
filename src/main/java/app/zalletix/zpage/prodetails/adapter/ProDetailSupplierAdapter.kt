/*
 * Binds a list of category commodities to cards in a RecyclerView, sized so that three fit across
 * the screen. setData replaces the list and refreshes it. onBindViewHolder sizes each card's
 * picture area, styles the name, and passes the bean to CommodityDealProxy, which loads the
 * picture, the price and the default click for the row.
 */
package app.zalletix.zpage.prodetails.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.zalletix.R
import app.zalletix.entity.resulte.CategoryCommoditiesResult
import app.zalletix.proxy.CommodityDealProxy
import app.zalletix.view.controls.PriceTagsView
import app.zalletix.view.customeview.DecorationTextView
import app.zalletix.zpage.decoration.Decoration
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

class ProDetailSupplierAdapter : RecyclerView.Adapter<ProDetailSupplierAdapter.ProDetailSupplierHolder>() {

    /**
     * Shared by every row's picture load; reassigning it affects only rows bound afterwards.
     */
    var requestOptions: RequestOptions = RequestOptions().transform(CenterCrop(), RoundedCorners(Decoration.getDistance(R.dimen.dp_10)))
    private val mDatas: MutableList<CategoryCommoditiesResult.ListBean?> = ArrayList()
    /**
     * Width of one of three columns: the screen width less two dp_20 margins and two dp_10 gaps,
     * divided by 3, less dp_1. If these resolve to 1080, 60, 30 and 3 px, the result is (1080 -
     * 120 - 60) / 3 - 3 = 297 px.
     */
    private var singleItemW = (Decoration.screenWidth() - Decoration.getDistance(R.dimen.dp_20) * 2 - Decoration.getDistance(R.dimen.dp_10) * 2) / 3 - Decoration.getDistance(R.dimen.dp_1)

    fun setData(data: List<CategoryCommoditiesResult.ListBean>) {
        // An empty list is ignored, so the previous items stay shown.
        if (data.isNotEmpty()) {
            mDatas.clear()
            mDatas.addAll(data)
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProDetailSupplierHolder {
        val view = Decoration.createView(parent.context, R.layout.item_pro_detail_supplier, null, false)
        return ProDetailSupplierHolder(view)
    }

    override fun onBindViewHolder(holder: ProDetailSupplierHolder, position: Int) {
        // A null entry leaves the recycled holder showing whatever it last held.
        val bean = mDatas[position] ?: return
        //数据绑定
        val commodityPicContainerLp = ConstraintLayout.LayoutParams(singleItemW, singleItemW)
        holder.commodityPicContainer.layoutParams = commodityPicContainerLp
        holder.commodityName.setMaxLines(2).setTextColor(R.color.tv_color_222_two, R.color.white)
            .setTextSize(13f, 9f)
            .setCustomerPadding(R.dimen.dp_2, R.dimen.dp_1)
            .create()

        holder.commodityName.setContent("", bean.commodityName)

        CommodityDealProxy.getDefault().with(holder.itemView.context)
            .loadData(bean)
            .settingPrice(holder.commodityPrice, 14f,17f,13,17,13)
            .dealCommodityPic(holder.commodityPic, requestOptions,null, 0, 0)
            .addDefaultCommodityClick(holder.itemView, bean)
            .dealPrice(holder.commodityPrice,false,1, 8)


    }

    override fun getItemCount(): Int {
        return mDatas.size
    }

    inner class ProDetailSupplierHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var commodityPicContainer: LinearLayout = itemView.findViewById(R.id.commodityPicContainer)
        var commodityPic: ImageView = itemView.findViewById(R.id.commodityPic)
        var commodityName: DecorationTextView = itemView.findViewById(R.id.commodityName)
        var commodityPrice: PriceTagsView = itemView.findViewById(R.id.commodityPrice)

    }

}
