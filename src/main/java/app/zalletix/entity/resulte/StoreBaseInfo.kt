/*
 * Carries a checkout store's base info, with its delivery configs nested inside, between Android
 * components as Parcelables. Each writeToParcel writes its fields in a fixed order, and the
 * matching CREATOR reads them back in exactly that order. Adding, removing or reordering a field
 * therefore means changing both sides together.
 */
package app.zalletix.entity.resulte

import android.os.Parcel
import android.os.Parcelable

/**
 * 结算页门店基础信息：门店id、免邮门槛、起送金额，以及门店配送配置列表（立即送开关、单次配送重量上限）。
 */
data class StoreBaseInfo(
    val storeId: Int = 0,
    val freeAmountLimit: String? = null,  //免邮门槛
    val startSendAmount: String? = null,  //起送金额
    val configList: List<Config>? = null  //门店配送配置
) : Parcelable {

    data class Config(
        val nowArriveStatus: Int = 0,  //1 支持立即配送
        val orderWeightLimit: Int = 0  //一次配送的重量上限（克）
    ) : Parcelable {
        companion object CREATOR : Parcelable.Creator<Config> {
            /**
             * Reads nowArriveStatus and then orderWeightLimit, the order writeToParcel writes
             * them; the positional arguments follow the constructor's order.
             */
            override fun createFromParcel(parcel: Parcel) = Config(parcel.readInt(), parcel.readInt())

            override fun newArray(size: Int): Array<Config?> = arrayOfNulls(size)
        }

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(nowArriveStatus)
            parcel.writeInt(orderWeightLimit)
        }
    }

    companion object CREATOR : Parcelable.Creator<StoreBaseInfo> {
        /**
         * Kotlin evaluates named arguments in the order written, so these reads follow the write
         * order. A stream of 1, 2, a, b reads flag 1, count 2 and then two Configs; flag 0 gives
         * null, not an empty list.
         */
        override fun createFromParcel(parcel: Parcel) = StoreBaseInfo(
            storeId = parcel.readInt(),
            freeAmountLimit = parcel.readString(),
            startSendAmount = parcel.readString(),
            configList = if (parcel.readInt() != 0) MutableList(parcel.readInt()) { Config.createFromParcel(parcel) } else null
        )

        override fun newArray(size: Int): Array<StoreBaseInfo?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(storeId)
        parcel.writeString(freeAmountLimit)
        parcel.writeString(startSendAmount)
        // Flag 1 then count and entries; a null list writes only 0.
        configList?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { config -> config.writeToParcel(parcel, 0) }
        } ?: parcel.writeInt(0)
    }
}
