/*
 * Shows award coupons in a RecyclerView, each row with a title line and a money line built from
 * the coupon's fields. Data arrives only through setNewData, which swaps in the whole list.
 */
package app.zalletix.zpage.invitenew

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.zalletix.R
import app.zalletix.entity.resulte.AwardCoupon
import app.zalletix.zpage.settlement.adapter.help.BaseViewHolder

import java.math.BigDecimal

class InviteNewAwardDetailAdapter: RecyclerView.Adapter<InviteNewAwardDetailAdapter.InviteNewAwardDetailViewHolder>() {

    private var list: List<AwardCoupon> = listOf()

    /**
     * Replaces the list reference and redraws every row, with no per-item diffing.
     */
    fun setNewData(list:List<AwardCoupon>){
        this.list = list
        notifyDataSetChanged()
    }

    class InviteNewAwardDetailViewHolder(view: View) : BaseViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InviteNewAwardDetailViewHolder {
        return InviteNewAwardDetailViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_invite_new_get_coupon2, parent, false)
        )
    }

    override fun onBindViewHolder(holder: InviteNewAwardDetailViewHolder, position: Int) {
        val entity = list[position]
        // Type 1 shows a fixed balance label. Other types show the required amount divided by 100,
        // so 1250 becomes "12.5" and 1500 becomes "15". Dividing by 100 always terminates, so
        // divide without a rounding mode does not throw here.
        val title = if (entity.localCouponType == 1) {
            "余额"
        } else {
            val money = BigDecimal(entity.requireMoney).divide(BigDecimal("100")).toPlainString()
            dealRuleOfRequiredMoney(money)
        }
        holder.setText(R.id.title, title)
        holder.setText(
            R.id.money,
            dealRuleOfDisCountMoney(
                entity.discountMoney,
                entity.type,
                entity.discount,
                true
            )
        )
    }

    override fun getItemCount(): Int = list.size


}
