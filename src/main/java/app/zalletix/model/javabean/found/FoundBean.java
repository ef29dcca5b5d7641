/*
 * Groups the store lists of the found page with a separate count of the customer's own stores. It
 * holds the nearby, added and favoured store lists as arrays of SubbranchInfoBean. The getters
 * return the stored arrays themselves and the setters keep the array they are given, so a caller
 * that changes an element changes this bean.
 */
package app.zalletix.model.javabean.found;

import java.io.Serializable;

/**
 * The all-stores answer of the found page: nearby stores, the customer's collected stores and
 * recommended stores.
 */
public class FoundBean implements Serializable {
    /**
     * Set on its own and never computed from the lengths of the arrays below, so it can differ
     * from them.
     */
    private int myStoreTotal;
    private SubbranchInfoBean[] storeList;
    private SubbranchInfoBean[] myAddStoreList;
    private SubbranchInfoBean[] myFavorStoreList;

    public int getMyStoreTotal() {
        return myStoreTotal;
    }

    public void setMyStoreTotal(int myStoreTotal) {
        this.myStoreTotal = myStoreTotal;
    }

    public SubbranchInfoBean[] getStoreList() {
        return storeList;
    }

    public void setStoreList(SubbranchInfoBean[] storeList) {
        this.storeList = storeList;
    }

    public SubbranchInfoBean[] getMyAddStoreList() {
        return myAddStoreList;
    }

    public void setMyAddStoreList(SubbranchInfoBean[] myAddStoreList) {
        this.myAddStoreList = myAddStoreList;
    }

    public SubbranchInfoBean[] getMyFavorStoreList() {
        return myFavorStoreList;
    }

    public void setMyFavorStoreList(SubbranchInfoBean[] myFavorStoreList) {
        this.myFavorStoreList = myFavorStoreList;
    }
}
