/*
 * Declares the two calls InvoicePresenter makes on the invoice list: one per loaded page and one
 * when loading fails.
 */
package app.zalletix.zpage.invoice.contact;

import app.zalletix.entity.resulte.OrderBeanRequest;

/**
 * 发票中心的列表（可开票的订单 / 开票记录）
 */
public interface InvoiceContact {

    interface View {

        /**
         * 一页订单
         */
        void dataListSuccess(OrderBeanRequest data);

        /**
         * 取列表失败（页面换成重新加载）
         */
        void onError();
    }
}
