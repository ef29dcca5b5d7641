/*
 * Looks up eleven views in a source view hierarchy and stores each one in a field of a
 * SearchResultActivity, then clears those fields again in unbind. Each lookup checks both that the
 * id exists and that the view has the expected class, and throws if either check fails. The
 * one-argument constructor searches the activity window's decor view, so the content view must
 * already be set when it runs. unbind can run only once, and a second call throws.
 */
package app.zalletix.zpage.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.view.controls.ScreeningControls;
import app.zalletix.view.controls.SearchLenovoLayout;
import app.zalletix.view.controls.SearchNewLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SearchResultActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the bindings as already cleared.
   */
  private SearchResultActivity target;

  public SearchResultActivity_ViewBinding(SearchResultActivity target) {
    // Searching the whole decor view finds ids anywhere in the activity's window, including its
    // title area.
    this(target, target.getWindow().getDecorView());
  }

  public SearchResultActivity_ViewBinding(SearchResultActivity target, View source) {
    this.target = target;

    target.tv_filter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tv_filter'", TextView.class);
    target.sc_goods = Utils.findRequiredViewAsType(source, R.id.sc_goods, "field 'sc_goods'", ScreeningControls.class);
    // Here the field and id names differ: search_layout is found by R.id.search_new_layout, and
    // layout_search_lenovo below by R.id.ll_layout_search_lenovo.
    target.search_layout = Utils.findRequiredViewAsType(source, R.id.search_new_layout, "field 'search_layout'", SearchNewLayout.class);
    // ll_root, tv_empty and iv_empty take ids from app.zalletix.draleria.R, not app.zalletix.R.
    target.ll_root = Utils.findRequiredViewAsType(source, app.zalletix.draleria.R.id.ll_root, "field 'll_root'", LinearLayout.class);
    target.layout_search_lenovo = Utils.findRequiredViewAsType(source, R.id.ll_layout_search_lenovo, "field 'layout_search_lenovo'", SearchLenovoLayout.class);
    target.customEmptyView = Utils.findRequiredViewAsType(source, R.id.customEmptyView, "field 'customEmptyView'", RelativeLayout.class);
    target.tv_empty = Utils.findRequiredViewAsType(source, app.zalletix.draleria.R.id.tv_empty, "field 'tv_empty'", TextView.class);
    target.iv_empty = Utils.findRequiredViewAsType(source, app.zalletix.draleria.R.id.iv_empty, "field 'iv_empty'", ImageView.class);
    target.tv_empty_click = Utils.findRequiredViewAsType(source, R.id.tv_empty_click, "field 'tv_empty_click'", TextView.class);
    target.iv_go_top = Utils.findRequiredViewAsType(source, R.id.iv_go_top, "field 'iv_go_top'", ImageView.class);
    target.forYContainer = Utils.findRequiredViewAsType(source, R.id.forYContainer, "field 'forYContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SearchResultActivity target = this.target;
    // Copying to a local and nulling the field first makes a repeated unbind fail at once, before
    // any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_filter = null;
    target.sc_goods = null;
    target.search_layout = null;
    target.ll_root = null;
    target.layout_search_lenovo = null;
    target.customEmptyView = null;
    target.tv_empty = null;
    target.iv_empty = null;
    target.tv_empty_click = null;
    target.iv_go_top = null;
    target.forYContainer = null;
  }
}
