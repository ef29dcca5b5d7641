/*
 * Answer to a position check. BlockPuzzleDialog reads only captchaVerification and builds one from
 * token and point when it is empty.
 */
package app.zalletix.zpage.login.imagesafe.model;

import java.io.Serializable;

/**
 * 校验拼块位置的答复：result 是否通过；通过时 captchaVerification 是交给业务接口（发短信）做二次校验的凭证。
 */
public class CaptchaCheckIt implements Serializable {
    private String token;
    private boolean result;
    /**
     * Empty or null sends the dialog to its own fallback: token, "---" and the point JSON, encoded
     * with the secretKey.
     */
    private String captchaVerification;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public String getCaptchaVerification() {
        return captchaVerification;
    }

    public void setCaptchaVerification(String captchaVerification) {
        this.captchaVerification = captchaVerification;
    }
}
