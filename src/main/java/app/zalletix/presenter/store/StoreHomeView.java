package app.zalletix.presenter.store;

import app.zalletix.common.base.BaseView;
import app.zalletix.entity.resulte.CategoryCommoditiesResult;
import app.zalletix.entity.resulte.MerHomeFramePageResult;
import app.zalletix.entity.resulte.StoreHomeBeanResult;
import app.zalletix.entity.resulte.StorePrimaryClassificationBean;

import java.util.List;

/**
 * Answers of StoreHomePresenter for a store's own page: the store, the merchant's home frame,
 * and the store's categories and goods; showEmptyView when the store has nothing to show.
 */
public interface StoreHomeView extends BaseView {

    void getStoreHome(StoreHomeBeanResult storeHomeBeanResult);

    void getMerHomeFramePage(MerHomeFramePageResult result);

    void getAppCategoryCommodities(CategoryCommoditiesResult appCategoryCommodities);

    void getStoreCategoryList(List<StorePrimaryClassificationBean> storeCategory);

    void showEmptyView();
}
