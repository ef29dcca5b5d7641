/*
 * Shows a paged list of add-on commodities during settlement and lets the user pick items until a
 * remaining price is covered. bindCondition stores the condition (taken partly from module),
 * updates the settlement button and starts a refresh, which runs through onRefresh, loadData and
 * getCollectOrder. As the user picks items, the adapter reports a price that dealSettlementBt
 * subtracts to re-label and enable the button. On settlement, buy-now orders hand the chosen items
 * straight to onConditionCallBack, while other orders first post them to getComeBatch and forward
 * the returned ids.
 */
package app.zalletix.zpage.settlement.dialog

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.zalletix.R
import app.zalletix.center.RefreshHelper
import app.zalletix.center.ToastCenter
import app.zalletix.common.Constants
import app.zalletix.common.LoginManager
import app.zalletix.common.observable.SuccessObserver
import app.zalletix.dialog.adapter.SettlementCollectOrderAdapter
import app.zalletix.entity.resulte.CategoryCommoditiesResult
import app.zalletix.entity.resulte.Module
import app.zalletix.entity.resulte.OrderComeBatchResult
import app.zalletix.entity.resulte.PageInationEntity
import app.zalletix.listener.OnCollectPriceCallBack
import app.zalletix.listener.OnConditionCallBack
import app.zalletix.presenter.confirmorder.ConfirmSubmitModule
import app.zalletix.remote.NetFactory
import app.zalletix.zpage.decoration.CommodityRequest
import app.zalletix.zpage.decoration.DecorationAnimHeader
import app.zalletix.zpage.decoration.DecorationFooter
import app.zalletix.zpage.settlement.SettlementActivity
import app.zalletix.zpage.settlement.adapter.SettlementModelCatchEnum
import app.draleria.bussinessutils.base.BasePopupWindow
import app.draleria.bussinessutils.utils.FastClickAvoider

import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

import java.math.BigDecimal

/**
 * The lateinit views and adapter are assigned only in initView, so it must have run before
 * bindCondition, dealSettlementBt or a settlement click.
 */
class SettlementCollectOrderPop(
    val activity: SettlementActivity
) : BasePopupWindow(
    activity,
    R.layout.dialog_settlement_collect_order,
    R.anim.pop_in
), View.OnClickListener, OnRefreshLoadMoreListener {
    /**
     * One-based page number: onRefresh resets it to 1, onLoadMore increments it, and a failed
     * load-more steps it back.
     */
    private var pageIndex = 1
    private var opType = 1
    /**
     * Decimal string for the amount still missing; getCollectOrder multiplies it by 100, so "12.5"
     * is sent as "1250".
     */
    private var remainPrice = "100"
    private var suffix = ""
    /**
     * Last difference shown on the button; the adapter callback parses it with BigDecimal, so it
     * must hold a number before any item is picked, which bindCondition ensures.
     */
    private var currentPrice = ""
    /**
     * Added to the request only when non-null; bindCondition sets it only for modules whose group
     * is otherCompany.
     */
    private var difMerchantId:String ?=null
    private var deliverType = 1
    private var commodityType = 1
    private var promotionId:String ?=null
    /**
     * Must be set before bindCondition, which dereferences it with !!.
     */
    var module: Module? = null
    private val fastClickAvoider by lazy { FastClickAvoider() }
    override fun initView() {
        val recyclerView = contentView.findViewById<RecyclerView>(R.id.recyclerView)
        smartRefreshLayout= contentView.findViewById(R.id.smartRefreshLayout)
        smartRefreshLayout.setRefreshHeader(DecorationAnimHeader(mContext))
        smartRefreshLayout.setRefreshFooter(DecorationFooter(mContext))
        // With auto load-more off, the next page is fetched only when the user pulls up at the end
        // of the list.
        smartRefreshLayout.setEnableAutoLoadMore(false)
        smartRefreshLayout.setOnRefreshLoadMoreListener(this)
        val linearLayoutManager = LinearLayoutManager(mContext)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        recyclerView.layoutManager = linearLayoutManager
        settlementCollectOrderAdapter = SettlementCollectOrderAdapter()
        settlementCollectOrderAdapter.setOnCollectPriceCallBack(object : OnCollectPriceCallBack{
            override fun onResult(collectPrice: String) {
                // For example, currentPrice "30" and collectPrice "12.5" give "17.5", which keeps
                // the button disabled.
                dealSettlementBt(BigDecimal(currentPrice).subtract(BigDecimal(collectPrice)).toString())
            }
        })
        recyclerView.adapter = settlementCollectOrderAdapter
        val disBt = contentView.findViewById<ImageView>(R.id.disBt)
        disBt.setOnClickListener(this)
        back= contentView.findViewById(R.id.back)
        back.setOnClickListener(this)
        settlement=contentView.findViewById(R.id.settlement)
        settlement.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.back, R.id.disBt -> dismiss()
            R.id.settlement -> {
                if (fastClickAvoider.isFastClick()) {
                    ToastCenter.init().showCenter("正在处理，请稍候")
                    return
                }
                // Each entry maps a commodity id (key) to its chosen quantity (value).
                val collectItems = settlementCollectOrderAdapter.getCollectItems()
                val mutableListOf = mutableListOf<HashMap<String, Any?>>()
                val buyNowCommodityList = arrayListOf<ConfirmSubmitModule.CommodityInfo>()
                collectItems.forEach {
                    val hashMapOf = hashMapOf<String, Any?>()
                    hashMapOf["commodityId"] = it.key
                    hashMapOf["storeId"] = Constants.getStoreId()
                    hashMapOf["quantity"] = it.value
                    hashMapOf["cartType"] = 1
                    mutableListOf.add(hashMapOf)
                    // For buy-now orders the same selection is also mirrored as CommodityInfo
                    // objects, with an empty skuId and the current customer as sharer.
                    if (activity.isBuyNow) {
                        val commodityInfo = ConfirmSubmitModule.CommodityInfo()
                        commodityInfo.skuId = ""
                        commodityInfo.isLive = 0
                        commodityInfo.quantity = it.value.toString()
                        commodityInfo.commodityId = it.key
                        commodityInfo.storeId = Constants.getStoreId()
                        commodityInfo.shareCustomerId = LoginManager.getInstance().userInfo.customerId.toString()
                        buyNowCommodityList.add(commodityInfo)
                    }
                }
                // Buy-now orders skip the batch request entirely: the callback gets an empty batch
                // id list and the popup closes at once.
                if (activity.isBuyNow) {
                    onConditionCallBack?.submit(arrayListOf(), buyNowCommodityList)
                    this@SettlementCollectOrderPop.dismiss()
                    return
                }
                // With nothing selected, the click does nothing and the popup stays open.
                if (mutableListOf.isNullOrEmpty())
                    return
                if (activity.isBuyNow)
                    return
                NetFactory.SERVICE_API.getComeBatch(mutableListOf)
                    .subscribe(object : SuccessObserver<List<OrderComeBatchResult>>() {
                        // The ids keep the response order. The buy-now list is always empty on
                        // this path, and the popup closes even when the model is null.
                        override fun onSuccess(model: List<OrderComeBatchResult>?) {
                            if (model != null) {
                                val comeBatchIds = mutableListOf<String>()
                                model.forEach {
                                    comeBatchIds.add(it.id)
                                }
                                onConditionCallBack?.submit(comeBatchIds, buyNowCommodityList)
                            }
                            this@SettlementCollectOrderPop.dismiss()
                        }

                        // On failure a toast is shown and the popup stays open so the user can
                        // retry.
                        override fun onFail(errorCode: String?, errorMsg: String?): Boolean {
                            ToastCenter.init().showCenter("凑单失败，请重新尝试")
                            return false
                        }
                    })
            }
        }
    }

     /**
      * Stores the condition, takes deliverType, commodityType and difMerchantId from module's
      * commodityAddOn, then clears the old list and triggers a refresh that loads page 1. If
      * commodityAddOn is null, those three keep their values from the previous call.
      */
     fun bindCondition(opType:Int, remainPrice: String, type: SettlementModelCatchEnum?, promotionId:String?=null, isDirectCollect: Boolean = false) {
        this.opType=opType
        this.remainPrice = remainPrice
        this.promotionId=promotionId
        val commodityAddOn = module!!.commodityAddOn
        if (commodityAddOn!=null){
            if (module!!.moduleBaseInfo.moduleGroupType.otherCompany){
                difMerchantId=commodityAddOn.difMerchantId
            }else{
                difMerchantId =null
            }
            commodityType=commodityAddOn.commodityType
            deliverType=commodityAddOn.deliverType
        }
        // When the popup is opened directly for collecting, the back button is hidden and only
        // disBt closes it.
        back.visibility = if (isDirectCollect) View.GONE else View.VISIBLE
        // A null type leaves the suffix from an earlier call in place.
        type?.run {
            suffix = des
        }
        dealSettlementBt(remainPrice)
        settlementCollectOrderAdapter.clear()
        smartRefreshLayout.autoRefresh()
    }

     fun dealSettlementBt(difference: String) {
        currentPrice = difference
        if (difference.toDouble()>0){
            settlement.text = "还差${difference}${suffix}"
            settlement.isEnabled = false
        }else{
            settlement.text = "去结算"
            settlement.isEnabled = true
        }
    }

    /**
     * Builds the request from the stored condition, the store and channel, the customer and every
     * commodity already in the settlement list, then fills or extends the adapter with the
     * returned page.
     */
    fun getCollectOrder(opType: Int, remainPrice: String, index: Int, pageSize: Int, promotionId: String?) {
        val mutableMapOf = hashMapOf<String, Any?>()
        mutableMapOf["opType"] = opType
        mutableMapOf["channelId"]=Constants.getChannelId()
        mutableMapOf["storeId"] = Constants.getStoreId()
        // remainPrice is sent in cents
        mutableMapOf["remainPrice"]=BigDecimal(remainPrice).multiply(BigDecimal(100)).stripTrailingZeros().toPlainString()
        mutableMapOf["customerId"]= LoginManager.getInstance().userInfo.customerId
        mutableMapOf["pageIndex"]=index
        mutableMapOf["pageSize"]=pageSize
        if (!promotionId.isNullOrEmpty()) {
            mutableMapOf["promotionId"] = promotionId
        }
        // Every commodity already in the settlement list is collected into extendCommodityIds,
        // each id converted to Int.
        val modules = activity.settlementControl.settlementAdapter.adapterData
        val mutableListOf = mutableListOf<Int>()
        modules.forEach { module ->
            module.items.forEach {
                mutableListOf.add(it.commodityId.toInt())
            }
        }
        mutableMapOf["extendCommodityIds"]=mutableListOf
        mutableMapOf["deliverType"]=deliverType
        mutableMapOf["commodityType"]=commodityType
        if (difMerchantId!=null){
            mutableMapOf["difMerchantId"]=difMerchantId
        }
        NetFactory.SERVICE_API.collectOrder(mutableMapOf)
                .subscribe(object : SuccessObserver<PageInationEntity<CategoryCommoditiesResult.ListBean>>() {
                    override fun onSuccess(model: PageInationEntity<CategoryCommoditiesResult.ListBean>?) {
                        // The refresh or load-more animation is stopped before the model is
                        // checked, so a null model still ends the spinner.
                        RefreshHelper.finish(smartRefreshLayout)
                        if (model == null) return
                        if (model.list.isNotEmpty()) {
                            // Pages after the first are appended, and page 1 replaces the list.
                            if (this@SettlementCollectOrderPop.pageIndex > 1) {
                                settlementCollectOrderAdapter.addDataList(model.list.toMutableList())
                            } else {
                                settlementCollectOrderAdapter.setDataList(model.list.toMutableList())
                            }
                        } else {
                            // An empty first page clears any earlier rows, and an empty page of
                            // any number marks the end of the list.
                            if (this@SettlementCollectOrderPop.pageIndex<=1){
                                settlementCollectOrderAdapter.setDataList(mutableListOf())
                            }
                            RefreshHelper.finishLoadMoreWithNoMore(smartRefreshLayout)
                        }
                    }

                    override fun onFail(errorCode: String?, errorMsg: String?): Boolean {
                        // Stepping a failed load-more back means the next pull-up asks for the
                        // same page again. A failed first page leaves the index at 1.
                        if (this@SettlementCollectOrderPop.pageIndex>1){
                            this@SettlementCollectOrderPop.pageIndex--
                        }
                        RefreshHelper.finish(smartRefreshLayout)
                        return false
                    }
                })
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageIndex = 1
        loadData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        pageIndex++
        loadData()
    }

    private fun loadData(){
        // Keeps the requested page at 1 or above.
        if (pageIndex<=0)
            pageIndex =1
        getCollectOrder(opType,remainPrice, pageIndex, CommodityRequest.pageSize, promotionId)
    }

    /**
     * Receives the batch ids and the buy-now items on settlement. While it is null, a settlement
     * still closes the popup but the selection is dropped.
     */
    var onConditionCallBack: OnConditionCallBack? = null
    private lateinit var settlementCollectOrderAdapter: SettlementCollectOrderAdapter
    private lateinit var settlement: TextView
    private lateinit var back: ImageView
    private lateinit var smartRefreshLayout: SmartRefreshLayout
    /**
     * No listeners are set here; all click and refresh listeners are attached in initView.
     */
    override fun initListener() {

    }
}
