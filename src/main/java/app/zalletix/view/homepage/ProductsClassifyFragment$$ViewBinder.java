/*
 * Connects the fragment's bound fields and its onClick handler to views in the inflated layout.
 * bind looks up each id in source, casts it to the field's type and stores it on the target, and
 * unbind clears those same fields. Three of the views pass their clicks to target.onClick, which
 * switches on the clicked view's id.
 */
package app.zalletix.view.homepage;

import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import app.zalletix.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class ProductsClassifyFragment$$ViewBinder<T extends ProductsClassifyFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every id here is required: findRequiredView fails with an error naming the field when source
   * lacks the id, so a layout missing any of these eight ids cannot be bound.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.mTabLayoutParent, "field 'mTabLayoutParent'");
    target.mTabLayoutParent = view;
    view = (View) finder.findRequiredView(source, R.id.mClassifyTablayout, "field 'mClassifyTablayout'");
    target.mClassifyTablayout = (TabLayout) finder.castView(view, R.id.mClassifyTablayout, "field 'mClassifyTablayout'");
    view = (View) finder.findRequiredView(source, R.id.mClassifyViewPager, "field 'mClassifyViewPager'");
    target.mClassifyViewPager = (ViewPager) finder.castView(view, R.id.mClassifyViewPager, "field 'mClassifyViewPager'");
    view = (View) finder.findRequiredView(source, R.id.pb_loading, "field 'pB'");
    target.pB = (ProgressBar) finder.castView(view, R.id.pb_loading, "field 'pB'");
    // The view variable is reused, so the listener set below attaches to the search button just
    // fetched. The search row and back view follow the same pattern.
    view = (View) finder.findRequiredView(source, R.id.title_search_btn, "field 'searchBtn' and method 'onClick'");
    target.searchBtn = (Button) finder.castView(view, R.id.title_search_btn, "field 'searchBtn'");
    // DebouncingOnClickListener drops a click that arrives right after the previous one, so a
    // quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.title_search_rl, "field 'searchRl' and method 'onClick'");
    target.searchRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.mIvBack, "field 'backBtn' and method 'onClick'");
    target.backBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.mSearchTop, "field 'mSearchTop'");
    target.mSearchTop = view;
  }

  /**
   * Clears exactly the eight fields set in bind. The click listeners stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.mTabLayoutParent = null;
    target.mClassifyTablayout = null;
    target.mClassifyViewPager = null;
    target.pB = null;
    target.searchBtn = null;
    target.searchRl = null;
    target.backBtn = null;
    target.mSearchTop = null;
  }
}
