/*
 * Turns a delivery fee record into an Android Parcel and back. writeToParcel writes the thirteen
 * fields in declaration order, and createFromParcel reads them back by position in that same
 * order, so any added, removed or reordered field must change both methods in the same way.
 */
package app.zalletix.entity.resulte

import android.os.Parcelable

data class DeliveryFee(
    val baseFee: String = "",
    val baseFreight: String = "",
    val baseWeight: String = "",
    val delivery: Boolean = false,
    val deliveryFreeAmount: String = "",
    val deliveryRequireAmount: String = "",
    val freeReason: Int = 0,
    val overweight: String = "",
    val overweightFee: String = "",
    val overweightFreeReason: Int = 0,
    val overweightSavingFee: String = "",
    val postFee: String = "",
    val itemTotalWeight: String? = "0"
) : Parcelable {
    /**
     * Named CREATOR so that Parcelable consumers find the required creator on the class.
     */
    companion object CREATOR : Parcelable.Creator<DeliveryFee> {
        override fun createFromParcel(parcel: android.os.Parcel): app.zalletix.entity.resulte.DeliveryFee {
            return app.zalletix.entity.resulte.DeliveryFee(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<app.zalletix.entity.resulte.DeliveryFee?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: android.os.Parcel, flags: Int) {
        parcel.writeString(baseFee)
        parcel.writeString(baseFreight)
        parcel.writeString(baseWeight)
        parcel.writeInt(if (delivery) 1 else 0)
        parcel.writeString(deliveryFreeAmount)
        parcel.writeString(deliveryRequireAmount)
        parcel.writeInt(freeReason)
        parcel.writeString(overweight)
        parcel.writeString(overweightFee)
        parcel.writeInt(overweightFreeReason)
        parcel.writeString(overweightSavingFee)
        parcel.writeString(postFee)
        parcel.writeString(itemTotalWeight)
    }
}
