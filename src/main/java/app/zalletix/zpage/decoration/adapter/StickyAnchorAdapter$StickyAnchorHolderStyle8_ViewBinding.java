/*
 * Sets the style-8 sticky anchor holder's recyclerView from its item view and clears it on unbind.
 */
package app.zalletix.zpage.decoration.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds the views of StickyAnchorAdapter.StickyAnchorHolderStyle8 (written by hand in the form ButterKnife 10 generates).
 */
public class StickyAnchorAdapter$StickyAnchorHolderStyle8_ViewBinding implements Unbinder {
  private StickyAnchorAdapter.StickyAnchorHolderStyle8 target;

  @UiThread
  public StickyAnchorAdapter$StickyAnchorHolderStyle8_ViewBinding(StickyAnchorAdapter.StickyAnchorHolderStyle8 target, View source) {
    this.target = target;

    // The id is taken from com.luck.picture.lib's R class; the lookup fails with an exception
    // naming recyclerView when no RecyclerView has that id.
    target.recyclerView = Utils.findRequiredViewAsType(source, com.luck.picture.lib.R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StickyAnchorAdapter.StickyAnchorHolderStyle8 target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The holder no longer keeps a reference to the list after this.
    target.recyclerView = null;
  }
}
