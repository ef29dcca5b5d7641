/*
 * Carries a customer's VIP record: customer id, channel, VIP type, expiry time and server time.
 * writeToParcel writes these in declaration order as string, int, int, string, string, and the
 * parcel constructor reads them back in that exact order.
 */
package app.zalletix.entity.resulte

import android.os.Parcel
import android.os.Parcelable

data class CustomerVipInfoVo(val customerId: String="", val channelId: Int, val vipType: Int=1, val expireTime: String="",
                             val serverTime:String="") : Parcelable{
    constructor(parcel: Parcel) : this(
        parcel.readString() as String,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString() as String,
        parcel.readString() as String
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * No presence flags are written because every field is non-null, so each value goes straight
     * into the parcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(customerId)
        parcel.writeInt(channelId)
        parcel.writeInt(vipType)
        parcel.writeString(expireTime)
        parcel.writeString(serverTime)
    }

    companion object CREATOR : Parcelable.Creator<CustomerVipInfoVo> {
        override fun createFromParcel(parcel: Parcel): CustomerVipInfoVo {
            return CustomerVipInfoVo(parcel)
        }

        override fun newArray(size: Int): Array<CustomerVipInfoVo?> {
            return arrayOfNulls(size)
        }
    }

}
