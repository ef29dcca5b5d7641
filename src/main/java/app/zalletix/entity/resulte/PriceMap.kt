package app.zalletix.entity.resulte

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 结算商品的价格：销售价、原价（划线价）、活动价。
 */
@Parcelize
data class PriceMap(
    val salesPrice: String = "0",     //销售价
    val postedPrice: String = "0",    //原价
    val promotionPrice: String = "0"  //活动价（组合购）
) : Parcelable
