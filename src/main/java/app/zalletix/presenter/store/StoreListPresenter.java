/*
 * Requests one page of stores through SERVICE_API_2 and unwraps the BaseResultEntity envelope
 * before the view sees it. The view gets a page, an error carrying the envelope's message, or an
 * error carrying the transport failure's message. No loading dialog is shown here, so any progress
 * display belongs to the caller.
 */
package app.zalletix.presenter.store;

import app.zalletix.common.base.BaseNPresenter;
import app.zalletix.common.observable.BSuccessObserver;
import app.zalletix.entity.BaseResultEntity;
import app.zalletix.entity.resulte.StoresBeanResult;
import app.zalletix.remote.NetFactory;

/**
 * Loads one page of stores (api/merchants/app/stores) for the store picker.
 */
public class StoreListPresenter extends BaseNPresenter {

    private final StoreListView mView;

    public StoreListPresenter(StoreListView view) {
        this.mView = view;
    }

    public void getStoreList(StoresModule module) {
        NetFactory.SERVICE_API_2.getStoreList(module)
                .subscribe(new BSuccessObserver<BaseResultEntity<StoresBeanResult>>(this) {
                    @Override
                    protected void onSuccess(BaseResultEntity<StoresBeanResult> entity) {
                        // A null envelope reaches onError with a null message; a non-success
                        // envelope passes on its own message.
                        if (entity == null || !entity.isSuccess()) {
                            mView.onError(entity == null ? null : entity.getMessage());
                            return;
                        }
                        StoresBeanResult result = entity.getData();
                        // A successful envelope without data becomes an empty StoresBeanResult, so
                        // getStoreList never receives null.
                        mView.getStoreList(result == null ? new StoresBeanResult() : result);
                    }

                    @Override
                    protected boolean onFail(String code, String message) {
                        mView.onError(message);
                        return false;
                    }
                });
    }
}
