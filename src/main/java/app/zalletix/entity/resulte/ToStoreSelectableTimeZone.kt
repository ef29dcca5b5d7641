/*
 * Holds one day of pickable time slots and passes it through a Parcel. writeToParcel writes date,
 * dateOfWeek, the slot count and then each slot, and createFromParcel reads them back in exactly
 * that order.
 */
package app.zalletix.entity.resulte

import android.os.Parcel
import android.os.Parcelable

/**
 * 可选时间段的一天：日期、星期和当天的时间段列表（自提取货时间或配送时间）。
 */
data class ToStoreSelectableTimeZone(
    val date: String = "",        //日期 yyyy-MM-dd
    val dateOfWeek: String = "",  //星期
    val timeZoneList: List<TimeZone> = emptyList() //时间段
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<ToStoreSelectableTimeZone> {
        override fun createFromParcel(parcel: Parcel) = ToStoreSelectableTimeZone(
            date = parcel.readString()!!,
            dateOfWeek = parcel.readString()!!,
            timeZoneList = MutableList(parcel.readInt()) {
                // The list is sized by the count written first, so a day with 2 slots reads 2
                // parcelables and an empty list reads none.
                parcel.readParcelable<TimeZone>(TimeZone::class.java.classLoader)!!
            }
        )

        override fun newArray(size: Int): Array<ToStoreSelectableTimeZone?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(date)
        parcel.writeString(dateOfWeek)
        parcel.writeInt(timeZoneList.size)
        timeZoneList.forEach { parcel.writeParcelable(it, 0) }
    }
}
