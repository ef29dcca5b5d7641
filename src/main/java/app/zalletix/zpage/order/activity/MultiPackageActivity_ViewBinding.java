/*
 * Wires a MultiPackageActivity's title, two notice labels, package list and pull-to-refresh
 * container to views found by id, and releases them on unbind. The one-argument constructor only
 * supplies the window's decor view as the search root.
 */
package app.zalletix.zpage.order.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.rong.imkit.R;

public class MultiPackageActivity_ViewBinding implements Unbinder {
  private MultiPackageActivity target;

  public MultiPackageActivity_ViewBinding(MultiPackageActivity target) {
    // The decor view covers every view attached to the window, so the content layout must be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public MultiPackageActivity_ViewBinding(MultiPackageActivity target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tvNotice = Utils.findRequiredViewAsType(source, app.zalletix.R.id.tv_notice, "field 'tvNotice'", TextView.class);
    target.tv_notice_timeout = Utils.findRequiredViewAsType(source, app.zalletix.R.id.tv_notice_timeout, "field 'tv_notice_timeout'", TextView.class);
    // This id and the refresh layout's id come from other R classes than the one imported, so
    // switching the import changes only the unqualified lookups.
    target.recyclerView = Utils.findRequiredViewAsType(source, com.luck.picture.lib.R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, app.zalletix.draleria.R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MultiPackageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tvNotice = null;
    target.tv_notice_timeout = null;
    // After unbind these fields are null, so activity code that dereferences them later throws a
    // NullPointerException.
    target.recyclerView = null;
    target.smartRefreshLayout = null;
  }
}
