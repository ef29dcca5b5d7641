/*
 * Connects InvoiceDetailsPop's dialogParent field and its two buttons to the popup's onClick.
 * Clicks pass through DebouncingOnClickListener. The disBt and confirm views are kept only so that
 * unbind can detach their listeners. unbind clears the target's field and both listeners, and
 * throws if it is called again after the bindings are gone.
 */
package app.zalletix.dialog;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class InvoiceDetailsPop_ViewBinding implements Unbinder {
    private InvoiceDetailsPop target;

    private View disBtView;
    private View confirmView;

    /**
     * Unlike the dialog bindings, this one needs an explicit source view, because the popup passes
     * its content view.
     */
    public InvoiceDetailsPop_ViewBinding(InvoiceDetailsPop target, View source) {
        this.target = target;

        target.dialogParent = Utils.findRequiredViewAsType(source, R.id.dialogParent, "field 'dialogParent'", ConstraintLayout.class);

        View view;
        // disBt is not stored on the target; it is looked up only to receive clicks.
        view = Utils.findRequiredView(source, R.id.disBt, "method 'onClick'");
        disBtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.confirm, "method 'onClick'");
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        InvoiceDetailsPop target = this.target;
        // target is set to null right after this check, so a repeated call lands here and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.dialogParent = null;

        disBtView.setOnClickListener(null);
        disBtView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
