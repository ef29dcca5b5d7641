/*
 * Sends the three address requests through SERVICE_API and passes each answer to SaveAddressView.
 * Every request uses a BDialogObserver bound to this presenter and the Activity, and none
 * overrides onFail, so failures get no view call from this class.
 */
package app.zalletix.presenter.address;

import android.app.Activity;

import app.zalletix.common.base.BaseNPresenter;
import app.zalletix.common.observable.BDialogObserver;
import app.zalletix.remote.NetFactory;

/**
 * 收货地址的新建（POST addresses）、修改（PUT addresses/{id}）和详情（GET addresses/{id}）。
 * 服务端的校验提示（如手机号格式）由 BDialogObserver 以 toast 显示。
 */
public class SaveAddressPresenter extends BaseNPresenter {

    private SaveAddressView mView;
    private Activity mActivity;

    public SaveAddressPresenter(SaveAddressView view, Activity activity) {
        this.mView = view;
        this.mActivity = activity;
    }

    public void newAddress(SaveAddressModule module) {
        NetFactory.SERVICE_API
                .saveAddress(module)
                .subscribe(new BDialogObserver<String>(this, mActivity) {
                    @Override
                    public void onSuccess(String deliveryId) {
                        // The String the server returns is passed on as is, without a null check.
                        mView.saveAddressSuccess(deliveryId);
                    }
                });
    }

    /**
     * addressId is its own argument because SaveAddressModule carries no id field.
     */
    public void editAddress(String addressId, SaveAddressModule module) {
        NetFactory.SERVICE_API
                .setEditAddress(addressId, module)
                .subscribe(new BDialogObserver<String>(this, mActivity) {
                    @Override
                    public void onSuccess(String deliveryId) {
                        mView.editAddressSuccess(deliveryId);
                    }
                });
    }

    public void showAddressDetails(String addressId) {
        NetFactory.SERVICE_API
                .showAddressDetails(addressId)
                .subscribe(new BDialogObserver<SaveAddressModule>(this, mActivity) {
                    @Override
                    public void onSuccess(SaveAddressModule bean) {
                        // A null detail gives no callback, so the view stays as it was rather than
                        // getting an empty address.
                        if (bean != null) {
                            mView.showAddressDetails(bean);
                        }
                    }
                });
    }
}
