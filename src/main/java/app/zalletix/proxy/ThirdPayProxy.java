package app.zalletix.proxy;

import android.app.Activity;
import android.text.TextUtils;

import app.zalletix.center.ToastCenter;
import app.zalletix.common.Constants;
import app.zalletix.common.observable.NetErrorUtils;
import app.zalletix.entity.resulte.AliPayParamsBean;
import app.zalletix.entity.resulte.ThirdPayResultBean;
import app.zalletix.entity.resulte.WxPayParamsBean;
import app.zalletix.entity.resulte.YunShanFuPayEntity;
import app.zalletix.remote.NetFactory;
import app.zalletix.sdk.pay.WXPayHelper;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.unionpay.UPPayAssistEx;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Starts a payment in the payment client the order asks for and reports how it ended to its
 * PayResultListener (on the main thread):
 * - Alipay: the signed order string goes to the Alipay SDK; 9000 is paid, 6001 cancelled, 8000 /
 *   6004 still processing (the shop's server is asked, see queryThirdPayResult), anything else
 *   failed.
 * - WeChat: a PayReq made from the server's parameters goes to the WeChat client; its answer comes
 *   back through WXPayEntryActivity (0 paid, -2 cancelled, else failed). Without the WeChat client
 *   the payment fails at once.
 * - UnionPay (YunShanFu): the trade number goes to the UnionPay plugin, which answers to the
 *   activity; the screen then asks the shop's server for the result (isYinLianPay).
 * queryThirdPayResult asks the shop's server: tradeStatus 1 is paid, 2 failed, any other value
 * (e.g. 6, still processing) is unknown and handed on as it is.
 */
public class ThirdPayProxy {

    public static final int TRADE_STATUS_SUCCESS = 1;
    public static final int TRADE_STATUS_FAILED = 2;

    private PayResultListener payResultListener;
    private boolean isYinLianPay;

    public void setPayResultListener(PayResultListener listener) {
        this.payResultListener = listener;
    }

    /**
     * Whether the last payment started went to UnionPay, whose result the screen must ask for.
     */
    public boolean isYinLianPay() {
        return isYinLianPay;
    }

    public void startAliPay(final AliPayParamsBean bean, final Activity activity) {
        isYinLianPay = false;
        if (bean == null || TextUtils.isEmpty(bean.getOrderInfo())) {
            dealError("", "支付参数错误");
            return;
        }
        final String tradeNo = bean.getTradeNo();
        // payV2 blocks until the Alipay client answers, so it runs off the main thread.
        Observable.fromCallable(() -> new PayTask(activity).payV2(bean.getOrderInfo(), true))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> dealAliPayResult(result, tradeNo),
                        throwable -> dealError("", NetErrorUtils.getErrorCustomerMsg(throwable)));
    }

    private void dealAliPayResult(Map<String, String> result, String tradeNo) {
        String status = result == null ? null : result.get("resultStatus");
        if ("9000".equals(status)) {
            paySuccess();
        } else if ("6001".equals(status)) {
            payCancel();
        } else if (("8000".equals(status) || "6004".equals(status)) && !TextUtils.isEmpty(tradeNo)) {
            queryThirdPayResult(tradeNo);
        } else {
            payFail();
        }
    }

    public void startWxPay(WxPayParamsBean bean, Activity activity) {
        isYinLianPay = false;
        if (bean == null) {
            dealError("", "支付参数错误");
            return;
        }
        IWXAPI api = WXAPIFactory.createWXAPI(activity, Constants.APP_ID);
        if (!api.isWXAppInstalled()) {
            ToastCenter.init().showCenter("请先安装微信客户端");
            payFail();
            return;
        }
        api.registerApp(Constants.APP_ID);
        PayReq req = new PayReq();
        req.appId = Constants.APP_ID;
        req.partnerId = bean.getPartnerid();
        req.prepayId = bean.getPrepayid();
        req.packageValue = bean.getPackageValue();
        req.nonceStr = bean.getNoncestr();
        req.timeStamp = bean.getTimestamp();
        req.sign = bean.getSign();
        WXPayHelper.setIPayCallBack(resultCode -> {
            if (resultCode == 0) {
                paySuccess();
            } else if (resultCode == -2) {
                payCancel();
            } else {
                payFail();
            }
        });
        if (!api.sendReq(req)) {
            payFail();
        }
    }

    public void startYunShanFu(YunShanFuPayEntity entity, Activity activity) {
        isYinLianPay = true;
        if (entity == null || TextUtils.isEmpty(entity.getTradeNo())) {
            dealError("", "支付参数错误");
            return;
        }
        // "00": the production environment of the UnionPay plugin.
        UPPayAssistEx.startPay(activity, null, null, entity.getTradeNo(), "00");
    }

    /**
     * Makes the order of a payment whose address comes from the caller (e.g. a top-up) and pays it
     * with the channel (Alipay or WeChat).
     */
    public void startDealPayByUrl(HashMap<String, Object> payModule, String channel, String url,
                                  final Activity activity, String token) {
        if (TextUtils.isEmpty(token)) {
            dealError(Constants.TOKEN_ERROR_CODE, "请先登录");
            return;
        }
        if (Constants.PAYCHANNEL_ALIPAY.equals(channel)) {
            NetFactory.SERVICE_API.orderAliPayInfoByUrl(url, payModule).subscribe(
                    bean -> {
                        dealOnNext(bean.getTradeNo());
                        startAliPay(bean, activity);
                    },
                    throwable -> dealError(NetErrorUtils.getErrorCode(throwable), NetErrorUtils.getErrorCustomerMsg(throwable)));
        } else if (Constants.PAYCHANNEL_WXPAY.equals(channel)) {
            NetFactory.SERVICE_API.orderWxPayInfoByUrl(url, payModule).subscribe(
                    bean -> {
                        dealOnNext(bean.getTradeNo());
                        startWxPay(bean, activity);
                    },
                    throwable -> dealError(NetErrorUtils.getErrorCode(throwable), NetErrorUtils.getErrorCustomerMsg(throwable)));
        } else {
            dealError("", "暂不支持该支付方式");
        }
    }

    /**
     * Asks the shop's server how the payment with tradeNo ended.
     */
    public void queryThirdPayResult(String tradeNo) {
        Map<String, String> params = new HashMap<>();
        params.put("tradeNo", tradeNo);
        NetFactory.SERVICE_API.queryThirdPayResult(params).subscribe(
                this::dealQueryResult,
                throwable -> dealError(NetErrorUtils.getErrorCode(throwable), NetErrorUtils.getErrorCustomerMsg(throwable)));
    }

    private void dealQueryResult(ThirdPayResultBean bean) {
        PayResultListener listener = payResultListener;
        if (listener == null) {
            return;
        }
        if (bean.getTradeStatus() == TRADE_STATUS_SUCCESS) {
            listener.onThirdPaySuccess();
        } else if (bean.getTradeStatus() == TRADE_STATUS_FAILED) {
            listener.onThirdPayFailed();
        } else {
            listener.onThirdPayUnknown(bean);
        }
    }

    private void dealOnNext(String tradeNo) {
        if (payResultListener != null) {
            payResultListener.onDealOnNext(tradeNo);
        }
    }

    private void dealError(String code, String message) {
        if (payResultListener != null) {
            payResultListener.onDealError(code == null ? "" : code, message);
        }
    }

    private void paySuccess() {
        if (payResultListener != null) {
            payResultListener.onPaySuccess();
        }
    }

    private void payCancel() {
        if (payResultListener != null) {
            payResultListener.onPayCancel();
        }
    }

    private void payFail() {
        if (payResultListener != null) {
            payResultListener.onPayFail();
        }
    }

    /**
     * How a payment goes: the order request (onDealOnNext with its trade number, onDealError,
     * onDealCancel), the payment client's answer (onPaySuccess, onPayCancel, onPayFail) and the
     * shop server's answer to queryThirdPayResult (onThirdPaySuccess, onThirdPayFailed,
     * onThirdPayUnknown).
     */
    public interface PayResultListener {

        void onDealOnNext(String tradeNo);

        void onDealError(String errorCode, String message);

        void onDealCancel();

        void onPaySuccess();

        void onPayCancel();

        void onPayFail();

        void onThirdPaySuccess();

        void onThirdPayFailed();

        void onThirdPayUnknown(ThirdPayResultBean resultBean);
    }
}
