/*
 * Pairs an order's detail record with its deposit record in one Serializable holder; the two
 * fields start null and are set separately, so a reader must check each before use.
 */
package app.zalletix.entity.resulte;

import java.io.Serializable;

/**
 * 定金预售订单：订单详情和定金信息，两者都到达后才绑定页面。
 */
public class OrderDetailsDepositBean implements Serializable {
    private OrderDetailsBeanRequest detailsBean;
    private DepositInfoBean depositInfoBean;

    public OrderDetailsBeanRequest getDetailsBean() {
        return detailsBean;
    }

    public void setDetailsBean(OrderDetailsBeanRequest detailsBean) {
        this.detailsBean = detailsBean;
    }

    public DepositInfoBean getDepositInfoBean() {
        return depositInfoBean;
    }

    public void setDepositInfoBean(DepositInfoBean depositInfoBean) {
        this.depositInfoBean = depositInfoBean;
    }
}
