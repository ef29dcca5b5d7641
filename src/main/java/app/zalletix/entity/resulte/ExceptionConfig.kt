/*
 * Immutable checkout exception state made of two flags and a message, made Parcelable so it can be
 * passed between Android components.
 */
package app.zalletix.entity.resulte

import android.os.Parcel
import android.os.Parcelable

/**
 * 结算异常：收货地址超出配送范围（isRangeOut）或商品全部失效（isAllInvalidation），message 为提示语。
 */
data class ExceptionConfig(
    val isRangeOut: Boolean = false,
    val isAllInvalidation: Boolean = false,
    val message: String = ""
) : Parcelable {

    /**
     * Each flag travels as an int: writeToParcel writes 1 or 0, and this constructor reads any
     * nonzero value as true, in the same order of range flag, invalidation flag, then message.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString() ?: ""
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isRangeOut) 1 else 0)
        parcel.writeInt(if (isAllInvalidation) 1 else 0)
        parcel.writeString(message)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ExceptionConfig> {
        override fun createFromParcel(parcel: Parcel): ExceptionConfig = ExceptionConfig(parcel)

        override fun newArray(size: Int): Array<ExceptionConfig?> = arrayOfNulls(size)
    }
}
