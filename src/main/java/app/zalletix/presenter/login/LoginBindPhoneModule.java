/*
 * Request body for binding a phone to a third-party login: phone, SMS code and a type string, each
 * passed through unchanged. The no-argument constructor leaves every field null for setters or
 * deserialisation.
 */
package app.zalletix.presenter.login;

import java.io.Serializable;

/**
 * 第三方（微信）登录后绑定手机号的请求体：手机号、短信验证码和第三方登录类型（如 "wechat-third-party"）。
 */
public class LoginBindPhoneModule implements Serializable {
    private String phone;
    private String code;
    private String type;

    public LoginBindPhoneModule() {
    }

    public LoginBindPhoneModule(String phone, String code, String type) {
        this.phone = phone;
        this.code = code;
        this.type = type;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
