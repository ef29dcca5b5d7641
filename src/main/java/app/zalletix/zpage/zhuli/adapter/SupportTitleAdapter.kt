/*
 * Renders a single header row for a vlayout list, and what it shows depends on the style constant
 * passed in. The style and the optional active-time text are stored at construction and read in
 * onBindViewHolder. That method picks one of three layouts: a fixed title with the time hidden, a
 * fixed title with an optional time, or the time alone with the title container hidden. The fixed
 * titles come from titleMap in the companion object.
 */
package app.zalletix.zpage.zhuli.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.zalletix.R

import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.SingleLayoutHelper

class SupportTitleAdapter(style: Int, activeTime: String?) : DelegateAdapter.Adapter<RecyclerView.ViewHolder>() {

    private var mStyle: Int = 0
    private var mActiveTime: String? = null

    init {
        this.mStyle = style
        this.mActiveTime = activeTime
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, type: Int): RecyclerView.ViewHolder {
        val view: View = LayoutInflater
                .from(viewGroup.context)
                .inflate(R.layout.view_support_active_title, viewGroup, false)
        return StickyBottomHolder(view)
    }

    override fun onCreateLayoutHelper(): LayoutHelper = SingleLayoutHelper()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Unknown style values fall to the empty branch and leave the inflated layout as it is.
        when (mStyle) {
            STYLE_FROM_ME -> {

                // titleMap holds entries only for STYLE_FROM_ME and STYLE_SUPPORTING, so the
                // lookups here and in the next branch always find text.
                holder.itemView.findViewById<TextView>(R.id.tv_title).text = titleMap[mStyle]
                holder.itemView.findViewById<TextView>(R.id.active_time).visibility = View.GONE
            }
            STYLE_SUPPORTING -> {

                holder.itemView.findViewById<TextView>(R.id.tv_title).text = titleMap[mStyle]
                holder.itemView.findViewById<LinearLayout>(R.id.ll_title_container).visibility = View.VISIBLE

                // With a null active time, the time view keeps its inflated state and the
                // container keeps its original bottom margin.
                mActiveTime?.let {
                    holder.itemView.findViewById<TextView>(R.id.active_time).text = it
                    holder.itemView.findViewById<TextView>(R.id.active_time).visibility = View.VISIBLE
                    //修改参数
                    val llTitleContainer = holder.itemView.findViewById<LinearLayout>(R.id.ll_title_container)
                            .layoutParams as RelativeLayout.LayoutParams
                    llTitleContainer.bottomMargin = 0
                    holder.itemView.findViewById<LinearLayout>(R.id.ll_title_container).layoutParams = llTitleContainer

                }

            }
            STYLE_SINGLE_TIME -> {
                holder.itemView.findViewById<LinearLayout>(R.id.ll_title_container).visibility = View.GONE
                holder.itemView.findViewById<TextView>(R.id.active_time).visibility = View.VISIBLE
                // mActiveTime may be null here, which leaves the time view showing empty text.
                holder.itemView.findViewById<TextView>(R.id.active_time).text = mActiveTime
            }
            else -> {
            }

        }

    }

    override fun getItemCount(): Int {
        return 1
    }

    class StickyBottomHolder(itemView: View) : RecyclerView.ViewHolder(itemView)


    companion object {

        const val STYLE_FROM_ME = 1
        const val STYLE_SUPPORTING = 2
        const val STYLE_SINGLE_TIME = 3

        private const val support_from_me_title = "我发起的助力"
        private const val supporting_title = "正在活动中"


        /**
         * This mutable map is shared by every instance, so changing an entry changes the titles
         * for all of these adapters.
         */
        val titleMap = mutableMapOf<Int, String>(
                STYLE_FROM_ME to support_from_me_title,
                STYLE_SUPPORTING to supporting_title)


    }

}
