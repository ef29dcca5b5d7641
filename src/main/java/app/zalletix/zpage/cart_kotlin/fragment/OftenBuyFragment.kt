/*
 * Shows the cart's frequently bought section and, when a switch is on, a titled recommendation
 * list below it, all stacked in one RecyclerView through a vlayout DelegateAdapter. onViewCreated
 * binds the views and sets up refresh and layout before initBuyData asks the presenter for both
 * lists. The presenter answers through onCartForUSuccess, which fills the recommendation adapters,
 * and dealCommonShop, which rebuilds the section list. Those adapters live as long as the
 * fragment, so a rebuild reuses whatever recommendation data they already hold. Data is reloaded
 * on resume, when the fragment is shown again, on pull-to-refresh and from the retry button.
 */
package app.zalletix.zpage.cart_kotlin.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.zalletix.R
import app.zalletix.center.RefreshHelper
import app.zalletix.common.Constants
import app.zalletix.common.base.BaseFragment
import app.zalletix.entity.resulte.CategoryCommoditiesResult
import app.zalletix.zpage.cart_kotlin.adapter.CartForUTitleAdapter
import app.zalletix.zpage.cart_kotlin.adapter.CartForYouAdapter
import app.zalletix.zpage.cart_kotlin.adapter.EmptyAdapter
import app.zalletix.zpage.cart_kotlin.adapter.OftenBuyAdapter
import app.zalletix.zpage.cart_kotlin.contact.CartContact
import app.zalletix.zpage.cart_kotlin.presenter.CartOFenBuyPresenter
import app.zalletix.zpage.decoration.DecorationAnimHeader
import app.zalletix.zpage.decoration.DecorationFooter

import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

/**
 * 购物车： 经常买
 */
class OftenBuyFragment : BaseFragment(), CartContact.OFenBuyView, OnRefreshListener,
        OnRefreshLoadMoreListener {

    /**
     * The sections handed to delegateAdapter, in the order they are drawn top to bottom.
     */
    private val adapters by lazy { ArrayList<DelegateAdapter.Adapter<RecyclerView.ViewHolder>>() }
    private val cartForUTitleAdapter by lazy { CartForUTitleAdapter() }
    private val cartForYouAdapter by lazy { CartForYouAdapter() }
    private val oftenBuyAdapter by lazy { OftenBuyAdapter() }
    private val emptyAdapter by lazy { EmptyAdapter() }

    /**
     * Created once on first use; if the fragment has no activity at that moment the lazy value
     * stays null and every later initBuyData call does nothing.
     */
    private val mPresenter: CartOFenBuyPresenter? by lazy { activity?.let { CartOFenBuyPresenter(this, it) } }

    private var delegateAdapter: DelegateAdapter? = null
    private var virtualLayoutManager: VirtualLayoutManager? = null

    companion object {
        fun newInstance() = OftenBuyFragment()
    }


    private lateinit var mSmartRefresh: SmartRefreshLayout
    private lateinit var mRecyclerview: RecyclerView
    private lateinit var llNetError: LinearLayout
    private lateinit var tvRefresh: TextView
    /**
     * Page size sent with the recommendation request; onCartForUSuccess compares the returned
     * count against 30.
     */
    private var pageSize = 30
    private var pageIndex = 1

    private var totalPage = 1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = super.onCreateView(inflater, container, R.layout.fragment_cart_ofen_buy, false, true)
        return rootView


    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The refresh layout id comes from the app.zalletix.draleria R class, not the app's own R.
        mSmartRefresh = view.findViewById<SmartRefreshLayout>(app.zalletix.draleria.R.id.smartRefreshLayout)
        mRecyclerview = view.findViewById<RecyclerView>(R.id.recyclerview)
        llNetError = view.findViewById<LinearLayout>(R.id.llNetError)
        tvRefresh = view.findViewById<TextView>(R.id.tvRefresh)

        // Views must be set up first, because presenter callbacks use mSmartRefresh and
        // delegateAdapter.
        initBuyView()
        initBuyData()


    }

    private fun initBuyView() {
        //下拉刷新
        val header = DecorationAnimHeader(context)
        header.setBg(resources.getColor(R.color.background_color))
        mSmartRefresh.setRefreshHeader(header)

        //上拉加载
        val footer = DecorationFooter(mSmartRefresh.context)
        // The footer starts in its no-more-data state.
        footer.setNoMoreData(true)
        mSmartRefresh.setRefreshFooter(footer)
        mSmartRefresh.setEnableLoadMore(true)
        mSmartRefresh.setEnableRefresh(true)

        // The fragment itself receives onRefresh(RefreshLayout) and onLoadMore from the layout.
        with(mSmartRefresh) { setOnRefreshListener(this@OftenBuyFragment)
            setOnLoadMoreListener(this@OftenBuyFragment)
        }
        // With no context, delegateAdapter stays null and the later setAdapters call is skipped by
        // its safe call.
        context?.let {
            virtualLayoutManager = VirtualLayoutManager(it)
            delegateAdapter = DelegateAdapter(virtualLayoutManager)
            with(mRecyclerview) { layoutManager = virtualLayoutManager
                adapter = delegateAdapter
            }
        }
    }

    private fun initBuyData() {
        mPresenter?.let {
            // Recommendations are requested only when the switch is on; the frequently bought list
            // is always requested as page 1 with 50 items.
            if (Constants.getForYouSwitch()) {
                it.getCartForU(Constants.getStoreId(), pageIndex, pageSize)
            }
            it.getCommonShop(1, 50)
        }
    }

    override fun onCartForUSuccess(categoryCommoditiesResult: CategoryCommoditiesResult?) {
        val result = categoryCommoditiesResult
        cartForYouAdapter.let {
            result?.run {
                // A non-empty page shorter than 30, e.g. 12 items, ends loading with no more data;
                // 30 or more items, an empty list or a null result just finish loading.
                if (list.isNotEmpty() && list.size < 30) {
                    totalPage = pageSize
                    finishLoadMoreWithNoMoreData()
                } else {
                    finishLoadMore()
                }
            } ?: run {
                finishLoadMore()
            }

            // With pageIndex at 1 the adapter's data is replaced rather than appended.
            if (pageIndex > 1) {
                it.addData(result?.list)
            } else {
                it.setData(result?.list)
            }
        }

        // The title shows only for a non-empty list; a null result leaves its state unchanged.
        result?.let {
            if (it.list.isNotEmpty()) {
                cartForUTitleAdapter.setData(true)
            } else {
                cartForUTitleAdapter.setData(false)
            }
        }

    }


    /**
     * 经常购买
     */
    override fun dealCommonShop(commoditiesResult: CategoryCommoditiesResult?) {
        RefreshHelper.finishRefresh(mSmartRefresh)
        mSmartRefresh?.visibility = View.VISIBLE
        llNetError?.visibility = View.GONE
        // Cleared so that repeated loads do not stack duplicate sections.
        adapters.clear()
        val result = commoditiesResult?.list
        // A null or empty list shows the empty placeholder in place of the frequently bought
        // section.
        if (result?.isNotEmpty() == true) {
            oftenBuyAdapter.setData(result)
            adapters.add(oftenBuyAdapter)
        } else {
            adapters.add(emptyAdapter)
        }

        // The switch is read again here, so the recommendation sections are placed after the top
        // section whichever response arrives first.
        if (Constants.getForYouSwitch()) {
            adapters.add(cartForUTitleAdapter)
            adapters.add(cartForYouAdapter)
        }

        delegateAdapter?.setAdapters(adapters)
        delegateAdapter?.notifyDataSetChanged()
    }

    override fun onResume() {
        super.onResume()
        initBuyData()
    }


    /**
     * Show and hide transactions do not call onResume, so the data is reloaded when the fragment
     * becomes visible.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            initBuyData()
        }
    }

    /**
     * This no-argument callback does nothing; pull-to-refresh arrives in onRefresh(RefreshLayout).
     */
    override fun onRefresh() {
    }


    override fun showLoadingDialog() {

    }

    override fun hintLoadingDialog() {
    }

    /*刷新*/
    override fun onRefresh(refreshLayout: RefreshLayout) {
        initBuyData()

    }

    /*加载更多*/
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Load more requests no page; it only closes the footer after 500 ms.
        mSmartRefresh.finishLoadMore(500)
    }

    private fun finishLoadMoreWithNoMoreData() {
        val smartRefreshLayout = mSmartRefresh
        smartRefreshLayout?.finishLoadMoreWithNoMoreData()
    }

    private fun finishLoadMore() {
        val smartRefreshLayout = mSmartRefresh
        smartRefreshLayout?.finishLoadMore()
    }

    /**
     * Swaps the list for the error panel; the retry button reloads both lists, and setting the
     * listener again replaces the earlier one.
     */
    override fun onError(msg: String) {
        RefreshHelper.finishRefresh(mSmartRefresh)
        hintLoading()
        mSmartRefresh?.visibility = View.GONE
        llNetError?.visibility = View.VISIBLE
        tvRefresh?.setOnClickListener { initBuyData() }
    }

    /**
     * A network loss shows the same error panel; a later dealCommonShop brings the list back.
     */
    override fun onNetBreakUp() {
        super.onNetBreakUp()
        mSmartRefresh?.visibility = View.GONE
        llNetError?.visibility = View.VISIBLE
        tvRefresh?.setOnClickListener { initBuyData() }
    }

    /**
     * Reconnecting restores visibility only and does not reload the data.
     */
    override fun onNetReConnected() {
        super.onNetReConnected()
        mSmartRefresh?.visibility = View.VISIBLE
        llNetError?.visibility = View.GONE

    }


}
