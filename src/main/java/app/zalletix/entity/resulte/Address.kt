/*
 * Immutable address that Android components can pass to each other as a Parcelable. writeToParcel
 * writes the eight strings first and then both coordinates, and the Parcel constructor reads them
 * back in the same order. Adding, removing or moving a field means changing both places together.
 */
package app.zalletix.entity.resulte

import android.os.Parcel
import android.os.Parcelable

/**
 * 结算页的收货地址（也作为自提人信息的来源）。
 */
data class Address(
    val id: String = "",
    val name: String = "",          //收货人
    val mobile: String = "",
    val province: String = "",
    val city: String = "",
    val district: String = "",
    val area: String = "",          //位置名称
    val houseNumber: String = "",   //门牌号
    val lat: Double = 0.0,
    val lng: Double = 0.0
) : Parcelable {

    /**
     * Reads follow writeToParcel's order; a null written string comes back as "".
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readDouble(),
        parcel.readDouble()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(mobile)
        parcel.writeString(province)
        parcel.writeString(city)
        parcel.writeString(district)
        parcel.writeString(area)
        parcel.writeString(houseNumber)
        parcel.writeDouble(lat)
        parcel.writeDouble(lng)
    }

    override fun describeContents(): Int = 0

    /**
     * The framework looks for an object named CREATOR to rebuild an Address from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<Address> {
        override fun createFromParcel(parcel: Parcel): Address = Address(parcel)

        /**
         * Returns an array of nulls of the requested size for the framework to fill.
         */
        override fun newArray(size: Int): Array<Address?> = arrayOfNulls(size)
    }
}
