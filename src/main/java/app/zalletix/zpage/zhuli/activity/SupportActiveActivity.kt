/*
 * Builds the boost-activity home screen as one RecyclerView of stacked DelegateAdapter sections on
 * a VirtualLayoutManager. initView sets up pull-to-refresh and starts an auto refresh, whose
 * onRefresh calls initData. initData asks the presenter for the user's own boosts, the running
 * activities and the barrage messages. The success callback clears the sections and rebuilds them
 * in order: an advert, the user's own commodities and coupons, then either a single-activity block
 * whose items arrive later through onGetCommoditiesSuccess or onGetCoupon, or an anchored
 * multi-activity block. pageIndex, totalPage, commodityLinerAdapter and isCouponLoaded are shared
 * by the rebuild, the paged loads and load-more.
 */
package app.zalletix.zpage.zhuli.activity

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import app.zalletix.R
import app.zalletix.common.App
import app.zalletix.common.BarrageHandler
import app.zalletix.common.Constants
import app.zalletix.common.base.BaseActivity
import app.zalletix.common.base.BaseObserver
import app.zalletix.common.event.AppEventBus
import app.zalletix.common.event.EventCenter
import app.zalletix.common.utils.DisplayUtils
import app.zalletix.common.utils.PhoneUtils
import app.zalletix.entity.BoostCouponEntity
import app.zalletix.entity.BoostMyCoupon
import app.zalletix.entity.CouponBtnStatusEnum
import app.zalletix.entity.resulte.BoostLunBo
import app.zalletix.entity.resulte.CategoryCommoditiesResult
import app.zalletix.entity.resulte.CouponPromotionReqDto
import app.zalletix.entity.resulte.StartTimeScopePromotionBean
import app.zalletix.entity.resulte.SupportActiveEntity
import app.zalletix.presenter.store.ShareView
import app.zalletix.view.controls.StatusBarUtil
import app.zalletix.zpage.decoration.help.NestScrollHelper
import app.zalletix.zpage.decoration.help.NumHelper
import app.zalletix.zpage.decoration.help.TimerHelper
import app.zalletix.zpage.zhuli.CouponUtils
import app.zalletix.zpage.zhuli.SupportActiveShareHelper
import app.zalletix.zpage.zhuli.adapter.RecommendForUAdapter
import app.zalletix.zpage.zhuli.adapter.RecommendForUTitleAdapter
import app.zalletix.zpage.zhuli.adapter.SupportAdvertAdapter
import app.zalletix.zpage.zhuli.adapter.SupportCommodityLinerAdapter
import app.zalletix.zpage.zhuli.adapter.SupportEmptyAdapter
import app.zalletix.zpage.zhuli.adapter.SupportRuleAdapter
import app.zalletix.zpage.zhuli.adapter.SupportStickAnchorAdapter
import app.zalletix.zpage.zhuli.adapter.SupportStickBottomAdapter
import app.zalletix.zpage.zhuli.adapter.SupportTitleAdapter
import app.zalletix.zpage.zhuli.presenter.ISupportContact
import app.zalletix.zpage.zhuli.presenter.SupportActivePresenter
import app.draleria.bussinessutils.utils.ListUtils

import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.buried.point.BPSDK
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

import kotlinx.android.synthetic.main.activity_support_activities.*

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 助力活动首页
 */
open class SupportActiveActivity : BaseActivity(),ISupportContact.IView, ShareView, NumHelper.OnShopNumChangeListener, OnRefreshListener, OnLoadMoreListener {

    /**
     * Items per request for the single activity's commodities and coupons and for recommendations;
     * also the threshold for slicing commodity ids and for detecting the last page.
     */
    protected var pageSize = 30
    /**
     * 1-based page of the single running activity; reset to 1 by initData and
     * initSupportingActiveSingleAdapter, raised by onLoadMore.
     */
    protected var pageIndex = 1
    /**
     * Page count of the single activity's commodity ids; set only when there are more ids than
     * pageSize, and onLoadMore stops once pageIndex would pass it.
     */
    private var totalPage = 0

    /**
     * Running activities from the last success callback, pruned by dealSupportAnchorData; the
     * single-activity paths read only its first element.
     */
    private var mSupportingList : MutableList<StartTimeScopePromotionBean>? = null
    /**
     * Own boosts that carry a commodity name and no coupon number.
     */
    private var mSupportFromMeCommodity = ArrayList<CategoryCommoditiesResult.ListBean>() //我发起的
    /**
     * Own boosts that carry a coupon number; their coupon details are fetched separately and
     * matched back to these by position.
     */
    private var mSupportFromMeCoupon = ArrayList<BoostMyCoupon>() //我发起的

    /**
     * Ordered sections handed to delegateAdapter; the order of add calls is the on-screen order,
     * and setAdapters has to be called again after adding for the change to show.
     */
    private val adapters by lazy { arrayListOf<DelegateAdapter.Adapter<RecyclerView.ViewHolder>>() }

    private val virtualLayoutManager by lazy { VirtualLayoutManager(this) }
    /**
     * Created in initView; the ?. calls on it do nothing before that.
     */
    private var delegateAdapter: DelegateAdapter? = null

    private var supportActivePresenter: SupportActivePresenter? = null

    /**
     * Created on the first share click or first event 13 and reused; its dialog is hidden in
     * onDestroy.
     */
    private var mShareHelper: SupportActiveShareHelper? = null
    private var isShowRecommend = false

    /**
     * Tag from NestScrollHelper that identifies this screen's nested scroll entry; released in
     * onDestroy.
     */
    private var tagIndex = 0

    /**
     * Shared list for the single running activity's commodities and coupons; set to null on each
     * rebuild, so the first non-empty response afterwards creates it again.
     */
    private var commodityLinerAdapter: SupportCommodityLinerAdapter? = null
    private var supportActiveEntity: SupportActiveEntity? = null
    /**
     * May be null when the intent lacks the extra; it is passed as is to the my-support request.
     */
    private var mPromotionIds: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read once here and sent with every later my-support request, including refreshes and
        // retries.
        mPromotionIds = intent.getStringExtra("promotionIds")
        onCreate(savedInstanceState, R.layout.activity_support_activities, 0)
        initListener()
        // Needed for onEvent to receive events; unregistered in onDestroy.
        AppEventBus.getInstance().register(this)
    }

    override fun setStatusBar() {
        super.setStatusBar()
        //状态栏设置透明
        StatusBarUtil.setTranslucentForImageViewInFragment(this, null)
    }

    override fun setStatusBarMode() {
        super.setStatusBarMode()
        StatusBarUtil.setLightMode(this, true)
    }

    fun initListener() {
        iv_share.setOnClickListener {
            // The helper is created lazily and shared with the commodity share in onEvent.
            if (mShareHelper == null) {
                mShareHelper = SupportActiveShareHelper()
            }
            mShareHelper?.shareSecondPageClick(this, rl_root, object : BaseObserver<Any>() {})
            BPSDK.getInstance().track(App.getContext(), "assist_share_click")
        }
        // Makes onResult update the cart badge; paired with unRegistShopNumChangeListener in
        // onDestroy.
        NumHelper.getInstance().registShopNumChangeListener(this)
        // The network and retry buttons of the placeholder both reload the whole page through
        // initData.
        placeholderView?.let { it ->
            it.setOnNetWorkClickListener { setOnNetWorkClick() }
            it.setOnRetryClickListener { setOnRetryClick() }
        }
    }

    fun setOnNetWorkClick() {
        initData()
    }

    fun setOnRetryClick() {
        initData()
    }

    /**
     * Returns the tag created in initView, or 0 if initView has not run yet.
     */
    fun getRecycleViewTag(): Int {
        return tagIndex
    }

    override fun initData() {
        super.initData()
        showLoading()
        // Only pageIndex is reset; totalPage keeps its last value until the single-activity load
        // sets it again.
        pageIndex = 1
        // Hides any error or network placeholder before the new request.
        initRefreshView()
        // The presenter is created and registered as a lifecycle observer once, so repeated
        // refreshes reuse it.
        if (supportActivePresenter == null) {
            supportActivePresenter = SupportActivePresenter(this, this)
            lifecycle.addObserver(supportActivePresenter!!)
        }
        //获取助力首页信息
        supportActivePresenter?.getSupportFromMeAndSupportingData(mPromotionIds)
        // Barrage messages load independently of the list and end in onGetLunBo.
        supportActivePresenter?.getBoostLunBo()
    }

    override fun onResume() {
        super.onResume()
        // Paired with endTrack in onPause.
        BPSDK.getInstance().startTrack("assist_view")
    }

    override fun initView() {
        super.initView()
        tv_title.setText("助力低价购")
        parentRecyclerView.setBackgroundColor(Color.TRANSPARENT)
        parentRecyclerView.layoutManager = virtualLayoutManager
        delegateAdapter = DelegateAdapter(virtualLayoutManager)
        parentRecyclerView.setCanDrag(true)
        // The tag binds parentRecyclerView to a NestScrollHelper entry; the same tag is released
        // in onDestroy.
        tagIndex = NestScrollHelper.getInstance().createTag()
        if (parentRecyclerView != null) {
            parentRecyclerView.init(tagIndex)
        }
        shopping_cart_num.text = NumHelper.getInstance().finalShopNum
        smartRefresh.setOnRefreshListener(this)
        smartRefresh.setOnLoadMoreListener(this)
        // Load-more stays off until a single activity has more commodity ids than pageSize.
        smartRefresh.setEnableLoadMore(false)
        smartRefresh.setEnableRefresh(true)
        // Triggers onRefresh, which performs the first initData.
        smartRefresh.autoRefresh()
    }

    override fun userSharing(b: Boolean?) {

    }

    fun finishReFresh() {
        if (smartRefresh != null) {
            smartRefresh.finishRefresh()
        }
    }

    /**
     * Swaps the list for the placeholder's error view; does nothing if the placeholder view is
     * absent.
     */
    private fun setErrorView() {
        if (placeholderView != null) {
            smartRefresh.visibility = View.GONE
            placeholderView.visibility = View.VISIBLE
            placeholderView.showErrorView(App.getContext())
        }
    }

    /**
     * Runs for each initData response and rebuilds every section from scratch.
     */
    override fun onGetSupportFromMeAndSupportingSuccess(mySupportList: List<CategoryCommoditiesResult.ListBean>?, supportingList: List<StartTimeScopePromotionBean>?) {
        hintLoading()
        finishReFresh()
        // Resetting these makes the coming single-activity responses build a fresh shared list and
        // lets own-coupon loading run again.
        commodityLinerAdapter = null
        isShowRecommend = false
        isCouponLoaded = false
        adapters.clear()
        delegateAdapter?.removeAdapters(adapters)
        //我助力的过滤，区分优惠券和商品
        mSupportFromMeCommodity.clear()
        mSupportFromMeCoupon.clear()
        mySupportList?.let {
            for (commodityBean in mySupportList!!) {
                // A coupon number wins: a boost with both a coupon number and a commodity name
                // goes to the coupon list, and one with neither is dropped.
                if (commodityBean?.couponNo?.isNotEmpty() == true) {
                    mSupportFromMeCoupon.add(BoostMyCoupon(commodityBean.couponNo, commodityBean.promotionBoostInfo))
                } else if (commodityBean?.commodityName?.isNotEmpty() == true) {
                    mSupportFromMeCommodity.add(commodityBean)
                }
            }
        }
        // Kept so that dealSupportAnchorData can remove entries through its iterator.
        mSupportingList = supportingList as MutableList<StartTimeScopePromotionBean>?
        if ((supportingList == null || supportingList.isEmpty()) &&
                (mySupportList == null || mySupportList.isEmpty())) {
            // The emptiness test uses the raw lists before any filtering; with no data only the
            // empty section and recommendations are shown.
            initEmptyDataView()
            delegateAdapter?.setAdapters(adapters)
            parentRecyclerView.adapter = delegateAdapter
            return
        }

        dealSupportAnchorData() //处理数据
        // The advert section comes first whenever there is any data.
        initAdvertAdapter()
        //处理我发起的添加对应的item adapter
        if (mSupportFromMeCommodity.isNotEmpty()) {
            // The same own-boost section is added whether only commodities, only coupons, or both
            // exist.
            initMySupportAdapter()
        } else {
            if (mSupportFromMeCoupon.isNotEmpty()) {
                initMySupportAdapter()
            }
        }
        //处理正在助力的添加对应Item
        if (mSupportingList != null && mSupportingList!!.isNotEmpty()) {
            // Checked after dealSupportAnchorData, so activities with neither commodity ids nor
            // coupon numbers no longer count.
            initSupportingActiveAdapter()
        }
        // For a single activity, the commodity or empty section and the rule section are appended
        // later by fillSingleCommodityOrCoupon, after these.
        delegateAdapter?.setAdapters(adapters)
        parentRecyclerView.adapter = delegateAdapter
    }

    /**
     * 处理正在助力数据：移除既没有商品也没有券的活动
     */
    private fun dealSupportAnchorData() {
        mSupportingList?.let {
            // An iterator is used so entries can be removed while walking the list.
            val iterator = mSupportingList?.iterator()
            while (iterator?.hasNext() == true) {
                val supportingBean = iterator.next()
                if (ListUtils.isEmpty(supportingBean?.storeCommodityIds) && ListUtils.isEmpty(supportingBean?.couponNos)) {
                    iterator.remove()
                }
            }
        }
    }


    /**
     * 商品和券请求回来公用
     */
    private fun fillSingleCommodityOrCoupon(bean: CategoryCommoditiesResult, isCoupon: Boolean) {
        // A null list also takes this branch, since isEmpty() != false is true for null.
        if (bean.list?.isEmpty() != false) {
            finishLoadMore()
            // If an earlier response already created the shared list, an empty response leaves it
            // as is, so an empty coupon page does not add an empty section under loaded
            // commodities.
            if (commodityLinerAdapter != null) {
                return
            }
            // Otherwise an empty section is shown; coupons and commodities pass different variant
            // numbers to SupportEmptyAdapter.
            adapters.add(SupportEmptyAdapter(this@SupportActiveActivity, if (isCoupon) 4 else 3))
            delegateAdapter?.setAdapters(adapters)
            parentRecyclerView.adapter = delegateAdapter
            return
        }
        // Recorded before creation so the data step below can tell the creating response from
        // later ones.
        val isNewAdapter = commodityLinerAdapter == null
        if (commodityLinerAdapter == null) {
            val adapter = SupportCommodityLinerAdapter(this@SupportActiveActivity,
                    false,
                    false,
                    bean?.list)
            commodityLinerAdapter = adapter
            // The rule section is added right after the list, so it sits below the items of the
            // single-activity block.
            adapters.add(adapter)
            mRuleAdapter?.let { adapters.add(it) }
            delegateAdapter?.setAdapters(adapters)
            parentRecyclerView.adapter = delegateAdapter
        }
        // Adds the shared list back if it is missing from the sections.
        if (!adapters.any { it === commodityLinerAdapter }) {
            commodityLinerAdapter?.let {
                adapters.add(it)
                delegateAdapter?.setAdapters(adapters)
            }
        }
        // A page shorter than pageSize is taken as the last one. Coupons are filtered after
        // fetching, so for them the fetched count written into the converted result's pageSize is
        // compared, not the number shown.
        if ((if (isCoupon) bean.pageSize else bean.list.size) < pageSize) {
            // With pageSize 30, a commodity page of 12 ends loading; for coupons, 30 fetched with
            // 5 hidden by isCanShow still counts as 30 and keeps load-more open.
            finishLoadMoreWithNoMoreData()
        } else {
            finishLoadMore()
        }

        // The response that creates the adapter replaces its data; later responses append to it.
        if (pageIndex > 1 || !isNewAdapter) {
            commodityLinerAdapter?.addDataList(bean?.list)
        } else {
            // On the creating first page, the list already passed to the constructor is set again
            // here.
            commodityLinerAdapter?.setDatas(bean?.list)
        }
    }

    /**
     * Pairs each own coupon with the response entry at the same position; own coupons past the end
     * of the response are skipped.
     */
    private fun changeBoostCouponToCommodity(list: List<BoostCouponEntity>?): List<CategoryCommoditiesResult.ListBean> {
        val commodityList = ArrayList<CategoryCommoditiesResult.ListBean>()
        mSupportFromMeCoupon.forEachIndexed { i, boostMyCoupon ->
            list?.apply {
                if (this.isNotEmpty() && i < this.size) {
                    val bean = CategoryCommoditiesResult.ListBean()// 转化为通用商品类型列表
                    val boostCouponEntity = this[i]
                    bean.boostCouponEntity = boostCouponEntity
                    bean.promotionSummaryInfos = boostCouponEntity.promotionSummaryInfos
                    bean.promotionBoostInfo = boostMyCoupon.promotionBoostInfo // 补充我发起的券的 promotionBoostInfo 信息
                    //处理重复领取同样的卷的问题。
                    val promotionBoost = boostMyCoupon.promotionBoostInfo?.promotionBoost
                    // Keeps the coupon unless its boost info is missing, or the boost status is 2
                    // and the coupon status is USED; for example status 2 with an unused coupon is
                    // still shown.
                    if (promotionBoost != null && (promotionBoost.status != 2
                                    || boostCouponEntity.couponStatusDto.status != CouponBtnStatusEnum.USED.index)) {
                        commodityList.add(bean)
                    }
                }
            }
        }
        return commodityList
    }

    // 券列表转化为通用商品类型列表统一处理
    override fun onGetCoupon(couponList: List<BoostCouponEntity>) {
        val bean = CategoryCommoditiesResult()// 转化为通用商品类型列表
        bean.pageIndex = 1
        // pageSize holds the count before filtering, which fillSingleCommodityOrCoupon uses to
        // decide whether more pages exist.
        bean.pageSize = couponList.size
        bean.list = arrayListOf()
        couponList.forEach {
            // Coupons rejected by CouponUtils.isCanShow are left out of the list.
            if (CouponUtils.isCanShow(it)) {
                val couponItem = CategoryCommoditiesResult.ListBean()
                couponItem.boostCouponEntity = it
                couponItem.promotionSummaryInfos = it.promotionSummaryInfos
                bean.list.add(couponItem)
            }
        }
        fillSingleCommodityOrCoupon(bean, true)
    }

    override fun onGetCommoditiesSuccess(bean: CategoryCommoditiesResult) {
        // Commodities and coupons of the single activity share one list; whichever non-empty
        // response arrives first creates it.
        fillSingleCommodityOrCoupon(bean, false)
    }

    //增加展示正在助力的 UI
    private fun initSupportingActiveAdapter() {
        // Called only with a non-empty list, so this picks the anchored layout for two or more
        // activities and the single layout for exactly one.
        mSupportingList?.run {
            if (this.size > 1) {
                //添加支持锚点UI
                initSupportingActiveAnchorAdapter(getAnchorTitleList())
            } else {
                initSupportingActiveSingleAdapter()
            }
        }
    }

    private fun getAnchorTitleList(): ArrayList<String?> {
        val titleList = arrayListOf<String?>()
        // Titles follow the activity order, so anchor i matches activity i.
        mSupportingList?.forEach { titleList.add(it?.name) }
        return titleList
    }

    //增加广告位
    private fun initAdvertAdapter() {
        adapters.add(SupportAdvertAdapter())
    }

    //增加展示正在助力的 UI (仅单个锚点)
    private fun initSupportingActiveSingleAdapter() {
        // Start and end time of the only activity are formatted by TimerHelper into one header
        // line.
        val stringbuilder = "活动时间：${TimerHelper.getInstance().parseTimeStyle1(mSupportingList?.get(0)?.startTime)} 至 ${TimerHelper.getInstance().parseTimeStyle1(mSupportingList?.get(0)?.endTime)}"
        // Title variant 3 when there are no own boosts, 2 when it follows the own-boost section.
        adapters.add(
                if (mSupportFromMeCommodity.isEmpty() && mSupportFromMeCoupon.isEmpty()) {
                    SupportTitleAdapter(3, stringbuilder)
                } else {
                    SupportTitleAdapter(2, stringbuilder)
                }
        )
        // Kept for later: the rule section is added only when the shared list is created, so it
        // does not show if both responses are empty.
        mRuleAdapter = SupportRuleAdapter(mSupportingList?.get(0)?.promotionId)
        // Restarts paging for this activity.
        pageIndex = 1
        loadSingleCommodityOrCoupon()
    }

    /**
     * 主助力区分只有券和商品才能区分不同的逻辑
     */
    private fun loadSingleCommodityOrCoupon() {
        // Both requests run when the activity has commodity ids and coupon numbers; each response
        // goes through fillSingleCommodityOrCoupon.
        if (mSupportingList?.get(0) != null) {
            val bean = mSupportingList!![0]
            if (!ListUtils.isEmpty(bean.storeCommodityIds)) {
                loadSingleSupportingCommodities()
            }
            if (!ListUtils.isEmpty(bean.couponNos)) {
                loadSingleSupportingCoupon()
            }
        }
    }

    private fun loadSingleSupportingCoupon() {
        // Coupons are requested with pageIndex and pageSize, unlike commodities, whose ids are
        // sliced locally.
        supportActivePresenter?.getCoupon(pageIndex, pageSize, mSupportingList?.get(0)!!.couponNos)
    }

    /**
     * Rule section of the single activity; set in initSupportingActiveSingleAdapter and added
     * after the shared list.
     */
    private var mRuleAdapter: SupportRuleAdapter? = null

    /**
     * True while an own-coupon request is outstanding.
     */
    private var isCouponLoaded = false

    /**
     * 加载我发起助力的优惠券
     */
    private fun loadMySupportingCoupon(coupon: List<BoostMyCoupon>, commodityLinerAdapter: SupportCommodityLinerAdapter) {
        // Guards against a second request while one is in flight. The flag is cleared in onNext
        // and on each rebuild, which lets a later rebuild request again.
        if (isCouponLoaded) {
            return
        }
        // Set before the request so a rebuild arriving meanwhile skips a second one.
        isCouponLoaded = true
        val couponPromotionReqDto: MutableList<CouponPromotionReqDto> = ArrayList()
        coupon.forEachIndexed { index, boostMyCoupon ->
            if (coupon.isNotEmpty()) {
                // Each entry carries the coupon number, the received coupon number from its boost
                // info and its position in the own-coupon list.
                couponPromotionReqDto.add(CouponPromotionReqDto(boostMyCoupon.couponNo, boostMyCoupon.promotionBoostInfo?.promotionBoost?.receiveCouponNo, index))
            }
        }
        // Asks for all own coupons in one request, page 0 with a size equal to their count.
        supportActivePresenter?.getMyCoupon(0, coupon.size, couponPromotionReqDto, true, object : BaseObserver<List<BoostCouponEntity>?>() {
            override fun onNext(entity: List<BoostCouponEntity>?) {
                super.onNext(entity)
                isCouponLoaded = false
                // 券列表转化为通用商品类型列表
                val commodityList = changeBoostCouponToCommodity(entity)
                commodityList.let {
                    if (it.isNotEmpty()) {
                        // Coupons are appended to the own-boost list passed in, after its
                        // commodities.
                        commodityLinerAdapter.addDataList(it)
                    }
                }
            }
        })
    }

    /**
     * 加载单个正在助力活动的商品（按页截取商品 id）
     */
    private fun loadSingleSupportingCommodities() {
        mSupportingList?.let {
            val bean = mSupportingList!![0]
            var storeCommodityIds = bean.storeCommodityIds
            if (storeCommodityIds != null) {
                if (storeCommodityIds.size > pageSize) {
                    // Slices this page's ids out of the full list. With pageSize 30, page 2 takes
                    // indices 30 until 60. Load-more is enabled only when the activity has more
                    // than pageSize ids. Otherwise all ids go out in one request. Either way the
                    // request asks for the first page of the ids it sends.
                    totalPage = (storeCommodityIds.size + pageSize - 1) / pageSize
                    // With 70 ids and pageSize 30, totalPage is (70 + 29) / 30 = 3, and page 3
                    // takes indices 60 until 70.
                    storeCommodityIds = ArrayList(storeCommodityIds.subList((pageIndex - 1) * pageSize, minOf(pageIndex * pageSize, storeCommodityIds.size)))
                    smartRefresh.setEnableLoadMore(true)
                } else {
                    smartRefresh.setEnableLoadMore(false)
                }
            }
            if (storeCommodityIds != null) {
                supportActivePresenter?.getCommodities(storeCommodityIds, 1)
            }
        }
    }

    /**
     * Builds the multi-activity block: an optional title, the sticky anchor row, then a bottom
     * section given the activities, their time lines and the anchor adapter.
     */
    private fun initSupportingActiveAnchorAdapter(titleList: ArrayList<String?>) {
        val stringbuilderTime = ArrayList<String>()
        // 我发起的商品或券不为空时添加标题
        if (mSupportFromMeCommodity.isNotEmpty() || mSupportFromMeCoupon.isNotEmpty()) {
            adapters.add(SupportTitleAdapter(2, null))
        }
        mSupportingList?.let {
            val anchorAdapter = SupportStickAnchorAdapter(it, titleList)
            adapters.add(anchorAdapter)
            // One time line per activity, in the same order as the anchor titles.
            for (i in 0..it.size - 1) {
                stringbuilderTime.add("活动时间：${TimerHelper.getInstance().parseTimeStyle1(it[i]?.startTime)} 至 ${TimerHelper.getInstance().parseTimeStyle1(it[i]?.endTime)}")
            }
            //动态计算Vlayout height值
            val bottomheight = calculateAnchorPageHeight()
            // The bottom section receives the height computed above along with the fragment
            // manager.
            adapters.add(SupportStickBottomAdapter(bottomheight, supportFragmentManager, anchorAdapter, it, stringbuilderTime))
        }
    }

    /**
     * 我发起的助力活动和商品
     */
    private fun initMySupportAdapter() {
        // Variant 1 title, then the own-commodity list; own coupons are appended to this same list
        // when their request returns.
        var myTitle = SupportTitleAdapter(1, null)
        var myListAdapter = SupportCommodityLinerAdapter(this, true, false, mSupportFromMeCommodity)
        adapters.add(myTitle)
        adapters.add(myListAdapter)
        if (mSupportFromMeCoupon.isNotEmpty()) {
            loadMySupportingCoupon(mSupportFromMeCoupon, myListAdapter)
        }
    }

    //没有我发起的和正在助力的数据时显示空视图和为你推荐
    private fun initEmptyDataView() {
        //展示 没有数据的view
        val empCommodity = SupportEmptyAdapter(this, 2)
        adapters.add(empCommodity)
        // Recommendations are requested with the current pageIndex and pageSize and appended after
        // the empty section.
        initRecommendForUAdapter()
    }

    private var recommendForUAdapter: RecommendForUAdapter? = null

    /**
     * 为你推荐
     */
    private fun initRecommendForUAdapter() {
        // With the switch off, nothing follows the empty section.
        if (Constants.getForYouSwitch()) {
            //请求猜你喜欢
            supportActivePresenter?.getRecommendForU(Constants.getStoreId(), pageIndex, pageSize)
        }
    }

    override fun onGetRecommendForU(categoryCommoditiesResult: CategoryCommoditiesResult?) {
        // Nothing is added when the result is null or its list is empty.
        categoryCommoditiesResult?.run {
            if (!categoryCommoditiesResult.list.isNullOrEmpty()) {
                // Title and list go after the sections already present, which after an empty
                // rebuild is the empty section.
                adapters.add(RecommendForUTitleAdapter())
                recommendForUAdapter = RecommendForUAdapter()
                adapters.add(recommendForUAdapter!!)
                recommendForUAdapter?.setData(categoryCommoditiesResult.list)
                delegateAdapter?.setAdapters(adapters)
                delegateAdapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * 动态计算吸底的锚点总高度
     * 总高度 = 屏幕高度 - dp_48 - dp_53
     */
    private fun calculateAnchorPageHeight(): Int {
        // For example, a screen height of 2000 px with the two dimensions resolving to 144 px and
        // 159 px gives 1697 px.
        return DisplayUtils.getScreenH(App.context) - App.context.resources.getDimensionPixelSize(R.dimen.dp_48) -
                App.context.resources.getDimensionPixelSize(R.dimen.dp_53)
    }

    override fun onPause() {
        super.onPause()
        // Resets parentRecyclerView's dispatch state on leaving; the same reset precedes each
        // refresh and event 14.
        parentRecyclerView.resetDispatch()
        // Closes the view tracking started in onResume.
        BPSDK.getInstance().endTrack("assist_view")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(center: EventCenter<*>) {
        // Event 13 carries a commodity in datas[0], a source string in datas[1] and, optionally, a
        // share type in datas[2] that defaults to 1.
        if (center.eventCode == 13) {
            val bean = center.datas[0] as CategoryCommoditiesResult.ListBean
            var source = center.datas[1] as String
            var type = if (center.datas.size >= 3) center.datas[2] as Int else 1
            bean?.also {
                if (mShareHelper == null) {
                    mShareHelper = SupportActiveShareHelper()
                }
                mShareHelper?.showCommodityShareClick(this@SupportActiveActivity, rl_root, bean, source, null, type, object : BaseObserver<Any>() {})
            }
        } else if (center.eventCode == 14) {
            // Event 14 resets scroll dispatch and reloads the whole page.
            parentRecyclerView?.resetDispatch()
            initData()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        barrageHandler?.clearState()
        mShareHelper?.hideDialog()
        // Undoes the registrations made in onCreate, initListener and initView.
        AppEventBus.getInstance().unregister(this)
        NumHelper.getInstance().unRegistShopNumChangeListener(this)
        NestScrollHelper.getInstance().unRegist(tagIndex)
    }

    /**
     * Created on the first non-empty barrage response and reused afterwards.
     */
    private var barrageHandler: BarrageHandler? = null

    override fun onResult(num: String?, defaultMax: String?) {
        // Cart count pushed by NumHelper; initView sets the starting value.
        shopping_cart_num.text = num
    }

    override fun hintLoadingDialog() {
        hintLoading()
    }

    override fun showLoadingDialog() {
        showLoading()
    }

    /**
     * Any presenter error replaces the list with the error placeholder and turns load-more off;
     * the retry button runs initData.
     */
    override fun onError(msg: String?) {
        hintLoading()
        finishReFresh()
        setErrorView()
        disableLoadMore()
    }

    override fun onNetBreakUp() {
        super.onNetBreakUp()
        finishReFresh()
        // Same reset as onError but with the network placeholder.
        showOnNetBreakUp()
        disableLoadMore()
    }

    private fun disableLoadMore() {
        smartRefresh?.setEnableLoadMore(false)
    }

    override fun onNetReConnected() {
        super.onNetReConnected()
        // Shows the list again and reloads the whole page.
        initRefreshView()
        initData()
    }

    private fun initRefreshView() {
        // Toggles only when both views exist.
        if (placeholderView != null && smartRefresh != null) {
            smartRefresh.visibility = View.VISIBLE
            placeholderView.visibility = View.GONE
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Pull-to-refresh always reloads everything from page 1.
        parentRecyclerView.resetDispatch()
        initData()
    }

    private fun showOnNetBreakUp() {
        hintLoading()
        smartRefresh.visibility = View.GONE
        placeholderView.visibility = View.VISIBLE
        placeholderView.showNetworkView(App.getContext())
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // When the next page would exceed totalPage, the index is rolled back and the spinner
        // closes after 500 ms; with totalPage 3, a fourth pull leaves pageIndex at 3.
        pageIndex++
        if (pageIndex <= totalPage) {
            // Requests the next page of the single activity's commodities and, if it has coupon
            // numbers, its coupons.
            loadSingleCommodityOrCoupon()
        } else {
            pageIndex--
            smartRefresh?.finishLoadMore(500)
        }
    }

    private fun initBarrageHandler(barrageDataList: ArrayList<BarrageHandler.BarrageData>) {
        if (barrageHandler == null) {
            // Bound once to the barrage container and its tip and head views.
            barrageHandler = BarrageHandler(ll_barrage_container, tip, head)
        }
        barrageHandler?.initBarrage(barrageDataList)
    }

    private fun finishLoadMoreWithNoMoreData() {
        if (smartRefresh != null) {
            smartRefresh.finishLoadMoreWithNoMoreData()
        }
    }

    private fun finishLoadMore() {
        if (smartRefresh != null) {
            smartRefresh.finishLoadMore()
        }
    }


    /**
     * 请求跑马灯数据返回
     */
    override fun onGetLunBo(list: List<BoostLunBo>) {
        // An empty list hides the barrage container and leaves any existing handler untouched.
        if (list.isEmpty()) {
            ll_barrage_container.visibility = View.GONE
            return
        }
        var barrageDataList: ArrayList<BarrageHandler.BarrageData> = arrayListOf()
        var barrageData: BarrageHandler.BarrageData
        for (i in 0 until list.size) {
            val bo = list[i]
            // The nickname is masked by PhoneUtils.blurPhone before display.
            val nickName = PhoneUtils.blurPhone(bo.nickName)
            val stringBuilder = StringBuilder()
            stringBuilder.append(nickName)
            // The comma is added only when the masked name is non-empty, so an entry without a
            // name shows just the message.
            if (!TextUtils.isEmpty(stringBuilder)) {
                stringBuilder.append(",")
            }
            stringBuilder.append(bo.message)
            barrageData = BarrageHandler.BarrageData(stringBuilder.toString(), bo.imageUrl)
            barrageDataList.add(barrageData)
        }
        initBarrageHandler(barrageDataList)
    }

}
