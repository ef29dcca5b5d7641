/*
 * Binds the indicator view of a StickyAnchorHolder from its item view and clears it on unbind. The
 * constructor runs on the UI thread before the holder uses the field.
 */
package app.zalletix.zpage.decoration.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import app.zalletix.draleria.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class StickyAnchorAdapter$StickyAnchorHolder_ViewBinding implements Unbinder {
  private StickyAnchorAdapter.StickyAnchorHolder target;

  @UiThread
  public StickyAnchorAdapter$StickyAnchorHolder_ViewBinding(
      StickyAnchorAdapter.StickyAnchorHolder target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id, or if that view is not a MagicIndicator, so a
    // wrong layout fails at bind time.
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", MagicIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StickyAnchorAdapter.StickyAnchorHolder target = this.target;
    // A second unbind throws, because target is set to null below after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indicator = null;
  }
}
