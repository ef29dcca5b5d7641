/*
 * Holds a customer id and a cumulative saving amount, both as Strings, each with a getter and
 * setter.
 */
package app.zalletix.entity.resulte;

import java.io.Serializable;

/**
 * 会员累计节省金额。
 */
public class MemberAggregateAmountsBean implements Serializable {
    private String customerId;
    /**
     * A String rather than a number, so it can be shown as received but must be parsed before any
     * arithmetic.
     */
    private String cumulativeSaving; // 累计节省

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getCumulativeSaving() {
        return cumulativeSaving;
    }

    public void setCumulativeSaving(String cumulativeSaving) {
        this.cumulativeSaving = cumulativeSaving;
    }
}
