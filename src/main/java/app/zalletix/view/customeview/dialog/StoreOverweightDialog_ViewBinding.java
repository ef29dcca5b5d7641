/*
 * Connects StoreOverweightDialog's annotated fields to views in a source hierarchy. Clicks on tvGo
 * and tvPick are sent to the dialog's onClick through debouncing listeners. unbind reverses this
 * by clearing the fields and listeners, and it may run only once per binding.
 */
package app.zalletix.view.customeview.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class StoreOverweightDialog_ViewBinding implements Unbinder {
    private StoreOverweightDialog target;

    private View tvGoView;
    private View tvPickView;

    @UiThread
    public StoreOverweightDialog_ViewBinding(StoreOverweightDialog target) {
        // With no explicit source, views are looked up in the dialog window's decor view, so the
        // content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StoreOverweightDialog_ViewBinding(final StoreOverweightDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing; the quoted text names the field and method
        // that needed it in the error.
        view = Utils.findRequiredView(source, R.id.tvGo, "field 'tvGo' and method 'onClick'");
        target.tvGo = Utils.castView(view, R.id.tvGo, "field 'tvGo'", TextView.class);
        tvGoView = view;
        // DebouncingOnClickListener ignores a click that follows another too quickly, so a double
        // tap does not call onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvPick, "field 'tvPick' and method 'onClick'");
        target.tvPick = Utils.castView(view, R.id.tvPick, "field 'tvPick'", TextView.class);
        tvPickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The divider is kept as a plain View, since no cast to a subtype is needed.
        target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    }

    @Override
    public void unbind() {
        StoreOverweightDialog target = this.target;
        // A second unbind fails at once instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvGo = null;
        target.tvContent = null;
        target.tvPick = null;
        target.view = null;

        // Listeners are removed through the saved views, because the target's fields are already
        // null at this point.
        tvGoView.setOnClickListener(null);
        tvGoView = null;
        tvPickView.setOnClickListener(null);
        tvPickView = null;
    }
}
