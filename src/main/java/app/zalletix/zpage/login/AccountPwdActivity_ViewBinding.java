/*
 * Connects the views of AccountPwdActivity's layout to its fields and event methods. The
 * constructor looks up each required view under a root view, assigns the target fields, and
 * attaches listeners that forward to the target. Both edit fields get TextWatchers that call
 * target.afterTextChanged, and seven views get debounced click listeners that call target.onClick.
 * References to every listened-to view and to each watcher are kept so that unbind can detach
 * them, and unbind may run only once.
 */
package app.zalletix.zpage.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.view.controls.SeparatorPhoneEditView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AccountPwdActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. It is non-null until unbind, which uses it as the "still bound"
     * marker.
     */
    private AccountPwdActivity target;

    /**
     * Each view-named field holds a view that received a listener, so unbind can detach it later.
     * The TextWatcher fields keep the exact watcher instances, because removeTextChangedListener
     * needs the same object that was added.
     */
    private View view7f090315;
    private TextWatcher view7f090315TextWatcher;
    private View view7f090316;
    private TextWatcher view7f090316TextWatcher;
    private View view7f090106;
    private View view7f090edf;
    private View view7f090567;
    private View view7f090444;
    private View view7f090cd9;
    private View view7f090cd6;
    private View view7f090ede;

    /**
     * Uses the window's decor view as the root, so every id must be found somewhere in the
     * activity's content.
     */
    public AccountPwdActivity_ViewBinding(AccountPwdActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AccountPwdActivity_ViewBinding(final AccountPwdActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with an exception when the id is missing, and the description
        // string names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.et_pwd_login_activity_phone, "field 'etPhone' and method 'afterTextChanged'");
        target.etPhone = Utils.castView(view, R.id.et_pwd_login_activity_phone, "field 'etPhone'", SeparatorPhoneEditView.class);
        view7f090315 = view;
        // Only afterTextChanged forwards to the activity; the other two TextWatcher callbacks are
        // empty.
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
        view = Utils.findRequiredView(source, R.id.et_pwd_login_activity_pwd, "field 'etPassWd' and method 'afterTextChanged'");
        target.etPassWd = Utils.castView(view, R.id.et_pwd_login_activity_pwd, "field 'etPassWd'", EditText.class);
        view7f090316 = view;
        // The password field gets its own watcher instance but calls the same target method, so an
        // edit in either field refreshes the whole button and icon state.
        view7f090316TextWatcher = new TextWatcher() {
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
        ((TextView) view).addTextChangedListener(view7f090316TextWatcher);
        view = Utils.findRequiredView(source, R.id.bt_pwd_login_activity_login, "field 'btLogin' and method 'onClick'");
        target.btLogin = Utils.castView(view, R.id.bt_pwd_login_activity_login, "field 'btLogin'", Button.class);
        view7f090106 = view;
        // ButterKnife's debouncing wrapper suppresses rapid repeat clicks before target.onClick is
        // reached; this applies to every click listener in this constructor.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tvErrMsg and ck are bound as fields only, with no listener, so unbind only has to null
        // them.
        target.tvErrMsg = Utils.findRequiredViewAsType(source, R.id.tv_pwd_login_activity_errMsg, "field 'tvErrMsg'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_login_activity_private, "field 'tvPrivate' and method 'onClick'");
        target.tvPrivate = Utils.castView(view, R.id.tv_login_activity_private, "field 'tvPrivate'", TextView.class);
        view7f090edf = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ck = Utils.findRequiredViewAsType(source, R.id.ck_login_activity_check, "field 'ck'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.iv_setting_login_password_new, "field 'ivSee' and method 'onClick'");
        target.ivSee = Utils.castView(view, R.id.iv_setting_login_password_new, "field 'ivSee'", ImageView.class);
        view7f090567 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_pwd_login_activity_clear, "field 'icClear' and method 'onClick'");
        target.icClear = Utils.castView(view, R.id.img_pwd_login_activity_clear, "field 'icClear'", ImageView.class);
        view7f090444 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These three views have click handlers but no target field; only the listener-holding
        // reference is kept here.
        view = Utils.findRequiredView(source, R.id.tvPaw, "method 'onClick'");
        view7f090cd9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvOther, "method 'onClick'");
        view7f090cd6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_login_activity_member, "method 'onClick'");
        view7f090ede = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AccountPwdActivity target = this.target;
        // A second call throws, because this.target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The target's fields are cleared first, then each watcher and click listener is detached
        // from the views held by this object.
        target.etPhone = null;
        target.etPassWd = null;
        target.btLogin = null;
        target.tvErrMsg = null;
        target.tvPrivate = null;
        target.ck = null;
        target.ivSee = null;
        target.icClear = null;

        ((TextView) view7f090315).removeTextChangedListener(view7f090315TextWatcher);
        view7f090315TextWatcher = null;
        view7f090315 = null;
        ((TextView) view7f090316).removeTextChangedListener(view7f090316TextWatcher);
        view7f090316TextWatcher = null;
        view7f090316 = null;
        // Clearing works by setting a null listener, since setOnClickListener replaces the
        // previous one instead of adding another.
        view7f090106.setOnClickListener(null);
        view7f090106 = null;
        view7f090edf.setOnClickListener(null);
        view7f090edf = null;
        view7f090567.setOnClickListener(null);
        view7f090567 = null;
        view7f090444.setOnClickListener(null);
        view7f090444 = null;
        view7f090cd9.setOnClickListener(null);
        view7f090cd9 = null;
        view7f090cd6.setOnClickListener(null);
        view7f090cd6 = null;
        view7f090ede.setOnClickListener(null);
        view7f090ede = null;
    }
}
