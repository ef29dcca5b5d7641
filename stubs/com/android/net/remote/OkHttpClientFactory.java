/*
 * Stand-in for the maker's com.android.net.remote network library: holds the shared OkHttp
 * client; the app replaces it with a copy that carries its own interceptors
 * (CommonDataResponse.init).
 */
package com.android.net.remote;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class OkHttpClientFactory {

    private static final long TIMEOUT_SECONDS = 15;

    /**
     * The client requests of the library go through. A real client; add interceptors with
     * defaultClient.newBuilder().addInterceptor(...).build() and assign the result back.
     */
    public static volatile OkHttpClient defaultClient = new OkHttpClient.Builder()
            .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .build();

    private OkHttpClientFactory() {
    }
}
