/*
 * Builds the version-check URL from the update base address, sends it on a shared Volley queue,
 * and lets the caller's HttpCallback handle both the response and the error. request calls onStart
 * before enqueuing. The queue is created once from the application context and reused by every
 * instance.
 */
package app.zalletix.model.modelWork;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;

import app.zalletix.BuildConfig;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.u1city.module.net.HttpCallback;

/**
 * 查询最新版本（旧版网络层）：向版本服务发一个 GET，带上已安装的版本名和客户端类型，应答交给调用方的
 * HttpCallback（它把 JSON 解析成 ApiResponse，再走 onSuccess/onFailure）。The request is tagged with
 * the calling screen, so the queue can cancel it with that screen.
 */
public class VersionInfoRequest {

    /** 版本检查接口，与 UpdateApi.getVersion 相同。 */
    private static final String PATH = "api/app-versions/app/check";
    private static final String CLIENT = "android";

    /**
     * Static and created lazily. It holds the application context rather than the caller's, so the
     * queue does not keep a screen alive.
     */
    private static RequestQueue queue;

    public void request(Context context, HttpCallback callback) {
        // appendEncodedPath adds PATH without re-encoding its slashes, while the query values are
        // encoded. If the installed version name cannot be read, versionName is sent empty.
        Uri uri = Uri.parse(BuildConfig.UPDATE_URL).buildUpon()
                .appendEncodedPath(PATH)
                .appendQueryParameter("versionName", versionName(context))
                .appendQueryParameter("client", CLIENT)
                .build();
        // The callback is passed as both the listener and the error listener, so it must implement
        // both Volley interfaces.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, uri.toString(), null, callback, callback);
        request.setTag(callback.getTag());
        callback.onStart();
        queue(context).add(request);
    }

    /**
     * synchronized so that two first calls on different threads cannot create two queues.
     */
    private static synchronized RequestQueue queue(Context context) {
        if (queue == null) {
            queue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return queue;
    }

    private static String versionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
