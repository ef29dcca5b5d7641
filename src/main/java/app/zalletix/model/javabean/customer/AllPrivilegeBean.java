/*
 * Holds one member level as sent to the app: its number and display name, a picture URL, the
 * growth value and points tied to reaching it, and an int flag for point upgrades. It has plain
 * getters and setters only. Nothing is computed or checked, so every field keeps its Java default
 * (0 or null) until its setter runs.
 */
package app.zalletix.model.javabean.customer;

import java.io.Serializable;

/**
 * One member level with its privileges picture and what it takes to reach it.
 */
public class AllPrivilegeBean implements Serializable {
    /**
     * Numeric level; privilegeVIPLevelName is its display text.
     */
    private int privilegeVIPLevel;
    private String privilegeVIPLevelName;
    private String picUrl;
    private int reachGrowthValue; // 升级所需成长值
    private int reachConsumptionPoint; // 升级消耗积分
    /**
     * Kept as an int rather than a boolean, and the bean does not restrict its range.
     */
    private int isEnabledUpdate; // 1 可用积分升级

    public int getPrivilegeVIPLevel() {
        return privilegeVIPLevel;
    }

    public void setPrivilegeVIPLevel(int privilegeVIPLevel) {
        this.privilegeVIPLevel = privilegeVIPLevel;
    }

    public String getPrivilegeVIPLevelName() {
        return privilegeVIPLevelName;
    }

    public void setPrivilegeVIPLevelName(String privilegeVIPLevelName) {
        this.privilegeVIPLevelName = privilegeVIPLevelName;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public int getReachGrowthValue() {
        return reachGrowthValue;
    }

    public void setReachGrowthValue(int reachGrowthValue) {
        this.reachGrowthValue = reachGrowthValue;
    }

    public int getReachConsumptionPoint() {
        return reachConsumptionPoint;
    }

    public void setReachConsumptionPoint(int reachConsumptionPoint) {
        this.reachConsumptionPoint = reachConsumptionPoint;
    }

    public int getIsEnabledUpdate() {
        return isEnabledUpdate;
    }

    public void setIsEnabledUpdate(int isEnabledUpdate) {
        this.isEnabledUpdate = isEnabledUpdate;
    }
}
