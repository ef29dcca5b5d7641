/*
 * Wires ForgetRestActivity's bound fields and click handler to views under a root view. The
 * constructor looks up each view by id and stores it in the activity field. For the four clickable
 * views it also keeps a reference here and attaches a debouncing listener that forwards to
 * target.onClick. unbind undoes all of this and may be called only once.
 */
package app.zalletix.zpage.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ForgetRestActivity_ViewBinding implements Unbinder {
  private ForgetRestActivity target;

  private View view7f090567;

  private View view7f0904ff;

  private View view7f090402;

  private View view7f090100;

  public ForgetRestActivity_ViewBinding(ForgetRestActivity target) {
    // With only the activity given, views are looked up in its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ForgetRestActivity_ViewBinding(final ForgetRestActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw when an id is missing or the view has another type, so the layout
    // must keep every one of these views.
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_forget_pwd_activity_pwd, "field 'etPwd'", EditText.class);
    target.etPwdAgain = Utils.findRequiredViewAsType(source, R.id.et_forget_pwd_activity_again, "field 'etPwdAgain'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_setting_login_password_new, "field 'ivShowPwd' and method 'onClick'");
    target.ivShowPwd = Utils.castView(view, R.id.iv_setting_login_password_new, "field 'ivShowPwd'", ImageView.class);
    // Kept so that unbind can remove the listener later; the same holds for the other stored views
    // below.
    view7f090567 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_forget_pwd_activity_show_again, "field 'ivHidePwd' and method 'onClick'");
    target.ivHidePwd = Utils.castView(view, R.id.iv_forget_pwd_activity_show_again, "field 'ivHidePwd'", ImageView.class);
    view7f0904ff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back button's id comes from another module's R class, and it is bound for clicks only,
    // not to a field.
    view = Utils.findRequiredView(source, app.zalletix.draleria.R.id.ibt_back, "method 'onClick'");
    view7f090402 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_forget_pwd_activity_commit, "method 'onClick'");
    view7f090100 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetRestActivity target = this.target;
    // A second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPwd = null;
    target.etPwdAgain = null;
    target.ivShowPwd = null;
    target.ivHidePwd = null;

    // Removing the listeners stops clicks from reaching the activity after unbind.
    view7f090567.setOnClickListener(null);
    view7f090567 = null;
    view7f0904ff.setOnClickListener(null);
    view7f0904ff = null;
    view7f090402.setOnClickListener(null);
    view7f090402 = null;
    view7f090100.setOnClickListener(null);
    view7f090100 = null;
  }
}
