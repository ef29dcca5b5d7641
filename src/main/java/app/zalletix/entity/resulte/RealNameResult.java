/*
 * Holds one real-name record as plain strings: a record id, the holder's name, the ID card number
 * and a picture link for each side of the card.
 */
package app.zalletix.entity.resulte;

import java.io.Serializable;

/**
 * 实名认证信息（跨境购）：姓名、身份证号和身份证正反面照片。
 */
public class RealNameResult implements Serializable {
    /**
     * id is a field of its own apart from idCardNo, so the two are not interchangeable when
     * looking up or sending a record.
     */
    private String id;
    private String name;
    private String idCardNo;
    private String idCardFrontUrl; // 身份证正面
    private String idCardBackUrl; // 身份证反面

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }

    public String getIdCardFrontUrl() {
        return idCardFrontUrl;
    }

    public void setIdCardFrontUrl(String idCardFrontUrl) {
        this.idCardFrontUrl = idCardFrontUrl;
    }

    public String getIdCardBackUrl() {
        return idCardBackUrl;
    }

    public void setIdCardBackUrl(String idCardBackUrl) {
        this.idCardBackUrl = idCardBackUrl;
    }
}
