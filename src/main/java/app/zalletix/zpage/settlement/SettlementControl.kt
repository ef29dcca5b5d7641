/*
 * Drives the settlement (checkout) screen's list and its running total. It stacks section adapters
 * into one DelegateAdapter on a VirtualLayoutManager. Each new checkout entity is taken in after
 * the user's earlier per-module choices are carried onto it. The pay amount is recomputed through
 * the rule chain after every change. Row clicks are routed to dialogs, helpers or other
 * activities, and their results come back through onActivityResult keyed by request code.
 * bindRecyclerView must run before data arrives, and setCheckoutData must succeed before entity,
 * the coupon helpers or setSlideAddressData are touched, because those are lateinit.
 */
package app.zalletix.zpage.settlement

import android.app.Activity
import android.content.Intent
import android.view.Gravity
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import app.zalletix.MainActivity
import app.zalletix.R
import app.zalletix.center.ToastCenter
import app.zalletix.center.UIHelper
import app.zalletix.common.AppManager
import app.zalletix.common.base.BaseObserver
import app.zalletix.common.ext.addItemBottomDecoration
import app.zalletix.common.ext.showGiftStockOfEmptyDialog
import app.zalletix.common.utils.DialogUtils
import app.zalletix.common.utils.PopUtils
import app.zalletix.dialog.RealNamePop
import app.zalletix.entity.resulte.CouponNewVo
import app.zalletix.entity.resulte.NewConfirmShopEntity
import app.zalletix.entity.resulte.RealNameResult
import app.zalletix.entity.resulte.SelectableDeliveryMethod
import app.zalletix.entity.resulte.SelfPickConfig
import app.zalletix.entity.resulte.WriteStoreVo
import app.zalletix.listener.OnConditionCallBack
import app.zalletix.presenter.confirmorder.ConfirmSubmitModule
import app.zalletix.view.customeview.SlideAddressLayout
import app.zalletix.zpage.address.AddressManagementActivity
import app.zalletix.zpage.address.BuildAddressActivity
import app.zalletix.zpage.confirmorder.OrderRemarkActivity
import app.zalletix.zpage.confirmorder.PickListNActivity
import app.zalletix.zpage.prodetails.ChooseStoreActivity
import app.zalletix.zpage.settlement.adapter.AddressAdapter
import app.zalletix.zpage.settlement.adapter.InvalidGoodsAdapter
import app.zalletix.zpage.settlement.adapter.SeaMailAdapter
import app.zalletix.zpage.settlement.adapter.SettlementAdapter
import app.zalletix.zpage.settlement.adapter.SettlementEarnestAgreementAdapter
import app.zalletix.zpage.settlement.adapter.SettlementModelCatchEnum
import app.zalletix.zpage.settlement.adapter.SettlementNoticeAdapter
import app.zalletix.zpage.settlement.adapter.SettlementStoreNameAdapter
import app.zalletix.zpage.settlement.chain.RuleChain
import app.zalletix.zpage.settlement.dialog.SettlementConditionPop
import app.zalletix.zpage.settlement.helper.SettlementConditionGenerator
import app.zalletix.zpage.settlement.helper.SettlementCouponHelper
import app.zalletix.zpage.settlement.helper.SettlementDialogHelper
import app.zalletix.zpage.settlement.helper.SettlementFreightCouponHelper

import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.buried.point.BPSDK

import java.math.BigDecimal

/**
 * isC2M is fixed for the control's lifetime and only decides whether the store-name section is
 * mounted.
 */
class SettlementControl constructor(private val activity: SettlementActivity,
                                    private val isC2M: Boolean) {
    /**
     * Reading this before real_setCheckoutData assigns it throws
     * UninitializedPropertyAccessException; controlEntity is the null-returning view for callers
     * that may run earlier.
     */
    lateinit var entity: NewConfirmShopEntity
        private set
    /**
     * Both coupon helpers are rebuilt from the new module list on every accepted data set, so
     * references held elsewhere go stale after a refresh.
     */
    lateinit var settlementCouponHelper: SettlementCouponHelper
        private set
    lateinit var settlementFreightCouponHelper: SettlementFreightCouponHelper
        private set
    private lateinit var recyclerView: RecyclerView
    private lateinit var delegateAdapter: DelegateAdapter
    val settlementAdapter by lazy { SettlementAdapter(this) }
    val addressAdapter by lazy { AddressAdapter(activity) }
    val invalidGoodsAdapter by lazy { InvalidGoodsAdapter() }
    private val noticeAdapter by lazy { SettlementNoticeAdapter() }
    private val storeInfoAdapter by lazy { SettlementStoreNameAdapter() }
    private val seaMailAdapter by lazy { SeaMailAdapter(activity) }
    /**
     * Built over settlementAdapter; real_setCheckoutData queries it to decide which out-of-range
     * case applies.
     */
    val conditionGenerator by lazy { SettlementConditionGenerator(settlementAdapter) }
    val preSaleAgreementAdapter by lazy { SettlementEarnestAgreementAdapter() }
    private var slide: SlideAddressLayout? = null
    internal val settlementDialogHelper by lazy { SettlementDialogHelper(activity, this, settlementAdapter) }
    /**
     * Written when the store-switch row is tapped and read back when the store picker returns with
     * codes 90/91; stays -1 until a store row is tapped.
     */
    private var clickedPosition = -1
    private var mlistener: OnSettleListener? = null
    val controlEntity: NewConfirmShopEntity? get() = if (this::entity.isInitialized) entity else null
    /**
     * Created on first use in dealCatch and then reused; its callback object is replaced on every
     * dealCatch call.
     */
    private var settlementConditionPop: SettlementConditionPop? = null


    /**
     * Must be called once before setCheckoutData, since mountAdapter installs the adapters that
     * data is pushed into; the 10 is passed straight to addItemBottomDecoration.
     */
    fun bindRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
        recyclerView.addItemBottomDecoration(10)
        mountAdapter()
    }

    /**
     * 挂载adapter
     */
    private fun mountAdapter() {
        val manager = VirtualLayoutManager(activity)
        recyclerView.layoutManager = manager
        delegateAdapter = DelegateAdapter(manager)
        // The addAdapter order fixes the top-to-bottom order of sections: address, notice, store
        // name, order modules, invalid goods, sea mail, pre-sale agreement.
        delegateAdapter.addAdapter(addressAdapter)
        delegateAdapter.addAdapter(noticeAdapter)
        if (!isC2M) delegateAdapter.addAdapter(storeInfoAdapter)
        delegateAdapter.addAdapter(settlementAdapter)
        delegateAdapter.addAdapter(invalidGoodsAdapter)
        delegateAdapter.addAdapter(seaMailAdapter)
        delegateAdapter.addAdapter(preSaleAgreementAdapter)
        // Listeners are wired before the adapter is attached, so the first bound rows already
        // dispatch clicks.
        mountAdapterClick()
        recyclerView.adapter = delegateAdapter
    }

    private fun mountAdapterClick() {
        settlementAdapter.listener = { view: View, position: Int ->
            onModuleChildClick(view, position)
        }
        // Sea-mail switch taps are only forwarded; with no OnSettleListener set they are dropped.
        addressAdapter.setOnSeaMailCLickListener(object : AddressAdapter.OnSeaMailCLickListener {
            override fun onSeaMailSwitchClick(idCard: String) {
                mlistener?.onSeaMailClick(idCard)
            }

        })
    }

    /**
     * 订单模块里各行的点击：配送方式、时间、优惠券、运费券、缺货处理、备注、查看全部商品、
     * 切换核销门店、导航；凑单和条件提示打开条件弹窗。
     */
    private fun onModuleChildClick(view: View, position: Int) {
        // A position outside the adapter's data makes the click a no-op.
        val module = settlementAdapter.adapterData.getOrNull(position) ?: return
        when (view.id) {
            // After a new delivery way is chosen, both coupon helpers re-evaluate that module
            // first, then the address section is redrawn and the total recomputed from adapter
            // data.
            R.id.deliveryLayout -> settlementDialogHelper.switchDeliveryWay(position) {
                settlementCouponHelper.deliveryMethodChange(module, position)
                settlementFreightCouponHelper.deliveryMethodChange(module, position)
                checkAllHaveDeliveryWay()
                calculateAllModuleTotalAmount()
            }
            R.id.timeLayout -> settlementDialogHelper.selectDeliveryTime(position)
            R.id.couponLayout -> switchCoupon(view, position)
            R.id.freightCouponLayout -> switchFreightCoupon(view, position)
            R.id.stockLayout -> settlementDialogHelper.selectOutStockDealWay(position)
            R.id.markLayout -> {
                val intent = Intent(activity, OrderRemarkActivity::class.java)
                intent.putExtra("context", module.remark)
                intent.putExtra("position", position)
                // Request code 0 pairs with the remark branch in onActivityResult, which expects
                // result code 2 and the "remark" and "position" extras.
                activity.startActivityForResult(intent, 0)
            }
            R.id.imgLookAll -> SettlementProductListActivity.start(activity, module)
            R.id.tvSwitchStore -> {
                // Remembered so the store-picker result knows which module's verification store to
                // overwrite.
                clickedPosition = position
                // A module with no items sends an empty store commodity id.
                ChooseStoreActivity.startForOrder(activity, module.items.firstOrNull()?.storeCommodityId?.toString() ?: "",
                        module.verificationStore.storeId, module.verificationStore.storeNo,
                        module.differentIndustryMerchantDto.id.toString())
            }
            R.id.tv_nav -> DialogUtils.getInstance()
                    .getNaviDialog(module.verificationStore.lat, module.verificationStore.lng)
                    .show(activity.supportFragmentManager, null)
            // The make-up-order button prepares the condition pop in direct mode; any other
            // unmatched view id also goes to dealCatch in normal mode.
            R.id.coudan -> dealCatch(view, position, true)
            else -> dealCatch(view, position)
        }
    }

    /**
     * 根据模块的异常情况弹出条件弹窗，并处理弹窗中的回调
     */
    fun dealCatch(view: View, position: Int, isDirectCollectOrder: Boolean = false) {
        if (settlementConditionPop == null) {
            settlementConditionPop = SettlementConditionPop(activity)
        }
        settlementConditionPop?.bind(settlementAdapter)
        // Indexed directly, unlike onModuleChildClick, so the position must be valid for the
        // adapter's current data.
        val module = settlementAdapter.adapterData[position]
        settlementConditionPop?.dealByCondition(module, view, isDirectCollectOrder)
        // In direct mode the pop only appears when the module's catch type is OverWeight;
        // otherwise it is always shown at the bottom.
        if (isDirectCollectOrder) {
            val myCatchDetails = module.myCatchDetails
            if (myCatchDetails?.type == SettlementModelCatchEnum.OverWeight) {
                settlementConditionPop?.showAtLocation(view, Gravity.BOTTOM, 0, 0)
            }
        } else {
            settlementConditionPop?.showAtLocation(view, Gravity.BOTTOM, 0, 0)
        }
        // The callback captures this call's position, so each open of the pop acts on the module
        // that opened it.
        settlementConditionPop?.onConditionCallBack = object : OnConditionCallBack {
            override fun onDeliveryPick(selectableDeliveryMethod: SelectableDeliveryMethod) {
                settlementAdapter.changeDelivery(position, selectableDeliveryMethod)
                checkAllHaveDeliveryWay()
                calculateAllModuleTotalAmount()
            }

            override fun removeOrder() {
                // Removal shifts later positions, so entity.modules is replaced with a copy of the
                // adapter list to keep both in step before the total is recomputed.
                settlementAdapter.removeOrderModule(position)
                entity.modules = settlementAdapter.adapterData.toList()
                checkAllHaveDeliveryWay()
                calculateAllModuleTotalAmount()
            }

            override fun submit(itemIds: List<String>, commodityList: List<ConfirmSubmitModule.CommodityInfo>) {
                // Hands the chosen items to the activity, reloads checkout data and then closes
                // the pop.
                activity.changeConfirmInMakeUpAfter(itemIds, commodityList)
                activity.loadData()
                settlementConditionPop?.dismiss()
            }

            override fun backStack() {
                // A buy-now checkout simply closes; otherwise the shop screen is opened.
                if (activity.isBuyNow) {
                    activity.finish()
                } else {
                    UIHelper.startShop(activity)
                }
            }
        }
    }

    /**
     * 设置结算数据，首次设置时若存在赠品库存为空则先弹窗提示
     */
    fun setCheckoutData(entity: NewConfirmShopEntity, isChangePick: Boolean) {
        // The empty-gift-stock dialog is shown only for the first data set; later refreshes skip
        // the check. Its back button reads "购物车" when the previous activity is MainActivity.
        if (!this::entity.isInitialized && entity.checkGiftStockExistEmptyOfAllModule()) {
            activity.showGiftStockOfEmptyDialog(
                    if (AppManager.getAppManager().previousActivity() is MainActivity) "购物车" else "返回",
                    { activity.finishAnimation() },
                    { real_setCheckoutData(this::entity.isInitialized, entity, isChangePick) })
            return
        }
        real_setCheckoutData(this::entity.isInitialized, entity, isChangePick)
    }

    private fun real_setCheckoutData(isEntityInitialized: Boolean, _entity: NewConfirmShopEntity, isChangePick: Boolean = false) {
        // With no modules, or with every item invalid, the expired dialog is shown and the
        // previous entity and adapters are left unchanged.
        if (_entity.modules.isNullOrEmpty()) {
            settlementDialogHelper.showCommodityExpiredDialog()
            return
        }

        _entity.deliveryInfo.exceptionConfig?.takeIf { it.isAllInvalidation }?.let {
            settlementDialogHelper.showCommodityExpiredDialog()
            return
        }

        //沿用旧数据中同一模块已选的配送方式、备注、缺货处理方式和优惠券
        if (isEntityInitialized) {
            // Modules are matched by key with a nested scan. A previous delivery method (and its
            // tip) is kept only if the new module still offers it, while remark, out-of-stock
            // handling and optimal coupon are copied regardless.
            entity.modules.forEach { oldEntity ->
                _entity.modules.forEach { newEntity ->
                    if (oldEntity.key == newEntity.key) {
                        oldEntity.mySelectableDeliveryMethod?.let {
                            if (newEntity.moduleBaseInfo.selectableDeliveryMethods.contains(it)) {
                                newEntity.mySelectableDeliveryMethod = oldEntity.mySelectableDeliveryMethod
                                newEntity.mySupportDeliveryWayTip = oldEntity.mySupportDeliveryWayTip
                            }
                        }
                        newEntity.remark = oldEntity.remark
                        newEntity.outStockDealWay = oldEntity.outStockDealWay
                        newEntity.optimalCoupon = oldEntity.optimalCoupon
                    }
                }
            }
        }
        // Assigned before the total and invalid-goods steps, which both read entity.
        entity = _entity
        // When the store returns any config, the first config's arrival status and weight limit
        // are applied to every module.
        _entity.deliveryInfo.storeBaseInfo.configList?.takeIf { it.isNotEmpty() }?.let {
            _entity.modules.forEach { module ->
                module.nowArriveStatus = it[0].nowArriveStatus
                module.orderWeightLimit = it[0].orderWeightLimit
            }
        }

        // isNewRequest makes the total read entity.modules, because settlementAdapter receives the
        // new entity only a few lines later.
        calculateAllModuleTotalAmount(true)

        settlementCouponHelper = SettlementCouponHelper(activity, _entity.modules)
        settlementFreightCouponHelper = SettlementFreightCouponHelper(activity, _entity.modules)

        settlementAdapter.entity = _entity
        addressAdapter.setData(_entity)
        noticeAdapter.entity = _entity
        storeInfoAdapter.setEntity(_entity)
        dealInvalidGoods()
        seaMailAdapter.setData(_entity)
        preSaleAgreementAdapter.setEntity(_entity)
        var constraintAddress = false
        // Each module with an exception config is checked in order. The first four cases show the
        // range-out dialog, possibly once per module: delivery-only, a single module with
        // specified pick way 1 or 2, several modules that all have exception configs, or a C2M
        // address section.
        _entity.modules.forEach { module ->
            module.exceptionConfig?.let { exceptionConfig ->
                if (conditionGenerator.isOnlyDelivery && exceptionConfig.isRangeOut) {
                    settlementDialogHelper.showAddressRangeOutDialog(true)
                } else if (exceptionConfig.isRangeOut && _entity.modules.size == 1 && (conditionGenerator.isContainsSpecifyAllPickWay(1) || conditionGenerator.isContainsSpecifyAllPickWay(2))) {
                    settlementDialogHelper.showAddressRangeOutDialog(true)
                } else if (_entity.modules.filter { it.exceptionConfig != null }.let { filterList ->
                            filterList.size > 1 && filterList.size == _entity.modules.size && exceptionConfig.isRangeOut
                        }) {
                    settlementDialogHelper.showAddressRangeOutDialog(true)
                } else if (exceptionConfig.isRangeOut && addressAdapter.isC2m) {
                    settlementDialogHelper.showAddressRangeOutDialog(true)
                } else if (exceptionConfig.isRangeOut && !constraintAddress) {
                    // 配送不可用而门店自提可用时提示已切换为门店自提，只提示一次
                    val sendAgentList = module.moduleBaseInfo.selectableDeliveryMethods.filter { it.type == 2 }
                    val pickAgentList = module.moduleBaseInfo.selectableDeliveryMethods.filter { it.type == 3 }
                    // Only the first method of each type is inspected; both types must exist, with
                    // delivery disabled and pickup enabled.
                    if (sendAgentList.isNotEmpty() && pickAgentList.isNotEmpty() && !sendAgentList[0].isEnable && pickAgentList[0].isEnable) {
                        constraintAddress = true
                        ToastCenter.init().showCenter("收货地址不在门店的配送范围内，已为您切成门店自提")
                    }
                }
            }
        }
    }


    /**
     * 处理已经失效的商品
     */
    private fun dealInvalidGoods() {
        // Items without a combination id go in one by one, and items sharing a combination id go
        // in as one list. For example A(null), B(c1), C(c1) becomes [A, [B, C]].
        val temp = mutableListOf<Any>()
        temp.addAll(entity.invalidItems.asSequence().filter { it.combinationId == null }.toMutableList()
                .takeIf { it.isNotEmpty() } ?: listOf())
        val grouping = entity.invalidItems.asSequence().filter { it.combinationId != null }.groupBy { it.combinationId }
        grouping.forEach { temp.add(it.value) }
        invalidGoodsAdapter.setList(temp)
    }

    fun allProExpired() {
        settlementDialogHelper.showCommodityExpiredDialog()
    }

    fun setAddressListData(total: Int?) {
        addressAdapter.setAddressListData(total)
    }

    /**
     * Needs entity set first, because bindData receives it immediately.
     */
    fun setSlideAddressData(slideAddress: SlideAddressLayout) {
        slide = slideAddress
        slideAddress.bindData(entity)
        slideAddress.setOnSlideAddressClickListener(object : SlideAddressLayout.OnSlideAddressClickListener {
            override fun onSwitchAddressClick() {
                // Address management opens only when the current delivery info has self-pick
                // configs.
                entity?.deliveryInfo?.takeIf { it?.selfPickConfigs != null }?.let {
                    addressAdapter.isChangeCurrentAddressInSwitchReceiveAddress()
                    AddressManagementActivity.start(activity, true)
                }
            }

            override fun onNewAddressClick() {
                val intent = Intent(activity, BuildAddressActivity::class.java)
                intent.putExtra("mark", 1)
                intent.putExtra("confirmOrder", true)
                // Request code 1 returns through the new-address branch of onActivityResult.
                activity.startActivityForResult(intent, 1)
                BPSDK.getInstance()
                        .track(activity, "order-confirm_new-address_click")
            }

            override fun onSwitchPickAddressClick() {
                val deliveryInfo = entity?.deliveryInfo
                val selfPickConfigs = deliveryInfo?.selfPickConfigs

                // The pick-list screen is seeded from the first self-pick config only; with none
                // configured the tap does nothing.
                if (selfPickConfigs != null && selfPickConfigs.isNotEmpty()) {
                    PickListNActivity.start(activity, selfPickConfigs[0].lat,
                            selfPickConfigs[0].lng, selfPickConfigs[0].name, selfPickConfigs[0].selfPickStationCount)
                }
            }
        })
    }

    fun setSeaRealNameData(model: List<RealNameResult>?, idCard: String, titleLayout: View) {
        // Null or empty real-name data shows nothing.
        if (model.isNullOrEmpty()) return
        val realNamePop = PopUtils.getInstance().getRealNamePop(activity)
        // 实名信息回填后刷新地址栏
        realNamePop.setPriorityListener(object : RealNamePop.PriorityListener {
            override fun refreshPriorityUI(name: String?, card: String?, frontImg: String?, sideImg: String?) {
                addressAdapter.refreshPriorityUI(name, card, frontImg, sideImg)
            }
        })
        // The same pop instance from PopUtils is refilled each time and shown only if it is not
        // already open, so repeated calls update rather than stack.
        realNamePop.setCardId(idCard)
        realNamePop.setData(model)
        if (!realNamePop.isShowing)
            realNamePop.showAtLocation(titleLayout, Gravity.BOTTOM, 0, 0)
    }

    /**
     * Sums every module's realPayMoney after running the rule chain from rule index 0, treating
     * null as 0. For example 12.50 and 7.5 give "20.00". Negative sums are clamped to 0.
     */
    private fun calculateAllModuleTotalAmount(isNewRequest: Boolean = false) {
        var totalAmount = BigDecimal("0")
        // A fresh request reads entity.modules; later recalculations read the adapter's live list.
        val tempModules = if (isNewRequest) entity.modules else settlementAdapter.adapterData
        tempModules.forEach { module ->
            // 通过规则链计算每个模块的金额并累加
            RuleChain(settlementAdapter.rules, module, 0, entity.deliveryInfo) {
                // Each module's realPayMoney, which TotalAmountRule sets, is read inside the chain
                // callback, after the rules have run for that module.
                totalAmount = totalAmount.add(BigDecimal(module.realPayMoney ?: "0"))
            }.proceed()
        }
        if (totalAmount < BigDecimal("0")) {
            totalAmount = BigDecimal("0")
        }
        // 只有一个模块且为定金预售时，显示订金
        val depositPreSaleInfo = if (tempModules.size == 1) tempModules[0].priceInfo?.baseFee?.depositPreSaleInfo else null
        // With exactly one module that carries deposit pre-sale info, its deposit price is shown
        // in place of the computed total.
        if (depositPreSaleInfo != null) {
            activity.setTotalPayMoney(tempModules[0].priceInfo!!.baseFee!!.depositPreSaleInfo!!.depositPrice)
        } else {
            activity.setTotalPayMoney(totalAmount.toPlainString())
        }
    }

    /**
     * Each branch is selected by request code and result code, matching the codes used when the
     * screens were started.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 备注
        if (requestCode == 0 && resultCode == 2 && data != null && settlementAdapter.adapterData != null) {
            val remark = data.getStringExtra("remark") ?: ""
            val position = data.getIntExtra("position", -1)

            // The position is the one sent in the remark intent, so it points at the module whose
            // remark row was tapped.
            settlementAdapter.adapterData[position].remark = remark
            settlementAdapter.notifyItemChanged(position, position)
            return
        }

        //添加新地址
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            mlistener?.onAddressChange(data)
            return
        }
        if (requestCode == 3 && resultCode == Activity.RESULT_OK) {
            mlistener?.onAddressChange(data)
            return
        }

        // 自提点选择返回
        if (requestCode == 4 && resultCode == Activity.RESULT_OK) {
            // A missing pickInfo extra ends the branch without notifying the listener.
            data?.getParcelableExtra<SelfPickConfig>("pickInfo")?.let {
                mlistener?.onPickChange(it.configId)
            }
            return
        }

        // 实名信息返回
        if (requestCode == 5 && resultCode == Activity.RESULT_OK && data != null) {
            val realNameName = data.getStringExtra("name")
            val realNameCard = data.getStringExtra("card")
            val frontImage = data.getStringExtra("frontImg")
            val backImage = data.getStringExtra("sideImg")
            addressAdapter.refreshPriorityUI(realNameName, realNameCard, frontImage, backImage)
        }

        // 更改门店信息
        if (requestCode == 90 && resultCode == 91 && data != null && settlementAdapter.getAdapterData() != null) {
            // Relies on clickedPosition from the last store-row tap; the chosen store's fields are
            // copied onto that module's existing verificationStore, and entity.modules is resynced
            // from the adapter.
            val writeBean = data.getSerializableExtra("listBean") as WriteStoreVo.ListBean
            val verificationStore = settlementAdapter.adapterData[clickedPosition].verificationStore
            verificationStore.storeName = writeBean.storeName
            verificationStore.distance = writeBean.distance
            verificationStore.lat = writeBean.lat
            verificationStore.lng = writeBean.lng
            verificationStore.storeId = writeBean.storeId
            verificationStore.storeAddress = writeBean.storeAddress
            verificationStore.storeNo = writeBean.storeNo
            entity.modules = settlementAdapter.getAdapterData().toList()
            settlementAdapter.notifyItemChanged(clickedPosition, clickedPosition)
        }
    }

    /**
     * Only redraws the address section, which reflects the modules' delivery choices.
     */
    internal fun checkAllHaveDeliveryWay() {
        addressAdapter.notifyDataSetChanged()
    }

    internal fun switchCoupon(parent: View, position: Int) {
        // When the user picks a coupon, the adapter applies it to that module and the total is
        // recomputed; the helper must already exist from setCheckoutData.
        settlementCouponHelper.showCanUseCouponByPosition(parent, position, object : BaseObserver<CouponNewVo>() {
            override fun onNext(t: CouponNewVo?) {
                super.onNext(t)
                settlementAdapter.dealCoupon(position, t)
                calculateAllModuleTotalAmount()
            }
        })
    }

    internal fun switchFreightCoupon(parent: View, position: Int) {
        // Same flow as switchCoupon, but for freight coupons through the freight helper and
        // dealFreightCoupon.
        settlementFreightCouponHelper.showCanUseCouponByPosition(parent, position, object : BaseObserver<CouponNewVo>() {
            override fun onNext(t: CouponNewVo?) {
                super.onNext(t)
                settlementAdapter.dealFreightCoupon(position, t)
                calculateAllModuleTotalAmount()
            }
        })
    }

    /**
     * Passing null detaches the listener, after which address, pick and sea-mail events are
     * ignored.
     */
    fun setOnSettleListener(listener: OnSettleListener?) {
        mlistener = listener
    }

    fun showLimitDialog() {
        settlementDialogHelper.showLimitDialog()
    }

    /**
     * Implemented by the host to react to address results, self-pick station changes and sea-mail
     * switch taps.
     */
    interface OnSettleListener {
        fun onAddressChange(data: Intent?)
        fun onPickChange(configId: Int?)
        fun onSeaMailClick(idCard: String)
    }

}
