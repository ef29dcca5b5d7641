package app.zalletix.core;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import app.zalletix.view.MainActivity;

import org.json.JSONObject;

/**
 * 绑定淘宝账户（淘宝授权登录）。
 * <p>
 * 淘宝的授权登录 SDK 在这里没有，所以授权从不成功：提示用户后回调 onFailure（在主线程）。
 * 不会保存任何登录结果，也不会假装授权成功。
 */
public class TBaoAuthUtil {

    private static final String TAG = "TBaoAuthUtil";
    /** 登录页收到后关闭自己 */
    public static final String ACTION_CLOSE_LOGIN = "ACTION_CLOSE_LOGIN_TAOBAO";
    /** 提示文字 */
    public static final String MSG_UNAVAILABLE = "淘宝授权暂不可用";

    private TBaoAuthUtil() {
    }

    /** 授权结果 */
    public interface TAuthCallBack {
        /** 授权成功，unionId 为淘宝账户的联合 id */
        void onSucess(int unionId);

        void onFailure();
    }

    /**
     * 登录之后授权：response 为登录答复，mobile、password 为登录用的账号。授权不可用，回调 onFailure。
     */
    public static void authorize(Activity activity, TAuthCallBack callBack, String nick, JSONObject response,
                                 String mobile, String password, boolean isRegister, String openId, String unionId) {
        refuse(activity, callBack);
    }

    /**
     * 已登录的顾客重新绑定（主页启动时）；activity 实现 TAuthCallBack 时收到结果。授权不可用，回调 onFailure。
     */
    public static void authorize(Activity activity, Customer customer, int customerId) {
        refuse(activity, activity instanceof TAuthCallBack ? (TAuthCallBack) activity : null);
    }

    private static void refuse(final Activity activity, final TAuthCallBack callBack) {
        Log.d(TAG, "taobao authorization not available");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (activity != null && !activity.isFinishing()) {
                    Toast.makeText(activity.getApplicationContext(), MSG_UNAVAILABLE, Toast.LENGTH_SHORT).show();
                }
                if (callBack != null) {
                    callBack.onFailure();
                }
            }
        });
    }

    /**
     * 授权成功之后结束登录：关闭登录页，打开主页。type 为登录方式（0 账号密码，2 短信验证码）。
     * 只在 onSucess 之后调用，这里授权从不成功，因此不会走到。
     */
    public static void authorizeWithCode(int unionId, Activity activity, int type) {
        if (activity == null || unionId <= 0) {
            return;
        }
        activity.sendBroadcast(new Intent(ACTION_CLOSE_LOGIN));
        Intent intent = new Intent(activity, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.finish();
    }
}
