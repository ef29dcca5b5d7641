/*
 * Holds presale shipping info and writes itself to a Parcel by hand.
 */
package app.zalletix.entity.resulte

import android.os.Parcel
import android.os.Parcelable

/**
 * 预售信息：afterDate/endDate 是发货日期区间，没有日期时按下单后 afterDays 天发货。
 */
data class PreSaleInfoBean(
    val afterDate: String? = null, //发货开始日期
    val endDate: String? = null,   //发货结束日期
    val afterDays: Int = 0         //下单N日后发货
) : Parcelable {

    /**
     * Reads the two dates and the day count in the order writeToParcel writes them, so a new field
     * must go in the same place in both; readString gives null back for a null date.
     */
    companion object CREATOR : Parcelable.Creator<PreSaleInfoBean> {
        override fun createFromParcel(parcel: Parcel) = PreSaleInfoBean(
            parcel.readString(),
            parcel.readString(),
            parcel.readInt()
        )

        override fun newArray(size: Int): Array<PreSaleInfoBean?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(afterDate)
        parcel.writeString(endDate)
        parcel.writeInt(afterDays)
    }
}
