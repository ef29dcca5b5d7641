/*
 * Configures the OkHttp clients behind network calls so that each one passes through a token error
 * interceptor and then a response parsing interceptor. init changes the shared default client in
 * place, while defaultOkHttpClient builds a separate client with fixed 10-second timeouts.
 */
package app.zalletix.common;

import android.content.Context;

import app.zalletix.common.base.TokenErrorInterceptor;
import app.zalletix.remote.ParserRequestInterceptor;

import com.android.net.remote.OkHttpClientFactory;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public class CommonDataResponse {


    /**
     * A null interceptor leaves the default client as it is; every non-null call adds both
     * interceptors again, after any that the client already has.
     */
    public static void init(Context context, Interceptor interceptor) {
        if (interceptor != null) {
            OkHttpClientFactory.defaultClient = OkHttpClientFactory.defaultClient.newBuilder()
                    .addInterceptor(new TokenErrorInterceptor())
                    .addInterceptor(interceptor)
                    .build();
        }
    }

    public static OkHttpClient defaultOkHttpClient(boolean printHttpRequestLog) {
        // Builds a new client on every call; the flag is passed to the parser interceptor to turn
        // request logging on or off.
        return new OkHttpClient().newBuilder()
                .addInterceptor(new TokenErrorInterceptor())
                .addInterceptor(new ParserRequestInterceptor(printHttpRequestLog))
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .connectTimeout(10, TimeUnit.SECONDS)
                .build();
    }

    /**
     * Builds a logger at BODY level, which records the headers and bodies of requests and
     * responses.
     */
    private static HttpLoggingInterceptor getHttpLoggingInterceptor() {
        HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.BODY;
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        httpLoggingInterceptor.setLevel(level);
        return httpLoggingInterceptor;
    }

}
