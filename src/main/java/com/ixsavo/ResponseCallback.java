/*
 * Turns Volley's two listener calls into onSuccess and onFailure. It also carries a tag, set at
 * construction or later, that callers can read back.
 */
package com.ixsavo;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

/**
 * RemoteClient 请求的回调：onStart 在发出前调用，随后是 onSuccess 或 onFailure（都在主线程）。
 * getTag 用来按页面取消请求。
 */
public abstract class ResponseCallback implements Response.Listener<JSONObject>, Response.ErrorListener {

    private Object tag;

    public ResponseCallback() {
    }

    public ResponseCallback(Object tag) {
        this.tag = tag;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public void onStart() {
    }

    public abstract void onSuccess(JSONObject response);

    public abstract void onFailure(ErrorResult errorResult);

    /**
     * Final, so subclasses handle results only through onSuccess and onFailure.
     */
    @Override
    public final void onResponse(JSONObject response) {
        onSuccess(response);
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // Each Volley error is wrapped, so onFailure reads codes and messages through ErrorResult.
        onFailure(new ErrorResult(error));
    }
}
