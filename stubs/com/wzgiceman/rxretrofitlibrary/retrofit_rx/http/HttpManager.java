/*
 * Stand-in for the RxRetrofit library (com.wzgiceman.rxretrofitlibrary.retrofit_rx.http.HttpManager),
 * in the maker's variant that takes the login token: runs a BaseApi request with OkHttp, Retrofit
 * (Gson, RxJava 1) and the activity's lifecycle, and hands the outcome to its listener on the main
 * thread. The token goes in the x-qqw-token header; the server's {code, message, data} envelope is
 * unwrapped: code "0" gives data to onNext, any other code gives message to onError.
 */
package com.wzgiceman.rxretrofitlibrary.retrofit_rx.http;

import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.Api.BaseApi;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.Subscriptions;

public class HttpManager {
    private static volatile HttpManager instance;

    private HttpManager() {
    }

    public static HttpManager getInstance() {
        if (instance == null) {
            synchronized (HttpManager.class) {
                if (instance == null) {
                    instance = new HttpManager();
                }
            }
        }
        return instance;
    }

    public void doHttpDeal(BaseApi basePar, String token) {
        doHttpDeal(basePar, token, null);
    }

    /** Runs the request; interceptor (may be null) sees each response whole, before it is unwrapped. */
    @SuppressWarnings("unchecked")
    public void doHttpDeal(BaseApi basePar, final String token, Interceptor interceptor) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(basePar.getConnectionTime(), TimeUnit.SECONDS);
        builder.addInterceptor(chain -> {
            Request.Builder request = chain.request().newBuilder();
            if (!TextUtils.isEmpty(token)) {
                request.addHeader("x-qqw-token", token);
            }
            return unwrap(chain.proceed(request.build()));
        });
        if (interceptor != null) {
            // Inside the unwrapping, so it gets the whole envelope.
            builder.addInterceptor(interceptor);
        }
        Retrofit retrofit = new Retrofit.Builder()
                .client(builder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(basePar.getBaseUrl())
                .build();

        final HttpOnNextListener listener = basePar.getListener();
        Observable observable = basePar.getObservable(retrofit)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io());
        RxAppCompatActivity activity = basePar.getRxAppCompatActivity();
        if (activity != null) {
            observable = observable.compose(activity.bindToLifecycle());
        }
        observable.observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    private boolean done;

                    @Override
                    public void onStart() {
                        add(Subscriptions.create(() -> {
                            if (!done && listener != null) {
                                listener.onCancel();
                            }
                        }));
                    }

                    @Override
                    public void onCompleted() {
                        done = true;
                    }

                    @Override
                    public void onError(Throwable e) {
                        done = true;
                        if (listener != null) {
                            listener.onError(e.getMessage() != null ? e.getMessage() : e.toString());
                        }
                    }

                    @Override
                    public void onNext(Object o) {
                        if (listener != null) {
                            listener.onNext(o);
                        }
                    }
                });
    }

    /**
     * {code, message, data}: code "0" leaves data as the body (the whole object when data is
     * missing or null); another code fails the request with the message. A body without code, or
     * not a JSON object, passes as it is.
     */
    private static Response unwrap(Response response) throws IOException {
        ResponseBody body = response.body();
        if (body == null) {
            return response;
        }
        MediaType type = body.contentType();
        String text = body.string();
        JsonElement json;
        try {
            json = new JsonParser().parse(text);
        } catch (RuntimeException e) {
            return response.newBuilder().body(ResponseBody.create(type, text)).build();
        }
        if (json == null || !json.isJsonObject() || !json.getAsJsonObject().has("code")) {
            return response.newBuilder().body(ResponseBody.create(type, text)).build();
        }
        JsonObject object = json.getAsJsonObject();
        String code = object.get("code").getAsString();
        if (!"0".equals(code)) {
            JsonElement message = object.get("message");
            throw new IOException(message != null && !message.isJsonNull() ? message.getAsString() : "error " + code);
        }
        JsonElement data = object.get("data");
        String result = data != null && !data.isJsonNull() ? data.toString() : text;
        return response.newBuilder().body(ResponseBody.create(type, result)).build();
    }
}
