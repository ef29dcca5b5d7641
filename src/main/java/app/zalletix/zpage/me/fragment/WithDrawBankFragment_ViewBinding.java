/*
 * Attaches WithDrawBankFragment's annotated fields to views found under the given root, and sends
 * taps on the withdraw text, the withdraw button and the bank card row to the fragment's onClick.
 * unbind nulls the fields and detaches the listeners, and can run only once.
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

public class WithDrawBankFragment_ViewBinding<T extends WithDrawBankFragment> implements Unbinder {
    protected T target;

    /**
     * These three views are held only so that unbind can remove their click listeners.
     */
    private View tvWithdrawView;
    private View btnWithdrawView;
    private View rlBankCardView;

    @UiThread
    public WithDrawBankFragment_ViewBinding(final T target, View source) {
        this.target = target;

        target.et_amount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'et_amount'", MoneyEditView.class);
        // tv_withdraw is needed both as a field and as a click source, so one lookup serves both.
        View view = Utils.findRequiredView(source, R.id.tv_withdraw, "field 'tv_withdraw' and method 'onClick'");
        target.tv_withdraw = Utils.castView(view, R.id.tv_withdraw, "field 'tv_withdraw'", TextView.class);
        tvWithdrawView = view;
        // Every tap is debounced by Butterknife before it reaches onClick, where tv_withdraw falls
        // to the default branch.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
        target.tv_conversion = Utils.findRequiredViewAsType(source, R.id.tv_conversion, "field 'tv_conversion'", TextView.class);
        // view is reused for each lookup; the earlier view is already saved in tvWithdrawView.
        view = Utils.findRequiredView(source, R.id.btn_withdraw, "field 'btn_withdraw' and method 'onClick'");
        target.btn_withdraw = Utils.castView(view, R.id.btn_withdraw, "field 'btn_withdraw'", Button.class);
        btnWithdrawView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The bank card row is bound only for clicks, and its tap is the one case onClick acts on.
        view = Utils.findRequiredView(source, R.id.rl_bank_card, "method 'onClick'");
        rlBankCardView = view;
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
        // Calling unbind again after the bindings are cleared throws instead of failing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.et_amount = null;
        target.tv_withdraw = null;
        target.tv_hint = null;
        target.tv_conversion = null;
        target.btn_withdraw = null;

        // Listeners are removed before the references are dropped, so the detached views no longer
        // reach the fragment.
        tvWithdrawView.setOnClickListener(null);
        tvWithdrawView = null;
        btnWithdrawView.setOnClickListener(null);
        btnWithdrawView = null;
        rlBankCardView.setOnClickListener(null);
        rlBankCardView = null;

        // A null target is the marker that the check at the top of unbind relies on.
        this.target = null;
    }
}
