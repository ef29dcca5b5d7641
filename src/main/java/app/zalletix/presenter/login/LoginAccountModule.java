/*
 * Carries the phone and password strings exactly as they are set, with no checks or conversion.
 * The no-argument constructor leaves both null for setters or deserialisation to fill.
 */
package app.zalletix.presenter.login;

import java.io.Serializable;

/**
 * 账号密码登录的请求体：手机号和密码的 MD5（明文密码不上传）。
 */
public class LoginAccountModule implements Serializable {
    private String phone;
    private String password;

    public LoginAccountModule() {
    }

    public LoginAccountModule(String phone, String password) {
        this.phone = phone;
        this.password = password;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
