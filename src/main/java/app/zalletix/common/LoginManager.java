/*
 * Keeps the signed-in state: it writes token, phone, customer JSON and login flag through
 * Constants on sign-in, clears the token on sign-out or token expiry, and holds a parsed copy of
 * the customer info in memory. init must run first, because getInstance only returns the instance
 * made there and Constants.cacheInfo calls back into it through notifyUser. The in-memory bean
 * stays in step with storage because every cacheInfo write reparses it; otherwise getUserInfo
 * fills it lazily from the cache. Both exit paths reset the same location fields on App, empty the
 * token through logout, and send the user to a login screen.
 */
package app.zalletix.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.zalletix.MainActivity;
import app.zalletix.common.base.BaseActivity;
import app.zalletix.entity.resulte.LoginResult;
import app.zalletix.entity.resulte.LoginWxResult;
import app.zalletix.zpage.login.LoginActivity;
import app.zalletix.zpage.login.OauthActivity;
import app.zalletix.zpage.shopcart.StatusHelper;
import app.draleria.bussinessutils.utils.ToastUtils;
import app.draleria.umengcenter.push.PushCenter;

import com.buried.point.BPSDK;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.rong.imkit.RongIM;

public class LoginManager {

    private static final String SP_KEY_TOKEN = "token";
    private static final String SP_KEY_UID = "uid";
    private static final String SP_KEY_USERINFO = "userInfo";
    private final SharedPreferences sharedPreferences;
    /**
     * Set only by init; null until then.
     */
    private static LoginManager INSTANCE;
    /**
     * In-memory copy of the cached customer info; once getUserInfo has filled it, even with an
     * empty bean, it is not reread from storage until notifyUser replaces it.
     */
    private LoginResult.CustomerInfoBean customerInfoBean;
    /**
     * Created lazily by notifyUser or getUserInfo and then reused.
     */
    private Gson gson;
    /**
     * Subscription for the toast queued by the last dealTokenInvalid call.
     */
    private Disposable disposable;

    public static void init(SharedPreferences sharedPreferences) {
        // Each call replaces the instance, dropping any in-memory user info held by the old one.
        INSTANCE = new LoginManager(sharedPreferences);
    }

    private LoginManager(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void keepToken(String token) {
        // Writes to the SharedPreferences given to init with apply(), which saves asynchronously;
        // getToken reads through Constants and SpManager instead.
        sharedPreferences.edit()
                .putString("CACHE_LOGIN_TOKEN", token)
                .apply();
    }

    public void logout() {
        // Only the token is emptied here; the customer JSON and login flag are left as they are,
        // yet isLogin already turns false because it needs a non-empty token.
        Constants.cacheToken("");
        RongIM.getInstance().logout();
        //重置HasCloseLeader标记
        SpManager.getInstance().keepHasCloseLeader(false);
        //埋点SDK退出登录
        BPSDK.getInstance().signOut();
    }

    public void loginIn(LoginResult loginResult) {
        // cacheInfo below also refreshes this manager's in-memory bean, so getUserInfo returns the
        // new customer once this method has run.
        Constants.cacheToken(loginResult.getToken());
        Constants.cacheAccountPhone(loginResult.getCustomerInfo().getPhone());
        Constants.cacheInfo(new Gson().toJson(loginResult.getCustomerInfo()));
        Constants.cacheLoginStatus(true);
        App.getContext().isNewcomer = loginResult.isNewcomer();
        App.getContext().isNewComerShowDialog = (loginResult.isNewcomer());
    }

    /**
     * isClearWxInfo is unboxed, so it must be non-null; true opens the OAuth screen, false opens
     * LoginActivity with isShow set.
     */
    public void loginOutForLoginIng(Context context, Boolean isClearWxInfo) {
        // Same reset as dealTokenInvalid, plus disabling push and clearing the stored Wx account
        // and name.
        Constants.cacheLoginStatus(false);
        LoginManager.getInstance().logout();
        App.getContext().cityName = null;
        App.getContext().addressId = null;
        App.getContext().address = null;
        App.getContext().customerCityType = null;
        App.getContext().customerLat = 0;
        App.getContext().customerLng = 0;
        App.getContext().addressBean = null;
        App.getContext().current_lng = 0;
        App.getContext().current_lat = 0;
        App.getContext().current_city_code = null;
        new PushCenter(context).disablePush();
        if (isClearWxInfo) {
            OauthActivity.start(context);
        } else {
            Intent intent = new Intent(context, LoginActivity.class);
            intent.putExtra("isShow", true);
            context.startActivity(intent);
        }
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).finishAnimation();
        }
        App.getContext().isJiGaung = false;
        MainActivity.lastTabCurrent = 0;
        AppManager.getAppManager().finishAllActivity();
        SpManager.getInstance().keepWxAccount("");
        SpManager.getInstance().keepWxName("");
        StatusHelper.getInstance().clear();
    }

    /**
     * Builds the same cached customer info from a LoginWxResult; without vip type data it is cached
     * without one.
     */
    public void loginIn(LoginWxResult loginResult) {
        // Any exception is caught and printed, so cache writes made before it stay in place and
        // the method still returns normally.
        try {

            LoginResult.CustomerInfoBean customerInfoBean = new LoginResult.CustomerInfoBean();
            if (loginResult.getVipType() != null) {
                LoginResult.CustomerInfoBean.VipType vipType = new LoginResult.CustomerInfoBean.VipType();
                vipType.setVipType(loginResult.getVipType().getVipType());
                vipType.setScoreGrowthRate(loginResult.getVipType().getScoreGrowthRate());
                vipType.setVipName(loginResult.getVipType().getVipName());
                vipType.setActiveLevel(loginResult.getVipType().getActiveLevel());
                vipType.setMinValue(loginResult.getVipType().getMinValue());

                customerInfoBean.setVipType(vipType);
            }
            customerInfoBean.setVipExpireTime(loginResult.getVipExpireTime());
            customerInfoBean.setAvatarUrl(loginResult.getAvatarUrl());
            customerInfoBean.setCustomerId(loginResult.getCustomerId());
            customerInfoBean.setGender(loginResult.getGender());
            customerInfoBean.setNickName(loginResult.getNickName());
            customerInfoBean.setPhone(loginResult.getPhone());
            customerInfoBean.setChannelNo(loginResult.getChannelNo());
            customerInfoBean.setChannelId(loginResult.getChannelId());

            // Unlike the LoginResult overload, the newcomer flags on App are not touched here.
            Constants.cacheToken(loginResult.getToken());
            Constants.cacheAccountPhone(loginResult.getPhone());
            Constants.cacheInfo(new Gson().toJson(customerInfoBean));
            Constants.cacheLoginStatus(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public String getToken() {
        return Constants.getToken();
    }

    public boolean isLogin() {
        // Both the token and the cached customer JSON must be non-empty; logout empties only the
        // token, which is enough to make this false.
        return !TextUtils.isEmpty(getToken()) && !TextUtils.isEmpty(Constants.getInfo());
    }


    /**
     * Uses an implicit intent whose action is the package name plus a fixed suffix, so a matching
     * intent filter must exist; the result comes back to the caller's onActivityResult with
     * request code 101.
     */
    public static void startLoginActivity(Activity activity) {
        Intent intent = new Intent();
        intent.putExtra("type", 0);
        intent.setAction(activity.getPackageName() + ".account.activity.LoginActivity");
        activity.startActivityForResult(intent, 101);
    }


    public void notifyUser(LoginResult.CustomerInfoBean user) {
        // Replaces the in-memory bean without touching storage, so it can differ from
        // Constants.getInfo until the next cacheInfo.
        customerInfoBean = user;
    }

    public void notifyUser(String customInfoJson) {
        if (gson == null) {
            gson = new Gson();
        }
        // An empty string clears the bean, so the next getUserInfo reloads it from the cache.
        if (!TextUtils.isEmpty(customInfoJson)) {
            customerInfoBean = gson.fromJson(customInfoJson, LoginResult.CustomerInfoBean.class);
        } else {
            customerInfoBean = null;
        }
    }

    /**
     * Never returns null: when nothing is cached, an empty bean is created and kept, and later
     * calls return that same empty bean until notifyUser replaces it.
     */
    public LoginResult.CustomerInfoBean getUserInfo() {
        if (customerInfoBean == null) {
            String cache = Constants.getInfo();
            if (!TextUtils.isEmpty(cache)) {
                if (gson == null) {
                    gson = new Gson();
                }
                customerInfoBean = gson.fromJson(cache, LoginResult.CustomerInfoBean.class);
            }
        }
        if (customerInfoBean == null) {
            customerInfoBean = new LoginResult.CustomerInfoBean();
        }
        return customerInfoBean;
    }

    /**
     * Returns 1 when there is no vip type, e.g. for a bean built from an empty cache or from a Wx
     * login without vip data.
     */
    public int getVipType() {
        LoginResult.CustomerInfoBean customerInfoBean = getUserInfo();
        if (customerInfoBean == null) {
            return 1;
        }
        if (customerInfoBean.getVipType() == null) {
            return 1;
        }
        return customerInfoBean.getVipType().getVipType();
    }


    /**
     * Clears the same App location fields as loginOutForLoginIng but leaves push enabled and goes
     * straight to LoginActivity.
     */
    public void dealTokenInvalid() {
        //token过期，退出登录，回到登录页面
        Constants.cacheLoginStatus(false);
        LoginManager.getInstance().logout();
        App.getContext().cityName = null;
        App.getContext().addressId = null;
        App.getContext().address = null;
        App.getContext().customerCityType = null;
        App.getContext().customerLat = 0;
        App.getContext().customerLng = 0;
        App.getContext().addressBean = null;
        App.getContext().current_lng = 0;
        App.getContext().current_lat = 0;
        App.getContext().current_city_code = null;
        AppManager.getAppManager().finishAllActivity();
        AppManager.getAppManager().finishActivity(MainActivity.class);
        Intent intent = new Intent();
        intent.setClass(App.getContext(), LoginActivity.class);
        // Needed because the activity is started from the application context rather than from an
        // Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        App.getContext().startActivity(intent);
        MainActivity.lastTabCurrent = 0;
        // Disposing the previous subscription cancels a toast still waiting from an earlier call,
        // so back-to-back expiries show one message.
        if (disposable != null) {
            disposable.dispose();
        }
        // observeOn moves the toast to the main thread, whichever thread this method runs on.
        disposable = Observable.just("")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    ToastUtils.init().show("身份过期，请重新登录！");
                });
    }
}
