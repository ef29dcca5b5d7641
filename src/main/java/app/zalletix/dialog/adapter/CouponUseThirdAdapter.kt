/*
 * Shows classification names as a single-choice list. A tap stores the row's position and redraws
 * every row so that only the stored row takes the highlight colour. It then passes that row's name
 * and categoryCode to the callback. Assigning a new list resets the choice.
 */
package app.zalletix.dialog.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import app.zalletix.R
import app.zalletix.entity.resulte.NewStoreClassificationEntity
import app.zalletix.listener.OnClassificationCallBack
import app.zalletix.zpage.decoration.Decoration

class CouponUseThirdAdapter : RecyclerView.Adapter<CouponUseThirdAdapter.CouponUseThirdViewHolder>() {
    // Replacing the list clears the current selection
    var list: MutableList<NewStoreClassificationEntity> = mutableListOf()
        set(value) {
            field = value
            selectPosition = -1
            notifyDataSetChanged()
        }
    var onClassificationCallBack:OnClassificationCallBack?=null
    /**
     * -1 marks no selection, so no bound position matches it and every row uses the plain colour.
     */
    var selectPosition = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CouponUseThirdViewHolder {
        return CouponUseThirdViewHolder(Decoration.createView(parent.context, R.layout.item_coupon_use_third, parent, false))
    }

    override fun onBindViewHolder(holder: CouponUseThirdViewHolder, position: Int) {
        holder.content.text = list[position].name
        val context = holder.item.context
        if (selectPosition == position) {
            holder.content.setTextColor(context.resources.getColor(R.color.support_color))
        } else {
            holder.content.setTextColor(context.resources.getColor(R.color.color_666666))
        }

        // The listener keeps the position from this bind. A full refresh rather than a single-item
        // one is needed so the previously chosen row also loses its highlight.
        holder.item.setOnClickListener {
            selectPosition = position
            notifyDataSetChanged()
            onClassificationCallBack?.onSelect(list[position].name,list[position].categoryCode)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    class CouponUseThirdViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val item: ConstraintLayout = view.findViewById(app.zalletix.draleria.R.id.item)
        val content: TextView = view.findViewById(R.id.content)
    }
}
