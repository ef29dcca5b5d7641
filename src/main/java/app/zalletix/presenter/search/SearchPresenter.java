/*
 * Implements the search contract over SERVICE_API, sending each request and handing its success
 * result to the SearchContact.View given at construction. getGoodsList shows a dialog through
 * BDialogObserver with the caller's Activity, while getFilter and getSolId use BSuccessObserver.
 * The goods and filter requests override onFail to return false, and the solId request keeps the
 * base handling.
 */
package app.zalletix.presenter.search;

import android.app.Activity;

import app.zalletix.common.Constants;
import app.zalletix.common.base.BaseNPresenter;
import app.zalletix.common.observable.BDialogObserver;
import app.zalletix.common.observable.BSuccessObserver;
import app.zalletix.entity.resulte.CategoryCommoditiesResult;
import app.zalletix.entity.resulte.CategoryFilterBean;
import app.zalletix.remote.NetFactory;
import app.draleria.bussinessutils.utils.StringUtils;

import java.util.HashMap;
import java.util.List;

public class SearchPresenter extends BaseNPresenter implements SearchContact.Presenter {
    private SearchContact.View mView;

    public SearchPresenter(SearchContact.View view) {
        mView = view;
    }



    @Override
    public void getGoodsList(GoodsSearchModule goodsSearchModule, Activity activity) {
        NetFactory.SERVICE_API.getSearchGoodsList(goodsSearchModule)
                .subscribe(new BDialogObserver<CategoryCommoditiesResult>(this,activity) {
                    @Override
                    public void onSuccess(CategoryCommoditiesResult result) {
                        mView.onGoodsListSuccess(result);
                    }

                    @Override
                    protected boolean onFail(String code, String msg) {
                        return false;
                    }
                });
    }

    /**
     * Always sends the store id and the search text. reqId wins over clsBrandId: with reqId "7",
     * only supplierId=7 is sent even if clsBrandId is set. With reqId empty and clsBrandId "12",
     * brandChannelId=12 is sent. With both empty, neither key is added.
     */
    @Override
    public void getFilter(String reqString, String reqId, String clsBrandId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("storeId", Constants.getStoreId());
        map.put("commodityName", reqString);
        if (!StringUtils.isEmpty(reqId)) map.put("supplierId", reqId);
        else if (!StringUtils.isEmpty(clsBrandId)) map.put("brandChannelId", clsBrandId);

        NetFactory.SERVICE_API.getCategoryFilter(map)
                .subscribe(new BSuccessObserver<List<CategoryFilterBean>>(this) {
                    @Override
                    public void onSuccess(List<CategoryFilterBean> list) {
                        mView.onFilterSuccess(list);
                    }

                    @Override
                    protected boolean onFail(String code, String msg) {
                        return false;
                    }
                });

    }

    @Override
    public void getSolId(String reqString) {
        // reqString is sent as is, and the returned solId is passed straight to the view.
        NetFactory.SERVICE_API.getSloId(reqString)
                .subscribe(new BSuccessObserver<String>(this) {
                    @Override
                    public void onSuccess(String solId) {
                        mView.onSolIdSuccess(solId);
                    }
                });
    }
}
