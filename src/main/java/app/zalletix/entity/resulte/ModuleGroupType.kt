/*
 * Immutable set of six flags plus an int, passed between Android components through a hand-written
 * Parcelable. writeToParcel writes seven ints and createFromParcel reads them back in the same
 * order. Any new property must be added at the same position in both, or values shift into the
 * wrong properties.
 */
package app.zalletix.entity.resulte

import android.os.Parcel
import android.os.Parcelable

/**
 * 结算模块分组类型：模块属于哪种履约（O2O门店、C2M、SC2M、异业、仅快递、仅自提），以及 opType。
 * Parcelable is written by hand: writeToParcel and createFromParcel keep the same field order.
 */
data class ModuleGroupType(
    val o2O: Boolean = false,          //门店O2O
    val c2M: Boolean = false,          //C2M(新偏好购)
    val sc2M: Boolean = false,         //SC2M
    val otherCompany: Boolean = false, //异业
    val onlyExpress: Boolean = false,  //仅快递（跨店）
    val onlyToStore: Boolean = false,  //仅到店自提
    val opType: Int = 0                //凑单类型，4 时凑单带促销id
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<ModuleGroupType> {
        /**
         * Each flag is read as an int and any non-zero value counts as true, so a flag written as
         * 1 comes back true.
         */
        override fun createFromParcel(parcel: Parcel) = ModuleGroupType(
            o2O = parcel.readInt() != 0,
            c2M = parcel.readInt() != 0,
            sc2M = parcel.readInt() != 0,
            otherCompany = parcel.readInt() != 0,
            onlyExpress = parcel.readInt() != 0,
            onlyToStore = parcel.readInt() != 0,
            opType = parcel.readInt()
        )

        /**
         * Returns an array of nulls of the requested size, as Parcelable.Creator requires.
         */
        override fun newArray(size: Int): Array<ModuleGroupType?> = arrayOfNulls(size)
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Booleans go out as 1 or 0, in exactly the order createFromParcel reads them.
        parcel.writeInt(if (o2O) 1 else 0)
        parcel.writeInt(if (c2M) 1 else 0)
        parcel.writeInt(if (sc2M) 1 else 0)
        parcel.writeInt(if (otherCompany) 1 else 0)
        parcel.writeInt(if (onlyExpress) 1 else 0)
        parcel.writeInt(if (onlyToStore) 1 else 0)
        // Written raw, so any int value, including a negative one, round-trips unchanged.
        parcel.writeInt(opType)
    }
}
