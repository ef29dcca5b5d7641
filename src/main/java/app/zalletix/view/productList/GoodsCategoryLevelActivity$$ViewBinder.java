/*
 * Connects the activity's layout views to its fields and sends back-button clicks to its onClick,
 * then clears those fields again. bind finds each view by resource id in the given source, casts
 * it to the field's type and assigns it. unbind sets the same seven fields back to null.
 */
package app.zalletix.view.productList;

import android.view.View;

import app.zalletix.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class GoodsCategoryLevelActivity$$ViewBinder<T extends GoodsCategoryLevelActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup goes through findRequiredView, so an id absent from the inflated layout makes bind
   * throw instead of leaving a null field. The description string names the field in that error.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.ibt_back, "field 'backIb' and method 'onClick'");
    target.backIb = finder.castView(view, R.id.ibt_back, "field 'backIb'");
    // The debouncing listener ignores repeat clicks until the next frame, so a quick double tap on
    // back reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    target.titleTv = finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'titleTv'"), R.id.tv_title, "field 'titleTv'");
    target.progressBar = finder.castView((View) finder.findRequiredView(source, R.id.pb_loading, "field 'progressBar'"), R.id.pb_loading, "field 'progressBar'");
    target.goodsVp = finder.castView((View) finder.findRequiredView(source, R.id.activity_goods_second_level_view_page, "field 'goodsVp'"), R.id.activity_goods_second_level_view_page, "field 'goodsVp'");
    target.goodsTabRl = finder.castView((View) finder.findRequiredView(source, R.id.activity_goods_second_level_tab_rl, "field 'goodsTabRl'"), R.id.activity_goods_second_level_tab_rl, "field 'goodsTabRl'");
    target.goodsTab = finder.castView((View) finder.findRequiredView(source, R.id.activity_goods_second_level_tab, "field 'goodsTab'"), R.id.activity_goods_second_level_tab, "field 'goodsTab'");
    // The devideLine field is typed as a plain View, so it needs no castView step.
    target.devideLine = finder.findRequiredView(source, R.id.padding_devide, "field 'devideLine'");
  }

  @Override
  public void unbind(T target) {
    target.backIb = null;
    target.titleTv = null;
    target.progressBar = null;
    target.goodsVp = null;
    target.goodsTabRl = null;
    target.goodsTab = null;
    target.devideLine = null;
  }
}
