/*
 * Binds a list of coupons into cells of equal width, three across the screen width less side
 * margins and gaps. Call setData with a non-empty list before any binding, because
 * onBindViewHolder reads the stored list with !!. Until then, getItemCount returns 0.
 */
package app.zalletix.zpage.me.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.zalletix.R
import app.zalletix.center.CouponUtil
import app.zalletix.center.Utils
import app.zalletix.entity.resulte.MemberCardTypeBean
import app.zalletix.zpage.decoration.Decoration

class RiseCardCouponAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var couponData: List<MemberCardTypeBean.Coupons>? = null
    /**
     * Computed once when the adapter is built: screen width minus twice the dp_20 margin and twice
     * the dp10 gap, split three ways. For example, 1080 − 2×60 − 2×30 = 900 gives cells of 300.
     */
    private var itemWidth: Int = (Decoration.screenWidth() - Decoration.getDistance(R.dimen.dp_20) * 2 - Decoration.getDp10() * 2) / 3
    fun setData(data: List<MemberCardTypeBean.Coupons>) {
        // An empty list is ignored, so any coupons already shown stay on screen rather than being
        // cleared.
        if (data.isNotEmpty()) {
            couponData = data
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return RiseCardCouponViewHolder(Decoration.createView(parent.context, R.layout.item_rise_card_coupon, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = couponData!![position]
        val viewHolder = holder as RiseCardCouponViewHolder
        val layoutParams = viewHolder.couponRoot.layoutParams
        layoutParams.width = itemWidth
        viewHolder.couponRoot.layoutParams = layoutParams
        // Type 3 builds its title from the discount field and hides the small title view. Every
        // other type shows discountMoney, formatted by Utils.dealEndWithZero, and shows that view.
        if (item.type == 3){
            viewHolder.tvTitle.text = CouponUtil.dealMoneyOfDiscount(item.discount, 28, 20)
            viewHolder.tvTitleMin.visibility = View.GONE
        }else{
            viewHolder.tvTitle.text = Utils.dealEndWithZero(item.discountMoney)
            viewHolder.tvTitleMin.visibility = View.VISIBLE
        }
        // Type 4 hides the description, but the description text below is still set for every
        // type.
        if (item.type == 4) {
            viewHolder.tvCouponDes.visibility = View.GONE
        }else{
            viewHolder.tvCouponDes.visibility = View.VISIBLE
        }
        // A null requiredMoney is passed on as "0".
        viewHolder.tvCouponDes.text = CouponUtil.dealRuleOfDiscount(item.requiredMoney?:"0", item.discountMoney, false)
        // The count badge appears only above one, e.g. limitNum 2 shows "x2" while 1 or 0 hides
        // it.
        if (item.limitNum > 1){
            viewHolder.couponNum.visibility = View.VISIBLE
            viewHolder.couponNum.text = "x"+ item.limitNum
        }else{
            viewHolder.couponNum.visibility = View.GONE
        }
    }

    override fun getItemCount(): Int {
        return couponData?.size ?: 0
    }
    inner class RiseCardCouponViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        var couponRoot : ConstraintLayout = itemView.findViewById(R.id.couponRoot)
        var tvTitle: TextView = itemView.findViewById(R.id.tvTitle)
        var tvTitleMin: TextView = itemView.findViewById(R.id.tvTitleMin)
        var tvCouponDes: TextView = itemView.findViewById(R.id.tvCouponDes)
        var couponNum: TextView = itemView.findViewById(R.id.couponNum)
    }
}
