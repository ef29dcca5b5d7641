/*
 * Pays for a membership card order with points and reports the outcome to the view. getPayIntegral
 * sends the order number and pay module to the points-pay endpoint through a dialog observer. An
 * accepted answer calls onIntegralPaySuccess and a refused one calls onIntegralPayError. The view
 * reference is the only shared state: it is set in the constructor and cleared in onDestroy, and
 * both callbacks check it for null, so an answer that arrives after destruction touches nothing.
 */
package app.zalletix.zpage.integral.presenter;

import android.content.Context;

import app.zalletix.common.base.BaseNPresenter;
import app.zalletix.common.observable.BDialogObserver;
import app.zalletix.entity.resulte.PayModule;
import app.zalletix.entity.resulte.WxPayParamsBean;
import app.zalletix.remote.NetFactory;
import app.zalletix.zpage.integral.contact.VipCadDetailContact;

import androidx.lifecycle.LifecycleOwner;

/**
 * 会员卡订单的积分支付（api/orders/app/orders/pay/{orderNo}，支付渠道 INTEGRAL），在加载框下请求：
 * 服务端接受即为支付成功，拒绝（如积分不足）时提示信息并告诉 view 支付失败。
 */
public class VipCadDetailPresenter extends BaseNPresenter implements VipCadDetailContact.Presenter {

    private VipCadDetailContact.View view;

    public VipCadDetailPresenter(VipCadDetailContact.View view) {
        this.view = view;
        if (view instanceof LifecycleOwner) {
            ((LifecycleOwner) view).getLifecycle().addObserver(this);
        }
    }

    @Override
    public void getPayIntegral(PayModule module, String orderNo) {
        // A view that is not a Context gives null here, and the observer's third argument is then
        // false.
        Context context = view instanceof Context ? (Context) view : null;
        NetFactory.SERVICE_API.getPayIntegral(orderNo, module)
                .subscribe(new BDialogObserver<WxPayParamsBean>(this, context, context != null) {
                    @Override
                    public void onSuccess(WxPayParamsBean bean) {
                        if (view != null) {
                            view.onIntegralPaySuccess();
                        }
                    }

                    @Override
                    protected boolean onFail(String code, String message) {
                        if (view != null) {
                            view.onIntegralPayError();
                        }
                        // The view is told before returning, whatever the return value means to
                        // the observer.
                        return false;
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        view = null;
    }
}
