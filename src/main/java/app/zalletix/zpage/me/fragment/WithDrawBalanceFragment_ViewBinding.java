/*
 * Attaches WithDrawBalanceFragment's annotated fields to views found under the given root, and
 * routes taps on the withdraw button and the withdraw text to the fragment's onClick. unbind
 * undoes all of it once.
 */
package app.zalletix.zpage.me.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.view.controls.MoneyEditView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WithDrawBalanceFragment_ViewBinding<T extends WithDrawBalanceFragment> implements Unbinder {
    protected T target;

    /**
     * The views that carry listeners are kept so that unbind can detach those listeners.
     */
    private View btnWithdrawView;
    private View tvWithdrawView;

    @UiThread
    public WithDrawBalanceFragment_ViewBinding(final T target, View source) {
        this.target = target;

        target.et_amount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'et_amount'", MoneyEditView.class);
        // A missing id throws, with a message naming both the field and the method that needed the
        // view.
        View view = Utils.findRequiredView(source, R.id.btn_withdraw, "field 'btn_withdraw' and method 'onClick'");
        target.btn_withdraw = Utils.castView(view, R.id.btn_withdraw, "field 'btn_withdraw'", Button.class);
        btnWithdrawView = view;
        // Butterknife's debouncing listener drops rapid repeat taps before it forwards a click to
        // the fragment.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
        // The fragment has no field for this view, so only its listener is set and remembered.
        view = Utils.findRequiredView(source, R.id.tv_withdraw, "method 'onClick'");
        tvWithdrawView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second call to unbind fails here, because target is null after the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.et_amount = null;
        target.btn_withdraw = null;
        target.tv_hint = null;

        btnWithdrawView.setOnClickListener(null);
        btnWithdrawView = null;
        tvWithdrawView.setOnClickListener(null);
        tvWithdrawView = null;

        // Clearing target marks the bindings as released.
        this.target = null;
    }
}
