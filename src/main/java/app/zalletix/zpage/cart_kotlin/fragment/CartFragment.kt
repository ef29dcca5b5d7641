/*
 * Shows the main shopping cart screen and hands all data loading to CartNPresenter, which reports
 * back through the CartContact.View callbacks such as dealResult, onCartForUSuccess and onError.
 * The list is a vlayout DelegateAdapter whose sub-adapters come from the presenter; an empty
 * placeholder is added when there are none, and the "for you" title and list adapters are appended
 * when the recommendations switch is on. onRefresh is the central reload path, reached from
 * pull-to-refresh, onResume, un-hiding, event code 1, the tip and the retry buttons. The fragment
 * registers on the app event bus in onCreate and unregisters in onDestroy. onViewCreated must find
 * the views and wire the presenter first, then create delegateAdapter, then attach listeners.
 */
package app.zalletix.zpage.cart_kotlin.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.CheckedTextView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.zalletix.R
import app.zalletix.common.App
import app.zalletix.common.Constants
import app.zalletix.common.base.BaseFragment
import app.zalletix.common.event.AppEventBus
import app.zalletix.common.event.EventCenter
import app.zalletix.common.utils.Convert
import app.zalletix.dialog.LimitingDialog
import app.zalletix.entity.resulte.CategoryCommoditiesResult
import app.zalletix.entity.resulte.CouponNewVo
import app.zalletix.entity.resulte.DiscountCouponResult
import app.zalletix.entity.resulte.NewConfirmShopEntity
import app.zalletix.entity.resulte.NoticeResult
import app.zalletix.presenter.confirmorder.ConfirmSubmitModule
import app.zalletix.view.customeview.SettleLayout
import app.zalletix.zpage.address.AddressSearchActivity
import app.zalletix.zpage.cart_kotlin.adapter.CartForUTitleAdapter
import app.zalletix.zpage.cart_kotlin.adapter.CartForYouAdapter
import app.zalletix.zpage.cart_kotlin.adapter.EmptyAdapter
import app.zalletix.zpage.cart_kotlin.contact.CartContact
import app.zalletix.zpage.cart_kotlin.presenter.CartNPresenter
import app.zalletix.zpage.decoration.DecorationAnimHeader
import app.zalletix.zpage.decoration.DecorationFooter
import app.zalletix.zpage.settlement.SettlementActivity
import app.zalletix.zpage.shopcart.StatusHelper
import app.draleria.bussinessutils.utils.StringUtils

import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.buried.point.BPSDK
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * CartFragment
 * 主购物车
 *
 */
class CartFragment : BaseFragment(), CartContact.View, OnRefreshListener, OnLoadMoreListener {
    /**
     * Caches the inflated layout so that onCreateView returns the same view tree when the
     * fragment's view is recreated.
     */
    private var rootView: View? = null
    internal var isAddCart: Boolean = false

    private var tvNotice: TextView? = null
    private var llDeleteAll: LinearLayout? = null
    private var tvCartLocation: TextView? = null
    private var settleContainer: SettleLayout? = null
    private var rlContent: RelativeLayout? = null
    private var tvRefresh: TextView? = null
    internal var mIvTop: ImageView? = null
    private var llNetError: LinearLayout? = null
    internal var recyclerview: RecyclerView? = null
    private var llCartTitle: LinearLayout? = null
    private var mTvCartEdit: CheckedTextView? = null
    internal var flCartTip: FrameLayout? = null
    internal var smartRefreshLayout: SmartRefreshLayout? = null
    /**
     * Assigned only in initCartData, and only when a context is available; reading it before that
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var delegateAdapter: DelegateAdapter
    /**
     * Holds the sub-adapter list from the previous dealResult so the next call can compare adapter
     * counts.
     */
    private var adapterList: List<DelegateAdapter.Adapter<*>>? = null
    /**
     * Running vertical scroll offset in pixels; refresh and the back-to-top button reset it to 0.
     */
    internal var mRvScrollY: Int = 0
    /**
     * Built on the first onLimitingError and reused after that.
     */
    private val limitingDialog by lazy {
        LimitingDialog(context)
    }
    /**
     * Evaluates to null if the fragment has no activity on first access; lazy caches that null, so
     * every later presenter call becomes a no-op.
     */
    internal val mCartPresenter by lazy {
        activity?.let {
            CartNPresenter(this, it)
        }
    }

    /**
     * Created once and reused across dealResult calls, so recommendation rows keep their data when
     * the cart list is rebuilt.
     */
    private val cartForUTitleAdapter: CartForUTitleAdapter by lazy {
        CartForUTitleAdapter()
    }
    private val cartForYouAdapter: CartForYouAdapter by lazy {
        CartForYouAdapter()
    }
    private val emptyAdapter: EmptyAdapter by lazy {
        EmptyAdapter()
    }
    /**
     * Paging state for the recommendations list: pageIndex starts at 1, each request asks for 30
     * items, and onCartForUSuccess updates totalPage.
     */
    private var pageSize = 30
    private var pageIndex = 1
    private var totalPage = 1


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed for onEvent to receive events; the matching unregister is in onDestroy.
        AppEventBus.getInstance().register(this)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates only on the first call; later calls reuse the cached rootView.
        if (rootView == null) rootView = super.onCreateView(
            inflater, container, R.layout.fragment_cart_new, false,
            true
        )
        // 缓存的rootView需要判断是否已经被加过parent，
        // 如果有parent需要从parent删除，
        // 要不然会发生这个rootView已经有parent的错误。
        val parent = if (rootView != null) rootView!!.parent else null
        if (parent != null) {
            (parent as ViewGroup).removeView(rootView)
        }
        return rootView
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: initCartView finds views and wires the presenter, initCartData creates
        // delegateAdapter, and initListener attaches click and scroll listeners to those views.
        initCartView()
        initCartData()
        initListener()

    }


    /**
     * Hides the cart content and shows the network error panel; its retry button reloads through
     * onRefresh.
     */
    override fun onNetBreakUp() {
        super.onNetBreakUp()
        rlContent?.visibility = View.GONE
        llNetError?.visibility = View.VISIBLE
        tvRefresh?.setOnClickListener { onRefresh() }

    }

    /**
     * Only restores visibility; it does not reload the cart.
     */
    override fun onNetReConnected() {
        super.onNetReConnected()
        rlContent?.visibility = View.VISIBLE
        llNetError?.visibility = View.GONE
    }

    /**
     * Every lookup is null-safe, so a missing id leaves its field null and the later ?. calls on
     * it do nothing.
     */
    private fun findView() {
        llCartTitle = rootView?.findViewById(R.id.ll_cart_title)
        tvNotice = rootView?.findViewById(R.id.tv_notice)
        llDeleteAll = rootView?.findViewById(R.id.ll_delete_all)
        tvCartLocation = rootView?.findViewById(R.id.tv_cart_location)
        llNetError = rootView?.findViewById(R.id.llNetError)
        settleContainer = rootView?.findViewById(R.id.settle_container)
        recyclerview = rootView?.findViewById(R.id.recyclerview)
        smartRefreshLayout = rootView?.findViewById(app.zalletix.draleria.R.id.smartRefreshLayout)
        rlContent = rootView?.findViewById(R.id.rlContent)
        tvRefresh = rootView?.findViewById(R.id.tvRefresh)
        flCartTip = rootView?.findViewById(R.id.fl_carttip)
        mIvTop = rootView?.findViewById(R.id.iv_go_top)
    }


    /**
     * Receives the edit toggle from the hosting screen; only the first call takes effect because a
     * non-null mTvCartEdit returns early.
     */
    fun setViewToCart(tvCartEdit: CheckedTextView, titleContainer: RelativeLayout) {
        if (mTvCartEdit != null) return
        mTvCartEdit = tvCartEdit


        // Each tap flips edit mode through dealEditClickStatus with isClick set to true, then
        // records the click event.
        mTvCartEdit!!.setOnClickListener {
            dealEditClickStatus(true)

            BPSDK.getInstance().track(mContext, "cart_edit_click")


        }
    }


    private fun initCartView() {
        findView()
        // When no notice is stored, tvNotice keeps its layout visibility; otherwise the notice
        // JSON is parsed and the banner is shown only if shoppingCartPagePoint has text.
        if (!StringUtils.isEmpty(Constants.getNotice())) {
            val bean = Convert.fromJson(Constants.getNotice(), NoticeResult::class.java)
            if (bean != null && !StringUtils.isEmpty(bean.shoppingCartPagePoint)) {
                tvNotice?.visibility = View.VISIBLE
                tvNotice?.text = bean.shoppingCartPagePoint
            } else {
                tvNotice?.visibility = View.GONE
            }
        }
        val header = DecorationAnimHeader(context)
        header.setBg(resources.getColor(R.color.background_color))
        smartRefreshLayout?.apply {
            setRefreshHeader(header)
            setRefreshFooter(DecorationFooter(context))
            // Auto load-more and manual load-more are both switched off here, so onLoadMore runs
            // only after load-more is enabled again.
            setEnableAutoLoadMore(false)
            setEnableLoadMore(false)
            setOnLoadMoreListener(this@CartFragment)
            setOnRefreshListener(this@CartFragment)
        }
        // Lets the presenter receive this fragment's lifecycle callbacks.
        mCartPresenter?.let {
            lifecycle.addObserver(it)
        }


        settleContainer?.setPresenter(mCartPresenter)


        mCartPresenter?.setEditView(mTvCartEdit)
        mCartPresenter?.setSettleBottomView(settleContainer)

        calculateRefreshLayoutMarginTop()


    }


    /**
     * The title height is 0 until the first layout pass, so this waits for a global layout and
     * removes its own listener so it runs once. For example, a title measured at 120px gives the
     * refresh layout a 120px top margin. It returns silently if the title is missing or the params
     * are not MarginLayoutParams.
     */
    private fun calculateRefreshLayoutMarginTop() {
        val llcartTitle = llCartTitle ?: return;
        llcartTitle.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    llcartTitle.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    // 刷新区域的顶部留出标题栏的高度
                    val params = smartRefreshLayout?.layoutParams as? ViewGroup.MarginLayoutParams ?: return
                    params.topMargin = llcartTitle.height
                    smartRefreshLayout?.layoutParams = params
                }
            }
        )
    }

    /**
     * If context is null, neither the layout manager nor delegateAdapter is set up.
     */
    private fun initCartData() {
        context?.let {
            val virtualLayoutManager = VirtualLayoutManager(it)
            recyclerview?.layoutManager = virtualLayoutManager
            delegateAdapter = DelegateAdapter(virtualLayoutManager)
            recyclerview?.adapter = delegateAdapter
        }
    }


    /**
     * Requests recommendations for the current pageIndex only while the recommendations switch is
     * on.
     */
    private fun getCartForUData() {
        if (Constants.getForYouSwitch()) {
            mCartPresenter?.getCartForU(Constants.getStoreId(), pageIndex, pageSize)
        }
    }

    private fun initListener() {
        tvCartLocation?.setOnClickListener {
            val intent = Intent(mContext, AddressSearchActivity::class.java)

            // 1 代表从购物车接替地址选择收货地址
            intent.putExtra("mark", 1)
            startActivity(intent)
            BPSDK.getInstance().track(mContext, "cart_address_click")

        }
        flCartTip?.setOnClickListener { onRefresh() }

        stickTopListener()
        initRecyclerViewScrollListener()
        initSettleListener()
    }

    /**
     * Select-all changes every item's check state, so the whole list is redrawn.
     */
    private fun initSettleListener() {
        settleContainer?.setOnAllCheckClickListener {
            delegateAdapter.notifyDataSetChanged()
        }
    }


    /**
     * Scrolls to the first item, resets the tracked offset to match, and hides the button.
     */
    private fun stickTopListener() {
        mIvTop?.setOnClickListener {
            recyclerview?.scrollToPosition(0)
            mRvScrollY = 0
            mIvTop?.visibility = View.GONE
        }
    }


    private fun initRecyclerViewScrollListener() {
        recyclerview?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // dy is positive when scrolling down, so scrolling 200px down and then 50px up
                // leaves mRvScrollY at 150.
                mRvScrollY += dy
                // 离开顶部时显示回到顶部按钮
                mIvTop?.visibility = if (recyclerView.canScrollVertically(-1)) View.VISIBLE else View.GONE
            }
        })
    }


    /**
     * Runs on the main thread. Code 9 sets isAddCart, code 1 reloads the cart, and code 20 treats
     * the event data as a list of cart item ids for the presenter to delete; other codes are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(center: EventCenter<*>) {
        when (center.eventCode) {
            9 -> isAddCart = true
            1 -> onRefresh()
            20 -> {
                val cartDeStockArr = center.data as List<String>
                mCartPresenter?.deleteShopCartItems(cartDeStockArr)

            }
        }
    }

    /**
     * On hide, view tracking stops and edit mode is forced off: the toggle is set to checked, then
     * dealEditClickStatus flips it to unchecked with the label "编辑". On show, tracking restarts,
     * the address is redrawn and the cart reloads.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            BPSDK.getInstance().endTrack("cart_view")
            if (mTvCartEdit != null) {
                mTvCartEdit!!.isChecked = true
                dealEditClickStatus(false)
            }
        } else {
            BPSDK.getInstance().startTrack("cart_view")
            updateAddress()
            onRefresh()
        }
    }

    /**
     * Shows an empty string when the app has no address.
     */
    fun updateAddress() {
        tvCartLocation?.text =
            if (StringUtils.isEmpty(App.getContext().address)) "" else App.getContext().address
    }

    /**
     * Flips the toggle, then sets its label from the new state ("完成" when checked, "编辑"
     * otherwise). It tells the presenter whether to show delete mode, with isClick telling a user
     * tap apart from a programmatic reset. Exceptions are printed and swallowed.
     */
    private fun dealEditClickStatus(isClick: Boolean) {
        try {
            mTvCartEdit?.apply {
                isChecked = !isChecked
            }
            val checked = mTvCartEdit?.isChecked ?: false
            mTvCartEdit?.text = if (checked) "完成" else "编辑"
            mCartPresenter?.showDelete(checked, isClick)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * The cart reloads on every resume. Tracking starts only when the fragment is not hidden,
     * matching the isHidden check in onPause and the start/end pair in onHiddenChanged.
     */
    override fun onResume() {
        super.onResume()
        if (!isHidden) BPSDK.getInstance().startTrack("cart_view")
        updateAddress()
        onRefresh()

    }

    override fun onPause() {
        super.onPause()
        if (!isHidden) {
            BPSDK.getInstance().endTrack("cart_view")
        }
    }

    /**
     * Clears the shared StatusHelper state once the fragment is no longer visible to the user.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (!userVisibleHint) {
            StatusHelper.getInstance().clear()
        }
    }


    /**
     * Reloads coupons, the cart (empty id list, false flag) and recommendations, then resets the
     * scroll offset and hides the error panel, tip and back-to-top button.
     */
    override fun onRefresh() {
        mCartPresenter?.getStoreCouponList()
        mCartPresenter?.getCartData(ArrayList<String>(), false)
        getCartForUData()
        mRvScrollY = 0

        rlContent?.visibility = View.VISIBLE
        llNetError?.visibility = View.GONE
        flCartTip?.visibility = View.GONE
        mIvTop?.visibility = View.GONE

    }

    /**
     * A non-empty page with fewer than 30 items counts as the last page: totalPage is set from the
     * result's pageSize and load-more ends with no more data. For example, 12 items ends paging,
     * while 30 items, an empty list or a null result only finishes the current load. Pages after
     * the first are appended; page 1 replaces the list. The title shows only for a non-empty list,
     * and a null result leaves it unchanged.
     */
    override fun onCartForUSuccess(categoryCommoditiesResult: CategoryCommoditiesResult?) {
        cartForYouAdapter?.let {
            if (categoryCommoditiesResult != null && categoryCommoditiesResult.list.isNotEmpty() &&
                categoryCommoditiesResult.list.size < 30
            ) {
                totalPage = categoryCommoditiesResult.pageSize
                finishLoadMoreWithNoMoreData()
            } else {
                finishLoadMore()
            }
            if (pageIndex > 1) {
                it.addData(categoryCommoditiesResult?.list)
            } else
                it.setData(categoryCommoditiesResult?.list)

            categoryCommoditiesResult?.let{cateResult->

                if(cateResult.list.isNotEmpty()){
                    cartForUTitleAdapter.setData(true)
                }else{
                    cartForUTitleAdapter.setData(false)
                }
            }

        }
    }


    /**
     * After deletion, the edit toggle returns to unchecked with "编辑", and the settle bar's state
     * is cleared.
     */
    override fun onDeleteSuccess() {
        mTvCartEdit?.isChecked = false
        mTvCartEdit?.setText("编辑")
        settleContainer?.clearState()
    }

    /**
     * No loading dialog while the fragment is hidden.
     */
    override fun showLoadingDialog() {
        if (isHidden) return
        showLoading()
    }

    /**
     * Also ends a running pull-to-refresh, so the header does not stay open after a request.
     */
    override fun hintLoadingDialog() {
        finishRefresh()
        hintLoading()
    }


    override fun getCardVoucher(result: DiscountCouponResult?) {

    }

    override fun showStoreCouponList(voList: List<CouponNewVo>?) {
    }

    /**
     * Mutates the presenter's list in place: an empty list gets the placeholder, and the
     * recommendation adapters are appended when the switch is on. On the first call adapterList is
     * null and the adapter is only notified. On later calls the adapter is re-attached, and it is
     * also notified only when the adapter count is unchanged. Exceptions are printed and
     * swallowed.
     */
    override fun dealResult(mCreators: ArrayList<DelegateAdapter.Adapter<*>>) {
        try {
            finishRefresh()
            if (mCreators.isEmpty()) mCreators.add(emptyAdapter)
            if (Constants.getForYouSwitch()) {
                mCreators.add(cartForUTitleAdapter)
                mCreators.add(cartForYouAdapter)
            }
            delegateAdapter.setAdapters(mCreators)
            adapterList?.let {
                if (it.size == mCreators.size) {
                    recyclerview?.adapter = delegateAdapter
                    delegateAdapter.notifyDataSetChanged()
                } else recyclerview?.adapter = delegateAdapter
            } ?: delegateAdapter?.notifyDataSetChanged()
            adapterList = mCreators
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Scans the supported delivery list in order; the first enabled entry of type 2 or 3 sets the
     * delivery type. For example, enabled types [1, 3, 2] give 3, and with no match deliveryType
     * is left untouched. The settlement screen opens only when selectModule is non-null.
     */
    override fun orderCheck(
        confirmBean: NewConfirmShopEntity?,
        tipMsg: String?,
        isC2m: Boolean,
        selectModule: ConfirmSubmitModule?
    ) {
        confirmBean?.let {
            val list = it.deliveryInfo.supportDeliveryList
            for (i in list.indices) {
                if (list[i].isEnable && list[i].type == 2) {
                    selectModule?.deliveryType = 2
                    break
                } else if (list[i].isEnable &&
                    list[i].type == 3
                ) {
                    selectModule?.deliveryType = 3
                    break
                }
            }
        }
        selectModule?.let {
            // with brings SettlementActivity's companion into scope so its startSettlementPager
            // extension can be called on the context.
            with(SettlementActivity) { requireContext().startSettlementPager(it, isC2m) }
        }
    }

    /**
     * Shows the same error panel as onNetBreakUp, after stopping refresh and hiding the loading
     * indicator.
     */
    override fun onError(msg: String?) {
        finishRefresh()
        hintLoading()
        rlContent?.visibility = View.GONE
        llNetError?.visibility = View.VISIBLE
        tvRefresh?.setOnClickListener { onRefresh() }
    }

    /**
     * The isShowing check keeps the dialog from being shown again while it is already open.
     */
    override fun onLimitingError() {
        if (!limitingDialog.isShowing) {
            limitingDialog.show()
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        finishRefresh()
        AppEventBus.getInstance().unregister(this)
    }

    /**
     * Finishes only while a refresh is in progress; in any other state it does nothing.
     */
    private fun finishRefresh() {
        smartRefreshLayout?.let {
            if (it.state === RefreshState.Refreshing) {
                it.finishRefresh()

            }
        }
    }

    /**
     * Pull-to-refresh goes through the same reload as every other trigger.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        onRefresh()
    }

    /**
     * Looks up the layout by R.id.smartRefresh in the fragment's view instead of using the
     * smartRefreshLayout field; if no view has that id, nothing happens.
     */
    private fun finishLoadMoreWithNoMoreData() {
        view?.findViewById<SmartRefreshLayout>(R.id.smartRefresh)?.finishLoadMoreWithNoMoreData()
    }

    private fun finishLoadMore() {
        view?.findViewById<SmartRefreshLayout>(R.id.smartRefresh)?.finishLoadMore()
    }

    /**
     * Advances the page, and if that passes totalPage it rolls back and closes the load-more
     * footer after 500ms. For example, with totalPage 1, pageIndex goes 1 to 2 and back to 1 with
     * no request made.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        pageIndex++
        if (pageIndex <= totalPage) {
            getCartForUData()
        } else {
            pageIndex--
            view!!.findViewById<SmartRefreshLayout>(R.id.smartRefresh)?.finishLoadMore(500);
        }
    }

    companion object {
        fun newInstance(): CartFragment = CartFragment()
    }


}
