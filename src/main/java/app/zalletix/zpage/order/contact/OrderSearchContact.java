package app.zalletix.zpage.order.contact;

import app.zalletix.common.base.BaseView;
import app.zalletix.entity.resulte.OrderBeanRequest;

/**
 * 订单搜索页
 */
public interface OrderSearchContact extends BaseView {

    /**
     * 一页搜索结果；第几页看 OrderSearchPresenter.getIndex()
     */
    void searchResult(OrderBeanRequest orderBeanRequests);
}
