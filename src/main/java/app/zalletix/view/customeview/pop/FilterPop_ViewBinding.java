/*
 * Binds the filter popup's views and click handlers onto the FilterPop target. unbind reverses the
 * binding. The constructor finds each required view by id, stores it in a target field, and gives
 * the reset and filter buttons a debounced listener that calls target.onClick. unbind nulls those
 * fields, removes both listeners, and may run only once.
 */
package app.zalletix.view.customeview.pop;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FilterPop_ViewBinding implements Unbinder {
  /**
   * This becomes null after unbind, which marks the binding as cleared.
   */
  private FilterPop target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the target's
   * fields are nulled.
   */
  private View viewReset;

  private View viewFiltrate;

  public FilterPop_ViewBinding(final FilterPop target, View source) {
    this.target = target;

    View view;
    // Every lookup is a required one: Butter Knife throws if the layout lacks the id, naming the
    // field in its message.
    target.view_dismiss = Utils.findRequiredView(source, R.id.view_dismiss, "field 'view_dismiss'");
    target.tv_name1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'tv_name1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_reset, "field 'tvReset' and method 'onClick'");
    target.tvReset = Utils.castView(view, R.id.tv_reset, "field 'tvReset'", TextView.class);
    viewReset = view;
    // The debouncing listener ignores a click that arrives while another debounced click is still
    // being handled, which stops double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both buttons call the same onClick and pass the clicked view, so the target must tell
        // them apart by that view.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_filtrate, "field 'tvFiltrate' and method 'onClick'");
    target.tvFiltrate = Utils.castView(view, R.id.tv_filtrate, "field 'tvFiltrate'", TextView.class);
    viewFiltrate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivExtends = Utils.findRequiredViewAsType(source, R.id.iv_extends, "field 'ivExtends'", ImageView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridView.class);
  }

  @Override
  public void unbind() {
    FilterPop target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_dismiss = null;
    target.tv_name1 = null;
    target.tvReset = null;
    target.tvFiltrate = null;
    target.ivExtends = null;
    target.gridView = null;

    // Removing the listeners stops the views from still holding a reference to the target.
    viewReset.setOnClickListener(null);
    viewReset = null;
    viewFiltrate.setOnClickListener(null);
    viewFiltrate = null;
  }
}
