package app.zalletix.zpage.me.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.zalletix.R
import app.zalletix.center.UIHelper
import app.zalletix.entity.SupplierInfo
import app.zalletix.zpage.decoration.Decoration
import app.draleria.bussinessutils.utils.StringUtils

import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

/**
 * description 我的关注
 */
class MyFollowAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * One request setup shared by every row, combining a centre crop with rounded corners sized
     * from the 8dp dimension.
     */
    var requestOptions: RequestOptions = RequestOptions().transform(CenterCrop(),
            RoundedCorners(Decoration.getDistance(R.dimen.dp_8)))

    /**
     * The adapter's own list; the lists passed in are copied into it, so changing them later does
     * not affect the rows.
     */
    private var myData: MutableList<SupplierInfo> = mutableListOf()

    //更新数据
    fun setNewData(data: List<SupplierInfo>) {
        // An empty list is ignored rather than clearing the rows, so this method cannot empty the
        // adapter.
        if (data.isNotEmpty()) {
            myData.clear()
            myData.addAll(data)
            notifyDataSetChanged()
        }
    }

    //添加数据
    fun addData(data: List<SupplierInfo>) {
        if (data.isEmpty()) return
        myData.addAll(data)
        // New rows go at the end: with 10 rows and 5 added, the size becomes 15 and the insert
        // starts at 15 - 5 = 10 with a count of 5.
        notifyItemRangeInserted(myData.size - data.size,data.size)

    }

    inner class MyFollowViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            MyFollowViewHolder(Decoration.createView(parent.context, R.layout.item_my_follow_supplier, parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bean = myData[position]
        val logoUrl = bean.logoUrl
        Decoration.dealPic(holder.itemView.context, logoUrl, holder.itemView.findViewById<ImageView>(R.id.ivIcon), 0, 0, requestOptions, null, holder.itemView.context.resources.getDrawable(R.drawable.img_c2m_default_icon))
        /**
         * Shows the short name when it has text, otherwise the full name.
         */
        holder.itemView.findViewById<TextView>(R.id.label).text = if (StringUtils.isEmpty(bean.shortName)) bean.name else bean.shortName
        /**
         * Each bind replaces the listener, so a recycled view opens the supplier it currently
         * shows.
         */
        holder.itemView.setOnClickListener {
            UIHelper.startToC2MStorePage(holder.itemView.context, bean.supplierId, bean.pageId.toString())
        }
    }

    override fun getItemCount() =
            myData.size
}
