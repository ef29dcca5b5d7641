package app.zalletix.remote;

import app.zalletix.entity.resulte.VersionBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Version check service; its base address is NetFactory.UPDATE_URL.
 */
public interface UpdateApi {

    /**
     * 查询最新版本
     *
     * @param versionName the installed version name, e.g. "4.0.6"
     * @param client      the client type, e.g. "android"
     */
    @GET("api/app-versions/app/check")
    Observable<VersionBean> getVersion(@Query("versionName") String versionName, @Query("client") String client);
}
