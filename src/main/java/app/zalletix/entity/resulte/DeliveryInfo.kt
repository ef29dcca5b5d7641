/*
 * Turns a store's delivery setup into an Android Parcel and back, handing each nested config to
 * its own Parcelable code. writeToParcel and createFromParcel walk the seven fields in the same
 * fixed order. The nullable list and exceptionConfig are preceded by a 1 or 0 presence flag, and
 * both lists carry their size before their elements.
 */
package app.zalletix.entity.resulte

import kotlinx.parcelize.parcelableCreator

import android.os.Parcelable

import java.util.ArrayList

data class DeliveryInfo(
    val selfPickConfigs: List<SelfPickConfig>? = null, //自提配置
    val shopExpressDeliveryConfig: ShopExpressDeliveryConfig = ShopExpressDeliveryConfig(),
    val storeBaseInfo: StoreBaseInfo = StoreBaseInfo(),
    val supportDeliveryList: List<SupportDelivery> = emptyList(),
    val storeDeliveryConfig: StoreDeliveryConfig = StoreDeliveryConfig(),
    val exceptionConfig: ExceptionConfig? = null,
    val channelDistance: String? = null,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<DeliveryInfo> {
        override fun createFromParcel(parcel: android.os.Parcel): DeliveryInfo {
            return DeliveryInfo(
                parcel.run {
                    // A 0 flag means the list was null, so no size is read. For two configs the
                    // stream holds 1, then 2, then both entries.
                    if (readInt() != 0) {
                        val size = readInt()
                        val list = ArrayList<SelfPickConfig>(size)
                        repeat(size) {
                            list.add(SelfPickConfig.createFromParcel(parcel))
                        }
                        list
                    } else null
                },
                ShopExpressDeliveryConfig.createFromParcel(parcel),
                StoreBaseInfo.createFromParcel(parcel),
                parcel.run {
                    // supportDeliveryList is never null, so it has no presence flag and its size
                    // is the first value read.
                    val size = readInt()
                    val list = ArrayList<SupportDelivery>(size)
                    repeat(size) {
                        list.add(SupportDelivery.createFromParcel(parcel))
                    }
                    list
                },
                parcelableCreator<StoreDeliveryConfig>().createFromParcel(parcel),
                when {
                    parcel.readInt() != 0 -> ExceptionConfig.createFromParcel(parcel)
                    else -> null
                },
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<DeliveryInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: android.os.Parcel, flags: Int) {
        // The reader checks this flag before it reads a size, which keeps a null list distinct
        // from an empty one.
        if (selfPickConfigs != null) {
            parcel.writeInt(1)
            parcel.writeInt(selfPickConfigs.size)
            selfPickConfigs.forEach {
                it.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        shopExpressDeliveryConfig.writeToParcel(parcel, 0)
        storeBaseInfo.writeToParcel(parcel, 0)
        parcel.writeInt(supportDeliveryList.size)
        supportDeliveryList.forEach {
            it.writeToParcel(parcel, 0)
        }
        storeDeliveryConfig.writeToParcel(parcel, 0)
        if (exceptionConfig != null) {
            parcel.writeInt(1)
            exceptionConfig.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(channelDistance)
    }
}
