/*
 * Holds a customer's guider, with the guider's store and business, as text fields with getters and
 * setters. The guider id is the one value read back in a different type. It is stored as a string
 * and handed out as an int through getGuiderId, which converts it with NumberParser.toInt. The
 * other ids, storeId and businessId, stay strings and are returned unchanged.
 */
package app.zalletix.model.javabean.login;

import com.u1city.androidframe.common.collection.NumberParser;
import java.io.Serializable;

/**
 * The customer's guider (shop assistant) and the store and business he belongs to.
 */
public class GuideBean implements Serializable {
    /**
     * Written only as text through setGuiderId. There is no String getter, so readers get the
     * converted int, and a new string shows up on the next getGuiderId call.
     */
    private String guiderId;
    private String guiderCode;
    private String guiderNick;
    private String guiderLogo;
    private String guiderPhone;
    private String guiderAlias;
    /**
     * Unlike guiderId, this is kept and returned as a string with no conversion.
     */
    private String storeId;
    private String storeName;
    private String businessId;
    private String businessName;
    private String businessLogo;

    public void setGuiderId(String guiderId) {
        this.guiderId = guiderId;
    }

    public String getGuiderCode() {
        return guiderCode;
    }

    public void setGuiderCode(String guiderCode) {
        this.guiderCode = guiderCode;
    }

    public String getGuiderNick() {
        return guiderNick;
    }

    public void setGuiderNick(String guiderNick) {
        this.guiderNick = guiderNick;
    }

    public String getGuiderLogo() {
        return guiderLogo;
    }

    public void setGuiderLogo(String guiderLogo) {
        this.guiderLogo = guiderLogo;
    }

    public String getGuiderPhone() {
        return guiderPhone;
    }

    public void setGuiderPhone(String guiderPhone) {
        this.guiderPhone = guiderPhone;
    }

    public String getGuiderAlias() {
        return guiderAlias;
    }

    public void setGuiderAlias(String guiderAlias) {
        this.guiderAlias = guiderAlias;
    }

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

    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public String getBusinessLogo() {
        return businessLogo;
    }

    public void setBusinessLogo(String businessLogo) {
        this.businessLogo = businessLogo;
    }

    /** The guider's id; 0 when there is no guider. */
    public int getGuiderId() {
        // Converted on every call rather than cached, so repeated reads parse the stored string
        // again.
        return NumberParser.toInt(guiderId);
    }
}
