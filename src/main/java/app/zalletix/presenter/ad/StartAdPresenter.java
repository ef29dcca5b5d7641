/*
 * Runs two independent launch-screen requests that report to one StartAdView: the ad list from
 * SERVICE_API_2 and a login check from SERVICE_API. Both the success and the failure path of the
 * ad request end in one view call, AdSuccess or onAdError. The login check splits failures three
 * ways: no server answer goes to jumpPage, a token error gets no view call here, and any other
 * code goes to onCheckTokenError.
 */
package app.zalletix.presenter.ad;

import app.zalletix.common.Constants;
import app.zalletix.common.base.BaseNPresenter;
import app.zalletix.common.observable.BSuccessObserver;
import app.zalletix.common.observable.NetErrorUtils;
import app.zalletix.entity.BaseResultEntity;
import app.zalletix.entity.resulte.LoginResult;
import app.zalletix.remote.NetFactory;

import java.util.List;

/**
 * 启动页：请求启动页广告，校验缓存的登录状态，结果交给 StartAdView。
 */
public class StartAdPresenter extends BaseNPresenter {

    private StartAdView mStartAdView;

    public StartAdPresenter(StartAdView startAdView) {
        mStartAdView = startAdView;
    }

    /**
     * 启动页广告
     *
     * @param channelId 渠道 id
     */
    public void getStartADPage(String channelId) {
        NetFactory.SERVICE_API_2
                .getStartADPage(channelId)
                .subscribe(new BSuccessObserver<BaseResultEntity<List<StartADModule>>>(this) {
                    @Override
                    public void onSuccess(BaseResultEntity<List<StartADModule>> result) {
                        if (result != null && result.isSuccess()) {
                            mStartAdView.AdSuccess(result.getData());
                        } else {
                            // A null response takes NetErrorUtils.MSG_UNKNOWN, and a response
                            // whose isSuccess is false passes its own message on.
                            mStartAdView.onAdError(result == null ? NetErrorUtils.MSG_UNKNOWN : result.getMessage());
                        }
                    }

                    @Override
                    protected boolean onFail(String code, String message) {
                        // 广告失败不提示用户，启动流程照常进行
                        mStartAdView.onAdError(message);
                        return true;
                    }
                });
    }

    /**
     * 校验缓存的登录状态（token 是否仍有效）
     */
    public void getLoginCheck() {
        NetFactory.SERVICE_API
                .getLoginCheck()
                .subscribe(new BSuccessObserver<LoginResult>(this) {
                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        mStartAdView.getLoginCheck(loginResult);
                    }

                    @Override
                    protected boolean onFail(String code, String message) {
                        // Tested first, and isNoServerAnswer checks for null before anything else,
                        // so a null code ends here and never reaches the token comparison.
                        if (isNoServerAnswer(code)) {
                            // 没有拿到服务端的结论（断网、超时等），不能据此退出登录
                            mStartAdView.jumpPage();
                            return false;
                        }
                        if (Constants.TOKEN_ERROR_CODE.equals(code)) {
                            // token 失效：ParserRequestInterceptor 已调用 LoginManager.dealTokenInvalid()
                            // 退出登录并打开登录页，这里不再打开第二个登录页
                            return true;
                        }
                        // 服务端答复校验未通过
                        mStartAdView.onCheckTokenError(message);
                        return true;
                    }
                });
    }

    /**
     * 没有得到服务端结论的失败：NetErrorUtils 的本地错误码（网络、超时、解析、未知），
     * 以及 HTTP 5xx（服务器出错，不是对登录状态的答复）
     */
    private static boolean isNoServerAnswer(String code) {
        // Null is tested first so code.length() is never called on null. Worked cases: "503" has
        // three characters and starts with 5, so true; "5001" has four, so false; "401" is false
        // and goes on to the token check.
        return code == null
                || NetErrorUtils.CODE_NETWORK.equals(code)
                || NetErrorUtils.CODE_TIMEOUT.equals(code)
                || NetErrorUtils.CODE_PARSE.equals(code)
                || NetErrorUtils.CODE_UNKNOWN.equals(code)
                || (code.length() == 3 && code.charAt(0) == '5');
    }
}
