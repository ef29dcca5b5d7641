/*
 * Holds the price breakdown of a checkout and carries it between screens as a Parcelable written
 * by hand. Each nested type writes its own fields and reads them back through its own CREATOR, and
 * the outer type calls those in turn. Lists go out as a size followed by their elements. Reads and
 * writes must stay in step field by field, since one missing or extra int shifts every later
 * value.
 */
package app.zalletix.entity.resulte

import android.os.Parcel
import android.os.Parcelable

/**
 * 结算模块的价格信息：商品金额（含定金预售信息）、C2M 运费、各配送方式的运费列表和包装费。
 * Parcelable is written by hand; every nullable part is preceded by a 1/0 presence flag.
 */
data class PriceInfo(
    val baseFee: BaseFee? = null,                          //商品金额
    val c2mDeliveryFee: DeliveryFee? = null,               //C2M运费
    val o2oDeliveryFeeList: List<O2oDeliveryFee>? = null,  //各配送方式运费
    val packingFee: PackingFee? = null                     //包装费
) : Parcelable {

    /**
     * 商品金额：amount 用于起售/起送判断和优惠计算，totalAmount 用于展示，discountMap 是优惠明细
     * （活动优惠、会员优惠…）；定金预售时带 depositPreSaleInfo。
     */
    data class BaseFee(
        val amount: String = "0",
        val totalAmount: String = "0",
        val discountMap: List<Discount> = emptyList(),
        val depositPreSaleInfo: DepositPreSaleInfo? = null
    ) : Parcelable {
        companion object CREATOR : Parcelable.Creator<BaseFee> {
            /**
             * amount and totalAmount are read with !!, which holds for a Parcel written by
             * writeToParcel below because both properties are non-null. MutableList(n) then calls
             * Discount.createFromParcel n times in order, so a count of 2 reads two name/price
             * pairs and 0 gives an empty list.
             */
            override fun createFromParcel(parcel: Parcel) = BaseFee(
                parcel.readString()!!,
                parcel.readString()!!,
                MutableList(parcel.readInt()) { Discount.createFromParcel(parcel) },
                parcel.readSerializable() as DepositPreSaleInfo?
            )

            override fun newArray(size: Int): Array<BaseFee?> = arrayOfNulls(size)
        }

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(amount)
            parcel.writeString(totalAmount)
            // The count goes before the discounts so the reader knows how many name/price pairs
            // follow.
            parcel.writeInt(discountMap.size)
            discountMap.forEach { it.writeToParcel(parcel, 0) }
            // writeSerializable carries null itself, so no presence flag is needed.
            parcel.writeSerializable(depositPreSaleInfo)
        }
    }

    /**
     * 一条优惠明细：名称和优惠金额。
     */
    data class Discount(
        val name: String = "",
        val price: String = "0"
    ) : Parcelable {
        companion object CREATOR : Parcelable.Creator<Discount> {
            /**
             * Reads name then price, the order writeToParcel writes them; !! holds because both
             * are non-null properties.
             */
            override fun createFromParcel(parcel: Parcel) = Discount(parcel.readString()!!, parcel.readString()!!)

            override fun newArray(size: Int): Array<Discount?> = arrayOfNulls(size)
        }

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(name)
            parcel.writeString(price)
        }
    }

    /**
     * 一种配送方式（deliveryType 1 快递，2 门店配送，3 自提）的运费明细和商品总重（克）。
     */
    data class O2oDeliveryFee(
        val deliveryType: Int = 0,
        val deliveryFreightVo: DeliveryFee? = null,
        val itemTotalWeight: String? = null
    ) : Parcelable {
        companion object CREATOR : Parcelable.Creator<O2oDeliveryFee> {
            /**
             * After the type comes a flag: nonzero means a DeliveryFee follows and is read by its
             * CREATOR, 0 means none. itemTotalWeight needs no flag, since readString gives back
             * null when null was written.
             */
            override fun createFromParcel(parcel: Parcel) = O2oDeliveryFee(
                parcel.readInt(),
                if (parcel.readInt() != 0) DeliveryFee.createFromParcel(parcel) else null,
                parcel.readString()
            )

            override fun newArray(size: Int): Array<O2oDeliveryFee?> = arrayOfNulls(size)
        }

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(deliveryType)
            // Without the flag the reader could not tell an absent fee from the start of one.
            if (deliveryFreightVo != null) {
                parcel.writeInt(1)
                deliveryFreightVo.writeToParcel(parcel, 0)
            } else {
                parcel.writeInt(0)
            }
            parcel.writeString(itemTotalWeight)
        }
    }

    /**
     * 包装费：自提和门店配送各自的包装费用。
     */
    data class PackingFee(
        val selfPackingExpense: String = "0.00",
        val deliveryPackingExpense: String = "0.00"
    ) : Parcelable {
        companion object CREATOR : Parcelable.Creator<PackingFee> {
            /**
             * The 0.00 defaults apply only when built in code; a parcel read passes the written
             * strings.
             */
            override fun createFromParcel(parcel: Parcel) = PackingFee(parcel.readString()!!, parcel.readString()!!)

            override fun newArray(size: Int): Array<PackingFee?> = arrayOfNulls(size)
        }

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(selfPackingExpense)
            parcel.writeString(deliveryPackingExpense)
        }
    }

    companion object CREATOR : Parcelable.Creator<PriceInfo> {
        /**
         * Each part is read only when its flag is nonzero, and the list flag is followed by the
         * size. Example: a base fee, no C2M fee, two delivery fees and no packing fee read as 1,
         * BaseFee fields, 0, 1, 2, two O2oDeliveryFee records, 0.
         */
        override fun createFromParcel(parcel: Parcel) = PriceInfo(
            baseFee = if (parcel.readInt() != 0) BaseFee.createFromParcel(parcel) else null,
            c2mDeliveryFee = if (parcel.readInt() != 0) DeliveryFee.createFromParcel(parcel) else null,
            o2oDeliveryFeeList = if (parcel.readInt() != 0) MutableList(parcel.readInt()) { O2oDeliveryFee.createFromParcel(parcel) } else null,
            packingFee = if (parcel.readInt() != 0) PackingFee.createFromParcel(parcel) else null
        )

        override fun newArray(size: Int): Array<PriceInfo?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (baseFee != null) {
            parcel.writeInt(1)
            baseFee.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (c2mDeliveryFee != null) {
            parcel.writeInt(1)
            c2mDeliveryFee.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        // A null list writes only the 0 flag while an empty one writes 1 then size 0, so the two
        // stay distinct after a round trip.
        if (o2oDeliveryFeeList != null) {
            parcel.writeInt(1)
            parcel.writeInt(o2oDeliveryFeeList.size)
            o2oDeliveryFeeList.forEach { it.writeToParcel(parcel, 0) }
        } else {
            parcel.writeInt(0)
        }
        if (packingFee != null) {
            parcel.writeInt(1)
            packingFee.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }
}
