/*
 * Holds one coupon's totals, claimed count, status, validity window and factor, and lets it pass
 * through an Android Parcel; writeToParcel and CREATOR must handle the same eight fields in the
 * same order.
 */
package app.zalletix.entity.resulte

import android.os.Parcel
import android.os.Parcelable

data class OneDollarGoCouponStatusVo(
    val couponId:String,//	string	优惠券ID
    val num: Int,//int	优惠券总数
    var getNum: Int, //	int	优惠券已领取数
    val couponStatus: Int,//	int	优惠券状态
    val sendStartTime: String,//	time	优惠券有效开始时间
    val sendEndTime: String, //	time	优惠券有效结束时间
    val factor:Int, //	int	倍数
    val useStartTimeDesc: String?,//	string	使用时间描述
) : Parcelable {

    /**
     * Fields are written in a fixed order that createFromParcel reads back one-for-one, so
     * reordering or adding a field on one side only shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(couponId)
        parcel.writeInt(num)
        parcel.writeInt(getNum)
        parcel.writeInt(couponStatus)
        parcel.writeString(sendStartTime)
        parcel.writeString(sendEndTime)
        parcel.writeInt(factor)
        parcel.writeString(useStartTimeDesc)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Three of the four strings are asserted with !!, so a parcel carrying null for any of them
     * throws here, while useStartTimeDesc may stay null.
     */
    companion object CREATOR : Parcelable.Creator<OneDollarGoCouponStatusVo> {
        override fun createFromParcel(parcel: Parcel): OneDollarGoCouponStatusVo {
            return OneDollarGoCouponStatusVo(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<OneDollarGoCouponStatusVo?> {
            return arrayOfNulls(size)
        }
    }

}
