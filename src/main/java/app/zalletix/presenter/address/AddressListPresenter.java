/*
 * Sends address-list requests (list, delete, set default, match a store to coordinates) through
 * NetFactory and routes each result to the AddressListView or, for store matching, to a
 * caller-supplied listener. Each request subscribes a BDialogObserver built from this presenter
 * and the activity.
 */
package app.zalletix.presenter.address;

import android.app.Activity;

import app.zalletix.common.base.BaseNPresenter;
import app.zalletix.common.observable.BDialogObserver;
import app.zalletix.entity.BaseResultEntity;
import app.zalletix.entity.resulte.AddressListBean;
import app.zalletix.entity.resulte.HomePageEntity;
import app.zalletix.listener.OnMatchStoreListener;
import app.zalletix.remote.NetFactory;

import java.util.List;

public class AddressListPresenter extends BaseNPresenter {
    private AddressListView mView;
    private Activity activity;

    public AddressListPresenter(AddressListView view, Activity activity) {
        this.mView = view;
        this.activity = activity;
    }


    public void requestAddressList(String customerId) {
        NetFactory.SERVICE_API
                .showAddressList(customerId)
                .subscribe(new BDialogObserver<List<AddressListBean>>(this, activity) {

                    @Override
                    public void onSuccess(List<AddressListBean> addressListBeans) {
                        // The fetched list goes to the view unchanged.
                        mView.showAddressList(addressListBeans);
                    }

                    @Override
                    protected boolean onFail(String code, String message) {
                        mView.onError();
                        // Every failure is reported to the view as a bare onError, without the
                        // code or message.
                        return false;
                    }
                });
    }

    public void deleteAddress(String addressId) {
        // Only success is handled here; a failed delete calls no view method.
        NetFactory.SERVICE_API.deleteAddress(addressId).subscribe(new BDialogObserver<String>(this, activity) {
            @Override
            public void onSuccess(String addressId) {
                mView.onDeleteSuccess(addressId);
            }
        });
    }

    public void setDefaultAddress(String addressId) {
        // Uses the second API service, whose response is wrapped in BaseResultEntity, so success
        // has to be checked inside the payload as well.
        NetFactory.SERVICE_API_2.setDefaultAddress(addressId).subscribe(new BDialogObserver<BaseResultEntity<Object>>(this, activity) {

            @Override
            public void onSuccess(BaseResultEntity<Object> objectBaseResultEntity) {
                // A response whose isSuccess is false is reported to the view through onError.
                if (objectBaseResultEntity.isSuccess()) {
                    mView.setDefaultAddress();
                } else {
                    mView.onError();
                }
            }

            @Override
            protected boolean onFail(String code, String message) {
                mView.onError();
                return false;
            }
        });
    }

    public void matchStore(String lng, String lat, AddressListBean addressListBean,boolean showLoading,OnMatchStoreListener listener) {
        NetFactory.SERVICE_API
                .matchStore(lng, lat)
                .subscribe(new BDialogObserver<HomePageEntity.MatchedStore>(this, activity,showLoading) {
                    @Override
                    public void onSuccess(HomePageEntity.MatchedStore matchedStore) {
                        // The listener may be null; a null store or a null listener makes success
                        // do nothing.
                        if(null != matchedStore && null != listener){
                            listener.dealMatchStoreSuccess(matchedStore,addressListBean);
                        }
                    }

                    @Override
                    protected boolean onFail(String code, String message) {
                        if(null != listener){
                            // Only the message is passed on; the error code is dropped.
                            listener.dealMatchStoreFail(message);
                        }
                        return false;
                    }
                });
    }

}
