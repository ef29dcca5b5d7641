/*
 * Finishes a login and links a Taobao account through the Alibaba Baichuan login. The first
 * authorize reads the customer from the login answer's Result, stores it in AppSession, then runs
 * bindTaobao. A failed bind is still reported as success with AUTH_NOT_BOUND, so login never
 * depends on the binding. The second authorize only re-runs the bind and passes the result to the
 * activity when that activity implements TAuthCallBack. authorizeWithCode then closes the login
 * screen by broadcast and opens MainActivity.
 */
package app.zalletix.core;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import app.zalletix.view.MainActivity;

import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;

import org.json.JSONObject;

/**
 * 登录之后加载顾客、绑定淘宝账户。
 * <p>
 * authorize 用登录答复建立旧版的会话（AppSession 的顾客），再绑定淘宝账户（阿里百川的淘宝授权）。
 * 绑定与否不影响登录：会话建立后回调 onSucess（参数为绑定状态），调用方随后 authorizeWithCode
 * 关闭登录页、打开主页。登录答复里没有顾客时回调 onFailure。
 */
public class TBaoAuthUtil {

    private static final String TAG = "TBaoAuthUtil";
    /** 登录页收到后关闭自己 */
    public static final String ACTION_CLOSE_LOGIN = "ACTION_CLOSE_LOGIN_TAOBAO";
    /** 绑定状态：淘宝账户未绑定 */
    public static final int AUTH_NOT_BOUND = 0;
    /** 绑定状态：淘宝账户已绑定 */
    public static final int AUTH_BOUND = 1;

    private TBaoAuthUtil() {
    }

    /** 授权结果 */
    public interface TAuthCallBack {
        /** 顾客已加载（登录时）或淘宝账户已绑定（重新绑定时），authStatus 为绑定状态 */
        void onSucess(int authStatus);

        void onFailure();
    }

    /**
     * 登录之后：response 为登录答复（{Code, Message, Result}，Result 为顾客资料的对象或其 JSON 文字），
     * mobile、password 为登录用的账号。
     */
    public static void authorize(Activity activity, final TAuthCallBack callBack, String nick, JSONObject response,
                                 String mobile, String password, boolean isRegister, String openId, String unionId) {
        Customer customer = Customer.fromJson(result(response));
        // A customer id of zero or less means the answer held no customer. onFailure is posted to
        // the main looper, so it always runs on the UI thread.
        if (customer.getCustomerId() <= 0) {
            Log.d(TAG, "the login answer holds no customer");
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callBack.onFailure();
                }
            });
            return;
        }
        // When the answer has an empty mobile, the login mobile is filled in before the customer
        // is stored.
        if (customer.getMobile().isEmpty()) {
            customer.setMobile(mobile);
        }
        AppSession.setCustomer(customer);
        bindTaobao(new TAuthCallBack() {
            @Override
            public void onSucess(int authStatus) {
                callBack.onSucess(authStatus);
            }

            @Override
            public void onFailure() {
                // Binding failure is turned into success with AUTH_NOT_BOUND, so the caller goes
                // on to finish the login either way.
                callBack.onSucess(AUTH_NOT_BOUND);
            }
        });
    }

    /**
     * 已登录的顾客重新绑定（主页启动时）；activity 实现 TAuthCallBack 时收到结果。
     */
    public static void authorize(Activity activity, Customer customer, int customerId) {
        // Callbacks go nowhere when the activity does not implement TAuthCallBack, but the bind
        // still runs.
        final TAuthCallBack callBack = activity instanceof TAuthCallBack ? (TAuthCallBack) activity : null;
        bindTaobao(new TAuthCallBack() {
            @Override
            public void onSucess(int authStatus) {
                if (callBack != null) {
                    callBack.onSucess(authStatus);
                }
            }

            @Override
            public void onFailure() {
                if (callBack != null) {
                    callBack.onFailure();
                }
            }
        });
    }

    /** 登录答复的 Result */
    private static JSONObject result(JSONObject response) {
        if (response == null) {
            return null;
        }
        // Result may be an object or JSON text. optJSONObject gives null for text, so the text is
        // parsed next, and anything that fails to parse yields null.
        JSONObject result = response.optJSONObject("Result");
        if (result == null) {
            try {
                result = new JSONObject(response.optString("Result"));
            } catch (Exception e) {
                return null;
            }
        }
        return result;
    }

    /** 绑定淘宝账户：成功时 onSucess(AUTH_BOUND)，否则 onFailure */
    private static void bindTaobao(final TAuthCallBack callBack) {
        AlibcLogin.getInstance().showLogin(new AlibcLoginCallback() {
            @Override
            public void onSuccess(int loginResult, String openId, String userNick) {
                // Any success from the Baichuan login counts as bound; the open id and nickname it
                // returns are not used.
                callBack.onSucess(AUTH_BOUND);
            }

            @Override
            public void onFailure(int code, String msg) {
                Log.d(TAG, "taobao account not bound: " + code + " " + msg);
                callBack.onFailure();
            }
        });
    }

    /**
     * 顾客加载之后结束登录：关闭登录页，打开主页。authStatus 为绑定状态，type 为登录方式（0 账号密码，2 短信验证码）。
     */
    public static void authorizeWithCode(int authStatus, Activity activity, int type) {
        if (activity == null) {
            return;
        }
        // The broadcast closes the login screen, which listens for ACTION_CLOSE_LOGIN. The calling
        // activity is finished separately after MainActivity starts.
        activity.sendBroadcast(new Intent(ACTION_CLOSE_LOGIN));
        Intent intent = new Intent(activity, MainActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP removes the activities above an existing MainActivity in the
        // task instead of stacking a second copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.finish();
    }
}
