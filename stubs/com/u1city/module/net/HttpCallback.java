/*
 * Stand-in for the maker's u1city module library (not served): the answer listener of the old
 * HTTP layer, on top of ResultCallback. The JSON body becomes an ApiResponse and goes through
 *   onResponse(ApiResponse) -> onResult(ApiResponse) -> onSuccess(ApiResponse) when the code is "000",
 *                                                    -> onFailure(ApiResponse) -> onFailure(int) -> onError(int) otherwise;
 * a request that fails on the way goes through onRequestError(int) -> onFailure(ApiResponse) with
 * an ApiResponse of code "-1" (isTimeout()/needRetry() set). onComplete(int) always runs last.
 * An exception thrown by a handler is logged and ends in onError(int).
 * By default a failure message is toasted and, while the request runs, the screen shows its loading
 * dialog (BaseActivity.startLoading) when the caller is a BaseActivity.
 * Private fields are named u1... so that they do not hide the names the app's subclasses use.
 */
package com.u1city.module.net;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.android.volley.NetworkResponse;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.u1city.module.base.BaseActivity;

import org.json.JSONObject;

public abstract class HttpCallback extends ResultCallback {

    /** Code handed to onError when a handler threw. */
    public static final int ERROR_HANDLER = -2;

    private boolean u1ShowToast = true;
    private boolean u1ShowLoading = true;
    private boolean u1LoadingShown;
    private android.view.View u1Button;

    public HttpCallback() {
        super();
    }

    public HttpCallback(Context context) {
        super(context);
    }

    public HttpCallback(Context context, boolean showToast) {
        super(context);
        this.u1ShowToast = showToast;
    }

    public HttpCallback(Context context, boolean showToast, boolean showLoading) {
        super(context);
        this.u1ShowToast = showToast;
        this.u1ShowLoading = showLoading;
    }

    public HttpCallback(Fragment fragment) {
        super(fragment);
    }

    public HttpCallback(Fragment fragment, boolean showToast) {
        super(fragment);
        this.u1ShowToast = showToast;
    }

    public HttpCallback(Fragment fragment, boolean showToast, boolean showLoading) {
        super(fragment);
        this.u1ShowToast = showToast;
        this.u1ShowLoading = showLoading;
    }

    public void setShowToast(boolean showToast) {
        this.u1ShowToast = showToast;
    }

    public void setShowLoading(boolean showLoading) {
        this.u1ShowLoading = showLoading;
    }

    public void setShowProgress(boolean showProgress) {
        setShowLoading(showProgress);
    }

    // ---- loading dialog ----

    /** The button is disabled while the request runs (against repeated taps). */
    public HttpCallback bindButton(android.view.View button) {
        this.u1Button = button;
        return this;
    }

    /** Same as bindButton: the view is disabled while the request runs. */
    public HttpCallback bindView(android.view.View view) {
        return bindButton(view);
    }

    @Override
    public void onStart() {
        if (u1Button != null) u1Button.setEnabled(false);
        Context context = getContext();
        if (u1ShowLoading && context instanceof BaseActivity) {
            ((BaseActivity) context).startLoading();
            u1LoadingShown = true;
        }
    }

    private void stopLoading() {
        if (u1Button != null) u1Button.setEnabled(true);
        if (u1LoadingShown) {
            u1LoadingShown = false;
            Context context = getContext();
            if (context instanceof BaseActivity) ((BaseActivity) context).stopLoading();
        }
    }

    // ---- from ResultCallback ----

    @Override
    public void onResult(JSONObject json) {
        deliver(new ApiResponse(json));
    }

    @Override
    public void onVolleyError(VolleyError error) {
        stopLoading();
        int status = -1;
        NetworkResponse networkResponse = error == null ? null : error.networkResponse;
        if (networkResponse != null) status = networkResponse.statusCode;
        boolean timeout = error instanceof TimeoutError;
        String message = timeout ? "网络请求超时，请稍后重试" : "网络连接失败，请检查网络";
        int code = status;
        try {
            onRequestError(status);
            onFailure(ApiResponse.networkError(timeout, message));
        } catch (Exception e) {
            Logger.error("HttpCallback", e);
            code = ERROR_HANDLER;
            onError(code);
        }
        onComplete(code);
    }

    /** Hands an answer through the steps; the HTTP layer may also call it directly. */
    public void deliver(ApiResponse response) {
        stopLoading();
        if (!isAlive()) return;
        int code = parseCode(response.getCode());
        try {
            onResponse(response);
        } catch (Exception e) {
            Logger.error("HttpCallback", e);
            code = ERROR_HANDLER;
            onError(code);
        }
        onComplete(code);
    }

    private static int parseCode(String code) {
        try {
            return Integer.parseInt(code.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    // ---- overridable steps ----

    public void onResponse(ApiResponse response) throws Exception {
        onResult(response);
    }

    public void onResult(ApiResponse response) throws Exception {
        if (response.isSuccess()) {
            onSuccess(response);
        } else {
            onFailure(response);
        }
    }

    public void onSuccess(ApiResponse response) throws Exception {
    }

    /** An answer with a code other than "000", or a request that got no answer. */
    public void onFailure(ApiResponse response) {
        if (u1ShowToast) {
            Context context = getContext();
            String message = response.getMessage();
            if (context != null && !TextUtils.isEmpty(message)) {
                Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
            }
        }
        onFailure(parseCode(response.getCode()));
    }

    public void onFailure(int errorCode) {
        onError(errorCode);
    }

    public void onError(int errorCode) {
    }

    /** The request got no answer; status is the HTTP status, or -1 when there was none. */
    public void onRequestError(int status) {
    }

    /** Upload/download progress in percent, for requests that report it. */
    public void onProgress(int progress) {
    }

    /** Runs last for every request, with the answer's code (or -1 / ERROR_HANDLER). */
    public void onComplete(int code) {
    }
}
