package app.zalletix.center;

import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import app.zalletix.remote.NetFactory;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

import io.reactivex.schedulers.Schedulers;

/**
 * 服务器时间：启动后取一次服务器时间，记下它和开机时长的对应关系，之后 getRealCurrentTime 按开机时长推算
 * 当前的服务器时间（不受用户修改手机时间影响）。取到之前用手机时间。
 */
public class TimeCenter {

    private static final String TAG = "TimeCenter";
    private static final String SERVER_TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * 取到服务器时间时的服务器毫秒数和开机毫秒数；未取到时 serverTimeAtSync 为 -1
     */
    private static volatile long serverTimeAtSync = -1;
    private static volatile long elapsedAtSync;

    /**
     * 请求服务器时间（异步）
     */
    public static void getServerTime() {
        final long requestElapsed = SystemClock.elapsedRealtime();
        NetFactory.SERVICE_API.getServerTime()
                .subscribeOn(Schedulers.io())
                .subscribe(time -> {
                    long serverTime = parseServerTime(time);
                    if (serverTime > 0) {
                        long now = SystemClock.elapsedRealtime();
                        // 服务器时间大致对应请求往返的中点
                        serverTimeAtSync = serverTime + (now - requestElapsed) / 2;
                        elapsedAtSync = now;
                    }
                }, throwable -> Log.w(TAG, "获取服务器时间失败", throwable));
    }

    /**
     * 当前的服务器时间（毫秒）
     */
    public static long getRealCurrentTime() {
        long syncTime = serverTimeAtSync;
        if (syncTime < 0) {
            return System.currentTimeMillis();
        }
        return syncTime + (SystemClock.elapsedRealtime() - elapsedAtSync);
    }

    /**
     * 服务器时间可以是毫秒数或 "yyyy-MM-dd HH:mm:ss"；无法解析时返回 -1
     */
    static long parseServerTime(String time) {
        if (TextUtils.isEmpty(time)) return -1;
        String value = time.trim();
        if (value.startsWith("\"") && value.endsWith("\"") && value.length() > 1) {
            value = value.substring(1, value.length() - 1);
        }
        if (value.matches("\\d+")) {
            try {
                long number = Long.parseLong(value);
                // 10 位为秒
                return value.length() <= 10 ? number * 1000 : number;
            } catch (NumberFormatException e) {
                return -1;
            }
        }
        try {
            return new SimpleDateFormat(SERVER_TIME_PATTERN, Locale.CHINA).parse(value).getTime();
        } catch (ParseException e) {
            return -1;
        }
    }
}
