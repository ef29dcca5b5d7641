/*
 * Binds NickNameActivity's title, save text and nickname editor. Clicks on tv_add go to OnClick,
 * and every edit of the nickname goes to afterTextChanged. The TextWatcher is held in a field
 * alongside its view, because removal needs the same instance that was added. unbind nulls the
 * three activity fields, then detaches the click listener and the watcher.
 */
package app.zalletix.zpage.me.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import app.zalletix.zpage.me.view.NickEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.rong.imkit.R;

public class NickNameActivity_ViewBinding implements Unbinder {
  private NickNameActivity target;

  private View tvAddView;

  private View edNickNameView;
  private TextWatcher edNickNameWatcher;

  public NickNameActivity_ViewBinding(NickNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NickNameActivity_ViewBinding(final NickNameActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, app.zalletix.R.id.tv_add, "field 'tvSave' and method 'OnClick'");
    target.tvSave = Utils.castView(view, app.zalletix.R.id.tv_add, "field 'tvSave'", TextView.class);
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // The view is cast to NickEditText for the field and later to TextView to attach the watcher,
    // so NickEditText must be a TextView subclass for both casts to succeed.
    view = Utils.findRequiredView(source, app.zalletix.R.id.ed_nick_name, "field 'ed_nick_name' and method 'afterTextChanged'");
    target.ed_nick_name = Utils.castView(view, app.zalletix.R.id.ed_nick_name, "field 'ed_nick_name'", NickEditText.class);
    edNickNameView = view;
    // Only afterTextChanged forwards to the activity; the other two callbacks are empty, so the
    // activity sees the edited text after each change but never the changed ranges.
    edNickNameWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        target.afterTextChanged(editable);
      }
    };
    ((TextView) view).addTextChangedListener(edNickNameWatcher);
  }

  @Override
  public void unbind() {
    NickNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvSave = null;
    target.ed_nick_name = null;

    tvAddView.setOnClickListener(null);
    tvAddView = null;
    ((TextView) edNickNameView).removeTextChangedListener(edNickNameWatcher);
    // The watcher is removed before its field is nulled; clearing the field first would leave the
    // listener attached with no way to remove it.
    edNickNameWatcher = null;
    edNickNameView = null;
  }
}
