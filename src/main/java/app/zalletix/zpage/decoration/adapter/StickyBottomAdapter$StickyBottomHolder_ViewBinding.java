/*
 * Connects StickyBottomHolder's single viewPager field to the draleria viewPager id, and nulls it
 * again in unbind. A second call to unbind throws IllegalStateException.
 */
package app.zalletix.zpage.decoration.adapter;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import app.zalletix.draleria.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class StickyBottomAdapter$StickyBottomHolder_ViewBinding implements Unbinder {
  private StickyBottomAdapter.StickyBottomHolder target;

  public StickyBottomAdapter$StickyBottomHolder_ViewBinding(StickyBottomAdapter.StickyBottomHolder target,
      View source) {
    this.target = target;

    // Throws if viewPager is missing under source or is not a ViewPager.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    StickyBottomAdapter.StickyBottomHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
  }
}
