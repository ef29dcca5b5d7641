/*
 * Carries one delivery option between Android components as a Parcelable of two ints.
 */
package app.zalletix.entity.resulte

import android.os.Parcel
import android.os.Parcelable

/**
 * 门店支持的一种配送方式：type 1 快递，2 门店配送，3 到店自提；isEnable 表示当前是否可用。
 */
data class SupportDelivery(
    val isEnable: Boolean = false,
    val type: Int = 0
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<SupportDelivery> {
        /**
         * The flag travels as an int, 1 for true and 0 for false, and any nonzero value reads back
         * as true; it is read before type, as it is written.
         */
        override fun createFromParcel(parcel: Parcel) = SupportDelivery(parcel.readInt() != 0, parcel.readInt())

        override fun newArray(size: Int): Array<SupportDelivery?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isEnable) 1 else 0)
        parcel.writeInt(type)
    }
}
