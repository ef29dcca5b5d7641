package app.zalletix.entity.resulte

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 购物车商品计算后的价格：成交价和原价。
 */
@Parcelize
data class CalculatePriceMap(
    val finalPrice: String = "0",
    val sourcePrice: String = "0"
) : Parcelable
