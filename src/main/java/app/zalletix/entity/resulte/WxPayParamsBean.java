/*
 * Holds what the server returns to start a WeChat payment: the trade number plus the values the
 * WeChat request needs. Gson fills the fields by name, except packageValue, which accepts either
 * of two keys.
 */
package app.zalletix.entity.resulte;

import java.io.Serializable;
import com.google.gson.annotations.SerializedName;

/**
 * 微信支付下单返回：交易号，以及调起微信支付所需的商户号、预支付id、扩展字段、随机串、时间戳和签名。
 * The extension field arrives as "package" (a Java keyword), hence packageValue.
 */
public class WxPayParamsBean implements Serializable {
    private String tradeNo;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    /**
     * Kept as a string, so it is passed on exactly as the server sent it.
     */
    private String timestamp;
    private String sign;

    public String getTradeNo() {
        return tradeNo;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    /**
     * Gson reads "packageValue" or "package" into this field but writes it back only as
     * "packageValue", so JSON rebuilt from this object has no "package" key.
     */
    @SerializedName(value = "packageValue", alternate = {"package"})
    private String packageValue;

    public String getPackageValue() {
        return packageValue;
    }

    public void setPackageValue(String packageValue) {
        this.packageValue = packageValue;
    }
}
