/*
 * Holds one card number and can travel both as Serializable and through a Parcel. The Parcel form
 * is a single string: writeToParcel writes cardNo and the Parcel constructor reads it back. Any
 * new field must therefore be added to both, in the same order.
 */
package app.zalletix.entity.resulte;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;

/**
 * 会员卡：卡号。Parcelable because the card list goes to the card picker as an extra.
 */
public class VipCardBean implements Serializable, Parcelable {
    private String cardNo;

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public VipCardBean() {
    }

    protected VipCardBean(Parcel in) {
        cardNo = in.readString();
    }

    public static final Creator<VipCardBean> CREATOR = new Creator<VipCardBean>() {
        @Override
        public VipCardBean createFromParcel(Parcel in) {
            return new VipCardBean(in);
        }

        @Override
        public VipCardBean[] newArray(int size) {
            return new VipCardBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cardNo);
    }
}
