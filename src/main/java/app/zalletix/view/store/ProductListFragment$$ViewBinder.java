/*
 * Connects ProductListFragment's bound fields to the views of a layout and wires up its click
 * handling. bind looks up each view by id through the Finder and casts it into the matching field
 * of the target. For the four sort labels, bind also attaches a listener that forwards to the
 * target's onClick. unbind nulls the same seven fields, so bind must run before those fields are
 * read, and after unbind they are null again.
 */
package app.zalletix.view.store;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.widget.irecyclerview.IRecyclerView;

public class ProductListFragment$$ViewBinder<T extends ProductListFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted description when an id is absent, so the inflated
   * layout must hold all seven ids for binding to complete.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mRcvSearchProductList, "field 'mRcvSearchProductList'");
    target.mRcvSearchProductList = finder.castView(view, R.id.mRcvSearchProductList, "field 'mRcvSearchProductList'");
    view = finder.findRequiredView(source, R.id.mLlytSort, "field 'mLlytSort'");
    target.mLlytSort = finder.castView(view, R.id.mLlytSort, "field 'mLlytSort'");
    view = finder.findRequiredView(source, R.id.mTvSort, "field 'mTvSort' and method 'onClick'");
    target.mTvSort = finder.castView(view, R.id.mTvSort, "field 'mTvSort'");
    // The debouncing listener swallows a click that follows another almost at once, so a rapid
    // double tap on a sort label reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.mTvSortBySalesNum, "field 'mTvSortBySalesNum' and method 'onClick'");
    target.mTvSortBySalesNum = finder.castView(view, R.id.mTvSortBySalesNum, "field 'mTvSortBySalesNum'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.mTvSortByLikeNum, "field 'mTvSortByLikeNum' and method 'onClick'");
    target.mTvSortByLikeNum = finder.castView(view, R.id.mTvSortByLikeNum, "field 'mTvSortByLikeNum'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.mTvSortByPrice, "field 'mTvSortByPrice' and method 'onClick'");
    target.mTvSortByPrice = finder.castView(view, R.id.mTvSortByPrice, "field 'mTvSortByPrice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.mTvTip, "field 'mTvTip'");
    target.mTvTip = finder.castView(view, R.id.mTvTip, "field 'mTvTip'");
  }

  /**
   * Only the fields are cleared; the click listeners set in bind stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.mRcvSearchProductList = null;
    target.mLlytSort = null;
    target.mTvSort = null;
    target.mTvSortBySalesNum = null;
    target.mTvSortByLikeNum = null;
    target.mTvSortByPrice = null;
    target.mTvTip = null;
  }
}
