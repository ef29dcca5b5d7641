package app.zalletix.presenter.search;

import app.zalletix.common.base.BaseView;
import app.zalletix.entity.resulte.CategoryCommoditiesResult;
import app.zalletix.entity.resulte.MerHomeFramePageResult;
import app.zalletix.entity.resulte.PageInfoResult;

/**
 * Contract between the search entries (home search bar, search pages) and HotSearchPresenter.
 */
public interface HotSearchContract {

    /**
     * dealResult gets the hot-search page (its first module's extend holds "searchWord" and
     * "link"). The other answers are only for screens that ask for them, so they do nothing by
     * default.
     */
    interface View extends BaseView {
        void dealResult(MerHomeFramePageResult result);

        /**
         * The customer's often-bought commodities.
         */
        default void dealCommonShop(CategoryCommoditiesResult result) {
        }

        /**
         * The decorated page that a hot word links to (null when the answer carried none).
         */
        default void pageInfo(PageInfoResult result) {
        }

        /**
         * The linked page could not be read.
         */
        default void pageInfoError() {
        }
    }

    interface Presenter {
        void getHotDataList(String merchantId, String pageType);

        void getCommonShop(int pageIndex, int pageSize);

        void hasPageInfo(String pageId);
    }
}
