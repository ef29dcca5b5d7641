/*
 * Stores the group order list's RecyclerView and SmartRefreshLayout from the fragment's view into
 * its fields, and unbind sets both back to null. Only a constructor taking the source view exists,
 * so binding must happen after the fragment's view has been created.
 */
package app.zalletix.zpage.order.group;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the group order list and its refresh layout (fragment_group_order).
 */
public class GroupOrderListFragment_ViewBinding implements Unbinder {
  private GroupOrderListFragment target;

  public GroupOrderListFragment_ViewBinding(GroupOrderListFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, com.luck.picture.lib.R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, app.zalletix.draleria.R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    GroupOrderListFragment target = this.target;
    // The first unbind nulls target, so calling it again throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefreshLayout = null;
  }
}
