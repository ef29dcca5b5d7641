/*
 * Requests one page of a points-mall category with a fixed page size. The raw result goes to the
 * view's dealCommodityResult, or the failure message to onError. Registration is tied to the
 * activity passed in, not to the view, and onDestroy drops the view so responses after teardown
 * are ignored.
 */
package app.zalletix.zpage.integral.presenter;

import app.zalletix.common.base.BaseNPresenter;
import app.zalletix.common.observable.BSuccessObserver;
import app.zalletix.entity.resulte.IntegralCommodityEntity;
import app.zalletix.entity.ProductEntity;
import app.zalletix.remote.NetFactory;
import app.zalletix.zpage.decoration.CommodityRequest;
import app.zalletix.zpage.integral.contact.IntegralContact;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.HashMap;

/**
 * 积分商城一个分类的商品（api/balances/app/integral/mall），按页加载，每页 CommodityRequest.pageSize 件。
 * 失败时提示信息并交给 view 的 onError。
 */
public class IntegralCommodityPresenter extends BaseNPresenter implements IntegralContact.CommodityPresenter {

    private IntegralContact.CommodityView view;

    /**
     * The activity, not the view, supplies the lifecycle. With a null activity nothing registers,
     * and the view is held until onDestroy is called by hand.
     */
    public IntegralCommodityPresenter(IntegralContact.CommodityView view, RxAppCompatActivity activity) {
        this.view = view;
        if (activity != null) {
            activity.getLifecycle().addObserver(this);
        }
    }

    /**
     * @param channelId    渠道
     * @param pageIndex    页码，从 1 开始
     * @param categoryId   分类
     * @param categoryType 分类类型（普通、会员零元、会员特权）
     */
    @Override
    public void getMall(String channelId, int pageIndex, String categoryId, String categoryType) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("channelId", channelId);
        map.put("pageIndex", pageIndex);
        map.put("pageSize", CommodityRequest.pageSize);
        // A null category id or type is left out of the query entirely rather than sent as a key
        // with no value.
        if (categoryId != null) {
            map.put("categoryId", categoryId);
        }
        if (categoryType != null) {
            map.put("categoryType", categoryType);
        }
        NetFactory.SERVICE_API.getIntegralMall(map)
                .subscribe(new BSuccessObserver<ProductEntity<IntegralCommodityEntity>>(this) {
                    @Override
                    public void onSuccess(ProductEntity<IntegralCommodityEntity> entity) {
                        if (view != null) {
                            view.dealCommodityResult(entity);
                        }
                    }

                    @Override
                    protected boolean onFail(String code, String message) {
                        if (view != null) {
                            view.onError(message);
                        }
                        return false;
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        view = null;
    }
}
