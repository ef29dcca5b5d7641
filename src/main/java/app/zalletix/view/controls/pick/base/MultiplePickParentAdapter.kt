/*
 * Renders the date column of a two-column picker as a vlayout sub-adapter. Each row shows
 * strategyContent, and the row at currentSelectPosition is highlighted. A tap moves the highlight,
 * redraws every row and then reports the row to itemClick.
 */
package app.zalletix.view.controls.pick.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import app.zalletix.R

import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper

/**
 * Left column of MultiplePickDialog (the dates). The selected row is white with main-colour text,
 * the others grey. itemClick runs after the selection has moved and the list is redrawn.
 */
class MultiplePickParentAdapter(private val itemClick: (Int, IPickParentData) -> Unit) :
        DelegateAdapter.Adapter<MultiplePickParentAdapter.ViewHolder>() {

    private var list: MutableList<IPickParentData>? = null
    /**
     * Callers read the rows through this; before the first setNewData it is an empty list.
     */
    val data get() = list ?: listOf<IPickParentData>()

    /**
     * Index of the selected row; -1 selects nothing. setNewData keeps this value.
     */
    var currentSelectPosition: Int = 0

    fun setNewData(list: List<IPickParentData>) {
        // Copies the given list, so later changes to the caller's list are not seen until
        // setNewData is called again.
        this.list = list.toMutableList()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, position: Int) =
            ViewHolder(LayoutInflater.from(viewGroup.context).inflate(R.layout.item_confirm_order_pick_date, viewGroup, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list?.get(position) ?: return
        holder.bindClick(position)
        holder.tvContent.text = item.strategyContent()
        val context = holder.itemView.context
        if (currentSelectPosition == position) {
            holder.itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
            holder.tvContent.setTextColor(ContextCompat.getColor(context, R.color.main_color))
        } else {
            holder.itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.color_f5f5f5))
            // Validity only greys out unselected rows; a selected invalid row still gets the main
            // colour.
            holder.tvContent.setTextColor(ContextCompat.getColor(context,
                    if (item.isValid()) R.color.tv_color_666 else R.color.tv_color_b2))
        }
    }

    override fun getItemCount() = list?.size ?: 0

    override fun onCreateLayoutHelper(): LayoutHelper {
        // A vertical linear layout with a 0 px gap between rows.
        return LinearLayoutHelper(0)
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvContent: TextView = view.findViewById(R.id.tvContent)
        fun bindClick(position: Int) = itemView.setOnClickListener {
            // The position is the one captured at bind time. notifyDataSetChanged rebinds every
            // row, so each row's listener is refreshed before the next tap.
            currentSelectPosition = position
            notifyDataSetChanged()
            itemClick(position, data[position])
        }
    }
}
