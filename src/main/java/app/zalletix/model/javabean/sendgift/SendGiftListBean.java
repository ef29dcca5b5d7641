/*
 * Wraps one page of gift orders. orderList holds the rows of this page, and total is a separate
 * int that is not derived from orderList.size().
 */
package app.zalletix.model.javabean.sendgift;

import java.io.Serializable;
import java.util.List;

/**
 * A page of gift orders.
 */
public class SendGiftListBean implements Serializable {
    private int total;
    private List<SendGiftBean> orderList;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<SendGiftBean> getOrderList() {
        return orderList;
    }

    public void setOrderList(List<SendGiftBean> orderList) {
        this.orderList = orderList;
    }
}
