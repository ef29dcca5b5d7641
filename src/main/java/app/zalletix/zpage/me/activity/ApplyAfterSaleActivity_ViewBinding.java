/*
 * Binds ApplyAfterSaleActivity's title, picture RecyclerView, root layout, quantity editor, remark
 * field and refund name and amount labels. It sends clicks on the refund-reason row and the
 * after-sales button to the activity's onClick, which gets the clicked view and must tell the two
 * apart. Those two views are not stored on the activity; this binding keeps them only so unbind
 * can remove their listeners.
 */
package app.zalletix.zpage.me.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.view.controls.ChangeNumEditView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.rong.imkit.R;

public class ApplyAfterSaleActivity_ViewBinding implements Unbinder {
    private ApplyAfterSaleActivity target;

    private View rl_refund_reasonView;
    private View btn_after_salesView;

    public ApplyAfterSaleActivity_ViewBinding(ApplyAfterSaleActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ApplyAfterSaleActivity_ViewBinding(final ApplyAfterSaleActivity target, View source) {
        this.target = target;

        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.rc_selector_pic = Utils.findRequiredViewAsType(source, app.zalletix.R.id.rc_selector_pic, "field 'rc_selector_pic'", RecyclerView.class);
        target.root_sc = Utils.findRequiredViewAsType(source, app.zalletix.R.id.root_sc, "field 'root_sc'", LinearLayout.class);
        // ChangeNumEditView is an app view class; the lookup throws if this id resolves to any
        // other type.
        target.et_change_num = Utils.findRequiredViewAsType(source, app.zalletix.R.id.et_change_num, "field 'et_change_num'", ChangeNumEditView.class);
        target.et_mark = Utils.findRequiredViewAsType(source, app.zalletix.R.id.et_mark, "field 'et_mark'", EditText.class);
        target.tv_refund_name = Utils.findRequiredViewAsType(source, app.zalletix.R.id.tv_refund_name, "field 'tv_refund_name'", TextView.class);
        target.tv_refund_amount = Utils.findRequiredViewAsType(source, app.zalletix.R.id.tv_refund_amount, "field 'tv_refund_amount'", TextView.class);
        View view;
        // No cast and no target field here: the message names only the method, and the view
        // reaches the activity only as onClick's argument.
        view = Utils.findRequiredView(source, app.zalletix.R.id.rl_refund_reason, "method 'onClick'");
        rl_refund_reasonView = view;
        // Repeated taps are debounced, so onClick runs once for a quick double tap.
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
        ApplyAfterSaleActivity target = this.target;
        // unbind is allowed once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.rc_selector_pic = null;
        target.root_sc = null;
        target.et_change_num = null;
        target.et_mark = null;
        target.tv_refund_name = null;
        target.tv_refund_amount = null;

        // These two views have no target fields, so this is the only place their listeners and
        // references are released.
        rl_refund_reasonView.setOnClickListener(null);
        rl_refund_reasonView = null;
        btn_after_salesView.setOnClickListener(null);
        btn_after_salesView = null;
    }
}
