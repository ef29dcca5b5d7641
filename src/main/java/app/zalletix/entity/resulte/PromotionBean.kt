/*
 * Carries one promotion's data and lets it be passed between Android components as a Parcelable.
 * writeToParcel writes every field in a fixed sequence, and the Parcel constructor, reached
 * through CREATOR, reads them back in that same sequence. Nested rules, new-customer price info
 * and presale info use their own parcel methods, while the deposit presale info uses Java
 * serialization. Adding, removing or reordering a field means changing both sides together.
 */
package app.zalletix.entity.resulte

import android.os.Parcel
import android.os.Parcelable

data class PromotionBean(
    val channelId: Int,
    val description: String,
    val endTime: String,
    val isInactivePurchase: Boolean,
    var ladderDescriptions: List<String>,
    val name: String,
    val promotionId: Int,
    val promotionNo: String,
    val promotionType: Int,
    val ruleAndActions: List<RuleAndAction>,
    val scope: Int,
    val startTime: String,
    var status: Int,
    val storeCommodityIds: List<String>,
    val tabName: String,
    val tag: String,
    val priceNewCustomerInfo : PriceNewCustomerInfo?,
    val presaleInfo : PreSaleInfoBean?,
    val depositPreSaleInfo : CategoryCommoditiesResult.ListBean.PromotionSummaryInfosBean.DepositPreSaleInfoBean?
) : Parcelable {
    /**
     * Reads fields by position, so its order must mirror writeToParcel exactly; a null string or
     * string list fails on the !! assertions, and each optional object is read only when the int
     * before it is nonzero.
     */
    constructor(parcel: Parcel) :
            this(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                (parcel.readInt() != 0),
                parcel.createStringArrayList()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                List(parcel.readInt()) { RuleAndAction.createFromParcel(parcel) },
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.createStringArrayList()!!,
                parcel.readString()!!,
                parcel.readString()!!,

                if (parcel.readInt() != 0) PriceNewCustomerInfo.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) PreSaleInfoBean.createFromParcel(parcel) else null,
                parcel.readSerializable() as CategoryCommoditiesResult.ListBean.PromotionSummaryInfosBean.DepositPreSaleInfoBean?,
            ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(channelId)
        parcel.writeString(description)
        parcel.writeString(endTime)
        // Booleans travel as ints; the reader treats any nonzero value as true, so writing 1 or 0
        // here round-trips.
        parcel.writeInt(if (isInactivePurchase) 1 else 0)
        parcel.writeStringList(ladderDescriptions)
        parcel.writeString(name)
        parcel.writeInt(promotionId)
        parcel.writeString(promotionNo)
        parcel.writeInt(promotionType)
        // The size comes first so the reader can rebuild the list with List(size), e.g. a size of
        // 2 reads exactly two RuleAndAction records.
        parcel.writeInt(ruleAndActions.size)
        ruleAndActions.forEach {
            it.writeToParcel(parcel, 0)
        }
        parcel.writeInt(scope)
        parcel.writeString(startTime)
        parcel.writeInt(status)
        parcel.writeStringList(storeCommodityIds)
        parcel.writeString(tabName)
        parcel.writeString(tag)
        // A 1 or 0 presence flag comes before each optional object; writing only 0 when it is null
        // keeps the later fields aligned for the reader.
        if (priceNewCustomerInfo != null) {
            parcel.writeInt(1)
            priceNewCustomerInfo?.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }

        if (presaleInfo != null) {
            parcel.writeInt(1)
            presaleInfo?.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }

        //这里序列化对象
        parcel.writeSerializable(depositPreSaleInfo)

    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this creator through the static CREATOR name, which the named companion
     * object provides.
     */
    companion object CREATOR : Parcelable.Creator<PromotionBean> {
        override fun createFromParcel(parcel: Parcel): PromotionBean {
            return PromotionBean(parcel)
        }

        override fun newArray(size: Int): Array<PromotionBean?> {
            return arrayOfNulls(size)
        }
    }
}
