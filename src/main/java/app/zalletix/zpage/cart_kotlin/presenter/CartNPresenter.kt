/*
 * Drives the shopping cart screen: it loads the cart from the server, turns each store group into
 * a run of vlayout DelegateAdapters, and hands the finished list to the view through dealResult.
 * Each store with valid items gets a header adapter, a commodity adapter and a module bottom
 * adapter, in that order. Invalid items from all stores are gathered into one adapter placed after
 * every store. Quantity changes, deletes and selection changes go to the server first and then
 * call getCartData with the ids checked in the current commodity adapters, so each reload rebuilds
 * the adapters from the server's answer. The adapter lists are rebuilt on each load, while
 * selectDuck and deleteShowTip carry a one-shot flag from one call into the next request.
 */
package app.zalletix.zpage.cart_kotlin.presenter

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.widget.CheckedTextView

import app.zalletix.center.ToastCenter
import app.zalletix.common.App
import app.zalletix.common.Constants
import app.zalletix.common.LoginManager
import app.zalletix.common.MatchedStoreInfoHelper
import app.zalletix.common.base.BaseNPresenter
import app.zalletix.common.base.BaseObserver
import app.zalletix.common.observable.BSuccessObserver
import app.zalletix.common.observable.SuccessObserver
import app.zalletix.common.utils.ProductStockUtils
import app.zalletix.entity.BaseResultEntity
import app.zalletix.entity.resulte.CategoryCommoditiesResult
import app.zalletix.entity.resulte.HomePageEntity
import app.zalletix.entity.resulte.LoginResult
import app.zalletix.entity.resulte.ShoppingCartBean
import app.zalletix.entity.resulte.ShoppingCartBean.ValidPartitionBean.CartItemsBean
import app.zalletix.listener.OnSelectListener
import app.zalletix.presenter.confirmorder.ConfirmSubmitModule
import app.zalletix.presenter.shopcart.ModityCartShopModule
import app.zalletix.remote.NetFactory
import app.zalletix.view.customeview.SettleLayout
import app.zalletix.view.customeview.dialog.ShopCartDeleteDialog
import app.zalletix.zpage.active.GoodCommentUtil
import app.zalletix.zpage.cart_kotlin.CartModuleCouponDialog
import app.zalletix.zpage.cart_kotlin.adapter.CartCommodityAdapter
import app.zalletix.zpage.cart_kotlin.adapter.CartModuleBottomAdapter
import app.zalletix.zpage.cart_kotlin.adapter.CartStoreAdapter
import app.zalletix.zpage.cart_kotlin.adapter.ExpiredCommodityAdapter
import app.zalletix.zpage.cart_kotlin.contact.CartContact
import app.zalletix.zpage.cart_kotlin.manager.CartDelegate
import app.zalletix.zpage.cart_kotlin.widget.CartNumInputDialog
import app.zalletix.zpage.decoration.CommodityRequest
import app.zalletix.zpage.shopcart.event.ShoppingCartEvent
import app.draleria.bussinessutils.rxbus.RxBus
import app.draleria.bussinessutils.utils.ListUtils
import app.draleria.bussinessutils.utils.MapFactory
import app.draleria.bussinessutils.utils.StringUtils

import com.alibaba.android.vlayout.DelegateAdapter

/**
 * Works against CartContact.View, showing and hiding its loading dialog around each request and
 * passing it adapters, recommendations and delete results.
 */
class CartNPresenter : BaseNPresenter, CartContact.Presenter {

    var mView: CartContact.View
    private var settleLayoutNew: SettleLayout? = null
    private var tvEdit: CheckedTextView? = null
    /**
     * Holds the same Activity as mActivity, since the constructor sets both from one argument;
     * only the store header's coupon dialog uses this one.
     */
    private val activity: Activity
    private var mActivity: Activity
    /**
     * Set by each read of selectedCommodityWithDuck: true when nothing is selected. buildQueryMap
     * consumes and clears it, so an empty selection still asks the server to change check status.
     */
    private var selectDuck = false
    /**
     * Replaced by the server list on every successful getCartData; isAllSelected reads it.
     */
    private var shoppingCartBeanList = ArrayList<ShoppingCartBean>()
    /**
     * Cleared and refilled on every load, one entry per store with valid items.
     */
    private var cartModuleBottomAdapters = ArrayList<CartModuleBottomAdapter>()
    /**
     * Cleared and refilled on every load; getSelectedCommodity reads the checked ids from these
     * adapters.
     */
    private var commodityAdapters = ArrayList<CartCommodityAdapter>()
    /**
     * Null after any load with no invalid items; otherwise it supplies the invalid ids that
     * deleteAll removes along with the selection.
     */
    private var expiredCommodityAdapter: ExpiredCommodityAdapter? = null
    /**
     * Created once in the constructor and handed to every commodity adapter, so all rows share one
     * delete dialog.
     */
    private var cartDeleteDialog: ShopCartDeleteDialog
    /**
     * One-shot flag. deleteItemNew may set it to false, and deleteShopCartItems reads it and puts
     * it back to true, so only the next delete reload can skip the notice.
     */
    private var deleteShowTip = true

    fun setEditView(checkedTextView: CheckedTextView?) {
        tvEdit = checkedTextView
    }

    /**
     * Until this is set, calTotalPrice and showDelete return without touching the settle bar.
     */
    fun setSettleBottomView(settleLayoutNew: SettleLayout?) {
        this.settleLayoutNew = settleLayoutNew
    }

    constructor(v: CartContact.View, activity: Activity) : super() {
        this.activity = activity
        mView = v
        mActivity = activity
        // Builds the delete dialog bound to the activity passed in, so it exists before any
        // adapter is created.
        cartDeleteDialog = ShopCartDeleteDialog(activity)
    }

    /**
     * Joins the checked ids of every commodity adapter in store order into a new ArrayList, and
     * returns an empty list when there are no adapters. deleteAll casts the result to ArrayList
     * and appends to it.
     */
    private fun getSelectedCommodity(): List<String> {
        var itemCartIds = ArrayList<String>()
        if (commodityAdapters.isNullOrEmpty()) {
            return itemCartIds
        }
        for (commodityAdapter in commodityAdapters) {
            var selectIds: List<String> = commodityAdapter.getSelectIds()
            if (!selectIds.isEmpty()) {
                itemCartIds.addAll(selectIds)
            }
        }
        return itemCartIds
    }

    /**
     * Returns the field itself. Each load swaps in a new list, so a caller keeping the reference
     * sees the older cart after a reload.
     */
    fun getShoppingCartBeanData(): ArrayList<ShoppingCartBean> {
        return shoppingCartBeanList
    }

    /**
     * Has a side effect on each read. For example, with no rows checked it returns an empty list
     * and sets selectDuck, so the next query sends isChangeCheckStatus = true with an empty
     * itemIds array.
     */
    private val selectedCommodityWithDuck: List<String>
        get() {
            val ids = getSelectedCommodity()
            selectDuck = ids.isEmpty()
            return ids
        }

    /**
     * Tells each adapter to check or uncheck all of its rows, counting rows as it goes. When
     * checking leaves fewer ids selected than rows (for example 5 rows but 4 ids), it shows the
     * centered warning toast. Then onSelect reloads the cart so the server takes the new check
     * state.
     */
    fun selectAll(isCheck: Boolean) {
        var commodityNum = 0
        for (adapter in commodityAdapters) {
            commodityNum += adapter.getCommodityNum()
            adapter.dealSelectAll(isCheck, true)
        }
        if (isCheck) {
            getSelectedCommodity().let {
                if (it.size < commodityNum) {
                    ToastCenter.init().showCenter("存在商品未达起购数量")
                }
            }
        }
        onSelect()
    }

    fun showDelete(isShowDelete: Boolean, isClick: Boolean) {
        // Only when delete mode is closed by a click while every valid item is checked does each
        // adapter get dealSelectAll(true, false, true).
        if (!isShowDelete && isClick && isAllSelected()) {
            for (commodityAdapter in commodityAdapters) {
                commodityAdapter.dealSelectAll(true, false, true)
            }
        }
        if (null == settleLayoutNew) return
        settleLayoutNew?.setShowDeleteBtn(isShowDelete)
    }

    /**
     * Sets a new listener on the shared dialog on every call, replacing the one set before.
     * Confirming deletes the checked items plus every invalid item, and the dialog is shown only
     * if it is not already up.
     */
    fun deleteAll() {
        if (null == cartDeleteDialog) {
            cartDeleteDialog = ShopCartDeleteDialog(mActivity)
        }
        cartDeleteDialog.setListener(object : ShopCartDeleteDialog.OnDeleteViewClickListener {
            override fun onDeleteClick() {
                // The cast works because getSelectedCommodity builds an ArrayList, and the invalid
                // ids are appended to that same list.
                val selectedCommodity = getSelectedCommodity() as ArrayList<String>
                if (expiredCommodityAdapter != null)
                    selectedCommodity.addAll(expiredCommodityAdapter!!.getAllIds())
                deleteShopCartItems(selectedCommodity)
            }
        })
        if (!cartDeleteDialog.isShowing) {
            cartDeleteDialog.show()
        }
    }

    /**
     * Dismisses the shared delete dialog when the presenter is torn down, so its window does not
     * outlive the screen.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (cartDeleteDialog.isShowing) {
            cartDeleteDialog.dismiss()
        }
    }

    /**
     * Built only when showHint is first called.
     */
    private val cartDelegate: CartDelegate by lazy {
        CartDelegate()
    }

    /**
     * Shows CartDelegate's hint dialog in the given context, passing the limit through.
     */
    fun showHint(context: Context, limit: Int) {
        cartDelegate.createHintDialog(context, limit)
    }

    /**
     * Deletes one cart line (the rows' delete confirm). The cart reload that follows shows the
     * server's notice, as showTip asks.
     */
    fun deleteItemNew(itemId: String, showTip: Boolean) {
        deleteShowTip = showTip
        deleteShopCartItems(arrayListOf(itemId))
    }

    /**
     * Lets the user type the quantity of a line (at most maxStock); a new valid number goes to
     * onNum.
     */
    fun inputPopupkeyboardCheckForModify(num: Int, onNum: (Int) -> Unit, maxStock: Int, allowZero: Boolean) {
        // Opens a new CartNumInputDialog for each request; the dialog works on num, maxStock and
        // allowZero, and it calls onNum.
        CartNumInputDialog(mActivity, num, maxStock, allowZero, onNum).show()
    }

    /**
     * Fixes cartType and isSC2MGroup at 1, adds storeId only when the app context has one, and
     * adds itemIds only for a non-null list. Non-empty ids send isChangeCheckStatus = true. For
     * example, ["a", "b"] gives a two-element itemIds array and true, while an empty list sends
     * false unless selectDuck is pending.
     */
    private fun buildQueryMap(queryType: Int, industryId: List<String>?): HashMap<String, Any> {
        val queryMap = HashMap<String, Any>()
        queryMap["cartType"] = 1
        queryMap["isSC2MGroup"] = 1

        val storeId = App.getContext().storeId
        if (storeId != null)
            queryMap["storeId"] = storeId

        if (industryId != null) {
            // The ids go as a typed String array, not as the list.
            queryMap["itemIds"] = industryId.toTypedArray<String>()
            if (industryId.isNotEmpty()) {
                queryMap["isChangeCheckStatus"] = true
            } else {
                queryMap["isChangeCheckStatus"] = false
                if (selectDuck) {
                    queryMap["isChangeCheckStatus"] = true
                    selectDuck = false
                }
            }
        }

        // Added on every query, whatever the selection.
        queryMap["deliveryConfigId"] = MatchedStoreInfoHelper.INSTANCE.getDeliveryConfigId()
        return queryMap
    }

    /**
     * Reads the selection through the property so selectDuck is updated before the query map is
     * built.
     */
    private fun onSelect() {
        getCartData(selectedCommodityWithDuck, true)
    }

    /**
     * Returns false for an empty cart and skips stores with no valid partition. One unchecked item
     * keeps the result false, because nothing sets it back. A non-empty cart whose stores all lack
     * valid partitions returns true.
     */
    private fun isAllSelected(): Boolean {
        var allSelected = true
        if (shoppingCartBeanList.isNullOrEmpty()) {
            return false
        }
        for (shoppingCartBean in shoppingCartBeanList) {
            if (shoppingCartBean.validPartition == null || shoppingCartBean.validPartition.isEmpty()) {
                continue
            }
            for (validPartitionBean in shoppingCartBean.validPartition) {
                for (cartItemsBean in validPartitionBean.cartItems) {
                    if (!cartItemsBean.isCheck) {
                        allSelected = false
                        break
                    }
                }
            }
        }

        return allSelected
    }

    /**
     * Shows the loading dialog and sends one quantity change. On code "0" it posts RefreshCartNum
     * on RxBus and reloads with the current selection, and that reload hides the dialog. Any other
     * code, or an error, hides the dialog here.
     */
    fun changeShopItemCount(shopModule: ModityCartShopModule, isNeedShowTip: Boolean) {
        mView.showLoadingDialog()
        NetFactory.SERVICE_API_2.modityCartShop(shopModule)
                .subscribe(object : SuccessObserver<BaseResultEntity<String?>?>() {
                    override fun onError(throwable: Throwable) {
                        super.onError(throwable)
                        mView.hintLoadingDialog()
                    }

                    override fun onSuccess(data: BaseResultEntity<String?>?) {
                        if (null != data && data.code == "0") {
                            RxBus.getDefault().post(ShoppingCartEvent().RefreshCartNum(true)) // refresh CartNum
                            getCartData(getSelectedCommodity(), isNeedShowTip)
                        } else {
                            mView.hintLoadingDialog()
                        }
                    }
                })
    }

    /**
     * Works like changeShopItemCount, but sends all modules in one batch request and then runs a
     * single reload.
     */
    fun changeShopItemCountBatch(shopModules: List<ModityCartShopModule>, isNeedShowTip: Boolean) {
        mView.showLoadingDialog()
        NetFactory.SERVICE_API_2.modityCartShopBatch(shopModules)
                .subscribe(object : SuccessObserver<BaseResultEntity<String?>?>() {
                    override fun onError(throwable: Throwable) {
                        super.onError(throwable)
                        mView.hintLoadingDialog()
                    }

                    override fun onSuccess(data: BaseResultEntity<String?>?) {
                        if (null != data && data.code == "0") {
                            RxBus.getDefault().post(ShoppingCartEvent().RefreshCartNum(true)) // refresh CartNum
                            getCartData(getSelectedCommodity(), isNeedShowTip)
                        } else {
                            mView.hintLoadingDialog()
                        }
                    }
                })
    }

    /**
     * The server result goes to CheckOrderObserver. It gets this presenter in two arguments, plus
     * the C2M flag, the submitted module and the activity.
     */
    override fun checkOrder(selectModule: ConfirmSubmitModule?, isC2m: Boolean) {
        NetFactory.SERVICE_API_2.newOrderCheckOut(selectModule)
                .subscribe(CheckOrderObserver(this, isC2m, selectModule, this, mActivity))
    }

    /**
     * 购物车为您推荐
     */
    override fun getCartForU(storeId: String, pageIndex: Int, pageSize: Int) {
        // Builds the recommendation query from the store, the app channel id and the paging values
        // passed in.
        val params: HashMap<String, Any> = MapFactory.ofObjectMap()
        params["storeId"] = storeId
        params["channelId"] = Constants.getChannelId()
        params["associateCategoryCode"] = ""
        params["pageIndex"] = pageIndex
        params["pageSize"] = pageSize
        // On success it also fetches good comments and passes the merged result from
        // GoodCommentUtil to the view. If the comment request fails, the unmerged list is shown,
        // so recommendations still appear.
        NetFactory.SERVICE_API.geTopSalesCommodity(params).subscribe(object : BSuccessObserver<CategoryCommoditiesResult>(this) {
            override fun onSuccess(forUData: CategoryCommoditiesResult) {
                CommodityRequest()
                        .getGoodComments(object : BaseObserver<CategoryCommoditiesResult>() {
                            override fun onNext(goodCommentData: CategoryCommoditiesResult) {
                                super.onNext(goodCommentData)
                                var dealForUAndGoodCommentData = GoodCommentUtil.dealForUAndGoodCommentData(forUData, goodCommentData)
                                mView.onCartForUSuccess(dealForUAndGoodCommentData)
                            }

                            override fun onError(e: Throwable) {
                                mView.onCartForUSuccess(forUData)
                                super.onError(e)
                            }
                        })
            }

            override fun onFail(code: String, message: String): Boolean {
                return false
            }
        })
    }

    /**
     * 获取购物车信息
     */
    override fun getCartData(items: List<String>, showNotice: Boolean) {
        // Shows the loading dialog here, so callers that showed it already have it shown again.
        // The success path hides it even when the body or its data is null, and onFail hides it
        // too.
        mView.showLoadingDialog()

        NetFactory.SERVICE_API_2.getNewCartList(buildQueryMap(1, items))
                .subscribe(object :
                        SuccessObserver<BaseResultEntity<List<ShoppingCartBean>>?>() {
                    override fun onSuccess(model: BaseResultEntity<List<ShoppingCartBean>>?) {
                        mView.hintLoadingDialog()
                        if (null != model && null != model.data) {
                            // Runs before the list is replaced, using the notice text of this
                            // response.
                            onCartDataStepNotice(showNotice, model)
                            shoppingCartBeanList = model.data as ArrayList<ShoppingCartBean>
                            // Hands the new list to ProductStockUtils through saveCartItemNum and
                            // saveItemNumber.
                            ProductStockUtils.getInstance().saveCartItemNum(shoppingCartBeanList)
                            ProductStockUtils.getInstance().saveItemNumber(shoppingCartBeanList)
                            val delegateAdapterList = ArrayList<DelegateAdapter.Adapter<*>>()
                            // Clears both lists before rebuilding, so getSelectedCommodity never
                            // mixes in adapters from an earlier load.
                            commodityAdapters.clear()
                            cartModuleBottomAdapters.clear()
                            // An empty cart is reported through onDeleteSuccess, the same callback
                            // a successful delete uses, and an empty adapter list is still sent to
                            // dealResult.
                            if (shoppingCartBeanList.isEmpty()) {
                                mView.onDeleteSuccess()
                            }
                            shoppingCartBeanList?.let {
                                val expiredList = ArrayList<ShoppingCartBean.InvalidPartitionBean>()
                                val commodityMap = HashMap<ShoppingCartBean, CartCommodityAdapter>()
                                // One flag covers all stores. For example, with three stores where
                                // only one has usableCouponNum = 2, all three headers get the
                                // coupon entrance.
                                var showCouponEntrance = false
                                for (bean in shoppingCartBeanList) {
                                    if (bean.usableCouponNum > 0) {
                                        showCouponEntrance = true
                                    }
                                }
                                for (shoppingCartBean in shoppingCartBeanList) {
                                    // Stores with no valid partition get no header, commodity or
                                    // bottom adapter, but their invalid items are still collected
                                    // below.
                                    if (!ListUtils.isEmpty(shoppingCartBean.validPartition)) {
                                        // item 0 addStoreAdapter
                                        onCartDataStepAddStoreAdapter(shoppingCartBean, delegateAdapterList, showCouponEntrance)
                                        // item 1 createCommodityAdapter
                                        onCartDataStepCreateCommodityAdapter(shoppingCartBean, delegateAdapterList)?.let {
                                            // Only stores that produced a commodity adapter enter
                                            // the map used for the settle totals.
                                            commodityMap.put(shoppingCartBean, it)
                                        }
                                        // item 2 ModuleBottomAdapter
                                        onCartDataStepModuleBottomAdapter(shoppingCartBean, delegateAdapterList)
                                    }
                                    if (!ListUtils.isEmpty(shoppingCartBean.invalidPartition)) {
                                        expiredList.addAll(shoppingCartBean.invalidPartition)
                                    }
                                }
                                // Totals are computed before the view gets the new adapters.
                                calTotalPrice(commodityMap)
                                if (!expiredList.isEmpty()) {
                                    // A fresh invalid-items adapter is built from all stores'
                                    // invalid partitions, bound to this presenter and placed last
                                    // in the list.
                                    expiredCommodityAdapter = ExpiredCommodityAdapter(expiredList)
                                    expiredCommodityAdapter?.let {
                                        it.bindP(this@CartNPresenter)
                                        delegateAdapterList.add(it)
                                    }
                                } else {
                                    expiredCommodityAdapter = null
                                }

                                mView.dealResult(delegateAdapterList)
                            }
                        }
                    }

                    // Hides the loading dialog, then leaves the return value to SuccessObserver's
                    // own handling.
                    override fun onFail(code: String?, message: String?): Boolean {
                        mView.hintLoadingDialog()
                        return super.onFail(code, message)
                    }
                })
    }

    /**
     * The map pairs each store bean with its commodity adapter, and the settle bar works out its
     * state from these pairs.
     */
    fun calTotalPrice(hashMap: HashMap<ShoppingCartBean, CartCommodityAdapter>) {
        if (settleLayoutNew == null) {
            return
        }
        settleLayoutNew!!.updateSettleState(hashMap)
    }

    /**
     * Only the last valid partition decides the full-reduction flag. For example, partitions
     * [promotionId 7, no promotion] give false, and [none, 7] give true.
     */
    private fun onCartDataStepModuleBottomAdapter(shoppingCartBean: ShoppingCartBean, delegateAdapterList: ArrayList<DelegateAdapter.Adapter<*>>) {
        if (shoppingCartBean.validPartition == null || shoppingCartBean.validPartition.isEmpty()) {
            return
        }
        val promotionInfoEntity: ShoppingCartBean.ValidPartitionBean.PromotionBean
        var isHaveFullMinusCut = false
        if (shoppingCartBean.validPartition[shoppingCartBean.validPartition.size - 1] != null) {
            val partitionBean = shoppingCartBean.validPartition[shoppingCartBean.validPartition.size - 1]
            if (partitionBean.promotion != null) {
                promotionInfoEntity = partitionBean.promotion
                if (promotionInfoEntity.promotionId > 0) {
                    isHaveFullMinusCut = true
                }
            }
        }
        // The adapter is stored in cartModuleBottomAdapters and appended to the display list in
        // one step.
        cartModuleBottomAdapters.add(CartModuleBottomAdapter(isHaveFullMinusCut, shoppingCartBean).apply { delegateAdapterList.add(this) })
    }

    /**
     * Shows a toast only when a notice is wanted and the message starts with MS_MSG. The text
     * after the first '-' is shown, so "prefix-abc" shows "abc". With no '-', indexOf gives -1 and
     * the whole message is shown.
     */
    private fun onCartDataStepNotice(needShowTip: Boolean, model: BaseResultEntity<List<ShoppingCartBean>>?) {
        if (model != null && !TextUtils.isEmpty(model.msg) && needShowTip) {
            val msg = model.msg
            if (msg.startsWith(MS_MSG)) {
                ToastCenter.init().showCenter(msg.substring(msg.indexOf("-") + 1))
            }
        }
    }

    /**
     * The header's click lambda opens the coupon dialog for this store's cartGroupCode and bean.
     */
    private fun onCartDataStepAddStoreAdapter(shoppingCartBean: ShoppingCartBean, delegateAdapterList: ArrayList<DelegateAdapter.Adapter<*>>, isHaveCoupon: Boolean) {
        delegateAdapterList.add(CartStoreAdapter(shoppingCartBean.title, shoppingCartBean.label, isHaveCoupon) {
            CartModuleCouponDialog(activity).show(activity, shoppingCartBean.cartGroupCode, shoppingCartBean)
        })
    }

    /**
     * Flattens one store into rows. An optional exchange-buy row (itemType 3) comes first. Each
     * partition then adds a promotion title row (itemType 0), but only when promotionId > 0 and
     * there is no exchange-buy row, followed by its items. promotionItemMap groups each
     * partition's items by promotionId, and everything else goes under key 0. Returns null when no
     * adapter is built.
     */
    private fun onCartDataStepCreateCommodityAdapter(shoppingCartBean: ShoppingCartBean, delegateAdapterList: ArrayList<DelegateAdapter.Adapter<*>>): CartCommodityAdapter? {
        var cartCommodityAdapter: CartCommodityAdapter? = null
        val itemCommodity = ArrayList<CartItemsBean>()
        val promotionItemMap = HashMap<Int, ArrayList<CartItemsBean>>()
        var exchangeBuyItem: CartItemsBean? = null
        if (shoppingCartBean.validPartition == null || shoppingCartBean.validPartition.isEmpty()) {
            return null
        }
        if (!ListUtils.isEmpty(shoppingCartBean.exchangeBuyCommodities)) {
            exchangeBuyItem = CartItemsBean()
            exchangeBuyItem.cartGroupCode = shoppingCartBean.cartGroupCode
            // exchange-buy row
            exchangeBuyItem.itemType = 3
            exchangeBuyItem.exchangeBuyCommodities = shoppingCartBean.exchangeBuyCommodities
            itemCommodity.add(exchangeBuyItem)
        }
        // Starts as the plain count of every partition's items. sharePicUrl ends up as the first
        // item picture of the last non-empty partition.
        var commodityCount = 0
        var sharePicUrl = ""
        for (partitionBean in shoppingCartBean.validPartition) {
            val singlePromotionGroup = ArrayList<CartItemsBean>()
            if (partitionBean.promotion != null) {
                val promotion = partitionBean.promotion
                if (promotion.promotionId > 0) {
                    if (exchangeBuyItem == null) {
                        // promotion title row
                        itemCommodity.add(CartItemsBean().apply {
                            itemType = 0
                            promotionTitle = partitionBean.promotion
                        })
                    }
                }
            }
            if (!ListUtils.isEmpty(partitionBean.cartItems)) {
                commodityCount += partitionBean.cartItems.size
                sharePicUrl = partitionBean.cartItems[0].picUrl
                itemCommodity.addAll(partitionBean.cartItems)
                singlePromotionGroup.addAll(partitionBean.cartItems)
            }

            if (partitionBean.promotion != null) {
                val promotion = partitionBean.promotion
                if (promotion.promotionId > 0) {
                    if (exchangeBuyItem == null) {
                        promotionItemMap.put(partitionBean.promotion.promotionId, singlePromotionGroup)
                        // With no exchange-buy row, a promoted partition is keyed by its
                        // promotionId. When an exchange-buy row exists, every partition goes under
                        // key 0.
                        continue
                    }
                    promotionItemMap.put(0, singlePromotionGroup)
                    continue
                }
            }
            promotionItemMap.put(0, singlePromotionGroup)

        }
        // Items that share a combinationId are collected in comboItemMap. In the flat list, the
        // first item of each combo is replaced by a combo title row (itemType 2) that copies the
        // combo fields and check state. Later combo items appear only in the map, and items with
        // no combo stay in the flat list in order.
        val comboItemMap = HashMap<String, ArrayList<CartItemsBean>>()
        if (!itemCommodity.isEmpty()) {
            val unFixedComboItemList = ArrayList<CartItemsBean>()
            for (cartForItemsBean in itemCommodity) {
                if (!StringUtils.isEmpty(cartForItemsBean.combinationId)) {
                    var currentComboItemList = comboItemMap[cartForItemsBean.combinationId]
                    if (currentComboItemList == null || currentComboItemList.isEmpty()) {
                        // first item of a combo: start its group and add a combo title row
                        currentComboItemList = ArrayList()
                        currentComboItemList.add(cartForItemsBean)
                        val titleCartItem = CartItemsBean().apply {
                            itemType = 2
                            itemId = cartForItemsBean.itemId
                            combinationId = cartForItemsBean.combinationId
                            combinationName = cartForItemsBean.combinationName
                            initPurchaseNum = cartForItemsBean.initPurchaseNum
                            combinationLimitNum = cartForItemsBean.combinationLimitNum
                            combinationRemainNum = cartForItemsBean.combinationRemainNum
                            combinationQuantity = cartForItemsBean.combinationQuantity
                            combinePriceMap = cartForItemsBean.combinePriceMap
                            isChecked = cartForItemsBean.isChecked
                        }
                        unFixedComboItemList.add(titleCartItem)
                    } else {
                        currentComboItemList.add(cartForItemsBean)
                    }
                    comboItemMap.put(cartForItemsBean.combinationId, currentComboItemList)
                } else {
                    unFixedComboItemList.add(cartForItemsBean)
                }
            }
            // Counts each combo as one row. For example, 5 items with one 3-item combo give 5 - 3
            // + 1 = 3.
            var comboSize = 0
            if (!comboItemMap.isEmpty() && comboItemMap.size > 0) {
                for ((key, value) in comboItemMap) {
                    val comboItemList = value
                    comboSize++
                    commodityCount -= comboItemList.size
                }
            }
            commodityCount += comboSize

            // recycleview item 01
            CartCommodityAdapter(mActivity, shoppingCartBean, unFixedComboItemList, promotionItemMap, comboItemMap, commodityCount).apply {
                cartCommodityAdapter = this
                setCartDeleteDialog(cartDeleteDialog)
                setSharePicUrl(sharePicUrl)
                setSelectListener(onSelectListener)
                commodityAdapters.add(this)
                bindP(this@CartNPresenter)
                delegateAdapterList.add(this)
            }
        }
        return cartCommodityAdapter
    }


    /**
     * 删除购物车
     *
     * @param itemCartId
     */
    override fun deleteShopCartItems(itemCartId: List<String>) {
        // Reads the one-shot notice flag and resets it before the request, so later deletes show
        // the notice again.
        val showTip = deleteShowTip
        deleteShowTip = true
        mView.showLoadingDialog()
        NetFactory.SERVICE_API_2.deleteCartItems(itemCartId)
                .subscribe(object :
                    SuccessObserver<BaseResultEntity<String?>?>() {
                    override fun onSuccess(model: BaseResultEntity<String?>?) {
                        if (null != model && model.code == "0") {
                            // The view hears about the delete before the reload starts. The reload
                            // keeps the current selection and uses the notice flag read above.
                            mView.onDeleteSuccess()
                            RxBus.getDefault().post(ShoppingCartEvent().RefreshCartNum(true)) // refresh CartNum
                            getCartData(getSelectedCommodity(), showTip)
                        } else {
                            mView.hintLoadingDialog()
                        }
                    }

                    override fun onError(errors: Throwable) {
                        super.onError(errors)
                        mView.hintLoadingDialog()
                    }
                })
    }

    /**
     * Asks for page 1 with 10 entries for the logged-in customer and the current store. The
     * channelId comes from the saved matched store when that store's id is non-empty; otherwise
     * the user's channelId is used, and when that is null too, the key is left out.
     */
    override fun getStoreCouponList() {
        val storeId = Constants.getStoreId()
        val userInfo: LoginResult.CustomerInfoBean = LoginManager.getInstance().getUserInfo()
        val params: MutableMap<String, Any?> = HashMap()
        params["pageIndex"] = "1"
        params["pageSize"] = "10"
        params["customerId"] = userInfo.customerId
        params["storeId"] = storeId
        val matchedStoreInfo: HomePageEntity.MatchedStore? = MatchedStoreInfoHelper.INSTANCE.getSaveMatcherStoreInfo()
        val bestSellerId = matchedStoreInfo?.channelId
        if (bestSellerId != null && bestSellerId.isNotEmpty()) {
            params["channelId"] = bestSellerId
        } else {
            val channelId = userInfo.channelId
            if (channelId != null) {
                params["channelId"] = channelId
            }
        }
    }

    /**
     * Returns the item's initPurchasesNum when it has no promotions. Otherwise the last promotion
     * with a positive promoteInitialPurchasesNum wins: [3, 0, 5] gives 5 and [0, 0] gives 0.
     */
    fun dealInitPurchasesNum(cartItemsBean: CartItemsBean): Int {
        var currentInitPurchasesNum: Int
        var promotionInfoEntities = cartItemsBean.promotionInfos
        currentInitPurchasesNum = if (null == promotionInfoEntities || promotionInfoEntities.isEmpty()) {
            cartItemsBean.initPurchasesNum
        } else {
            var initNum = 0//0是没有促销活动
            for (promotionInfo in promotionInfoEntities) {
                if (promotionInfo.promoteInitialPurchasesNum > 0) {
                    initNum = promotionInfo.promoteInitialPurchasesNum
                }
            }
            initNum
        }
        return currentInitPurchasesNum
    }

    companion object {
        /**
         * Prefix that onCartDataStepNotice looks for in the server's message before showing a
         * toast.
         */
        const val MS_MSG = "MS102020"
    }

    /**
     * Given to each commodity adapter, so a row's selection change reloads the cart through
     * onSelect.
     */
    private var onSelectListener: OnSelectListener = object : OnSelectListener {
        override fun onSelect() {
            this@CartNPresenter.onSelect()
        }
    }
}
