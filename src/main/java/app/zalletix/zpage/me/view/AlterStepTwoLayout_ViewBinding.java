/*
 * Connects AlterStepTwoLayout to its child views. The phone input, code input, send, finish and
 * error views become fields, and each of the two inputs gets its own TextWatcher. Both watchers
 * forward only afterTextChanged, and both call the same target.afterTextChanged method. The layout
 * therefore gets one call per edit in either field and has to tell the fields apart from the
 * Editable or its own state. unbind nulls the fields, then removes each watcher from the view it
 * was added to.
 */
package app.zalletix.zpage.me.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import app.zalletix.R;
import app.zalletix.view.controls.SeparatorPhoneEditView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AlterStepTwoLayout_ViewBinding implements Unbinder {
  private AlterStepTwoLayout target;

  private View phoneView;
  private TextWatcher phoneWatcher;
  private View msgCodeView;
  private TextWatcher msgCodeWatcher;

  @UiThread
  public AlterStepTwoLayout_ViewBinding(AlterStepTwoLayout target) {
    // Used when the layout is its own root view, so ids are searched inside the target itself.
    this(target, target);
  }

  @UiThread
  public AlterStepTwoLayout_ViewBinding(final AlterStepTwoLayout target, View source) {
    this.target = target;

    View view;
    // The local view is reused for both inputs, so phoneView and msgCodeView keep separate
    // references that unbind needs to remove the right watcher from each.
    view = Utils.findRequiredView(source, R.id.et_login_activity_phone, "field 'etPhone' and method 'afterTextChanged'");
    // castView throws if the view at this id is not a SeparatorPhoneEditView.
    target.etPhone = Utils.castView(view, R.id.et_login_activity_phone, "field 'etPhone'", SeparatorPhoneEditView.class);
    phoneView = view;
    phoneWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(phoneWatcher);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tvSend, "field 'tvSend'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_login_activity_msgCode, "field 'editText' and method 'afterTextChanged'");
    target.editText = Utils.castView(view, R.id.et_login_activity_msgCode, "field 'editText'", EditText.class);
    msgCodeView = view;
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
    target.tvFinish = Utils.findRequiredViewAsType(source, R.id.tvFinish, "field 'tvFinish'", TextView.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tvError, "field 'tvError'", TextView.class);
  }

  @Override
  public void unbind() {
    AlterStepTwoLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes a second unbind throw IllegalStateException
    // rather than removing the watchers twice.
    this.target = null;

    target.etPhone = null;
    target.tvSend = null;
    target.editText = null;
    target.tvFinish = null;
    target.tvError = null;

    ((TextView) phoneView).removeTextChangedListener(phoneWatcher);
    phoneWatcher = null;
    phoneView = null;
    ((TextView) msgCodeView).removeTextChangedListener(msgCodeWatcher);
    msgCodeWatcher = null;
    msgCodeView = null;
  }
}
