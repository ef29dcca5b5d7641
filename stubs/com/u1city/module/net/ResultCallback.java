/*
 * Stand-in for the maker's u1city module library (not served): the low-level answer listener of
 * the old HTTP layer. It is a Volley listener: the request hands the JSON body to
 * onResponse(JSONObject) and a failed request to onErrorResponse(VolleyError). Subclasses override
 * onResult/onSuccess for the body and onVolleyError/onFailure for the error.
 * Private fields are named u1... so that they do not hide the names the app's subclasses use.
 */
package com.u1city.module.net;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

public abstract class ResultCallback implements Response.Listener<JSONObject>, Response.ErrorListener {

    /** The screen the answer is for (subclasses read it directly). */
    protected Context context;
    private Fragment u1Fragment;

    public ResultCallback() {
    }

    public ResultCallback(Context context) {
        this.context = context;
    }

    public ResultCallback(Fragment fragment) {
        this.u1Fragment = fragment;
        this.context = fragment == null ? null : fragment.getActivity();
    }

    /** The screen that owns the request (also the tag the HTTP layer cancels requests by). */
    public Context getContext() {
        if (context == null && u1Fragment != null) context = u1Fragment.getActivity();
        return context;
    }

    public Fragment getFragment() {
        return u1Fragment;
    }

    public Object getTag() {
        return u1Fragment != null ? u1Fragment : context;
    }

    /** False once the owning screen is gone, so no answer is delivered into a dead screen. */
    public boolean isAlive() {
        if (u1Fragment != null) return u1Fragment.getActivity() != null && !u1Fragment.isDetached();
        Context c = getContext();
        return !(c instanceof Activity) || !((Activity) c).isFinishing();
    }

    /** Called by the HTTP layer before the request is sent. */
    public void onStart() {
    }

    // ---- Volley entry points ----

    @Override
    public void onResponse(JSONObject response) {
        if (!isAlive()) return;
        onResult(response);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (!isAlive()) return;
        onVolleyError(error);
    }

    // ---- overridable steps ----

    /** The JSON body of the answer; by default handed to onSuccess. */
    public void onResult(JSONObject json) {
        onSuccess(json);
    }

    public void onSuccess(JSONObject json) {
    }

    /** The request failed on the way; by default handed to onFailure. */
    public void onVolleyError(VolleyError error) {
        onFailure(error);
    }

    public void onFailure(VolleyError error) {
        Logger.e("ResultCallback", String.valueOf(error));
    }
}
