/*
 * Holds one order module's data: its items, coupon lists, the chosen delivery method and time
 * slot, remark, and fee strings. The class is made Parcelable by hand. writeToParcel writes every
 * field in a fixed order, and CREATOR.createFromParcel reads them back in exactly that order, so
 * the two must always change together. Nullable nested objects are preceded by a 1/0 presence int,
 * lists also carry a size int, and booleans travel as 1/0 ints. The var fields hold values the
 * screen changes after loading, such as the selected coupon, time positions and remark. isPinTuan
 * only inspects data and touches no parcel state.
 */
package app.zalletix.entity.resulte

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import app.zalletix.zpage.confirmorder.ConfirmHelp
import app.zalletix.zpage.settlement.pick.SettlementPickDialogParentEntity

/**
 * @desc 订单item
 */
data class Module(
        val items: List<Item> = listOf(),
        val key: String = "",
        val moduleBaseInfo: ModuleBaseInfo = ModuleBaseInfo(),
        val exceptionConfig: ExceptionConfig? = null,
        val orderInfo: OrderInfo = OrderInfo(),
        val priceInfo: PriceInfo? = PriceInfo(),
        val isAssignCheckStore: Int = 0,
        val verificationStore: VerificationStore = VerificationStore(),
        val differentIndustryMerchantDto: DifferentIndustryMerchantDto = DifferentIndustryMerchantDto(),
        val commodityAddOn: CommodityAddOn? = CommodityAddOn(),
        val usableCoupons: List<CouponNewVo>? = null,              //可用优惠券
        var unusableCoupons: ArrayList<CouponNewVo>? = null,           //不可用优惠券
        val usableFreightCoupons: List<CouponNewVo>? = null,       //可用运费券
        val unusableFreightCoupons: List<CouponNewVo>? = null,     //不可用运费券
        val reqAmountCouponBehind: Int = 0,
        var optimalCoupon: CouponNewVo? = null,
        var optimalFreightCoupon: CouponNewVo? = null,
        var couponMaxRelief: String? = null,                     //可优惠券最大值
        var freightMaxRelief: String? = null,                    //可优惠运费最大值
        var mySelectableDeliveryMethod: SelectableDeliveryMethod? = null,//自己支持的配送方式
        var mySupportDeliveryWayTip: String = "",                             //当前支持配送方式的描述字符串
        var myTimeZone: ArrayList<SettlementPickDialogParentEntity>? = null,          //当前TimeZone;
        var selectTimeZone_DataPosition: Int = 0,
        var selectTimeZone_TimePosition: Int = 0,
        var deliverySelectTimeIsShow: Boolean = true,
        var remark: String = "",                                       //备注
        var outStockDealWay: String = ConfirmHelp.getInstance().stock[0].name,                     //缺货处理方式
        var myCatchDetails: SettlementModuleCatch? = null,                         //代金券抵扣明细
        var realPayMoney: String? = "0",
        var packageFee: String? = "0",

        var baseFeeTitle: String = "",       //   基础配送费 ： ¥
        var baseFeeValue: String = "0",
        var overWeightFeeTitle: String = "",   //  超重配送费 ： ¥
        var overWeightValue: String = "0",
        var isShowBaseFee: Boolean = false,
        var isShowOverWeightFee: Boolean = false,
        var nowArriveStatus:Int = 0,
        var orderWeightLimit:Int = 0
) : Parcelable {
    /**
     * 是否是拼团商品
     */
    fun isPinTuan() = if (items.isEmpty()) {
        // With no items the answer is false. Otherwise only items[0] decides: true when its first
        // promotionInfos entry has promotionType 8.
        false
    } else {
        // Items after the first are never looked at, so a promotion on a later item does not
        // count.
        val promotionInfos = items[0].promotionInfos
        // A null or empty promotion list on the first item gives false rather than an index error.
        if (null != promotionInfos && promotionInfos.isNotEmpty()) {
            promotionInfos[0].promotionType == 8
        } else {
            false
        }

    }

    // The companion object is named CREATOR, so the class exposes the static CREATOR field that
    // Android looks up when it rebuilds a Module from a Parcel.
    companion object CREATOR : Parcelable.Creator<Module> {
        /**
         * Reads fields strictly in writeToParcel's order. If one read is added, removed or moved
         * on only one side, every later read is shifted and decodes the wrong bytes.
         */
        override fun createFromParcel(parcel: Parcel): Module {
            val items = mutableListOf<Item>()
            // The first int is the item count written by writeToParcel. For example, a count of 2
            // leads to exactly two Item decodes before key is read.
            repeat(parcel.readInt()) {
                // Items are decoded by the kotlinx.parcelize-generated creator, which pairs with
                // the it.writeToParcel calls in the writer.
                items.add(parcelableCreator<Item>().createFromParcel(parcel))
            }
            // Arguments are positional, so their order must match both the constructor's parameter
            // list and the write order.
            return Module(
                    items,//items: List<Item> = listOf(),
                    parcel.readString(),//key: String = "",
                    ModuleBaseInfo.CREATOR.createFromParcel(parcel),//moduleBaseInfo: ModuleBaseInfo = ModuleBaseInfo(),
                    if (parcel.readInt() == 0) {//exceptionConfig: ExceptionConfig? = null,
                        // A presence flag of 0 means the writer saw a null exceptionConfig, so no
                        // nested bytes follow.
                        null
                    } else {
                        // A flag of 1 means the nested object's own parcel data follows
                        // immediately.
                        ExceptionConfig.CREATOR.createFromParcel(parcel)
                    },
                    OrderInfo.CREATOR.createFromParcel(parcel),//orderInfo: OrderInfo = OrderInfo(),
                    if (parcel.readInt() == 0) {//priceInfo: PriceInfo? = PriceInfo(),
                        // priceInfo defaults to a non-null value, but it comes back null here when
                        // it was null at write time.
                        null
                    } else {
                        PriceInfo.CREATOR.createFromParcel(parcel)
                    },
                    parcel.readInt(),//isAssignCheckStore: Int = 0,
                    VerificationStore.CREATOR.createFromParcel(parcel),//verificationStore: VerificationStore = VerificationStore(),
                    DifferentIndustryMerchantDto.CREATOR.createFromParcel(parcel),//differentIndustryMerchantDto: DifferentIndustryMerchantDto = DifferentIndustryMerchantDto(),
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        // Reads CommodityAddOn only when the flag was 1, which mirrors the
                        // writer's null check.
                        CommodityAddOn.CREATOR.createFromParcel(parcel)
                    },//commodityAddOn: CommodityAddOn? = CommodityAddOn(),
                    if (parcel.readInt() == 0) {
                        // Each coupon list uses two ints, a presence flag and then a count. A
                        // written [A, B] arrives as 1, 2, A, B and a null as just 0. An empty list
                        // arrives as 1, 0 and becomes an empty list, not null.
                        null
                    } else {
                        val l = mutableListOf<CouponNewVo>()
                        repeat(parcel.readInt()) {
                            // Each coupon is read with Java serialization and cast to CouponNewVo.
                            // If the stream holds another type, the cast throws a
                            // ClassCastException.
                            l.add(parcel.readSerializable() as CouponNewVo)
                        }
                        l
                    },//usableCoupons: List<CouponNewVo>? = null,     //可用优惠券
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        // An ArrayList is built here because unusableCoupons is declared as
                        // ArrayList, unlike the other coupon lists.
                        val l = arrayListOf<CouponNewVo>()
                        repeat(parcel.readInt()) {
                            l.add(parcel.readSerializable() as CouponNewVo)
                        }
                        l
                    },//unusableCoupons: ArrayList<CouponNewVo>? = null,     //不可用优惠券
                    if (parcel.readInt() == 0) {//usableFreightCoupons: List<CouponNewVo>? = null,    //可用运费券
                        null
                    } else {
                        val l = mutableListOf<CouponNewVo>()
                        repeat(parcel.readInt()) {
                            l.add(parcel.readSerializable() as CouponNewVo)
                        }
                        l
                    },
                    if (parcel.readInt() == 0) {//unusableFreightCoupons: List<CouponNewVo>? = null,  //不可用运费券
                        null
                    } else {
                        val l = mutableListOf<CouponNewVo>()
                        repeat(parcel.readInt()) {
                            l.add(parcel.readSerializable() as CouponNewVo)
                        }
                        l
                    },
                    parcel.readInt(),//reqAmountCouponBehind: Int = 0,
                    parcel.readSerializable() as CouponNewVo?,//optimalCoupon: CouponNewVo? = null,   //最优优惠券
                    parcel.readSerializable() as CouponNewVo?,//optimalFreightCoupon: CouponNewVo? = null,//最优运费券
                    parcel.readString(),//couponMaxRelief: String? = null,                     //可优惠券最大值
                    parcel.readString(),//freightMaxRelief: String? = null,                    //可优惠运费最大值
                    if (parcel.readInt() == 0) {//mySelectableDeliveryMethod: SelectableDeliveryMethod? = null,//自己支持的配送方式
                        // A flag of 0 restores mySelectableDeliveryMethod as null.
                        null
                    } else {
                        SelectableDeliveryMethod.CREATOR.createFromParcel(parcel)
                    },
                    parcel.readString(),//mySupportDeliveryWayTip: String = "",                      //当前支持配送方式的描述字符串
                    if (parcel.readInt() == 0) {//myTimeZone: ArrayList<SettlementPickDialogParentEntity>? = null,               //当前TimeZone;
                        null
                    } else {
                        // Time zone entries are rebuilt one by one with
                        // SettlementPickDialogParentEntity.CREATOR, matching the per-entry
                        // writeToParcel calls in the writer.
                        val l = arrayListOf<SettlementPickDialogParentEntity>()
                        repeat(parcel.readInt()) {
                            l.add(SettlementPickDialogParentEntity.CREATOR.createFromParcel(parcel))
                        }
                        l
                    },
                    parcel.readInt(),//selectTimeZone_DataPosition: Int = 0,         //当前选择的日期position
                    parcel.readInt(),//selectTimeZone_TimePosition: Int = 0,         //当前选择的时间Position
                    parcel.readInt() != 0,//deliverySelectTimeIsShow: Boolean = true,      //当前配送方式 时间 是否显示
                    parcel.readString(),//remark: String = "",//备注
                    parcel.readString(),//outStockDealWay: String,//缺货处理方式
                    if (parcel.readInt() == 0) {//myCatchDetails: SettlementModuleCatch? = null,
                        // A flag of 0 restores myCatchDetails as null, and 1 means a
                        // SettlementModuleCatch follows.
                        null
                    } else {
                        SettlementModuleCatch.CREATOR.createFromParcel(parcel)
                    },
                    parcel.readString(),//realPayMoney: String? = "0",
                    parcel.readString(),//packageFee: String? = "0",
                    parcel.readString(),//baseFeeTitle: String = "",
                    parcel.readString(),//baseFeeValue: String = "0",
                    parcel.readString(),//overWeightFeeTitle: String = "",
                    parcel.readString(),//overWeightValue: String = "0",
                    parcel.readInt() != 0,//isShowBaseFee: Boolean = false,
                    parcel.readInt() != 0,//isShowOverWeightFee: Boolean = false,
                    parcel.readInt(),//nowArriveStatus:Int = 0,
                    parcel.readInt()//orderWeightLimit:Int = 0
            )
        }

        /**
         * Supplies the null-filled array that the Parcelable contract requires for arrays of
         * Module.
         */
        override fun newArray(size: Int): Array<Module?> {
            return arrayOfNulls(size)
        }
    }

    // The flags argument is not passed on, and every nested object is written with flags 0.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count goes first so the reader knows how many Item records to decode.
        parcel.writeInt(items.size)//items: List<Item> = listOf(),
        items.forEach {
            it.writeToParcel(parcel, 0)
        }
        parcel.writeString(key)//key: String = "",
        moduleBaseInfo.writeToParcel(parcel, 0)//moduleBaseInfo: ModuleBaseInfo = ModuleBaseInfo(),
        // Writes 1 and then the object, or just 0. createFromParcel branches on this same int.
        if (exceptionConfig != null) {//exceptionConfig: ExceptionConfig? = null,
            parcel.writeInt(1)
            exceptionConfig.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        orderInfo.writeToParcel(parcel, 0)//orderInfo: OrderInfo = OrderInfo(),
        // priceInfo is nullable despite its non-null default, so it needs the same presence
        // framing.
        if (priceInfo != null) {//priceInfo: PriceInfo? = PriceInfo(),
            parcel.writeInt(1)
            priceInfo.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeInt(isAssignCheckStore)//isAssignCheckStore: Int = 0,
        verificationStore.writeToParcel(parcel, 0)//verificationStore: VerificationStore = VerificationStore(),
        differentIndustryMerchantDto.writeToParcel(parcel, 0)//differentIndustryMerchantDto: DifferentIndustryMerchantDto = DifferentIndustryMerchantDto(),
        if (commodityAddOn != null) {//commodityAddOn: CommodityAddOn? = CommodityAddOn(),
            parcel.writeInt(1)
            commodityAddOn.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }

        // Layout is flag 1, size, then each coupon as a Serializable. The !! follows the null
        // check on this val property.
        if (usableCoupons != null) {//usableCoupons: List<CouponNewVo>? = null,     //可用优惠券
            parcel.writeInt(1)
            parcel.writeInt(usableCoupons!!.size)
            usableCoupons?.forEach {
                parcel.writeSerializable(it)
            }
        } else {
            parcel.writeInt(0)
        }
        // unusableCoupons is a var, so it is read again inside let. The 1 flag has already been
        // written at that point, and the size and entries follow inside the block.
        if (unusableCoupons != null) {//unusableCoupons: ArrayList<CouponNewVo>? = null,     //不可用优惠券
            parcel.writeInt(1)
            unusableCoupons?.let {
                parcel.writeInt(unusableCoupons!!.size)
                it.forEach {
                    parcel.writeSerializable(it)
                }
            }
        } else {
            parcel.writeInt(0)
        }

        // Uses the same flag, size and entries layout as the coupon lists above, so the reader's
        // four coupon blocks stay aligned.
        if (usableFreightCoupons != null) {//usableFreightCoupons: List<CouponNewVo>? = null,    //可用运费券
            parcel.writeInt(1)
            parcel.writeInt(usableFreightCoupons!!.size)
            usableFreightCoupons?.forEach {
                parcel.writeSerializable(it)
            }
        } else {
            parcel.writeInt(0)
        }
        if (unusableFreightCoupons != null) {//unusableFreightCoupons: List<CouponNewVo>? = null,  //不可用运费券
            parcel.writeInt(1)
            unusableFreightCoupons?.let {
                parcel.writeInt(it.size)
                it.forEach {
                    parcel.writeSerializable(it)
                }
            }
        } else {
            parcel.writeInt(0)
        }

        parcel.writeInt(reqAmountCouponBehind)//reqAmountCouponBehind: Int = 0,
        // The optimal coupons get no presence int because writeSerializable accepts null and
        // readSerializable returns it back as null.
        parcel.writeSerializable(optimalCoupon)//optimalCoupon: CouponNewVo? = null,   //最优优惠券
        parcel.writeSerializable(optimalFreightCoupon)//optimalFreightCoupon: CouponNewVo? = null,//最优运费券
        // writeString accepts null, and readString returns null for it, so these nullable strings
        // round-trip unchanged.
        parcel.writeString(couponMaxRelief)//couponMaxRelief: String? = null,                     //可优惠券最大值
        parcel.writeString(freightMaxRelief)//freightMaxRelief: String? = null,                    //可优惠运费最大值
        // The presence flag is needed because the nested writer cannot be called on a null
        // delivery method.
        if (mySelectableDeliveryMethod != null) {//mySelectableDeliveryMethod: SelectableDeliveryMethod? = null,//自己支持的配送方式
            parcel.writeInt(1)
            mySelectableDeliveryMethod?.writeToParcel(parcel, 0)
        } else
            parcel.writeInt(0)

        parcel.writeString(mySupportDeliveryWayTip)//mySupportDeliveryWayTip: String = "",                      //当前支持配送方式的描述字符串
        // Writes a presence flag, a size and each entry's own parcel data, matching the reader's
        // loop over SettlementPickDialogParentEntity.CREATOR.
        if (myTimeZone != null){
            parcel.writeInt(1)
            myTimeZone?.let {
                parcel.writeInt(it.size)
                it.forEach {
                    it.writeToParcel(parcel,0)
                }
            }
        }else{//myTimeZone: ArrayList<SettlementPickDialogParentEntity>? = null,               //当前TimeZone;
            parcel.writeInt(0)
        }
        // The selected date and time positions are copied as raw ints. No range check against
        // myTimeZone is done here.
        parcel.writeInt(selectTimeZone_DataPosition)//selectTimeZone_DataPosition: Int = 0,         //当前选择的日期position
        parcel.writeInt(selectTimeZone_TimePosition)//selectTimeZone_TimePosition: Int = 0,         //当前选择的时间Position
        // True is written as 1. The reader treats any non-zero int as true.
        parcel.writeInt(if(deliverySelectTimeIsShow)1 else 0)//deliverySelectTimeIsShow: Boolean = true,      //当前配送方式 时间 是否显示
        parcel.writeString(remark)//remark: String = "",//备注
        parcel.writeString(outStockDealWay)//outStockDealWay: String,//缺货处理方式
        // myCatchDetails uses the same 1/0 framing as the other nullable nested objects.
        if (myCatchDetails!=null){//myCatchDetails: SettlementModuleCatch? = null,
            parcel.writeInt(1)
            myCatchDetails?.writeToParcel(parcel,0)
        }else{
            parcel.writeInt(0)
        }
        // The fee and amount strings are written in constructor order. A null value here comes
        // back as null.
        parcel.writeString(realPayMoney)//realPayMoney: String? = "0",
        parcel.writeString(packageFee)//packageFee: String? = "0",
        parcel.writeString(baseFeeTitle)//baseFeeTitle: String = "",
        parcel.writeString(baseFeeValue)//baseFeeValue: String = "0",
        parcel.writeString(overWeightFeeTitle)//overWeightFeeTitle: String = "",
        parcel.writeString(overWeightValue)//overWeightValue: String = "0",
        // Both visibility flags are written as 1/0 ints, matching the reader's two != 0 checks.
        parcel.writeInt(if(isShowBaseFee) 1 else 0)//isShowBaseFee: Boolean = false,
        parcel.writeInt(if(isShowOverWeightFee) 1 else 0)//isShowOverWeightFee: Boolean = false,
        // These last two ints must stay last, because createFromParcel also ends with these same
        // two reads.
        parcel.writeInt(nowArriveStatus)//nowArriveStatus:Int = 0,
        parcel.writeInt(orderWeightLimit)//orderWeightLimit:Int = 0
    }

    // Returns 0, declaring that no file descriptors are among the parcelled contents.
    override fun describeContents(): Int {
        return 0
    }
}
