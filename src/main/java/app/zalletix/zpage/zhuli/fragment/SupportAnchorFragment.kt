/*
 * Shows one promotion's commodities or coupons as a paged list built from vlayout sections: a
 * title, the items, an empty-state view and the rules. The arguments set by newInstance are read
 * in onCreate, so the empty-state model is known before onViewCreated builds the sections;
 * initData reads them again and asks the presenter for the first page. Presenter callbacks pass
 * results to fillSingleCommodityOrCoupon, which replaces or appends items and settles the
 * load-more footer. pageIndex is shared by onLoadMore, onError, the event handler and the fill
 * step, which uses it to choose between replacing and appending.
 */
package app.zalletix.zpage.zhuli.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.zalletix.R
import app.zalletix.common.base.BaseLazyFragment
import app.zalletix.common.event.AppEventBus
import app.zalletix.common.event.EventCenter
import app.zalletix.entity.BoostCouponEntity
import app.zalletix.entity.resulte.BoostLunBo
import app.zalletix.entity.resulte.CategoryCommoditiesResult
import app.zalletix.entity.resulte.StartTimeScopePromotionBean
import app.zalletix.view.customeview.ChildRecyclerView
import app.zalletix.zpage.zhuli.CouponUtils
import app.zalletix.zpage.zhuli.activity.SupportActiveActivity
import app.zalletix.zpage.zhuli.adapter.SupportCommodityLinerAdapter
import app.zalletix.zpage.zhuli.adapter.SupportEmptyAdapter
import app.zalletix.zpage.zhuli.adapter.SupportRuleAdapter
import app.zalletix.zpage.zhuli.adapter.SupportTitleAdapter
import app.zalletix.zpage.zhuli.presenter.ISupportContact
import app.zalletix.zpage.zhuli.presenter.SupportActivePresenter
import app.draleria.bussinessutils.utils.ListUtils

import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SupportAnchorFragment : BaseLazyFragment(), ISupportContact.IView,OnLoadMoreListener{

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            inflater.inflate(R.layout.fragment_support_active_ancher, container, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration lasts until onDestroy unregisters, so events can arrive while no view
        // exists.
        AppEventBus.getInstance().register(this)
        dealInitData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView = view.findViewById(R.id.recyclerView)
        virtualLayoutManager = context?.let { VirtualLayoutManager(it) }
        delegateAdapter = DelegateAdapter(virtualLayoutManager)
        recyclerView.layoutManager = virtualLayoutManager
        // adapters belongs to the fragment instance and outlives its view, so it is cleared before
        // the sections are added again when the view is recreated, which avoids duplicate
        // sections.
        if (adapters.size > 1) {
            adapters.clear()
        }
        // title model 3
        adapters.add(SupportTitleAdapter(3, mTimeStr))
        // Throws if the fragment is not attached to a context when the view is created.
        commodityAdapter = SupportCommodityLinerAdapter(context!!, false, false, null)
        adapters.add(commodityAdapter)


        activity?.let {
            // empty-state model: 4 for coupon lists, 3 for commodity lists
            supportEmptyAdapter = if (!couponNos.isNullOrEmpty()) {
                SupportEmptyAdapter(it, 4)
            } else {
                SupportEmptyAdapter(it, 3)
            }
            // Stays hidden until a fill step finds no items in commodityAdapter.
            supportEmptyAdapter.setVisible(false)
            adapters.add(supportEmptyAdapter)
        }
        // Sections end up in the order title, items, empty state, rules, which is the order they
        // appear on screen.
        adapters.add(SupportRuleAdapter(mPromotionId))
        delegateAdapter?.setAdapters(adapters)

        recyclerView.adapter = delegateAdapter
        // The host must be a SupportActiveActivity, or this cast throws; its tag is passed to the
        // ChildRecyclerView.
        recyclerView.bindParentRecycleTag((activity as (SupportActiveActivity)).getRecycleViewTag())
    }

    private val adapters by lazy {
        ArrayList<DelegateAdapter.Adapter<RecyclerView.ViewHolder>>()
    }

    override fun initPrepare(mRootView: View?) {

    }

    override fun initData() {
        dealInitData()
        getData()
    }

    private var mPromotionId: String? = null
    private var mTimeStr: String? = null
    private var storeCommodityIds: List<String>? = null
    private var couponNos: List<String>? = null
    private lateinit var recyclerView: ChildRecyclerView
    private var virtualLayoutManager: VirtualLayoutManager? = null
    private var delegateAdapter: DelegateAdapter? = null

    private lateinit var commodityAdapter: SupportCommodityLinerAdapter
    private lateinit var supportEmptyAdapter: SupportEmptyAdapter

    private var supportActivePresenter: SupportActivePresenter? = null
    /**
     * pageIndex is 1-based; a value above 1 makes the fill step append instead of replace.
     */
    private var pageIndex = 1
    /**
     * totalPage is a fixed cap that onLoadMore checks, not a count reported by the server.
     */
    private var totalPage = 50

    override fun showLoadingDialog() {
    }

    override fun hintLoadingDialog() {
    }

    override fun onError(msg: String?) {
        // Rolling back the page that failed makes the next load-more request the same page again;
        // pageIndex never drops below 1.
        if (pageIndex > 1) {
            pageIndex--
        }
        finishLoadMore()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(center: EventCenter<*>) {
        when (center.eventCode) {
            // reload from the first page when this promotion is updated
            11 -> {
                // Only the event whose data matches this fragment's promotion id triggers a
                // reload; resetting to page 1 makes the fill step replace the list rather than
                // append.
                if (center.data.toString() == mPromotionId) {
                    pageIndex = 1
                    getData()
                }
            }
        }
    }

    private fun getData() {
        // The presenter is created on first use and reused for later pages.
        if (supportActivePresenter == null) {
            supportActivePresenter = SupportActivePresenter(this, activity)
        }
        // Commodity ids take precedence over coupon numbers; if both are empty no request is sent,
        // no callback arrives and the load-more footer is never finished.
        if (!storeCommodityIds.isNullOrEmpty()) {
            supportActivePresenter?.getCommodities(storeCommodityIds!!, pageIndex)
        } else if (!couponNos.isNullOrEmpty()) {
            supportActivePresenter?.getCoupon(pageIndex, 30, couponNos!!)
        }
    }

    private fun dealInitData() {
        if (arguments != null) {
            // The nullable casts leave a field null when its key is missing, and getData then
            // skips that source.
            this.storeCommodityIds = arguments?.getSerializable("storeCommodityIds") as ArrayList<String>?
            this.couponNos = arguments?.getSerializable("couponNos") as ArrayList<String>?
            this.mPromotionId = arguments?.getString("promotionId")
            this.mTimeStr = arguments?.getString("timeStr")
        }
    }

    override fun onGetLunBo(list: List<BoostLunBo>) {
    }

    override fun onGetCommoditiesSuccess(bean: CategoryCommoditiesResult) {
        fillSingleCommodityOrCoupon(bean)
    }

    /**
     * Coupons are filtered after fetching, so the last page is detected from the fetched count,
     * kept as the converted result's pageSize, not from the number of items shown.
     */
    override fun onGetCoupon(list: List<BoostCouponEntity>) {
        val bean = CategoryCommoditiesResult()
        // The bean's pageIndex does not affect paging, because the fill step reads the fragment's
        // own pageIndex.
        bean.pageIndex = 1
        bean.pageSize = list.size
        val mList = ArrayList<CategoryCommoditiesResult.ListBean>()
        list.forEach {
            // Coupons that CouponUtils rejects are dropped here, so the list can hold fewer items
            // than were fetched.
            if (CouponUtils.isCanShow(it)) {
                val entity = CategoryCommoditiesResult.ListBean()
                entity.boostCouponEntity = it
                entity.promotionSummaryInfos = it.promotionSummaryInfos
                mList.add(entity)
            }
        }
        bean.list = mList
        fillSingleCommodityOrCoupon(bean)
    }

    private fun fillSingleCommodityOrCoupon(bean: CategoryCommoditiesResult?) {
        // fewer items than a full page means there is nothing more to load
        if (bean != null && (if (storeCommodityIds.isNullOrEmpty()) bean.pageSize else bean.list.size) < 30) {
            finishLoadMoreWithNoMoreData()
        } else {
            finishLoadMore()
        }
        // Page 1, whether from the first load or a reload event, replaces the data; later pages
        // append.
        if (pageIndex > 1) {
            commodityAdapter.addDataList(bean?.list)
        } else {
            commodityAdapter.setDatas(bean?.list)
        }
        // The check uses the adapter's total data, so an empty later page leaves earlier items
        // shown and the empty view hidden.
        if (ListUtils.isEmpty(commodityAdapter.getData())) {
            supportEmptyAdapter.setVisible(true)
        } else {
            supportEmptyAdapter.setVisible(false)
        }
    }

    override fun onGetSupportFromMeAndSupportingSuccess(bean: List<CategoryCommoditiesResult.ListBean>?, list: List<StartTimeScopePromotionBean>?) {
    }

    override fun onGetRecommendForU(categoryCommoditiesResult: CategoryCommoditiesResult?) {
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // With pageIndex at 50 this becomes 51, which is over totalPage, so it is rolled back and
        // the footer closes after 500 ms without a request.
        pageIndex++
        if (pageIndex <= totalPage) {
            getData()
        } else {
            pageIndex--
            val smartRefreshLayout = requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh)
            smartRefreshLayout?.finishLoadMore(500)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        AppEventBus.getInstance().unregister(this)
    }

    override fun onDetach() {
        super.onDetach()
        // Resets the base class's isFirst flag when the fragment leaves its activity.
        isFirst = true
    }

    private fun finishLoadMoreWithNoMoreData() {
        // requireView throws if this runs after the view is destroyed, for example when a
        // presenter result arrives late.
        val smartRefreshLayout = requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh)
        smartRefreshLayout?.finishLoadMoreWithNoMoreData()
    }

    private fun finishLoadMore() {
        val smartRefreshLayout = requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh)
        smartRefreshLayout?.finishLoadMore()
    }

    companion object {
        fun newInstance(promotionId: String, storeCommodityIds: List<String>?, couponNos: List<String>?, timeStr: String): SupportAnchorFragment {
            val fragment = SupportAnchorFragment()
            val bundle = Bundle()
            bundle.putString("promotionId", promotionId)
            bundle.putString("timeStr", timeStr)
            // These casts throw if the caller passes a non-null list that is not an ArrayList;
            // null is stored as null.
            bundle.putStringArrayList("storeCommodityIds", storeCommodityIds as ArrayList<String>?)
            bundle.putStringArrayList("couponNos", couponNos as ArrayList<String>?)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onInvisible() {
    }
}
