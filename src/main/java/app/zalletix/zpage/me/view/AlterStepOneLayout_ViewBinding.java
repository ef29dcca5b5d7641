/*
 * Connects AlterStepOneLayout to its child views. Four text views are looked up as fields, and the
 * message code input is stored as editText and given a TextWatcher that passes each finished edit
 * to target.afterTextChanged. The watcher and its view are kept in fields so unbind can remove
 * exactly that listener. After unbind, typing no longer reaches the layout, and a second unbind
 * throws IllegalStateException.
 */
package app.zalletix.zpage.me.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AlterStepOneLayout_ViewBinding implements Unbinder {
  private AlterStepOneLayout target;

  private View msgCodeView;
  private TextWatcher msgCodeWatcher;

  @UiThread
  public AlterStepOneLayout_ViewBinding(AlterStepOneLayout target) {
    // For a layout that is itself the root view, the same object serves as the target and as the
    // source searched for ids.
    this(target, target);
  }

  @UiThread
  public AlterStepOneLayout_ViewBinding(final AlterStepOneLayout target, View source) {
    this.target = target;

    View view;
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tvSend, "field 'tvSend'", TextView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, app.zalletix.draleria.R.id.tvNext, "field 'tvNext'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tvError, "field 'tvError'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_login_activity_msgCode, "field 'editText' and method 'afterTextChanged'");
    target.editText = Utils.castView(view, R.id.et_login_activity_msgCode, "field 'editText'", EditText.class);
    msgCodeView = view;
    // Only afterTextChanged forwards anything; the other two callbacks are empty, so the layout
    // hears of each change once, after the text has been applied.
    msgCodeWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(msgCodeWatcher);
  }

  @Override
  public void unbind() {
    AlterStepOneLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSend = null;
    target.tvNext = null;
    target.tvPhone = null;
    target.tvError = null;
    target.editText = null;

    ((TextView) msgCodeView).removeTextChangedListener(msgCodeWatcher);
    msgCodeWatcher = null;
    msgCodeView = null;
  }
}
