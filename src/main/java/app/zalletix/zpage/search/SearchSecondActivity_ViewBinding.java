/*
 * Looks up seven views in a source view hierarchy and stores them in fields of a
 * SearchSecondActivity. It also attaches a click listener to the cb_filtrate view that forwards
 * clicks to the activity's onClick. The one-argument constructor searches the window's decor view.
 * unbind clears the fields, then detaches the listener through a view reference it kept, and a
 * second call throws.
 */
package app.zalletix.zpage.search;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import app.zalletix.R;
import app.zalletix.view.controls.SeachEditView;
import app.zalletix.view.controls.SearchLayout;
import app.zalletix.view.controls.SearchLenovoLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class SearchSecondActivity_ViewBinding implements Unbinder {
  private SearchSecondActivity target;

  /**
   * Kept because unbind nulls the activity's cb_filtrate field before detaching the listener, so
   * it needs its own reference to the view.
   */
  private View filtrateView;

  public SearchSecondActivity_ViewBinding(SearchSecondActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous click listener below can call it.
   */
  public SearchSecondActivity_ViewBinding(final SearchSecondActivity target, View source) {
    this.target = target;

    target.search_layout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'search_layout'", SearchLayout.class);
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
    View view;
    // Finding the view once and then casting it lets the same view serve both the field and the
    // listener. The error message names both uses, so a missing view reports each.
    target.cb_filtrate = Utils.castView(view = Utils.findRequiredView(source, R.id.cb_filtrate, "field 'cb_filtrate' and method 'onClick'"), R.id.cb_filtrate, "field 'cb_filtrate'", CheckBox.class);
    filtrateView = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still pending,
    // so rapid taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rl_root = Utils.findRequiredViewAsType(source, app.zalletix.draleria.R.id.rl_root, "field 'rl_root'", RelativeLayout.class);
    target.magic_indicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magic_indicator'", MagicIndicator.class);
    target.layout_search_lenovo = Utils.findRequiredViewAsType(source, R.id.ll_layout_search_lenovo, "field 'layout_search_lenovo'", SearchLenovoLayout.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", SeachEditView.class);
  }

  @Override
  public void unbind() {
    SearchSecondActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.search_layout = null;
    target.view_pager = null;
    target.cb_filtrate = null;
    target.rl_root = null;
    target.magic_indicator = null;
    target.layout_search_lenovo = null;
    target.et_search = null;

    // Removing the listener drops its reference to the activity along with the view reference.
    filtrateView.setOnClickListener(null);
    filtrateView = null;
  }
}
