/*
 * Lists one supplier's commodities two per row and reloads them when the sort changes. initPrepare
 * reads supplierId and isWholePage from the arguments that newInstance builds. It then sets up the
 * refresh layout and a DelegateAdapter made of a commodity adapter and a no-more footer. initData,
 * pull-down, sort taps and load-more all go through load, which turns sort into ascending or
 * descending field lists for the presenter. The presenter replies through onGetCommodities or
 * onError. pageIndex is shared state: reset to 1 for a fresh list, incremented for the next page,
 * decremented when a later page fails.
 */
package app.zalletix.zpage.supplier.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.zalletix.R
import app.zalletix.center.RefreshHelper
import app.zalletix.center.ToastCenter
import app.zalletix.common.base.BaseLazyFragment
import app.zalletix.entity.resulte.CategoryCommoditiesResult
import app.zalletix.entity.resulte.MerHomeFramePageResult
import app.zalletix.zpage.decoration.Decoration
import app.zalletix.zpage.decoration.DecorationAnimHeader
import app.zalletix.zpage.decoration.DecorationFooter
import app.zalletix.zpage.decoration.adapter.DecorationCommodityAdapter
import app.zalletix.zpage.decoration.adapter.NoMoreAdapter
import app.zalletix.zpage.supplier.contact.SupplierContact
import app.zalletix.zpage.supplier.presenter.SupplierPresenter
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.alibaba.android.vlayout.layout.StaggeredGridLayoutHelper
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

/**
 * 供应商的全部商品（store-commodity-by-supplier，每页 30 件），两列，可按综合、销量、价格排序。
 * isWholePage 为 true 时是店铺首页这一页本身（可下拉刷新）；为 false 时嵌在装修页的底部，只上拉加载。
 */
class SupplierCommodityFragment : BaseLazyFragment(), SupplierContact.IView, OnRefreshLoadMoreListener {

    /**
     * load maps the sort codes to server fields: 1 sorts salesNum descending, 2 sorts
     * commodityPrice ascending, 3 sorts commodityPrice descending. 0 sends both lists empty.
     */
    companion object {
        private const val KEY_SUPPLIER_ID = "supplierId"
        private const val KEY_WHOLE_PAGE = "isWholePage"
        /**
         * A reply shorter than 30 items marks the end of the list.
         */
        private const val PAGE_SIZE = 30
        private const val SORT_DEFAULT = 0
        private const val SORT_SALES = 1
        private const val SORT_PRICE_UP = 2
        private const val SORT_PRICE_DOWN = 3

        /**
         * Both values go into the arguments Bundle, so they are read back in initPrepare rather
         * than kept in fields.
         */
        @JvmStatic
        fun newInstance(supplierId: String?, isWholePage: Boolean): SupplierCommodityFragment =
            SupplierCommodityFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_SUPPLIER_ID, supplierId)
                    putBoolean(KEY_WHOLE_PAGE, isWholePage)
                }
            }
    }

    /**
     * Created in initData and registered as a lifecycle observer. While it is null, load sends no
     * request.
     */
    private var presenter: SupplierPresenter? = null
    private lateinit var smartRefresh: SmartRefreshLayout
    private lateinit var sortViews: List<TextView>
    private lateinit var commodityAdapter: DecorationCommodityAdapter
    private lateinit var noMoreAdapter: NoMoreAdapter
    private var supplierId: String? = null
    private var pageIndex = 1
    private var sort = SORT_DEFAULT

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_supplier_commodity, container, false)

    override fun initPrepare(rootView: View) {
        supplierId = arguments?.getString(KEY_SUPPLIER_ID)
        // Missing arguments count as a whole page, with pull-down refresh enabled.
        val isWholePage = arguments?.getBoolean(KEY_WHOLE_PAGE, true) ?: true
        smartRefresh = rootView.findViewById(R.id.smartRefresh)
        // In embedded mode only pull-down is disabled; load-more stays on.
        smartRefresh.setEnableRefresh(isWholePage)
        smartRefresh.setRefreshHeader(DecorationAnimHeader(requireContext()))
        smartRefresh.setRefreshFooter(DecorationFooter(requireContext()))
        smartRefresh.setOnRefreshLoadMoreListener(this)

        val recyclerView: RecyclerView = rootView.findViewById(R.id.recyclerView)
        val layoutManager = VirtualLayoutManager(requireContext())
        recyclerView.layoutManager = layoutManager
        val helper = StaggeredGridLayoutHelper().apply {
            bgColor = Color.parseColor("#f5f5f5")
            setPadding(Decoration.getDp10(), Decoration.getDp10(), Decoration.getDp10(), Decoration.getDp10())
            setGap(Decoration.getDp10())
            setLane(2)
        }
        commodityAdapter = DecorationCommodityAdapter(1, helper, true)
        noMoreAdapter = NoMoreAdapter(true)
        val delegateAdapter = DelegateAdapter(layoutManager)
        // Puts the commodity grid first and the no-more footer below it.
        delegateAdapter.setAdapters(mutableListOf<DelegateAdapter.Adapter<*>>(commodityAdapter, noMoreAdapter))
        recyclerView.adapter = delegateAdapter

        sortViews = listOf(
            rootView.findViewById(R.id.sortDefault),
            rootView.findViewById(R.id.sortSales),
            rootView.findViewById(R.id.sortPrice)
        )
        // The views sit at index 0 for default, 1 for sales and 2 for price, and showSort relies
        // on this same order.
        sortViews[0].setOnClickListener { changeSort(SORT_DEFAULT) }
        sortViews[1].setOnClickListener { changeSort(SORT_SALES) }
        // 价格：第一次升序，再点切换升降序
        sortViews[2].setOnClickListener { changeSort(if (sort == SORT_PRICE_UP) SORT_PRICE_DOWN else SORT_PRICE_UP) }
        // Paints the default selection before any data arrives.
        showSort()
    }

    override fun initData() {
        // The guard keeps a repeated initData from creating and registering a second presenter.
        if (presenter == null) {
            presenter = SupplierPresenter(this, requireActivity())
            lifecycle.addObserver(presenter!!)
        }
        pageIndex = 1
        load()
    }

    override fun onInvisible() {
    }

    /**
     * Any sort change restarts at page 1 and clears the no-more state, because the old end of the
     * list no longer applies.
     */
    private fun changeSort(newSort: Int) {
        sort = newSort
        showSort()
        pageIndex = 1
        smartRefresh.resetNoMoreData()
        load()
    }

    private fun showSort() {
        // Both price directions highlight the price view.
        val selected = when (sort) {
            SORT_SALES -> 1
            SORT_PRICE_UP, SORT_PRICE_DOWN -> 2
            else -> 0
        }
        sortViews.forEachIndexed { index, view ->
            view.setTextColor(resources.getColor(if (index == selected) R.color.color_ff5400 else R.color.tv_color_666))
        }
        // For example, a first tap on price gives SORT_PRICE_UP and "价格↑", and a second tap gives
        // SORT_PRICE_DOWN and "价格↓". Tapping default and then price again starts at ascending.
        sortViews[2].text = when (sort) {
            SORT_PRICE_UP -> "价格↑"
            SORT_PRICE_DOWN -> "价格↓"
            else -> "价格"
        }
    }

    private fun load() {
        val ascs = mutableListOf<String>()
        val descs = mutableListOf<String>()
        // SORT_DEFAULT adds no field.
        when (sort) {
            SORT_SALES -> descs.add("salesNum")
            SORT_PRICE_UP -> ascs.add("commodityPrice")
            SORT_PRICE_DOWN -> descs.add("commodityPrice")
        }
        presenter?.getSupplierCommodity(pageIndex, supplierId, ascs, descs)
    }

    override fun onGetCommodities(data: CategoryCommoditiesResult?) {
        // Stops the refresh or load-more animation first, whatever the reply holds.
        RefreshHelper.finish(smartRefresh)
        // A null result counts as an empty page.
        val list = data?.list ?: mutableListOf()
        // Page 1 replaces the list and hides the footer; later pages append to it.
        if (pageIndex == 1) {
            commodityAdapter.setDataList(list)
            noMoreAdapter.showOrHide(false)
        } else {
            commodityAdapter.addDataList(list)
        }
        // For example, page 2 returns 12 items; since 12 < 30, the footer shows and load-more
        // stops. A full 30 leaves load-more on.
        if (list.size < PAGE_SIZE) {
            noMoreAdapter.showOrHide(true)
            RefreshHelper.finishLoadMoreWithNoMore(smartRefresh)
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageIndex = 1
        // Clears the no-more flag so that load-more works again after a refresh.
        smartRefresh.resetNoMoreData()
        load()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        pageIndex++
        load()
    }

    /**
     * These contract callbacks have no use on this page and stay empty.
     */
    override fun onGetHotResult(data: MerHomeFramePageResult?) {
    }

    override fun onGetCustomerIsFocus(follow: Boolean, showFollowPop: Boolean?) {
    }

    override fun onPutCustomerFollow(cancel: Boolean) {
    }

    override fun showLoadingDialog() {
        showLoading()
    }

    override fun hintLoadingDialog() {
        hintLoading()
    }

    override fun onError(msg: String?) {
        RefreshHelper.finish(smartRefresh)
        // Undoes the increment of a failed load-more so the same page is asked for next time. Page
        // 1 is never decremented.
        if (pageIndex > 1) {
            pageIndex--
        }
        // An empty or null message shows no toast.
        if (!msg.isNullOrEmpty()) {
            ToastCenter.init().showCenter(msg)
        }
    }
}
