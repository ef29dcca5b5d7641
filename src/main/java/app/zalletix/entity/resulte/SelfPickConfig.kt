/*
 * Holds one self-pickup point's settings as an immutable data class with a default for every
 * field, and passes between Android components as a Parcelable. writeToParcel and createFromParcel
 * must handle the fields in the same order with the same types, so a new field has to be added to
 * both at the same place.
 */
package app.zalletix.entity.resulte

import android.os.Parcel
import android.os.Parcelable

/**
 * 门店自提点配置：自提点名称、地址、坐标、起售金额（普通/会员）和免邮门槛。
 * 提交订单时第一个自提配置会整个转成 JSON 带给服务端，所以字段名就是接口字段名。
 */
data class SelfPickConfig(
    val configId: Int? = null,               //自提配置id
    val name: String = "",                   //自提点名称
    val address: String = "",                //自提点地址
    val lat: String = "",                    //纬度
    val lng: String = "",                    //经度
    val selfPickStationCount: Int = 0,       //可选自提点数量
    val initPurchaseAmount: String? = null,  //起售金额
    val initPurchaseAmountVip: String? = null, //会员起售金额
    val freeAmountLimit: String? = null,     //免邮门槛
    val feeType: Int = 0,                    //收费类型
    val satisfied: Boolean = false           //是否满足免邮门槛
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<SelfPickConfig> {
        /**
         * Reads in writeToParcel's order: the presence flag first, then configId only when the
         * flag is nonzero, so a flag of 0 gives null and 1 followed by 7 gives 7. The four
         * non-null strings use !!, which throws if a null was read.
         */
        override fun createFromParcel(parcel: Parcel) = SelfPickConfig(
            configId = if (parcel.readInt() != 0) parcel.readInt() else null,
            name = parcel.readString()!!,
            address = parcel.readString()!!,
            lat = parcel.readString()!!,
            lng = parcel.readString()!!,
            selfPickStationCount = parcel.readInt(),
            initPurchaseAmount = parcel.readString(),
            initPurchaseAmountVip = parcel.readString(),
            freeAmountLimit = parcel.readString(),
            feeType = parcel.readInt(),
            satisfied = parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<SelfPickConfig?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A 1/0 flag keeps a null configId apart from 0.
        if (configId != null) {
            parcel.writeInt(1)
            parcel.writeInt(configId)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(name)
        parcel.writeString(address)
        parcel.writeString(lat)
        parcel.writeString(lng)
        parcel.writeInt(selfPickStationCount)
        // Nullable strings are written as they are; Parcel.writeString accepts null and readString
        // returns it.
        parcel.writeString(initPurchaseAmount)
        parcel.writeString(initPurchaseAmountVip)
        parcel.writeString(freeAmountLimit)
        parcel.writeInt(feeType)
        // Booleans go as 1 or 0 to match the readInt() != 0 test on the read side.
        parcel.writeInt(if (satisfied) 1 else 0)
    }
}
