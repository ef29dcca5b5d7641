/*
 * A Parcelable child item for the settlement pick dialog that exposes its two strings, its
 * validity flag and its message through IPickChildData. writeToParcel and CREATOR must keep the
 * same field order: realContent, strategyContent, isTimeLy, valid, message.
 */
package app.zalletix.zpage.settlement.pick

import android.os.Parcel
import android.os.Parcelable

import app.zalletix.view.controls.pick.base.IPickChildData

data class SettlementPickDialogChildEntity(private val realContent: String,
                                           private val strategyContent: String,
                                           val isTimeLy: Boolean = false,
                                           val valid: Boolean,
                                           val message: String?) : Parcelable, IPickChildData {

    override fun realContent(): String = realContent

    override fun strategyContent(): String = strategyContent

    override fun isValid(): Boolean = valid

    override fun getMsg(): String? = message

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(realContent)
        dest.writeString(strategyContent)
        // Booleans are written as ints, 1 for true and 0 for false; the reader treats any non-zero
        // value as true.
        dest.writeInt(if (isTimeLy) 1 else 0)
        dest.writeInt(if (valid) 1 else 0)
        dest.writeString(message)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SettlementPickDialogChildEntity> = object : Parcelable.Creator<SettlementPickDialogChildEntity> {
            // Fields are read in exactly the order writeToParcel wrote them. Changing one side
            // without the other shifts every later field, and it also breaks the parent entity,
            // which embeds children inline.
            override fun createFromParcel(source: Parcel): SettlementPickDialogChildEntity = SettlementPickDialogChildEntity(
                    source.readString(),
                    source.readString(),
                    source.readInt() != 0,
                    source.readInt() != 0,
                    source.readString()
            )

            override fun newArray(size: Int): Array<SettlementPickDialogChildEntity?> = arrayOfNulls(size)
        }
    }
}
