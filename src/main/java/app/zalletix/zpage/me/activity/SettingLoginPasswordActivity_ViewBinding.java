/*
 * Binds the views of a login-password settings screen to fields of SettingLoginPasswordActivity
 * and routes their events back to it. The constructor looks up each required view by id in the
 * source view, casts it into the matching activity field, and attaches either a debounced click
 * listener that calls OnClick or a text watcher that calls afterTextChanged. Each view that gets a
 * listener is also kept in a field here so unbind can detach that exact listener later. unbind
 * clears the activity's view fields and listeners, and a second call throws IllegalStateException
 * because target is already null.
 */
package app.zalletix.zpage.me.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.draleria.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SettingLoginPasswordActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; set to null by unbind, which is how a repeated unbind is detected.
   */
  private SettingLoginPasswordActivity target;

  /**
   * This and the other view fields are set only for views that get a listener, so unbind knows
   * which listeners to remove.
   */
  private View viewBack;

  private View viewAdd;

  private View viewQueRen;

  /**
   * Kept by reference because removeTextChangedListener needs the same watcher instance that was
   * added.
   */
  private TextWatcher queRenTextWatcher;

  private View viewFormerPaw;

  private TextWatcher formerPawTextWatcher;

  private View viewAffirm;

  private View viewNew;

  private View viewNewAffirm;

  private View viewNext;

  public SettingLoginPasswordActivity_ViewBinding(SettingLoginPasswordActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set or the id lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public SettingLoginPasswordActivity_ViewBinding(final SettingLoginPasswordActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description string names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.ibt_back, "field 'ivBack' and method 'OnClick'");
    target.ivBack = Utils.castView(view, R.id.ibt_back, "field 'ivBack'", ImageView.class);
    viewBack = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the main thread
    // re-enables clicks, so a quick double tap runs OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All six click bindings call the same OnClick and pass the clicked view.
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, app.zalletix.R.id.tv_add, "field 'tv_add' and method 'OnClick'");
    target.tv_add = Utils.castView(view, app.zalletix.R.id.tv_add, "field 'tv_add'", TextView.class);
    viewAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    // The ids here resolve through different R classes (the library's, the app's and the imkit
    // module's), and the bound layout must contain each of them.
    target.tvTitle = Utils.findRequiredViewAsType(source, io.rong.imkit.R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Plain lookups with no listener are not kept in a field, since unbind has nothing to detach
    // from them.
    target.tv_setting_login_password_errPwd = Utils.findRequiredViewAsType(source, app.zalletix.R.id.tv_setting_login_password_errPwd, "field 'tv_setting_login_password_errPwd'", TextView.class);
    target.et_setting_login_password = Utils.findRequiredViewAsType(source, app.zalletix.R.id.et_setting_login_password, "field 'et_setting_login_password'", EditText.class);
    view = Utils.findRequiredView(source, app.zalletix.R.id.et_setting_login_password_que_ren, "field 'et_setting_login_password_que_ren' and method 'afterTextChanged'");
    target.et_setting_login_password_que_ren = Utils.castView(view, app.zalletix.R.id.et_setting_login_password_que_ren, "field 'et_setting_login_password_que_ren'", EditText.class);
    viewQueRen = view;
    // Only afterTextChanged forwards; the other two callbacks are required by TextWatcher and do
    // nothing.
    queRenTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        // Both password fields forward to the same afterTextChanged, which gets only the Editable
        // and not the field it came from.
        target.afterTextChanged(editable);
      }
    };
    ((TextView) view).addTextChangedListener(queRenTextWatcher);
    view = Utils.findRequiredView(source, app.zalletix.R.id.et_setting_login_password_former_paw, "field 'et_setting_login_password_former_paw' and method 'afterTextChanged'");
    target.et_setting_login_password_former_paw = Utils.castView(view, app.zalletix.R.id.et_setting_login_password_former_paw, "field 'et_setting_login_password_former_paw'", EditText.class);
    viewFormerPaw = view;
    formerPawTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        target.afterTextChanged(editable);
      }
    };
    ((TextView) view).addTextChangedListener(formerPawTextWatcher);
    view = Utils.findRequiredView(source, app.zalletix.R.id.btn_setting_login_password_affirm, "field 'btn_setting_login_password_affirm' and method 'OnClick'");
    target.btn_setting_login_password_affirm = Utils.castView(view, app.zalletix.R.id.btn_setting_login_password_affirm, "field 'btn_setting_login_password_affirm'", Button.class);
    viewAffirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, app.zalletix.R.id.iv_setting_login_password_new, "field 'iv_setting_login_password_new' and method 'OnClick'");
    target.iv_setting_login_password_new = Utils.castView(view, app.zalletix.R.id.iv_setting_login_password_new, "field 'iv_setting_login_password_new'", ImageView.class);
    viewNew = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, app.zalletix.R.id.iv_setting_login_password_new_affirm, "field 'iv_setting_login_password_new_affirm' and method 'OnClick'");
    target.iv_setting_login_password_new_affirm = Utils.castView(view, app.zalletix.R.id.iv_setting_login_password_new_affirm, "field 'iv_setting_login_password_new_affirm'", ImageView.class);
    viewNewAffirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    target.ll_setting_login_password_affirm = Utils.findRequiredViewAsType(source, app.zalletix.R.id.ll_setting_login_password_affirm, "field 'll_setting_login_password_affirm'", LinearLayout.class);
    target.ll_setting_login_password_top = Utils.findRequiredViewAsType(source, app.zalletix.R.id.ll_setting_login_password_top, "field 'll_setting_login_password_top'", LinearLayout.class);
    view = Utils.findRequiredView(source, app.zalletix.R.id.btn_setting_login_password_next, "field 'btn_setting_login_password_next' and method 'OnClick'");
    target.btn_setting_login_password_next = Utils.castView(view, app.zalletix.R.id.btn_setting_login_password_next, "field 'btn_setting_login_password_next'", Button.class);
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SettingLoginPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so a second unbind fails at the check above.
    this.target = null;

    // Nulls every field the constructor assigned, so the activity drops its references to these
    // views.
    target.ivBack = null;
    target.tv_add = null;
    target.tvTitle = null;
    target.tv_setting_login_password_errPwd = null;
    target.et_setting_login_password = null;
    target.et_setting_login_password_que_ren = null;
    target.et_setting_login_password_former_paw = null;
    target.btn_setting_login_password_affirm = null;
    target.iv_setting_login_password_new = null;
    target.iv_setting_login_password_new_affirm = null;
    target.ll_setting_login_password_affirm = null;
    target.ll_setting_login_password_top = null;
    target.btn_setting_login_password_next = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // activity reachable.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewAdd.setOnClickListener(null);
    viewAdd = null;
    ((TextView) viewQueRen).removeTextChangedListener(queRenTextWatcher);
    // The watcher is nulled only after removal, because removal needs that instance.
    queRenTextWatcher = null;
    viewQueRen = null;
    ((TextView) viewFormerPaw).removeTextChangedListener(formerPawTextWatcher);
    formerPawTextWatcher = null;
    viewFormerPaw = null;
    viewAffirm.setOnClickListener(null);
    viewAffirm = null;
    viewNew.setOnClickListener(null);
    viewNew = null;
    viewNewAffirm.setOnClickListener(null);
    viewNewAffirm = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
  }
}
