/*
 * Connects InvoiceConfirmDialog's views and clicks to its fields and onClick. The constructor
 * looks up each required view in the source tree, assigns the disBt, tvName, tvIntegral and
 * dialogParent fields, and wraps clicks on disBt and confirm in DebouncingOnClickListener. unbind
 * reverses this. It clears the target's fields and both listeners, and throws if it is called a
 * second time.
 */
package app.zalletix.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.zalletix.draleria.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class InvoiceConfirmDialog_ViewBinding implements Unbinder {
    private InvoiceConfirmDialog target;

    private View disBtView;
    private View confirmView;


    /**
     * Without an explicit source, it uses the dialog window's decor view as the root for the
     * lookups.
     */
    public InvoiceConfirmDialog_ViewBinding(InvoiceConfirmDialog target) {
        this(target,target.getWindow().getDecorView());
    }

    public InvoiceConfirmDialog_ViewBinding(final InvoiceConfirmDialog target, View source) {
        this.target = target;

        View view;
        // disBt is both a field and a click source. confirm is only a click source, so confirmView
        // is kept just so unbind can detach its listener.
        view = Utils.findRequiredView(source, R.id.disBt, "field 'disBt' and method 'onClick'");
        target.disBt = Utils.castView(view, R.id.disBt, "field 'disBt'", ImageView.class);
        disBtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.tvIntegral = Utils.findRequiredViewAsType(source, app.zalletix.R.id.tvIntegral, "field 'tvIntegral'", TextView.class);

        target.dialogParent = Utils.findRequiredViewAsType(source, app.zalletix.R.id.dialogParent, "field 'dialogParent'", ConstraintLayout.class);

        // A missing confirm view makes findRequiredView fail during construction instead of at the
        // first click.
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
        InvoiceConfirmDialog target = this.target;
        // Nulling target first makes a second unbind throw instead of clearing the views twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.disBt = null;
        target.tvName = null;
        target.tvIntegral = null;
        target.dialogParent=null;

        disBtView.setOnClickListener(null);
        disBtView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
