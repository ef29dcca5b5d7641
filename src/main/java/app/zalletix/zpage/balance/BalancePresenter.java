/*
 * Loads balance data for the logged-in user and passes each result to the view. getUserBalance
 * goes through BalanceRequest, which turns a network failure into a status-1 result, so every
 * outcome reaches onNext. The other three methods call the service API directly, using observers
 * from the base package. Pay-list and card-code results reach only a PayView, checked with
 * instanceof, but errors go to onError for any view.
 */
package app.zalletix.zpage.balance;

import android.content.Context;

import app.zalletix.common.LoginManager;
import app.zalletix.common.MatchedStoreInfoHelper;
import app.zalletix.common.base.BaseNPresenter;
import app.zalletix.common.base.BaseObserver;
import app.zalletix.common.observable.BDialogObserver;
import app.zalletix.common.observable.BSuccessObserver;
import app.zalletix.entity.resulte.BalancePayListEntity;
import app.zalletix.entity.resulte.BalancePayResult;
import app.zalletix.entity.resulte.CurrentBalanceResult;
import app.zalletix.entity.resulte.LoginResult;
import app.zalletix.entity.resulte.PayCode;
import app.zalletix.remote.NetFactory;

/**
 * 余额、余额付款码和到店付款方式的查询
 */
public class BalancePresenter extends BaseNPresenter {

    private final BalanceContract.View mView;
    /**
     * The context is passed to BDialogObserver for the calls that use it.
     */
    private final Context mContext;
    /**
     * Created on the first getUserBalance and reused for later calls.
     */
    private BalanceRequest balanceRequest;

    public BalancePresenter(BalanceContract.View view, Context context) {
        this.mView = view;
        this.mContext = context;
    }

    /**
     * The user is read again on every call, so a login change between calls is picked up.
     */
    private LoginResult.CustomerInfoBean userInfo() {
        return LoginManager.getInstance().getUserInfo();
    }

    /**
     * 当前余额：status 0 时交给 dealResult，否则按错误提示
     */
    public void getUserBalance() {
        if (balanceRequest == null) {
            balanceRequest = new BalanceRequest();
        }
        mView.showLoadingDialog();
        balanceRequest.getUserBalance(userInfo().getPhone(), MatchedStoreInfoHelper.Companion.getINSTANCE().getChannelNo(),
                MatchedStoreInfoHelper.Companion.getINSTANCE().getChannelId(), new BaseObserver<CurrentBalanceResult>() {
                    @Override
                    public void onNext(CurrentBalanceResult result) {
                        // Status 0 means the server answered normally. A server error status, or
                        // the status 1 that BalanceRequest sets for a failed request, goes to
                        // onError with its description.
                        if (result.getStatus() == 0) {
                            mView.dealResult(result);
                        } else {
                            mView.onError(result.getStatusDes());
                        }
                    }
                });
    }

    /**
     * 余额付款码（条码、二维码和数字码）以及当前余额
     */
    public void getUserBalanceCode() {
        NetFactory.SERVICE_API.getBalanceCode(userInfo().getPhone(), MatchedStoreInfoHelper.Companion.getINSTANCE().getChannelNo())
                .subscribe(new BDialogObserver<BalancePayResult>(this, mContext) {
                    @Override
                    public void onSuccess(BalancePayResult payResult) {
                        // The pay-code response is repacked as a CurrentBalanceResult so both
                        // screens share dealResult. Status is set to 0 so that it reads like a
                        // successful balance query, and statusDes stays unset.
                        CurrentBalanceResult result = new CurrentBalanceResult();
                        result.setStatus(0);
                        result.setPayCode(payResult.getPayCode());
                        result.setBarCodeUrl(payResult.getBarCodeUrl());
                        result.setQrCodeUrl(payResult.getQrCodeUrl());
                        result.setBalance(payResult.getBalance());
                        mView.dealResult(result);
                    }

                    @Override
                    protected boolean onFail(String code, String message) {
                        mView.onError(message);
                        return true;
                    }
                });
    }

    /**
     * 可用于到店付款的方式
     */
    public void getPayList(String account, String channelNo) {
        NetFactory.SERVICE_API.getPayList(account, channelNo)
                .subscribe(new BSuccessObserver<BalancePayListEntity>(this) {
                    @Override
                    public void onSuccess(BalancePayListEntity entity) {
                        // A view that is not a PayView silently ignores the pay list.
                        if (mView instanceof BalanceContract.PayView) {
                            ((BalanceContract.PayView) mView).payListResult(entity);
                        }
                    }

                    @Override
                    protected boolean onFail(String code, String message) {
                        mView.onError(message);
                        if (mView instanceof BalanceContract.PayView) {
                            ((BalanceContract.PayView) mView).payListResult(null);
                        }
                        return true;
                    }
                });
    }

    /**
     * 储值卡的付款码
     */
    public void getPayCardPayCode(String cardNo, String channelNo) {
        NetFactory.SERVICE_API.getPayCardPayCode(cardNo, channelNo)
                .subscribe(new BDialogObserver<PayCode>(this, mContext) {
                    @Override
                    public void onSuccess(PayCode payCode) {
                        // The card pay code goes only to a PayView. Errors go to onError for any
                        // view.
                        if (mView instanceof BalanceContract.PayView) {
                            ((BalanceContract.PayView) mView).payCardPayCode(payCode);
                        }
                    }

                    @Override
                    protected boolean onFail(String code, String message) {
                        mView.onError(message);
                        return true;
                    }
                });
    }
}
