/*
 * Connects an EatAdapter.EmptyViewHolder to its inflated layout: the constructor looks up the
 * empty-state image, text and parent container by id and fails if any is missing or of the wrong
 * type, and unbind drops those references again.
 */
package app.zalletix.zpage.decoration.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.draleria.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class EatAdapter$EmptyViewHolder_ViewBinding implements Unbinder {
  private EatAdapter.EmptyViewHolder target;

  public EatAdapter$EmptyViewHolder_ViewBinding(EatAdapter.EmptyViewHolder target, View source) {
    this.target = target;

    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.parent = Utils.findRequiredViewAsType(source, app.zalletix.R.id.parent, "field 'parent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    EatAdapter.EmptyViewHolder target = this.target;
    // A second unbind throws, because the first one already cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivEmpty = null;
    target.tvEmpty = null;
    target.parent = null;
  }
}
