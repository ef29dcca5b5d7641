package app.zalletix.presenter.login;

/**
 * 极光一键登录次数查询的回调
 */
public interface ConnectView {

    /**
     * 本设备已使用一键登录的次数（服务端返回的数字字符串）
     */
    void connectTime(String str);

    /**
     * 查询失败：不使用一键登录
     */
    void onJiGuangError();
}
