/*
 * Connects the StickyBottomHolder's viewPager field to the view with id viewPager inside the item
 * view, and clears that field again on unbind. The constructor must run before unbind, and unbind
 * can succeed only once.
 */
package app.zalletix.zpage.decoration.adapter;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import app.zalletix.draleria.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class EatStickyBottomAdapter$StickyBottomHolder_ViewBinding implements Unbinder {
  private EatStickyBottomAdapter.StickyBottomHolder target;

  public EatStickyBottomAdapter$StickyBottomHolder_ViewBinding(
      EatStickyBottomAdapter.StickyBottomHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not a ViewPager, so a
    // layout without this view fails when the holder is built.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    EatStickyBottomAdapter.StickyBottomHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
  }
}
