/*
 * Reserves a gap after each item in getItemOffsets and paints the current divider into that same
 * gap in onDraw. Both read size() on every call, so the reserved space and the painted space stay
 * the same, and a drawable set later by setDrawable applies from the next layout and draw pass.
 * Any orientation value other than VERTICAL is treated as horizontal.
 */
package app.zalletix.zpage.balance.otherpay

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import app.zalletix.common.utils.DisplayUtils

/**
 * 列表项之间的分隔线（最后一项之后不画）。默认是 1dp 的透明分隔，setDrawable 换成指定的分隔图，
 * 高度（竖直列表）或宽度（水平列表）取图片的固有尺寸，没有时为 1dp。
 */
class OtherPayDividerItemDecoration(context: Context, private val orientation: Int) : RecyclerView.ItemDecoration() {

    private var divider: Drawable = ColorDrawable(0)
    /**
     * Converted to pixels once, when the decoration is built.
     */
    private val defaultSize = DisplayUtils.dip2px(1f)

    fun setDrawable(drawable: Drawable) {
        divider = drawable
    }

    private fun size(): Int {
        // A ColorDrawable reports -1 for its intrinsic size, so the default transparent divider
        // always falls back to defaultSize.
        val intrinsic = if (orientation == RecyclerView.VERTICAL) divider.intrinsicHeight else divider.intrinsicWidth
        return if (intrinsic > 0) intrinsic else defaultSize
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val count = parent.adapter?.itemCount ?: 0
        // count - 1 is the last adapter position. Example: with 5 items, positions 0 to 3 get the
        // gap and 4 gets none. With no adapter, count is 0, so no item gets a gap. NO_POSITION
        // covers views that are being removed.
        if (position == RecyclerView.NO_POSITION || position >= count - 1) {
            outRect.set(0, 0, 0, 0)
            return
        }
        if (orientation == RecyclerView.VERTICAL) outRect.set(0, 0, 0, size()) else outRect.set(0, 0, size(), 0)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val count = parent.adapter?.itemCount ?: 0
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION || position >= count - 1) continue
            if (orientation == RecyclerView.VERTICAL) {
                val top = child.bottom
                // The divider starts at the child's bottom edge and spans the parent's width
                // inside its padding, filling the offset added in getItemOffsets.
                divider.setBounds(parent.paddingLeft, top, parent.width - parent.paddingRight, top + size())
            } else {
                val left = child.right
                divider.setBounds(left, parent.paddingTop, left + size(), parent.height - parent.paddingBottom)
            }
            divider.draw(c)
        }
    }
}
