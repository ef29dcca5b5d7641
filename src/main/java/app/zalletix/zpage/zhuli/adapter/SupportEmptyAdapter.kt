/*
 * Adds exactly one row to a vlayout page through a SingleLayoutHelper: an empty-state message with
 * a go-home button. The style given at construction picks the message from titleMap and decides
 * whether the button shows. setVisible stores a flag and rebinds the row. onBindViewHolder then
 * either expands the row or collapses it to zero height. The item count stays one in both cases,
 * so the row is never removed from the adapter, only shrunk.
 */
package app.zalletix.zpage.zhuli.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.zalletix.R
import app.zalletix.center.UIHelper
import app.zalletix.zpage.decoration.Decoration

import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.SingleLayoutHelper

class SupportEmptyAdapter(activity: Activity, style: Int) : DelegateAdapter.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Expected to be one of the STYLE_ constants. A value not in titleMap gives null from the map,
     * and that null becomes the message text.
     */
    private var mStyle: Int = 0
    private var mActivity: Activity? = null
    /**
     * Starts true, so the row shows until setVisible(false) is called.
     */
    private var mIsShowItem = true

    init {
        mActivity = activity
        mStyle = style
    }


    override fun onCreateViewHolder(viewGroup: ViewGroup, type: Int): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(viewGroup.context).inflate(R.layout.view_empty_commodity_go_home, viewGroup, false)
        return EmptyHolder(view)
    }

    override fun onCreateLayoutHelper(): LayoutHelper {
        return SingleLayoutHelper()
    }

    /**
     * notifyDataSetChanged makes onBindViewHolder run again, which is the only place the flag
     * takes effect.
     */
    fun setVisible(isShowItem: Boolean) {
        mIsShowItem = isShowItem
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The click listener is set again on every bind and opens home only while mActivity is
        // non-null.
        holder.itemView.findViewById<TextView>(R.id.tv_message).text = titleMap.get(mStyle)
        holder.itemView.findViewById<TextView>(R.id.goMainPage).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View) {
                if (mActivity != null) {
                    UIHelper.startHome(mActivity)
                }
            }

        })
        // STYLE_NO_DATA_NEW_STYLE and STYLE_NO_COUPON_STYLE show only the message, without the
        // go-home button.
        if (this.mStyle == STYLE_NO_DATA_NEW_STYLE || mStyle == STYLE_NO_COUPON_STYLE) {
            holder.itemView.findViewById<TextView>(R.id.goMainPage).visibility = View.GONE
        }
        // Shown: the row wraps its content and gets a bottom margin from the dp_76 dimension
        // resolved by Decoration.getDistance.
        if (mIsShowItem) {
            val layoutParams = holder.itemView.layoutParams as RecyclerView.LayoutParams
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            layoutParams.bottomMargin = Decoration.getDistance(R.dimen.dp_76)
            holder.itemView.layoutParams = layoutParams
            holder.itemView.visibility = View.VISIBLE
        } else {
            val layoutParams = holder.itemView.layoutParams as RecyclerView.LayoutParams
            layoutParams.height = 0
            layoutParams.bottomMargin = 0
            holder.itemView.layoutParams = layoutParams
            holder.itemView.findViewById<RelativeLayout>(R.id.noPromotionLayout).visibility = View.GONE
        }
    }


    /**
     * Always one, for every style and visibility; hiding is done through layout params instead.
     */
    override fun getItemCount(): Int {
        return 1
    }

    class EmptyHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    companion object {
        const val STYLE_ACTIVE_OVER = 1 // 活动已过
        const val STYLE_NO_DATA = 2 // 无商品数据
        const val STYLE_NO_DATA_NEW_STYLE = 3 // 暂无商品
        const val STYLE_NO_COUPON_STYLE = 4 // 暂无优惠券
        /**
         * Keyed by the STYLE_ constants and read at bind time for the message text. It lives in
         * the companion, so every instance shares it.
         */
        val titleMap :  MutableMap<Int, String> = mutableMapOf(
                STYLE_ACTIVE_OVER to "好可惜，来晚一步\n助力活动已经结束了～",
                STYLE_NO_DATA to "活动异常火爆，优惠被抢光啦~\n为您推荐以下热卖商品",
                STYLE_NO_DATA_NEW_STYLE to "该活动下的商品抢光了～",
                STYLE_NO_COUPON_STYLE to "该活动下的优惠券抢光了～"
        )


    }

}
