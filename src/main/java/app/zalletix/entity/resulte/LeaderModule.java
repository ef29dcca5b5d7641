/*
 * Request body for applying to be a group leader, filled through its setters and passed as one
 * object. It pairs the target store and channel, by id, number and name, with the role and with
 * the applicant's personal details. Being Serializable, it can be passed whole, for example as an
 * Intent extra.
 */
package app.zalletix.entity.resulte;

import java.io.Serializable;

/**
 * 申请团长的请求体：门店、渠道、角色（2 团长）以及申请人的姓名、性别（1 男 2 女）、身份证和手机号。
 */
public class LeaderModule implements Serializable {
    private String storeId;
    private String storeName;
    private String storeNo;
    private String channelId;
    private String channelNo;
    /**
     * An int role code kept next to roleName; the two are set separately, so nothing keeps them in
     * agreement.
     */
    private int roleId;
    private String roleName;
    /**
     * An int flag; when it is left unset it reads as 0.
     */
    private int payment; // 是否需付费
    /**
     * Unlike the store and channel ids, which are strings, customerId is an int and cannot hold a
     * value above Integer.MAX_VALUE.
     */
    private int customerId;
    private String customerName;
    /**
     * An unset gender reads as 0, which is neither of the two coded values.
     */
    private int gender;
    /**
     * Held as plain text; serializing this object writes it out unchanged.
     */
    private String idCardNo;
    private String phone;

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

    public String getStoreNo() {
        return storeNo;
    }

    public void setStoreNo(String storeNo) {
        this.storeNo = storeNo;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getChannelNo() {
        return channelNo;
    }

    public void setChannelNo(String channelNo) {
        this.channelNo = channelNo;
    }

    public int getRoleId() {
        return roleId;
    }

    public void setRoleId(int roleId) {
        this.roleId = roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public int getPayment() {
        return payment;
    }

    public void setPayment(int payment) {
        this.payment = payment;
    }

    public int getCustomerId() {
        return customerId;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
