/*
 * Fills the title row holder's single clear TextView from the row view and nulls it on unbind. A
 * second unbind throws IllegalStateException. The id comes from the draleria R import, which
 * matches the holder's @BindView annotation.
 */
package app.zalletix.zpage.cartnew.adapter;

import android.view.View;
import android.widget.TextView;

import app.zalletix.draleria.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ExpiredCommodityAdapter$ExpiredTitleAdapter_ViewBinding implements Unbinder {
  private ExpiredCommodityAdapter.ExpiredTitleAdapter target;

  public ExpiredCommodityAdapter$ExpiredTitleAdapter_ViewBinding(ExpiredCommodityAdapter.ExpiredTitleAdapter target,
      View source) {
    this.target = target;

    // Throws if the title layout lacks a TextView with this id.
    target.clear = Utils.findRequiredViewAsType(source, R.id.clear, "field 'clear'", TextView.class);
  }

  @Override
  public void unbind() {
    ExpiredCommodityAdapter.ExpiredTitleAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clear = null;
  }
}
