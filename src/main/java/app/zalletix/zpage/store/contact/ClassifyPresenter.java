/*
 * Implements the category presenter by subscribing to NetFactory.SERVICE_API calls with a
 * BSuccessObserver that is given this presenter, then forwarding each successful result to the
 * held view. The store and supplier variants share view callbacks, so the view cannot tell which
 * variant answered. Only the two goods requests override onFail, where they show the empty view.
 */
package app.zalletix.zpage.store.contact;

import android.text.TextUtils;

import app.zalletix.common.Constants;
import app.zalletix.common.LoginManager;
import app.zalletix.common.base.BaseNPresenter;
import app.zalletix.common.observable.BSuccessObserver;
import app.zalletix.entity.resulte.CategoryCommoditiesResult;
import app.zalletix.entity.resulte.MerHomeFramePageResult;
import app.zalletix.entity.resulte.StorePrimaryClassificationBean;
import app.zalletix.presenter.store.CategoryCommoditiesModule;
import app.zalletix.presenter.store.StoreCategoryModule;
import app.zalletix.remote.NetFactory;
import app.draleria.bussinessutils.utils.MapFactory;

import java.util.HashMap;
import java.util.List;

public class ClassifyPresenter extends BaseNPresenter implements ClassifyContact.Presenter {
    private ClassifyContact.View view;

    public ClassifyPresenter(ClassifyContact.View view) {
        this.view = view;
    }

    /**
     * 获取分类页广告图
     * @param id
     * @param idType
     */
    @Override
    public void getClassifyAdPic(String id, String idType) {
        // The fixed "20" is passed to the service between id and idType.
        NetFactory.SERVICE_API.getClassifyAdPic(id, "20", idType)
                .subscribe(new BSuccessObserver<MerHomeFramePageResult>(this) {
                    @Override
                    public void onSuccess(MerHomeFramePageResult result) {
                        view.onAdPicSuccess(result);
                    }
                });
    }

    /**
     * 获取店铺1，2，3级分类目录
     * @param module
     */
    @Override
    public void getStoreCategoryList(StoreCategoryModule module) {
        NetFactory.SERVICE_API.getStoreCategoryList(module)
                .subscribe(new BSuccessObserver<List<StorePrimaryClassificationBean>>(this) {
                    @Override
                    public void onSuccess(List<StorePrimaryClassificationBean> result) {
                        view.getStoreCategoryList(result);
                    }
                });
    }

    /**
     * 获取分类目录商品
     *
     * @param module
     */
    @Override
    public void getAppCategoryCommodities(CategoryCommoditiesModule module) {
        // A null module is ignored. An empty category type defaults to "1" and is written into the
        // module itself, so the caller's object keeps it.
        if (module == null) return;
        if (TextUtils.isEmpty(module.getCategoryType())){
            module.setCategoryType("1");
        }
        NetFactory.SERVICE_API.getAppCategoryCommodities(module)
                .subscribe(new BSuccessObserver<CategoryCommoditiesResult>(this) {
                    @Override
                    public void onSuccess(CategoryCommoditiesResult result) {
                        view.getAppCategoryCommodities(result);
                    }

                    @Override
                    protected boolean onFail(String code, String message) {
                        // Any failure code shows the empty view; the false result goes back to
                        // BSuccessObserver's handling.
                        view.showEmptyView();
                        return false;
                    }
                });
    }

    @Override
    public void getCategoryListBySupplier(StoreCategoryModule module) {
        // The supplier category tree goes to the same view callback as the store tree.
        NetFactory.SERVICE_API.getCategoryListBySupplier(module)
                .subscribe(new BSuccessObserver<List<StorePrimaryClassificationBean>>(this) {
                    @Override
                    public void onSuccess(List<StorePrimaryClassificationBean> result) {
                        view.getStoreCategoryList(result);
                    }
                });
    }

    @Override
    public void getSupplierCategoryCommodities(CategoryCommoditiesModule module) {
        if (module == null) return;
        if (TextUtils.isEmpty(module.getCategoryType()) ){
            module.setCategoryType("1");
        }
        // Unlike the store variant, this request is sent as a flat map built from the global store
        // and channel ids, the logged-in customer id, and the module's paging, supplier, category
        // and sort fields.
        HashMap<String, Object> paramas = MapFactory.ofObjectMap();
        paramas.put("storeId", Constants.getStoreId());
        paramas.put("channelId", Constants.getChannelId());
        // getUserInfo must return a user, or this chained call throws.
        paramas.put("customerId", LoginManager.getInstance().getUserInfo().getCustomerId());
        paramas.put("pageIndex", module.getPageIndex());
        paramas.put("pageSize", module.getPageSize());

        paramas.put("supplierId", module.getSupplierId());
        paramas.put("categoryCode", module.getCategoryCode());
        paramas.put("categoryType", module.getCategoryType());

        paramas.put("categoryType", module.getCategoryType());

        paramas.put("ascs", module.getAscs());
        paramas.put("descs", module.getDescs());

        NetFactory.SERVICE_API.getStoreCommodityBySupplier(paramas)
                .subscribe(new BSuccessObserver<CategoryCommoditiesResult>(this) {
                    @Override
                    public void onSuccess(CategoryCommoditiesResult result) {
                        view.getAppCategoryCommodities(result);
                    }
                    @Override
                    protected boolean onFail(String code, String message) {
                        view.showEmptyView();
                        return false;
                    }
                });
    }

}
