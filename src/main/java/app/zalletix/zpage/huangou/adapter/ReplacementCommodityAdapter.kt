/*
 * Feeds a vlayout DelegateAdapter one block that holds a ReplacementCommodityMenuView. The group
 * code, item ids and commodity list given to the constructor are passed unchanged to that view
 * every time the block is bound, so the adapter keeps no display state of its own.
 */
package app.zalletix.zpage.huangou.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.zalletix.R
import app.zalletix.entity.ExchangeBuyCommodity
import app.zalletix.zpage.huangou.view.ReplacementCommodityMenuView
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.SingleLayoutHelper

class ReplacementCommodityAdapter(
    private val cartGroupCode: String,
    private val itemIds: ArrayList<String>,
    private val data: List<ExchangeBuyCommodity>
) : DelegateAdapter.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateLayoutHelper(): LayoutHelper {
      return SingleLayoutHelper()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
       return ReplacementCommodityViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_replacement_commodity,parent,false))
    }

    /**
     * The cast holds because onCreateViewHolder only creates ReplacementCommodityViewHolder; the
     * inflated layout must contain replacementCommodityMenuView, or the setData call fails on a
     * missing view.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
(holder as ReplacementCommodityViewHolder).apply {
    this.itemView.findViewById<ReplacementCommodityMenuView>(R.id.replacementCommodityMenuView).setData(cartGroupCode,itemIds,data)
}
    }

    inner class ReplacementCommodityViewHolder(itemView: View):RecyclerView.ViewHolder(itemView)

    /**
     * Always one item, matching the SingleLayoutHelper above, so the whole menu is a single cell.
     */
    override fun getItemCount(): Int {
            return 1
    }
}
