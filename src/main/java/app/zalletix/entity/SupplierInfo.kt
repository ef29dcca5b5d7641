/*
 * Carries a supplier's id, display texts, logo and page number between Android components as a
 * Parcelable. writeToParcel writes the six strings and then the Int in declaration order, and
 * CREATOR reads them back in exactly that order, so adding or reordering a field needs both sides
 * changed together.
 */
package app.zalletix.entity

import android.os.Parcel
import android.os.Parcelable

data class SupplierInfo(
    var supplierId: String,
    var name: String? = "",
    var kfUrl: String? = "",
    var shortName: String? = "",
    var introduction: String? = "",
    var logoUrl: String? = "",
    var pageId: Int
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(supplierId)
        parcel.writeString(name)
        parcel.writeString(kfUrl)
        parcel.writeString(shortName)
        parcel.writeString(introduction)
        parcel.writeString(logoUrl)
        parcel.writeInt(pageId)
    }

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SupplierInfo> {
        override fun createFromParcel(parcel: Parcel): SupplierInfo {
            // supplierId is read with !!, so a parcel whose first string is null throws; the other
            // five strings may come back null.
            return SupplierInfo(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<SupplierInfo?> {
            return arrayOfNulls(size)
        }
    }
}
