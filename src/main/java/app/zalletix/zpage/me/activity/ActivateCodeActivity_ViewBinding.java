/*
 * Binds ActivateCodeActivity's title, account and code fields and OK button, and forwards edits of
 * the code field to the activity's OnTextChanged. The code field and its watcher are also kept in
 * this object so unbind can detach the watcher after nulling the activity's fields.
 */
package app.zalletix.zpage.me.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.rong.imkit.R;

public class ActivateCodeActivity_ViewBinding implements Unbinder {
  private ActivateCodeActivity target;

  /**
   * Kept apart from target.et_activecode, which unbind nulls first, so the watcher can still be
   * removed from this view.
   */
  private View et_activecodeView;
  private TextWatcher et_activecodeTextWatcher;

  public ActivateCodeActivity_ViewBinding(ActivateCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivateCodeActivity_ViewBinding(final ActivateCodeActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.et_account = Utils.findRequiredViewAsType(source, app.zalletix.R.id.et__account, "field 'et_account'", EditText.class);
    View view;
    // Found untyped first so the same view can be cast into the field and also receive the
    // watcher.
    et_activecodeView = view = Utils.findRequiredView(source, app.zalletix.R.id.et_activecode, "field 'et_activecode' and method 'OnTextChanged'");
    target.et_activecode = Utils.castView(view, app.zalletix.R.id.et_activecode, "field 'et_activecode'", EditText.class);
    // Only afterTextChanged forwards; it hands the activity the full Editable once the change is
    // applied.
    et_activecodeTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        target.OnTextChanged(editable);
      }
    };
    ((TextView) view).addTextChangedListener(et_activecodeTextWatcher);
    target.btn_ok = Utils.findRequiredViewAsType(source, app.zalletix.R.id.btn_ok, "field 'btn_ok'", Button.class);
  }

  @Override
  public void unbind() {
    ActivateCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.et_account = null;
    target.et_activecode = null;
    target.btn_ok = null;

    ((TextView) et_activecodeView).removeTextChangedListener(et_activecodeTextWatcher);
    et_activecodeTextWatcher = null;
    et_activecodeView = null;
  }
}
