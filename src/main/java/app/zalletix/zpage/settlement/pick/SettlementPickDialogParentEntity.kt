/*
 * A Parcelable parent item for the settlement pick dialog that holds two strings and an optional
 * list of child entities. It is exposed through IPickParentData with an empty message and is
 * always valid. The parcel layout is content, then strategyContent, then a presence flag. When the
 * flag is 1, a count follows, then each child in the child's own layout.
 */
package app.zalletix.zpage.settlement.pick

import android.os.Parcel
import android.os.Parcelable

import app.zalletix.view.controls.pick.base.IPickParentData

data class SettlementPickDialogParentEntity(
        private val content: String,
        private val strategyContent: String,
        private val childList: List<SettlementPickDialogChildEntity>? = null) : Parcelable, IPickParentData {

    override fun realContent(): String = content

    override fun strategyContent(): String = strategyContent

    /**
     * A null child list comes back as an empty list, so callers never receive null.
     */
    override fun getChildList(): List<SettlementPickDialogChildEntity> {
        childList?.apply {
            return this
        }
        return emptyList()
    }

    override fun getMsg(): String = ""

    override fun isValid(): Boolean = true

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(content)
        dest.writeString(strategyContent)
        // The flag keeps null distinct from empty: null writes 0, while an empty list writes 1 and
        // then count 0, and each is rebuilt as it was.
        childList?.apply {
            dest.writeInt(1)
            dest.writeInt(size)
            forEach {
                // Children are written inline with no separators, so the reader must call the
                // child CREATOR exactly count times.
                it.writeToParcel(dest, 0)
            }
        } ?: apply {
            dest.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SettlementPickDialogParentEntity> = object : Parcelable.Creator<SettlementPickDialogParentEntity> {
            override fun createFromParcel(source: Parcel): SettlementPickDialogParentEntity = SettlementPickDialogParentEntity(
                    source.readString(),
                    source.readString(),
                    if (source.readInt() != 0) ArrayList<SettlementPickDialogChildEntity>().apply {
                        // Counts down from the written size; for example, size 2 reads two
                        // children and stops at 0.
                        var childSize = source.readInt()
                        while (childSize != 0) {
                            add(SettlementPickDialogChildEntity.CREATOR.createFromParcel(source))
                            childSize--
                        }
                    } else {
                        null
                    }
            )

            override fun newArray(size: Int): Array<SettlementPickDialogParentEntity?> = arrayOfNulls(size)
        }
    }
}
