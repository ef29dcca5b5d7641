/*
 * Shows a two-column staggered grid of commodities fetched for one store commodity id, followed by
 * a no-more row. start puts the id into the intent. initView builds a VirtualLayoutManager whose
 * DelegateAdapter chains the commodity adapter and then the no-more adapter. initData reads the id
 * back, requests the list with isAddUse set, fills both adapters and hands the same list to
 * NumHelper.bindPurchase. One empty view covers both an empty answer and a failed request.
 */
package app.zalletix.zpage.store.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.zalletix.R
import app.zalletix.common.base.BaseActivity
import app.zalletix.common.base.BaseObserver
import app.zalletix.entity.resulte.CategoryCommoditiesResult
import app.zalletix.remote.NetFactory
import app.zalletix.zpage.decoration.Decoration
import app.zalletix.zpage.decoration.adapter.DecorationCommodityAdapter
import app.zalletix.zpage.decoration.adapter.NoMoreAdapter
import app.zalletix.zpage.decoration.help.NumHelper
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.alibaba.android.vlayout.layout.StaggeredGridLayoutHelper

/**
 * 大家都在买: every commodity recommended with the one just added to the cart on the category
 * page (its "查看更多"), two per row, each with its add-to-cart button.
 */
class EveryoneBuyMoreProductActivity : BaseActivity() {

    private lateinit var commodityAdapter: DecorationCommodityAdapter
    private lateinit var noMoreAdapter: NoMoreAdapter
    private lateinit var empty: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onCreate(savedInstanceState, R.layout.activity_everyone_buy_more, R.layout.title_default)
    }

    override fun initView() {
        super.initView()
        // The title view may be missing from the layout; in that case no title is set.
        findViewById<TextView>(R.id.tv_title)?.text = "大家都在买"
        empty = findViewById(R.id.everyoneBuyEmpty)
        val list = findViewById<RecyclerView>(R.id.everyoneBuyList)
        val layoutManager = VirtualLayoutManager(this)
        layoutManager.orientation = LinearLayout.VERTICAL
        list.layoutManager = layoutManager
        val layoutHelper = StaggeredGridLayoutHelper()
        // Background color of the grid area, padding included.
        layoutHelper.bgColor = Color.parseColor("#f5f5f5")
        val px10 = Decoration.getDp10()
        val px15 = Decoration.getDp15()
        // Padding is 15dp left and right and 10dp top and bottom, taken in pixels from Decoration.
        // The same 10dp is used as the gap between cards.
        layoutHelper.setPadding(px15, px10, px15, px10)
        layoutHelper.setGap(px10)
        // Two lanes give the two-per-row layout.
        layoutHelper.lane = 2
        // Takes the staggered helper above, so its items are laid out in those two lanes.
        commodityAdapter = DecorationCommodityAdapter(1, layoutHelper, true)
        noMoreAdapter = NoMoreAdapter(true)
        val delegateAdapter = DelegateAdapter(layoutManager)
        // Order matters: the no-more row is laid out after the commodities.
        delegateAdapter.setAdapters(arrayListOf<DelegateAdapter.Adapter<*>>(commodityAdapter, noMoreAdapter))
        list.adapter = delegateAdapter
    }

    override fun initData() {
        super.initData()
        // Without an id there is nothing to query, so the screen stays empty and no loading
        // indicator is shown.
        val storeCommodityId = intent.getStringExtra(EXTRA_STORE_COMMODITY_ID) ?: return
        val params = HashMap<String, Any>()
        params["storeCommodityId"] = storeCommodityId
        params["isAddUse"] = true
        showLoading()
        NetFactory.SERVICE_API.getPeopleBuyOfClassify(params)
                .subscribe(object : BaseObserver<List<CategoryCommoditiesResult.ListBean>>() {
                    override fun onNext(t: List<CategoryCommoditiesResult.ListBean>) {
                        super.onNext(t)
                        hintLoading()
                        // The empty view and the no-more row are mutually exclusive: an empty
                        // answer shows the first, and any item shows the second.
                        empty.visibility = if (t.isEmpty()) View.VISIBLE else View.GONE
                        commodityAdapter.setDataList(ArrayList(t))
                        NumHelper.getInstance().bindPurchase(t)
                        noMoreAdapter.showOrHide(t.isNotEmpty())
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        hintLoading()
                        // On failure the empty view is shown and the adapters keep their previous
                        // contents.
                        empty.visibility = View.VISIBLE
                    }
                })
    }

    companion object {
        private const val EXTRA_STORE_COMMODITY_ID = "storeCommodityId"

        /**
         * A null id is stored as is; initData then returns without loading.
         */
        fun start(context: Context, storeCommodityId: String?) {
            val intent = Intent(context, EveryoneBuyMoreProductActivity::class.java)
            intent.putExtra(EXTRA_STORE_COMMODITY_ID, storeCommodityId)
            context.startActivity(intent)
        }
    }
}
