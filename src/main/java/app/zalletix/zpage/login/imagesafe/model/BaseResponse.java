/*
 * Generic envelope for the captcha responses, where repData carries the typed payload and success
 * is judged by repCode alone.
 */
package app.zalletix.zpage.login.imagesafe.model;

import java.io.Serializable;

/**
 * 滑块验证码接口（captcha/get、captcha/check）的答复：repCode "0000" 为成功，repMsg 为提示，
 * repData 为数据。
 */
public class BaseResponse<T> implements Serializable {

    public static final String CODE_SUCCESS = "0000";

    private String repCode;
    private String repMsg;
    private T repData;
    /**
     * Filled by setSuccess, but isSuccess ignores it: a response with success true and any other
     * repCode still counts as a failure.
     */
    private boolean success;

    public String getRepCode() {
        return repCode;
    }

    public void setRepCode(String repCode) {
        this.repCode = repCode;
    }

    public String getRepMsg() {
        return repMsg;
    }

    public void setRepMsg(String repMsg) {
        this.repMsg = repMsg;
    }

    public T getRepData() {
        return repData;
    }

    public void setRepData(T repData) {
        this.repData = repData;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * 以 repCode 为准："0000" 即成功
     */
    public boolean isSuccess() {
        // equals is called on the constant, so a null repCode gives false instead of throwing.
        return CODE_SUCCESS.equals(repCode);
    }
}
