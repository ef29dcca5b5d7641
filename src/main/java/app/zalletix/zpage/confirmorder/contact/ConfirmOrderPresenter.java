/*
 * Sends the confirm-order page's requests and routes each answer to a ConfirmContact.View
 * callback. The two re-checks, checkOrder for cart checkout and buyShopNow for buy-now, share
 * dealCheckResult, which accepts only a successful, non-empty list and otherwise routes the code
 * to onLimitingError, dealSpecialError or onError. submitOrder sends all modules in one request
 * and maps the same two codes on failure, while getAddressList, getRealNameCdList and integralPay
 * each forward a single result. The view and activity are fixed at construction, and the activity
 * is handed to every dialog observer.
 */
package app.zalletix.zpage.confirmorder.contact;

import android.app.Activity;

import java.util.List;

import app.zalletix.common.base.BaseNPresenter;
import app.zalletix.common.observable.BDialogObserver;
import app.zalletix.common.observable.BSuccessObserver;
import app.zalletix.entity.BaseResultEntity;
import app.zalletix.entity.resulte.AddressListBean;
import app.zalletix.entity.resulte.ConfirmShopBean;
import app.zalletix.entity.resulte.PayModule;
import app.zalletix.entity.resulte.RealNameResult;
import app.zalletix.entity.resulte.WxPayParamsBean;
import app.zalletix.presenter.confirmorder.BuyShopNowModule;
import app.zalletix.presenter.confirmorder.ConfirmSubmitModule;
import app.zalletix.presenter.confirmorder.ConfirmSubmitOrderModule;
import app.zalletix.presenter.confirmorder.ConfirmSuccessBean;
import app.zalletix.remote.NetFactory;

/**
 * 确认订单页：重新校验（购物车结算 / 立即购买）、收货地址、实名信息、提交订单和积分支付。
 */
public class ConfirmOrderPresenter extends BaseNPresenter {

    /** 商品限购 */
    public static final String CODE_LIMITING = "990407";
    /** 商品信息（价格、库存、活动）有变动，需要顾客确认后继续 */
    public static final String CODE_SPECIAL = "MS082008";

    private final ConfirmContact.View mView;
    private final Activity mActivity;

    public ConfirmOrderPresenter(ConfirmContact.View view, Activity activity) {
        this.mView = view;
        this.mActivity = activity;
    }

    /**
     * Overload for a plain re-check, passing isContinue as false.
     */
    public void checkOrder(ConfirmSubmitModule module) {
        checkOrder(module, false);
    }

    /**
     * 购物车结算重新校验
     *
     * @param isContinue true：顾客在提示框里选了继续，校验通过后直接提交
     */
    public void checkOrder(ConfirmSubmitModule module, final boolean isContinue) {
        // A null module sends nothing, and the view gets no callback.
        if (module == null) return;
        NetFactory.SERVICE_API_2.orderCheckOut(module)
                .subscribe(new BDialogObserver<BaseResultEntity<List<ConfirmShopBean>>>(this, mActivity) {
                    @Override
                    public void onSuccess(BaseResultEntity<List<ConfirmShopBean>> result) {
                        if (dealCheckResult(result)) {
                            // isContinue is passed back unchanged, and tipMsg is always null from
                            // here.
                            mView.orderCheck(result.getData(), null, isContinue);
                        }
                    }

                    @Override
                    protected boolean onFail(String code, String message) {
                        mView.onError(message);
                        return true;
                    }
                });
    }

    /**
     * Overload passing isContinue as false.
     */
    public void buyShopNow(BuyShopNowModule module) {
        buyShopNow(module, false);
    }

    /**
     * 立即购买重新校验（换地址、换配送方式后）
     */
    public void buyShopNow(BuyShopNowModule module, final boolean isContinue) {
        if (module == null) return;
        // Buy-now uses the checkout endpoint; otherwise the flow matches checkOrder, including
        // dealCheckResult and the onFail handling.
        NetFactory.SERVICE_API_2.checkout(module)
                .subscribe(new BDialogObserver<BaseResultEntity<List<ConfirmShopBean>>>(this, mActivity) {
                    @Override
                    public void onSuccess(BaseResultEntity<List<ConfirmShopBean>> result) {
                        if (dealCheckResult(result)) {
                            mView.buyShopNowSuccess(result.getData(), null, isContinue);
                        }
                    }

                    @Override
                    protected boolean onFail(String code, String message) {
                        mView.onError(message);
                        return true;
                    }
                });
    }

    /**
     * @return true when the result carries a usable order; otherwise the view has been told
     */
    private boolean dealCheckResult(BaseResultEntity<List<ConfirmShopBean>> result) {
        // A null result returns false without any view callback, so the page is left as it was.
        if (result == null) {
            return false;
        }
        // An empty list counts as failure even when isSuccess is true; the code is then checked,
        // and when it is neither special code the view gets onError with the result's message.
        if (result.isSuccess() && result.getData() != null && !result.getData().isEmpty()) {
            return true;
        }
        // Limiting is checked before CODE_SPECIAL, and each code leads to exactly one callback.
        if (CODE_LIMITING.equals(result.getCode())) {
            mView.onLimitingError();
        } else if (CODE_SPECIAL.equals(result.getCode())) {
            mView.dealSpecialError(result.getCode());
        } else {
            mView.onError(result.getMsg());
        }
        return false;
    }

    /**
     * 顾客有没有收货地址
     */
    public void getAddressList() {
        // Passes null as the request argument and uses BSuccessObserver, which, unlike the other
        // calls here, takes no activity.
        NetFactory.SERVICE_API.showAddressList(null)
                .subscribe(new BSuccessObserver<List<AddressListBean>>(this) {
                    @Override
                    public void onSuccess(List<AddressListBean> list) {
                        // The list is forwarded as received; the view decides what an empty one
                        // means.
                        mView.isHasAddressList(list);
                    }

                    @Override
                    protected boolean onFail(String code, String message) {
                        mView.addressListError();
                        return true;
                    }
                });
    }

    /**
     * 顾客保存过的实名信息
     */
    public void getRealNameCdList(String customerId) {
        // There is no onFail override, so failures get BDialogObserver's default handling and the
        // view is not called.
        NetFactory.SERVICE_API.getRealNameCdList(customerId)
                .subscribe(new BDialogObserver<List<RealNameResult>>(this, mActivity) {
                    @Override
                    public void onSuccess(List<RealNameResult> list) {
                        mView.getRealNameCdList(list);
                    }
                });
    }

    /**
     * 提交订单，每个 module 一个订单
     */
    public void submitOrder(List<ConfirmSubmitOrderModule> submitOrder) {
        // Null or empty input sends nothing; otherwise all modules go in one request.
        if (submitOrder == null || submitOrder.isEmpty()) return;
        NetFactory.SERVICE_API.submitOrder(submitOrder)
                .subscribe(new BDialogObserver<ConfirmSuccessBean>(this, mActivity) {
                    @Override
                    public void onSuccess(ConfirmSuccessBean bean) {
                        // A null body on success is dropped without any callback.
                        if (bean != null) {
                            mView.submitOrderSuccess(bean);
                        }
                    }

                    @Override
                    protected boolean onFail(String code, String message) {
                        // Uses the same code mapping as dealCheckResult, but reads the failure
                        // code instead of a result body; any other code shows the message.
                        if (CODE_LIMITING.equals(code)) {
                            mView.onLimitingError();
                            return true;
                        }
                        if (CODE_SPECIAL.equals(code)) {
                            mView.dealSpecialError(code);
                            return true;
                        }
                        mView.onError(message);
                        return true;
                    }
                });
    }

    /**
     * 积分兑换订单用积分支付
     */
    public void integralPay(PayModule payModule, String orderNo) {
        NetFactory.SERVICE_API.getPayIntegral(orderNo, payModule)
                .subscribe(new BDialogObserver<WxPayParamsBean>(this, mActivity) {
                    @Override
                    public void onSuccess(WxPayParamsBean bean) {
                        // The returned WxPayParamsBean is not read; only success is reported.
                        mView.integralPaySuccess();
                    }

                    @Override
                    protected boolean onFail(String code, String message) {
                        mView.onError(message);
                        return true;
                    }
                });
    }
}
