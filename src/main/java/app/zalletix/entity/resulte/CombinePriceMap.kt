package app.zalletix.entity.resulte

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 组合购（套餐）的价格：套餐价和原价合计。
 */
@Parcelize
data class CombinePriceMap(
    val finalPrice: String = "0",
    val sourcePrice: String = "0"
) : Parcelable
