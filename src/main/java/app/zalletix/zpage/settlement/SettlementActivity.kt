/*
 * Shows the checkout screen for a cart or a buy-now purchase, loads settlement data through a
 * presenter, and submits the order after a chain of checks. The launch extras decide the mode. A
 * SettlementControl instance renders the lists and reports address, pick-up and real-name changes
 * back, and each change rebuilds the shared ConfirmSubmitModule and asks the presenter to reload.
 * The presenter answers through the ISettlementContact.IView callbacks. The last callback,
 * onSubmitSuccess, tracks the order, drops ordered items from the module, notifies other screens
 * and opens PayActivity.
 */
package app.zalletix.zpage.settlement

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.zalletix.R
import app.zalletix.center.ToastCenter
import app.zalletix.center.UIHelper
import app.zalletix.common.App
import app.zalletix.common.DecorationSecondSourceMap
import app.zalletix.common.LoginManager
import app.zalletix.common.MatchedStoreInfoHelper
import app.zalletix.common.base.BaseActivity
import app.zalletix.common.base.BaseObserver
import app.zalletix.common.event.AppEventBus
import app.zalletix.common.ext.InternalIntent
import app.zalletix.common.ext.formatDistance
import app.zalletix.common.utils.PopUtils
import app.zalletix.entity.resulte.InvalidItems
import app.zalletix.entity.resulte.Module
import app.zalletix.entity.resulte.NewConfirmShopEntity
import app.zalletix.entity.resulte.RealNameResult
import app.zalletix.presenter.confirmorder.ConfirmSubmitModule
import app.zalletix.presenter.confirmorder.ConfirmSuccessBean
import app.zalletix.view.controls.CountDownTimeView
import app.zalletix.view.controls.StatusBarUtil
import app.zalletix.view.controls.abnormal.ConfirmPickDialog
import app.zalletix.view.customeview.dialog.PrepayDialog
import app.zalletix.zpage.pay.PayActivity
import app.zalletix.zpage.settlement.helper.SettlementJumpDataHelper
import app.zalletix.zpage.settlement.pick.SettlementPickDialogChildEntity
import app.zalletix.zpage.solitaire.SolitaireSecondCommDataHelper
import app.draleria.bussinessutils.utils.DateUtils
import app.draleria.bussinessutils.utils.MapFactory
import app.draleria.bussinessutils.utils.SpanUtils
import com.buried.point.BPSDK
import kotlinx.android.synthetic.main.activity_settlement.*
import java.io.Serializable

/**
 * Holds one mutable ConfirmSubmitModule for its whole life. Every reload and the pruning of
 * invalid goods work on that same instance, so changes build up across calls.
 */
class SettlementActivity : BaseActivity(),ISettlementContact.IView {

    companion object {

        private const val isSolitaire = "isSolitaire"
        private const val sloId = "sloId"

        /**
         * Puts the module under "module" ahead of any extra pairs. initView reads it back with a
         * cast, so each launcher must pass a serializable ConfirmSubmitModule.
         */
        private fun Context.getStartIntent(requestDetailsModule: ConfirmSubmitModule, vararg params: Pair<String, Any?>): Intent {
            return InternalIntent.createIntent(this, SettlementActivity::class.java, arrayOf<Pair<String, Any?>>("module" to requestDetailsModule, *params))
        }

        fun Context.startSettlementPager(requestDetailsModule: ConfirmSubmitModule, isC2M: Boolean = false) {
            startActivity(getStartIntent(requestDetailsModule, "isC2M" to isC2M))
        }

        fun Context.startSettlementPagerFromProDetail(requestDetailsModule: ConfirmSubmitModule) {
            startActivity(getStartIntent(requestDetailsModule, "isBuyNow" to true))
        }

        /**
         * This is the only launcher that sets the isSolitaire extra. onSubmitSuccess checks only
         * whether that key is present, not its value.
         */
        fun Context.startSettlementPagerFromSolitaire(requestDetailsModule: ConfirmSubmitModule, sloPageId: Int) {
            startActivity(getStartIntent(requestDetailsModule, "isBuyNow" to true, isSolitaire to true,sloId to sloPageId))
        }
    }

    /**
     * Running total of vertical scroll in pixels, summed from each onScrolled dy. It is never
     * reset.
     */
    private var mRvScrollY: Int = 0
    private lateinit var confirmSubmitModule: ConfirmSubmitModule

    /**
     * False means cart checkout, which sends itemIds. True means product-detail or solitaire
     * checkout, which sends commodityList and clears itemIds.
     */
    var isBuyNow: Boolean = false
        private set
    private var isC2m = false

    /**
     * Built lazily so that isC2m is read on first access. In initView that first access comes
     * after the isC2M extra is read, so the control gets the launch value and not the default
     * false.
     */
    val settlementControl by lazy { SettlementControl(this,isC2m) }

    private lateinit var settlementPresenter: SettlementPresenter

    /**
     * Stays -1 unless the solitaire launcher supplied sloId. It is passed to commitOrder
     * unchanged.
     */
    var solitairePageId:Int = -1
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onCreate(savedInstanceState, R.layout.activity_settlement, 0)
    }

    override fun initView() {
        super.initView()
        // A missing or non-ConfirmSubmitModule "module" extra makes this cast throw and ends the
        // screen.
        confirmSubmitModule = intent.getSerializableExtra("module") as ConfirmSubmitModule
        isC2m = intent.getBooleanExtra("isC2M", false)
        isBuyNow = intent.getBooleanExtra("isBuyNow", false)
        solitairePageId = intent.getIntExtra(sloId, -1)
        val map = MapFactory.ofObjectMap()
        // Only cart checkout sends the place-order tracking event here. Buy-now flows are tracked
        // as their source event later, in onSubmitSuccess.
        if (!isBuyNow) {
            map["CommodityNO"] = confirmSubmitModule.commodityNo
            map["SourcePageID"] = DecorationSecondSourceMap.getInstance().sourcePageIdByLastPageName
            Log.e("购物车结算",confirmSubmitModule.commodityNo)
            BPSDK.getInstance().track(this, "cart_place-order_click",map)
        }

        settlementControl.bindRecyclerView(findViewById(R.id.recyclerView))
        settlementControl.setOnSettleListener(object : SettlementControl.OnSettleListener{

            // A null result (for example, the picker was cancelled) changes nothing and starts no
            // reload.
            override fun onAddressChange(data: Intent?) {
                if (data != null) {
                    // 选择地址
                    val addressId = data.getStringExtra("deliveryId")
                    // getIntExtra returns -1 when a config id is absent. The two module fields
                    // below turn -1 into null, but MatchedStoreInfoHelper still gets the raw "-1"
                    // string.
                    val storeDeliveryConfigId = data.getIntExtra("deliveryConfigId", -1)
                    val storeId = data.getStringExtra("storeId")
                    val homeDeliveryConfigId = data.getIntExtra("selfConfigId", -1)

                    App.getContext().addressId = addressId
                    MatchedStoreInfoHelper.INSTANCE.setDeliveryConfigId(storeDeliveryConfigId.toString())

                    confirmSubmitModule.addressId = addressId
                    confirmSubmitModule.storeDeliveryConfigId = if (storeDeliveryConfigId == -1) null else storeDeliveryConfigId.toString()
                    confirmSubmitModule.homeDeliveryConfigId = if (homeDeliveryConfigId == -1) null else homeDeliveryConfigId.toString()
                    confirmSubmitModule.storeId = storeId
                    // Coordinates come from the app-wide customer location, not from the result
                    // intent.
                    confirmSubmitModule.lat = App.getContext().customerLat.toString()
                    confirmSubmitModule.lng = App.getContext().customerLng.toString()

                    // The reload choice is the same as in loadData: cart goes to
                    // getSettlementInfo, buy-now goes to getSettlementInfoFromProDetail.
                    if (!isBuyNow) {
                        settlementPresenter.getSettlementInfo(confirmSubmitModule)
                    } else {
                        settlementPresenter.getSettlementInfoFromProDetail(confirmSubmitModule)
                    }
                }
            }

            // Passes true as the second argument, which the address path leaves out, so the
            // presenter can treat a pick-up method change apart from a full reload.
            override fun onPickChange(configId: Int?) {
                confirmSubmitModule.homeDeliveryConfigId = configId.toString()
                if (!isBuyNow) { //购物车结算
                    settlementPresenter.getSettlementInfo(confirmSubmitModule,true)
                } else {  //商品详情结算
                    settlementPresenter.getSettlementInfoFromProDetail(confirmSubmitModule,true)
                }
            }

            override fun onSeaMailClick(idCard:String) {
                settlementPresenter.getRealNameList(LoginManager.getInstance().userInfo.customerId.toString(),idCard)
            }

        })

        findViewById<RecyclerView>(R.id.recyclerView).addOnScrollListener( object : RecyclerView.OnScrollListener(){
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Example: scrolling down 200 then 150 gives 350 and shows the sticky address bar.
                // Scrolling back up by 100 gives 250 and hides it again.
                mRvScrollY += dy
                if (mRvScrollY > 300) {
                    slide_address.visibility = View.VISIBLE
                    // The bar is refilled from the control on every scroll event while the total
                    // stays above 300.
                    settlementControl.setSlideAddressData(slide_address)
                } else {
                    slide_address.visibility = View.GONE
                }
            }

        } )

        // The listener callbacks above and loadData use this lateinit field. It must be set before
        // the first reload, which onResume triggers after initView.
        settlementPresenter = SettlementPresenter(this)
        // Registered as a lifecycle observer so that the presenter receives this activity's
        // lifecycle events.
        lifecycle.addObserver(settlementPresenter)

        initListener()
    }

    override fun onResume() {
        super.onResume()
        // Hides the renewal banner and stops any running countdown before reloading.
        // dealMemberInfo shows them again only if the new data qualifies.
        renewMemberContainer.visibility = View.GONE
        countDownTimeView.cancleTime()
        loadData()
    }

    /**
     * Changes confirmSubmitModule in place and returns that same object, so every caller shares
     * its pruning. Buy-now drops itemIds entirely. Cart removes every id that matches an invalid
     * good, whether the good is a single InvalidItems entry or sits inside a List bundle.
     */
    private fun getCurrentSubmitModule(): ConfirmSubmitModule {
        if (isBuyNow) {
            confirmSubmitModule.itemIds = null
        } else {
            val itemIds = confirmSubmitModule.itemIds
            val iterator = itemIds.iterator()
            while (iterator.hasNext()) {
                // Example: itemIds [a,b,c] with an invalid list of [InvalidItems(b),
                // listOf(InvalidItems(c))] leaves [a].
                val next = iterator.next() //关键点：next()要放在循环里面，每次循环只取一个
                // 清空失效商品
                for (any in settlementControl.invalidGoodsAdapter.list) {
                    val invalidItem = if (any is InvalidItems) any else null
                    invalidItem?.apply {
                        if (next == itemId) {
                            iterator.remove()
                        }
                    }
                    val catchInvalidItem = if (any is List<*>) any else null
                    catchInvalidItem?.apply {
                        for (bundleItem in this) {
                            if (bundleItem is InvalidItems && bundleItem.itemId == next) {
                                iterator.remove()
                                break
                            }
                        }
                    }
                }
            }
        }

        return confirmSubmitModule
    }

    // 把剩余的商品重新加入结算参数
    fun changeConfirmInMakeUpAfter(itemIds:List<String>,list:List<ConfirmSubmitModule.CommodityInfo>){
        if (isBuyNow) {
            getCurrentSubmitModule().commodityList.addAll(list)
        }else{
            getCurrentSubmitModule().itemIds.addAll(itemIds)
        }
    }

    /**
     * Runs on every onResume, so the settlement and the address list are refetched each time the
     * screen comes back to the front.
     */
    fun loadData() {
        val currentModule = getCurrentSubmitModule()
        if (!isBuyNow) {
            settlementPresenter.getSettlementInfo(currentModule)
        } else {
            settlementPresenter.getSettlementInfoFromProDetail(currentModule)
        }
        settlementPresenter.getAddressList()
    }

    fun setTotalPayMoney(string:String){
        findViewById<TextView>(R.id.tvRealPayMoney).text = "¥$string"
    }

    private fun initListener() {
        findViewById<ImageButton>(R.id.back).setOnClickListener {
            finish()
        }

        findViewById<TextView>(R.id.renewMember).setOnClickListener {
            UIHelper.startToPlatinumActivity(this@SettlementActivity,javaClass.simpleName)
        }

        // The checks run in a fixed order, and the first one that fails shows a message or dialog
        // and stops. The order is: invalid bundles, delivery range, sea-mail identity and
        // agreement, pre-sale deposit agreement, missing address, store self-pick, assigned
        // verifier. Only then is the order committed.
        findViewById<TextView>(R.id.tvCommitOrder).setOnClickListener onClick@{

            val controlEntity = settlementControl.controlEntity

            // controlEntity stays null until settlement data has arrived, so a tap before the
            // first load does nothing.
            if (controlEntity == null) {
                return@onClick
            }

            //判断套装商品是否失效
            val indexOfFirst: Int = settlementControl.settlementAdapter.adapterData.indexOfFirst {
                it.myCatchDetails != null
            }
            if (indexOfFirst != -1) { //有套装商品失效
                val decorView = window.decorView
                settlementControl.dealCatch(decorView,indexOfFirst)
                return@onClick
            }

            //超出配送和自提范围
            controlEntity.modules.forEach {
                if (it.exceptionConfig != null) {
                    // A module with exceptionConfig blocks submission unless three things hold: a
                    // delivery method is selected, isRangeOut is true, and the method type is 3.
                    // In every other case its message is shown.
                    if (it.mySelectableDeliveryMethod == null || !it.exceptionConfig.isRangeOut || (it.mySelectableDeliveryMethod?.type ?: -1) != 3) {
                        ToastCenter.init().showCenter(it.exceptionConfig.message)
                        return@onClick
                    }
                }
            }

            // Deferred so that the dialogs below can call commit from their confirm callbacks
            // after this handler has already returned.
            val commit = {
                settlementPresenter.commitOrder(controlEntity,solitairePageId)
            }

            if (settlementControl.addressAdapter.isSeaMail){
                val customerVerifiedIdentities = controlEntity.customerInfo.customerIdentities
                if (customerVerifiedIdentities.isNullOrEmpty()){   //未选择过身份证
                    ToastCenter.init().showCenter("填写实名制信息~")
                    return@onClick
                }else{ // 勾选直邮协议
                    // The agreement flag is read from settlementControl.entity, while the identity
                    // check above reads controlEntity.
                    if (!settlementControl.entity.customerInfo.isCheckSeaMailAgreement){
                        ToastCenter.init().showCenter("请先勾选直邮协议")
                        return@onClick
                    }
                }
            }

            // On completion the dialog sets the agreement flag and calls performClick. The whole
            // handler then runs again from the top, and this time it passes this check.
            if (controlEntity.isHavePreSaleDepositModule() && !settlementControl.preSaleAgreementAdapter.isAgree) {
                val prepayDialog = PrepayDialog(this@SettlementActivity)
                prepayDialog.setObserver(object : BaseObserver<Any>() {
                    override fun onComplete() {
                        super.onComplete()
                        settlementControl.preSaleAgreementAdapter.isAgree = true
                        findViewById<TextView>(R.id.tvCommitOrder).performClick()
                    }
                })
                if (!prepayDialog.isShowing) {
                    prepayDialog.show()
                }
                return@onClick
            }

            val modules = controlEntity.modules
            val realModules = mutableListOf<Module>()
            // Keeps only modules that have a selected delivery method, so the !! in the self-pick
            // filter below cannot fail on them.
            modules.forEach { realModule ->
                if (realModule.mySelectableDeliveryMethod != null) {
                    realModules.add(realModule)
                }
            }

            //未填写地址
            if (settlementControl.conditionGenerator.isContainsSpecifyAllPickWay(2) && !settlementControl.addressAdapter.hasAddress()){
                ToastCenter.init().showCenter("地址未填写")
                return@onClick
            }

            //门店自提状态
            if (settlementControl.conditionGenerator.isContainsSpecifyAllPickWay(3)) { // 门店自提
                if (controlEntity.isSelectedO2OSelfPickExcludeYiYe()){ // 选择门店自提
                    if (controlEntity.customerInfo.pickPeopleName.isNullOrEmpty()) {
                        ToastCenter.init().showCenter("提货人未填写")
                        return@onClick
                    }
                    if (controlEntity.customerInfo.pickPeoplePhone.isNullOrEmpty()) {
                        ToastCenter.init().showCenter("提货人联系方式未填写")
                        return@onClick
                    }
                    val confirmPickDialog = ConfirmPickDialog(this@SettlementActivity)
                    val selfPickModules = realModules.filter { it.mySelectableDeliveryMethod!!.type == 3 }
                    // With exactly one self-pick module, the message shows the date and time slot
                    // chosen by its two position indexes, or an empty string if it has no time
                    // zones. With several modules a general reminder is shown.
                    val message = if (selfPickModules.size == 1) {
                        val module = selfPickModules[0]
                        val myTimeZone = module.myTimeZone
                        if (!myTimeZone.isNullOrEmpty()) {
                            val mySelectableTimeZone = myTimeZone[module.selectTimeZone_DataPosition]
                            val timePeriodEntity = mySelectableTimeZone.getChildList()[module.selectTimeZone_TimePosition] as SettlementPickDialogChildEntity
                            "自提时间：" + mySelectableTimeZone.realContent() + " " + timePeriodEntity.realContent()
                        } else {
                            ""
                        }
                    } else {
                        "您有多笔自提订单请注意提货时间哦~"
                    }
                    confirmPickDialog.setData(controlEntity, message)
                    confirmPickDialog.setOnOKClickListener(object : ConfirmPickDialog.OnOKClickListener {
                        override fun onConfirmClick() {
                            commit()
                        }
                    })
                    confirmPickDialog.show()
                    return@onClick
                }
            }

            //核销人
            val modulesIsAssignCheckStore = mutableListOf<Module>()
            // Collects modules of a group flagged otherCompany whose selected method is type 3.
            controlEntity.modules.forEach {
                if (it.moduleBaseInfo.moduleGroupType.otherCompany && (it.mySelectableDeliveryMethod?.type ?: -1) == 3) {
                    modulesIsAssignCheckStore.add(it)
                }
            }

            // The verifier flow runs only when the order has a single module, that module is in
            // the collection, and its isAssignCheckStore equals 1.
            val isAssignCheckStore = controlEntity.modules.size == 1
                    && modulesIsAssignCheckStore.size == 1
                    && modulesIsAssignCheckStore[0].isAssignCheckStore == 1
            if (isAssignCheckStore) {
                if (controlEntity.customerInfo.pickPeopleName.isNullOrEmpty()) {
                    ToastCenter.init().showCenter("核销人未填写")
                    return@onClick
                }
                if (controlEntity.customerInfo.pickPeoplePhone.isNullOrEmpty()) {
                    ToastCenter.init().showCenter("核销人联系方式未填写")
                    return@onClick
                }
                val verificationPop = PopUtils.getInstance().getVerificationPop(this@SettlementActivity)
                val verificationStore = controlEntity.modules[0].verificationStore
                verificationPop.setData(verificationStore.storeName, verificationStore.distance.formatDistance(), verificationStore.storeAddress)
                verificationPop.setObserver(object : BaseObserver<String>() {
                    override fun onNext(t: String?) {
                        super.onNext(t)
                        // Only the "sure" emission commits and dismisses. Any other value leaves
                        // the popup open with nothing submitted.
                        if (t.equals("sure")) {
                            commit()
                            verificationPop.dismiss()
                        }
                    }
                })
                val decorView = window.decorView
                verificationPop.show(decorView.rootView)
                return@onClick
            }
            commit()

        }
    }

    override fun setStatusBarMode() {
        StatusBarUtil.setLightMode(this, true)
    }

    override fun setStatusBar() {
        super.setStatusBar()
        StatusBarUtil.setTranslucentForImageViewInFragment(this, null)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        settlementControl.onActivityResult(requestCode,resultCode,data)
    }

    /**
     * Updates the membership banner first, then passes the entity and the pick-change flag on to
     * the control for rendering.
     */
    override fun orderCheck(entity: NewConfirmShopEntity,isChangePick:Boolean) {
        dealMemberInfo(entity)
        settlementControl.setCheckoutData(entity,isChangePick)
    }

    /**
     * Returns early when the entity, customer info, VIP info, expire time or server time is
     * missing, or when vipType is 1.
     */
    private fun dealMemberInfo(entity: NewConfirmShopEntity?) {
        val vipInfo = entity?.customerInfo
        if (vipInfo == null) return
        val customerVipInfoVo = vipInfo.customerVipInfoVo?:return
        if (customerVipInfoVo.vipType==1){
            return
        }
        val expireTime = customerVipInfoVo.expireTime?:return
        val serverTime = customerVipInfoVo.serverTime?:return
        // The day difference can be fractional, because the banner text uses days.toInt().
        val days = DateUtils.computingDifferentDays(serverTime,expireTime)
        // Example: 12.4 days shows the text "12天" with no countdown. 0.5 days shows the live
        // countdown instead. Exactly 1, any value of 31 or more, and any value of 0 or less match
        // neither branch.
        if (days <31 && days>1){
            renewMemberContainer.visibility = View.VISIBLE
            countDownTimeView.visibility = View.GONE
            SpanUtils.with(memberInfo)
                    .append("尊敬的用户您的白金会员仅剩")
                    .setForegroundColor(resources.getColor(R.color.color_16034A))
                    .append("${days.toInt()}天")
                    .setForegroundColor(resources.getColor(R.color.color_FF185C))
                    .create()
        }else if (days < 1 && days>0){
            renewMemberContainer.visibility = View.VISIBLE
            memberInfo.text = "尊敬的用户您的白金会员仅剩"
            countDownTimeView.visibility = View.VISIBLE
            countDownTimeView.visibility = View.VISIBLE
            countDownTimeView.hideDay()
            countDownTimeView.setAllColor(countDownTimeView.resources.getColor(R.color.color_FF185C))
            // When the countdown reaches zero, the banner hides itself.
            countDownTimeView.setCountDownTime(expireTime,serverTime,object : CountDownTimeView.OnCountDownTimeListener{
                override fun onTimerFinished() {
                    renewMemberContainer.visibility = View.GONE
                }
            })
        }

    }

    override fun onAddressListSuccess(total: Int?) {
        settlementControl.setAddressListData(total)
    }

    /**
     * The control gets the identity results together with the title bar found in the decor view.
     */
    override fun onSeaRealNameSuccess(model: List<RealNameResult>?, idCard:String) {
        val view = window.decorView
        val titleLayout = view.findViewById<RelativeLayout>(R.id.titleLayout)
        settlementControl.setSeaRealNameData(model,idCard,titleLayout)
    }

    override fun onLimitingError() {
        settlementControl.showLimitDialog()
    }

    override fun onAllExpiredError() {
        settlementControl.allProExpired()
    }

    override fun commitOrderResult() {
    }

    /**
     * A null bean ends here without tracking, navigation or finish.
     */
    override fun onSubmitSuccess(confirmSuccessBean: ConfirmSuccessBean?) {
        confirmSuccessBean?.let {bean->

            val map = MapFactory.ofObjectMap()

            //所有的商品编号
            val itemIds = mutableSetOf<String>()
            settlementControl.entity.modules.forEach {module->
                module.items.forEach {item->
                    itemIds.add(item.commodityNo)
                }
            }

            map["OrderID"] = bean.orderNo
            map["CommodityNO"] = itemIds.joinToString(";")
            map["SourcePageID"] = DecorationSecondSourceMap.getInstance().sourcePageIdByLastPageName
            map["SourceEventID"] = if (isBuyNow) "goods_detail_buy_click" else "cart_place-order_click"

            BPSDK.getInstance().track(this,"order-confirm_submit_click",map)

            //移除掉已经结算的商品
            val orderItemDtos = bean.orderItemDtos
            // Ids ordered successfully leave the shared module. In buy-now mode itemIds is null
            // after getCurrentSubmitModule, so the safe call skips removal.
            if (orderItemDtos != null) {
                orderItemDtos.forEach {orderItemDto ->
                    getCurrentSubmitModule().itemIds?.remove(orderItemDto.itemId)
                }
            }

            // Solitaire checkouts notify their helper. All other checkouts post event 20 with the
            // cart ids that remain after the removal above.
            if(intent.hasExtra(isSolitaire)){
                SolitaireSecondCommDataHelper.getInstance().activeFinishOrOrderSuccess()
            }else{
                AppEventBus.getInstance().post(20,getCurrentSubmitModule().itemIds)
            }
            val payIntent = Intent(this, PayActivity::class.java)
            payIntent.putExtra("successBean", bean as Serializable)
            startActivity(payIntent)
            // Finishing after starting PayActivity keeps a back press from returning to an order
            // that has already been submitted.
            finish()

        }
    }

    override fun showLoadingDialog() {
        showLoading()
    }

    override fun hintLoadingDialog() {
        hintLoading()
    }

    /**
     * The message is ignored; only the loading indicator is hidden.
     */
    override fun onError(msg: String?) {
        hintLoading()
    }

    override fun onDestroy() {
        super.onDestroy()
        SettlementJumpDataHelper.getInstance().clearProductList()
        // findViewById may return null once the layout is gone, so the countdown is cancelled only
        // if the view is still found.
        val anyNull = findViewById<CountDownTimeView>(R.id.countDownTimeView)
        anyNull?.cancleTime()
    }
}
