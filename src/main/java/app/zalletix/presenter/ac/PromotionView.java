package app.zalletix.presenter.ac;

import app.zalletix.common.base.BaseView;
import app.zalletix.entity.resulte.PromotionListResult;
import app.zalletix.entity.resulte.PromotionResult;

/**
 * Answers of PromotionPresenter: a page of a money-off promotion's goods, a page of a discount
 * promotion's goods, and the promotion title list.
 */
public interface PromotionView extends BaseView {

    void getPromotionCutList(PromotionListResult result);

    void getPromotionCommodityList(PromotionListResult result);

    void getPromotionList(PromotionResult result);
}
