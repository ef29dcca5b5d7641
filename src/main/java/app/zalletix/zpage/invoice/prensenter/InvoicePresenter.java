/*
 * Loads one page of the invoice centre list for a given type, 1 for orders that can be invoiced
 * and 2 for past invoice records. A loaded page goes to dataListSuccess as is. A failure calls
 * onError so the view can switch to its reload state, and returns false. The presenter has no
 * loading dialog and never clears its view.
 */
package app.zalletix.zpage.invoice.prensenter;

import android.content.Context;

import app.zalletix.common.base.BaseNPresenter;
import app.zalletix.common.observable.BSuccessObserver;
import app.zalletix.entity.resulte.OrderBeanRequest;
import app.zalletix.remote.NetFactory;
import app.zalletix.zpage.invoice.contact.InvoiceContact;

import java.util.HashMap;

/**
 * 发票中心列表：type 1 可开票的订单，2 开票记录
 */
public class InvoicePresenter extends BaseNPresenter {

    private InvoiceContact.View mView;
    private Context mContext;

    public InvoicePresenter(InvoiceContact.View view, Context context) {
        this.mView = view;
        this.mContext = context;
    }

    public void getDataList(int type, int pageIndex, int pageSize) {
        // The caller chooses the paging, so the view decides what counts as the next page.
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);
        NetFactory.SERVICE_API.getInvoiceList(params)
                .subscribe(new BSuccessObserver<OrderBeanRequest>(this) {
                    @Override
                    public void onSuccess(OrderBeanRequest data) {
                        mView.dataListSuccess(data);
                    }

                    @Override
                    protected boolean onFail(String code, String message) {
                        // The list shows its reload view; the message is toasted as well.
                        mView.onError();
                        return false;
                    }
                });
    }
}
