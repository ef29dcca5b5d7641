/*
 * Bundles channel id, commodity type, delivery type and merchant id so they can travel in a
 * Parcel. The write and read sides must keep the same order: string, int, int, string.
 */
package app.zalletix.entity.resulte

import android.os.Parcel
import android.os.Parcelable

data class CommodityAddOn(
    //渠道id
    var channelId: String="0",
    //商品类型
    var commodityType: Int = 0,
    //配送方式
    var deliverType: Int = 0,
    var difMerchantId:String?="0",
):Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(channelId)
        parcel.writeInt(commodityType)
        parcel.writeInt(deliverType)
        parcel.writeString(difMerchantId)
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CommodityAddOn> {
        override fun createFromParcel(parcel: Parcel): CommodityAddOn {
            // channelId is read with !!, so a null first string throws, while difMerchantId may
            // come back null.
            return CommodityAddOn(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<CommodityAddOn?> {
            return arrayOfNulls(size)
        }
    }
}
