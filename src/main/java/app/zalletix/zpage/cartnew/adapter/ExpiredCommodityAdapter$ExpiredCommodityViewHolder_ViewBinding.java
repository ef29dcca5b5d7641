/*
 * Fills the nine view fields of an expired-item row holder from the inflated row, and clears them
 * again on unbind. ButterKnife.bind in the holder's constructor finds this class by the holder's
 * binary name plus "_ViewBinding", and that call builds it. The constructor writes every field
 * straight into the holder. unbind drops the holder reference before nulling the fields, so a
 * second unbind throws instead of touching a released holder.
 */
package app.zalletix.zpage.cartnew.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ExpiredCommodityAdapter$ExpiredCommodityViewHolder_ViewBinding implements Unbinder {
  /**
   * Stays set from construction until unbind; null means the bindings were already cleared.
   */
  private ExpiredCommodityAdapter.ExpiredCommodityViewHolder target;

  public ExpiredCommodityAdapter$ExpiredCommodityViewHolder_ViewBinding(ExpiredCommodityAdapter.ExpiredCommodityViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or has another view type, so the layout
    // must hold all nine ids. This id is the only one taken from app.zalletix.R.
    target.failure = Utils.findRequiredViewAsType(source, R.id.failure, "field 'failure'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, app.zalletix.draleria.R.id.iv_item_shop_cart_fragment_item_exception_icon, "field 'icon'", ImageView.class);
    target.commodityName = Utils.findRequiredViewAsType(source, app.zalletix.draleria.R.id.commodityName, "field 'commodityName'", TextView.class);
    target.reason = Utils.findRequiredViewAsType(source, app.zalletix.draleria.R.id.cev_item_shop_cart_fragment_item_exception_reason, "field 'reason'", TextView.class);
    target.subtract = Utils.findRequiredViewAsType(source, app.zalletix.draleria.R.id.subtract, "field 'subtract'", ImageView.class);
    target.commodityNum = Utils.findRequiredViewAsType(source, app.zalletix.draleria.R.id.commodityNum, "field 'commodityNum'", TextView.class);
    target.tv_similar = Utils.findRequiredViewAsType(source, app.zalletix.draleria.R.id.tv_similar, "field 'tv_similar'", TextView.class);
    target.addSubLayout = Utils.findRequiredViewAsType(source, app.zalletix.draleria.R.id.addSubLayout, "field 'addSubLayout'", LinearLayout.class);
    target.constraint = Utils.findRequiredViewAsType(source, app.zalletix.draleria.R.id.constraint, "field 'constraint'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    ExpiredCommodityAdapter.ExpiredCommodityViewHolder target = this.target;
    // unbind is allowed once per binding; a repeated call fails here rather than silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that this binding keeps no reference to the holder afterwards.
    this.target = null;

    // Nulling each field means the holder no longer keeps the row's views reachable through these
    // fields once it is unbound.
    target.failure = null;
    target.icon = null;
    target.commodityName = null;
    target.reason = null;
    target.subtract = null;
    target.commodityNum = null;
    target.tv_similar = null;
    target.addSubLayout = null;
    target.constraint = null;
  }
}
