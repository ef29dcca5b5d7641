/*
 * Shows a ranked list of best-selling goods, optionally of one category, in a vertical
 * RecyclerView. startHotCommodityPager packs a title and a category id into the intent. initView
 * reads the title, and initData passes the category id to a HotCommodityPresenter tied to the
 * activity's lifecycle. Results come back through the HotCommodityContract.IView callbacks. A
 * result replaces the adapter's rows, and an error reveals the empty view only when nothing is
 * shown.
 */
package app.zalletix.zpage.active.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.zalletix.R
import app.zalletix.common.base.BaseActivity
import app.zalletix.entity.resulte.CategoryCommoditiesResult
import app.zalletix.zpage.active.adapter.HotCommodityAdapter
import app.zalletix.zpage.active.presenter.HotCommodityContract
import app.zalletix.zpage.active.presenter.HotCommodityPresenter

/**
 * 爆款榜: the best-selling goods of the store, ranked, optionally of one category.
 */
class HotCommodityActivity : BaseActivity(), HotCommodityContract.IView {

    private val adapter = HotCommodityAdapter()
    private var presenter: HotCommodityPresenter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onCreate(savedInstanceState, R.layout.activity_hot_commodity, R.layout.title_default)
    }

    override fun initView() {
        super.initView()
        val title = intent.getStringExtra(TITLE)
        // A missing or empty title extra falls back to the 爆款榜 heading; for example,
        // startHotCommodityPager(context, "", id) still shows 爆款榜.
        findViewById<TextView>(R.id.tv_title).text = if (TextUtils.isEmpty(title)) "爆款榜" else title
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
    }

    override fun initData() {
        super.initData()
        presenter = HotCommodityPresenter(this, this).also {
            lifecycle.addObserver(it)
            // A missing idType extra becomes an empty string, so the presenter always gets a
            // non-null category. A null idType passed to startHotCommodityPager also ends up here
            // as empty, since putExtra stores the null and getStringExtra returns it.
            it.getHotData(intent.getStringExtra(ID_TYPE) ?: "")
        }
    }

    override fun onGetHotDataSuccess(promotionBeanList: List<CategoryCommoditiesResult.ListBean>) {
        findViewById<View>(R.id.tv_empty).visibility = if (promotionBeanList.isEmpty()) View.VISIBLE else View.GONE
        adapter.setData(promotionBeanList)
    }

    override fun onError(msg: String?) {
        hintLoading()
        // An earlier success keeps its rows visible after a failure; the empty view is revealed
        // only when the list holds none.
        if (adapter.itemCount == 0) {
            findViewById<View>(R.id.tv_empty).visibility = View.VISIBLE
        }
    }

    companion object {
        /**
         * These intent extra keys are shared by startHotCommodityPager and by the reads in
         * initView and initData, so both sides must use the same constant.
         */
        private const val TITLE = "title"
        private const val ID_TYPE = "idType"

        /**
         * @param idType the category whose best sellers are shown (empty for all)
         */
        fun startHotCommodityPager(context: Context, title: String?, idType: String?) {
            val intent = Intent(context, HotCommodityActivity::class.java)
            intent.putExtra(TITLE, title)
            intent.putExtra(ID_TYPE, idType)
            context.startActivity(intent)
        }
    }
}
