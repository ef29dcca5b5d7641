/*
 * Lists the store's claimable coupons page by page in a pull-to-refresh list. A refresh resets
 * pageIndex to 1, and load-more increments it. loadData sends that page number, and each response
 * is applied by showPage or onLoadFailed against the page it requested. A short page ends
 * load-more, and a failed first page with nothing listed shows a retry placeholder.
 */
package app.zalletix.zpage.coupon

import android.graphics.Typeface
import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.zalletix.R
import app.zalletix.center.RefreshHelper
import app.zalletix.center.ToastCenter
import app.zalletix.common.Constants
import app.zalletix.common.base.BaseActivity
import app.zalletix.common.observable.SuccessObserver
import app.zalletix.entity.BaseResultEntity
import app.zalletix.entity.resulte.CouponNewResult
import app.zalletix.remote.NetFactory
import app.zalletix.view.customeview.PlaceholderView
import app.zalletix.zpage.decoration.DecorationAnimHeader
import app.zalletix.zpage.store.NormalClassifyFooter
import com.buried.point.BPSDK
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * 领券中心：当前门店发放中的全部优惠券（api/coupons/app/getCanReceiveAllCouponList，分页），
 * 每张券带领取按钮，领取由 CouponNewAdapter 完成。
 */
class CouponReceiveCenterActivity : BaseActivity(), OnRefreshLoadMoreListener {

    /**
     * The page size sent to the server, and also the threshold for detecting the last page.
     */
    private val pageSize = 10
    /**
     * The 1-based page to request next; it is rolled back when a later page fails.
     */
    private var pageIndex = 1
    /**
     * Holds in-flight requests so onDestroy can drop their callbacks.
     */
    private val disposables = CompositeDisposable()

    private lateinit var smartRefresh: SmartRefreshLayout
    private lateinit var recyclerView: RecyclerView
    private lateinit var placeholderView: PlaceholderView
    private val adapter by lazy {
        CouponNewAdapter(CouponNewAdapter.TYPE_NORMAL, CouponNewAdapter.BUSINESS_TYPE_RECIVE)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onCreate(savedInstanceState, R.layout.activity_coupon_receive_center, R.layout.title_default)
    }

    override fun initView() {
        super.initView()
        findViewById<TextView>(R.id.tv_title).apply {
            text = "领券中心"
            typeface = Typeface.DEFAULT_BOLD
        }
        smartRefresh = findViewById(R.id.smartRefresh)
        recyclerView = findViewById(R.id.recyclerView)
        placeholderView = findViewById(R.id.placeholderView)

        smartRefresh.setRefreshHeader(DecorationAnimHeader(this))
        smartRefresh.setRefreshFooter(NormalClassifyFooter(this))
        smartRefresh.setOnRefreshLoadMoreListener(this)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        // Retry clears the error view and starts a refresh, which requests page 1 again.
        placeholderView.setOnRetryClickListener {
            placeholderView.removeAllViews()
            smartRefresh.autoRefresh()
        }
    }

    override fun initData() {
        super.initData()
        // autoRefresh triggers onRefresh, so the first load goes through the same reset as a pull.
        smartRefresh.autoRefresh()
    }

    override fun onResume() {
        super.onResume()
        BPSDK.getInstance().startTrack("coupon_center_view")
    }

    override fun onPause() {
        super.onPause()
        BPSDK.getInstance().endTrack("coupon_center_view")
    }

    private fun loadData() {
        val params = HashMap<String, Any>()
        params["storeId"] = Constants.getStoreId()
        params["channelId"] = Constants.getChannelId()
        params["pageIndex"] = pageIndex
        params["pageSize"] = pageSize
        // Captured because pageIndex can change before the response arrives, for example when a
        // refresh happens during a load-more.
        val requestPage = pageIndex
        NetFactory.SERVICE_API_2.getCartCoupon(params)
            .subscribe(object : SuccessObserver<BaseResultEntity<CouponNewResult>>() {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    disposables.add(d)
                }

                override fun onSuccess(entity: BaseResultEntity<CouponNewResult>?) {
                    // Only code "0" counts as success. Any other code, or a null body, shows the
                    // message as a toast and is handled as a failure.
                    if (entity == null || entity.code != "0") {
                        ToastCenter.init().showCenter(entity?.msg)
                        onLoadFailed(requestPage)
                        return
                    }
                    showPage(entity.data, requestPage)
                }

                override fun onFail(code: String?, message: String?): Boolean {
                    onLoadFailed(requestPage)
                    return false
                }
            })
    }

    private fun showPage(result: CouponNewResult?, page: Int) {
        RefreshHelper.finish(smartRefresh)
        placeholderView.removeAllViews()
        // A null result or null list counts as an empty page.
        val list = result?.list ?: mutableListOf()
        // Page 1 replaces the list, so a refresh drops the older pages. Later pages are appended
        // only when they are non-empty.
        if (page == 1) {
            adapter.setNewData(list)
        } else if (list.isNotEmpty()) {
            adapter.addData(list)
        }
        // 不足一页即为最后一页
        if (list.size < pageSize) {
            // An empty first page skips the adapter's noMoreData call, though load-more is still
            // stopped.
            if (!(page == 1 && list.isEmpty())) {
                adapter.noMoreData()
            }
            RefreshHelper.finishLoadMoreWithNoMore(smartRefresh)
        }
    }

    private fun onLoadFailed(page: Int) {
        RefreshHelper.finish(smartRefresh)
        if (page == 1) {
            // A failed refresh keeps any coupons already shown and shows the error view only over
            // an empty list.
            if (adapter.couponList.isEmpty()) {
                placeholderView.showErrorView(this)
            }
        } else {
            // Undoes onLoadMore's increment so the next load-more asks for the same page: if page
            // 3 fails, pageIndex goes back to 2 and the next pull requests 3 again.
            pageIndex--
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageIndex = 1
        // Clears the no-more state that a short page set, so load-more works again after a
        // refresh.
        smartRefresh.resetNoMoreData()
        loadData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        pageIndex++
        loadData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes pending page requests, so showPage and onLoadFailed do not run after destroy.
        disposables.clear()
    }
}
