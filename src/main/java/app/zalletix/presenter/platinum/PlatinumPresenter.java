/*
 * Wraps five independent membership requests and forwards each result to PlatinumView. No state is
 * shared except the view reference, so the calls may be made in any order. The card list and
 * member info load through BSuccessObserver without a dialog. The order submit uses
 * BDialogObserver with the given Activity. The district and trial-day requests open the view's
 * loading dialog themselves. Every onFail override passes the message to onError and returns true.
 */
package app.zalletix.presenter.platinum;

import android.app.Activity;

import app.zalletix.common.base.BaseNPresenter;
import app.zalletix.common.observable.BDialogObserver;
import app.zalletix.common.observable.BSuccessObserver;
import app.zalletix.entity.BaseResultEntity;
import app.zalletix.presenter.confirmorder.ConfirmSuccessBean;
import app.zalletix.entity.resulte.CustomersInfoResult;
import app.zalletix.entity.resulte.DistrictResult;
import app.zalletix.entity.resulte.MemberCardTypeBean;
import app.zalletix.remote.NetFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * 开通/升级白金会员：会员卡列表（member-cards/info）、会员信息（customers/my-page）、
 * 下会员订单（orders，之后由支付 presenter 付款）、按区域开通（customers/district-vip）
 * 和领取体验天数（customers/trial-vip）。
 */
public class PlatinumPresenter extends BaseNPresenter {

    private PlatinumView mView;

    public PlatinumPresenter(PlatinumView view) {
        this.mView = view;
    }

    /**
     * 可购买的会员卡
     */
    public void getIntegralInfo() {
        NetFactory.SERVICE_API
                .getIntegralInfo()
                .subscribe(new BSuccessObserver<List<MemberCardTypeBean>>(this) {
                    @Override
                    public void onSuccess(List<MemberCardTypeBean> list) {
                        // A null list is replaced by an empty ArrayList, so showMemberCardList
                        // never receives null from here.
                        mView.showMemberCardList(list == null ? new ArrayList<>() : list);
                    }

                    @Override
                    protected boolean onFail(String code, String message) {
                        mView.onError(message);
                        return true;
                    }
                });
    }

    /**
     * 会员信息（积分余额）
     */
    public void getInfo() {
        NetFactory.SERVICE_API
                .getCustomersInfo()
                .subscribe(new BSuccessObserver<CustomersInfoResult>(this) {
                    @Override
                    public void onSuccess(CustomersInfoResult result) {
                        // A null body is ignored, with neither showInfo nor onError called, so the
                        // screen keeps whatever it showed before.
                        if (result != null) {
                            mView.showInfo(result);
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
     * 下会员订单
     *
     * @param activity 显示加载框的页面
     */
    public void openPlatinumMember(List<PayPlatinumModule> orders, Activity activity) {
        NetFactory.SERVICE_API
                .submitPlatinumOrder(orders)
                .subscribe(new BDialogObserver<ConfirmSuccessBean>(this, activity) {
                    @Override
                    public void onSuccess(ConfirmSuccessBean bean) {
                        // Only a non-null ConfirmSuccessBean reaches getPayMsgSuccess. A null
                        // reply produces no callback at all.
                        if (bean != null) {
                            mView.getPayMsgSuccess(bean);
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
     * 按所在区域开通白金会员
     */
    public void getPlatinum(DistrictVipModule module) {
        // The dialog is opened through the view rather than by the observer, and onSuccess hides
        // it before the result is delivered.
        mView.showLoadingDialog();
        NetFactory.SERVICE_API
                .getDistrictVip(module)
                .subscribe(new BSuccessObserver<DistrictResult>(this) {
                    @Override
                    public void onSuccess(DistrictResult result) {
                        mView.hintLoadingDialog();
                        // The result is passed even when null, so getPlatinum must cope with a
                        // null DistrictResult.
                        mView.getPlatinum(result);
                    }

                    @Override
                    protected boolean onFail(String code, String message) {
                        mView.onError(message);
                        return true;
                    }
                });
    }

    /**
     * 领取白金体验天数
     */
    public void getPlatinumDay() {
        mView.showLoadingDialog();
        // Unlike the other requests here, this one uses SERVICE_API_2 and receives a wrapped
        // BaseResultEntity, so success must be checked with isSuccess.
        NetFactory.SERVICE_API_2
                .getPlatinumDay()
                .subscribe(new BSuccessObserver<BaseResultEntity<String>>(this) {
                    @Override
                    public void onSuccess(BaseResultEntity<String> entity) {
                        mView.hintLoadingDialog();
                        if (entity != null && entity.isSuccess()) {
                            // A successful reply with null data delivers the message text instead,
                            // so the view always gets one of the two strings.
                            mView.getPlatinumDay(entity.getData() != null ? entity.getData() : entity.getMessage());
                        } else {
                            // A rejected reply goes to onError without NetErrorUtils.showMessage,
                            // and a null entity gives a null message.
                            mView.onError(entity == null ? null : entity.getMessage());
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
