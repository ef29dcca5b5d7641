/*
 * Connects InvoiceSubmitDialog's annotated fields and click handler to the views under a given
 * source view, as ButterKnife.bind requires. The two-argument constructor looks up each required
 * view by id and fails with an exception naming the field if the view is missing or of the wrong
 * type. It sends clicks on tvCancel and tvConfirm through a debouncing listener to target.onClick.
 * unbind reverses this exactly once, clearing the fields and the listeners.
 */
package app.zalletix.view.customeview.dialog;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class InvoiceSubmitDialog_ViewBinding implements Unbinder {
    private InvoiceSubmitDialog target;

    private View tvCancelView;
    private View tvConfirmView;

    public InvoiceSubmitDialog_ViewBinding(InvoiceSubmitDialog target) {
        // With no source given, the dialog window's decor view is the root for the lookups.
        this(target, target.getWindow().getDecorView());
    }

    public InvoiceSubmitDialog_ViewBinding(final InvoiceSubmitDialog target, View source) {
        this.target = target;

        target.tvHeadContent = Utils.findRequiredViewAsType(source, R.id.tvHeadContent, "field 'tvHeadContent'", TextView.class);
        target.tvDiscernContent = Utils.findRequiredViewAsType(source, R.id.tvDiscernContent, "field 'tvDiscernContent'", TextView.class);
        target.tvMail = Utils.findRequiredViewAsType(source, R.id.tvMail, "field 'tvMail'", TextView.class);
        target.tvPhoneContent = Utils.findRequiredViewAsType(source, R.id.tvPhoneContent, "field 'tvPhoneContent'", TextView.class);
        target.constraintDiscern = Utils.findRequiredViewAsType(source, R.id.constraintDiscern, "field 'constraintDiscern'", RelativeLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tvCancel, "method 'onClick'");
        tvCancelView = view;
        // DebouncingOnClickListener drops a second click that arrives before the first has been
        // handled, so a quick double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvConfirm, "method 'onClick'");
        tvConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        InvoiceSubmitDialog target = this.target;
        // A second unbind throws, because the first one clears target. The local copy lets the
        // fields still be cleared after that.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvHeadContent = null;
        target.tvDiscernContent = null;
        target.tvMail = null;
        target.tvPhoneContent = null;
        target.constraintDiscern = null;

        // Removing the listeners drops their references to the dialog, and the view fields are
        // cleared so this object no longer holds the views.
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
        tvConfirmView.setOnClickListener(null);
        tvConfirmView = null;
    }
}
