/*
 * A vlayout delegate adapter for a coupon section that always shows a single row. That row holds a
 * nested RecyclerView, and each bind fills it with a new CouponThreeChildAdapter. The child
 * adapter gets the coupon list, the base info list, extendEntity, tagId and the refreshList
 * callback. setData stores both lists and triggers a rebind, and binding does nothing until both
 * lists are set. The layout helper paints the section background with
 * extendEntity.backgroundColor.
 */
package app.zalletix.zpage.decoration.adapter

import android.graphics.Color
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.zalletix.R
import app.zalletix.common.ext.addRemovableItemBottomDecoration
import app.zalletix.entity.resulte.DecorationCouponNewResult
import app.zalletix.entity.resulte.DecorationExtendEntity
import app.zalletix.entity.resulte.OneDollarGoCouponVo
import app.zalletix.zpage.decoration.Decoration
import app.zalletix.zpage.settlement.adapter.help.BaseViewHolder

import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper

class CouponThreeAdapter(private val extendEntity: DecorationExtendEntity, private val tagId: Int, private val refreshList: (Int, List<OneDollarGoCouponVo>) -> Unit) : DelegateAdapter.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Null until setData runs. onBindViewHolder returns early while this list or
     * couponBaseInfoList is still null.
     */
    private var list: List<OneDollarGoCouponVo>? = null

    private var couponBaseInfoList: List<DecorationCouponNewResult>? = null

    fun setData(list: List<OneDollarGoCouponVo>, couponBaseInfoList: List<DecorationCouponNewResult>) {
        this.list = list

        this.couponBaseInfoList = couponBaseInfoList

        // Rebinds the single row, which rebuilds the child adapter from the new lists.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = Decoration.createView(parent.context, R.layout.view_decoration_coupon_three, parent, false)
        return CouponThreeViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The fields are copied to locals so they can be smart-cast to non-null after the check
        // below.
        val values = list
        val baseInfo=couponBaseInfoList
        if (values == null || baseInfo==null) {
            return
        }
        // A new child adapter is created on every bind. refreshList and tagId pass through
        // unchanged, so child events reach the owner of this adapter.
        val childAdapter = CouponThreeChildAdapter(extendEntity, values,baseInfo, holder.itemView.context, tagId, refreshList)
        (holder as BaseViewHolder).getView<RecyclerView>(com.luck.picture.lib.R.id.recyclerView)
            .apply {
                setHasFixedSize(true)
                adapter = childAdapter
                //tag 记录当前的 itemDecoration：先移除旧的，再添加新的
                if (tag != null && tag is RecyclerView.ItemDecoration) {
                    removeItemDecoration(tag as RecyclerView.ItemDecoration)
                }
                // The returned decoration is kept in tag so the next bind can remove it first.
                // Without that, each rebind would stack another bottom spacing on the same list.
                tag = addRemovableItemBottomDecoration(10, true)
            }
    }

    override fun onCreateLayoutHelper(): LayoutHelper {
        return LinearLayoutHelper().apply {
            // Color.parseColor throws IllegalArgumentException when the string is not a parsable
            // color.
            setBgColor(Color.parseColor(extendEntity.backgroundColor))
        }
    }

    /**
     * Always one row, even before setData, so the row exists but its inner list stays without an
     * adapter until both lists arrive.
     */
    override fun getItemCount(): Int = 1

    /**
     * Inner views are reached through BaseViewHolder.getView by id.
     */
    class CouponThreeViewHolder(itemView: View) : BaseViewHolder(itemView)
}
