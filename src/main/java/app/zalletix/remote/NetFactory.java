package app.zalletix.remote;

import android.text.TextUtils;

import app.zalletix.BuildConfig;
import app.zalletix.common.CommonDataResponse;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's Retrofit services.
 * SERVICE_API: ParserRequestInterceptor strips the {code, message, data} envelope, so callers get
 * the bare data; a code other than "0" reaches onError as HttpException.
 * SERVICE_API_2: the same interface without unwrapping, so callers get BaseResultEntity (code,
 * message, data) and check the code themselves.
 * UPDATE_API: the version check on UPDATE_URL (unwrapped like SERVICE_API).
 * Requests run on the io scheduler and deliver on the main thread, so callers subscribe directly.
 */
public class NetFactory {

    /**
     * System property that, when set and not empty, replaces the scheme, host and port of URL,
     * H5_URL and UPDATE_URL, e.g. "http://127.0.0.1:8080", so the app talks to a stand-in server.
     */
    public static final String SERVER_PROPERTY = "zalletix.server";

    public static final String BASE_URL = serverUrl(BuildConfig.URL);
    public static final String H5_URL = serverUrl(BuildConfig.H5_URL);
    public static final String UPDATE_URL = serverUrl(BuildConfig.UPDATE_URL);

    public static final ServerApi SERVICE_API =
            create(BASE_URL, CommonDataResponse.defaultOkHttpClient(true), ServerApi.class);

    public static final ServerApi SERVICE_API_2 =
            create(BASE_URL, CommonDataResponse.defaultOkHttpClient(false), ServerApi.class);

    public static final UpdateApi UPDATE_API =
            create(UPDATE_URL, CommonDataResponse.defaultOkHttpClient(true), UpdateApi.class);

    private NetFactory() {
    }

    /**
     * Applies SERVER_PROPERTY to a BuildConfig address: scheme, host and port are replaced, path
     * and query kept. Without the property the address is returned as it is, normalised so that a
     * bare host ends in "/" (as Retrofit's baseUrl requires).
     */
    public static String serverUrl(String url) {
        HttpUrl original = HttpUrl.get(url);
        String server = System.getProperty(SERVER_PROPERTY);
        if (TextUtils.isEmpty(server) || server.trim().isEmpty()) {
            return original.toString();
        }
        HttpUrl target = HttpUrl.get(server.trim());
        return original.newBuilder()
                .scheme(target.scheme())
                .host(target.host())
                .port(target.port())
                .build()
                .toString();
    }

    /** Whether url is a page of the app's own H5 host (the scheme, host and port of H5_URL). */
    public static boolean isH5Page(String url) {
        HttpUrl page = url == null ? null : HttpUrl.parse(url);
        HttpUrl h5 = HttpUrl.get(H5_URL);
        return page != null && page.scheme().equals(h5.scheme()) && page.host().equals(h5.host()) && page.port() == h5.port();
    }

    private static <S> S create(String baseUrl, OkHttpClient client, Class<S> service) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(new MainThreadCallAdapterFactory())
                .build();
        return retrofit.create(service);
    }

    /**
     * RxJava2 adapter that subscribes the call on the io scheduler and observes on the main thread.
     */
    private static final class MainThreadCallAdapterFactory extends CallAdapter.Factory {

        private final RxJava2CallAdapterFactory delegate = RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io());

        @Override
        public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
            @SuppressWarnings("unchecked")
            final CallAdapter<Object, Object> adapter =
                    (CallAdapter<Object, Object>) delegate.get(returnType, annotations, retrofit);
            if (adapter == null) {
                return null;
            }
            if (getRawType(returnType) != Observable.class) {
                return adapter;
            }
            return new CallAdapter<Object, Object>() {
                @Override
                public Type responseType() {
                    return adapter.responseType();
                }

                @Override
                public Object adapt(Call<Object> call) {
                    Observable<?> observable = (Observable<?>) adapter.adapt(call);
                    return observable.observeOn(AndroidSchedulers.mainThread());
                }
            };
        }
    }
}
