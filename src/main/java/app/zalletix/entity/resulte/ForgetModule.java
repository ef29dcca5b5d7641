/*
 * Request body that pairs a phone number with a verification code.
 */
package app.zalletix.entity.resulte;

/**
 * 忘记密码：校验手机验证码的请求体
 */
public class ForgetModule {
    private String phone;
    private String code;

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

    /**
     * This is the only constructor and it takes both values, so there is no no-arg constructor for
     * building an empty instance.
     */
    public ForgetModule(String phone, String code) {
        this.phone = phone;
        this.code = code;
    }
}
