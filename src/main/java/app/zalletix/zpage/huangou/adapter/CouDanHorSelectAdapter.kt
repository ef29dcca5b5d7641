/*
 * Shows a row of filter titles and highlights the one at mCurSelectPosition. Tapping a title posts
 * a FilterEvent carrying that FilterTitle on AppEventBus, moves the highlight to it and redraws
 * every row.
 */
package app.zalletix.zpage.huangou.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.zalletix.R
import app.zalletix.common.event.AppEventBus
import app.zalletix.zpage.huangou.fragment.CouDanCommodityFragment

class CouDanHorSelectAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var datas: ArrayList<CouDanFilterAdapter.FilterTitle> = ArrayList()
    /**
     * Index of the highlighted title. It starts at 0, so the first entry looks selected before any
     * tap; it is public so callers can preset it.
     */
    var mCurSelectPosition = 0

    fun setData(data: ArrayList<CouDanFilterAdapter.FilterTitle>) {
        // An empty list is ignored and the previous titles stay; otherwise datas holds the
        // caller's list itself.
        if (data.isNotEmpty()) {
            datas = data
            notifyDataSetChanged()
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_replacement_select, parent, false)
        return CouDanSelectViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder.itemView.apply {
            val title = findViewById<TextView>(R.id.title)
            title.text = datas[position].name
            // Only the row at mCurSelectPosition gets the selected background and support color;
            // every other row gets the normal style.
            if (mCurSelectPosition == position) {
                title.setBackgroundResource(R.drawable.bg_replacement_select_item)
                title.setTextColor(title.resources.getColor(R.color.support_color))
            } else {
                title.setBackgroundResource(R.drawable.bg_replacement_select_item_normal)
                title.setTextColor(title.resources.getColor(R.color.tv_color_666))
            }
            title.setOnClickListener {
                // The event is posted before the highlight moves, and it uses the position
                // captured when this row was bound.
                AppEventBus.getInstance().postObject(CouDanCommodityFragment.Companion.FilterEvent("", "", datas[position]))
                mCurSelectPosition = position
                // A full refresh rebinds every row, which clears the old highlight and gives each
                // click listener its current position.
                notifyDataSetChanged()
            }
        }
    }


    override fun getItemCount(): Int {
        return datas.size
    }

    inner class CouDanSelectViewHolder : RecyclerView.ViewHolder {
        constructor (item: View) : super(item)
    }
}
