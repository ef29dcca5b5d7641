/*
 * Shows one exchange strip for a cart group. The constructor inflates the layout into this
 * LinearLayout and routes both the "more" text and a pull past the right end of the horizontal
 * list to openReplacement. setData must run before that route does anything: it stores the group
 * code and delivery way that openReplacement reads, builds the tip text from the first item, and
 * hands the list to the adapter. An empty list hides the strip instead.
 */
package app.zalletix.zpage.cart_kotlin.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.zalletix.R
import app.zalletix.entity.ExchangeBuyCommodity
import app.zalletix.view.customeview.CartReplaceHorRefreshHeader
import app.zalletix.view.customeview.HorizontalRefreshLayout
import app.zalletix.zpage.cart_kotlin.adapter.CartCanReplaceCommodityAdapter
import app.zalletix.zpage.huangou.ReplacementActivity.Companion.replacementActivity

import com.buried.point.BPSDK

import java.math.BigDecimal

/**
 * 购物车分组里的换购条：说明换购条件（还差多少钱 / 已满足、最多换购几件），横向列出可换购商品
 * （CartCanReplaceCommodityAdapter），“查看更多”或把列表拉到头松手进入该分组的换购页。
 */
class CartHuanGouHorView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val tip: TextView
    private val more: TextView
    private val refreshLayout: HorizontalRefreshLayout
    private val recyclerView: RecyclerView
    private val adapter = CartCanReplaceCommodityAdapter()

    /**
     * Stays null until setData runs; while it is null, neither the button nor the pull navigates.
     */
    private var cartGroupCode: String? = null
    private var deliverWayCode = 0

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.view_cart_huangou_hor, this, true)
        tip = findViewById(R.id.tv_huangou_tip)
        more = findViewById(R.id.tv_huangou_more)
        refreshLayout = findViewById(R.id.huangou_refresh)
        recyclerView = findViewById(R.id.rv_huangou)
        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        recyclerView.adapter = adapter
        // The header sits at the end side, so a pull only triggers onRightRefreshing; a pull at
        // the start side does nothing.
        refreshLayout.setRefreshHeader(CartReplaceHorRefreshHeader(context, false), HorizontalRefreshLayout.END)
        refreshLayout.setRefreshCallback(object : HorizontalRefreshLayout.RefreshCallBack {
            override fun onLeftRefreshing() {}

            override fun onRightRefreshing() {
                openReplacement()
            }
        })
        more.setOnClickListener { openReplacement() }
    }

    /**
     * @param cartGroupCode  the cart group the exchange belongs to
     * @param deliverWayCode the group's delivery type, passed on to the exchange page
     * @param data           the exchangeable goods (at most ten are passed in)
     */
    fun setData(cartGroupCode: String?, deliverWayCode: Int, data: List<ExchangeBuyCommodity>) {
        // These are stored before the empty check, so a hidden strip still holds the latest group
        // and delivery way.
        this.cartGroupCode = cartGroupCode
        this.deliverWayCode = deliverWayCode
        if (data.isEmpty()) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        // The threshold and the limit are read from the first item only.
        val first = data[0]
        val needPrice = first.needCollectPrice
        val maxNum = first.maxExchangeNum
        // Null, empty or unparsable text counts as zero and gives the satisfied tip; "12.50" gives
        // "再买¥12.50即可换购以下商品".
        val need = try {
            if (needPrice.isNullOrEmpty()) BigDecimal.ZERO else BigDecimal(needPrice)
        } catch (e: NumberFormatException) {
            BigDecimal.ZERO
        }
        // A maxNum of 3 appends "，最多换购3件"; zero or less appends nothing.
        val limitText = if (maxNum > 0) "，最多换购${maxNum}件" else ""
        // compareTo ignores scale, so "0.00" counts as met; the tip prints the raw needPrice text,
        // not the parsed value.
        tip.text = if (need.compareTo(BigDecimal.ZERO) > 0) {
            "再买¥${needPrice}即可换购以下商品$limitText"
        } else {
            "已满足换购条件，可换购以下商品$limitText"
        }
        adapter.setData(cartGroupCode, needPrice, maxNum, data)
    }

    private fun openReplacement() {
        val code = cartGroupCode ?: return
        context.replacementActivity(code, deliverWayCode)
        // The event is tracked only after a navigation, and the same way for the button and the
        // pull.
        BPSDK.getInstance().track(context, "cart_replacement_more_click")
    }
}
