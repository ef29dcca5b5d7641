/*
 * Fills the footer holder's two views from the row view: failureMore, the ConstraintLayout that
 * takes the expand and collapse click, and failureMoreContent, the TextView whose label and arrow
 * the adapter sets. unbind clears the holder reference first and then both fields, so calling it
 * twice throws.
 */
package app.zalletix.zpage.cartnew.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.zalletix.draleria.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ExpiredCommodityAdapter$FooterViewHolder_ViewBinding implements Unbinder {
  private ExpiredCommodityAdapter.FooterViewHolder target;

  public ExpiredCommodityAdapter$FooterViewHolder_ViewBinding(ExpiredCommodityAdapter.FooterViewHolder target,
      View source) {
    this.target = target;

    // Both ids must exist in the footer layout with these view types, or construction throws.
    target.failureMore = Utils.findRequiredViewAsType(source, R.id.failureMore, "field 'failureMore'", ConstraintLayout.class);
    target.failureMoreContent = Utils.findRequiredViewAsType(source, R.id.failureMoreContent, "field 'failureMoreContent'", TextView.class);
  }

  @Override
  public void unbind() {
    ExpiredCommodityAdapter.FooterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.failureMore = null;
    target.failureMoreContent = null;
  }
}
