/*
 * Lets one ResponseCallback act as both Volley listeners, so success and failure reach its
 * onSuccess and onFailure.
 */
package com.ixsavo;

import org.json.JSONObject;

/**
 * 返回 JSON 对象的 Volley 请求，结果交给 ResponseCallback
 */
public class JsonObjectRequest extends com.android.volley.toolbox.JsonObjectRequest {

    public JsonObjectRequest(int method, String url, JSONObject jsonRequest, ResponseCallback callback) {
        super(method, url, jsonRequest, callback, callback);
    }
}
