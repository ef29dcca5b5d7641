/*
 * Fetches the invoice details for one order number through a dialog observer and passes whatever
 * result it delivers straight to the view. Failures get only the observer's default handling. The
 * view is given to the observer as context when it is a Context, and null otherwise.
 */
package app.zalletix.zpage.invoice.prensenter;

import android.content.Context;

import app.zalletix.common.base.BaseNPresenter;
import app.zalletix.common.observable.BDialogObserver;
import app.zalletix.entity.resulte.InvoiceDetailsResult;
import app.zalletix.remote.NetFactory;
import app.zalletix.zpage.invoice.contact.InvoiceDetailsContact;

/**
 * 取订单的发票详情
 */
public class InvoiceDetailsPresenter extends BaseNPresenter {

    private InvoiceDetailsContact.View mView;

    public InvoiceDetailsPresenter(InvoiceDetailsContact.View view) {
        this.mView = view;
    }

    public void getDetails(String orderNo) {
        Context context = mView instanceof Context ? (Context) mView : null;
        NetFactory.SERVICE_API.getInvoiceDetails(orderNo)
                .subscribe(new BDialogObserver<InvoiceDetailsResult>(this, context) {
                    @Override
                    public void onSuccess(InvoiceDetailsResult result) {
                        mView.onSuccess(result);
                    }
                });
    }
}
