/*
 * Looks up the dialog's close icon and grid by id in the given view and stores them in its fields.
 * unbind clears both fields, and after that a second unbind throws IllegalStateException.
 */
package app.zalletix.zpage.zhuli.widget;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.draleria.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SupportInfoDialog_ViewBinding implements Unbinder {
  private SupportInfoDialog target;

  public SupportInfoDialog_ViewBinding(SupportInfoDialog target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws, naming the field, if the id is missing from
    // source or the view has another type.
    target.mClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'mClose'", ImageView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, app.zalletix.R.id.recycler, "field 'mRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SupportInfoDialog target = this.target;
    // The target reference is cleared before the fields, so a repeated unbind fails here instead
    // of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mClose = null;
    target.mRecycler = null;
  }
}
