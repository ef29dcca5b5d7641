/*
 * Spaces a two-column grid by the parity of each item's adapter position, with an extra rule for
 * the first row.
 */
package app.zalletix.zpage.coupon.buy

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.zalletix.common.utils.DisplayUtils

/**
 * 券包内的券两列排列：左右各留 15dp，两列之间 10dp，行间 10dp。
 */
class CouponPackageBuyItemDecoration : RecyclerView.ItemDecoration() {

    private val side = DisplayUtils.dp2px(15f)
    private val gap = DisplayUtils.dp2px(10f)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Views without an adapter position, such as ones being removed, get no offsets.
        if (position == RecyclerView.NO_POSITION) {
            return
        }
        // Even positions form the left column: 15dp on the outer edge and half the gap on the
        // inner edge, so two neighbours together make 5dp + 5dp = 10dp.
        if (position % 2 == 0) {
            outRect.left = side
            outRect.right = gap / 2
        } else {
            outRect.left = gap / 2
            outRect.right = side
        }
        // Positions 0 and 1 make up the first row, which gets no top gap.
        outRect.top = if (position < 2) 0 else gap
    }
}
