/*
 * Presenter for the settlement screen: it loads address and real-name data, requests checkout data
 * from NetFactory services, and turns a NewConfirmShopEntity into the order submission payload.
 * Checkout responses are routed to ISettlementContact.IView by their result code. commitOrder
 * calls buildCommitOrderParams to get one ConfirmSubmitOrderModule per module, then posts the
 * whole list in a single submitOrder request. buildCommitOrderParams fills each order in a fixed
 * sequence (delivery and freight through submitsFreight, combination items, overweight freight,
 * order type, location, address and real name, stock handling, coupons, plain items), and later
 * steps may overwrite earlier ones. Requests that show a dialog cast the view to
 * SettlementActivity, so they need that activity as the view.
 */
package app.zalletix.zpage.settlement

import app.zalletix.center.ToastCenter
import app.zalletix.common.App
import app.zalletix.common.MatchedStoreInfoHelper
import app.zalletix.common.base.BaseNPresenter
import app.zalletix.common.observable.BDialogObserver
import app.zalletix.common.observable.BSuccessObserver
import app.zalletix.entity.BaseResultEntity
import app.zalletix.entity.resulte.AddressListBean
import app.zalletix.entity.resulte.ConfirmBean
import app.zalletix.entity.resulte.CustomerIdentities
import app.zalletix.entity.resulte.RealNameResult
import app.zalletix.entity.resulte.Module
import app.zalletix.entity.resulte.NewConfirmShopEntity
import app.zalletix.presenter.confirmorder.ConfirmSubmitModule
import app.zalletix.presenter.confirmorder.ConfirmSubmitOrderModule
import app.zalletix.presenter.confirmorder.ConfirmSuccessBean
import app.zalletix.remote.NetFactory
import app.zalletix.zpage.confirmorder.ConfirmHelp
import app.zalletix.zpage.settlement.pick.TimeZoneHelper

import com.google.gson.Gson

import org.apache.commons.lang.StringEscapeUtils

/**
 * Every network callback reports back through mView, and each observer receives this presenter as
 * its first argument.
 */
class SettlementPresenter(val mView: ISettlementContact.IView) : BaseNPresenter() {

    /** 获取地址列表 */
    fun getAddressList() {
        NetFactory.SERVICE_API.showAddressList(null)
            .subscribe(object : BSuccessObserver<List<AddressListBean>>(this) {
                override fun onSuccess(model: List<AddressListBean>?) {
                    // Only the count reaches the view, and a null response body gives a null size
                    // rather than 0.
                    mView.onAddressListSuccess(model?.size)
                }
            })
    }

    /** 获取实名信息列表 */
    fun getRealNameList(customerId: String?, idCard: String) {
        NetFactory.SERVICE_API.getRealNameCdList(customerId)
            .subscribe(object : BSuccessObserver<List<RealNameResult>>(this) {
                override fun onSuccess(model: List<RealNameResult>?) {
                    // idCard is not sent to the server; it is handed back unchanged together with
                    // the result.
                    mView.onSeaRealNameSuccess(model, idCard)
                }
            })
    }

    /**
     * 获取结算信息
     * @param isChangePick 是否为切换自提门店
     */
    fun getSettlementInfo(model: ConfirmSubmitModule, isChangePick: Boolean = false) {
        NetFactory.SERVICE_API_2.newOrderCheckOut(model)
            .subscribe(object : BDialogObserver<BaseResultEntity<NewConfirmShopEntity>>(this, mView as SettlementActivity) {
                override fun onSuccess(entity: BaseResultEntity<NewConfirmShopEntity>?) {
                    entity?.let {
                        // Code "0" passes data to orderCheck along with isChangePick, the limit
                        // and all-expired codes each have their own view callback, and any other
                        // code only shows msg as a centered toast. A null entity does nothing.
                        when (it.code) {
                            "0" -> mView.orderCheck(it.data as NewConfirmShopEntity, isChangePick)
                            "990407" -> mView.onLimitingError() // 商品限购错误
                            "MS102099" -> mView.onAllExpiredError() // 所有商品都过期了
                            else -> ToastCenter.init().showCenter(it.msg)
                        }
                    }
                }
            })
    }

    /**
     * 获取结算信息
     * @param isChangePick 是否为切换自提门店
     */
    fun getSettlementInfoFromProDetail(model: ConfirmSubmitModule, isChangePick: Boolean = false) {
        // Handles responses the same way as getSettlementInfo, but requests the checkout through
        // checkoutNew instead of newOrderCheckOut.
        NetFactory.SERVICE_API_2.checkoutNew(model)
            .subscribe(object : BDialogObserver<BaseResultEntity<NewConfirmShopEntity>>(this, mView as SettlementActivity) {
                override fun onSuccess(entity: BaseResultEntity<NewConfirmShopEntity>?) {
                    entity?.let {
                        when (it.code) {
                            "0" -> mView.orderCheck(it.data as NewConfirmShopEntity, isChangePick)
                            "990407" -> mView.onLimitingError() // 商品限购错误
                            "MS102099" -> mView.onAllExpiredError() // 所有商品都过期了
                            else -> ToastCenter.init().showCenter(it.msg)
                        }
                    }
                }

                // Only delegates to the base observer, so failures are handled as in
                // getSettlementInfo.
                override fun onError(e: Throwable) {
                    super.onError(e)
                }
            })
    }

    /** 提交订单 */
    fun commitOrder(entity: NewConfirmShopEntity, solitairePageId: Int) {

        // Summed before the request and captured by the observer, because the quantity is only
        // written into the response after success.
        var totalQuantity = 0

        val list = buildCommitOrderParams(entity)
        // Only orderItems are counted, and they hold just the non-combination items, so quantities
        // inside orderCombinationItems are left out. Example: two orders with item quantities 2
        // and 3 give 5.
        list.forEach { entity ->
            // 统计商品数量
            entity.orderItems.forEach { it ->
                totalQuantity += it.quantity
                // 接龙商品标识
                if (solitairePageId > 0) {
                    it.isSlo = true
                }
            }
            // A positive solitairePageId flags every item and every order with that page; 0 or a
            // negative id leaves both untouched.
            if (solitairePageId > 0) {
                entity.sloId = solitairePageId
            }
        }


        // All orders go out together in one request, and the dialog observer casts the view to
        // SettlementActivity here as well.
        NetFactory.SERVICE_API.submitOrder(list)
            .subscribe(object : BDialogObserver<ConfirmSuccessBean>(this, mView as SettlementActivity) {
                override fun onSuccess(model: ConfirmSuccessBean?) {
                    // Skipped when the body is null, but onSubmitSuccess is still called, then
                    // with null.
                    model?.commodityTotalSize = totalQuantity // 提交订单成功后商品数量
                    mView.onSubmitSuccess(model)
                }
            })
    }

    /** 构建提交订单参数，每个module对应一个订单*/
    private fun buildCommitOrderParams(entity: NewConfirmShopEntity): MutableList<ConfirmSubmitOrderModule> {
        val list = mutableListOf<ConfirmSubmitOrderModule>()

        // Builds one ConfirmSubmitOrderModule per module, in module order. Steps below overwrite
        // fields set by earlier ones, so their order decides the final values.
        entity.modules.forEach { module ->
            val orderModuleParams = ConfirmSubmitOrderModule()

            // Reads the slot chosen by the module's stored date and time positions.
            orderModuleParams.isTimeLy = checkoutNowArriveStatus(module)//判断此订单是否是--立即送达
            orderModuleParams.packageFee = module.packageFee ?: ""//包装费用
            val orderDeliveryInfo = ConfirmSubmitOrderModule.DeliveryBean()
            //异业跨店订单 特殊处理
            if (module.moduleBaseInfo.moduleGroupType.otherCompany) {
                // For otherCompany modules, the verification store number is sent only when
                // isAssignCheckStore is 1.
                if (module.isAssignCheckStore == 1) { //验证是否为：核销
                    orderModuleParams.difStoreNo = module.verificationStore.storeNo
                }
                orderModuleParams.difChannelId = module.differentIndustryMerchantDto.id//跨店下单 时 下单对应的 渠道ID

                orderDeliveryInfo.buyerName = entity.customerInfo.pickPeopleName//电子卡券默认 自提自己的信息
                orderDeliveryInfo.buyerPhone = entity.customerInfo.pickPeoplePhone//电子卡券默认 自提自己的信息
                // These zero freight values are set before the delivery branches below. Those
                // branches are not an else of this block, so submitsFreight there can replace
                // baseFreight and otherFeeDetail.
                orderModuleParams.baseFreight = "0.00"
                orderModuleParams.otherFeeDetail = "{}"
                orderModuleParams.delivery = orderDeliveryInfo //异业暂时不支持配送方式
            }
            //选择物流
            if (module.moduleBaseInfo.moduleGroupType.c2M || module.moduleBaseInfo.moduleGroupType.onlyExpress || module.moduleBaseInfo.moduleGroupType.sc2M) {
                //跨境，Catier,C2M
                orderDeliveryInfo.deliveryType = 1
                // c2M, sc2M and onlyExpress modules are always sent as deliveryType 1, whatever
                // mySelectableDeliveryMethod holds.
                orderModuleParams.delivery = orderDeliveryInfo

                //订单级别配送费
                val otherFeeList = mutableListOf<ConfirmSubmitOrderModule.ExtraFeesBean>()
                val otherFee = ConfirmSubmitOrderModule.ExtraFeesBean()
                otherFee.type = 1
                // C2M and sc2M take the fee from c2mDeliveryFee. onlyExpress takes the postFee of
                // the last o2o entry with deliveryType 1, because later matches overwrite earlier
                // ones.
                if (module.moduleBaseInfo.moduleGroupType.c2M || module.moduleBaseInfo.moduleGroupType.sc2M) { //C2M(新偏好购)
                    otherFee.expense = module.priceInfo?.c2mDeliveryFee?.postFee ?: "0"
                }else{
                    module.priceInfo?.o2oDeliveryFeeList?.forEach {
                        if (it.deliveryType == 1) {//快递
                            otherFee.expense = it.deliveryFreightVo?.postFee ?: "0"
                        }
                    }
                }
                // An unmatched or blank fee is sent as "0", so extraFees always carries one type-1
                // entry.
                if (otherFee.expense.isNullOrEmpty()) otherFee.expense = "0"
                otherFeeList.add(otherFee)
                orderModuleParams.extraFees = otherFeeList
                submitsFreight(entity, orderModuleParams, module) //提交基础运费

            } else {
                    // Runs before the delivery-specific fields below, so the self-pick branch can
                    // replace the freight it writes with zero values.
                    submitsFreight(entity, orderModuleParams, module)//提交基础运费
                    //特快下单
                    module.mySelectableDeliveryMethod?.let { delivery1 ->//我的订单类型一定存在值
                        orderDeliveryInfo.deliveryType = delivery1.type
                        // Types other than 1 carry a booked window. Both ends come from the same
                        // selected date and slot: the true flag gives the start and false gives
                        // the end.
                        if (delivery1.type != 1) {
                            orderDeliveryInfo.bespokeTimeFrom = TimeZoneHelper.getTime(module.myTimeZone, module.selectTimeZone_DataPosition, module.selectTimeZone_TimePosition, true)
                            orderDeliveryInfo.bespokeTimeTo = TimeZoneHelper.getTime(module.myTimeZone, module.selectTimeZone_DataPosition, module.selectTimeZone_TimePosition, false)
                        }
                        // Self-pick (3) uses the self-pick config id, and every other type uses
                        // the delivery config id.
                        orderDeliveryInfo.configId = if (delivery1.type == 3) MatchedStoreInfoHelper.INSTANCE.selfPickConfigId else MatchedStoreInfoHelper.INSTANCE.deliveryConfigId
                        if (delivery1.type == 3) {//自提 门店配置信息
                            entity.deliveryInfo.selfPickConfigs?.let { list ->
                                if (list.isNotEmpty()) {
                                    // Only the first self-pick config is serialized; a null or
                                    // empty list leaves storeDeliveryInfo unset.
                                    orderDeliveryInfo.storeDeliveryInfo = Gson().toJson(list[0])
                                }
                            }
                            orderDeliveryInfo.buyerName = entity.customerInfo.pickPeopleName//电子卡券默认 自提自己的信息
                            orderDeliveryInfo.buyerPhone = entity.customerInfo.pickPeoplePhone//电子卡券默认 自提自己的信息

                            // Self-pick has no freight, so this replaces the values submitsFreight
                            // just wrote.
                            orderModuleParams.baseFreight = "0.00"
                            orderModuleParams.otherFeeDetail = "{}"
                        }

                        //门店排期针对门店配送，自提独立计算
                        val orderCarrierTypeList = mutableListOf<ConfirmSubmitOrderModule.ExtraFeesBean>()
                        val orderCarrierType = ConfirmSubmitOrderModule.ExtraFeesBean()
                        orderCarrierType.type = 1
                        // Expense comes from the last o2o entry whose deliveryType equals the
                        // chosen type; for example, type 2 picks the type-2 postFee. No match
                        // leaves it blank, and the next step turns that into "0".
                        module.priceInfo?.o2oDeliveryFeeList?.forEach {//总运费信息
                            if (it.deliveryType == delivery1.type) { // 配送方式
                                orderCarrierType.expense = it.deliveryFreightVo?.postFee ?: "0"
                            }
                        }

                        if (orderCarrierType.expense.isNullOrEmpty()) orderCarrierType.expense = "0"
                        orderCarrierTypeList.add(orderCarrierType)
                        orderModuleParams.extraFees = orderCarrierTypeList
                }
                // When no delivery method was selected, deliveryType is still 0 here and is sent
                // as 1.
                if (orderDeliveryInfo.deliveryType == 0) {//没有值，则默认为1，解决老数据问题,运费
                    orderDeliveryInfo.deliveryType = 1
                }

                orderModuleParams.delivery = orderDeliveryInfo

            }

            // Combination items are sent separately from the plain items collected at the end of
            // this loop.
            dealComboListParams(orderModuleParams, module)//提交组合购商品信息

            //超出基础重算的偏移量
            module.priceInfo?.o2oDeliveryFeeList?.forEach {
                // The result is the overweightFee of the last type-2 entry. Other entries only
                // turn a null into "" and never clear a type-2 value. Example: [type 2 with "5",
                // type 1] gives "5". A null list leaves the field as it was.
                if (it.deliveryType == 2){
                    orderModuleParams.overweightFreight = it.deliveryFreightVo?.overweightFee ?: ""
                }else if (orderModuleParams.overweightFreight.isNullOrEmpty()){
                    orderModuleParams.overweightFreight = ""
                }
            }

            // The store comes from the shared delivery info, so every order in the list gets the
            // same storeId.
            orderModuleParams.storeId = entity.deliveryInfo.storeBaseInfo.storeId

            //付款状态
            if (module.priceInfo?.baseFee != null && module.priceInfo?.baseFee?.depositPreSaleInfo == null) {//不是定订金预售活动
                // The module's own order type is used only when baseFee exists without
                // depositPreSaleInfo. A missing priceInfo or baseFee also falls through to "10".
                orderModuleParams.orderType = "${module.orderInfo.orderType}"
            } else {//定订金预售活动
                orderModuleParams.orderType = "10"
            }

            orderModuleParams.orderSource = "4" //客户端 提交订单来源
            // The customer coordinates stored on the app context are converted to strings.
            orderModuleParams.lat = App.getContext().customerLat.toString() // 纬度
            orderModuleParams.lng = App.getContext().customerLng.toString() // 经度

            // The smart cast allows settlementControl to be read. For any other view type,
            // addressId and realInfo stay unset.
            if (mView is SettlementActivity) {
                // With no address, an empty string is sent.
                orderModuleParams.addressId = entity.customerInfo.address?.let { it.id.toString() } ?: ""

                if (mView.settlementControl.addressAdapter.isSeaMail) {
                    //海淘，需要设置实名信息
                    if (entity.customerInfo.customerIdentities != null) {

                        // Only the first identity is sent, serialized with Gson and passed through
                        // unescapeJavaScript. An empty list sends "{}", while a null list leaves
                        // realInfo unset.
                        orderModuleParams.realInfo = (if (entity.customerInfo.customerIdentities?.isEmpty() == false) StringEscapeUtils.unescapeJavaScript(Gson().toJson(entity.customerInfo.customerIdentities!![0])) else "{}")
                    }
                } else {
                    orderModuleParams.realInfo = "{}"
                }
            }

            orderModuleParams.buyerRemark = module.remark

            if (module.outStockDealWay != null) {

                // stockHandle is the position of the chosen way in ConfirmHelp's stock list, found
                // through ConfirmBean equality. For example, position 2 is sent as "2", and no
                // match leaves the field unset.
                ConfirmHelp.getInstance().stock.indexOf(ConfirmBean(module.outStockDealWay)).apply {
                    if (this != -1) {
                        orderModuleParams.stockHandle = this.toString()
                    }
                }

            }

            //优惠券
            val discountsList = mutableListOf<ConfirmSubmitOrderModule.DiscountsBean>()
            //店铺券
            if (module.optimalCoupon != null) {
                // With no selected method, type?.toString() yields "null", so the shop coupon is
                // then kept only if useDeliveryType contains that text. With type 2 it checks for
                // "2".
                if (module.optimalCoupon!!.useDeliveryType.contains(module.mySelectableDeliveryMethod?.type.toString())) {//有配送方式的时候
                    val shopCoupon = ConfirmSubmitOrderModule.DiscountsBean()
                    shopCoupon.discountNo = module.optimalCoupon!!.couponDetailNo
                    shopCoupon.discountType = "1"
                    discountsList.add(shopCoupon)
                }
            }
            //免邮券
            if (module.optimalFreightCoupon != null ) {
                // Elvis binds tighter than !=, so no selected method becomes -1 and the freight
                // coupon is still added. Only self-pick (3) drops it.
                if (module.mySelectableDeliveryMethod?.type ?: -1 != 3){//自提没有运费，不能使用优惠卷
                    val freeCoupon = ConfirmSubmitOrderModule.DiscountsBean()
                    freeCoupon.discountNo = module.optimalFreightCoupon!!.couponDetailNo
                    freeCoupon.discountType = "4"
                    discountsList.add(freeCoupon)
                }
            }
            orderModuleParams.discounts = discountsList
            val itemList = mutableListOf<ConfirmSubmitOrderModule.OrderItemsBean>()
            // 组合购商品单独提交，这里只取普通商品
            module.items.asSequence().filter { it.combinationId == null }.forEach {
                // Only items without a combinationId land here, because dealComboListParams
                // already sent the combined ones.
                val itemsBean = ConfirmSubmitOrderModule.OrderItemsBean()
                itemsBean.commodityId = it.commodityId
                itemsBean.quantity = it.quantity
                itemsBean.commodityUrl = it.picUrl
                itemsBean.commodityName = it.commodityName
                itemsBean.price = it.priceMap.salesPrice
                itemsBean.quantity = it.quantity
                itemsBean.skuId = it.skuId
                itemsBean.gifts = it.giftDetailVos
                itemsBean.itemId = it.itemId
                // purchaseMethod 2 marks the item as an exchange purchase.
                itemsBean.isExchangeBuy = it.purchaseMethod == 2
                itemList.add(itemsBean)
            }
            orderModuleParams.orderItems = itemList

            // Added only after every field is filled, so the returned list keeps module order.
            list.add(orderModuleParams)
        }
        return list
    }



    /**
     * 判断是否为 该店 > 立即送达
     */
    private fun checkoutNowArriveStatus(module: Module): Boolean {
        // Returns true only when myTimeZone is non-null and non-empty, the selected date has child
        // slots and the selected slot has isTimeLy set. Both stored positions must be in range,
        // otherwise the indexing throws.
        module.myTimeZone?.let {
            if (it.isNotEmpty()) {
                if (it[module.selectTimeZone_DataPosition].getChildList().isNotEmpty()) {
                    if (it[module.selectTimeZone_DataPosition].getChildList()[module.selectTimeZone_TimePosition].isTimeLy) {
                        return true
                    }
                }
            }
        }
        return false
    }


    /**
     * 提交的运费字段是分为几类的：
    -O2O--快递和特快和普通配送，在orderDeliveryInfo.deliveryType=O2O和orderDeliveryInfo.deliveryType=2时取delivery_fee_list
    -O2O--自提，在orderDeliveryInfo.deliveryType=3时，特殊处理
    -c2m--在orderDeliveryInfo.deliveryType=1时，取c2m_fee
     */
    private fun submitsFreight(entity: NewConfirmShopEntity, params: ConfirmSubmitOrderModule, module: Module) {

        // -1 stands for no selected method and matches no deliveryType in the fee list.
        val orderCarrierType = module.mySelectableDeliveryMethod?.type ?: -1//物流类型
        // The checks run in order: C2M or sc2M first, then onlyExpress or an express selection,
        // and otherwise the entry for the selected method.
        if (module.moduleBaseInfo.moduleGroupType.c2M || module.moduleBaseInfo.moduleGroupType.sc2M) {//C2M(新偏好购)
            params.baseFreight = module.priceInfo?.c2mDeliveryFee?.baseFreight
                    ?: ""//首重
            // otherFeeDetail is the whole fee object as JSON, or "{}" when it is absent.
            params.otherFeeDetail = module.priceInfo?.c2mDeliveryFee?.let { Gson().toJson(it) } ?: "{}"//其他详情
            params.overweight = module.priceInfo?.c2mDeliveryFee?.overweight ?: ""//超重运费
        } else if (module.moduleBaseInfo.moduleGroupType.onlyExpress || orderCarrierType == 1) {//跨店 或者 快递
            // The last type-1 entry wins. Without one, the three fields keep whatever they held
            // before.
            module.priceInfo?.o2oDeliveryFeeList?.forEach {
                if (it.deliveryType == 1) {//快递
                    params.baseFreight = it.deliveryFreightVo?.baseFreight ?: ""//首重
                    params.otherFeeDetail = it.deliveryFreightVo?.let { vo -> Gson().toJson(vo) } ?: "{}"//其他详情
                    params.overweight = it.deliveryFreightVo?.overweight ?: ""//超重运费
                }
            }
        } else {//O2O--特快  和  普通配送

            module.priceInfo?.o2oDeliveryFeeList?.let { o2oList ->
                //配送方式不同，取数不同
                val thisfee = o2oList.filter {
                    it.deliveryType == (module.mySelectableDeliveryMethod?.type ?: -1)
                }
                if (thisfee.isNotEmpty()) {

                    params.baseFreight = thisfee[0].deliveryFreightVo?.baseFreight
                            ?: ""//首重

                    params.otherFeeDetail = thisfee[0].deliveryFreightVo?.let { Gson().toJson(it) }
                            ?: "{}"//其他详情
                    params.overweight = thisfee[0].deliveryFreightVo?.overweight ?: ""//超重运费
                }
            }
        }


        //起送金额，起送金额限制
        if (module.mySelectableDeliveryMethod != null) {
            // Types 1, 2 and 3 read their thresholds from the matching config, and any other type
            // leaves these fields untouched. In each branch, startSendAmount is filled from
            // freeAmountLimit.
            when (module.mySelectableDeliveryMethod?.type) {
                1 -> { // 1 快递
                    params.freeAmountLimit = entity.deliveryInfo.shopExpressDeliveryConfig.freeAmountLimit ?: ""//免邮
                    params.startSendAmount = entity.deliveryInfo.shopExpressDeliveryConfig.freeAmountLimit ?: ""//起送
                    params.feeType = entity.deliveryInfo.shopExpressDeliveryConfig.feeType.toString()
                    params.isSatisfied = entity.deliveryInfo.shopExpressDeliveryConfig.satisfied
                }
                2 -> {//店铺配送
                    params.freeAmountLimit = entity.deliveryInfo.storeDeliveryConfig.freeAmountLimit ?: ""//免邮
                    params.startSendAmount = entity.deliveryInfo.storeDeliveryConfig.freeAmountLimit ?: ""//起送
                    params.feeType = entity.deliveryInfo.storeDeliveryConfig.feeType.toString()
                    params.isSatisfied = entity.deliveryInfo.storeDeliveryConfig.satisfied //判断是否满足免邮门槛
                }
                3 -> {//自提
                    // Only the first self-pick config is read. A null or empty list sends blanks
                    // and sets isSatisfied to false.
                    if (entity.deliveryInfo.selfPickConfigs!=null&&(entity.deliveryInfo.selfPickConfigs!!.isNotEmpty())) {
                        params.freeAmountLimit = entity.deliveryInfo.selfPickConfigs!![0].freeAmountLimit ?: ""//免邮
                        params.startSendAmount = entity.deliveryInfo.selfPickConfigs!![0].freeAmountLimit//起送
                        params.feeType = entity.deliveryInfo.selfPickConfigs!![0].feeType.toString()
                        params.isSatisfied = entity.deliveryInfo.selfPickConfigs!![0].satisfied //判断是否满足免邮门槛
                    }else{
                        params.freeAmountLimit = ""
                        params.startSendAmount = ""
                        params.feeType = ""
                        params.isSatisfied = false
                    }

                }
            }
        } else {//没有选择配送方式--也是特快配送(送货上门)
            // Without a selected method, only the two amounts are set, from storeBaseInfo, and
            // feeType and isSatisfied keep their values.
            params.freeAmountLimit = entity.deliveryInfo.storeBaseInfo.freeAmountLimit ?: ""//免邮
            params.startSendAmount = entity.deliveryInfo.storeBaseInfo.startSendAmount ?: ""//起送
        }
    }

    /** 处理组合购商品条目，按照组合ID分组
     */
    private fun dealComboListParams(params: ConfirmSubmitOrderModule, module: Module) {
        val comboItemList = mutableListOf<ConfirmSubmitOrderModule.ComboListBean>()

        // 按照组合ID对商品条目进行分类
        val comboItemMap = module.items.asSequence().filter { it.combinationId != null }.groupBy { it.combinationId }
        // groupBy keeps the order in which each combinationId first appears. Example: items A(c1),
        // B(c2), C(c1) give combo c1 with [A, C] and combo c2 with [B].
        comboItemMap.forEach { entry ->
            val comboItem = ConfirmSubmitOrderModule.ComboListBean().apply {
                combinationId = entry.value[0].combinationId
                // The combination quantity is taken from the group's first item.
                num = entry.value[0].combinationQuantity
            }

            val comboItemsSubList = mutableListOf<ConfirmSubmitOrderModule.OrderItemsBean>()

            entry.value.forEach {
                val itemsBean = ConfirmSubmitOrderModule.OrderItemsBean()
                itemsBean.commodityId = it.commodityId
                itemsBean.quantity = it.quantity
                itemsBean.commodityUrl = it.picUrl
                itemsBean.commodityName = it.commodityName
                itemsBean.price = it.priceMap.salesPrice
                itemsBean.quantity = it.quantity
                itemsBean.skuId = it.skuId
                itemsBean.gifts = it.giftDetailVos
                itemsBean.itemId = it.itemId
                comboItemsSubList.add(itemsBean)
            }
            comboItem.orderItems = comboItemsSubList
            comboItemList.add(comboItem)
        }

        // Without combination items the field is not assigned and keeps its default.
        if (comboItemList.isNotEmpty()) {
            params.orderCombinationItems = comboItemList
        }
    }
}
