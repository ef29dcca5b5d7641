/*
 * Fills the view fields of an EatMoreActivity, including its refresh layout and recycler view,
 * from a root view, and sends back-control taps to onClick through a debounced listener. Only that
 * back view, held in view7f080647, gets a listener, so unbind removes just that one after nulling
 * the four fields.
 */
package app.zalletix.more.eat;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.view.customeview.ParentRecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.rong.imkit.R;

public class EatMoreActivity_ViewBinding implements Unbinder {
  private EatMoreActivity target;

  private View view7f080647;

  public EatMoreActivity_ViewBinding(EatMoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EatMoreActivity_ViewBinding(final EatMoreActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, app.zalletix.R.id.decorationRecyclerView, "field 'recyclerView'", ParentRecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, app.zalletix.R.id.decorationSmartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    // The share image is bound as a field only; this binding attaches no click handler to it.
    target.iv_share = Utils.findRequiredViewAsType(source, app.zalletix.draleria.R.id.iv_share, "field 'iv_share'", ImageView.class);
    view = Utils.findRequiredView(source, app.zalletix.draleria.R.id.ibt_back, "method 'onClick'");
    view7f080647 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EatMoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a repeated unbind throws instead of running twice.
    this.target = null;

    target.tv_title = null;
    target.recyclerView = null;
    target.smartRefresh = null;
    target.iv_share = null;

    view7f080647.setOnClickListener(null);
    view7f080647 = null;
  }
}
