/*
 * Plain holder with a getter and setter per field and no logic; it is Serializable, so a list of
 * them can be passed between screens.
 */
package app.zalletix.model.javabean.coupon;

import java.io.Serializable;

/**
 * A coupon offered on the goods detail page. couponType 1 cash voucher (shown by value), 4 gift
 * coupon, 3 and 5 shown by their title.
 */
public class CashCouponBean implements Serializable {
    private String couponId;
    private String couponTitle;
    private String couponName;
    /**
     * Type codes are read as described in the class comment; nothing here checks the value.
     */
    private int couponType;
    /**
     * A double, unlike CouponDetailBean's String couponValue, so it can be used in arithmetic
     * without parsing.
     */
    private double couponValue;

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public String getCouponTitle() {
        return couponTitle;
    }

    public void setCouponTitle(String couponTitle) {
        this.couponTitle = couponTitle;
    }

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public int getCouponType() {
        return couponType;
    }

    public void setCouponType(int couponType) {
        this.couponType = couponType;
    }

    public double getCouponValue() {
        return couponValue;
    }

    public void setCouponValue(double couponValue) {
        this.couponValue = couponValue;
    }
}
