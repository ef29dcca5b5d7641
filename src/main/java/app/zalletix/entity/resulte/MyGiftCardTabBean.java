/*
 * Holds one tab entry: an int card status, its label and a count.
 */
package app.zalletix.entity.resulte;

import java.io.Serializable;

/**
 * 我的礼品卡分类标签（getMyGiftCardTabList 的一项）：卡状态、标签名和这类卡的张数。
 */
public class MyGiftCardTabBean implements Serializable {

    /**
     * An int named like MyGiftCardBean.cardStatus, so a tab's value can be compared directly with
     * a card's.
     */
    private int cardStatus;
    private String statusName;
    /**
     * An unset count reads as 0.
     */
    private int count;

    public int getCardStatus() {
        return cardStatus;
    }

    public void setCardStatus(int cardStatus) {
        this.cardStatus = cardStatus;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
