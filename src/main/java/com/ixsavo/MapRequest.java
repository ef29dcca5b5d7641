/*
 * A POST request whose body Volley builds from getParams and whose reply must be a JSON object.
 * Successes and failures both end at the one ResponseCallback.
 */
package com.ixsavo;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.util.Map;

/**
 * 以表单（application/x-www-form-urlencoded）POST 参数、返回 JSON 对象的 Volley 请求
 */
public class MapRequest extends Request<JSONObject> {

    private final Map<String, String> params;
    private final ResponseCallback callback;

    public MapRequest(String url, Map<String, String> params, ResponseCallback callback) {
        // The callback doubles as Volley's error listener, so network and parse errors reach
        // onFailure.
        super(Method.POST, url, callback);
        this.params = params;
        this.callback = callback;
    }

    @Override
    protected Map<String, String> getParams() {
        return params;
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            // The charset comes from the Content-Type header, or is UTF-8 when the header names
            // none.
            String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
            return Response.success(new JSONObject(json), HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException | JSONException e) {
            // A body that is not a JSON object becomes a ParseError with no response, which
            // ErrorResult reports as CODE_UNKNOWN.
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(JSONObject response) {
        if (callback != null) {
            callback.onResponse(response);
        }
    }
}
