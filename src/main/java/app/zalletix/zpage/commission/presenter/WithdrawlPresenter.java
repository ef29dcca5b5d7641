/*
 * Drives a withdrawal screen: each method builds request parameters, subscribes to one call on
 * NetFactory's SERVICE_API or SERVICE_API_2, and forwards the result to the WithdrawContact.View
 * given to the constructor. The four withdrawal requests (balance, bank, Alipay, WeChat) share one
 * response rule: a code of "0" calls withdrawSuccess and any other code toasts the server's
 * message. The extra public methods outside the contact cover the guide's real-name authentication
 * and agreement-read status. No state is shared between calls beyond the view, and every observer
 * is given this presenter.
 */
package app.zalletix.zpage.commission.presenter;

import android.app.Activity;

import app.zalletix.center.ToastCenter;
import app.zalletix.common.base.BaseNPresenter;
import app.zalletix.common.observable.BDialogObserver;
import app.zalletix.common.observable.BSuccessObserver;
import app.zalletix.entity.BaseResultEntity;
import app.zalletix.entity.resulte.BankVo;
import app.zalletix.entity.resulte.LastWithDrawInfo;
import app.zalletix.entity.resulte.WithdrawInfoBean;
import app.zalletix.remote.NetFactory;
import app.zalletix.zpage.commission.contact.WithdrawContact;
import app.draleria.bussinessutils.utils.MapFactory;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class WithdrawlPresenter extends BaseNPresenter implements WithdrawContact.Presenter {

    /**
     * Set once in the constructor; every success callback reports to this view.
     */
    private WithdrawContact.View mView;

    public WithdrawlPresenter(WithdrawContact.View view) {
        this.mView = view;
    }

    @Override
    public void getWithdrawInfo() {
        NetFactory.SERVICE_API.getWithDrawInfo().subscribe(new BSuccessObserver<WithdrawInfoBean>(this) {
            @Override
            public void onSuccess(WithdrawInfoBean data) {
                mView.showInfo(data);
            }
        });
    }

    /**
     * 最后一次提现信息
     */
    @Override
    public void getLastWithDrawInfo(String apply) {
        HashMap<String, Object> map = new HashMap<>();
        // The apply type is sent as given under applyType, and the reply goes unchanged to
        // lastWithDrawInfo.
        map.put("applyType", apply);
        NetFactory.SERVICE_API.getLastWithDrawInfo(map).subscribe(new BSuccessObserver<LastWithDrawInfo>(this) {
            @Override
            public void onSuccess(LastWithDrawInfo data) {
                mView.lastWithDrawInfo(data);
            }
        });
    }

    @Override
    public void toWithDrawBalance(Integer applyAmount) {
        HashMap<String, Integer> map = new HashMap<>();
        map.put("applyAmount", applyAmount);
        // Calls on SERVICE_API_2 return a BaseResultEntity whose code the observer must check,
        // unlike the SERVICE_API calls here, which hand their data straight to the view.
        NetFactory.SERVICE_API_2.getWithDrawBalance(map)
                .subscribe(new BSuccessObserver<BaseResultEntity>(this) {
                    @Override
                    public void onSuccess(BaseResultEntity data) {
                        // Code "0" is the only success case; any other code shows its msg as a
                        // centred toast, and the view is not told.
                        if (data.getCode().equals("0")) {
                            mView.withdrawSuccess();
                        } else {
                            ToastCenter.init().showCenter(data.getMsg());
                        }
                    }
                });
    }

    @Override
    public void toWithDrawBank(BankVo bank) {
        // The bank object is passed to the call as it is, with no parameter map built.
        NetFactory.SERVICE_API_2.getWithDrawBank(bank)
                .subscribe(new BSuccessObserver<BaseResultEntity>(this) {
                    @Override
                    public void onSuccess(BaseResultEntity data) {
                        if (data.getCode().equals("0")) {
                            mView.withdrawSuccess();
                        } else {
                            ToastCenter.init().showCenter(data.getMsg());
                        }
                    }
                });
    }

    @Override
    public void toAliPay(int applyAmount, String account, String accountName) {
        Map<String, Object> map = new HashMap<>();
        // Uses the same three keys as toWx; the amount is an int here, so it can never be null.
        map.put("applyAmount", applyAmount);
        map.put("account", account);
        map.put("accountName", accountName);
        NetFactory.SERVICE_API_2.getWithDrawAliPay(map)
                .subscribe(new BSuccessObserver<BaseResultEntity>(this) {
                    @Override
                    public void onSuccess(BaseResultEntity data) {
                        if (data.getCode().equals("0")) {
                            mView.withdrawSuccess();
                        }else {
                            ToastCenter.init().showCenter(data.getMsg());
                        }
                    }
                });

    }

    @Override
    public void toServiceFee(int applyAmount, int payType, Activity activity) {
        Observable<Integer> observable = NetFactory.SERVICE_API.getServiceFee(applyAmount, payType);
        // A null activity selects the plain observer; otherwise the activity goes to
        // BDialogObserver. Both deliver the fee to onServiceFeeSuccess in the same way.
        if (activity == null) {
            observable.subscribe(new BSuccessObserver<Integer>(this) {
                @Override
                public void onSuccess(Integer data) {
                    mView.onServiceFeeSuccess(data);
                }
            });

        } else {
            observable.subscribe(new BDialogObserver<Integer>(this, activity) {
                @Override
                public void onSuccess(Integer data) {
                    mView.onServiceFeeSuccess(data);
                }
            });
        }

    }

    @Override
    public void toWx(int applyAmount, String account, String accountName) {
        // The map comes from MapFactory rather than a new HashMap, but it is filled with the same
        // keys as in toAliPay.
        HashMap<String, Object> map = MapFactory.ofObjectMap();
        map.put("applyAmount", applyAmount);
        map.put("account", account);
        map.put("accountName", accountName);
        NetFactory.SERVICE_API_2.getWithDrawWX(map)
                .subscribe(new BSuccessObserver<BaseResultEntity>(this) {
                    @Override
                    public void onSuccess(BaseResultEntity data) {
                        if (data.getCode().equals("0")) {
                            mView.withdrawSuccess();
                        }else{
                            ToastCenter.init().showCenter(data.getMsg());
                        }
                    }
                });
    }

    /**
     * Not part of the contact, so a caller needs the concrete WithdrawlPresenter type to reach
     * this and the three methods below.
     */
    public void getISGuideAuthentication() {
        NetFactory.SERVICE_API.getISGuideAuthentication().subscribe(new BSuccessObserver<Boolean>(this) {
            @Override
            public void onSuccess(Boolean data) {
                mView.getIsGuideAuthResult(data);
            }
        });
    }

    public void saveGuideAuthInfo(String name, String id, String backUrlId, String fontUrlId) {
        // The arguments map to realName, idCard, backUrl and fontUrl; the two image arguments are
        // ids, sent under the url keys.
        Map<String, String> param = new HashMap<>();
        param.put("realName", name);
        param.put("idCard", id);
        param.put("backUrl", backUrlId);
        param.put("fontUrl", fontUrlId);
        NetFactory.SERVICE_API_2.saveGuideAuthentication(param).subscribe(new BSuccessObserver<BaseResultEntity<String>>(this) {
            @Override
            public void onSuccess(BaseResultEntity<String> data) {
                // Only success is reported; when isSuccess is false the view gets no callback at
                // all.
                if (data.isSuccess()) {
                    mView.saveGuideAuthInfoResult(true);
                }
            }
        });
    }

    public void getUserIsRedagreement() {
        NetFactory.SERVICE_API.getUserIsRedagreement().subscribe(new BSuccessObserver<Boolean>(this) {
            @Override
            public void onSuccess(Boolean data) {
                mView.isReadGuideAgreement(data);
            }
        });
    }

    public void addUserRedagreement() {
        NetFactory.SERVICE_API_2.addUserRedagreement().subscribe(new BSuccessObserver<BaseResultEntity<String>>(this) {
            @Override
            public void onSuccess(BaseResultEntity<String> data) {
                // As with saveGuideAuthInfo, a failed result produces no callback.
                if (data.isSuccess()) {
                    mView.saveReadGuideAgreement(true);
                }
            }
        });
    }

}
