package app.zalletix.presenter.orderpay;

import android.app.Activity;
import android.text.TextUtils;

import java.util.HashMap;

import app.zalletix.common.base.BaseNPresenter;
import app.zalletix.common.observable.BDialogObserver;
import app.zalletix.common.observable.BSuccessObserver;
import app.zalletix.entity.resulte.AliPayParamsBean;
import app.zalletix.entity.resulte.PayModule;
import app.zalletix.entity.resulte.PayParamsBean;
import app.zalletix.entity.resulte.ThirdPayResultBean;
import app.zalletix.entity.resulte.WxPayParamsBean;
import app.zalletix.proxy.ThirdPayProxy;
import app.zalletix.remote.NetFactory;

/**
 * Pays an existing order from outside the pay screen (order details, platinum card purchase):
 * Alipay / WeChat through {@link ThirdPayProxy}, points, or a pet card (balance endpoint); also
 * the pay-expiry time of an unpaid order and the UnionPay result query. Not the same class as
 * presenter.pay.PayPresenter (pay-password check).
 */
public class PayPresenter extends BaseNPresenter implements ThirdPayProxy.PayResultListener {

    private final PaySuccessView mView;
    private final Activity mActivity;
    private final ThirdPayProxy thirdPayProxy;
    /**
     * The customer backed out of the last payment in the payment client.
     */
    private boolean isCustomerCancel;

    public PayPresenter(PaySuccessView view, Activity activity) {
        this.mView = view;
        this.mActivity = activity;
        this.thirdPayProxy = new ThirdPayProxy();
        this.thirdPayProxy.setPayResultListener(this);
    }

    /**
     * Pay-expiry time of an unpaid order, with the loading dialog.
     */
    public void getPayTime(String orderNo) {
        getPayTime(orderNo, true);
    }

    /**
     * Pay-expiry time of an unpaid order; the time goes to onGetPayTime. For a comma-joined list
     * of orders the first one is asked.
     */
    public void getPayTime(String orderNo, boolean showLoading) {
        if (TextUtils.isEmpty(orderNo)) {
            return;
        }
        if (orderNo.contains(",")) {
            orderNo = orderNo.split(",")[0];
        }
        NetFactory.SERVICE_API.getPayTime(orderNo).subscribe(new BDialogObserver<String>(this, mActivity, showLoading) {
            @Override
            public void onSuccess(String time) {
                mView.onGetPayTime(time);
            }

            @Override
            protected boolean onFail(String code, String message) {
                // an order without an expiry is not worth a toast on a details page
                return true;
            }
        });
    }

    /**
     * Alipay: the server makes the signed order string, the Alipay client pays it.
     */
    public void getPayAliMsg(PayModule payModule, String orderNo) {
        isCustomerCancel = false;
        mView.showLoadingDialog();
        NetFactory.SERVICE_API.orderAliPayInfo(orderNo, payModule).subscribe(new BSuccessObserver<AliPayParamsBean>(this) {
            @Override
            public void onSuccess(AliPayParamsBean bean) {
                onDealOnNext(bean.getTradeNo());
                thirdPayProxy.startAliPay(bean, mActivity);
            }

            @Override
            protected boolean onFail(String code, String message) {
                onDealError(code, message);
                return true;
            }
        });
    }

    /**
     * WeChat Pay: the server makes the PayReq parameters, the WeChat client pays.
     */
    public void getPayWxMsg(PayModule payModule, String orderNo) {
        isCustomerCancel = false;
        mView.showLoadingDialog();
        NetFactory.SERVICE_API.orderWxPayInfo(orderNo, payModule).subscribe(new BSuccessObserver<WxPayParamsBean>(this) {
            @Override
            public void onSuccess(WxPayParamsBean bean) {
                onDealOnNext(bean.getTradeNo());
                thirdPayProxy.startWxPay(bean, mActivity);
            }

            @Override
            protected boolean onFail(String code, String message) {
                onDealError(code, message);
                return true;
            }
        });
    }

    /**
     * Points payment (payChannel INTEGRAL): paid as soon as the server accepts it.
     */
    public void getPayIntegral(PayModule payModule, String orderNo) {
        isCustomerCancel = false;
        NetFactory.SERVICE_API.getPayIntegral(orderNo, payModule).subscribe(new BDialogObserver<WxPayParamsBean>(this, mActivity) {
            @Override
            public void onSuccess(WxPayParamsBean bean) {
                mView.onIntegralPaySuccess();
            }

            @Override
            protected boolean onFail(String code, String message) {
                mView.onError(message);
                return true;
            }
        });
    }

    /**
     * Pet card payment (params: serviceType, payChannel, cardNo) through the balance pay endpoint.
     */
    public void dealPetCardPay(HashMap<String, Object> params, String orderNo) {
        isCustomerCancel = false;
        NetFactory.SERVICE_API.orderPayByBalance(params, orderNo).subscribe(new BDialogObserver<PayParamsBean<String>>(this, mActivity) {
            @Override
            public void onSuccess(PayParamsBean<String> bean) {
                mView.paySuccess();
            }

            @Override
            protected boolean onFail(String code, String message) {
                mView.onError(message);
                return true;
            }
        });
    }

    /**
     * Asks the server how the payment with tradeNo ended (UnionPay, or an unclear client answer).
     */
    public void queryThirdPayResult(String tradeNo) {
        thirdPayProxy.queryThirdPayResult(tradeNo);
    }

    public boolean getIsYinLianPay() {
        return thirdPayProxy.isYinLianPay();
    }

    public boolean isCustomerCancel() {
        return isCustomerCancel;
    }

    @Override
    public void detachView() {
        super.detachView();
        thirdPayProxy.setPayResultListener(null);
    }

    // ---- ThirdPayProxy.PayResultListener ----

    @Override
    public void onDealOnNext(String tradeNo) {
        mView.dealTradeNo(tradeNo);
        mView.hintLoadingDialog();
    }

    @Override
    public void onDealError(String errorCode, String message) {
        mView.hintLoadingDialog();
        mView.onError(message);
    }

    @Override
    public void onDealCancel() {
        mView.hintLoadingDialog();
    }

    @Override
    public void onPaySuccess() {
        mView.paySuccess();
    }

    @Override
    public void onPayCancel() {
        isCustomerCancel = true;
        mView.hintLoadingDialog();
    }

    @Override
    public void onPayFail() {
        mView.hintLoadingDialog();
        mView.onPayFail();
    }

    @Override
    public void onThirdPaySuccess() {
        mView.paySuccess();
    }

    @Override
    public void onThirdPayFailed() {
        mView.onThirdPayFailed();
    }

    @Override
    public void onThirdPayUnknown(ThirdPayResultBean resultBean) {
        mView.onThirdPayKnown(resultBean);
    }
}
