/*
 * Immutable merchant id and name that can move between Android components as a Parcelable, with
 * the parcel constructor and writeToParcel kept in step.
 */
package app.zalletix.entity.resulte

import android.os.Parcel
import android.os.Parcelable

/**
 * 跨店（异业商家）下单时该模块所属商家：id 为下单用的渠道 ID，name 为店名。
 */
data class DifferentIndustryMerchantDto(
    val id: Int = 0,
    val name: String = ""
) : Parcelable {

    /**
     * Reads in the same order that writeToParcel writes, the int and then the string, and uses an
     * empty name if the string slot reads back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString() ?: ""
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<DifferentIndustryMerchantDto> {
        override fun createFromParcel(parcel: Parcel): DifferentIndustryMerchantDto = DifferentIndustryMerchantDto(parcel)

        override fun newArray(size: Int): Array<DifferentIndustryMerchantDto?> = arrayOfNulls(size)
    }
}
