/*
 * Asks the server for the commission summary and passes a non-null result to the view given at
 * construction. onDestroy drops the view, so a reply that arrives after that is ignored.
 */
package app.zalletix.zpage.commission.presenter;

import app.zalletix.common.base.BaseNPresenter;
import app.zalletix.common.observable.BSuccessObserver;
import app.zalletix.entity.resulte.CommissionBean;
import app.zalletix.remote.NetFactory;
import app.zalletix.zpage.commission.contact.CommissionContact;

/**
 * Loads the commission summary (api/guides/app/apply/commissionInfo) and hands it to the view. A
 * failed request shows its message and does not call the view.
 */
public class CommissionPresenter extends BaseNPresenter implements CommissionContact.Presenter {

    private CommissionContact.View mView;

    public CommissionPresenter(CommissionContact.View view) {
        this.mView = view;
    }

    @Override
    public void getCommissionInfo() {
        NetFactory.SERVICE_API.getCommissionInfo()
                .subscribe(new BSuccessObserver<CommissionBean>(this) {
                    @Override
                    public void onSuccess(CommissionBean commissionBean) {
                        // Both checks are needed: the view is null after onDestroy, and a null
                        // body is never passed on.
                        if (mView != null && commissionBean != null) {
                            mView.showCommissionInfo(commissionBean);
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base cleanup, so no later callback reaches a finished screen.
        mView = null;
    }
}
