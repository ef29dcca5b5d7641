/*
 * Generic response wrapper holding a status code, a message and a typed payload. Success is judged
 * only by the code, never by whether data is present.
 */
package app.zalletix.entity;

/**
 * 服务端统一返回的外层结构 {code, message, data}，用于 SERVICE_API_2 这类不拆包的请求。
 * code 为 "0" 时表示成功。
 */
public class BaseResultEntity<T> {

    private String code;
    private String message;
    private T data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * 服务端返回的提示信息（JSON 字段 message）
     */
    public String getMsg() {
        // getMsg/setMsg and getMessage/setMessage all use the same message field, so either pair
        // can be used.
        return message;
    }

    public void setMsg(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    /**
     * code 为 "0" 即请求成功
     */
    public boolean isSuccess() {
        // A null code yields false rather than throwing.
        return "0".equals(code);
    }
}
