/*
 * Pairs a display name with a price string, and also carries an int activity type code and an id
 * string, all through plain getters and setters.
 */
package app.zalletix.entity.resulte;

import java.io.Serializable;

/**
 * 一项优惠明细（名称和金额），也用于装修跳转活动时解析的活动类型和 id
 */
public class DiscountResult implements Serializable {
    private String name;
    private String price;
    private int activityType;
    private String idStr;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getActivityType() {
        return activityType;
    }

    public void setActivityType(int activityType) {
        this.activityType = activityType;
    }

    public String getIdStr() {
        return idStr;
    }

    public void setIdStr(String idStr) {
        this.idStr = idStr;
    }

    /**
     * The no-arg constructor leaves the strings null and activityType 0, to be filled in through
     * the setters.
     */
    public DiscountResult() {
    }

    /**
     * Builds a name and price row; activityType stays 0 and idStr stays null.
     */
    public DiscountResult(String name, String price) {
        this.name = name;
        this.price = price;
    }
}
