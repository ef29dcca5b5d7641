package app.zalletix.more;

import app.zalletix.common.base.BaseView;
import app.zalletix.entity.resulte.CategoryCommoditiesResult;
import app.zalletix.presenter.shopcart.AddShopCartPresenter;

/**
 * “更多商品”页与 MoreProductPresenter 之间的约定
 */
public interface MoreProductContract {

    interface View extends BaseView {
        /**
         * One page of the goods asked for.
         */
        void showData(CategoryCommoditiesResult categoryCommoditiesResult);
    }

    interface Presenter {
        /**
         * @param oneFreightId 门店
         * @param id           要显示的渠道商品 id
         * @param channleId    页面类型
         * @param currentId    商品分组类型
         */
        void loadData(String oneFreightId, int pageIndex, int pageSize, String[] id, int channleId, int currentId);

        void addShopCardControl(AddShopCartPresenter addShopCartPresenter);

        void addShopCard(CategoryCommoditiesResult.ListBean result);

        void showMessage(String msg, boolean isShowFail);
    }
}
