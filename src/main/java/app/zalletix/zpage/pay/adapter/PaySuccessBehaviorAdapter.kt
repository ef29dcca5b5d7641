/*
 * Shows the action rows of the payment result page. Each row takes its icon, background, title,
 * description and button text from its entity. Rows arrive one at a time through addData, which
 * replaces an existing row of the same type in place or appends a new one, and then notifies only
 * that position. The row and its button share one click listener that reports the row's current
 * entity and position.
 */
package app.zalletix.zpage.pay.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.zalletix.R
import app.zalletix.entity.resulte.PaySuccessBehaviorEntity

/**
 * 支付结果页"接下来可以做什么"的入口列表（抽奖、分享订单、查看优惠券、已发放的优惠券）。
 * 点一行（或它的按钮）时把这一行和它的位置交给 onItemClick。
 */
class PaySuccessBehaviorAdapter(private val onItemClick: (PaySuccessBehaviorEntity, Int) -> Unit) :
    RecyclerView.Adapter<PaySuccessBehaviorAdapter.ViewHolder>() {

    private val data = mutableListOf<PaySuccessBehaviorEntity>()

    /** 同一类型的入口只保留最新的一条 */
    fun addData(entity: PaySuccessBehaviorEntity) {
        // Rows are matched by type only. For example, adding an entity whose type is already at
        // index 1 overwrites index 1 and refreshes it, and the count stays the same.
        val index = data.indexOfFirst { it.type == entity.type }
        if (index >= 0) {
            data[index] = entity
            notifyItemChanged(index)
        } else {
            data.add(entity)
            // After the add, the new row's position is the last index.
            notifyItemInserted(data.size - 1)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_pay_success_behavior, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val entity = data[position]
        holder.icon.setImageResource(entity.iconRes)
        holder.layout.setBackgroundResource(entity.bgRes)
        holder.title.text = entity.title
        holder.desc.text = entity.desc
        holder.button.text = entity.btnText
        val click = View.OnClickListener {
            // The position is read at click time, so a row that moved since binding reports its
            // current index. NO_POSITION ignores the click instead of indexing the list with -1.
            val current = holder.adapterPosition
            if (current != RecyclerView.NO_POSITION) onItemClick(data[current], current)
        }
        holder.layout.setOnClickListener(click)
        holder.button.setOnClickListener(click)
    }

    override fun getItemCount(): Int = data.size

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val layout: View = itemView.findViewById(R.id.behaviorLayout)
        val icon: ImageView = itemView.findViewById(R.id.ivBehaviorIcon)
        val title: TextView = itemView.findViewById(R.id.tvBehaviorTitle)
        val desc: TextView = itemView.findViewById(R.id.tvBehaviorDesc)
        val button: TextView = itemView.findViewById(R.id.tvBehaviorBtn)
    }
}
