/*
 * Builds the send-code request: phone and type are set directly, and after the slider check a
 * CaptchaBean carrying the verification string is attached. With only the default constructor,
 * captcha and clientNo stay null unless set.
 */
package app.zalletix.entity.resulte;

import java.io.Serializable;

/**
 * 发送短信验证码的请求体：手机号、短信类型，以及滑块验证通过后的校验信息 captcha。
 */
public class SMSBody implements Serializable {
    private String phone;
    private int type; // 短信类型
    /**
     * Stays null unless set; nothing in this class requires it, so phone and type alone make a
     * complete object.
     */
    private CaptchaBean captcha;
    private String clientNo; // 验证码所属业务的编号（注销账户等），可为空

    public String getClientNo() {
        return clientNo;
    }

    public void setClientNo(String clientNo) {
        this.clientNo = clientNo;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public CaptchaBean getCaptcha() {
        return captcha;
    }

    public void setCaptcha(CaptchaBean captcha) {
        this.captcha = captcha;
    }

    /**
     * 滑块验证结果：captchaVerification 是验证通过后交给服务端二次校验的凭证。
     */
    public static class CaptchaBean implements Serializable {
        private String captchaVerification;

        public String getCaptchaVerification() {
            return captchaVerification;
        }

        public void setCaptchaVerification(String captchaVerification) {
            this.captchaVerification = captchaVerification;
        }
    }
}
