package app.zalletix.entity.resulte

import android.os.Parcel
import android.os.Parcelable

/**
 * 促销活动的一条规则与动作。The app only carries these along with PromotionBean (the ladder texts
 * shown to the user come in ladderDescriptions), so no field of the rule is read here and none is
 * kept.
 */
class RuleAndAction() : Parcelable {

    companion object CREATOR : Parcelable.Creator<RuleAndAction> {
        override fun createFromParcel(parcel: Parcel) = RuleAndAction()

        override fun newArray(size: Int): Array<RuleAndAction?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }
}
