/*
 * A checkout item that became invalid, passed between Android components as a Parcelable written
 * by hand. writeToParcel and the Parcel constructor must handle the same eight values in the same
 * order, because a Parcel stores them without names.
 */
package app.zalletix.entity.resulte

import android.os.Parcel
import android.os.Parcelable

/**
 * 结算时失效的商品；同一 combinationId 的属于同一个套餐。
 */
data class InvalidItems(
    val itemId: String = "",
    val combinationId: String? = null,
    val combinationName: String? = null,
    val commodityName: String = "",
    val picUrl: String = "",
    val specDesc: String = "",
    val quantity: Int = 0,
    val invalidDetail: InvalidDetail? = null
) : Parcelable {

    /**
     * A null string read back for a non-null field falls back to "", while combinationId,
     * combinationName and invalidDetail stay nullable.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString(),
        parcel.readString(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readParcelable(InvalidDetail::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(itemId)
        parcel.writeString(combinationId)
        parcel.writeString(combinationName)
        parcel.writeString(commodityName)
        parcel.writeString(picUrl)
        parcel.writeString(specDesc)
        parcel.writeInt(quantity)
        // invalidDetail may be null; writeParcelable records that, and readParcelable then returns
        // null.
        parcel.writeParcelable(invalidDetail, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<InvalidItems> {
        override fun createFromParcel(parcel: Parcel): InvalidItems = InvalidItems(parcel)

        /**
         * arrayOfNulls gives the typed array that Parcelable array reads need.
         */
        override fun newArray(size: Int): Array<InvalidItems?> = arrayOfNulls(size)
    }
}
