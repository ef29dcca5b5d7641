/*
 * Supplies the header view for a horizontal pull gesture, showing a text and an arrow image.
 * getView must run first, since it inflates the layout and keeps the two views that onStart and
 * onDragging then update.
 */
package app.zalletix.view.customeview

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import app.zalletix.R

class CartReplaceHorRefreshHeader(var mContext: Context, var isLeft: Boolean) : RefreshHeader {
    var tvRefresh: TextView? = null
    var ivRefresh: ImageView? = null
    /**
     * Counts onStart calls; only its parity is read.
     */
    var isRefreshing = 0

    @SuppressLint("InflateParams")
    override fun getView(container: ViewGroup): View {
        val headerView = LayoutInflater.from(mContext).inflate(R.layout.view_cart_replace_horizontal_header, container, false)
        tvRefresh = headerView.findViewById<View>(R.id.tv_refresh_header) as TextView
        ivRefresh = headerView.findViewById<View>(R.id.iv_refresh_img) as ImageView
        return headerView
    }

    override fun onStart(dragPosition: Int, refreshHead: View) {
        // Only starts at even counts (0, 2, 4…) reset the arrow and text. Odd-numbered starts keep
        // whatever onDragging last set.
        if (isRefreshing % 2 == 0) {
            ivRefresh?.setBackgroundResource(R.drawable.icon_more_slide_right)
            if (isLeft) {
                tvRefresh?.text = release_msg
            } else {
                tvRefresh?.text = right_msg
            }
        }
        isRefreshing++
    }

    override fun onDragging(distance: Float, percen: Float, refreshHead: View) {
        // True once the drag fraction reaches 1.0. For example, 0.95 gives 9.5 and leaves the
        // header as it is.
        if (percen * 10 >= 10) {
            tvRefresh?.text = left_msg
            ivRefresh?.setBackgroundResource(R.drawable.icon_more_slide_left)
        }
    }

    override fun onRefreshing(refreshHead: View) {}
    override fun onReadyToRelease(refreshHead: View) {}

    companion object {
        /**
         * All three messages hold the same text, so the left and right cases read alike.
         */
        const val left_msg = "查看更多"
        const val release_msg = "查看更多"
        const val right_msg = "查看更多"
    }
}
