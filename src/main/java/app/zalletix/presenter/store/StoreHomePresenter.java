/*
 * Loads the two parts of a store page with separate requests that share no state. getStoreHome
 * needs a store id and the customer's position; getMerHomeFramePage needs only a merchant id. The
 * store request manages the loading dialog and shows the empty view for a missing id or a null
 * answer. The frame request shows no dialog, passes its result through as it comes, and adds no
 * failure handling of its own.
 */
package app.zalletix.presenter.store;

import android.content.Context;

import app.zalletix.common.base.BaseNPresenter;
import app.zalletix.common.observable.BSuccessObserver;
import app.zalletix.entity.resulte.MerHomeFramePageResult;
import app.zalletix.entity.resulte.StoreHomeBeanResult;
import app.zalletix.remote.NetFactory;
import app.draleria.bussinessutils.utils.StringUtils;

/**
 * Loads a store's page: the store itself (name, logo, distance, follow state) and the merchant's
 * home frame (background and tabs), each handed to the StoreHomeView.
 */
public class StoreHomePresenter extends BaseNPresenter {

    private final StoreHomeView mView;
    private final Context mContext;

    public StoreHomePresenter(StoreHomeView view, Context context) {
        this.mView = view;
        this.mContext = context;
    }

    /**
     * 门店主页信息
     */
    public void getStoreHome(String storeId, StoreHomeModule module) {
        // An empty id never reaches the network: the view goes straight to its empty state, and no
        // loading dialog is shown.
        if (StringUtils.isEmpty(storeId)) {
            mView.showEmptyView();
            return;
        }
        mView.showLoadingDialog();
        NetFactory.SERVICE_API.getStoreHome(storeId, module)
                .subscribe(new BSuccessObserver<StoreHomeBeanResult>(this) {
                    @Override
                    protected void onSuccess(StoreHomeBeanResult result) {
                        mView.hintLoadingDialog();
                        // A null result is shown as an empty store, not as an error; errors reach
                        // the view only through onFail.
                        if (result == null) {
                            mView.showEmptyView();
                        } else {
                            mView.getStoreHome(result);
                        }
                    }

                    @Override
                    protected boolean onFail(String code, String message) {
                        mView.hintLoadingDialog();
                        mView.onError(message);
                        return false;
                    }
                });
    }

    /**
     * 商户首页框架（背景、导航）
     */
    public void getMerHomeFramePage(String merchantId) {
        NetFactory.SERVICE_API.getMerHomeFramePage(merchantId)
                .subscribe(new BSuccessObserver<MerHomeFramePageResult>(this) {
                    @Override
                    protected void onSuccess(MerHomeFramePageResult result) {
                        // The result goes to the view unchecked, even when it is null.
                        mView.getMerHomeFramePage(result);
                    }
                });
    }
}
