/*
 * Shows a ranked list of goods in one vertical RecyclerView. onCreate hands BaseActivity the
 * content and title layouts. initView fills the title and wires the list. initData creates a
 * GoodCommentPresenter, ties it to this activity's lifecycle and asks it for the data. Answers
 * come back through the GoodCommentContract.IView callbacks: a result replaces the adapter's rows,
 * and an error reveals the empty view only when no rows exist yet.
 */
package app.zalletix.zpage.active.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.zalletix.R
import app.zalletix.common.base.BaseActivity
import app.zalletix.entity.resulte.CategoryCommoditiesResult
import app.zalletix.zpage.active.adapter.GoodCommentAdapter
import app.zalletix.zpage.active.presenter.GoodCommentContract
import app.zalletix.zpage.active.presenter.GoodCommentPresenter

/**
 * 好评榜: the store's goods with the most good reviews, ranked.
 */
class GoodCommentActivity : BaseActivity(), GoodCommentContract.IView {

    /**
     * One adapter serves the whole life of the activity, so the list wired in initView and the
     * rows pushed by the callbacks are the same.
     */
    private val adapter = GoodCommentAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onCreate(savedInstanceState, R.layout.activity_good_comment, R.layout.title_default)
    }

    override fun initView() {
        super.initView()
        findViewById<TextView>(R.id.tv_title).text = "好评榜"
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
    }

    override fun initData() {
        super.initData()
        GoodCommentPresenter(this, this).also {
            lifecycle.addObserver(it)
            it.getGoodCommentData()
        }
    }

    override fun onGetGoodCommentDataSuccess(promotionBeanList: List<CategoryCommoditiesResult.ListBean>) {
        // An empty result shows the empty view, and any later non-empty result hides it again.
        findViewById<View>(R.id.tv_empty).visibility = if (promotionBeanList.isEmpty()) View.VISIBLE else View.GONE
        adapter.setData(promotionBeanList)
    }

    override fun onError(msg: String?) {
        hintLoading()
        // Rows from an earlier success stay on screen after a failure; the empty view appears only
        // when nothing was ever shown.
        if (adapter.itemCount == 0) {
            findViewById<View>(R.id.tv_empty).visibility = View.VISIBLE
        }
    }

    companion object {
        fun startPager(context: Context) {
            context.startActivity(Intent(context, GoodCommentActivity::class.java))
        }
    }
}
