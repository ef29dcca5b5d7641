/*
 * Builds the parameter map for setting or changing the balance pay password, shows the loading
 * dialog and sends the map over SERVICE_API_2. Both requests share one observer factory, so the
 * view handles success and errors the same way for either. Every password goes through encrypt
 * before it enters a map.
 */
package app.zalletix.presenter.pay;

import app.zalletix.center.RsaCenter;
import app.zalletix.common.base.BaseNPresenter;
import app.zalletix.common.observable.BSuccessObserver;
import app.zalletix.entity.BaseResultEntity;
import app.zalletix.remote.NetFactory;
import app.draleria.bussinessutils.utils.MD5Util;

import java.util.HashMap;

/**
 * 设置（凭短信验证码）和修改（凭原密码）余额支付密码。
 * 密码和余额支付时一样，先 MD5 再用 RsaCenter 公钥加密后提交。
 */
public class PayFindPresenter extends BaseNPresenter {

    private final PayFindView mView;

    public PayFindPresenter(PayFindView view) {
        this.mView = view;
    }

    /**
     * 设置支付密码（首次设置，或忘记密码后凭短信验证码重设）
     */
    public void setPayPassWord(String phone, String channelNo, String code, String password) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("account", phone);
        map.put("channelNo", channelNo);
        map.put("code", code);
        map.put("pwdEncryStr", encrypt(password));
        mView.showLoadingDialog();
        NetFactory.SERVICE_API_2.setPayPassWord(map).subscribe(resultObserver());
    }

    /**
     * 凭原密码修改支付密码
     */
    public void modifyPayPassWord(String phone, String channelNo, String newPassword, String oldPassword) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("account", phone);
        map.put("channelNo", channelNo);
        map.put("oldPwdEncryStr", encrypt(oldPassword));
        map.put("pwdEncryStr", encrypt(newPassword));
        mView.showLoadingDialog();
        NetFactory.SERVICE_API_2.updatePayPassWord(map).subscribe(resultObserver());
    }

    /**
     * Used for old and new passwords alike, so both reach the server in the same encoded form.
     */
    private static String encrypt(String password) {
        return RsaCenter.encryptByPublicKey(MD5Util.encrypt(password));
    }

    /**
     * Makes a fresh observer for each request. On success it closes the loading dialog before
     * passing the result on. On failure it only calls onError, so closing the dialog is then left
     * to the view's onError.
     */
    private BSuccessObserver<BaseResultEntity<String>> resultObserver() {
        return new BSuccessObserver<BaseResultEntity<String>>(this) {
            @Override
            public void onSuccess(BaseResultEntity<String> result) {
                mView.hintLoadingDialog();
                mView.dealResult(result);
            }

            @Override
            protected boolean onFail(String code, String message) {
                mView.onError(message);
                return true;
            }
        };
    }
}
