package app.zalletix.entity.resulte;

import java.io.Serializable;

/**
 * 网关直接返回的结果包：success、message 和数据 data。Fields are public because callers read
 * message and data directly.
 */
public class NginxResultInfo <T> implements Serializable {

    public boolean success;
    public String message;
    public T data;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
