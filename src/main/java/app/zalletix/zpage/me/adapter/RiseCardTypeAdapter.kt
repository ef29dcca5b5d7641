/*
 * Shows member card types as square cells whose side is about a third of the screen width less
 * gaps. A coupon tag appears only for cards with coupons, and the background follows each item's
 * isSelected flag. The cell size is worked out in setNewData, so it changes only when a new list
 * is set.
 */
package app.zalletix.zpage.me.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.zalletix.R
import app.zalletix.entity.resulte.MemberCardTypeBean
import app.zalletix.zpage.decoration.Decoration
import app.draleria.bussinessutils.utils.ListUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class RiseCardTypeAdapter : BaseQuickAdapter<MemberCardTypeBean, BaseViewHolder>(R.layout.item_rise_card_type) {
    private var itemWidth: Int = 0
    var selectedIndex: Int = 0

    override fun setNewData(data: MutableList<MemberCardTypeBean>?) {
        super.setNewData(data)
        data?.let {
            // Screen width minus four dp10 gaps, split three ways. With more than three cards, a
            // further third of one gap comes off each cell. For example, with dp10 of 30: (1080 −
            // 120) / 3 = 320, then 320 − 10 = 310.
            itemWidth = (Decoration.screenWidth() - Decoration.getDp10() * 2 - Decoration.getDp10() * 2) / 3
            if (it.size > 3) {
                itemWidth -= Decoration.getDp10() / 3
            }
        }
    }

    override fun convert(helper: BaseViewHolder?, item: MemberCardTypeBean?) {
        helper?.apply {
            // Replaces the root's layout params with a new square one of itemWidth on every bind.
            getView<ConstraintLayout>(R.id.rootView).layoutParams = ViewGroup.LayoutParams(itemWidth, itemWidth)
            item?.let {
                if (ListUtils.isEmpty(it.coupons)) {
                    getView<TextView>(R.id.tvCoupon).visibility = View.GONE
                }else{
                    getView<TextView>(R.id.tvCoupon).visibility = View.VISIBLE
                }
                setText(R.id.tvTimeRange, it.cardName)
                setText(R.id.tvTotalMoney, it.cardPrice)
                setText(R.id.tvMoney_everyDay, "仅￥${it.everyDayMoney}元/天")
                // Selection is read from the item itself, not from selectedIndex.
                if (it.isSelected){
                    itemView.setBackgroundResource(R.drawable.bg_rise_card_selected)
                }else{
                    itemView.setBackgroundResource(R.drawable.tv_rise_solid)
                }
            }
        }
    }
}
