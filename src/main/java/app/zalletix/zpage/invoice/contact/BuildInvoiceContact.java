/*
 * Declares the callback an invoice-application page receives once the server accepts the request.
 */
package app.zalletix.zpage.invoice.contact;

import app.zalletix.common.base.BaseView;

/**
 * 申请开票
 */
public interface BuildInvoiceContact {

    interface View extends BaseView {

        /**
         * 开票申请已提交
         */
        void saveSuccess();
    }
}
