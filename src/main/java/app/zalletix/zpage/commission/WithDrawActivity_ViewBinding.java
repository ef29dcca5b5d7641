/*
 * Connects WithDrawActivity's view fields to the views in its layout and sends clicks on the
 * wxAccount and wxCut views to the activity's onClick. The constructor looks up each id and casts
 * the view to the field's type, and the click listeners it attaches are kept in two fields. unbind
 * clears the target reference first, then nulls every bound field and detaches both listeners. A
 * second unbind throws because the target is already gone.
 */
package app.zalletix.zpage.commission;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.zalletix.view.controls.MoneyEditView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.rong.imkit.R;

/**
 * One instance serves one bound activity, and it keeps the references it needs to undo its own
 * bindings.
 */
public class WithDrawActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, where it also serves as the "already unbound" marker.
     */
    private WithDrawActivity target;

    /**
     * Kept only so unbind can remove the click listeners, because by then the matching target
     * fields have been nulled.
     */
    private View wxAccountView;
    private View wxCutView;

    public WithDrawActivity_ViewBinding(WithDrawActivity target) {
        // Uses the window's decor view as the search root, so the whole window is searched and the
        // activity's content must be set before binding.
        this(target, target.getWindow().getDecorView());
    }

    public WithDrawActivity_ViewBinding(final WithDrawActivity target, View source) {
        this.target = target;

        // Ids come from three R classes (io.rong.imkit.R, app.zalletix.R and
        // app.zalletix.draleria.R). Each lookup throws if the id is missing from the hierarchy
        // or the view has a different type.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.ll_real = Utils.findRequiredViewAsType(source, app.zalletix.R.id.ll_real, "field 'll_real'", LinearLayout.class);
        target.tv_arrive_type = Utils.findRequiredViewAsType(source, app.zalletix.R.id.tv_arrive_type, "field 'tv_arrive_type'", TextView.class);
        target.tv_ratetip = Utils.findRequiredViewAsType(source, app.zalletix.R.id.tv_ratetip, "field 'tv_ratetip'", TextView.class);
        target.tv_rate = Utils.findRequiredViewAsType(source, app.zalletix.R.id.tv_rate, "field 'tv_rate'", TextView.class);
        target.tv_real_num = Utils.findRequiredViewAsType(source, app.zalletix.R.id.tv_real_num, "field 'tv_real_num'", TextView.class);
        target.et_amount = Utils.findRequiredViewAsType(source, app.zalletix.R.id.et_amount, "field 'et_amount'", MoneyEditView.class);
        target.tv_record = Utils.findRequiredViewAsType(source, app.zalletix.R.id.tv_record, "field 'tv_record'", TextView.class);
        target.btn_withdraw = Utils.findRequiredViewAsType(source, app.zalletix.R.id.btn_withdraw, "field 'btn_withdraw'", Button.class);
        target.tvCanWithdraw = Utils.findRequiredViewAsType(source, app.zalletix.R.id.tv_can_withdraw, "field 'tvCanWithdraw'", TextView.class);
        target.tvWaitSettle = Utils.findRequiredViewAsType(source, app.zalletix.R.id.tv_waitsettle, "field 'tvWaitSettle'", TextView.class);
        target.tvIngCom = Utils.findRequiredViewAsType(source, app.zalletix.R.id.tv_ing_com, "field 'tvIngCom'", TextView.class);
        target.tv_all = Utils.findRequiredViewAsType(source, app.zalletix.draleria.R.id.tv_all, "field 'tv_all'", TextView.class);
        target.radio_group = Utils.findRequiredViewAsType(source, app.zalletix.R.id.radio_group, "field 'radio_group'", RadioGroup.class);

        target.rb_balance = Utils.findRequiredViewAsType(source, app.zalletix.R.id.rb_balance, "field 'rb_balance'", RadioButton.class);
        target.rb_bank = Utils.findRequiredViewAsType(source, app.zalletix.R.id.rb_bank, "field 'rb_bank'", RadioButton.class);
        target.rb_alipay = Utils.findRequiredViewAsType(source, app.zalletix.R.id.rb_alipay, "field 'rb_alipay'", RadioButton.class);
        target.rbWx = Utils.findRequiredViewAsType(source, app.zalletix.R.id.rbWx, "field 'rbWx'", RadioButton.class);
        target.constraintWx = Utils.findRequiredViewAsType(source, app.zalletix.R.id.constraintWx, "field 'constraintWx'", ConstraintLayout.class);
        // The view is looked up once as a plain View, cast for the field, and the same instance
        // then gets the listener; the description string names both the field and the method for
        // the error message.
        View view = Utils.findRequiredView(source, app.zalletix.R.id.wxAccount, "field 'wxAccount' and method 'onClick'");
        target.wxAccount = Utils.castView(view, app.zalletix.R.id.wxAccount, "field 'wxAccount'", TextView.class);
        wxAccountView = view;
        // ButterKnife's debouncing listener ignores rapid repeated clicks before passing one on to
        // doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Both views call the same onClick, so the activity has to tell them apart by the
                // clicked view.
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, app.zalletix.R.id.wxCut, "field 'wxCut' and method 'onClick'");
        target.wxCut = Utils.castView(view, app.zalletix.R.id.wxCut, "field 'wxCut'", TextView.class);
        wxCutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.tv_tip_un = Utils.findRequiredViewAsType(source, app.zalletix.R.id.tv_tip_un, "field 'tv_tip_un'", TextView.class);
        target.tip = Utils.findRequiredViewAsType(source, app.zalletix.draleria.R.id.tip, "field 'tip'", LinearLayout.class);
        target.authTip = Utils.findRequiredViewAsType(source, app.zalletix.R.id.authTip, "field 'authTip'", TextView.class);
        target.authStatus = Utils.findRequiredViewAsType(source, app.zalletix.R.id.authStatus, "field 'authStatus'", TextView.class);
        target.checkbox = Utils.findRequiredViewAsType(source, app.zalletix.R.id.checkbox, "field 'checkbox'", CheckBox.class);
        target.serviceAgreement = Utils.findRequiredViewAsType(source, app.zalletix.R.id.serviceAgreement, "field 'serviceAgreement'", TextView.class);
    }

    @Override
    public void unbind() {
        WithDrawActivity target = this.target;
        // Stops a second unbind with an exception instead of a null dereference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so the marker is set even though the work happens
        // afterwards.
        this.target = null;

        target.tv_title = null;
        target.ll_real = null;
        target.tv_arrive_type = null;
        target.tv_ratetip = null;
        target.tv_rate = null;
        target.tv_real_num = null;
        target.et_amount = null;
        target.tv_record = null;
        target.btn_withdraw = null;
        target.tvCanWithdraw = null;
        target.tvWaitSettle = null;
        target.tvIngCom = null;
        target.tv_all = null;
        target.radio_group = null;
        target.rb_balance = null;
        target.rb_bank = null;
        target.rb_alipay = null;
        target.rbWx = null;
        target.constraintWx = null;
        target.wxAccount = null;
        target.wxCut = null;
        target.tv_tip_un = null;
        target.tip = null;
        target.authTip = null;
        target.authStatus = null;
        target.checkbox = null;
        target.serviceAgreement = null;

        // Listeners are removed through the stored views because target.wxAccount and target.wxCut
        // are already null at this point.
        wxAccountView.setOnClickListener(null);
        wxAccountView = null;
        wxCutView.setOnClickListener(null);
        wxCutView = null;
    }
}
