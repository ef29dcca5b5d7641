/*
 * A boolean and a message; success is primitive, so an unset flag reads false and counts as
 * failure.
 */
package app.zalletix.entity.resulte;

import java.io.Serializable;

/**
 * 只关心成败的接口返回：success 和提示信息 msg。
 */
public class RequestStatus implements Serializable {
    private boolean success;
    private String msg;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
