package app.zalletix.entity.resulte

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import java.io.Serializable

/**
 * 商品失效的原因；invalidType 5 为库存不足（仍可修改数量）。
 * 也用于旧版确认订单页（Serializable）。
 */
@Parcelize
data class InvalidDetail(
    var invalidType: Int = 0,
    var invalidReason: String = ""
) : Parcelable, Serializable
