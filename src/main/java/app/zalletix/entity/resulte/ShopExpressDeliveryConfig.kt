/*
 * Carries a shop's free-shipping threshold, fee type and threshold-met flag, and moves them
 * through an Android Parcel.
 */
package app.zalletix.entity.resulte

import android.os.Parcel
import android.os.Parcelable

/**
 * 快递配送配置：免邮门槛、收费类型、是否已满足免邮门槛。
 */
data class ShopExpressDeliveryConfig(
    val freeAmountLimit: String? = null, //免邮门槛
    val feeType: Int = 0,                //收费类型
    val satisfied: Boolean = false       //是否满足免邮门槛
) : Parcelable {

    /**
     * Naming the companion CREATOR makes Kotlin emit a static CREATOR field on the class, which is
     * the field Android looks up to unparcel it.
     */
    companion object CREATOR : Parcelable.Creator<ShopExpressDeliveryConfig> {
        override fun createFromParcel(parcel: Parcel) = ShopExpressDeliveryConfig(
            parcel.readString(),
            parcel.readInt(),
            parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<ShopExpressDeliveryConfig?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    /**
     * The order here must match createFromParcel: a string, an int, then the flag as 1 or 0, which
     * reading turns back with != 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(freeAmountLimit)
        parcel.writeInt(feeType)
        parcel.writeInt(if (satisfied) 1 else 0)
    }
}
