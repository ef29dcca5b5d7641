/*
 * Wires ForgetVerificationActivity's fields and click handler to views under a root view. tvPhone
 * and codeBox are bound as fields only. tvMsgCode, the submit button and the back button get
 * debouncing listeners that call target.onClick, and they are kept here so that unbind can detach
 * them.
 */
package app.zalletix.zpage.login;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.zpage.login.imagesafe.ActivationCodeBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ForgetVerificationActivity_ViewBinding implements Unbinder {
  private ForgetVerificationActivity target;

  private View view7f090ccc;

  private View view7f090103;

  private View view7f090402;

  public ForgetVerificationActivity_ViewBinding(ForgetVerificationActivity target) {
    // Uses the activity window's decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  public ForgetVerificationActivity_ViewBinding(final ForgetVerificationActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    // Each bound view must exist with the expected type or the lookup throws, so layout changes
    // must keep these ids.
    view = Utils.findRequiredView(source, R.id.tvMsgCode, "field 'tvMsgCode' and method 'onClick'");
    target.tvMsgCode = Utils.castView(view, R.id.tvMsgCode, "field 'tvMsgCode'", TextView.class);
    view7f090ccc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_login_activity_login, "field 'btLogin' and method 'onClick'");
    target.btLogin = Utils.castView(view, R.id.bt_login_activity_login, "field 'btLogin'", Button.class);
    view7f090103 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The code box gets no click listener; its input reaches the activity through the listeners
    // set in initView.
    target.codeBox = Utils.findRequiredViewAsType(source, R.id.editText, "field 'codeBox'", ActivationCodeBox.class);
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
    ForgetVerificationActivity target = this.target;
    // A second unbind throws; fields are cleared before the listeners are removed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhone = null;
    target.tvMsgCode = null;
    target.btLogin = null;
    target.codeBox = null;

    // After this, clicks on these views no longer reach the activity.
    view7f090ccc.setOnClickListener(null);
    view7f090ccc = null;
    view7f090103.setOnClickListener(null);
    view7f090103 = null;
    view7f090402.setOnClickListener(null);
    view7f090402 = null;
  }
}
