package app.zalletix.zpage.active.presenter;

import app.zalletix.common.base.BaseView;
import app.zalletix.entity.resulte.CategoryCommoditiesResult;
import app.zalletix.entity.resulte.PromotionBean;

import java.util.List;

/**
 * The promotion pages (促销专区, new-person prices): the promotions of the page and the goods of
 * one promotion.
 */
public interface PromotionContact {

    interface IView extends BaseView {

        /**
         * The promotions asked for (null or empty when there are none running).
         */
        void onPromotionSuccess(List<PromotionBean> promotionBeans);

        /**
         * One page of a promotion's goods.
         */
        void onCategoryCommoditiesSuccess(CategoryCommoditiesResult result);
    }
}
