package app.zalletix.presenter.commission;

import android.content.Context;

import app.zalletix.common.base.BaseNPresenter;
import app.zalletix.common.observable.BDialogObserver;
import app.zalletix.entity.resulte.BankCardBindBeanRequest;
import app.zalletix.remote.NetFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the bank cards bound to the customer (api/users/app/bank-cards) under the loading dialog
 * and hands them to the view. A failed request shows its message and does not call the view.
 */
public class BankCardBindListPresenter extends BaseNPresenter {

    private BankCardBindListView mView;

    public BankCardBindListPresenter(BankCardBindListView view) {
        this.mView = view;
    }

    public void getBankCardList(Context context) {
        NetFactory.SERVICE_API.getBindBankList()
                .subscribe(new BDialogObserver<List<BankCardBindBeanRequest>>(this, context) {
                    @Override
                    public void onSuccess(List<BankCardBindBeanRequest> list) {
                        if (mView != null) {
                            mView.bankCardBindList(list == null ? new ArrayList<>() : list);
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mView = null;
    }
}
