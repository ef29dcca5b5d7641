/*
 * Connects LoginActivity to its layout. The constructor looks up each required view by id, assigns
 * the annotated fields and attaches one text watcher and eight click listeners, all of which
 * forward to the activity. Each view that received a listener is kept in its own field so that
 * unbind can detach it later. unbind clears the activity's fields, the watcher and the listeners
 * in one pass, and it may run only once, because the cleared target marks the binding as done.
 */
package app.zalletix.zpage.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.view.controls.SeparatorPhoneEditView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View view7f09030d;

  private TextWatcher view7f09030dTextWatcher;

  private View view7f090103;

  private View view7f090edf;

  private View view7f090444;

  private View view7f090402;

  private View view7f090d39;

  private View view7f090ee1;

  private View view7f090ee0;

  private View view7f090ede;

  /**
   * Uses the window's decor view as the search root, so the whole content hierarchy is searched.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent; the description string names the field and
    // method for that failure message.
    view = Utils.findRequiredView(source, R.id.et_login_activity_phone, "field 'etPhone' and method 'afterTextChanged'");
    target.etPhone = Utils.castView(view, R.id.et_login_activity_phone, "field 'etPhone'", SeparatorPhoneEditView.class);
    view7f09030d = view;
    // Only afterTextChanged forwards to the activity; the other two callbacks are required by
    // TextWatcher and do nothing.
    view7f09030dTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count,
          int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.afterTextChanged(s);
      }
    };
    ((TextView) view).addTextChangedListener(view7f09030dTextWatcher);
    view = Utils.findRequiredView(source, R.id.bt_login_activity_login, "field 'btLogin' and method 'onClick'");
    target.btLogin = Utils.castView(view, R.id.bt_login_activity_login, "field 'btLogin'", Button.class);
    view7f090103 = view;
    // DebouncingOnClickListener filters rapid repeated clicks before doClick passes the view to
    // the activity's single onClick switch, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvErrMsg and ck get no listener, so no view field is kept for them and unbind only sets the
    // activity's fields to null.
    target.tvErrMsg = Utils.findRequiredViewAsType(source, R.id.tv_login_activity_errMsg, "field 'tvErrMsg'", TextView.class);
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
    view = Utils.findRequiredView(source, R.id.img_pwd_login_activity_clear, "field 'icClear' and method 'onClick'");
    target.icClear = Utils.castView(view, R.id.img_pwd_login_activity_clear, "field 'icClear'", ImageView.class);
    view7f090444 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibt_back, "field 'ibt_back' and method 'onClick'");
    target.ibt_back = Utils.castView(view, R.id.ibt_back, "field 'ibt_back'", ImageButton.class);
    view7f090402 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This id and the next three are bound only for clicks and have no field on the activity;
    // their views are still stored so that unbind can remove the listeners.
    view = Utils.findRequiredView(source, R.id.tv_accountPwd, "method 'onClick'");
    view7f090d39 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_activity_weChat, "method 'onClick'");
    view7f090ee1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_activity_qq, "method 'onClick'");
    view7f090ee0 = view;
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
    LoginActivity target = this.target;
    // Clearing target first makes a second call fail here instead of reaching views that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.btLogin = null;
    target.tvErrMsg = null;
    target.tvPrivate = null;
    target.ck = null;
    target.icClear = null;
    target.ibt_back = null;

    ((TextView) view7f09030d).removeTextChangedListener(view7f09030dTextWatcher);
    view7f09030dTextWatcher = null;
    view7f09030d = null;
    view7f090103.setOnClickListener(null);
    view7f090103 = null;
    view7f090edf.setOnClickListener(null);
    view7f090edf = null;
    view7f090444.setOnClickListener(null);
    view7f090444 = null;
    view7f090402.setOnClickListener(null);
    view7f090402 = null;
    view7f090d39.setOnClickListener(null);
    view7f090d39 = null;
    view7f090ee1.setOnClickListener(null);
    view7f090ee1 = null;
    view7f090ee0.setOnClickListener(null);
    view7f090ee0 = null;
    view7f090ede.setOnClickListener(null);
    view7f090ede = null;
  }
}
