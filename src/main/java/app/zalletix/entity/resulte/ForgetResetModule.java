/*
 * Request body that carries a phone number, a password and its confirmation, set through the
 * constructor and changeable through the setters.
 */
package app.zalletix.entity.resulte;

/**
 * 重设登录密码的请求体，密码为 MD5 后的值
 */
public class ForgetResetModule {
    private String phone;
    private String password;
    private String confirmPassword;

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

    public String getConfirmPassword() {
        return confirmPassword;
    }

    public void setConfirmPassword(String confirmPassword) {
        this.confirmPassword = confirmPassword;
    }

    /**
     * Both password arguments are stored exactly as passed; this class does no hashing and does
     * not check that password equals confirmPassword.
     */
    public ForgetResetModule(String phone, String password, String confirmPassword) {
        this.phone = phone;
        this.password = password;
        this.confirmPassword = confirmPassword;
    }
}
