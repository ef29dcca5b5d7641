/*
 * Wraps one Volley failure and turns it into a code and a message for callers.
 */
package com.ixsavo;

import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

/**
 * 请求失败的结果；error 为 null 表示没有发出请求（例如没有网络）
 */
public class ErrorResult {

    /** 没有网络，请求没有发出 */
    public static final int CODE_NO_NETWORK = -1;
    /** 超时 */
    public static final int CODE_TIMEOUT = -2;
    /** 其它失败（连接失败、解析失败等） */
    public static final int CODE_UNKNOWN = -3;

    private final VolleyError error;

    public ErrorResult(VolleyError error) {
        this.error = error;
    }

    public VolleyError getError() {
        return error;
    }

    /**
     * 有 HTTP 响应时为其状态码，否则为上面的 CODE_ 常量
     */
    public int getErrorCode() {
        // A null error and a NoConnectionError both give -1, so callers can't tell them apart by
        // code.
        if (error == null || error instanceof NoConnectionError) {
            return CODE_NO_NETWORK;
        }
        if (error instanceof TimeoutError) {
            return CODE_TIMEOUT;
        }
        NetworkResponse response = error.networkResponse;
        // A server answer such as 500 gives 500. An error without a response, such as a parse
        // failure, gives -3.
        return response != null ? response.statusCode : CODE_UNKNOWN;
    }

    public String getMessage() {
        if (error == null) {
            return "网络不可用";
        }
        // Falls back to toString when the error has no message.
        return error.getMessage() != null ? error.getMessage() : error.toString();
    }
}
