/*
 * Asks the server how many one-tap logins this device has used, keyed by an id from
 * DeviceUtils.getUUID. It passes either the answer or a failure signal to the view, with no
 * dialog.
 */
package app.zalletix.presenter.login;

import android.app.Activity;

import app.zalletix.common.base.BaseNPresenter;
import app.zalletix.common.observable.BSuccessObserver;
import app.zalletix.remote.NetFactory;
import app.draleria.bussinessutils.utils.DeviceUtils;

/**
 * 查询本设备使用极光一键登录的次数（fast-login/num），由启动页决定是否进入一键登录页。
 */
public class ConnectPresenter extends BaseNPresenter {

    private ConnectView mConnectView;

    public ConnectPresenter(ConnectView connectView) {
        mConnectView = connectView;
    }

    /**
     * @param activity 用来取设备标识（macId）
     */
    public void connectTime(Activity activity) {
        String macId = DeviceUtils.getUUID(activity);
        NetFactory.SERVICE_API
                .connectTime(macId)
                .subscribe(new BSuccessObserver<String>(this) {
                    @Override
                    public void onSuccess(String num) {
                        // The count arrives as the server's string and is passed on unparsed, so
                        // any conversion is up to the view.
                        mConnectView.connectTime(num);
                    }

                    @Override
                    protected boolean onFail(String code, String message) {
                        // 启动时的后台查询，失败不提示，只是不走一键登录
                        mConnectView.onJiGuangError();
                        return true;
                    }
                });
    }
}
