/*
 * Connects the four views of a SearchActivity layout to its fields: the search title bar, the tab
 * strip, the pager and the content area. bind requires each id in source and casts the found view
 * to the field's type, failing with the quoted description if one is missing. unbind sets the same
 * four fields back to null. No click listeners are set here.
 */
package app.zalletix.view.store;

import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import app.zalletix.R;

import butterknife.ButterKnife;

import com.widget.PagerSlidingTabStrip;

public class SearchActivity$$ViewBinder<T extends SearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mSearchTitle, "field 'mSearchTitle'");
    target.mSearchTitle = finder.castView(view, R.id.mSearchTitle, "field 'mSearchTitle'");
    view = finder.findRequiredView(source, R.id.mTabStripSearch, "field 'mTabStripSearch'");
    target.mTabStripSearch = finder.castView(view, R.id.mTabStripSearch, "field 'mTabStripSearch'");
    view = finder.findRequiredView(source, R.id.mVPSearch, "field 'mVPSearch'");
    target.mVPSearch = finder.castView(view, R.id.mVPSearch, "field 'mVPSearch'");
    view = finder.findRequiredView(source, R.id.mLlytSearchContent, "field 'mLlytSearchContent'");
    target.mLlytSearchContent = finder.castView(view, R.id.mLlytSearchContent, "field 'mLlytSearchContent'");
  }

  @Override public void unbind(T target) {
    target.mSearchTitle = null;
    target.mTabStripSearch = null;
    target.mVPSearch = null;
    target.mLlytSearchContent = null;
  }
}
