/*
 * Starts the JVerification SDK two seconds after the first request, on the main looper. It also
 * asks the SDK whether one-tap login can be used. Errors from the SDK are caught in both places,
 * so callers fall back to normal login.
 */
package app.zalletix.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import cn.jiguang.verifysdk.api.JVerificationInterface;

/**
 * 极光一键登录（认证SDK）的初始化和可用性判断。
 */
public class JiGuangHelp {

    private static final String TAG = "JiGuangHelp";
    /**
     * 延迟初始化的时间，避免拖慢启动
     */
    private static final long INIT_DELAY_MILLIS = 2000L;

    /**
     * Set on the first initDelay call, before the init runs. Later calls therefore never schedule
     * a second init, even if the first one failed.
     */
    private static boolean initStarted = false;

    /**
     * 极光延迟加载：主线程空闲后再初始化认证SDK，只执行一次
     */
    public static void initDelay(Context context) {
        if (initStarted) return;
        initStarted = true;
        // The application context is kept so that the delayed task does not hold on to an
        // activity.
        final Context appContext = context.getApplicationContext();
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            try {
                JVerificationInterface.init(appContext);
            } catch (Throwable e) {
                Log.e(TAG, "极光认证初始化失败", e);
            }
        }, INIT_DELAY_MILLIS);
    }

    /**
     * 当前环境是否不能使用一键登录（与 LoginActivity.isHasApprove 相同）：
     * 认证SDK判断当前网络环境不支持认证时返回 true。
     */
    public static boolean isHasApprove(Context context) {
        // A result of true means one-tap login is unavailable. The result is false only when
        // checkVerifyEnable returns true.
        try {
            if (!JVerificationInterface.checkVerifyEnable(context)) {
                Log.e(TAG, "当前网络环境不支持认证");
                return true;
            }
            return false;
        } catch (Throwable e) {
            // SDK 未就绪时按不支持处理，走普通登录
            return true;
        }
    }
}
