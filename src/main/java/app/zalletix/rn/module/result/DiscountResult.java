/*
 * Mutable holder of an activity type and an activity id string. It implements Serializable, so an
 * instance can be put into a Bundle or Intent extra.
 */
package app.zalletix.rn.module.result;

import java.io.Serializable;

/**
 * 装修“优惠专区”链接的值（json）：活动类型和活动 id
 */
public class DiscountResult implements Serializable {

    /**
     * Stays 0 when the JSON or the setter never supplies it.
     */
    private int activityType;
    private String idStr;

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
}
