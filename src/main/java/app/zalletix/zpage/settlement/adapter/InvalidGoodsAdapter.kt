/*
 * Draws the unbuyable goods as one card inside a vlayout DelegateAdapter. The card is a single
 * adapter item, and its rows are inflated into a LinearLayout rather than being RecyclerView
 * items, so the whole card is rebuilt on every bind. setList replaces the content and refreshes.
 * The header shows the unit total from countAll.
 */
package app.zalletix.zpage.settlement.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import app.zalletix.R
import app.zalletix.entity.resulte.InvalidItems
import app.zalletix.zpage.decoration.Decoration
import app.zalletix.zpage.settlement.adapter.help.BaseViewHolder

import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper

/**
 * 结算页的失效商品区：一个卡片，列出不能结算的商品和失效原因。
 * list 的元素是单个 InvalidItems，或同一套餐的 List<InvalidItems>（套餐名在上，套餐商品在下）。
 */
class InvalidGoodsAdapter : DelegateAdapter.Adapter<InvalidGoodsAdapter.ViewHolder>() {

    /**
     * Public and mutable. Changing it directly does not call notifyDataSetChanged, which setList
     * does.
     */
    val list: MutableList<Any> = mutableListOf()

    private val requestOptions = Decoration.createRequestOptions()
    /**
     * Passed twice to Decoration.dealPic for every row picture.
     */
    private val picW = 160

    fun setList(data: List<Any>) {
        list.clear()
        list.addAll(data)
        notifyDataSetChanged()
    }

    override fun onCreateLayoutHelper(): LayoutHelper = LinearLayoutHelper()

    /** 没有失效商品时整块不显示 */
    override fun getItemCount(): Int = if (list.isEmpty()) 0 else 1

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(Decoration.createView(viewGroup.context, R.layout.item_settlement_invalid_goods, viewGroup, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.title.text = "以下商品无法购买（${countAll()}件）"
        // Old rows are removed first, because a recycled holder still holds the rows from its last
        // bind.
        holder.container.removeAllViews()
        val inflater = LayoutInflater.from(holder.itemView.context)
        list.forEach { any ->
            when (any) {
                is InvalidItems -> holder.container.addView(createRow(inflater, holder.container, any))
                is List<*> -> {
                    // Elements of other types inside a combo list are ignored. A combo with no
                    // InvalidItems adds nothing, not even its title.
                    val items = any.filterIsInstance<InvalidItems>()
                    if (items.isNotEmpty()) {
                        val comboName = inflater.inflate(R.layout.item_settlement_invalid_combo_title, holder.container, false) as TextView
                        // The combo title comes from its first item; a null name shows as empty
                        // text.
                        comboName.text = items[0].combinationName ?: ""
                        holder.container.addView(comboName)
                        items.forEach { holder.container.addView(createRow(inflater, holder.container, it)) }
                    }
                }
            }
        }
    }

    /**
     * Sums quantity over single items and combo members, e.g. one item of 2 plus a combo with
     * members of 1 and 3 gives 6. combinationQuantity is not applied here.
     */
    private fun countAll(): Int {
        var count = 0
        list.forEach { any ->
            when (any) {
                is InvalidItems -> count += any.quantity
                is List<*> -> any.filterIsInstance<InvalidItems>().forEach { count += it.quantity }
            }
        }
        return count
    }

    private fun createRow(inflater: LayoutInflater, parent: ViewGroup, item: InvalidItems): View {
        val row = inflater.inflate(R.layout.item_settlement_invalid_goods_row, parent, false)
        val pic = row.findViewById<ImageView>(R.id.ivInvalidPic)
        Decoration.dealPic(row.context, item.picUrl, pic, picW, picW, requestOptions, null)
        row.findViewById<TextView>(R.id.tvInvalidName).text = item.commodityName
        row.findViewById<TextView>(R.id.tvInvalidSpec).apply {
            text = item.specDesc
            // An empty spec hides the spec line.
            visibility = if (item.specDesc.isEmpty()) View.GONE else View.VISIBLE
        }
        row.findViewById<TextView>(R.id.tvInvalidNum).text = "x${item.quantity}"
        row.findViewById<TextView>(R.id.tvInvalidReason).apply {
            // A missing invalidDetail or an empty reason hides the reason line.
            val reason = item.invalidDetail?.invalidReason ?: ""
            text = reason
            visibility = if (reason.isEmpty()) View.GONE else View.VISIBLE
        }
        return row
    }

    class ViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val title: TextView = getView(R.id.tvInvalidTitle)
        val container: LinearLayout = getView(R.id.llInvalidGoods)
    }
}
