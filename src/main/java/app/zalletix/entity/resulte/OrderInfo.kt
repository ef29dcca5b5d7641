/*
 * Wraps one integer order type, defaulting to 0, as a Parcelable so it can be passed between
 * Android components.
 */
package app.zalletix.entity.resulte

import android.os.Parcel
import android.os.Parcelable

/**
 * 结算模块的订单信息；提交订单时 orderType 原样带给服务端（定金预售除外，固定为 10）。
 */
data class OrderInfo(
    val orderType: Int = 0  //订单类型
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<OrderInfo> {
        /**
         * Reads the single int that writeToParcel writes.
         */
        override fun createFromParcel(parcel: Parcel) = OrderInfo(parcel.readInt())

        override fun newArray(size: Int): Array<OrderInfo?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(orderType)
    }
}
