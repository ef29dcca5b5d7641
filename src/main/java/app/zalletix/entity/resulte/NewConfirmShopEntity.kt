/*
 * Holds the confirm-order data: customer, delivery info, invalid items and the list of modules.
 * Its query methods scan modules for group-type flags, the chosen delivery method, pre-sale
 * deposit info and gift stock. Parceling follows the same manual pattern as its nested types: each
 * list is written as its size followed by its elements, in a fixed order.
 */
package app.zalletix.entity.resulte

import android.os.Parcel
import android.os.Parcelable

data class NewConfirmShopEntity(
    val customerInfo: CustomerInfo = CustomerInfo(),
    val deliveryInfo: DeliveryInfo = DeliveryInfo(),//配送信息
    val invalidItems: List<InvalidItems> = emptyList(),//失效商品
    var modules: List<Module> = emptyList(),//可选模块

) : Parcelable {

    /**
     * True only when every module has otherCompany set. With no modules the filtered size 0 equals
     * 0, so an empty list also gives true. isOnlySC2M and isOnlyC2M follow the same rule.
     */
    fun  isAllYiYe():Boolean{
        val findAll = modules.filter {
            it.moduleBaseInfo.moduleGroupType.otherCompany
        }
        return findAll.size == modules.size
    }

    /**
     * Returns true at the first module that is O2O, not otherCompany, and has selected delivery
     * type 3.
     */
    fun  isSelectedO2OSelfPickExcludeYiYe():Boolean{
        for (module in modules){
            // A missing selected method or type becomes -1, which never equals 3, so such modules
            // never match.
            val deliveryMethod = module.mySelectableDeliveryMethod?.type?.let {
                it}
                ?:-1

            // 3: self pick-up delivery type
            if ( module.moduleBaseInfo.moduleGroupType.o2O
                &&  (!module.moduleBaseInfo.moduleGroupType.otherCompany)
                && deliveryMethod == 3
            ){
                return true
            }
        }
        return false
    }

    fun isHavePreSaleDepositModule():Boolean{
        if (modules.isEmpty()){
            return false
        }
        // Only the first module is inspected. True needs deposit info present with isReturnDeposit
        // exactly false, so a null flag yields false.
        val depositPreSaleInfo = modules[0].priceInfo?.baseFee?.depositPreSaleInfo
        return depositPreSaleInfo != null && depositPreSaleInfo.isReturnDeposit == false
    }

    fun isOnlySC2M():Boolean{
        val findAll = modules.filter {
            it.moduleBaseInfo.moduleGroupType.sc2M
        }
        return findAll.size == modules.size
    }


    fun isOnlyC2M():Boolean{
        val findAll = modules.filter {
            it.moduleBaseInfo.moduleGroupType.c2M
        }
        return findAll.size == modules.size
    }

    /**
     * True as soon as any gift in any item of any module has quantity exactly 0.
     */
    fun checkGiftStockExistEmptyOfAllModule():Boolean{
        for (module in modules){
            for (item in module.items){
                for (bean in item.giftDetailVos){
                    if (bean.quantity == 0){
                        return true
                    }
                }
            }
        }
        return false
    }

    companion object CREATOR : Parcelable.Creator<NewConfirmShopEntity> {
        /**
         * Lists here are non-null, so each is read as a bare count followed by that many elements,
         * with no presence flag.
         */
        override fun createFromParcel(parcel: Parcel) = NewConfirmShopEntity(
            customerInfo = CustomerInfo.createFromParcel(parcel),
            deliveryInfo = DeliveryInfo.createFromParcel(parcel),
            invalidItems = MutableList(parcel.readInt()) { InvalidItems.createFromParcel(parcel) },
            modules = MutableList(parcel.readInt()) { Module.createFromParcel(parcel) },
        )


        override fun newArray(size: Int): Array<NewConfirmShopEntity?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        customerInfo.writeToParcel(this, 0)
        deliveryInfo.writeToParcel(this, 0)
        writeInt(invalidItems.size)
        invalidItems.forEach {
            it.writeToParcel(this, 0)
        }
        writeInt(modules.size)
        modules.forEach {
            it.writeToParcel(this, 0)
        }

        Unit
    }


}
