/*
 * An immutable record of one checkout block, passed between Android components as a Parcelable
 * whose write and read sides handle type, difference and requiredAmount in that same order.
 */
package app.zalletix.entity.resulte

import android.os.Parcel
import android.os.Parcelable
import app.zalletix.zpage.settlement.adapter.SettlementModelCatchEnum

/**
 * 结算模块的拦截信息（起售、起送、超重）：type 是拦截类型，difference 是还差的金额或超出的重量，
 * requiredAmount 是门槛金额或可配送的重量。
 */
data class SettlementModuleCatch(
    val type: SettlementModelCatchEnum,
    val difference: String,
    val requiredAmount: String
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<SettlementModuleCatch> {
        /**
         * The enum travels by its name.
         */
        override fun createFromParcel(parcel: Parcel) = SettlementModuleCatch(
            SettlementModelCatchEnum.valueOf(parcel.readString()!!),
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<SettlementModuleCatch?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Renaming an enum constant breaks reading parcels written under the old name, because
        // valueOf throws IllegalArgumentException for an unknown name.
        parcel.writeString(type.name)
        parcel.writeString(difference)
        parcel.writeString(requiredAmount)
    }
}
