/*
 * Mutable holder that OrderPushParser fills from the order push reply; any field whose tag was
 * absent stays null.
 */
package com.welmebex.up.lib.domain;

/**
 * 订单推送接口的返回：status "0" 成功（bankrefnumber 为银联交易流水号），"1" 为订单欺诈（statusdesc 为说明）
 */
public class OrderPushMessage {

    private String status;
    private String statusdesc;
    /**
     * OrderPushParser fills this from bankrefnumber, v_bankrefnumber or tn, taking the first one
     * present.
     */
    private String bankrefnumber;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatusdesc() {
        return statusdesc;
    }

    public void setStatusdesc(String statusdesc) {
        this.statusdesc = statusdesc;
    }

    public String getBankrefnumber() {
        return bankrefnumber;
    }

    public void setBankrefnumber(String bankrefnumber) {
        this.bankrefnumber = bankrefnumber;
    }
}
