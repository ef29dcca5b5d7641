/*
 * Carries one order module's base settings: its group type, selectable delivery methods, store
 * title and label, store delivery config, pickup and delivery time slots and self-pick configs. It
 * moves through a Parcel by hand-written code. writeToParcel and CREATOR.createFromParcel must
 * handle the fields in the same order. Each nullable field is preceded by a 1/0 presence flag, and
 * each list by its size, so any change to one side must be mirrored on the other.
 */
package app.zalletix.entity.resulte

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable

data class ModuleBaseInfo(
    val moduleGroupType: ModuleGroupType = ModuleGroupType(),//模块信息
    var selectableDeliveryMethods: List<SelectableDeliveryMethod> = emptyList(),//可选配送方式
    val title: String = "",//门店名称
    val label:String?="",//门店核销模块中可选门店时的门店类型，1为有赞门店，2为非有赞门店
    /**
     * 门店配送到店配置信息实体
     */
    val storeDeliveryConfig:StoreDeliveryConfig? = StoreDeliveryConfig(),
    /**
     * 上门自提 取货时间段
     */
    var toStoreSelectableTimeZones:List<ToStoreSelectableTimeZone>? = null,
    /**
     * 小件配送 运送时间段
     */
    val deliverySelectableTimeZones:List<ToStoreSelectableTimeZone>? = null,
    /**
     * 门店自提信息
     */
    val selfPickConfigs:List<SelfPickConfig>? = null

) :Parcelable{
    companion object CREATOR : Parcelable.Creator<ModuleBaseInfo> {
        /**
         * Reads in exactly the order writeToParcel writes. The !! on title holds for parcels
         * written by writeToParcel, because title is a non-null String there.
         */
        override fun createFromParcel(parcel: Parcel) = ModuleBaseInfo(
            moduleGroupType = ModuleGroupType.createFromParcel(parcel),
            selectableDeliveryMethods = MutableList(parcel.readInt()){ SelectableDeliveryMethod.createFromParcel(parcel)},
            title = parcel.readString()!!,
            label = parcel.readString(),
            storeDeliveryConfig = parcel.readInt().let { if (it != 0){ parcelableCreator<StoreDeliveryConfig>().createFromParcel(parcel) }else{null} },
            toStoreSelectableTimeZones = if (parcel.readInt() != 0) MutableList(parcel.readInt()) { ToStoreSelectableTimeZone.createFromParcel(parcel) } else null,
            deliverySelectableTimeZones = if (parcel.readInt() != 0) MutableList(parcel.readInt()) { ToStoreSelectableTimeZone.createFromParcel(parcel) } else null,
            selfPickConfigs = if (parcel.readInt() != 0) MutableList(parcel.readInt()) { SelfPickConfig.createFromParcel(parcel) } else null
        )


        override fun newArray(size: Int): Array<ModuleBaseInfo?> = arrayOfNulls(size)
    }
    override fun describeContents() = 0

    /**
     * Sequence: group type, method count and methods, title, label, then flagged config, pickup
     * slots, delivery slots and self-pick configs.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        moduleGroupType.writeToParcel(parcel, 0)
        parcel.writeInt(selectableDeliveryMethods.size)
        selectableDeliveryMethods.forEach {
            it.writeToParcel(parcel, 0)
        }
        parcel.writeString(title)
        parcel.writeString(label)
        // A 0 flag alone stands for null, so the reader skips the config entirely and restores
        // null.
        if (storeDeliveryConfig != null){
            parcel.writeInt(1)
            storeDeliveryConfig.writeToParcel(parcel, 0)
        }else{
            parcel.writeInt(0)
        }
        // A null list writes just 0 and reads back as null, while an empty list writes 1 then 0
        // and reads back as an empty list, so the two stay distinct.
        toStoreSelectableTimeZones?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach {timezone->
                timezone.writeToParcel(parcel, 0)
            }
        }?:run {
            parcel.writeInt(0)
        }
        deliverySelectableTimeZones?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach {timezone->
                timezone.writeToParcel(parcel, 0)
            }
        }?:run {
            parcel.writeInt(0)
        }

        selfPickConfigs?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach {selfPickConfig ->
                selfPickConfig.writeToParcel(parcel, 0)
            }
        }?:run {
            parcel.writeInt(0)
        }
    }
}
