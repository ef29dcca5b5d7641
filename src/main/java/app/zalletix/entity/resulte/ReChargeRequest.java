/*
 * Describes a balance top-up order before it is sent: the outer object holds the order source,
 * store and order type, and the nested BalanceAccountRecharge holds the phone and amount. The
 * nested class has only a two-argument constructor, so it is built with both values at once, then
 * attached through setBalanceAccountRecharge.
 */
package app.zalletix.entity.resulte;

import java.io.Serializable;

/**
 * 余额充值下单的请求项：订单来源、门店、订单类型（21 余额充值）和充值信息。
 */
public class ReChargeRequest implements Serializable {
    private int orderSource; // 4 App
    private String storeId;
    private int orderType;
    private BalanceAccountRecharge balanceAccountRecharge;

    public int getOrderSource() {
        return orderSource;
    }

    public void setOrderSource(int orderSource) {
        this.orderSource = orderSource;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public BalanceAccountRecharge getBalanceAccountRecharge() {
        return balanceAccountRecharge;
    }

    public void setBalanceAccountRecharge(BalanceAccountRecharge balanceAccountRecharge) {
        this.balanceAccountRecharge = balanceAccountRecharge;
    }

    @Override
    public String toString() {
        // String concatenation prints a null storeId or balanceAccountRecharge as the text null
        // instead of throwing; a set recharge appears through its own toString.
        return "ReChargeRequest{orderSource=" + orderSource + ", storeId=" + storeId + ", orderType=" + orderType
                + ", balanceAccountRecharge=" + balanceAccountRecharge + "}";
    }

    /**
     * 充值账户（会员手机号）和金额（分）。
     */
    public static class BalanceAccountRecharge implements Serializable {
        private String phone;
        /**
         * The amount travels as text in fen, so 100 yuan is written as 10000; no parsing happens
         * in this class.
         */
        private String amount; // 充值金额，单位分

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        /**
         * Declaring this constructor removes the default one, so each BalanceAccountRecharge
         * starts with both values; either may still be null.
         */
        public BalanceAccountRecharge(String phone, String amount) {
            this.phone = phone;
            this.amount = amount;
        }

        @Override
        public String toString() {
            return "BalanceAccountRecharge{phone=" + phone + ", amount=" + amount + "}";
        }
    }
}
