package app.zalletix.presenter.shopcart;

import app.zalletix.common.base.BaseNPresenter;
import app.zalletix.common.observable.BSuccessObserver;
import app.zalletix.entity.BaseResultEntity;
import app.zalletix.remote.NetFactory;

/**
 * Moves the cart to the store now matched (切换门店). The answer reaches the view only when the
 * server accepted the switch. Add it to the screen's lifecycle so a request still running ends
 * with the screen.
 */
public class SwitchStoresPresenter extends BaseNPresenter {

    private SwitchStoresView mView;

    public SwitchStoresPresenter(SwitchStoresView view) {
        mView = view;
    }

    public void getSwitchStores(SwitchStoresModule module) {
        NetFactory.SERVICE_API_2.getSwitchStores(module)
                .subscribe(new BSuccessObserver<BaseResultEntity<String>>(this) {
                    @Override
                    public void onSuccess(BaseResultEntity<String> entity) {
                        if (entity != null && "0".equals(entity.getCode()) && mView != null) {
                            mView.getSwitchStores();
                        }
                    }

                    @Override
                    protected boolean onFail(String code, String message) {
                        // The cart stays with the old store; the cart screen tells the user
                        // when it is opened.
                        return true;
                    }
                });
    }
}
