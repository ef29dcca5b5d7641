/*
 * Asks the server, using the signed-in user's phone and channel number, whether a balance payment
 * password exists, and passes a boolean to the PayView. The request runs through a BDialogObserver
 * bound to this presenter and the given Context. Only its success path is overridden, and isTrue
 * reduces the raw result to a boolean first.
 */
package app.zalletix.presenter.pay;

import android.content.Context;

import app.zalletix.common.LoginManager;
import app.zalletix.common.base.BaseNPresenter;
import app.zalletix.common.observable.BDialogObserver;
import app.zalletix.entity.resulte.LoginResult;
import app.zalletix.remote.NetFactory;

/**
 * 查询当前用户是否设置过余额支付密码，结果交给 PayView.getIsPay
 */
public class PayPresenter extends BaseNPresenter {

    private final PayView mView;

    public PayPresenter(PayView view) {
        this.mView = view;
    }

    /**
     * 带加载框查询；失败时不回调 getIsPay，只提示错误
     */
    public void getIsPay(Context context) {
        LoginResult.CustomerInfoBean info = LoginManager.getInstance().getUserInfo();
        NetFactory.SERVICE_API.isHavePay(info.getPhone(), info.getChannelNo())
                .subscribe(new BDialogObserver<Object>(this, context) {
                    @Override
                    public void onSuccess(Object result) {
                        mView.getIsPay(isTrue(result));
                    }
                });
    }

    /**
     * 接口返回布尔值；也接受 "true" 字符串和非 0 数字
     */
    private static boolean isTrue(Object result) {
        if (result instanceof Boolean) return (Boolean) result;
        // A number counts as true only when its int value is non-zero, so 1 gives true, while 0
        // and 0.4 (whose intValue is 0) give false.
        if (result instanceof Number) return ((Number) result).intValue() != 0;
        // Any other object is compared by its trimmed string form with case ignored, so " TRUE "
        // gives true, and null, "1" or "yes" give false.
        return result != null && "true".equalsIgnoreCase(String.valueOf(result).trim());
    }
}
