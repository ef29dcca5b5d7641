/*
 * Shows a product's group orders as a vertical list of rows, with a text view that replaces the
 * list when there are no orders. setData resets the view, stores the orders and total, marks
 * repeat customers by phone, and then adds rows through addRecord. At first only 10 rows are
 * shown, and the tenth row carries a tappable footer that rebuilds the full list. Each row shows a
 * masked phone, a message, one line per ordered commodity, a repeat-customer icon and, on the last
 * row, an end-of-list footer. addRecord reads data, total, isShowAll and oftenCustomerList, so
 * setData must fill them before any row is built.
 */
package app.zalletix.zpage.prodetails.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import app.zalletix.R
import app.zalletix.common.ext.findColor
import app.zalletix.common.ext.isMobileNO
import app.zalletix.common.ext.mobileHide
import app.zalletix.common.utils.DisplayUtils
import app.zalletix.entity.resulte.SolInfoEntity
import app.zalletix.entity.resulte.SolOrder
import app.zalletix.entity.resulte.SolOrderDetail
import app.zalletix.zpage.decoration.Decoration

class ProDetailSolView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var layout: LinearLayout
    /**
     * Assigned only when the list is non-empty; addRecord, the only reader, runs only after that
     * assignment.
     */
    private lateinit var data: List<SolOrder>
    private var noData: TextView
    private var isShowAll: Boolean = false
    /**
     * Comes from the entity and feeds the title, so it can differ from the number of rows.
     */
    private var total = 0


    /**
     * Maps each phone to the first order number seen for it.
     */
    private val customerMap: MutableMap<String, String> = mutableMapOf()
    /**
     * Holds the order numbers of the second and later orders from the same phone.
     */
    private val oftenCustomerList: MutableList<String> = mutableListOf()

    init {
        LayoutInflater.from(context).inflate(R.layout.view_pro_detail_sol, this)

        layout = findViewById<LinearLayout>(R.id.layout)
        noData = findViewById<TextView>(R.id.noData)
    }

    fun setData(entity: SolInfoEntity) {
        // Resetting here makes every new data set start collapsed to 10 rows.
        isShowAll = false
        layout.removeAllViews()
        // On a null or empty list, data and total keep their values from the previous call.
        if (entity.list.isNullOrEmpty()) {
            layout.visibility = View.GONE
            noData.visibility = View.VISIBLE
            return
        }
        layout.visibility = View.VISIBLE
        noData.visibility = View.GONE


        data = entity.list
        total = entity.total

        // Clearing prevents repeat customers from an earlier call from carrying over.
        customerMap.clear()
        oftenCustomerList.clear()
        //按手机号去判断 拼过两次以上的人
        data.forEach {
            // Example: orders o1, o2, o3 with phones A, B, A put only o3 in oftenCustomerList, so
            // the first order of a repeat phone shows no icon.
            if (customerMap[it.customerPhone] != null) {
                oftenCustomerList.add(it.orderNo)
            } else {
                customerMap[it.customerPhone] = it.orderNo
            }

        }

        // only the first 10 records are shown until the bottom view is tapped
        (data.takeIf { it.size > 10 }?.take(10) ?: data)
            .forEachIndexed { index, solOrder ->
                addRecord(index, solOrder)
            }
    }

    private fun addRecord(index: Int, bean: SolOrder) {
        val view = Decoration.createView(
            layout.context,
            R.layout.view_decoration_solitaired_person_info,
            null,
            false
        )
        val titleView = view.findViewById<TextView>(butterknife.R.id.title)
        val userPhone = view.findViewById<TextView>(R.id.userPhone)
        val customerIcon = view.findViewById<ImageView>(R.id.customerIcon)
        val timeMsg = view.findViewById<TextView>(R.id.timeMsg)
        val commodityDetailContainer = view.findViewById<LinearLayout>(R.id.commodityDetailContainer)
        val bottom = view.findViewById<TextView>(R.id.bottom)
        // Only the first row carries the title with the total.
        if (index == 0) {
            titleView.visibility = View.VISIBLE
            titleView.text = "已有" + total + "人成功接龙"
        } else {
            titleView.visibility = View.GONE
        }
        var phone = bean.customerPhone
        // Phones that fail the mobile-number check are shown unmasked.
        if (isMobileNO(phone)) {
            phone = mobileHide(phone)
        }
        userPhone.text = phone
        timeMsg.text = "${bean.msg}"
        addCommodityView(commodityDetailContainer, bean.orderDetails)
        if (oftenCustomerList.contains(bean.orderNo)) {
            customerIcon.visibility = View.VISIBLE
        } else {
            customerIcon.visibility = View.GONE
        }
        // Example with 11 orders: row index 9 shows the expander. After the tap, isShowAll is
        // true, index 9 is no longer the last row, and its footer is hidden.
        if (data.size > 10 && index == 9 && !isShowAll) {
            bottom.setTextColor(context.findColor(R.color.color_666666))
            bottom.visibility = VISIBLE
            bottom.setOnClickListener {
                isShowAll = true
                // Tapping rebuilds every row from scratch.
                layout.removeAllViews()
                data.forEachIndexed { index, bean ->
                    addRecord(index, bean)
                }
            }
        } else if (index == data.lastIndex) {
            bottom.setTextColor(context.findColor(R.color.gray_999999))
            bottom.visibility = VISIBLE
            bottom.text = "已经到底了～"

        } else {
            bottom.visibility = GONE
        }
        layout.addView(view)
    }

    private fun addCommodityView(commodityDetailContainer: LinearLayout, beans: List<SolOrderDetail>?) {
        // A null detail list leaves the container empty.
        commodityDetailContainer.removeAllViews()
        val context = commodityDetailContainer.context
        beans?.forEach { bean ->
            val llCommodityContainer = LinearLayout(context).also {
                it.orientation = LinearLayout.HORIZONTAL
                it.addView(createCommodityNameView(context, bean))
                it.addView(createCommodityNum(context, bean))
                // Adds 2 dp of padding above and below each commodity line, converted to pixels.
                it.setPadding(0, DisplayUtils.dip2px(2f), 0, DisplayUtils.dip2px(2f))
            }
            commodityDetailContainer.addView(llCommodityContainer, LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT))
        }
    }

    private fun createCommodityNameView(context: Context, bean: SolOrderDetail): TextView {
        return TextView(context).also {
            it.text = bean.commodityName
            it.setSingleLine()
            it.ellipsize = TextUtils.TruncateAt.END
            it.setTextColor(context.findColor(R.color.color_666666))
            it.textSize = 12f
            // Zero width with weight 1 gives the name the width the count leaves, so a long name
            // is cut off with an ellipsis.
            it.layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f)
        }
    }

    private fun createCommodityNum(context: Context, bean: SolOrderDetail): TextView {
        return TextView(context).also {
            it.text = "x" + bean.num
            it.setTextColor(context.findColor(R.color.main_color))
            it.textSize = 12f
            // WRAP_CONTENT makes the count always as wide as its own text.
            it.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT).apply {
                 marginStart = Decoration.getDistance(R.dimen.dp_10)
            }
        }
    }


}
