/*
 * Defines the contract between the category screen and its presenter. The presenter fetches the ad
 * picture, the category tree, and the goods of a category, in store and supplier variants, and
 * reports back through View's callbacks.
 */
package app.zalletix.zpage.store.contact;

import app.zalletix.entity.resulte.CategoryCommoditiesResult;
import app.zalletix.entity.resulte.MerHomeFramePageResult;
import app.zalletix.entity.resulte.StorePrimaryClassificationBean;
import app.zalletix.presenter.store.CategoryCommoditiesModule;
import app.zalletix.presenter.store.StoreCategoryModule;

import java.util.List;

public interface ClassifyContact {

    /**
     * Both category-tree requests report through getStoreCategoryList and both goods requests
     * through getAppCategoryCommodities; showEmptyView is the failure path for goods.
     */
    interface View {
        void onAdPicSuccess(MerHomeFramePageResult result);
        void getStoreCategoryList(List<StorePrimaryClassificationBean> result);
        void getAppCategoryCommodities(CategoryCommoditiesResult result);
        void showEmptyView();
    }

    interface Presenter {
        /**
         * 获取分类页广告图
         *
         * @param id
         * @param idType
         */
        void getClassifyAdPic(String id, String idType);

        /**
         * 获取店铺1，2，3级分类目录
         *
         * @param module
         */
        void getStoreCategoryList(StoreCategoryModule module);

        /**
         * 获取分类目录商品
         *
         * @param module
         */
        void getAppCategoryCommodities(CategoryCommoditiesModule module);
        /**
         * 多供应商
         *
         * @param module
         */
        void getCategoryListBySupplier(StoreCategoryModule module);
        /**
         * 多供应商
         *
         * @param module
         */
        void getSupplierCategoryCommodities(CategoryCommoditiesModule module);
    }
}
