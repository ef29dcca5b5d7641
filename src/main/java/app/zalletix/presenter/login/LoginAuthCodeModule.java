/*
 * Request body for SMS code login, built through one of three constructors.
 */
package app.zalletix.presenter.login;

import java.io.Serializable;

/**
 * 验证码登录（及注册并登录）的请求体：手机号、短信验证码，注册时可带选中的会员卡号（无卡时为 null，不发送）。
 */
public class LoginAuthCodeModule implements Serializable {
    private String phone;
    private String cardNo;
    private String code;

    /**
     * Leaves all three fields null for setters or deserialisation to fill.
     */
    public LoginAuthCodeModule() {
    }

    /**
     * 已注册的手机号用验证码登录
     */
    public LoginAuthCodeModule(String phone, String code) {
        // Leaves cardNo null, so this form builds the same body as the three-argument form given a
        // null card.
        this.phone = phone;
        this.code = code;
    }

    /**
     * 注册并登录：cardNo 为要绑定的会员卡号，可为 null
     */
    public LoginAuthCodeModule(String phone, String cardNo, String code) {
        this.phone = phone;
        this.cardNo = cardNo;
        this.code = code;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
