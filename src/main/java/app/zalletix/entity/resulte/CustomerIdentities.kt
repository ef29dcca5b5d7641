/*
 * Identity data for cross-border orders, made Parcelable by hand. writeToParcel writes the five
 * strings in one fixed order and the Parcel constructor reads them back in that same order, so any
 * new field must be added to both at the same position.
 */
package app.zalletix.entity.resulte

import android.os.Parcel
import android.os.Parcelable

/**
 * 实名认证信息（跨境直邮下单用），下单时整体转成 JSON 作为 realInfo 提交。
 */
data class CustomerIdentities(
    val id: String = "",
    val name: String = "",             //真实姓名
    val idCard: String = "",           //身份证号
    val idCardFrontUrl: String = "",   //身份证正面
    val idCardBackUrl: String = ""     //身份证反面
) : Parcelable {

    /**
     * readString may return null; each null becomes "", so a restored instance never holds null
     * fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: ""
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Order is id, name, idCard, front URL, back URL; it must match the reads in the Parcel
        // constructor.
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(idCard)
        parcel.writeString(idCardFrontUrl)
        parcel.writeString(idCardBackUrl)
    }

    /**
     * 0 because no file descriptors are written.
     */
    override fun describeContents(): Int = 0

    /**
     * The companion is named CREATOR, the static field Parcelable looks up to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<CustomerIdentities> {
        override fun createFromParcel(parcel: Parcel): CustomerIdentities = CustomerIdentities(parcel)

        /**
         * Returns an array of nulls that the platform then fills.
         */
        override fun newArray(size: Int): Array<CustomerIdentities?> = arrayOfNulls(size)
    }
}
