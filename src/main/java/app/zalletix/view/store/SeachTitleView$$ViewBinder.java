/*
 * Connects the views of an inflated SeachTitleView layout to the target's fields and wires four of
 * them to the target's single onClick handler. bind looks up each id in source through the finder,
 * casts the view to the field's type and stores it. For the back area, the clear-history row, the
 * cancel text and the search icon, it also sets a debounced click listener. unbind only sets the
 * same twelve fields back to null, so it pairs with an earlier bind.
 */
package app.zalletix.view.store;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.u1city.androidframe.customView.ClearEditText;

public class SeachTitleView$$ViewBinder<T extends SeachTitleView> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so a layout missing any of these ids stops binding with the quoted
   * description in the error. Every view found is cast to the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mIvBack, "field 'mIvBack'");
    target.mIvBack = finder.castView(view, R.id.mIvBack, "field 'mIvBack'");
    view = finder.findRequiredView(source, R.id.mRlytBack, "field 'mRlytBack' and method 'onClick'");
    target.mRlytBack = finder.castView(view, R.id.mRlytBack, "field 'mRlytBack'");
    // The listener forwards the clicked view itself, so target.onClick can tell which control
    // fired by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.mCetSearchKeyWord, "field 'mCetSearchKeyWord'");
    target.mCetSearchKeyWord = finder.castView(view, R.id.mCetSearchKeyWord, "field 'mCetSearchKeyWord'");
    view = finder.findRequiredView(source, R.id.mRcvSearchList, "field 'mRcvSearchList'");
    target.mRcvSearchList = finder.castView(view, R.id.mRcvSearchList, "field 'mRcvSearchList'");
    view = finder.findRequiredView(source, R.id.mLlytSearchList, "field 'mLlytSearchList'");
    target.mLlytSearchList = finder.castView(view, R.id.mLlytSearchList, "field 'mLlytSearchList'");
    // The layout id ll_searchclear differs from the field name, and the target's switch matches on
    // this id rather than on the field.
    view = finder.findRequiredView(source, R.id.ll_searchclear, "field 'mLlytClearHistory' and method 'onClick'");
    target.mLlytClearHistory = finder.castView(view, R.id.ll_searchclear, "field 'mLlytClearHistory'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // mCetFocus gets no listener; the target uses it only as a place to move focus to.
    view = finder.findRequiredView(source, R.id.mCetFocus, "field 'mCetFocus'");
    target.mCetFocus = finder.castView(view, R.id.mCetFocus, "field 'mCetFocus'");
    view = finder.findRequiredView(source, R.id.mTvCancelSearch, "field 'mTvCancelSearch' and method 'onClick'");
    target.mTvCancelSearch = finder.castView(view, R.id.mTvCancelSearch, "field 'mTvCancelSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.mRlytMenu, "field 'mRlytMenu'");
    target.mRlytMenu = finder.castView(view, R.id.mRlytMenu, "field 'mRlytMenu'");
    view = finder.findRequiredView(source, R.id.mTvTitle, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.mTvTitle, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.mRlytSearchIcon, "field 'mRlytSearchIcon' and method 'onClick'");
    target.mRlytSearchIcon = finder.castView(view, R.id.mRlytSearchIcon, "field 'mRlytSearchIcon'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.mLlytRightMenu, "field 'mLlytRightMenu'");
    target.mLlytRightMenu = finder.castView(view, R.id.mLlytRightMenu, "field 'mLlytRightMenu'");
  }

  /**
   * Only the fields are cleared; the click listeners set during bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.mIvBack = null;
    target.mRlytBack = null;
    target.mCetSearchKeyWord = null;
    target.mRcvSearchList = null;
    target.mLlytSearchList = null;
    target.mLlytClearHistory = null;
    target.mCetFocus = null;
    target.mTvCancelSearch = null;
    target.mRlytMenu = null;
    target.mTvTitle = null;
    target.mRlytSearchIcon = null;
    target.mLlytRightMenu = null;
  }
}
