/*
 * Serializable holder for a share package attached to an order, with three string identifiers, a
 * status code and two counters. Accessors store and return values unchanged.
 */
package app.zalletix.entity.resulte;

import java.io.Serializable;

/**
 * 订单的分享红包（券包）。status 1 为进行中
 */
public class CouponPackageBean implements Serializable {
    private String name;
    /**
     * orderNo, packageNo and configNo are independent strings; none is derived from another here.
     */
    private String orderNo;
    private String packageNo;
    private String configNo;
    /**
     * Primitive, so an unset status reads as 0, which is not the in-progress value 1.
     */
    private int status;
    /** 已被领取的份数 */
    private int hasReceiveNum;
    /** 可领取的份数 */
    private int canReceiveNum;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getPackageNo() {
        return packageNo;
    }

    public void setPackageNo(String packageNo) {
        this.packageNo = packageNo;
    }

    public String getConfigNo() {
        return configNo;
    }

    public void setConfigNo(String configNo) {
        this.configNo = configNo;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getHasReceiveNum() {
        return hasReceiveNum;
    }

    public void setHasReceiveNum(int hasReceiveNum) {
        this.hasReceiveNum = hasReceiveNum;
    }

    /**
     * Returned as stored; nothing here relates it to hasReceiveNum.
     */
    public int getCanReceiveNum() {
        return canReceiveNum;
    }

    public void setCanReceiveNum(int canReceiveNum) {
        this.canReceiveNum = canReceiveNum;
    }
}
