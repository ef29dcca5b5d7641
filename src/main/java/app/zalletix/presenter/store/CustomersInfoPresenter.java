/*
 * Fetches the customer's profile and a paged list of often-bought goods, and hands each result to
 * a CustomersInfoView. The profile call goes through a BDialogObserver built with this presenter
 * and the passed Activity. The list call uses a BSuccessObserver bound to this presenter. The list
 * query reads the store id and the logged-in customer's id each time it runs, so it always
 * reflects the current store and user.
 */
package app.zalletix.presenter.store;

import android.app.Activity;

import app.zalletix.common.Constants;
import app.zalletix.common.LoginManager;
import app.zalletix.common.base.BaseNPresenter;
import app.zalletix.common.observable.BDialogObserver;
import app.zalletix.common.observable.BSuccessObserver;
import app.zalletix.entity.BaseResultEntity;
import app.zalletix.entity.resulte.CategoryCommoditiesResult;
import app.zalletix.entity.resulte.CustomersInfoResult;
import app.zalletix.remote.NetFactory;

import java.util.HashMap;

public class CustomersInfoPresenter extends BaseNPresenter {

    private CustomersInfoView mCustomersInfoView;

    public CustomersInfoPresenter(CustomersInfoView customersInfoView) {
        mCustomersInfoView = customersInfoView;
    }

    /**
     * 用户信息
     */
    public void getCustomersInfo(Activity activity) {
        NetFactory.SERVICE_API
                .getCustomersInfo()
                .subscribe(new BDialogObserver<CustomersInfoResult>(this, activity) {
                    @Override
                    public void onSuccess(CustomersInfoResult customersInfo) {
                        mCustomersInfoView.getCustomersInfo(customersInfo);
                    }

                    @Override
                    protected boolean onFail(String errCode, String errMsg) {
                        // Defers to the base handling; the view gets no failure callback from
                        // either request.
                        return super.onFail(errCode, errMsg);
                    }
                });
    }

    /**
     * 常购清单
     *
     * @param pageIndex 页码
     * @param pageSize  大小
     */
    public void getCommonShop(int pageIndex, int pageSize) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("storeId", Constants.getStoreId());
        // Read on every call, so the list follows whichever customer LoginManager holds at that
        // moment.
        map.put("customerId", LoginManager.getInstance().getUserInfo().getCustomerId());
        map.put("pageIndex", pageIndex);
        map.put("pageSize", pageSize);
        NetFactory.SERVICE_API_2
                .getCommonShop(map)
                .subscribe(new BSuccessObserver<BaseResultEntity<CategoryCommoditiesResult>>(this) {
                    @Override
                    public void onSuccess(BaseResultEntity<CategoryCommoditiesResult> couponsBeanBaseResultEntity) {
                        // Only code "0" reaches the view; any other code is dropped without a
                        // message, unlike the cart presenter, which shows the server's message.
                        if ("0".equals(couponsBeanBaseResultEntity.getCode())) {
                            mCustomersInfoView.onOftenBuyData(couponsBeanBaseResultEntity.getData());
                        }
                    }
                });
    }
}
