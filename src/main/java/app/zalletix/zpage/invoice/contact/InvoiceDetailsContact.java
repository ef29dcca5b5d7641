/*
 * Declares the callback InvoiceDetailsPresenter uses to hand over one order's invoice details.
 */
package app.zalletix.zpage.invoice.contact;

import app.zalletix.common.base.BaseView;
import app.zalletix.entity.resulte.InvoiceDetailsResult;

/**
 * 订单的发票详情
 */
public interface InvoiceDetailsContact {

    interface View extends BaseView {

        void onSuccess(InvoiceDetailsResult result);
    }
}
