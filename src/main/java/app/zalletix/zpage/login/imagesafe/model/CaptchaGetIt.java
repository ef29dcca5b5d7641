/*
 * Puzzle data from captcha/get. The dialog decodes both image strings, sends token back with the
 * check, and uses secretKey to encode the point and any fallback verification.
 */
package app.zalletix.zpage.login.imagesafe.model;

import java.io.Serializable;

/**
 * 取滑块拼图的答复：本次验证的 token、加密坐标用的 secretKey（为空时坐标不加密）、
 * 带缺口的背景图和拼块图（base64 的 PNG）。
 */
public class CaptchaGetIt implements Serializable {
    private String token;
    /**
     * Its UTF-8 bytes are used directly as the AES key, so they must be 16, 24 or 32 bytes long;
     * null or empty means plain base64.
     */
    private String secretKey;
    /**
     * May carry a "data:...," prefix, which the dialog's decode strips.
     */
    private String originalImageBase64;
    private String jigsawImageBase64;
    private boolean result;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
    }

    public String getOriginalImageBase64() {
        return originalImageBase64;
    }

    public void setOriginalImageBase64(String originalImageBase64) {
        this.originalImageBase64 = originalImageBase64;
    }

    public String getJigsawImageBase64() {
        return jigsawImageBase64;
    }

    public void setJigsawImageBase64(String jigsawImageBase64) {
        this.jigsawImageBase64 = jigsawImageBase64;
    }

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }
}
