/*
 * Shows invoice details so the user can confirm them before submitting. The constructor inflates
 * the layout, has ButterKnife fill the annotated fields and the click handler through
 * InvoiceSubmitDialog_ViewBinding, and stops an outside touch from dismissing the dialog. Callers
 * fill the dialog with setData and get the confirm result through the observer passed to
 * setObserver.
 */
package app.zalletix.view.customeview.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.common.base.BaseObserver;
import app.draleria.bussinessutils.base.BaseDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.buried.point.BPSDK;

public class InvoiceSubmitDialog extends BaseDialog {

    private Context context;
    @BindView(R.id.tvHeadContent)
    TextView tvHeadContent;
    @BindView(R.id.tvDiscernContent)
    TextView tvDiscernContent;
    @BindView(R.id.tvMail)
    TextView tvMail;
    @BindView(R.id.tvPhoneContent)
    TextView tvPhoneContent;
    @BindView(R.id.constraintDiscern)
    RelativeLayout constraintDiscern;
    /**
     * Receives a single onNext(null) when the user confirms; nothing is sent on cancel.
     */
    private BaseObserver<String> observer;

    public InvoiceSubmitDialog(Context context) {
        super(context, R.style.dialog_common);
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_invoice_submit, null);
        // Binding must happen before setData, which writes to these fields. The inflated view is
        // the root in which the ids are looked up.
        ButterKnife.bind(this, view);
        contentView(view).canceledOnTouchOutside(false);
        animType(AnimInType.CENTER);
    }

    @OnClick({R.id.tvCancel, R.id.tvConfirm})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvCancel:
                this.dismiss();
                // The analytics event is recorded after dismiss, using the context kept from
                // construction.
                BPSDK.getInstance().track(context, "flill in_submit_cancle_click");
                break;
            case R.id.tvConfirm:
                if (observer != null)
                    observer.onNext(null);
                this.dismiss();
                break;
        }
    }

    public void setObserver(BaseObserver<String> observer) {
        this.observer = observer;
    }

    public void setData(String head, String discern, String mail, String phone, boolean isServiceInvoice) {
        tvHeadContent.setText(head);
        tvDiscernContent.setText(discern);
        tvMail.setText(mail);
        tvPhoneContent.setText(phone);
        // Passing true hides the row that holds tvDiscernContent; its text is still set above.
        if (isServiceInvoice)
            constraintDiscern.setVisibility(View.GONE);
        else
            constraintDiscern.setVisibility(View.VISIBLE);
    }
}
