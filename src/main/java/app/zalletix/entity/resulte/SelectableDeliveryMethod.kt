/*
 * Describes one delivery option that a picker can show and that can be passed through a Parcel;
 * desc supplies both of the picker's text values.
 */
package app.zalletix.entity.resulte

import android.os.Parcel
import android.os.Parcelable

import app.zalletix.view.controls.pick.base.IPickChildData

data class SelectableDeliveryMethod(
    val desc : String = "",
    val isEnable : Boolean = false,
    val type : Int = 1,
) : Parcelable, IPickChildData {
    /**
     * Reads desc, then the enabled flag as a nonzero int, then type, matching the order in
     * writeToParcel; a null desc fails the !! check.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt()
    )

    override fun realContent(): String = desc

    override fun strategyContent(): String = desc

    /**
     * Every option reports an empty message and counts as valid, whatever isEnable holds.
     */
    override fun getMsg(): String = ""

    override fun isValid(): Boolean = true

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(desc)
        parcel.writeInt(if (isEnable) 1 else 0)
        parcel.writeInt(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SelectableDeliveryMethod> {
        override fun createFromParcel(parcel: Parcel): SelectableDeliveryMethod {
            return SelectableDeliveryMethod(parcel)
        }

        override fun newArray(size: Int): Array<SelectableDeliveryMethod?> {
            return arrayOfNulls(size)
        }
    }
}
