/*
 * Holds a customer's address, identity list, self-pickup name and phone, sea-mail agreement flag
 * and VIP details, and flattens them into an Android Parcel. writeToParcel writes the fields in a
 * fixed order, and the parcel constructor reads them back in that same order. Any field that is
 * added or reordered must therefore be changed in both places together. CREATOR is the entry point
 * Android uses to rebuild instances.
 */
package app.zalletix.entity.resulte

import android.os.Parcel
import android.os.Parcelable

data class CustomerInfo(val address: Address?=null,
                        var customerIdentities: MutableList<CustomerIdentities>?=null,
                        var pickPeopleName: String="", //自提人姓名
                        var pickPeoplePhone: String="", //自提人电话
                        var isCheckSeaMailAgreement:Boolean=false,
                        var customerVipInfoVo: CustomerVipInfoVo?=null
                        ):Parcelable{
    // Nullable members are stored as a presence flag (1/0) followed by their content
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) Address.CREATOR.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) {
            // This is the length prefix written by writeToParcel. For two identities the stream
            // holds 1, then 2, then the two identity records.
            val size = parcel.readInt()
            val list = ArrayList<CustomerIdentities>(size)
            repeat(size) {
                list.add(CustomerIdentities.CREATOR.createFromParcel(parcel))
            }
            list
        } else null,
        parcel.readString() as String,
        parcel.readString() as String,
        parcel.readInt() != 0,
        if (parcel.readInt() != 0) CustomerVipInfoVo.CREATOR.createFromParcel(parcel) else null
    ) {
    }

    /**
     * Returns 0, so no special contents such as file descriptors are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (address != null) {
            parcel.writeInt(1)
            address.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        // The value is copied to a local so the null check smart-casts; customerIdentities is a
        // var and cannot be smart-cast directly.
        val identities = customerIdentities
        if (identities != null) {
            parcel.writeInt(1)
            parcel.writeInt(identities.size)
            for (identity in identities) {
                identity.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(pickPeopleName)
        parcel.writeString(pickPeoplePhone)
        // The Boolean is stored as an Int and decoded by the readInt() != 0 check in the parcel
        // constructor.
        parcel.writeInt(if (isCheckSeaMailAgreement) 1 else 0)
        val vipInfo = customerVipInfoVo
        if (vipInfo != null) {
            parcel.writeInt(1)
            vipInfo.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<CustomerInfo> {
        override fun createFromParcel(parcel: Parcel): CustomerInfo {
            return CustomerInfo(parcel)
        }

        override fun newArray(size: Int): Array<CustomerInfo?> {
            return arrayOfNulls(size)
        }
    }

}
