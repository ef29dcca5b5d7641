/*
 * Stand-in for Tencent LBS search (com.tencent.lbssearch, in tencent-map-vector-sdk): place search and
 * suggestions ask the Tencent map web service, a host these machines cannot reach, so every request
 * answers onFailure and no place is found.
 */
package com.tencent.lbssearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.object.param.SearchParam;
import com.tencent.lbssearch.object.param.SuggestionParam;

public class TencentSearch {

    private static final String NO_SERVICE = "no Tencent map web service on this machine";

    public TencentSearch(Context context) {
    }

    public void search(SearchParam param, HttpResponseListener<BaseObject> listener) {
        fail(listener);
    }

    public void suggestion(SuggestionParam param, HttpResponseListener<BaseObject> listener) {
        fail(listener);
    }

    /** The answer comes on the main thread, as the SDK's does. */
    private static void fail(HttpResponseListener<BaseObject> listener) {
        Log.d("TencentSearch", NO_SERVICE);
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onFailure(-1, NO_SERVICE, null));
        }
    }
}
