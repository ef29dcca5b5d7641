/*
 * Describes one store as plain data: its identity, address, distance, opening hours, which
 * delivery modes it offers, timing hints, and flags for nearest and last-ordered. Distance and the
 * times are held as Strings, so sorting or comparing them needs parsing first. The selected flag
 * is an ordinary mutable field and can be flipped through setSelected while the rest of the record
 * stays unchanged.
 */
package app.zalletix.entity.resulte;

import java.io.Serializable;

/**
 * 按定位匹配到的门店：名称、地址、距离、营业时间、支持的配送方式和预计送达时间。
 * selected is the store picker's own selection flag and is not part of the reply.
 */
public class MacthedStoreEntity implements Serializable {
    private String storeId;
    private String storeName;
    private String storeAddress;
    /**
     * A String, so text order differs from numeric order: "900" sorts after "1200". Parse it
     * before comparing.
     */
    private String distance; // 距离（米）
    /**
     * Start and end are separate Strings, and nothing checks that start comes before end.
     */
    private String businessStartTime; // 营业开始时间
    private String businessEndTime; // 营业结束时间
    /**
     * The two delivery flags are independent; both false can be represented and nothing here
     * rejects it.
     */
    private boolean homeDeliveryEnable; // 是否支持送货上门
    private boolean selfPickEnable; // 是否支持到店自提
    /**
     * Minutes kept as a String, so arithmetic on it needs parsing.
     */
    private String expectedDeliveryTime; // 预计送达（分钟）
    private String optionalTimeInterval; // 可选配送时间间隔（分钟）
    /**
     * nearest and lastTimeOrder are independent, so one store can carry both.
     */
    private boolean nearest; // 距离最近
    private boolean lastTimeOrder; // 上次下单门店
    /**
     * Defaults to false, and as a non-transient field it is written by Java serialization too, so
     * a serialized copy keeps the selection.
     */
    private boolean selected;

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStoreAddress() {
        return storeAddress;
    }

    public void setStoreAddress(String storeAddress) {
        this.storeAddress = storeAddress;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getBusinessStartTime() {
        return businessStartTime;
    }

    public void setBusinessStartTime(String businessStartTime) {
        this.businessStartTime = businessStartTime;
    }

    public String getBusinessEndTime() {
        return businessEndTime;
    }

    public void setBusinessEndTime(String businessEndTime) {
        this.businessEndTime = businessEndTime;
    }

    public boolean isHomeDeliveryEnable() {
        return homeDeliveryEnable;
    }

    public void setHomeDeliveryEnable(boolean homeDeliveryEnable) {
        this.homeDeliveryEnable = homeDeliveryEnable;
    }

    public boolean isSelfPickEnable() {
        return selfPickEnable;
    }

    public void setSelfPickEnable(boolean selfPickEnable) {
        this.selfPickEnable = selfPickEnable;
    }

    public String getExpectedDeliveryTime() {
        return expectedDeliveryTime;
    }

    public void setExpectedDeliveryTime(String expectedDeliveryTime) {
        this.expectedDeliveryTime = expectedDeliveryTime;
    }

    public String getOptionalTimeInterval() {
        return optionalTimeInterval;
    }

    public void setOptionalTimeInterval(String optionalTimeInterval) {
        this.optionalTimeInterval = optionalTimeInterval;
    }

    public boolean isNearest() {
        return nearest;
    }

    public void setNearest(boolean nearest) {
        this.nearest = nearest;
    }

    public boolean isLastTimeOrder() {
        return lastTimeOrder;
    }

    public void setLastTimeOrder(boolean lastTimeOrder) {
        this.lastTimeOrder = lastTimeOrder;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
