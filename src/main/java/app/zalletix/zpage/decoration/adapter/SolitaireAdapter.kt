/*
 * Shows a list of SolOrder records as one vlayout section in a RecyclerView. Each row shows a
 * masked customer phone, a message and one line per ordered commodity. setData replaces the list,
 * finds orders that repeat an earlier customer phone and rebinds everything. getItemCount and
 * getItemViewType decide the layout: one placeholder row when the list is empty, a header on the
 * first row, a "more" footer on the tenth row while the list is collapsed, and end styling on the
 * final row. All row types share one layout, and onBindViewHolder only switches its sections and
 * backgrounds on or off, so each branch must set every visibility it relies on.
 */
package app.zalletix.zpage.decoration.adapter

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import app.zalletix.R
import app.zalletix.common.ext.findColor
import app.zalletix.common.ext.isMobileNO
import app.zalletix.common.ext.mobileHide
import app.zalletix.common.utils.DisplayUtils
import app.zalletix.entity.resulte.ShareConfig
import app.zalletix.entity.resulte.SolOrder
import app.zalletix.entity.resulte.SolOrderDetail
import app.zalletix.zpage.decoration.Decoration
import app.zalletix.zpage.settlement.adapter.help.BaseViewHolder
import app.zalletix.zpage.solitaire.SolitaireSecondCommDataHelper

import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper

/**
 * totals is shown in the header text and is kept apart from datas.size, so the header count need
 * not match the rows loaded.
 */
class SolitaireAdapter(private var datas: List<SolOrder>, private var totals: Int = 0) : DelegateAdapter.Adapter<SolitaireAdapter.ViewHolder>() {

    /**
     * Starts collapsed, so lists longer than MAX_SIZE show only MAX_SIZE rows. Only a click on the
     * more footer sets it to false, and setData does not reset it.
     */
    private var isHideData: Boolean = true
    /**
     * Maps each customer phone to the orderNo of its first order in the current list; it is used
     * only to detect later repeats.
     */
    private var customerMap: MutableMap<String, String> = LinkedHashMap()

    /**
     * 常客集合
     */
    private var oftenCustomerList: MutableList<String> = ArrayList()

    companion object {
        const val TYPE_EMPTY = 0x1
        const val TYPE_NORMAL = 0x2
        const val TYPE_MORE = 0x3
        const val TYPE_TITLE = 0x4
        const val TYPE_LAST = 0x5
        // Row cap while collapsed; the more footer sits at index MAX_SIZE - 1, which is 9.
        const val MAX_SIZE = 10
    }

    fun setData(datas: List<SolOrder>, totals: Int = 0) {
        this.datas = datas
        this.totals = totals
        // The first order seen for a phone number is stored in customerMap. Every later order with
        // the same number is flagged as a frequent customer. Both collections are cleared first,
        // so only numbers in the current list count.
        customerMap.clear()
        oftenCustomerList.clear()
        // For orders with phones A, B, A, only the third order's orderNo goes into
        // oftenCustomerList, so the first A row shows no frequent-customer icon.
        datas?.forEach {
            if (customerMap[it.customerPhone] != null) {
                //重复
                oftenCustomerList.add(it.orderNo)
            } else {
                customerMap[it.customerPhone] = it.orderNo
            }
        }
        // A full refresh is needed because the item count, the row types and the icons can all
        // change.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, type: Int): ViewHolder {
        // The view type is ignored: every row inflates the same layout, and binding hides
        // whichever of title, orderContainer and bottom that type does not use.
        return ViewHolder(Decoration.createView(
                viewGroup.context, R.layout.view_decoration_solitaired_person_info, viewGroup, false
        ))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // 设置上下边距背景
        fun setEdgeBg() {
            // End text and the rounded bottom appear only on the real last element of datas. A
            // one-order list gets the fully rounded background because its single row is also the
            // top row.
            if (position == datas.lastIndex) {
                holder.bottom.apply {
                    setTextColor(holder.itemView.context.findColor(R.color.gray_999999))
                    text = "已经到底了～"
                    visibility = View.VISIBLE
                }
                if (datas.size == 1) {
                    holder.itemView.setBackgroundResource(R.drawable.bg_white_10p)
                } else {
                    holder.itemView.setBackgroundResource(R.drawable.bg_white_bottom_10p)
                }
            } else {
                holder.bottom.visibility = View.GONE
                if (position == 0) {
                    holder.itemView.setBackgroundResource(R.drawable.bg_white_top)
                } else {
                    holder.itemView.setBackgroundResource(R.drawable.bg_white_nomal)
                }
            }
        }

        // The branches cannot overlap, because getItemViewType returns one type per position; the
        // empty row has no order data and so never calls showContent.
        if (getItemViewType(position) == TYPE_EMPTY) {
            holder.orderContainer.visibility = View.GONE
            holder.bottom.visibility = View.GONE
            holder.title.apply {
                visibility = View.VISIBLE
                text = "一大波人正赶来接龙"
            }
            holder.itemView.setBackgroundResource(R.drawable.bg_white_10p)
        } else if (getItemViewType(position) == TYPE_NORMAL) {
            //正常数据
            showContent(holder, position)
            holder.title.visibility = View.GONE
            holder.orderContainer.visibility = View.VISIBLE
            setEdgeBg()
        } else if (getItemViewType(position) == TYPE_TITLE) {
            holder.title.apply {
                visibility = View.VISIBLE
                text = "已有${totals}人成功接龙"
            }
            showContent(holder, position)
            holder.orderContainer.visibility = View.VISIBLE
            setEdgeBg()
        } else if (getItemViewType(position) == TYPE_MORE) {
            showContent(holder, position)
            holder.bottom.apply {
                visibility = View.VISIBLE
                text = "查看更多》"
                setTextColor(holder.itemView.context.findColor(R.color.color_666666))
                // Setting isHideData to false makes getItemCount return datas.size, and isLast
                // then moves the end styling from this row to the real final row.
                setOnClickListener {
                    isHideData = false
                    notifyDataSetChanged()
                }
            }
            holder.title.visibility = View.GONE
            holder.orderContainer.visibility = View.VISIBLE
            // The more row skips setEdgeBg. It always gets the rounded-bottom background because
            // it closes the collapsed section even though it is not datas' last index.
            holder.itemView.setBackgroundResource(R.drawable.bg_white_bottom_10p)
        } else if (getItemViewType(position) == TYPE_LAST) {
            holder.title.visibility = View.GONE
            holder.orderContainer.visibility = View.VISIBLE
            showContent(holder, position)
            setEdgeBg()
        }
    }

    /**
     *  TYPE_NORMAL
     *  TYPE_MORE
     *  TYPE_TITLE
     *  TYPE_LAST
     */
    private fun showContent(holder: ViewHolder, position: Int) {
        holder.apply {
            // Numbers that pass isMobileNO are shown through mobileHide; any other value is shown
            // unchanged.
            userPhone.text = if (datas[position].customerPhone.isMobileNO()) datas[position].customerPhone.mobileHide() else datas[position].customerPhone
            timeMsg.text = datas[position].msg.toString()
            addCommodityView(holder, position)
            //常客
            if (oftenCustomerList.contains(datas[position].orderNo)) {
                customerIcon.visibility = View.VISIBLE
            } else {
                customerIcon.visibility = View.GONE
            }
        }
    }


    class ViewHolder(item: View) : BaseViewHolder(item) {
        var orderContainer: ConstraintLayout = item.findViewById(R.id.orderContainer)
        var title: TextView = item.findViewById(R.id.title)
        var icon: ImageView = item.findViewById(R.id.icon)
        var userPhone: TextView = item.findViewById(R.id.userPhone)

        /**
         * 常客
         */
        var customerIcon: ImageView = item.findViewById(R.id.customerIcon)
        var timeMsg: TextView = item.findViewById(R.id.timeMsg)
        var commodityDetailContainer: LinearLayout = item.findViewById(R.id.commodityDetailContainer)
        var bottom: TextView = item.findViewById(R.id.bottom)
    }

    private fun addCommodityView(holder: ViewHolder, position: Int) {
        // Holders are recycled, so old commodity rows must be removed first or they would pile up
        // on each rebind. A null orderDetails leaves the container empty.
        holder.commodityDetailContainer.removeAllViews()
        val context = holder.itemView.context
        datas[position].orderDetails?.forEach {
            val container = LinearLayout(context).apply {
                orientation = LinearLayout.HORIZONTAL
                addView(createCommodityNameView(context, it))
                addView(createCommodityNum(context, it))
                // The vertical padding of 2dp spaces one commodity line from the next.
                setPadding(0, DisplayUtils.dip2px(2F), 0, DisplayUtils.dip2px(2F))
            }
            holder.commodityDetailContainer.addView(container, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
    }


    private fun createCommodityNum(context: Context, bean: SolOrderDetail): TextView {
        return TextView(context).apply {
            // Shows the quantity with an x prefix, for example a num of 3 shows as x3, set off
            // from the name by a start margin.
            text = "x${bean.num}"
            setTextColor(context.findColor(R.color.main_color))
            textSize = 12F
            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                marginStart = Decoration.getDistance(R.dimen.dp_10)
            }
        }
    }

    private fun createCommodityNameView(context: Context, bean: SolOrderDetail): TextView {
        return TextView(context).apply {
            text = bean.commodityName
            ellipsize = TextUtils.TruncateAt.END
            setSingleLine()
            setTextColor(context.findColor(R.color.color_666666))
            textSize = 12F
            // Zero width with weight 1 lets the name take all space left after the quantity, and
            // ellipsize with a single line cuts long names at the end.
            layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1F)
        }
    }


    override fun getItemCount(): Int {
        // Examples: 0 orders give 1 placeholder row; 15 orders give 10 rows while collapsed and 15
        // once expanded; 7 orders give 7 rows.
        return if (datas.isEmpty()) {
            1
        } else if (datas.size > MAX_SIZE) {
            if (isHideData) {
                MAX_SIZE
            } else {
                datas.size
            }
        } else {
            datas.size
        }
    }


    override fun onCreateLayoutHelper(): LayoutHelper {
        return LinearLayoutHelper().apply {
            // The same dp_10 padding applies on all four sides of the section.
            setPadding(
                    Decoration.getDistance(R.dimen.dp_10), Decoration.getDistance(R.dimen.dp_10),
                    Decoration.getDistance(R.dimen.dp_10), Decoration.getDistance(R.dimen.dp_10))
            val shareConfig: ShareConfig? = SolitaireSecondCommDataHelper.getInstance().shareConfig
            if (shareConfig != null) {
                if (!shareConfig.backgroundColor.isNullOrEmpty()) {
                    // backgroundColor must be a string Color.parseColor accepts, such as #RRGGBB,
                    // or the call throws IllegalArgumentException.
                    setBgColor(Color.parseColor(shareConfig.backgroundColor))
                }
            }
        }
    }

    private fun isShowEmpty(position: Int) = datas.isEmpty() && position == 0
    /**
     * Only in collapsed mode with more than MAX_SIZE orders does position 9 become the footer.
     */
    private fun isShowMore(position: Int) = datas.size > MAX_SIZE && position == MAX_SIZE - 1 && isHideData
    /**
     * When collapsed, only lists of at most MAX_SIZE have a last row. When expanded, only lists
     * longer than MAX_SIZE do, since only they can be expanded.
     */
    private fun isLast(position: Int) = if (!isHideData) (datas.size > MAX_SIZE && position == datas.size - 1)
    else (datas.size <= MAX_SIZE && position == datas.size - 1)

    private fun isTitle(position: Int) = datas.isNotEmpty() && position == 0

    override fun getItemViewType(position: Int): Int {
        // The order of the checks matters: title wins over last and more. With 15 collapsed
        // orders, position 0 is title, 1 to 8 are normal and 9 is more. With one order, position 0
        // is title, and setEdgeBg still adds the end text.
        return when {
            isShowEmpty(position) -> {
                TYPE_EMPTY
            }
            isTitle(position) -> {
                TYPE_TITLE
            }
            isShowMore(position) -> {
                TYPE_MORE
            }
            isLast(position) -> {
                TYPE_LAST
            }
            else -> {
                TYPE_NORMAL
            }
        }
    }


}
