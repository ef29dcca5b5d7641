package app.zalletix.entity;

import retrofit2.http.GET;
import rx.Observable;

/**
 * rxretrofit 方式的 GET 接口（与 ServerApi 同一服务地址）
 */
public interface HttpGetService {

    /**
     * 获取服务器时间
     */
    @GET("api/supports/app/server-time")
    Observable<String> getServerTime();
}
