/*
 * Shows the goods a coupon can be used on, in a two-column paged list with pull-to-refresh, a
 * category drop-down, a price-sort toggle and a search entry. initView wires the refresh layout,
 * the vlayout DelegateAdapter and the click handlers, then asks the presenter for categories and
 * starts an auto refresh. Each refresh or load-more builds a GoodsSearchModule from the current
 * name, category, coupon number and sort, and passes it to the presenter. The presenter answers
 * through dealCategoryResult, dealCommoditiesListByCoupon or onError, which swap adapters, append
 * pages or roll back pageIndex. The cart badge follows NumHelper through a listener registered in
 * initView and removed in onDestroy.
 */
package app.zalletix.zpage.coupon

import android.app.ActivityOptions
import android.content.ComponentName
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import app.zalletix.R
import app.zalletix.center.RefreshHelper
import app.zalletix.center.Utils
import app.zalletix.common.Constants
import app.zalletix.common.base.BaseActivity
import app.zalletix.dialog.CouponUseConditionPop
import app.zalletix.entity.resulte.AddShopBeanRequest
import app.zalletix.entity.resulte.CategoryCommoditiesResult
import app.zalletix.entity.resulte.NewStoreClassificationEntity
import app.zalletix.listener.OnClassificationCallBack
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

import kotlinx.android.synthetic.main.activity_coupon_use.*
import kotlinx.android.synthetic.main.title_default.*

/**
 * @Description: 卡券使用商品页
 */
class CouponUseActivity : BaseActivity(), CouponUseContact.CouponUseView, OnRefreshLoadMoreListener,
        View.OnClickListener, OnClassificationCallBack, NumHelper.OnShopNumChangeListener {

    // Footer that is shown when a later page comes back empty, and hidden again whenever a
    // non-empty first page arrives.
    private lateinit var noMoreAdapter: NoMoreAdapter
    // Replaces the whole list when the first page is empty; a new instance is built on each such
    // result.
    private lateinit var nothingAdapter: DecorationErrorAdapter
    private lateinit var decorationCommodityAdapter: DecorationCommodityAdapter
    private lateinit var delegateAdapter: DelegateAdapter

    // Created on first use; initView hooks up its selection callback before it is ever shown.
    private val couponUseConditionPop: CouponUseConditionPop by lazy { CouponUseConditionPop(this) }
    private val couponUsePresenter: CouponUsePresenter by lazy { CouponUsePresenter(this, this) }

    private var commodityName: String? = null
    private var categoryCode: String? = null
    // One-based page counter. Refresh resets it to 1, load-more raises it before the request, and
    // onError lowers it again for pages above 1.
    private var pageIndex = 1
    private var priceStatus = 0 //标记价格状态 0：初始化，1：价格升序；2：价格降序；

    //排序字段
    private var commoditySort: Utils.CommoditySort = Utils.CommoditySort.NO

    // Read from the intent in initView and sent with both the category and the commodity requests;
    // when it is null the module's coupon field is left unset.
    private var couponNo: String? = null//红包码
    // Set in dealCartModuleUI, which must run before the commodity adapter is built, because
    // building that adapter reads fromCartModule.
    private lateinit var cartMakeUpJumpHelper: CartMakeUpJumpHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onCreate(savedInstanceState, R.layout.activity_coupon_use, R.layout.title_default)
    }

    override fun initView() {
        super.initView()
        shopTitle.visibility = View.VISIBLE
        // Starting badge value; later changes arrive through onResult.
        shopping_cart_num.text = NumHelper.getInstance().finalShopNum

        setTitleContent(intent.getStringExtra("title") ?: "券可用商品")

        //顶部提示
        if (intent.hasExtra("extraHeaderTip")) {
            val tip = intent.getStringExtra("extraHeaderTip")
            // An extra that is present but null or empty leaves the tip hidden.
            if (!tip.isNullOrEmpty()) {
                extraTip.visibility = View.VISIBLE
                extraTip.text = tip
            }
        }

        dealCartModuleUI()

        // Paired with the unregister call in onDestroy, so that NumHelper does not keep calling a
        // destroyed activity.
        NumHelper.getInstance().registShopNumChangeListener(this)
        //头部刷新控件
        var refreshHeader = DecorationAnimHeader(this)
        refreshHeader.setBg(resources.getColor(R.color.background_color))
        couponUseSmartRefreshLayout.setRefreshHeader(refreshHeader)
        couponUseSmartRefreshLayout.setRefreshFooter(DecorationFooter(this))
        couponUseSmartRefreshLayout.setOnRefreshLoadMoreListener(this)
        //自定义布局栈
        val virtualLayoutManager = VirtualLayoutManager(this)
        //纵向
        virtualLayoutManager.setOrientation(LinearLayout.VERTICAL)
        couponUseRecyclerView.layoutManager = virtualLayoutManager

        // Two lanes with 15dp side padding, a 10dp bottom padding and a 10dp gap between cards, on
        // a light grey background.
        val commodityLayoutHelper = StaggeredGridLayoutHelper()
        commodityLayoutHelper.bgColor = Color.parseColor("#f5f5f5")
        val px10 = Decoration.getDp10()
        val px15 = Decoration.getDp15()
        commodityLayoutHelper.setPadding(px15, 0, px15, px10)
        commodityLayoutHelper.setGap(px10)
        commodityLayoutHelper.setLane(2)

        // The add-to-cart listener is only supplied when the page was opened from the cart module;
        // it reports each added item's id to the helper. Otherwise it is null.
        decorationCommodityAdapter = DecorationCommodityAdapter(1, commodityLayoutHelper, true,
                if (cartMakeUpJumpHelper.fromCartModule) object : DecorationCommodityAdapter.AddCartResultListener {
                    override fun onAddCartClick(request: AddShopBeanRequest) {
                        cartMakeUpJumpHelper.refreshCartModuleItemIds(request.getId())
                    }

                } else null)
        noMoreAdapter = NoMoreAdapter(true)


        delegateAdapter = DelegateAdapter(virtualLayoutManager)
        // Goods come first and the no-more footer comes last; dealCommoditiesListByCoupon restores
        // this pair after an empty result.
        delegateAdapter.setAdapters(arrayListOf(decorationCommodityAdapter, noMoreAdapter))
        couponUseRecyclerView.adapter = delegateAdapter

        allClassificationLayout.setOnClickListener(this)
        priceLayout.setOnClickListener(this)

        couponUseConditionPop.setOnClassificationCallBack(this)
        searchLayout.setOnClickListener(this)

        couponNo = intent.getStringExtra("couponNo")

        // Categories are fetched once; their result decides whether the condition bar is shown.
        couponUsePresenter.getCategory(couponNo)

        // Fires onRefresh, which loads page 1.
        couponUseSmartRefreshLayout.autoRefresh()

    }

    override fun onResult(shopCartBuyNumOnResult: String?, shopCartBuySumOnResult: String?) {
        // A null count shows "0"; the sum is not used here.
        shopping_cart_num.text = shopCartBuyNumOnResult ?: "0"
    }

    override fun onDestroy() {
        super.onDestroy()
        NumHelper.getInstance().unRegistShopNumChangeListener(this)
    }

    private fun dealCartModuleUI() {
        cartMakeUpJumpHelper = CartMakeUpJumpHelper(this@CouponUseActivity)
        cartMakeUpJumpHelper.dealCartModuleUI()


    }


    /**
     * 获取列表
     */
    private fun getCommoditiesListByCoupon(name: String?, storeId: String, pageIndex: Int, categoryCode: String?, couponNo: String?) {
        var module = GoodsSearchModule()

        if (name != null) {
            module.commodityName = name
        }
        module.setStoreId(storeId)
        module.pageSize = CommodityRequest.pageSize
        module.pageIndex = pageIndex

        if (categoryCode != null) {
            module.associateCategoryCode = categoryCode
        }

        if (couponNo != null) {
            module.couponNo = couponNo
        }

        // Cart filters are copied only when the page came from the cart module and the helper has
        // a map; otherwise the module keeps its defaults.
        if (cartMakeUpJumpHelper.fromCartModule) {
            if (cartMakeUpJumpHelper.map != null) {
                module.channelId = cartMakeUpJumpHelper.map!!.getChannelId()
                module.promotionId = cartMakeUpJumpHelper.map!!.getPromotionId()
                module.deliverType = cartMakeUpJumpHelper.map!!.getDeliverType()
                module.commodityType = cartMakeUpJumpHelper.map!!.getCommodityType()
                module.difMerchantId = cartMakeUpJumpHelper.map!!.getDifMerchantId()
                module.supplierId = cartMakeUpJumpHelper.map!!.getSupplierId()
            }
        }
        //加上排序
        Utils.assembleGoodSearchModuleSort(module, commoditySort)

        // The response comes back through dealCommoditiesListByCoupon, or through onError if the
        // request fails.
        couponUsePresenter.getCommoditiesListByCoupon(module)
    }

    /**
     * 分类数据渲染
     */
    override fun dealCategoryResult(list: MutableList<NewStoreClassificationEntity>) {

        // An empty list hides the condition bar and leaves the popup unbound.
        condition.visibility = if (list.isNotEmpty()) {
            couponUseConditionPop.bindData(list)
            View.VISIBLE
        } else {
            View.GONE
        }

    }


    /**
     * 商品列表数据渲染
     */
    override fun dealCommoditiesListByCoupon(list: MutableList<CategoryCommoditiesResult.ListBean>?, pageIndex: Int) {

        // The refresh or load-more indicator is stopped first, whatever the result.
        RefreshHelper.finish(couponUseSmartRefreshLayout)

        // An empty first page swaps in a single error adapter, sized to the screen width and the
        // list's current height. It also clears the commodity data, so the next filled first page
        // starts from nothing.
        if (pageIndex == 1 && (list == null || list.isEmpty())) {
            //无数据

            val imageWidth = Decoration.screenWidth()
            val height = couponUseRecyclerView.height

            nothingAdapter = DecorationErrorAdapter("暂无该分类数据", imageWidth, height)

            delegateAdapter.setAdapters(arrayListOf<DelegateAdapter.Adapter<*>>(nothingAdapter))
            couponUseRecyclerView.adapter = delegateAdapter

            decorationCommodityAdapter.setDataList(ArrayList())
            return
        }

        //data
        if (pageIndex == 1) {
            // A filled first page may follow an empty one, so the goods-plus-footer pair is set
            // again and the footer is hidden before the data is replaced.
            noMoreAdapter.showOrHide(false)
            delegateAdapter.setAdapters(arrayListOf(decorationCommodityAdapter, noMoreAdapter))
            couponUseRecyclerView.adapter = delegateAdapter
            decorationCommodityAdapter.setDataList(list)
        } else {
            // Later pages are appended; an empty or null page shows the no-more footer.
            decorationCommodityAdapter.addDataList(list)
            if (list == null || list.isEmpty()) {
                noMoreAdapter.showOrHide(true)
            }
        }

    }


    override fun onError(code: String?, error: String?) {
        // Errors stop the indicator and step a failed load-more back to its page. The list is left
        // as it was.
        RefreshHelper.finish(couponUseSmartRefreshLayout)
        if (pageIndex > 1) {
            pageIndex -= 1
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Store id is read from Constants on every request, not cached.
        pageIndex = 1
        getCommoditiesListByCoupon(commodityName, Constants.getStoreId(), pageIndex, categoryCode, couponNo)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The raised page is undone by onError if the request fails.
        pageIndex += 1
        getCommoditiesListByCoupon(commodityName, Constants.getStoreId(), pageIndex, categoryCode, couponNo)
    }

    override fun onClick(v: View?) {

        when (v?.id) {
            app.zalletix.draleria.R.id.allClassificationLayout -> {
                //分类
                dealPriceDrawable(R.drawable.iv_screening_check_no)
                dealAllClassificationDrawable(R.drawable.order_focus_btn_collapse_sale)
                // Choosing a category clears the price sort. No refresh happens here; the next
                // load happens when onSelect fires, and it is unsorted.
                priceStatus = 0
                commoditySort = Utils.CommoditySort.NO
                priceLine.visibility = View.GONE
                allClassificationLine.visibility = View.VISIBLE

                allClassification.setTextColor(resources.getColor(R.color.tv_color_222_two))
                price.setTextColor(resources.getColor(R.color.gray_999999))

                // The category popup drops down below the middle divider.
                couponUseConditionPop.showAsDropDown(findViewById<View>(R.id.middleLine))
            }

            app.zalletix.draleria.R.id.priceLayout -> {
                dealAllClassificationDrawable(R.drawable.order_details_btn_collapse_sale)

                priceLine.visibility = View.VISIBLE
                allClassificationLine.visibility = View.GONE

                allClassification.setTextColor(resources.getColor(R.color.gray_999999))
                price.setTextColor(resources.getColor(R.color.tv_color_222_two))

                // Price order cycles from 0 to ascending, then alternates: clicks starting from 0
                // give 1, 2, 1, 2. A category click sets it back to 0.
                when (priceStatus) {
                    0, 2 -> {
                        dealPriceDrawable(R.drawable.iv_screening_check_top)
                        priceStatus = 1
                        commoditySort = Utils.CommoditySort.PRICE_UP

                    }
                    1 -> {
                        dealPriceDrawable(R.drawable.iv_screening_check_bottom)
                        priceStatus = 2
                        commoditySort = Utils.CommoditySort.PRICE_DOWN

                    }
                }
                // Reloads page 1 with the new sort.
                couponUseSmartRefreshLayout.autoRefresh()
            }

            app.zalletix.draleria.R.id.searchLayout -> {
                // Reuses this screen's own intent with only the component changed, so extras such
                // as couponNo and title reach the search screen.
                val i = intent
                i.component = ComponentName(this@CouponUseActivity, CouponUseSearchActivity::class.java)
                // The shared-element transition named "searchTransform" is used only on API 21 and
                // above; older devices start the activity without it.
                if (Build.VERSION.SDK_INT >= 21) {
                    val transitionActivityOptions =
                            ActivityOptions.makeSceneTransitionAnimation(this, searchLayout, "searchTransform")
                    startActivity(i, transitionActivityOptions.toBundle())
                } else {
                    startActivity(i)
                }
            }
            else -> {

            }
        }
    }

    private fun dealPriceDrawable(id: Int) {
        val priceDrawable = Utils.getDrawable(this, id)
        // The icon goes at the end of the price label, with no other compound drawables.
        price.setCompoundDrawables(null, null, priceDrawable, null)
    }

    private fun dealAllClassificationDrawable(id: Int) {
        val allClassificationDrawable = Utils.getDrawable(this, id)
        allClassification.setCompoundDrawables(null, null, allClassificationDrawable, null)
    }


    /**
     * 分类选中
     */
    override fun onSelect(name: String, categoryCode: String?) {
        allClassification.text = name
        // A null code means no category filter, because the request then leaves
        // associateCategoryCode unset.
        this.categoryCode = categoryCode
        couponUseConditionPop.dismiss()
        // Closes the popup and reloads page 1 for the chosen category.
        couponUseSmartRefreshLayout.autoRefresh()
    }
}
