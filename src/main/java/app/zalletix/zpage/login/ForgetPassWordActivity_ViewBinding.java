/*
 * Connects the views of ForgetPassWordActivity's layout to its fields and event methods. The
 * constructor finds each required view under a root view, assigns the target fields, attaches a
 * TextWatcher on the phone field that forwards to target.afterTextChanged, and attaches debounced
 * click listeners that forward to target.onClick. The views and the watcher that received
 * listeners are kept here so unbind can detach them, and unbind may be called only once.
 */
package app.zalletix.zpage.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.view.controls.SeparatorPhoneEditView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ForgetPassWordActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity, which stays non-null until unbind clears it.
     */
    private ForgetPassWordActivity target;

    /**
     * These fields hold the views that got listeners, plus the watcher instance, because
     * removeTextChangedListener needs the same object that was added.
     */
    private View view7f090315;
    private TextWatcher view7f090315TextWatcher;
    private View view7f090101;
    private View view7f090402;
    private View view7f090444;

    public ForgetPassWordActivity_ViewBinding(ForgetPassWordActivity target) {
        // The decor view serves as the root, so every id, including the back button's, must exist
        // in the activity's view tree.
        this(target, target.getWindow().getDecorView());
    }

    public ForgetPassWordActivity_ViewBinding(final ForgetPassWordActivity target, View source) {
        this.target = target;

        View view;
        // llValidation, tvMsgErr and tv_hint are bound as fields only; they have no listeners to
        // remove later.
        target.llValidation = Utils.findRequiredViewAsType(source, R.id.ll_forget_pwd_activity_validation, "field 'llValidation'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.et_pwd_login_activity_phone, "field 'etPhone' and method 'afterTextChanged'");
        target.etPhone = Utils.castView(view, R.id.et_pwd_login_activity_phone, "field 'etPhone'", SeparatorPhoneEditView.class);
        view7f090315 = view;
        // Only afterTextChanged forwards to the activity, which matches the AFTER_TEXT_CHANGED
        // callback requested on the target method.
        view7f090315TextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable p0) {
                target.afterTextChanged(p0);
            }
        };
        ((TextView) view).addTextChangedListener(view7f090315TextWatcher);
        view = Utils.findRequiredView(source, R.id.bt_forget_pwd_activity_next, "field 'btNext' and method 'onClick'");
        target.btNext = Utils.castView(view, R.id.bt_forget_pwd_activity_next, "field 'btNext'", Button.class);
        view7f090101 = view;
        // ButterKnife's debouncing wrapper suppresses rapid repeat clicks before they reach
        // target.onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvMsgErr = Utils.findRequiredViewAsType(source, R.id.tv_forget_pwd_activity_errMsg, "field 'tvMsgErr'", TextView.class);
        target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
        view = Utils.findRequiredView(source, R.id.img_pwd_login_activity_clear, "field 'icClear' and method 'onClick'");
        target.icClear = Utils.castView(view, R.id.img_pwd_login_activity_clear, "field 'icClear'", ImageView.class);
        view7f090444 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The back button's id comes from app.zalletix.draleria.R and has no target field, so only
        // its view reference is kept for unbinding.
        view = Utils.findRequiredView(source, app.zalletix.draleria.R.id.ibt_back, "method 'onClick'");
        view7f090402 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ForgetPassWordActivity target = this.target;
        // Calling unbind a second time throws, because the first call clears this.target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llValidation = null;
        target.etPhone = null;
        target.btNext = null;
        target.tvMsgErr = null;
        target.tv_hint = null;
        target.icClear = null;

        ((TextView) view7f090315).removeTextChangedListener(view7f090315TextWatcher);
        view7f090315TextWatcher = null;
        view7f090315 = null;
        // Each click listener is cleared with null, which removes the only listener a view holds.
        view7f090101.setOnClickListener(null);
        view7f090101 = null;
        view7f090444.setOnClickListener(null);
        view7f090444 = null;
        view7f090402.setOnClickListener(null);
        view7f090402 = null;
    }
}
