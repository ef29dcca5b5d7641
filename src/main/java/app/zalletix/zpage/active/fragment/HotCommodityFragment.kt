/*
 * Shows a paged, pull-to-refresh list of commodities for one promotion passed in through the
 * fragment arguments. initData resets to page 1 and asks a lazily created PromotionPresenter for
 * that page of the promotion's storeCommodityIds. The reply arrives in
 * onCategoryCommoditiesSuccess, which replaces the list on page 1 and appends to it otherwise.
 * pageIndex is shared by onLoadMore, onCategoryCommoditiesSuccess and onError, so each of them
 * moves or rolls it back in step with the request in flight.
 */
package app.zalletix.zpage.active.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.zalletix.R
import app.zalletix.common.App
import app.zalletix.common.base.BaseLazyFragment
import app.zalletix.entity.resulte.CategoryCommoditiesResult
import app.zalletix.entity.resulte.PromotionBean
import app.zalletix.view.customeview.PlaceholderView
import app.zalletix.zpage.active.adapter.SubtractAdapter
import app.zalletix.zpage.active.presenter.PromotionContact
import app.zalletix.zpage.active.presenter.PromotionPresenter
import app.zalletix.zpage.decoration.DecorationFooter

import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

class HotCommodityFragment : BaseLazyFragment(), PromotionContact.IView, OnRefreshListener, OnLoadMoreListener {
    /**
     * 页码
     */
    private var pageIndex: Int = 1
    /**
     * This value is never sent with the request; it only serves as the threshold for spotting a
     * short, final page.
     */
    private var pageSize: Int = 30
    /**
     * This starts at 1, so load-more fetches nothing until a response has set the real bound.
     */
    private var totalPage: Int = 1
    private var promotionBean: PromotionBean? = null

    private var hotCommodityPresenter: PromotionPresenter? = null
    private var mSubtractAdapter: SubtractAdapter? = null
    private lateinit var recyclerView: RecyclerView
    private lateinit var placeholderView: PlaceholderView
    private lateinit var smartRefresh: SmartRefreshLayout

    companion object {
        const val PROMOTION_BEAN = "promotionBean"

        /**
         * The promotion travels as a Parcelable in the arguments bundle and is read back in
         * initData.
         */
        fun newInstance(promotionType:Int,promotion:PromotionBean):HotCommodityFragment{
            val fragment = HotCommodityFragment()
            val bundle = Bundle()
            bundle.putParcelable(PROMOTION_BEAN,promotion)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_hot_commodity, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        smartRefresh = view.findViewById(R.id.smartRefresh)
        recyclerView = view.findViewById(R.id.recyclerView)
        placeholderView = view.findViewById(R.id.placeholderView)

        // The adapter starts with no data; the first successful page fills it through setNewData.
        mSubtractAdapter = SubtractAdapter(null)
        val linearLayoutManager = LinearLayoutManager(mContext)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        recyclerView.layoutManager = linearLayoutManager
        recyclerView.adapter = mSubtractAdapter
        smartRefresh.setOnRefreshListener(this)
        smartRefresh.setOnLoadMoreListener(this)
        smartRefresh.setEnableLoadMore(true)
        smartRefresh.setEnableRefresh(true)
        val footer = DecorationFooter(activity)
        footer.setBackground(resources.getColor(R.color.white))
        smartRefresh.setRefreshFooter(footer)
    }

    override fun initPrepare(mRootView: View?) {}

    override fun onInvisible() {}

    override fun initData() {
        // Refresh also lands here, so each refresh restarts at page 1, shows the list again over
        // any error placeholder and rereads the promotion.
        pageIndex = 1
        initRefreshView()
        arguments?.let {
            promotionBean = it.getParcelable(PROMOTION_BEAN)
        }
        getData()
    }

    private fun getData() {
        // Clearing the no-more-data state lets load-more work again after an earlier short page.
        smartRefresh.resetNoMoreData()
        if (hotCommodityPresenter == null) {
            // The presenter is built once, and only while the fragment has an activity; without
            // one the fetch is skipped.
            hotCommodityPresenter = activity?.let { PromotionPresenter(this, it) }
        }
        // Nothing is requested when no promotion was supplied.
        promotionBean?.let { hotCommodityPresenter?.getCategoryCommodities(it.storeCommodityIds, pageIndex) }
    }

    private fun initRefreshView() {
        smartRefresh.visibility = View.VISIBLE
        placeholderView.visibility = View.GONE
    }

    fun finishReFresh() {
        smartRefresh.finishRefresh()
    }

    override fun onPromotionSuccess(promotionBeanList: List<PromotionBean>) {
    }

    override fun onCategoryCommoditiesSuccess(categoryCommoditiesResult: CategoryCommoditiesResult?) {
        finishReFresh()
        if (categoryCommoditiesResult != null) {
            // The result's total is kept as the upper bound that onLoadMore checks pageIndex
            // against.
            totalPage = categoryCommoditiesResult.total
            // With pageSize 30, a 12-item page marks the end of the list. A full 30-item page or
            // an empty page only ends the current load.
            if (categoryCommoditiesResult.list.isNotEmpty() && categoryCommoditiesResult.list.size < pageSize) {
                finishLoadMoreWithNoMoreData()
            } else {
                finishLoadMore()
            }
            // Refresh resets to page 1 and replaces the list; later pages are appended below.
            if (pageIndex > 1) {
                mSubtractAdapter?.addData(categoryCommoditiesResult.list)
            } else {
                mSubtractAdapter?.setNewData(categoryCommoditiesResult.list)
            }
        } else {
            finishLoadMore()
        }
    }

    override fun hintLoadingDialog() {
        hintLoading()
    }

    override fun showLoadingDialog() {
        showLoading()
    }

    override fun onError(msg: String?) {
        finishReFresh()
        finishLoadMore()
        // This undoes the load-more increment so the failed page is requested again. For example,
        // going from page 2 to 3 fails, so pageIndex returns to 2 and the next load-more asks for
        // 3 again.
        if (pageIndex > 1) {
            pageIndex -= 1
        }
        hintLoading()
        setErrorView()
    }

    private fun setErrorView() {
        placeholderView.visibility = View.VISIBLE
        placeholderView.showErrorView(App.getContext());
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
       initData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        pageIndex += 1
        // For example, with totalPage 3 and pageIndex 3, it becomes 4, goes back to 3, and the
        // footer closes after 500 ms without any request.
        if (pageIndex <= totalPage) {
            getData()
        } else {
            pageIndex -= 1
            smartRefresh.finishLoadMore(500)
        }
    }


    private fun finishLoadMoreWithNoMoreData() {
        smartRefresh.finishLoadMoreWithNoMoreData()
    }

    private fun finishLoadMore() {
        smartRefresh.finishLoadMore()
    }

}
