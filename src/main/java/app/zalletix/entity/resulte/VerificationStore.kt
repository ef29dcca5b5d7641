/*
 * Carries the store chosen for verification at checkout and moves it between screens through a
 * Parcel. writeToParcel writes seven strings and then one int. createFromParcel reads them back in
 * the same order and uses an empty string wherever a null comes back, so every string property
 * stays non-null.
 */
package app.zalletix.entity.resulte

import android.os.Parcel
import android.os.Parcelable

/**
 * 结算模块的核销门店。用户在门店列表另选一家时，这些字段会被改成所选门店的值，所以都是 var。
 */
data class VerificationStore(
    var storeId: String = "",
    var storeNo: String = "",
    var storeName: String = "",
    var storeAddress: String = "",
    var distance: String = "",          //距离（米）
    var lat: String = "",
    var lng: String = "",
    var verificationStoreSize: Int = 0  //可核销门店数量
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<VerificationStore> {
        /**
         * The reads must follow writeToParcel's order exactly. Swapping two writes would silently
         * put each value into the other field.
         */
        override fun createFromParcel(parcel: Parcel) = VerificationStore(
            storeId = parcel.readString() ?: "",
            storeNo = parcel.readString() ?: "",
            storeName = parcel.readString() ?: "",
            storeAddress = parcel.readString() ?: "",
            distance = parcel.readString() ?: "",
            lat = parcel.readString() ?: "",
            lng = parcel.readString() ?: "",
            verificationStoreSize = parcel.readInt()
        )

        override fun newArray(size: Int): Array<VerificationStore?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(storeId)
        parcel.writeString(storeNo)
        parcel.writeString(storeName)
        parcel.writeString(storeAddress)
        parcel.writeString(distance)
        parcel.writeString(lat)
        parcel.writeString(lng)
        parcel.writeInt(verificationStoreSize)
    }
}
