/*
 * Looks up the error placeholder's three views under a root view and stores them in
 * DecorationErrorAdapter.ErrorViewHolder, clearing them again when unbind is called. The ids and
 * types match the holder's @BindView fields, and a mismatch makes ButterKnife's Utils throw
 * IllegalStateException.
 */
package app.zalletix.zpage.decoration.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.draleria.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds the placeholder's image, text and root. parent's id comes from app.zalletix.R, the other
 * two from draleria R.
 */
public class DecorationErrorAdapter$ErrorViewHolder_ViewBinding implements Unbinder {
  private DecorationErrorAdapter.ErrorViewHolder target;

  public DecorationErrorAdapter$ErrorViewHolder_ViewBinding(
      DecorationErrorAdapter.ErrorViewHolder target, View source) {
    this.target = target;

    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    // The view under this id must be a LinearLayout, the type the holder declares.
    target.parent = Utils.findRequiredViewAsType(source, app.zalletix.R.id.parent, "field 'parent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DecorationErrorAdapter.ErrorViewHolder target = this.target;
    // A second unbind throws here because the first left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivEmpty = null;
    target.tvEmpty = null;
    target.parent = null;
  }
}
