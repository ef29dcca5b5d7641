/*
 * Shows a paged list of discount package group commodities for one commodity, and lets the user
 * share it. Pull-to-refresh resets to page one and load-more moves to the next page. Both go
 * through getData, and dealData turns each response into one SingleDiscountPackageAdapter per
 * entry that has sub-commodities. These adapters are kept in the adapters list that the vlayout
 * DelegateAdapter displays. Errors and network loss bring up the placeholder view, and the cart
 * count label follows NumHelper from initListener until onDestroy.
 */
package app.zalletix.zpage.prodetails

import android.content.Context
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import app.zalletix.R
import app.zalletix.common.App
import app.zalletix.common.Constants
import app.zalletix.common.LoginManager
import app.zalletix.common.base.BaseActivity
import app.zalletix.common.base.BaseObserver
import app.zalletix.common.ext.internalStartActivity
import app.zalletix.dialog.SharePopDialog
import app.zalletix.entity.GroupCommodityEntity
import app.zalletix.entity.resulte.ShareConfig
import app.zalletix.view.controls.StatusBarUtil
import app.zalletix.zpage.commodity.SharePresenter
import app.zalletix.zpage.decoration.DecorationFooter
import app.zalletix.zpage.decoration.help.NumHelper
import app.zalletix.zpage.prodetails.adapter.SingleDiscountPackageAdapter
import app.zalletix.zpage.prodetails.manager.DiscountPackageRequest

import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.buried.point.BPSDK
import com.google.gson.Gson
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

import kotlinx.android.synthetic.main.activity_discount_package.*

class CombinationActivity : BaseActivity(), NumHelper.OnShopNumChangeListener, OnRefreshListener, OnLoadMoreListener {
    private lateinit var delegateAdapter: DelegateAdapter
    // Counts the adapters created for the current response. dealData resets it to 0 for each page,
    // so on later pages it starts again at 0 while the adapters list keeps growing.
    private var mLoadIndex = 0
    private var sharePresenter: SharePresenter? = null
    private val adapters by lazy { ArrayList<DelegateAdapter.Adapter<RecyclerView.ViewHolder>>() }
    private val virtualLayoutManager by lazy { VirtualLayoutManager(this) }
    private val packageRequest by lazy { DiscountPackageRequest() }
    // One-based page number sent with each request; onLoadMore only advances it while it stays
    // within totalPage.
    private var pageIndex: Int = 1
    // A response with fewer than 30 entries is treated as the last page, so 12 entries closes
    // load-more.
    private val pageSize: Int = 30
    // Taken from data.pages of the latest response; starting at 1 means a load-more before any
    // response is refused.
    private var totalPage: Int = 1
    private var mCommodityId: String? = ""
    private var mGroupCommodityIds: String? = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These keys match the ones startDiscountPackageActivity writes, and they are read before
        // the layout call so that getData has the ids.
        mCommodityId = this.intent.getStringExtra("commodityId")
        mGroupCommodityIds = this.intent.getStringExtra("groupCommodityIds")
        onCreate(savedInstanceState, R.layout.activity_discount_package, 0)
        initListener()
    }

    fun initListener() {
        iv_share.setOnClickListener {
            BPSDK.getInstance().track(this, "discount-package_share_click")
            dealShareClick()
        }
        // Registered here and unregistered in onDestroy; in between, onResult keeps the cart count
        // label current.
        NumHelper.getInstance().registShopNumChangeListener(this)
        if (placeholderView != null) {
            placeholderView.setOnNetWorkClickListener { setOnNetWorkClick() }
            placeholderView.setOnRetryClickListener { setOnRetryClick() }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        NumHelper.getInstance().unRegistShopNumChangeListener(this)
    }

    override fun setStatusBar() {
        super.setStatusBar()
        StatusBarUtil.setTranslucentForImageViewInFragment(this, null)
    }

    override fun setStatusBarMode() {
        super.setStatusBarMode()
        StatusBarUtil.setLightMode(this, true)
    }

    fun setOnNetWorkClick() {
        getData()
    }

    fun setOnRetryClick() {
        getData()
    }

    override fun initView() {
        super.initView()
        tv_title.text = "钜惠套餐"
        parentRecyclerView.layoutManager = virtualLayoutManager
        delegateAdapter = DelegateAdapter(virtualLayoutManager)
        // Shows the current count at once; later changes arrive through onResult.
        shopping_cart_num.text = NumHelper.getInstance().finalShopNum
        //刷新组件是否启动
        val mRefreshLayout = this.smartRefresh.also {
            val footer = DecorationFooter(this)
            footer.setBackground(it.resources.getColor(R.color.background_color))
            footer.setNoMoreData(true)
            it.setRefreshFooter(footer)
        }
        mRefreshLayout.apply {
            setOnRefreshListener(this@CombinationActivity)
            setOnLoadMoreListener(this@CombinationActivity)
            setEnableLoadMore(true)
            setEnableRefresh(true)
            // autoRefresh triggers onRefresh, which requests page 1 for the first time.
            autoRefresh()
        }
    }

    private fun getData() {
        showLoading()
        // Both outcomes close the loading views: onNext through dealData, and onError through the
        // activity's onError, which also shows the error placeholder.
        packageRequest.getGroupCommodity(mCommodityId, mGroupCommodityIds, pageIndex, this, object : BaseObserver<GroupCommodityEntity>() {
            override fun onNext(t: GroupCommodityEntity?) {
                super.onNext(t)
                dealData(t)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                this@CombinationActivity.onError()
            }
        })
    }

    private fun dealData(data: GroupCommodityEntity?) {
        finishLoadingView()
        // A null response or an empty list shows the error placeholder on any page, load-more
        // included.
        if (data == null || data.list.isNullOrEmpty()) {
            onError()
            return
        }
        totalPage = data.pages
        mLoadIndex = 0
        if (pageIndex == 1) {
            // Page 1 replaces the content: clearing adapters drops earlier pages before the new
            // adapters are added, then the DelegateAdapter is attached again.
            adapters.clear()
            if (data.list.size < pageSize) {
                finishLoadMoreWithNoMoreData()
            }
            createAdapter(data)
            parentRecyclerView.adapter = delegateAdapter
            delegateAdapter.notifyDataSetChanged()
        } else {
            // A later page with 30 entries leaves load-more open; one with 29 closes it.
            if (data.list.size < pageSize) {
                finishLoadMoreWithNoMoreData()
            } else {
                finishLoadMore()
            }
            createAdapter(data)
        }
    }

    private fun createAdapter(data: GroupCommodityEntity) {
        // Entries without sub-commodities get no adapter and do not advance mLoadIndex.
        for (datumListBean in data.list) {
            if (datumListBean.subCommodityList.isNullOrEmpty()) {
                continue
            }
            // Each adapter receives the whole response plus its running index, not the single
            // entry.
            val commodityAdapter = SingleDiscountPackageAdapter(this, data, mLoadIndex)
            adapters.add(commodityAdapter)
            commodityAdapter.notifyDataSetChanged()
            mLoadIndex++
        }
        // setAdapters receives the full accumulated list, so earlier pages stay on screen after a
        // load-more.
        delegateAdapter.setAdapters(adapters)
    }

    private fun dealShareClick() {
        // Dismisses any popup left from an earlier tap before a new presenter replaces the old
        // one.
        sharePresenter?.hideSharePop()
        val shareConfig = ShareConfig()
        shareConfig.shareContent = "优惠套餐，省钱多多，快来抢购"

        val shareEntity = ShareEntity(Constants.getStoreId(), mCommodityId, mGroupCommodityIds, LoginManager.getInstance().userInfo.customerId.toString())
        // The entity is serialized with Gson and wrapped in single quotes as the juhuiPackage
        // query value.
        shareConfig.miniPath = "/pages/stores-list/stores-list?juhuiPackage='" + Gson().toJson(shareEntity) + "'"
        sharePresenter = SharePresenter().also { sharePresenter ->
            sharePresenter.shareBmp = (BitmapFactory.decodeResource(resources, R.drawable.group_commodity_bg))
            sharePresenter.showSharePop(rl_root, shareConfig, false, SharePopDialog.onItemCLickListener { })
        }
    }

    override fun onPause() {
        super.onPause()
        // Hides the share popup so it does not stay open while the activity is paused.
        sharePresenter?.hideSharePop()
    }

    fun finishReFresh() {
        smartRefresh?.finishRefresh()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageIndex = 1
        getData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Example: with totalPage 3 and pageIndex 3, the index becomes 4, exceeds the limit, is
        // set back to 3, and the footer is closed after 500 ms.
        pageIndex++
        if (pageIndex <= totalPage) {
            getData()
        } else {
            pageIndex--
            smartRefresh?.finishLoadMore(500)
        }
    }


    companion object {
        /**
         * Puts the ids under the same extra keys that onCreate reads.
         */
        fun Context.startDiscountPackageActivity(commodityId: String?, groupCommodityIds: String?) {
            this.internalStartActivity(CombinationActivity::class.java,
                    "commodityId" to commodityId,
                    "groupCommodityIds" to groupCommodityIds
            )
        }
    }

    // NumHelper callback; only num is shown, and defaultMax is not used.
    override fun onResult(num: String?, defaultMax: String?) {
        shopping_cart_num.text = num
    }

    private fun onError() {
        finishLoadingView()
        setErrorView()
    }

    // Ends the loading indicator, the refresh state and the load-more state together, whichever
    // one was active.
    private fun finishLoadingView() {
        hintLoading()
        finishReFresh()
        finishLoadMore()
    }

    override fun onNetBreakUp() {
        super.onNetBreakUp()
        finishReFresh()
        showOnNetBreakUp()
    }

    override fun onNetReConnected() {
        super.onNetReConnected()
        // Shows the list again before reloading the current pageIndex; if that is above 1, the
        // result is appended rather than replacing the list.
        initRefreshView()
        getData()
    }

    private fun setErrorView() {
        if (placeholderView != null) {
            placeholderView.visibility = View.VISIBLE
            placeholderView.showErrorView(App.getContext())
        }
    }

    private fun showOnNetBreakUp() {
        hintLoading()
        // Hides the list completely, unlike setErrorView, which only makes the placeholder
        // visible.
        smartRefresh.visibility = View.GONE
        placeholderView.visibility = View.VISIBLE
        placeholderView.showNetworkView(App.getContext())
    }

    private fun finishLoadMoreWithNoMoreData() {
        smartRefresh?.finishLoadMoreWithNoMoreData()
    }

    private fun finishLoadMore() {
        smartRefresh?.finishLoadMore()
    }

    private fun initRefreshView() {
        if (placeholderView != null && smartRefresh != null) {
            smartRefresh.visibility = View.VISIBLE
            placeholderView.visibility = View.GONE
        }
    }

    // Gson serializes these fields into the share mini path, so the property names become the JSON
    // keys.
    private data class ShareEntity(
            //门店id
            var storeId: String,
            //商品id 分享的时候使用这个
            var commodityId: String?,
            //组合购商品ID
            var groupCommodityIds: String?,
            //分享者id
            var shareCustomerId: String?
    )
}
