/*
 * Carries a store's delivery settings as one immutable value object that can be passed through an
 * Android Parcel; it only holds data and computes nothing itself.
 */
package app.zalletix.entity.resulte

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize builds the parcel code from the constructor properties, and since every property has a
 * default, an empty instance can be made with no arguments.
 */
@Parcelize
data class StoreDeliveryConfig(
    val feeType: Int = 0,
    val satisfied: Boolean = false,
    val freeAmountLimit: String = "",   //免配送费开关
    val startSendAmount: String = "",   //起送金额
    val baseFreight: String = "",       //基础配送费（首重）
    val baseFreightStandard: String = "",//基础配送费标准金额(x元内)
    val baseWeight: String = "",        //基础配送首重数量
    val channelId: String = "",         //配送渠道
    val deliveryFreeAmount: String = "",//免配送费起送价
    val deliveryRequireAmount: String = "",//配送起送价
    val excessStepFreight: String = "", //超出步进费用
    val overweightFreightStandard: String = "",//超重计费费用
    val overweightStep: String = "",    //超重计费步进重量
    val storeId: String = "",
    val vipDeliveryRequireAmount: String = "",//会员差异起送价
    val orderWeightLimit: Int = 0   //用户一次配送重量
):Parcelable
