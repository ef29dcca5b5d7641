/*
 * Holds the new-customer purchase limit and writes it to a Parcel as a single int. The default -1
 * applies only when built in code; a parcel read passes back whatever int was written, -1
 * included.
 */
package app.zalletix.entity.resulte

import android.os.Parcel
import android.os.Parcelable

/**
 * 新人价活动信息：limitCommodityNum 是每人可买的件数，-1 表示不限。
 */
data class PriceNewCustomerInfo(
    val limitCommodityNum: Int = -1
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<PriceNewCustomerInfo> {
        override fun createFromParcel(parcel: Parcel) = PriceNewCustomerInfo(parcel.readInt())

        override fun newArray(size: Int): Array<PriceNewCustomerInfo?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(limitCommodityNum)
    }
}
