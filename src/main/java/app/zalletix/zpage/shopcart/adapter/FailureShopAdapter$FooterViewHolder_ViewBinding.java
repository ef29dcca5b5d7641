/*
 * Assigns the two views of the FailureShopAdapter footer holder from the footer view when
 * constructed, and nulls them on unbind so the holder no longer references those views.
 */
package app.zalletix.zpage.shopcart.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.zalletix.draleria.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class FailureShopAdapter$FooterViewHolder_ViewBinding implements Unbinder {
  private FailureShopAdapter.FooterViewHolder target;

  public FailureShopAdapter$FooterViewHolder_ViewBinding(FailureShopAdapter.FooterViewHolder target, View source) {
    this.target = target;

    target.failureMore = Utils.findRequiredViewAsType(source, R.id.failureMore, "field 'failureMore'", ConstraintLayout.class);
    target.failureMoreContent = Utils.findRequiredViewAsType(source, R.id.failureMoreContent, "field 'failureMoreContent'", TextView.class);
  }

  @Override
  public void unbind() {
    FailureShopAdapter.FooterViewHolder target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.failureMore = null;
    target.failureMoreContent = null;
  }
}
