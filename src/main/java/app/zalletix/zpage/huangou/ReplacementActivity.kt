/*
 * Shows exchange-purchase offers for one cart group, along with a commodity list that helps reach
 * the price still needed. Intent extras give the cart group code and delivery type, and these
 * select the group's commodity ids. Each resume, refresh, data change or retry sends those ids to
 * the presenter. A successful exchange result rebuilds four vlayout sections under one
 * DelegateAdapter and requests the collect-order price list that fills the filter section. Hot
 * search words, the cart badge and error or network placeholders are handled alongside, and every
 * listener and nested-scroll tag taken in setup is released in onDestroy.
 */
package app.zalletix.zpage.huangou

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver

import androidx.recyclerview.widget.RecyclerView

import app.zalletix.R
import app.zalletix.common.App
import app.zalletix.common.Constants
import app.zalletix.common.SpManager
import app.zalletix.common.base.BaseActivity
import app.zalletix.common.event.AppEventBus
import app.zalletix.common.utils.DisplayUtils
import app.zalletix.common.utils.HotSearchUtils
import app.zalletix.common.utils.ProductStockUtils
import app.zalletix.entity.ExchangeBuyCommodity
import app.zalletix.entity.resulte.CategoryCommoditiesResult
import app.zalletix.entity.resulte.MerHomeFramePageResult
import app.zalletix.entity.resulte.PageInationEntity
import app.zalletix.listener.OnDataChangeListener
import app.zalletix.proxy.CommodityDealProxy
import app.zalletix.view.controls.StatusBarUtil
import app.zalletix.view.customeview.PlaceholderView
import app.zalletix.zpage.decoration.Decoration
import app.zalletix.zpage.decoration.help.NestScrollHelper
import app.zalletix.zpage.decoration.help.NumHelper
import app.zalletix.zpage.huangou.adapter.CouDanCommodityAdapter
import app.zalletix.zpage.huangou.adapter.CouDanFilterAdapter
import app.zalletix.zpage.huangou.adapter.CouDanTitleAdapter
import app.zalletix.zpage.huangou.adapter.ReplacementCommodityAdapter
import app.zalletix.zpage.huangou.fragment.CouDanCommodityFragment
import app.zalletix.zpage.huangou.presenter.ReplacementCommodityContract
import app.zalletix.zpage.huangou.presenter.ReplacementCommodityPresenter
import app.zalletix.zpage.search.NewSearchActivity
import app.draleria.bussinessutils.utils.ListUtils

import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.google.gson.JsonParser
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

import kotlinx.android.synthetic.main.activity_replacement.*

import java.math.BigDecimal
import java.util.ArrayList

class ReplacementActivity :
    BaseActivity(),
    ReplacementCommodityContract.IView,
    NumHelper.OnShopNumChangeListener,
    OnRefreshListener,
    OnLoadMoreListener {

    /**
     * Created on first use in initRecycleView, where it becomes both the RecyclerView's layout
     * manager and the owner of the DelegateAdapter.
     */
    private val virtualLayoutManager by lazy { VirtualLayoutManager(this) }

    /**
     * Replaced by a fresh list on every successful exchange result, so sections never pile up
     * across reloads.
     */
    private var adapters: ArrayList<DelegateAdapter.Adapter<RecyclerView.ViewHolder>>? = null
    /**
     * Empty until getIntentData runs, which happens in onCreate before the layout is set.
     */
    private var cartGroupCode: String = ""
    private var deliveryType = 0

    /**
     * Ids of every commodity in the current cart group; re-read on resume and on data-change
     * events before each exchange request.
     */
    private var itemIds = arrayListOf<String>()


    private var mPresenter: ReplacementCommodityPresenter? = null
    private var delegateAdapter: DelegateAdapter? = null

    /**
     * A starting guess until calculateTitleBarHeight measures the search bar;
     * calculateCommodityPageHeight subtracts whichever value is current.
     */
    private var defaultTitleBarHeight = Decoration.getDistance(R.dimen.dp_80)
    /**
     * Price still to collect, in hundredths; for example "12.5" becomes 1250, and "12.345" becomes
     * 1234 because toInt drops the fraction.
     */
    private var needCollectPrice = 0
    private var couDanFilterAdapter: CouDanFilterAdapter? = null
    private var onDataChangeListener: OnDataChangeListener? = null


    companion object {
        /**
         * Extension on Context, so any screen can call replacementActivity(code, type) and pass
         * both values under the keys getIntentData reads.
         */
        fun Context.replacementActivity(cartGroupCode: String, deliveryType: Int) {
            val intent = Intent(this, ReplacementActivity::class.java)
            val bundle = Bundle()
            bundle.putString("cartGroupCode", cartGroupCode)
            bundle.putInt("deliveryType", deliveryType)
            intent.putExtras(bundle)
            startActivity(intent)
        }
    }


    /**
     * Intent data is read before the layout and views are set up, so cartGroupCode and itemIds are
     * ready for them; listeners are registered last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getIntentData()
        onCreate(savedInstanceState, R.layout.activity_replacement, 0)
        initListener()
    }

    override fun setStatusBar() {
        super.setStatusBar()
        StatusBarUtil.setTranslucentForImageViewInFragment(this, null)
    }

    override fun setStatusBarMode() {
        super.setStatusBarMode()
        StatusBarUtil.setLightMode(this, true)
    }

    override fun initView() {
        super.initView()
        // Seeds the badge with the current count; later changes arrive through onResult.
        shopping_cart_num.text = NumHelper.getInstance().finalShopNum
        ll_search.setOnClickListener {
            val intent = Intent(this, NewSearchActivity::class.java)
                .apply {
                    putExtra("FORM_CONTEXT",2)
                    // Hands the hot word currently shown in the bar to the search screen.
                    putExtra("name",tvHot.text.toString())
                }
            startActivity(intent)
        }
        initRecycleView()
        initSmartRefresh()
        calculateTitleBarHeight()
    }


    private var tagIndex: Int = 0


    private fun initRecycleView() {
        parentRecyclerView.setBackgroundColor(Color.TRANSPARENT)
        parentRecyclerView.layoutManager = virtualLayoutManager

        delegateAdapter = DelegateAdapter(virtualLayoutManager)
        parentRecyclerView.adapter = delegateAdapter
        parentRecyclerView.setCanDrag(true)
        // The tag links this list to NestScrollHelper; it is unregistered in onDestroy and exposed
        // through getRecycleViewTag.
        tagIndex = NestScrollHelper.getInstance().createTag()
        parentRecyclerView?.init(tagIndex)
    }


    private fun initSmartRefresh() {
        smartRefresh.setOnRefreshListener(this)
        // Only pull-to-refresh is enabled here; onRefresh reloads the exchange data.
        smartRefresh.setEnableLoadMore(false)
        smartRefresh.setEnableRefresh(true)
    }


    private fun calculateTitleBarHeight() {
        ll_search.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removing the listener on its first callback means the bar height is measured
                // once, after the first layout pass.
                ll_search.viewTreeObserver.removeOnGlobalLayoutListener(this)
                defaultTitleBarHeight = ll_search.measuredHeight
            }
        })
    }

    private fun initListener() {
        NumHelper.getInstance().registShopNumChangeListener(this)
        placeholderView?.apply {
            setOnNetWorkClickListener(object : PlaceholderView.OnNetWorkClickListener {
                override fun netWorkClick(v: View) = setOnNetWorkClick()
            })

            setOnRetryClickListener(object : PlaceholderView.OnRetryClickListener {
                override fun retryClick(v: View) = setOnRetryClick()

            })
        }

        //监听购物车数量
        onDataChangeListener = object : OnDataChangeListener {
            override fun onNeedfresh() {
                // The fragment is notified first, then the ids are re-read so the new request
                // matches the changed cart.
                AppEventBus.getInstance().postObject(CouDanCommodityFragment.Companion.ClickEvent())
                itemIds = ProductStockUtils.getInstance().getCurCartGroupAllCommodity(cartGroupCode) as ArrayList<String>
                getData()
            }

        }
        CommodityDealProxy.getDefault().registDataChangeListener(onDataChangeListener)
    }

    private fun getIntentData() {
        intent.extras?.let {
            cartGroupCode = it.getString("cartGroupCode")
            deliveryType = it.getInt("deliveryType")
        }
        // Runs even without extras, in which case cartGroupCode stays empty.
        itemIds = ProductStockUtils.getInstance().getCurCartGroupAllCommodity(cartGroupCode) as ArrayList<String>
        Log.d("ReplacementActivity","itemIds="+itemIds +" cartGroupCode="+cartGroupCode)

    }


    override fun initData() {
        super.initData()
        // The presenter is created once, while retries and reconnects call initData again.
        // LifecycleRegistry ignores an observer that is already added, so repeated calls add it
        // only once.
        if (mPresenter == null) mPresenter = ReplacementCommodityPresenter(this, this)
        mPresenter?.let {
            lifecycle.addObserver(it)
            val channelId = Constants.getChannelId()
            it.getHotDataList(channelId, "14")
        }
    }


    private fun getData() {
        // Dispatch state is reset before each new request so the rebuilt list starts from a clean
        // nested-scroll state.
        parentRecyclerView.resetDispatch()
        mPresenter?.getExchangeBuy(cartGroupCode, itemIds)
    }


    override fun onResume() {
        super.onResume()
        // Re-reading on every resume picks up cart changes made on other screens before the
        // reload.
        getIntentData()
        getData()
    }

    override fun onPause() {
        super.onPause()
        parentRecyclerView.resetDispatch()
    }

    fun getRecycleViewTag(): Int = tagIndex


    override fun onGetExchangeBuySuccess(data: MutableList<ExchangeBuyCommodity>?) {
        finishReFresh()
        // A null or empty result is shown the same way as a failed request.
        if (data == null || data.isEmpty()) {
            setErrorView()
            return
        }

        needCollectPrice = BigDecimal(data[0].needCollectPrice).multiply(BigDecimal(100)).toInt()
        val pageIndex = 1
        val pageSize = 50
        // Asks for the first 50 collect-order items with the filters zeroed or blank; only the
        // price list in the reply is used, by onGetCollectOrder.
        mPresenter?.getCollectOrder(needCollectPrice, 0, 0, "", "", pageIndex, pageSize,deliveryType, TransformExchangeBuyCommodity.getExchangeCommodityIds(data))


        adapters = ArrayList()
        // The old sections are dropped before new ones are built, so the order below (exchange
        // items, title, filter, paged commodities) is the full list each time.
        delegateAdapter?.clear()
        adapters?.apply {
            //换购适配器
            add(ReplacementCommodityAdapter(cartGroupCode, itemIds, data))
            //标题
            add(CouDanTitleAdapter())
            //筛选
            couDanFilterAdapter = CouDanFilterAdapter()
            // Kept in a field because the collect-order reply, which may arrive later, fills this
            // filter.
            add(couDanFilterAdapter!!)
            //商品分页
            add(CouDanCommodityAdapter(calculateCommodityPageHeight(), TransformExchangeBuyCommodity.getExchangeCommodityIds(data), deliveryType,needCollectPrice, supportFragmentManager))


            parentRecyclerView.adapter = delegateAdapter
            delegateAdapter?.setAdapters(this)
            delegateAdapter?.notifyDataSetChanged()

        }
    }

    override fun onGetCollectOrder(result: PageInationEntity<CategoryCommoditiesResult.ListBean>?) {
        if(result != null && result.collectPriceList != null){
            // Nothing changes when the reply or its price list is null, so the filter keeps its
            // previous data.
            couDanFilterAdapter?.setData(result.collectPriceList as ArrayList<Int>)
        }
    }

    override fun onGetHotResult(resultEntity: MerHomeFramePageResult?) {
        resultEntity?.let {
            val pageModuleListBeans = it.pageModuleList
            if (ListUtils.isEmpty(pageModuleListBeans)) return
            // Only the first page module is read; its extend string is parsed as JSON, and its
            // searchWord is both saved and shown in tvHot.
            val `object` = JsonParser().parse(pageModuleListBeans[0].extend).asJsonObject
            SpManager.getInstance().keepHotSearch(`object`["searchWord"].asString)
            HotSearchUtils.getInstance().dealHot(tvHot, `object`["searchWord"].asString)
        }
    }

    private fun calculateCommodityPageHeight(): Int {
        // Example with assumed pixel sizes: screen 1920, bar 120, dp_30 = 90, dp_10 = 30 taken
        // twice, dp_25 = 75, so 1920 − 120 − 90 − 60 − 75 = 1575.
        var height = DisplayUtils.getScreenH(App.context) - defaultTitleBarHeight
        height -= App.context.resources.getDimensionPixelSize(R.dimen.dp_30)
        height -= App.context.resources.getDimensionPixelSize(R.dimen.dp_10) * 2
        height -= App.context.resources.getDimensionPixelSize(R.dimen.dp_25)
        return height
    }


    /**
     * Called by NumHelper after registration in initListener; only the count is shown and
     * defaultMax is not used.
     */
    override fun onResult(num: String?, defaultMax: String?) {
        shopping_cart_num.text = num
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        parentRecyclerView.resetDispatch()
        getData()
    }

    protected var pageSize = 30
    protected var pageIndex = 1
    private var totalPage: Int = 0

    /**
     * Moves pageIndex forward, then steps it back and closes the load-more animation when it
     * passes totalPage; with totalPage at 0, going from 1 to 2 returns it to 1.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        pageIndex++
        if (pageIndex > totalPage) {
            pageIndex--
            smartRefresh?.finishLoadMore(500)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases each registration made in initListener and initRecycleView.
        NumHelper.getInstance().unRegistShopNumChangeListener(this)
        NestScrollHelper.getInstance().unRegist(tagIndex)
        onDataChangeListener?.let { CommodityDealProxy.getDefault().removeDataChangeListener(it) }
    }

    private fun initRefreshView() {
        // Swaps back to the list only when both views exist; the reverse swap is done by
        // setErrorView and showOnNetBreakUp.
        if (placeholderView != null && smartRefresh != null) {
            smartRefresh.visibility = View.VISIBLE
            placeholderView.visibility = View.GONE
        }
    }


    override fun onError(msg: String?) {
        // Closes both the loading dialog and the pull-to-refresh animation before the error view
        // replaces the list.
        hintLoadingDialog()
        finishReFresh()
        setErrorView()
    }


    override fun onNetBreakUp() {
        super.onNetBreakUp()
        // Both animations are stopped so no spinner stays visible behind the network placeholder.
        finishRefreshAndLoadMore()
        showOnNetBreakUp()
    }

    override fun onNetReConnected() {
        super.onNetReConnected()
        // After a reconnect the list is shown again and the hot words and exchange items are
        // requested once more.
        initRefreshView()
        initData()
        getData()
    }

    private fun setErrorView() {
        if (placeholderView != null) {
            smartRefresh.visibility = View.GONE
            placeholderView.visibility = View.VISIBLE
            // The placeholder's retry and network clicks lead back to setOnRetryClick and
            // setOnNetWorkClick.
            placeholderView.showErrorView(App.getContext())
        }
    }


    fun finishReFresh() {
        if (smartRefresh != null) {
            smartRefresh.finishRefresh()
        }
    }


    private fun showOnNetBreakUp() {
        hintLoadingDialog()
        smartRefresh.visibility = View.GONE
        placeholderView.visibility = View.VISIBLE
        placeholderView.showNetworkView(App.getContext())
    }


    /**
     * 没有更多的数据
     */
    private fun finishLoadMoreWithNoMoreData() {
        if (smartRefresh != null) {
            smartRefresh.finishLoadMoreWithNoMoreData()
        }
    }

    /**
     * 完成加载更多
     */
    private fun finishLoadMore() {
        if (smartRefresh != null) {
            smartRefresh.finishLoadMore()
        }
    }


    private fun finishRefreshAndLoadMore() {
        finishLoadMore()
        finishReFresh()
    }


    /**
     * Shows the list again and repeats the hot-word and exchange requests; setOnRetryClick runs
     * the same three steps.
     */
    fun setOnNetWorkClick() {
        initRefreshView()
        initData()
        getData()
    }


    fun setOnRetryClick() {
        initRefreshView()
        initData()
        getData()
    }

    /**
     * Maps the contract's dialog calls onto BaseActivity's loading helpers.
     */
    override fun hintLoadingDialog() = hintLoading()

    override fun showLoadingDialog() = showLoading()


}
