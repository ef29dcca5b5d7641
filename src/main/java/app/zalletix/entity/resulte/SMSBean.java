/*
 * Two fields with plain accessors; code is a primitive int, so an unset code reads 0, the same
 * value as the sent case.
 */
package app.zalletix.entity.resulte;

import java.io.Serializable;

/**
 * 发送短信验证码的结果：code 0 已发送，1 需要先完成滑块验证；message 是提示文字。
 */
public class SMSBean implements Serializable {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
