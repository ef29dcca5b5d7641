/*
 * Pairs a level number with an array of GiftBean entries. The array is stored and returned as the
 * same reference, so a change made through either side shows in both. The array stays null until
 * it is set.
 */
package app.zalletix.model.javabean.customer;

import java.io.Serializable;

/**
 * The gift packages of the level the customer just reached.
 */
public class GiftListBean implements Serializable {
    private int currentVIPLevel;
    private GiftBean[] packageList;

    public int getCurrentVIPLevel() {
        return currentVIPLevel;
    }

    public void setCurrentVIPLevel(int currentVIPLevel) {
        this.currentVIPLevel = currentVIPLevel;
    }

    public GiftBean[] getPackageList() {
        return packageList;
    }

    public void setPackageList(GiftBean[] packageList) {
        this.packageList = packageList;
    }
}
