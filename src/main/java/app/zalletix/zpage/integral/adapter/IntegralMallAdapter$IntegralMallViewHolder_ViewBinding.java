/*
 * Wires the three views of an IntegralMallViewHolder: the constructor finds the anchor indicator,
 * the pager and the empty layout under the item view by id and casts each one, and unbind clears
 * them again.
 */
package app.zalletix.zpage.integral.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class IntegralMallAdapter$IntegralMallViewHolder_ViewBinding implements Unbinder {
  private IntegralMallAdapter.IntegralMallViewHolder target;

  public IntegralMallAdapter$IntegralMallViewHolder_ViewBinding(
      IntegralMallAdapter.IntegralMallViewHolder target, View source) {
    this.target = target;

    target.anchor = Utils.findRequiredViewAsType(source, R.id.anchor, "field 'anchor'", MagicIndicator.class);
    // The pager id comes from the draleria R class, unlike the other two ids, which use
    // app.zalletix.R.
    target.viewpager = Utils.findRequiredViewAsType(source, app.zalletix.draleria.R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralMallAdapter.IntegralMallViewHolder target = this.target;
    // A binding unbinds only once: target is nulled below, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.anchor = null;
    target.viewpager = null;
    target.emptyLayout = null;
  }
}
