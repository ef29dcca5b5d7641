/*
 * Lazily created singleton that wraps the WeChat open SDK API. sendReq registers the app before
 * every send, and a failed registration or send is reported through notifyFail. Results arrive
 * through onResp, which maps the response code onto the single stored ShareResponseCallBack.
 * Registering a callback replaces the previous one, so only the most recently registered page
 * hears results.
 */
package app.zalletix.sdk;

import android.text.TextUtils;
import android.util.Log;

import app.zalletix.center.ToastCenter;
import app.zalletix.common.App;
import app.zalletix.common.Constants;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信开放平台接口的统一入口：注册应用、发送分享请求，并把分享结果交给最近注册的回调。
 * 手机没有安装微信（或注册失败）时不发送，直接回调失败。
 */
public class WXProxy {

    private static final String TAG = "WXProxy";
    /**
     * volatile pairs with the double-checked locking in getInstance.
     */
    private static volatile WXProxy instance;

    private final IWXAPI api;
    /**
     * The only listener slot; it is not cleared after a result, so it keeps receiving later
     * results until it is replaced.
     */
    private ShareResponseCallBack shareResponseCallBack;

    private WXProxy() {
        api = WXAPIFactory.createWXAPI(App.getContext(), Constants.APP_ID, true);
    }

    public static WXProxy getInstance() {
        if (instance == null) {
            synchronized (WXProxy.class) {
                if (instance == null) {
                    instance = new WXProxy();
                }
            }
        }
        return instance;
    }

    public IWXAPI getApi() {
        return api;
    }

    /**
     * 已安装微信并注册成功时返回 true
     */
    public boolean regToWx() {
        // An empty APP_ID or a missing WeChat app returns false before registerApp is reached.
        if (TextUtils.isEmpty(Constants.APP_ID) || !api.isWXAppInstalled()) {
            return false;
        }
        return api.registerApp(Constants.APP_ID);
    }

    /**
     * 注册分享结果回调（替换之前的回调）
     */
    public void registerShareResponseCallBack(ShareResponseCallBack callBack) {
        this.shareResponseCallBack = callBack;
    }

    /**
     * 发送请求；不能发送时提示并回调失败
     */
    public boolean sendReq(BaseReq req) {
        if (req == null) return false;
        // Registration is repeated before every send, so a WeChat install or uninstall during the
        // session is picked up.
        if (!regToWx()) {
            ToastCenter.init().showCenter("未安装微信");
            notifyFail("未安装微信");
            return false;
        }
        boolean sent = api.sendReq(req);
        if (!sent) {
            Log.w(TAG, "微信请求发送失败");
            notifyFail("发送失败");
        }
        return sent;
    }

    /**
     * 微信回调页收到的分享结果
     */
    public void onResp(BaseResp resp) {
        if (resp == null || shareResponseCallBack == null) return;
        // For pass/fail listeners a cancel counts as failed, but it does not call onFail; every
        // other error code goes through notifyFail with the SDK's errStr.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                shareResponseCallBack.onSuccess();
                shareResponseCallBack.onShareSuccess();
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                shareResponseCallBack.onCancel();
                shareResponseCallBack.onShareFailed();
                break;
            default:
                notifyFail(resp.errStr);
                break;
        }
    }

    private void notifyFail(String message) {
        // Without a registered callback, failures are dropped silently; the toast in sendReq still
        // shows.
        if (shareResponseCallBack == null) return;
        shareResponseCallBack.onFail(message);
        shareResponseCallBack.onShareFailed();
    }
}
