/*
 * Callbacks of OrderRefundsDetailsPresenter for the after-sales detail screen; none of them is
 * invoked once the hosting activity is finishing.
 */
package app.zalletix.presenter.order;

import app.zalletix.common.base.BaseView;
import app.zalletix.entity.resulte.CategoryCommoditiesResult;
import app.zalletix.entity.resulte.OrderRefundsDetailRequest;

/**
 * 售后详情（退款、快递退货、门店退货）
 */
public interface OrderRefundsDetailsView extends BaseView {

    /**
     * Receives the detail exactly as returned; unlike the recommendation result, it is not
     * null-checked first.
     */
    void orderRefundsDetailsSuccess(OrderRefundsDetailRequest data);

    /**
     * 详情页底部的推荐商品
     */
    void getRecommendSuccess(CategoryCommoditiesResult result);

    /**
     * 售后申请已撤销
     */
    void cancelRefundsSuccess(String message);
}
