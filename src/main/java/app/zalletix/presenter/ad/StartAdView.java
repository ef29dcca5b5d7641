package app.zalletix.presenter.ad;

import app.zalletix.entity.resulte.LoginResult;

import java.util.List;

/**
 * 启动页：广告与登录状态校验的回调
 */
public interface StartAdView {

    /**
     * 启动页广告列表（可能为空）
     */
    void AdSuccess(List<StartADModule> pstAdPageList);

    /**
     * 广告请求失败
     */
    void onAdError(String res);

    /**
     * 登录状态校验的结果（token 为空表示需要重新登录）
     */
    void getLoginCheck(LoginResult loginBean);

    /**
     * 服务端答复登录已失效（或校验未通过）
     */
    void onCheckTokenError(String msg);

    /**
     * 校验请求没有得到服务端的答复（网络错误等）：按本地的登录状态进入下一页
     */
    void jumpPage();
}
