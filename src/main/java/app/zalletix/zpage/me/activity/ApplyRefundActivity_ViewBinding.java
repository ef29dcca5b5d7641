/*
 * Binds ApplyRefundActivity's title, refund and order labels, root layout, two RecyclerViews and a
 * ConstraintLayout, and routes four views to the activity's onClick. The unfold and up texts are
 * stored as fields and are also click sources; the refund-reason row and after-sales button are
 * click sources only. All four share one handler, so onClick must distinguish them by the view it
 * receives. unbind nulls the ten activity fields, then detaches the four listeners and may run
 * only once.
 */
package app.zalletix.zpage.me.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.rong.imkit.R;

public class ApplyRefundActivity_ViewBinding implements Unbinder {
    private ApplyRefundActivity target;

    /**
     * The four click sources, kept so unbind can detach their listeners; tvUnfold and tvUp also
     * live on the activity, the other two only here.
     */
    private View tvUnfoldView;
    private View tvUpView;
    private View rl_refund_reasonView;
    private View btn_after_salesView;

    public ApplyRefundActivity_ViewBinding(ApplyRefundActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ApplyRefundActivity_ViewBinding(final ApplyRefundActivity target, View source) {
        this.target = target;

        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_refund_name = Utils.findRequiredViewAsType(source, app.zalletix.R.id.tv_refund_name, "field 'tv_refund_name'", TextView.class);
        target.tv_refund_amount = Utils.findRequiredViewAsType(source, app.zalletix.R.id.tv_refund_amount, "field 'tv_refund_amount'", TextView.class);
        target.tvOrder = Utils.findRequiredViewAsType(source, app.zalletix.R.id.tvOrder, "field 'tvOrder'", TextView.class);
        target.root_sc = Utils.findRequiredViewAsType(source, app.zalletix.R.id.root_sc, "field 'root_sc'", LinearLayout.class);
        View view;
        // Bound both as a field and as a click source, so a lookup failure message names both.
        view = Utils.findRequiredView(source, app.zalletix.R.id.tvUnfold, "field 'tvUnfold' and method 'onClick'");
        target.tvUnfold = Utils.castView(view, app.zalletix.R.id.tvUnfold, "field 'tvUnfold'", TextView.class);
        tvUnfoldView = view;
        // Debounced like every click here, so a quick double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Same steps as tvUnfold, with its own stored view so its listener can be removed
        // separately.
        view = Utils.findRequiredView(source, app.zalletix.R.id.tvUp, "field 'tvUp' and method 'onClick'");
        target.tvUp = Utils.castView(view, app.zalletix.R.id.tvUp, "field 'tvUp'", TextView.class);
        tvUpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // moreList and moreLayout are bound without any listener, so unbind only nulls them.
        target.rc_refund_details = Utils.findRequiredViewAsType(source, app.zalletix.R.id.rc_refund_details, "field 'rc_refund_details'", RecyclerView.class);
        target.moreList = Utils.findRequiredViewAsType(source, app.zalletix.R.id.moreList, "field 'moreList'", RecyclerView.class);
        target.moreLayout = Utils.findRequiredViewAsType(source, app.zalletix.R.id.moreLayout, "field 'moreLayout'", ConstraintLayout.class);
        // Found only for its click; the layout must still contain this id or binding throws.
        view = Utils.findRequiredView(source, app.zalletix.R.id.rl_refund_reason, "method 'onClick'");
        rl_refund_reasonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, app.zalletix.R.id.btn_after_sales, "method 'onClick'");
        btn_after_salesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ApplyRefundActivity target = this.target;
        // A second unbind call throws here because this.target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.tv_refund_name = null;
        target.tv_refund_amount = null;
        target.tvOrder = null;
        target.root_sc = null;
        target.tvUnfold = null;
        target.tvUp = null;
        target.rc_refund_details = null;
        target.moreList = null;
        target.moreLayout = null;

        // Each listener is cleared before its reference is dropped; afterwards nothing in this
        // binding refers to the activity.
        tvUnfoldView.setOnClickListener(null);
        tvUnfoldView = null;
        tvUpView.setOnClickListener(null);
        tvUpView = null;
        rl_refund_reasonView.setOnClickListener(null);
        rl_refund_reasonView = null;
        btn_after_salesView.setOnClickListener(null);
        btn_after_salesView = null;
    }
}
