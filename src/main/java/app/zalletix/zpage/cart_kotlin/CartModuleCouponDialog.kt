/*
 * Shows a bottom popup that lists the cart's coupons in two groups, received and still receivable,
 * under a two-tab header whose indicator follows the list. show() stores the cart bean, collects
 * every cart item id and starts an automatic refresh. The refresh listener calls getData, which
 * posts store id, group code and item ids and rebuilds the adapter list: received coupons first,
 * then a tip title row, then unreceived coupons. The title row's index is kept so both tab clicks
 * and scroll events can decide which tab is active. An adapter callback turns the bean's add-on
 * fields into a JSON map and opens the make-up page.
 */
package app.zalletix.zpage.cart_kotlin

import android.app.Activity
import android.graphics.Rect
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionManager

import app.zalletix.R
import app.zalletix.center.UIHelper
import app.zalletix.common.MatchedStoreInfoHelper
import app.zalletix.common.ext.findColor
import app.zalletix.common.ext.onFastClick
import app.zalletix.common.observable.SuccessObserver
import app.zalletix.common.utils.DisplayUtils
import app.zalletix.entity.resulte.CouponNewVo
import app.zalletix.entity.resulte.ShopCartModuleCouponsEntity
import app.zalletix.entity.resulte.ShoppingCartBean
import app.zalletix.remote.NetFactory
import app.zalletix.zpage.cart_kotlin.adapter.CartModuleCouponAdapter
import app.draleria.bussinessutils.base.BasePopupWindow

import com.google.gson.Gson
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

class CartModuleCouponDialog(private val context: Activity) : BasePopupWindow(context, R.layout.pop_coupon_cart_module, R.style.PopAnim), OnRefreshListener {
    private lateinit var indicator: View
    private lateinit var recyclerView: RecyclerView
    private lateinit var smartRefresh: SmartRefreshLayout
    private lateinit var close: ImageView
    private lateinit var yesReceive: TextView
    private lateinit var noReceive: TextView
    private lateinit var more: LinearLayout
    private lateinit var constraint: ConstraintLayout
    /**
     * Natural height of one received-shop item layout, measured once in measureShopListHeight; an
     * unfolded coupon row is estimated as 135dp plus this value.
     */
    private var shopListHeight = 0

    private var groupCode = ""
    private var itemIds = arrayListOf<String>()
    /**
     * Adapter position of the tip title row, or -1 when the list has no title; the noReceive tab
     * and the scroll listener both read it.
     */
    private var indexOfUnReceivedTitle = -1
    private lateinit var adapter: CartModuleCouponAdapter
    private val gson: Gson by lazy { Gson() }
    /**
     * Cart snapshot set by show; stays null until the first show, and the make-up callback returns
     * early in that case.
     */
    private var bean: ShoppingCartBean? = null
    override fun initView() {
        // Fixes the popup at two thirds of the screen height, e.g. a 1920px screen gives a 1280px
        // panel.
        mContentView.findViewById<LinearLayout>(R.id.rootView).layoutParams =
                LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DisplayUtils.getScreenH(mContext) * 2 / 3)
        more = mContentView.findViewById(R.id.more)
        recyclerView = mContentView.findViewById(R.id.recyclerView)
        close = mContentView.findViewById(R.id.close)
        smartRefresh = mContentView.findViewById(R.id.smartRefresh)
        indicator = mContentView.findViewById(R.id.indicator)
        yesReceive = mContentView.findViewById(R.id.yesReceive)
        noReceive = mContentView.findViewById(R.id.noReceive)
        constraint = mContentView.findViewById(R.id.constraint)
        // Only pull-to-refresh is enabled, and it routes to onRefresh and then getData.
        smartRefresh.setEnableLoadMore(false)
        smartRefresh.setEnableRefresh(true)
        smartRefresh.setOnRefreshListener(this)
        //头部下移
        recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                if (parent.adapter == null) {
                    return
                }
                val position = parent.getChildAdapterPosition(view)
                val type = adapter.data[position].itemType
                //已领取优惠券增加分割间距
                if (type != CartModuleCouponAdapter.tipType && type != CartModuleCouponAdapter.noReceivedType) {
                    outRect.bottom = DisplayUtils.dp2px(10f)
                }
                //可领取优惠券加顶部间距
                if (type == CartModuleCouponAdapter.tipType) {
                    if (position == 0) {
                        outRect.top = DisplayUtils.dp2px(10f)
                    }
                }
                //最后一项加底部间距
                if (position == adapter.data.size - 1) {
                    outRect.bottom = DisplayUtils.dp2px(15f)
                }

            }
        })
        // The first callback only closes the popup. The second forwards the adapter's value, the
        // cart item ids and the JSON parameter map to the make-up page.
        adapter = CartModuleCouponAdapter({ dismiss() }, {
            if (bean == null){
                return@CartModuleCouponAdapter
            }
            val map = hashMapOf<String, String>()
            val commodityAddOn = bean!!.commodityAddOn
            val commodityType = commodityAddOn.commodityType
            // Commodity types "2" and "3" add supplierId, and "4" adds difMerchantId. Any other
            // type adds neither. For example, type "4" yields difMerchantId, commodityType,
            // deliverType and channelId.
            when (commodityType) {
                "2", "3" -> {
                    val supplierId = commodityAddOn.supplierId
                    map["supplierId"] = supplierId
                }
                "4" -> {
                    val difMerchantId = commodityAddOn.difMerchantId
                    map["difMerchantId"] = difMerchantId
                }
                else -> {
                }
            }
            map["commodityType"] = commodityType
            map["deliverType"] = commodityAddOn.deliverType
            map["channelId"] = commodityAddOn.channelId
            val promotionId = commodityAddOn.promotionId
            // A promotion id of "0" is treated like null and is left out of the map.
            if (promotionId != null && promotionId != "0"){
                map["promotionId"] = promotionId
            }
            UIHelper.startCartMakeUpPage(context, it, itemIds, gson.toJson(map))
            dismiss()
        })
        recyclerView.adapter = adapter
    }

    override fun initListener() {
        close.setOnClickListener {
            dismiss()
        }
        more.onFastClick {
            UIHelper.startSeeCouponPage(context)
            dismiss()
        }
        // Unlike noReceive, this has no early return. It always scrolls smoothly back to the top,
        // and animIndicator ignores the call when the tab is already selected.
        yesReceive.setOnClickListener {
            animIndicator(true)
            recyclerView.smoothScrollToPosition(0)
        }
        noReceive.setOnClickListener {
            // Does nothing when the indicator is already on the unreceived tab.
            if (!isReceivedSelect) {
                return@setOnClickListener
            }
            if (indexOfUnReceivedTitle != -1) {
                animIndicator(false)
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                var height = 0
                //滑动距离
                if (indexOfUnReceivedTitle > firstVisibleItemPosition) {
                    for (i in firstVisibleItemPosition until indexOfUnReceivedTitle) {
                        if (i == firstVisibleItemPosition) {
                            val findViewByPosition = layoutManager.findViewByPosition(firstVisibleItemPosition)
                            if (findViewByPosition != null) {
                                //第一个可见item已经滑出的距离
                                val rect = Rect()
                                findViewByPosition.getLocalVisibleRect(rect)
                                // Subtracts the part of the first visible row that has already
                                // scrolled off. For example, with first row 0 scrolled up 50px,
                                // title at 3 and all rows folded: height = -50 + 3×135dp + 3×10dp.
                                height -= rect.top
                            }
                        }
                        height += if (adapter.data[i].isFold) DisplayUtils.dip2px(135f) else DisplayUtils.dip2px(135f) + shopListHeight
                    }
                    //加上每个优惠券之间的分割线
                    height += DisplayUtils.dip2px(10f) * (indexOfUnReceivedTitle - firstVisibleItemPosition)
                }
                //滑动
                recyclerView.scrollBy(0, height)
            }
        }
        // Registers the scroll listener and measures the shop item once, before any tab click can
        // need shopListHeight.
        addRecyclerListener()
        measureShopListHeight()
    }

    /**
     * 测量单个店铺item的高度，因为包含了中间优惠券所以高度是个定数(显示全部的情况)，方便后续计算滑动距离
     */
    private fun measureShopListHeight() {
        // Inflated with no parent and measured UNSPECIFIED in both directions. The result is the
        // layout's own wrap-content height, independent of the list width.
        val itemView = LayoutInflater.from(mContext).inflate(R.layout.item_coupon_cart_module_received_shop, null)
        val makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        itemView.measure(makeMeasureSpec, makeMeasureSpec)
        shopListHeight = itemView.measuredHeight

    }

    /**
     * indicator处于已领取还是未领取
     */
    private var isReceivedSelect = true

    /**
     * 滑动隐藏和展示可领取
     */
    private fun addRecyclerListener() {
        // On every scroll state change, including the stop after a fling, the indicator moves to
        // the unreceived tab once the first visible row is at or past the title. Otherwise it
        // moves to the received tab.
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val layoutManager = recyclerView.layoutManager
                if (layoutManager is LinearLayoutManager) {
                    //已滑到可领取优惠券
                    if (indexOfUnReceivedTitle != -1 && layoutManager.findFirstVisibleItemPosition() >= indexOfUnReceivedTitle) {
                        animIndicator(false)
                    } else {
                        animIndicator(true)
                    }

                }
            }
        })
    }

    /**
     * Reached both from a user pull and from autoRefresh in show.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        getData()
    }

    fun show(activity: Activity, groupCode: String, bean: ShoppingCartBean) {
        // The bean is saved before anything else so the make-up callback reads the cart passed to
        // this call.
        this.bean = bean
        lightOff(activity)
        this.groupCode = groupCode
        // Cleared first so repeated shows don't accumulate ids from earlier carts.
        itemIds.clear()
        // Flattens the cart items of every valid partition into one id list sent to the coupon
        // request.
        bean.validPartition.asSequence().map { it.cartItems }.forEach {
            itemIds.addAll(it.map { it2->it2.itemId })
        }
        // The refresh starts before the popup is placed at the bottom of the activity's decor
        // view.
        smartRefresh.autoRefresh()
        showAtLocation(activity.window.decorView, Gravity.BOTTOM, 0, 0)
    }

    override fun dismiss() {
        super.dismiss()
        // Restores full brightness through the constructor's activity, not the one passed to show.
        lightOff(context, 1.0f)
    }

    /**
     * 获取数据
     */
    private fun getData() {
        val map = hashMapOf<String, Any?>()
        val matchedStoreInfo = MatchedStoreInfoHelper.INSTANCE.saveMatcherStoreInfo
        // Falls back to "0" when no matched store is saved.
        val storeId = matchedStoreInfo?.storeId ?: "0"
        map["storeId"] = storeId
        map["groupCode"] = groupCode
        map["itemIds"] = itemIds
        NetFactory.SERVICE_API.shopCartModuleCoupons(map)
                .subscribe(object : SuccessObserver<ShopCartModuleCouponsEntity>() {
                    override fun onSuccess(model: ShopCartModuleCouponsEntity?) {
                        // Refresh is finished on both success and error, so the spinner never
                        // stays up.
                        smartRefresh.finishRefresh()
                        val arrayList = arrayListOf<CouponNewVo>()
                        // The tab bar appears only when both lists are non-empty. A response with
                        // one list only, or none, hides it.
                        tabLayoutHide(model == null || (model.receivedCoupons.isNullOrEmpty() || model.unreceivedCouponsFOV.isNullOrEmpty()))
                        model?.let {
                            // Both lists empty clears the adapter and returns before
                            // indexOfUnReceivedTitle is recomputed.
                            if (it.receivedCoupons.isNullOrEmpty() && it.unreceivedCouponsFOV.isNullOrEmpty()) {
                                adapter.data = arrayList
                                return
                            }
                            //有已领取优惠券
                            if (!it.receivedCoupons.isNullOrEmpty()) {
                                it.receivedCoupons.forEach {
                                    it.itemType = CartModuleCouponAdapter.receivedType
                                }
                                arrayList.addAll(it.receivedCoupons)
                            }
                            //有可领取优惠券，列表不为空时先增加可领取优惠券标题，再增加可领取优惠券
                            if (!it.unreceivedCouponsFOV.isNullOrEmpty()) {
                                val vo = CouponNewVo().apply { itemType = CartModuleCouponAdapter.tipType }
                                // The title is only inserted when received coupons precede it.
                                // With only unreceived coupons there is no title, and the index
                                // becomes -1.
                                if (arrayList.isNotEmpty()) {
                                    arrayList.add(vo)
                                }
                                it.unreceivedCouponsFOV.forEach {
                                    it.itemType = CartModuleCouponAdapter.noReceivedType
                                }
                                arrayList.addAll(it.unreceivedCouponsFOV)
                            }
                            // Recomputed on each successful load, so a refresh that changes the
                            // list size keeps the tab logic aligned.
                            indexOfUnReceivedTitle = arrayList.indexOfFirst { it.itemType == CartModuleCouponAdapter.tipType }
                            adapter.data = arrayList
                        } ?: kotlin.run {
                            //为null，未获取到代金券
                            adapter.data = arrayList
                        }


                    }

                    // On failure the adapter keeps its previous rows.
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        smartRefresh.finishRefresh()
                    }
                })

    }

    /**
     * tab选择栏
     */
    private fun tabLayoutHide(isHide: Boolean = true) {
        if (isHide) {
            constraint.visibility = View.GONE
        } else {
            constraint.visibility = View.VISIBLE
        }
    }

    private fun animIndicator(isReceived: Boolean) {
        // Returns early when the state is unchanged, so frequent scroll-state callbacks don't
        // restart the transition.
        if (isReceivedSelect == isReceived) {
            return
        }
        isReceivedSelect = isReceived
        val set = ConstraintSet()

        // Starts from the current constraints so only the indicator's anchors change.
        set.clone(constraint)
        if (isReceived) {
            set.connect(indicator.id, ConstraintSet.START, yesReceive.id, ConstraintSet.START)
            set.connect(indicator.id, ConstraintSet.END, yesReceive.id, ConstraintSet.END)
            // The indicator is pinned 2dp under the chosen tab and spans its width. The selected
            // tab gets the dark color and the other gets grey.
            set.connect(indicator.id, ConstraintSet.TOP, yesReceive.id, ConstraintSet.BOTTOM, DisplayUtils.dip2px(2f))
            yesReceive.setTextColor(mContext.findColor(R.color.tv_color_222_two))
            noReceive.setTextColor(mContext.findColor(R.color.gray_999999))

        } else {
            set.connect(indicator.id, ConstraintSet.START, noReceive.id, ConstraintSet.START)
            set.connect(indicator.id, ConstraintSet.END, noReceive.id, ConstraintSet.END)
            set.connect(indicator.id, ConstraintSet.TOP, noReceive.id, ConstraintSet.BOTTOM, DisplayUtils.dip2px(2f))
            noReceive.setTextColor(mContext.findColor(R.color.tv_color_222_two))
            yesReceive.setTextColor(mContext.findColor(R.color.gray_999999))

        }
        // Called before applyTo so the transition captures the old positions and animates the
        // indicator to the new ones.
        TransitionManager.beginDelayedTransition(constraint)
        set.applyTo(constraint)


    }
}
