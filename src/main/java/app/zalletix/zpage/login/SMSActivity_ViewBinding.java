/*
 * Connects SMSActivity's layout views to its fields and click handler, and undoes that in unbind.
 * The constructor looks up each required view by id and casts it into the activity's field. For
 * the four clickable views it routes clicks to SMSActivity.onClick, keeping those views in fields
 * so unbind can detach their listeners. unbind may run only once.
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

public class SMSActivity_ViewBinding implements Unbinder {
  private SMSActivity target;
  private View view7f090ccc;
  private View view7f090103;
  private View view7f090d39;
  private View view7f090402;

  /**
   * Uses the window's decor view as the search root, so the layout must already be set.
   */
  public SMSActivity_ViewBinding(SMSActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SMSActivity_ViewBinding(final SMSActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted description if the id is missing or the view
    // has the wrong type.
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tvMsgCode, "field 'tvMsgCode' and method 'onClick'");
    target.tvMsgCode = Utils.castView(view, R.id.tvMsgCode, "field 'tvMsgCode'", TextView.class);
    view7f090ccc = view;
    // DebouncingOnClickListener drops a click that arrives right after another, in addition to the
    // activity's own fast-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_login_activity_login, "field 'btLogin' and method 'onClick'");
    target.btLogin = Utils.castView(view, R.id.bt_login_activity_login, "field 'btLogin'", Button.class);
    view7f090103 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.codeBox = Utils.findRequiredViewAsType(source, R.id.editText, "field 'codeBox'", ActivationCodeBox.class);
    view = Utils.findRequiredView(source, R.id.tv_accountPwd, "method 'onClick'");
    view7f090d39 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, app.zalletix.draleria.R.id.ibt_back, "method 'onClick'");
    view7f090402 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SMSActivity target = this.target;
    // A second call throws, because the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhone = null;
    target.tvMsgCode = null;
    target.btLogin = null;
    target.codeBox = null;

    // Removing the listeners stops the views from holding on to the activity.
    view7f090ccc.setOnClickListener(null);
    view7f090ccc = null;
    view7f090103.setOnClickListener(null);
    view7f090103 = null;
    view7f090d39.setOnClickListener(null);
    view7f090d39 = null;
    view7f090402.setOnClickListener(null);
    view7f090402 = null;
  }
}
