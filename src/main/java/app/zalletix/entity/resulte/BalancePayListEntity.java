/*
 * Wraps the list of payment options; the getter returns the stored list itself, or null if none
 * was ever set.
 */
package app.zalletix.entity.resulte;

import java.util.List;

/**
 * 可用的付款方式（余额及各储值卡），第一项为默认
 */
public class BalancePayListEntity {
    private List<PayList> payList;

    public List<PayList> getPayList() {
        return payList;
    }

    public void setPayList(List<PayList> payList) {
        this.payList = payList;
    }
}
