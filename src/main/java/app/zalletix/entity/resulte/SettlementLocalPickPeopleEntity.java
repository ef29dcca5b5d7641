/*
 * Holds a pickup person's name and phone, with a no-argument constructor and one that sets both.
 */
package app.zalletix.entity.resulte;

import java.io.Serializable;

/**
 * 本地保存的自提人（姓名、手机号），没有收货地址时用于下单。
 */
public class SettlementLocalPickPeopleEntity implements Serializable {
    private String pickPeopleName;
    private String pickPeoplePhone;

    public String getPickPeopleName() {
        return pickPeopleName;
    }

    public void setPickPeopleName(String pickPeopleName) {
        this.pickPeopleName = pickPeopleName;
    }

    public String getPickPeoplePhone() {
        return pickPeoplePhone;
    }

    public void setPickPeoplePhone(String pickPeoplePhone) {
        this.pickPeoplePhone = pickPeoplePhone;
    }

    /**
     * Leaves both fields null, so the object can be made first and filled in later through the
     * setters.
     */
    public SettlementLocalPickPeopleEntity() {
    }

    public SettlementLocalPickPeopleEntity(String pickPeopleName, String pickPeoplePhone) {
        this.pickPeopleName = pickPeopleName;
        this.pickPeoplePhone = pickPeoplePhone;
    }
}
