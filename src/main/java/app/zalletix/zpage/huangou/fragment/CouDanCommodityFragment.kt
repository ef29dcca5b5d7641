/*
 * Shows a paged, two-column product list fetched through
 * ReplacementCommodityPresenter.getCollectOrder, using the arguments from newInstance plus the
 * current price range and ordering. initData attaches the presenter to the lifecycle and loads
 * page one. Each load-more pull asks for the next page until totalPage is reached, and
 * onGetCollectOrder replaces or appends the results in the shared list. FilterEvent and ClickEvent
 * arrive through AppEventBus on the main thread and restart from page one. The bus registration
 * made in initWidget is undone in onDestroyView.
 */
package app.zalletix.zpage.huangou.fragment

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import app.zalletix.R
import app.zalletix.common.base.BaseNFragment
import app.zalletix.common.event.AppEventBus
import app.zalletix.entity.ExchangeBuyCommodity
import app.zalletix.entity.resulte.CategoryCommoditiesResult
import app.zalletix.entity.resulte.MerHomeFramePageResult
import app.zalletix.entity.resulte.PageInationEntity
import app.zalletix.zpage.huangou.adapter.CouDanFilterAdapter
import app.zalletix.zpage.huangou.adapter.CouDanProductAdapter
import app.zalletix.zpage.huangou.presenter.ReplacementCommodityContract
import app.zalletix.zpage.huangou.presenter.ReplacementCommodityPresenter

import com.scwang.smartrefresh.layout.SmartRefreshLayout

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 凑单商品: the goods that bring a cart group up to the amount its exchange-buy needs, two to a row
 * and paged. A price tab of CouDanFilterAdapter (FilterEvent) narrows the list to that range; a
 * cart change (ClickEvent) loads it again from the first page.
 */
class CouDanCommodityFragment : BaseNFragment(), ReplacementCommodityContract.IView {

    /**
     * Read once in onCreate from the arguments. With no arguments they stay 0 and an empty list.
     */
    private var needCollectPrice = 0
    private var deliveryType = 0
    private var extendCommodityIds: List<String> = emptyList()

    /**
     * Request filter and ordering, replaced by each FilterEvent. Until a tab is chosen the range
     * is 0 to 0 and the order is desc on salesNum.
     */
    private var startPrice = 0
    private var endPrice = 0
    private var sort = "desc"
    private var type = "salesNum"
    /**
     * pageIndex is 1-based and is the page last requested. totalPage comes from the pages of the
     * last successful response and stops load-more once reached.
     */
    private var pageIndex = 1
    private var totalPage = 1

    private var recyclerView: RecyclerView? = null
    private var smartRefresh: SmartRefreshLayout? = null
    private var emptyView: View? = null
    private var adapter: CouDanProductAdapter? = null
    /**
     * This one list is given to CouDanProductAdapter at creation and again by setNewData after
     * every page, so pages accumulate in it.
     */
    private val list = arrayListOf<CategoryCommoditiesResult.ListBean>()

    /**
     * Lazy because requireActivity needs the fragment attached; it is first touched in initData.
     */
    private val presenter: ReplacementCommodityPresenter by lazy {
        ReplacementCommodityPresenter(this, requireActivity())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            needCollectPrice = it.getInt(NEED_COLLECT_PRICE)
            deliveryType = it.getInt(DELIVERY_TYPE)
            extendCommodityIds = it.getStringArrayList(EXTEND_COMMODITY_IDS) ?: emptyList()
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_coudan_commodity

    override fun initWidget(view: View) {
        recyclerView = view.findViewById(R.id.recycler_view)
        smartRefresh = view.findViewById(R.id.smartRefresh)
        emptyView = view.findViewById(R.id.emptyView)
        adapter = CouDanProductAdapter(list)
        recyclerView?.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        recyclerView?.adapter = adapter
        smartRefresh?.setEnableRefresh(false)
        smartRefresh?.setEnableLoadMore(true)
        smartRefresh?.setOnLoadMoreListener {
            // Example: with totalPage 3 and pageIndex 3, the pull only shows the no-more-data
            // footer and sends no request. At pageIndex 2 it moves to 3 and loads.
            if (pageIndex >= totalPage) {
                it.finishLoadMoreWithNoMoreData()
            } else {
                pageIndex++
                load()
            }
        }
        // Guarded so a repeated initWidget does not register this subscriber twice.
        if (!AppEventBus.getInstance().isRegistered(this)) {
            AppEventBus.getInstance().register(this)
        }
    }

    override fun initData() {
        lifecycle.addObserver(presenter)
        reload()
    }

    /**
     * Resets paging and clears the no-more-data footer so load-more works again, then requests
     * page one. The old items are cleared only when the page-one result arrives.
     */
    private fun reload() {
        pageIndex = 1
        smartRefresh?.resetNoMoreData()
        load()
    }

    private fun load() {
        presenter.getCollectOrder(needCollectPrice, startPrice, endPrice, sort, type, pageIndex, PAGE_SIZE,
                deliveryType, extendCommodityIds)
    }

    /**
     * finishLoadMore runs first so the footer stops on both outcomes. On success, pages replaces
     * totalPage. A page-one result replaces the list, later pages append, and a null list adds
     * nothing.
     */
    override fun onGetCollectOrder(data: PageInationEntity<CategoryCommoditiesResult.ListBean>?) {
        smartRefresh?.finishLoadMore()
        if (data == null) {
            // The page failed, so the next pull asks for it again.
            if (pageIndex > 1) {
                pageIndex--
            }
            return
        }
        totalPage = data.pages
        if (pageIndex <= 1) {
            list.clear()
        }
        data.list?.let { list.addAll(it) }
        adapter?.setNewData(list)
        emptyView?.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
        // Checked after every page so the no-more-data footer appears as soon as the last page
        // lands, before another pull.
        if (pageIndex >= totalPage) {
            smartRefresh?.finishLoadMoreWithNoMoreData()
        }
    }

    override fun onGetHotResult(resultEntity: MerHomeFramePageResult?) {
    }

    override fun onGetExchangeBuySuccess(data: MutableList<ExchangeBuyCommodity>?) {
    }

    /**
     * Takes the range and ordering of the chosen tab and starts again from page one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFilterEvent(event: FilterEvent) {
        startPrice = event.filter.startPrice
        endPrice = event.filter.endPrice
        sort = event.sort
        type = event.type
        reload()
    }

    /**
     * A cart change reloads page one and keeps the current filter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onClickEvent(event: ClickEvent) {
        reload()
    }

    override fun showLoadingDialog() {
    }

    override fun hintLoadingDialog() {
    }

    override fun onError(msg: String?) {
        smartRefresh?.finishLoadMore()
    }

    override fun onDestroyView() {
        // Unregistered here to pair with the registration in initWidget, so no event reaches the
        // fragment once its views are gone.
        AppEventBus.getInstance().unregister(this)
        adapter?.removeListener()
        super.onDestroyView()
    }

    companion object {
        private const val NEED_COLLECT_PRICE = "needCollectPrice"
        private const val DELIVERY_TYPE = "deliveryType"
        private const val EXTEND_COMMODITY_IDS = "extendCommodityIds"
        private const val PAGE_SIZE = 20

        /**
         * Stores the three values as arguments so they survive re-creation. The ids are copied
         * into an ArrayList because putStringArrayList takes only that type.
         */
        fun newInstance(needCollectPrice: Int, deliveryType: Int, extendCommodityIds: List<String>): CouDanCommodityFragment {
            val fragment = CouDanCommodityFragment()
            fragment.arguments = Bundle().apply {
                putInt(NEED_COLLECT_PRICE, needCollectPrice)
                putInt(DELIVERY_TYPE, deliveryType)
                putStringArrayList(EXTEND_COMMODITY_IDS, ArrayList(extendCommodityIds))
            }
            return fragment
        }

        /**
         * A price tab was chosen: the ordering (mode and field; empty leaves it to the server)
         * and the price range of the tab.
         */
        class FilterEvent(val sort: String, val type: String, val filter: CouDanFilterAdapter.FilterTitle)

        /**
         * The cart changed: the list is loaded again.
         */
        class ClickEvent
    }
}
