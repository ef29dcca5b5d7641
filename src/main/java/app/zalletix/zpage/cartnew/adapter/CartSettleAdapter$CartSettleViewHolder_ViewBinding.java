/*
 * Looks up the six widgets of the settle row by id and stores them in the holder's fields, and
 * clears those fields again in unbind. The binding keeps a reference to the holder only so that
 * unbind can null the fields, and unbind can succeed just once.
 */
package app.zalletix.zpage.cartnew.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.zalletix.draleria.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CartSettleAdapter$CartSettleViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being populated; it is set to null on the first unbind, which marks the binding as
   * cleared.
   */
  private CartSettleAdapter.CartSettleViewHolder target;

  public CartSettleAdapter$CartSettleViewHolder_ViewBinding(CartSettleAdapter.CartSettleViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row or the view is not of the
    // given class. The quoted field name appears in that error.
    target.selectAll = Utils.findRequiredViewAsType(source, R.id.selectAll, "field 'selectAll'", CheckBox.class);
    target.tv_couDan = Utils.findRequiredViewAsType(source, R.id.tv_couDan, "field 'tv_couDan'", TextView.class);
    target.tv_toCouDan = Utils.findRequiredViewAsType(source, R.id.tv_toCouDan, "field 'tv_toCouDan'", TextView.class);
    target.totalMoney = Utils.findRequiredViewAsType(source, R.id.totalMoney, "field 'totalMoney'", TextView.class);
    target.tv_settle = Utils.findRequiredViewAsType(source, R.id.tv_settle, "field 'tv_settle'", TextView.class);
    target.coudanLayout = Utils.findRequiredViewAsType(source, R.id.coudanLayout, "field 'coudanLayout'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    CartSettleAdapter.CartSettleViewHolder target = this.target;
    // A second unbind call fails here, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectAll = null;
    target.tv_couDan = null;
    target.tv_toCouDan = null;
    target.totalMoney = null;
    target.tv_settle = null;
    target.coudanLayout = null;
  }
}
