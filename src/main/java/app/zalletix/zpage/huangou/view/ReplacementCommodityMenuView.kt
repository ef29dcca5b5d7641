package app.zalletix.zpage.huangou.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.zalletix.R
import app.zalletix.entity.ExchangeBuyCommodity
import app.zalletix.zpage.huangou.TransformExchangeBuyCommodity
import app.zalletix.zpage.huangou.adapter.ReplacementMenuAdapter

import java.math.BigDecimal

/**
 * The exchange-buy block of a cart group: what is still missing before the goods can be bought
 * at their exchange price ("再凑¥x可换购" or "已满足换购条件"), and the first ten exchange goods in a
 * row, each with its add-to-cart state for this cart group.
 */
class ReplacementCommodityMenuView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val tvTip: TextView
    private val recyclerView: RecyclerView

    init {
        LayoutInflater.from(context).inflate(R.layout.view_replacement_commodity_menu, this, true)
        tvTip = findViewById(R.id.tv_replacement_tip)
        recyclerView = findViewById(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    }

    fun setData(cartGroupCode: String, itemIds: ArrayList<String>, data: List<ExchangeBuyCommodity>) {
        if (data.isEmpty()) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        val first = data[0]
        val need = try {
            BigDecimal(first.needCollectPrice)
        } catch (e: Exception) {
            BigDecimal.ZERO
        }
        tvTip.text = if (need.signum() > 0) {
            "再凑¥${need.stripTrailingZeros().toPlainString()}可换购以下商品（最多换购${first.maxExchangeNum}件）"
        } else {
            "已满足换购条件，可换购以下商品（最多换购${first.maxExchangeNum}件）"
        }
        val adapter = ReplacementMenuAdapter(TransformExchangeBuyCommodity.transformData(TransformExchangeBuyCommodity.subData(data)))
        adapter.setReplaceInfo(cartGroupCode, first.needCollectPrice, first.maxExchangeNum)
        recyclerView.adapter = adapter
    }
}
