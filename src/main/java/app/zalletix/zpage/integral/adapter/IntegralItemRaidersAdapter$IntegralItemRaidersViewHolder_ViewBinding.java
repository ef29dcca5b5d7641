/*
 * Fills the eight view fields of one IntegralItemRaidersAdapter item holder from its item view,
 * and sets them back to null on unbind. ButterKnife.bind in the holder's constructor builds this
 * binding with the item view as the search root. Every lookup is required and throws on a missing
 * id or a wrong view type. Unbind may run only once.
 */
package app.zalletix.zpage.integral.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class IntegralItemRaidersAdapter$IntegralItemRaidersViewHolder_ViewBinding implements Unbinder {
  private IntegralItemRaidersAdapter.IntegralItemRaidersViewHolder target;

  /**
   * There is no one-argument form: a view holder has no window, so the caller must always pass the
   * root view.
   */
  public IntegralItemRaidersAdapter$IntegralItemRaidersViewHolder_ViewBinding(IntegralItemRaidersAdapter.IntegralItemRaidersViewHolder target, View source) {
    this.target = target;

    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.raidersName = Utils.findRequiredViewAsType(source, R.id.raidersName, "field 'raidersName'", TextView.class);
    target.raidersTip = Utils.findRequiredViewAsType(source, R.id.raidersTip, "field 'raidersTip'", TextView.class);
    target.raidersValue = Utils.findRequiredViewAsType(source, R.id.raidersValue, "field 'raidersValue'", TextView.class);
    // This id comes from app.zalletix.draleria.R, unlike the others, which come from
    // app.zalletix.R.
    target.item = Utils.findRequiredViewAsType(source, app.zalletix.draleria.R.id.item, "field 'item'", ConstraintLayout.class);
    // dividerLine is a plain View field, so it is found without a type check.
    target.dividerLine = Utils.findRequiredView(source, R.id.dividerLine, "field 'dividerLine'");
    target.integralIcon = Utils.findRequiredViewAsType(source, R.id.integralIcon, "field 'integralIcon'", ImageView.class);
    target.arrow = Utils.findRequiredViewAsType(source, R.id.arrow, "field 'arrow'", ImageView.class);
  }

  @Override
  public void unbind() {
    IntegralItemRaidersAdapter.IntegralItemRaidersViewHolder target = this.target;
    // A repeated unbind throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The eight fields set in the constructor are cleared in the same order.
    target.icon = null;
    target.raidersName = null;
    target.raidersTip = null;
    target.raidersValue = null;
    target.item = null;
    target.dividerLine = null;
    target.integralIcon = null;
    target.arrow = null;
  }
}
