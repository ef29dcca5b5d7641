/*
 * Fetches the "everyone buys" commodity list for one store commodity and hands it to an
 * EveryoneBuyView.
 */
package app.zalletix.zpage.store.contact;

import app.zalletix.common.base.BaseNPresenter;
import app.zalletix.common.observable.BSuccessObserver;
import app.zalletix.entity.resulte.CategoryCommoditiesResult;
import app.zalletix.remote.NetFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EveryoneBuyPresenter extends BaseNPresenter {
    private EveryoneBuyView view;
    public EveryoneBuyPresenter(EveryoneBuyView view) {
        this.view = view;
    }

    /**
     * 商品大家买
     * @param storeCommodityId
     */
    public void getPeopleBuyOfClassify(String storeCommodityId) {
        Map<String, Object> param = new HashMap<>();
        param.put("storeCommodityId", storeCommodityId);
        // isAddUse is always sent as true, and each call builds a fresh HashMap.
        param.put("isAddUse", true);
        NetFactory.SERVICE_API.getPeopleBuyOfClassify(param)
                .subscribe(new BSuccessObserver<List<CategoryCommoditiesResult.ListBean>>(this) {
                    @Override
                    public void onSuccess(List<CategoryCommoditiesResult.ListBean> list) {
                        view.onResultOfEveryoneBuy(list);
                    }
                });
    }
}
