package app.zalletix.presenter.order;

import app.zalletix.common.base.BaseView;
import app.zalletix.entity.resulte.CategoryCommoditiesResult;
import app.zalletix.entity.resulte.OrderBeanRequest;

/**
 * 订单列表页（一个状态标签）
 */
public interface OrderListView extends BaseView {

    /**
     * 一页订单
     */
    void orderListSuccess(OrderBeanRequest request);

    /**
     * 常购商品（插在列表第二行）
     */
    void dealCommonShop(CategoryCommoditiesResult data);

    /**
     * 订单已删除；position 是发起删除时该订单在列表中的位置
     */
    void deleteOrderSuccess(int position);
}
