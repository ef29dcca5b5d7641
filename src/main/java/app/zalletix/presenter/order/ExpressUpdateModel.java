/*
 * Serializable request body for submitting return logistics: the after-sale number, a waybill
 * number and a list of ExpressInfoBean entries, each carrying its own carrier, waybill and
 * receiver fields.
 */
package app.zalletix.presenter.order;

import java.io.Serializable;
import java.util.List;

/**
 * 填写 / 修改退货物流的请求体
 */
public class ExpressUpdateModel implements Serializable {

    /**
     * 售后单号
     */
    private String orderBackNo;
    /**
     * 运单号
     */
    private String postNo;
    /**
     * Stays null until set, and the setter stores the list reference as given rather than a copy.
     */
    private List<ExpressInfoBean> expressInfos;

    public String getOrderBackNo() {
        return orderBackNo;
    }

    public void setOrderBackNo(String orderBackNo) {
        this.orderBackNo = orderBackNo;
    }

    public String getPostNo() {
        return postNo;
    }

    public void setPostNo(String postNo) {
        this.postNo = postNo;
    }

    public List<ExpressInfoBean> getExpressInfos() {
        return expressInfos;
    }

    public void setExpressInfos(List<ExpressInfoBean> expressInfos) {
        this.expressInfos = expressInfos;
    }
}
