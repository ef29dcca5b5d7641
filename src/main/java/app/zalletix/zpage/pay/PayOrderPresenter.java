/*
 * Handles order payment. It first fetches the order's pay time and the user's balance, then
 * submits a payment request whose endpoint depends on the chosen channel: balance, pet card,
 * Alipay, WeChat Pay or YunShanFu. Results go back to the PayOrderContract.View. getOrderPayTime
 * must run first, because getUserBalance hands the stored orderTime to the view. For external
 * channels, the server reply carries the parameters ThirdPayProxy needs to start the payment, and
 * the proxy reports back through the listener callbacks. isMixing, set on each request, tells the
 * view whether a proxy success came from a balance-plus-third-party payment.
 */
package app.zalletix.zpage.pay;

import android.app.Activity;
import android.text.TextUtils;

import app.zalletix.R;
import app.zalletix.center.RsaCenter;
import app.zalletix.common.App;
import app.zalletix.common.Constants;
import app.zalletix.common.base.BaseNPresenter;
import app.zalletix.common.base.BaseObserver;
import app.zalletix.common.observable.BDialogObserver;
import app.zalletix.common.observable.BSuccessObserver;
import app.zalletix.entity.resulte.AliPayParamsBean;
import app.zalletix.entity.resulte.CurrentBalanceResult;
import app.zalletix.entity.resulte.LoginResult;
import app.zalletix.entity.resulte.PayParamsBean;
import app.zalletix.entity.resulte.ThirdPayResultBean;
import app.zalletix.entity.resulte.WxPayParamsBean;
import app.zalletix.entity.resulte.YunShanFuPayEntity;
import app.zalletix.proxy.ThirdPayProxy;
import app.zalletix.remote.NetFactory;
import app.zalletix.zpage.balance.BalanceRequest;
import app.draleria.bussinessutils.utils.MD5Util;
import app.draleria.bussinessutils.utils.MapFactory;
import app.draleria.bussinessutils.utils.StringUtils;

import com.buried.point.BPSDK;
import com.google.gson.Gson;

import java.math.BigDecimal;
import java.util.HashMap;

public class PayOrderPresenter extends BaseNPresenter implements PayOrderContract.Presenter, ThirdPayProxy.PayResultListener {

    private Activity mActivity;
    ///获取余额
    private BalanceRequest balanceRequest;
    /**
     * Parsed in the constructor from the JSON that Constants.getInfo returns; it supplies the
     * phone and channel values for the balance lookup.
     */
    private LoginResult.CustomerInfoBean customerInfoBean;

    private PayOrderContract.View view;

    /**
     * 第三方支付工具类
     */
    private ThirdPayProxy thirdPayProxy;
    /**
     * 用户是否取消支付
     */
    private boolean isCustomerCancel = false;
    /**
     * 是否为混合支付
     */
    private boolean isMixing = false;

    /**
     * Holds the pay time between the pay-time reply and the balance reply, which delivers it to
     * the view.
     */
    private String orderTime;

    /**
     * The presenter registers itself as the proxy's result listener here; detachView removes it.
     */
    public PayOrderPresenter(PayOrderContract.View view, Activity activity) {
        this.view = view;
        this.mActivity = activity;

        thirdPayProxy = new ThirdPayProxy();
        thirdPayProxy.setPayResultListener(this);

        customerInfoBean = new Gson().fromJson(Constants.getInfo(), LoginResult.CustomerInfoBean.class);
    }

    @Override
    public void getOrderPayTime(String orderNo) {
        // For a comma-separated list of order numbers only the first is used, e.g. "A,B" becomes
        // "A"; an empty value skips the split.
        if (!TextUtils.isEmpty(orderNo) && orderNo.contains(",")) {
            orderNo = orderNo.split(",")[0];
        }
        // The balance lookup starts only after the pay time is stored, so the two always reach the
        // view together.
        NetFactory.SERVICE_API.getPayTime(orderNo).subscribe(new BDialogObserver<String>(this, mActivity) {
            @Override
            public void onSuccess(String s) {
                orderTime = s;
                getUserBalance();
            }

            @Override
            protected boolean onFail(String errCode, String errMsg) {
                onDealError(errCode, errMsg);
                return false;
            }
        });
    }

    public void getUserBalance() {
        if (balanceRequest == null) {
            balanceRequest = new BalanceRequest();
        }
        balanceRequest.getUserBalance(customerInfoBean.getPhone(),
                customerInfoBean.getChannelNo(),
                customerInfoBean.getChannelId(),
                new BaseObserver<CurrentBalanceResult>() {
                    @Override
                    public void onNext(CurrentBalanceResult result) {
                        super.onNext(result);

                        // Status -1 only closes the dialog. Status 0 closes it, clears the trade
                        // number, and then delivers the pay time followed by the balance. Status 1
                        // reports an error whose code is the text "1". Any other status is not
                        // handled here.
                        switch (result.getStatus()) {
                            case -1:
                                onDealCancel();
                                break;
                            case 0:
                                onDealOnNext(null);
                                view.onGetOrderPayTime(orderTime);
                                view.dealBalanceResult(result.getBalance());
                                break;
                            case 1:
                                onDealError(result.getStatus() + "", result.getStatusDes());
                                break;
                        }

                    }
                });
    }

    @Override
    public void dealBalancePayAndThirdPay(String payCode, String payChannelCode, String deduction, String orderNo, String petCardNo) {

        HashMap<String, Object> jsonMap = new HashMap<>();
        HashMap<String, Object> balanceDtoMap = new HashMap<>();
        isCustomerCancel = false;

        BigDecimal deductionDecimal = new BigDecimal(deduction);
        // The deduction string in yuan becomes whole cents, e.g. "12.34" gives 1234; intValue
        // drops any fraction of a cent, and a non-numeric string makes BigDecimal throw.
        balanceDtoMap.put("balanceAmount", deductionDecimal.multiply(new BigDecimal("100")).intValue());

        if (!TextUtils.isEmpty(payChannelCode)) {
            // The password is MD5-hashed and the hash is RSA-encrypted with a public key; this
            // happens only when a channel code is present.
            balanceDtoMap.put("pwdEncryStr", RsaCenter.encryptByPublicKey(MD5Util.encrypt(payCode)));
        }

        // A code containing "SJ" is flagged as isSJPay and rewritten to the balance channel, so it
        // takes the balance branch below.
        if (!StringUtils.isEmpty(payChannelCode) && payChannelCode.contains("SJ")) {
            jsonMap.put("isSJPay", true);
            payChannelCode = Constants.PAYCHANNEL_BALANCE;
            jsonMap.put("payChannel", payChannelCode);
        } else {
            jsonMap.put("payChannel", payChannelCode);
        }
        jsonMap.put("serviceType", App.getContext().getString(R.string.order_pay));
        jsonMap.put("jointBalancePayDto", balanceDtoMap);
        if (!TextUtils.isEmpty(petCardNo)) {
            //宠物卡
            jsonMap.put("cardNo", petCardNo);
        }
        view.showLoadingDialog();
        // Only the two combined balance-plus-third-party codes count as mixed, and they must match
        // exactly.
        if (payChannelCode.equals(Constants.PAYCHANNEL_BALANCE_WXPAY) || payChannelCode.equals(Constants.PAYCHANNEL_BALANCE_ALIPAY)) {
            //混合支付
            isMixing = true;
        } else {
            //非混合支付
            isMixing = false;
        }

        // The exact balance match is tested first. The rest use contains, so the first code found
        // wins in the order Alipay, WeChat, pet card, YunShanFu. A code matching none sends no
        // request.
        if (payChannelCode.equals(Constants.PAYCHANNEL_BALANCE)) {
            //余额支付
            dealBalancePay(jsonMap, orderNo);
        } else if (payChannelCode.contains(Constants.PAYCHANNEL_ALIPAY)) {
            //包含支付宝支付
            dealContainAliPay(jsonMap, orderNo);
        } else if (payChannelCode.contains(Constants.PAYCHANNEL_WXPAY)) {
            //包含微信支付
            dealContainWxPay(jsonMap, orderNo);
        } else if (payChannelCode.contains(Constants.PAYCHANNEL_PET_CARD)) {
            dealPetCardPay(jsonMap, orderNo);
        } else if(payChannelCode.contains(Constants.PAYCHANNEL_YSF)) {
            dealYunShanFuPay(jsonMap, orderNo);
        }

        // The tracking event is logged for every channel, under the key "支付方式" (payment method),
        // with the code after any "SJ" rewrite.
        HashMap<String, Object> mapHashMap = MapFactory.ofObjectMap();
        mapHashMap.put("支付方式", payChannelCode);
        BPSDK.getInstance().track(mActivity,"pay_confirm_click", mapHashMap);
    }

    public void dealYunShanFuPay( HashMap<String, Object> jsonMap, String orderNo) {
        // On success the trade number goes to the view and the dialog closes before the proxy
        // starts the external payment.
        NetFactory.SERVICE_API.orderPayByYunShanFu(jsonMap, orderNo).subscribe(new BSuccessObserver<YunShanFuPayEntity>(this) {
            @Override
            public void onSuccess(YunShanFuPayEntity yunShanFuPayEntity) {
                onDealOnNext(yunShanFuPayEntity.getTradeNo());
                thirdPayProxy.startYunShanFu(yunShanFuPayEntity, mActivity);
            }

            @Override
            protected boolean onFail(String errCode, String errMsg) {
                onDealError(errCode, errMsg);
                return false;
            }
        });
    }

    public void dealPetCardPay(HashMap<String, Object> jsonMap, String orderNo) {
        // Uses the same endpoint as balance payment; the payChannel entry in the body tells the
        // two apart. Success is reported directly, and a null reply produces no callback.
        NetFactory.SERVICE_API.orderPayByBalance(jsonMap, orderNo).subscribe(new BSuccessObserver<PayParamsBean<String>>(this) {
            @Override
            public void onSuccess(PayParamsBean<String> tradeNoBean) {
                if (tradeNoBean != null) {
                    view.dealPaySuccess(false);
                }
            }

            @Override
            protected boolean onFail(String errCode, String errMsg) {
                onDealError(errCode, errMsg);
                return false;
            }
        });
    }

    private void dealContainAliPay(HashMap<String, Object> jsonMap, String orderNo) {
        // The reply carries both the trade number and the parameters the proxy needs to open
        // Alipay.
        NetFactory.SERVICE_API.orderPayContainAli(jsonMap, orderNo).subscribe(new BSuccessObserver<AliPayParamsBean>(this) {
            @Override
            public void onSuccess(AliPayParamsBean aliPayParamsBean) {
                onDealOnNext(aliPayParamsBean.getTradeNo());
                //吊起支付宝支付
                thirdPayProxy.startAliPay(aliPayParamsBean, mActivity);
            }

            @Override
            protected boolean onFail(String errCode, String errMsg) {
                onDealError(errCode, errMsg);
                return false;
            }
        });
    }

    private void dealContainWxPay(HashMap<String, Object> jsonMap, String orderNo) {
        // The reply carries both the trade number and the parameters the proxy needs to open
        // WeChat Pay.
        NetFactory.SERVICE_API.orderPayContainWx(jsonMap, orderNo).subscribe(new BSuccessObserver<WxPayParamsBean>(this) {
            @Override
            public void onSuccess(WxPayParamsBean wxPayParamsBean) {
                onDealOnNext(wxPayParamsBean.getTradeNo());
                thirdPayProxy.startWxPay(wxPayParamsBean, mActivity);
            }

            @Override
            protected boolean onFail(String errCode, String errMsg) {
                onDealError(errCode, errMsg);
                return false;
            }
        });
    }

    private void dealBalancePay(HashMap<String, Object> jsonMap, String orderNo) {
        // No external app is involved, so a non-null reply is reported straight away as a
        // non-mixed success.
        NetFactory.SERVICE_API.orderPayByBalance(jsonMap, orderNo).subscribe(new BSuccessObserver<PayParamsBean<String>>(this) {
            @Override
            public void onSuccess(PayParamsBean<String> tradeNoBean) {
                if (tradeNoBean != null) {
                    view.dealPaySuccess(false);
                }
            }

            @Override
            protected boolean onFail(String errCode, String errMsg) {
                onDealError(errCode, errMsg);
                return false;
            }
        });
    }


    @Override
    public void onDealOnNext(String tradeNo) {
        view.dealTradeNo(tradeNo);
        view.hintLoadingDialog();
    }

    @Override
    public void onDealError(String errCode, String errMsg) {
        if (errCode.equals("MS092062")) { //密码错误
            view.onPayPwdError(errCode, errMsg);
        } else {
            view.onError(errMsg);
        }
    }


    @Override
    public void onDealCancel() {
        view.hintLoadingDialog();
    }


    @Override
    public void onPaySuccess() {
        view.dealPaySuccess(isMixing);
    }


    @Override
    public void onPayCancel() {
        isCustomerCancel = true;
        view.hintLoadingDialog();
        view.dealPayCancel();
    }

    @Override
    public void onPayFail() {
        view.dealPayFail();
    }


    /**
     * Dropping the listener stops later proxy results from reaching a view that has gone away.
     */
    public void detachView() {
        if (thirdPayProxy != null) {
            thirdPayProxy.setPayResultListener(null);
        }
    }

    public boolean getIsYinLianPay() {
        return this.thirdPayProxy != null && this.thirdPayProxy.isYinLianPay();
    }

    /**
     * 查询第三方的状态
     */
    public void queryThirdPayResult(String tradeNo) {
        thirdPayProxy.queryThirdPayResult(tradeNo);
    }

    @Override
    public void onThirdPaySuccess() {
        view.dealPaySuccess(false);
    }

    @Override
    public void onThirdPayFailed() {
        view.dealPayFail();
    }

    @Override
    public void onThirdPayUnknown(ThirdPayResultBean thirdPayResultBean) {
        view.dealPayUnknown(thirdPayResultBean);
    }

    public boolean isCustomerCancel() {
        return isCustomerCancel;
    }


}
