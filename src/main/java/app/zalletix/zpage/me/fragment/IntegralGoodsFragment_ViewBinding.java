/*
 * Binds the refresh layout and list of IntegralGoodsFragment to its fields from the fragment's
 * view, and nulls both in unbind. A second unbind throws IllegalStateException because the target
 * is cleared first.
 */
package app.zalletix.zpage.me.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.draleria.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class IntegralGoodsFragment_ViewBinding implements Unbinder {
  private IntegralGoodsFragment target;

  public IntegralGoodsFragment_ViewBinding(IntegralGoodsFragment target, View source) {
    this.target = target;

    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // Throws if source holds no view with this id or that view is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, com.luck.picture.lib.R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    IntegralGoodsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.recyclerView = null;
  }
}
