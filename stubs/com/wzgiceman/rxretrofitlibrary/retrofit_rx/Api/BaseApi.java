/*
 * Stand-in for the RxRetrofit library (com.wzgiceman.rxretrofitlibrary.retrofit_rx.Api.BaseApi): one
 * request for HttpManager. getObservable makes it from the Retrofit that HttpManager builds; the
 * request lives as long as the activity. The server is the app's (NetFactory.BASE_URL).
 */
package com.wzgiceman.rxretrofitlibrary.retrofit_rx.Api;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;

import java.lang.ref.SoftReference;

import retrofit2.Retrofit;
import rx.Observable;

public abstract class BaseApi<T> {
    private final SoftReference<HttpOnNextListener<T>> listener;
    private final SoftReference<RxAppCompatActivity> rxAppCompatActivity;
    private String baseUrl = app.zalletix.remote.NetFactory.BASE_URL;
    private int connectionTime = 6;

    public BaseApi(HttpOnNextListener<T> listener, RxAppCompatActivity rxAppCompatActivity) {
        this.listener = new SoftReference<>(listener);
        this.rxAppCompatActivity = new SoftReference<>(rxAppCompatActivity);
    }

    /** The request, made from the Retrofit of HttpManager (its service interface's method). */
    public abstract Observable getObservable(Retrofit retrofit);

    public HttpOnNextListener<T> getListener() {
        return listener.get();
    }

    public RxAppCompatActivity getRxAppCompatActivity() {
        return rxAppCompatActivity.get();
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    /** Connect timeout in seconds. */
    public int getConnectionTime() {
        return connectionTime;
    }

    public void setConnectionTime(int connectionTime) {
        this.connectionTime = connectionTime;
    }
}
