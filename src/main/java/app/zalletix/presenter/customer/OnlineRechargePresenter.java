/*
 * Runs the online recharge requests through ApiManager and hands each parsed reply to the screen.
 * The info GET feeds setData, the submit POST feeds startPay, and the result GET feeds
 * showRechargeResultSuccess. All three share the parse helper, which turns an empty Result into
 * null. Confirmation is a round trip through the screen: a refused first submit surfaces the
 * server's message, and the screen resubmits with the confirmed flag.
 */
package app.zalletix.presenter.customer;

import app.zalletix.api.ApiManager;
import app.zalletix.model.javabean.customer.OnlineRechargeBean;
import app.zalletix.model.javabean.customer.OnlineRechargeDataBean;
import app.zalletix.model.javabean.customer.OnlineRechargeSuccessBean;

import com.u1city.androidframe.common.text.StringUtils2;
import com.u1city.module.net.ApiResponse;
import com.u1city.module.net.HttpCallback;
import com.u1city.module.net.JsonParser;

import java.util.HashMap;
import java.util.Map;

/**
 * 在线充值：面额与支付方式、提交充值单（Result 为 OnlineRechargeDataBean，交给页面发起支付）、
 * 支付后的充值结果。第一次提交（isSecondConfirm "1"）被服务端拒绝时，它的提示交给页面的 toast，
 * 由顾客确认后再以 "0" 提交；其余失败由 HttpCallback 提示。
 */
public class OnlineRechargePresenter implements OnlineRechargeContract.Presenter {

    /** 充值面额与支付方式：Result 为 OnlineRechargeBean */
    static final String METHOD_RECHARGE_INFO = "getOnlineRechargeInfo";
    /** 提交充值单：Result 为 OnlineRechargeDataBean */
    static final String METHOD_SUBMIT_RECHARGE = "submitOnlineRecharge";
    /** 充值结果：Result 为 OnlineRechargeSuccessBean */
    static final String METHOD_RECHARGE_RESULT = "getOnlineRechargeResult";

    private final OnlineRechargeContract.View mView;

    public OnlineRechargePresenter(OnlineRechargeContract.View view) {
        this.mView = view;
    }

    @Override
    public void getOnlineRechargeInfo(String customerId, String amount) {
        Map<String, String> params = new HashMap<>();
        params.put("CustomerId", customerId);
        // A null amount is sent as an empty string, so the parameter is always present; the other
        // requests pass their arguments as given.
        params.put("Amount", amount == null ? "" : amount);
        ApiManager.getInstance().get(METHOD_RECHARGE_INFO, params, new HttpCallback(mView.getAppContext()) {
            @Override
            public void onSuccess(ApiResponse response) throws Exception {
                OnlineRechargeBean bean = parse(response, OnlineRechargeBean.class);
                if (bean != null) {
                    mView.setData(bean);
                }
            }
        });
    }

    @Override
    public void submitPayOnlineRecharge(String customerId, String amount, String payMethod, final String isSecondConfirm) {
        Map<String, String> params = new HashMap<>();
        params.put("CustomerId", customerId);
        params.put("Amount", amount);
        params.put("PayMethod", payMethod);
        params.put("IsSecondConfirm", isSecondConfirm);
        // Only the exact string "1" counts as a first submit; "0", null or anything else is
        // treated as already confirmed. The negation goes to HttpCallback, so a first submit
        // passes false and a confirmed one passes true.
        final boolean firstSubmit = "1".equals(isSecondConfirm);
        ApiManager.getInstance().post(METHOD_SUBMIT_RECHARGE, params, new HttpCallback(mView.getAppContext(), !firstSubmit) {
            @Override
            public void onSuccess(ApiResponse response) throws Exception {
                OnlineRechargeDataBean bean = parse(response, OnlineRechargeDataBean.class);
                if (bean != null) {
                    mView.startPay(bean);
                }
            }

            @Override
            public void onFailure(ApiResponse response) {
                super.onFailure(response);
                String message = response == null ? "" : response.getMessage();
                // The message reaches the screen only for a refused first submit. A null response,
                // a timeout, the network-error code or an empty message is skipped, so the confirm
                // prompt follows only a real server answer. For example, a first submit that fails
                // with CODE_NETWORK_ERROR shows no prompt.
                if (firstSubmit && response != null && !response.isTimeout()
                        && !ApiResponse.CODE_NETWORK_ERROR.equals(response.getCode()) && !StringUtils2.isEmpty(message)) {
                    mView.toast(message);
                }
            }
        });
    }

    @Override
    public void getRechargeSuccessInfo(String customerId, String orderId) {
        Map<String, String> params = new HashMap<>();
        params.put("CustomerId", customerId);
        params.put("OrderId", orderId);
        ApiManager.getInstance().get(METHOD_RECHARGE_RESULT, params, new HttpCallback(mView.getAppContext()) {
            @Override
            public void onSuccess(ApiResponse response) throws Exception {
                // There is no null check here, so an empty Result reaches
                // showRechargeResultSuccess as null and the screen must accept that.
                mView.showRechargeResultSuccess(parse(response, OnlineRechargeSuccessBean.class));
            }
        });
    }

    /**
     * The response must be non-null; a parse of empty text is never attempted.
     */
    private static <T> T parse(ApiResponse response, Class<T> clazz) {
        String result = response.getResult();
        return StringUtils2.isEmpty(result) ? null : new JsonParser<T>().parseObject(result, clazz);
    }
}
