/*
 * Searches one store's commodities by name for a coupon passed in the intent, showing the results
 * in a two-lane staggered grid with pull-to-refresh and load-more. initView sets up the cart
 * badge, the cart-module helper, the list and the search listeners in that order. Tapping the
 * search button saves the trimmed text in commodityName and calls onRefresh, which restarts at
 * page 1; onLoadMore moves to the next page. Both build a GoodsSearchModule for the presenter,
 * which answers through dealCommoditiesListByCoupon or onError, so pageIndex and commodityName are
 * the state shared across these calls.
 */
package app.zalletix.zpage.coupon

import android.graphics.Color
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.coroutineScope
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import app.zalletix.R
import app.zalletix.center.RefreshHelper
import app.zalletix.center.ToastCenter
import app.zalletix.common.Constants
import app.zalletix.common.base.BaseNetDataBindingActivity
import app.zalletix.common.dsl.TextWatcherDslImpl
import app.zalletix.common.ext.notInputLine
import app.zalletix.common.utils.SoftKeyboardUtil
import app.zalletix.databinding.ActivityCouponUseSearchBinding
import app.zalletix.entity.resulte.AddShopBeanRequest
import app.zalletix.entity.resulte.CategoryCommoditiesResult
import app.zalletix.entity.resulte.NewStoreClassificationEntity
import app.zalletix.presenter.search.GoodsSearchModule
import app.zalletix.zpage.cart_kotlin.help.CartMakeUpJumpHelper
import app.zalletix.zpage.decoration.CommodityRequest
import app.zalletix.zpage.decoration.Decoration
import app.zalletix.zpage.decoration.DecorationAnimHeader
import app.zalletix.zpage.decoration.DecorationFooter
import app.zalletix.zpage.decoration.adapter.DecorationCommodityAdapter
import app.zalletix.zpage.decoration.adapter.DecorationErrorAdapter
import app.zalletix.zpage.decoration.adapter.NoMoreAdapter
import app.zalletix.zpage.decoration.help.NumHelper
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.alibaba.android.vlayout.layout.StaggeredGridLayoutHelper
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Acts as the presenter's view, the refresh layout's listener and a cart-count listener, so its
 * callbacks arrive from all three sources.
 */
class CouponUseSearchActivity : BaseNetDataBindingActivity<ActivityCouponUseSearchBinding>(R.layout.activity_coupon_use_search),
    CouponUseContact.CouponUseView, OnRefreshLoadMoreListener, NumHelper.OnShopNumChangeListener {
    /**
     * Created on first use, which is the getCategory call in initView.
     */
    private val couponUsePresenter by lazy {
        CouponUsePresenter(this, this)
    }

    private lateinit var decorationCommodityAdapter: DecorationCommodityAdapter
    private lateinit var nothingAdapter: DecorationErrorAdapter
    private lateinit var delegateAdapter: DelegateAdapter

    private lateinit var noMoreAdapter: NoMoreAdapter

    /**
     * The 1-based page last requested; onLoadMore raises it before sending, and onError lowers it
     * again after a failed later page.
     */
    private var pageIndex = 1

    /**
     * Null when the intent has no "couponNo" extra, and then the search request is sent without a
     * coupon number.
     */
    private var couponNo:String?=null

    /**
     * Changes only when the search button is clicked, so editing the text without searching does
     * not change what load-more fetches; while it is empty, refresh and load-more show a toast and
     * stop.
     */
    private var commodityName = ""

    private lateinit var cartMakeUpJumpHelper: CartMakeUpJumpHelper

    private lateinit var shopTitle: ConstraintLayout

    override fun initView() {
        super.initView()
        initShopCart()
        // Must run before initRecyclerView, because that reads cartMakeUpJumpHelper.fromCartModule
        // and the lateinit helper is created here.
        dealCartModuleUI()
        initRecyclerView()
        initListener()
        couponNo = intent.getStringExtra("couponNo")
        // The category result reaches dealCategoryResult, which ignores it.
        couponUsePresenter.getCategory(couponNo)
        // Waits 300 ms before showing the keyboard, and runs in the lifecycle scope, so the call
        // is dropped if the screen is destroyed first.
        this.lifecycle.coroutineScope.launch {
            delay(300)
            SoftKeyboardUtil.showSoftInput(this@CouponUseSearchActivity, binding.edSearch)
        }
    }

    /**
     * 购物车
     */
    private fun initShopCart() {
        shopTitle = findViewById(app.zalletix.draleria.R.id.shopTitle)
        shopTitle.visibility = View.VISIBLE
        val tvShoppingCartNum: TextView = findViewById(app.zalletix.draleria.R.id.shopping_cart_num)
        tvShoppingCartNum.text = NumHelper.getInstance().finalShopNum
        // This registration is removed in onDestroy so the shared NumHelper no longer calls back
        // into a destroyed screen.
        NumHelper.getInstance().registShopNumChangeListener(this)
        val stringExtra = intent.getStringExtra("title")
        setTitleContent(stringExtra ?: "券可用商品")
    }

    /**
     * A null count shows "0"; defaultMax is not used.
     */
    override fun onResult(num: String?, defaultMax: String?) {
        val tvShoppingCartNum: TextView = findViewById(app.zalletix.draleria.R.id.shopping_cart_num)
        tvShoppingCartNum.text = num ?: "0"
    }

    override fun onDestroy() {
        super.onDestroy()
        NumHelper.getInstance().unRegistShopNumChangeListener(this)
    }

    private fun initRecyclerView() {
        //头部
        val refreshHeader = DecorationAnimHeader(this).apply {
            bg = this@CouponUseSearchActivity.resources.getColor(R.color.background_color)
        }
        binding.smartRefresh.setRefreshHeader(refreshHeader)
        //尾部
        val refreshFooter = DecorationFooter(this)
        binding.smartRefresh.setRefreshFooter(refreshFooter)

        //监听
        binding.smartRefresh.setOnRefreshLoadMoreListener(this)

        //创建VirtualLayoutManager对象
        val layoutManager = VirtualLayoutManager(this)
        layoutManager.orientation = VirtualLayoutManager.VERTICAL

        binding.recyclerView.layoutManager = layoutManager

        //初始化delegateAdapter

        val staggeredGridLayoutHelper = StaggeredGridLayoutHelper()
        // Gives a two-lane grid with 15 dp side padding, 10 dp bottom padding and a 10 dp gap
        // between items.
        staggeredGridLayoutHelper.bgColor = Color.parseColor("#f5f5f5")
        val margin = Decoration.getDp10()
        val dp15 = Decoration.getDp15()
        staggeredGridLayoutHelper.setPadding(dp15, 0, dp15, margin)
        staggeredGridLayoutHelper.setGap(margin)
        staggeredGridLayoutHelper.setLane(2) //创建普通滑动栏数控制器

        // The listener is set only when the screen was opened from the cart module; each
        // add-to-cart then passes the item id to the helper.
        var adapterHelper: DecorationCommodityAdapter.AddCartResultListener? = null
        if (cartMakeUpJumpHelper.fromCartModule) {
            adapterHelper = object : DecorationCommodityAdapter.AddCartResultListener {
                override fun onAddCartClick(request: AddShopBeanRequest) {
                    cartMakeUpJumpHelper.refreshCartModuleItemIds(request.id)
                }

            }
        }

        decorationCommodityAdapter =
            DecorationCommodityAdapter(1, staggeredGridLayoutHelper, true, adapterHelper
            )
        //创建nomore
        noMoreAdapter = NoMoreAdapter(true)
        delegateAdapter = DelegateAdapter(layoutManager)
        // The commodity grid comes first with the no-more footer below it;
        // dealCommoditiesListByCoupon sets the same pair again after an empty result.
        delegateAdapter.setAdapters(mutableListOf(decorationCommodityAdapter, noMoreAdapter))
        binding.recyclerView.adapter = delegateAdapter
    }


    private fun dealCartModuleUI() {
        cartMakeUpJumpHelper = CartMakeUpJumpHelper(this)
        cartMakeUpJumpHelper.dealCartModuleUI()
    }

    private fun initListener() {
        binding.edSearch.notInputLine(Int.MAX_VALUE)
        with(TextWatcherDslImpl) {
            binding.edSearch.addTextChangeListenerDsl {
                afterTextChanged {
                    // 有输入时才显示搜索按钮
                    transition(binding.root as ViewGroup)
                    // Whitespace-only input counts as empty, so the button stays hidden and no
                    // blank search can start from it.
                    binding.tvSearch.visibility =
                        if (it.toString().trim().isEmpty()) View.GONE else View.VISIBLE
                }
            }
        }
        binding.edSearch.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
                // The IME search key acts as a button click only while the button is visible, but
                // it is always consumed, so a blank search from the keyboard does nothing.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (binding.tvSearch.visibility == View.VISIBLE) {
                        binding.tvSearch.performClick()
                    }
                    return true
                }
                return false
            }

        })
        binding.tvSearch.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The saved text is trimmed, which matches the visibility rule above.
                commodityName = binding.edSearch.text.trim().toString()
                onRefresh(binding.smartRefresh)
                SoftKeyboardUtil.hideKeyboard(this@CouponUseSearchActivity)
            }

        })
    }

    /**
     * 过渡：
     * @param rootView
     **/
    fun transition(rootView: ViewGroup) {
        TransitionManager.beginDelayedTransition(rootView, defaultTransition)
    }


    override fun dealCategoryResult(list: MutableList<NewStoreClassificationEntity>) {
    }

    override fun dealCommoditiesListByCoupon(
        list: MutableList<CategoryCommoditiesResult.ListBean>?,
        pageIndex: Int,
    ) {
        RefreshHelper.finish(binding.smartRefresh)
        // Uses the page number the presenter returns, not the field. An empty first page swaps the
        // whole list for a single empty-state adapter sized to the screen width and the list
        // height, and clears the old items.
        if (pageIndex == 1) {
            if (list.isNullOrEmpty()) {
                val width = Decoration.screenWidth()
                val height = binding.recyclerView.height
                nothingAdapter =
                    DecorationErrorAdapter("暂未找到相关商品",
                        width,
                        height,
                        R.drawable.search_empty)
                delegateAdapter.setAdapters(mutableListOf<DelegateAdapter.Adapter<*>>(nothingAdapter))
                binding.recyclerView.adapter = delegateAdapter
                decorationCommodityAdapter.setDataList(ArrayList())
                return
            }
        }
        // A non-empty first page puts the grid and the hidden footer back in place of any
        // empty-state adapter and replaces the items.
        if (pageIndex == 1) {
            //刷新
            noMoreAdapter.showOrHide(false)
            delegateAdapter.setAdapters(mutableListOf(decorationCommodityAdapter, noMoreAdapter))
            binding.recyclerView.adapter = delegateAdapter
            decorationCommodityAdapter.setDataList(list)
        } else {
            //加载
            decorationCommodityAdapter.addDataList(list)
            if (list.isNullOrEmpty()) {
                noMoreAdapter.showOrHide(true)
            }
        }

    }

    /**
     * Stops the refresh or loading animation and steps back a failed load-more page; the list is
     * left as it was.
     */
    override fun onError(errorCode: String?, errorMsg: String?) {
        RefreshHelper.finish(binding.smartRefresh)
        // For example, if loading page 3 fails it goes back to 2, so the next load-more asks for 3
        // again; a failed refresh stays on page 1.
        if (pageIndex > 1) {
            --pageIndex
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        if (commodityName.isEmpty()) {
            ToastCenter.init().showCenter("请输入商品名称")
            RefreshHelper.finish(binding.smartRefresh)
            return
        }
        // Restarts paging so the first-page branch of dealCommoditiesListByCoupon clears the
        // earlier results.
        pageIndex = 1
        getCommoditiesListByCoupon(commodityName, Constants.getStoreId(), pageIndex,couponNo)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        if (commodityName.isEmpty()) {
            ToastCenter.init().showCenter("请输入商品名称")
            RefreshHelper.finish(binding.smartRefresh)
            return
        }
        // Raised before the request is sent; onError undoes this if the request fails.
        ++pageIndex
        getCommoditiesListByCoupon(commodityName, Constants.getStoreId(), pageIndex,couponNo)
    }

    private fun getCommoditiesListByCoupon(
        commodityName: String, storeId: String, pageIndex: Int,
        couponNo: String?,
    ) {
        val module = GoodsSearchModule()
        module.commodityName = commodityName
        module.storeId = storeId
        // The page size comes from CommodityRequest, so page numbers are counted in that unit.
        module.pageSize = CommodityRequest.pageSize
        module.pageIndex = pageIndex
        couponNo?.let {
            module.couponNo = it
        }
        // The cart-module filters are added only when the screen came from the cart and its map
        // exists; otherwise the search uses just the name, store, page and coupon.
        if (cartMakeUpJumpHelper.fromCartModule) {
            if (cartMakeUpJumpHelper.map != null) {
                module.channelId = cartMakeUpJumpHelper.map!!.channelId
                module.promotionId = cartMakeUpJumpHelper.map!!.promotionId
                module.deliverType = cartMakeUpJumpHelper.map!!.deliverType
                module.commodityType = cartMakeUpJumpHelper.map!!.commodityType
                module.difMerchantId = cartMakeUpJumpHelper.map!!.difMerchantId
                module.supplierId = cartMakeUpJumpHelper.map!!.supplierId
            }
        }
        couponUsePresenter.getCommoditiesListByCoupon(module)
    }

    /**
     * One transition instance is built lazily and reused for every text change.
     */
    private val defaultTransition: AutoTransition by lazy {
        AutoTransition()
    }
}
