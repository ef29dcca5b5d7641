/*
 * Shows a flat list of pickable child options in one vlayout linear section and tracks a single
 * selected index. setNewData copies the list and redraws every row. Each bound row shows
 * strategyContent and the message, hides its checkbox and disables itself when invalid, and picks
 * a text color from its selected and valid state. Tapping a row stores its position as the
 * selection, redraws all rows, then passes the position and item to itemClick. Callers may set
 * currentSelectPosition directly before calling setNewData.
 */
package app.zalletix.view.controls.pick.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import app.zalletix.R

import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper

class MultiplePickChildAdapter(private val itemClick: (Int,IPickChildData)->Unit) :
        DelegateAdapter.Adapter<MultiplePickChildAdapter.ViewHolder>() {

    /**
     * Null until setNewData is first called; until then getItemCount reports 0, so nothing is
     * bound.
     */
    private var list: MutableList<IPickChildData>? = null
    /**
     * Read-only view that is empty rather than null before data arrives.
     */
    val data get() = list?: listOf()
    /**
     * Index of the checked row; a value outside the list range, such as -1, leaves every row
     * unchecked.
     */
    var currentSelectPosition: Int  = 0

    fun setNewData(list: List<IPickChildData>) {
        // toMutableList makes a new list, so later changes to the caller's list do not alter the
        // rows.
        this.list = list.toMutableList()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, position: Int) =
            ViewHolder(LayoutInflater.from(viewGroup.context).inflate(R.layout.item_confirm_order_pick_time, viewGroup, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindClick(position)
        list?.get(position)?.run {
            holder.tvContent.text = strategyContent()
            // A null or empty message clears the text so a recycled view does not keep the
            // previous row's message.
            if (!getMsg().isNullOrEmpty()) {
                holder.tvMessage.text = getMsg()
            } else {
                holder.tvMessage.text = ""
            }
            //是否可用
            if (this.isValid()) {
                // A disabled itemView does not run its click listener on taps, so invalid rows
                // cannot become the selection by touch.
                holder.checkBox.visibility = View.VISIBLE
                holder.itemView.isEnabled = true
            } else {
                holder.checkBox.visibility = View.INVISIBLE
                holder.itemView.isEnabled = false
            }
            holder.checkBox.isChecked = currentSelectPosition == position
            // Color rules are: selected and valid uses main_color, unselected and valid uses
            // tv_color_666, and any invalid row uses tv_color_b2 whether selected or not.
            if (currentSelectPosition == position) {
                if (this.isValid()) {
                    holder.tvContent.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.main_color))
                    holder.tvMessage.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.main_color))
                } else {
                    holder.tvContent.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.tv_color_b2))
                    holder.tvMessage.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.tv_color_b2))
                }
            } else {
                if (this.isValid()) {
                    holder.tvContent.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.tv_color_666))
                    holder.tvMessage.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.tv_color_666))
                } else {
                    holder.tvContent.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.tv_color_b2))
                    holder.tvMessage.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.tv_color_b2))
                }
            }

        }
    }

    override fun getItemCount() = list?.size?:0

    override fun onCreateLayoutHelper(): LayoutHelper {
        // A single-column linear layout with a 1 px divider height between rows.
        return LinearLayoutHelper(1)
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvContent: TextView = view.findViewById(R.id.tvContent)
        val tvMessage: TextView = view.findViewById(R.id.tvMessage)
        val checkBox: CheckBox = view.findViewById(R.id.checkBox)
        /**
         * The selection is stored before the redraw so every row rebinds its checked state and
         * color against the new index; only then is the caller told.
         */
        fun bindClick(position: Int) = itemView.setOnClickListener {
            currentSelectPosition = position
            notifyDataSetChanged()
            itemClick(position, data[position])
        }

    }
}
