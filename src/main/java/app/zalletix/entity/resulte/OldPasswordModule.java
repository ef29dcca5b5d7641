/*
 * Bundles a phone number and a password for one request. Nothing here hashes or checks either
 * value, so the caller must pass the password already hashed. The only constructor takes both
 * values, so no empty instance can be built.
 */
package app.zalletix.entity.resulte;

import java.io.Serializable;

/**
 * 校验原登录密码的请求体：手机号和 MD5 后的原密码。
 */
public class OldPasswordModule implements Serializable {
    private String phone;
    private String password;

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

    public OldPasswordModule(String phone, String password) {
        this.phone = phone;
        this.password = password;
    }
}
