package app.zalletix.zpage.huangou.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.zalletix.R

import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.SingleLayoutHelper

/**
 * The price tabs above the 凑单 goods: "全部" and one tab per price step the server offers
 * (collectPriceList, e.g. [10, 30, 50] gives 全部, 10元以下, 10-30元, 30-50元, 50元以上). A tab tapped
 * is posted to CouDanCommodityFragment by CouDanHorSelectAdapter.
 */
class CouDanFilterAdapter : DelegateAdapter.Adapter<RecyclerView.ViewHolder>() {

    private val selectAdapter = CouDanHorSelectAdapter()
    private var titles: ArrayList<FilterTitle> = arrayListOf(FilterTitle("全部", 0, 0))

    /**
     * One price tab: its text and the range it asks for (0 = no bound).
     */
    class FilterTitle(val name: String, val startPrice: Int, val endPrice: Int)

    fun setData(prices: ArrayList<Int>) {
        val steps = prices.filter { it > 0 }.distinct().sorted()
        val list = arrayListOf(FilterTitle("全部", 0, 0))
        if (steps.isNotEmpty()) {
            list.add(FilterTitle("${steps[0]}元以下", 0, steps[0]))
            for (i in 1 until steps.size) {
                list.add(FilterTitle("${steps[i - 1]}-${steps[i]}元", steps[i - 1], steps[i]))
            }
            list.add(FilterTitle("${steps.last()}元以上", steps.last(), 0))
        }
        titles = list
        selectAdapter.mCurSelectPosition = 0
        selectAdapter.setData(titles)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, type: Int): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(viewGroup.context).inflate(R.layout.view_coudan_filter, viewGroup, false)
        val recycler = view.findViewById<RecyclerView>(R.id.recycler_view)
        recycler.layoutManager = LinearLayoutManager(viewGroup.context, LinearLayoutManager.HORIZONTAL, false)
        recycler.adapter = selectAdapter
        selectAdapter.setData(titles)
        return FilterHolder(view)
    }

    override fun onCreateLayoutHelper(): LayoutHelper = SingleLayoutHelper()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    }

    override fun getItemCount(): Int = 1

    class FilterHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
