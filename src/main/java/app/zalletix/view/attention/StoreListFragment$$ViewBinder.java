/*
 * Connects StoreListFragment to its layout. bind looks up each required view in source by id,
 * casts it and stores it in the fragment's package-visible fields. It then attaches a debounced
 * click listener to the back area that forwards to the fragment's onClick. unbind clears the six
 * view fields so the fragment no longer holds them after teardown. The back area's listener is not
 * removed there.
 */
package app.zalletix.view.attention;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.widget.irecyclerview.IRecyclerView;

public class StoreListFragment$$ViewBinder<T extends StoreListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView throws when the id is missing from the layout, and castView throws when the
    // view has a different type. Every id here must therefore exist with the matching widget
    // class.
    target.mIvMessage = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.mIvMessage, "field 'mIvMessage'"), R.id.mIvMessage, "field 'mIvMessage'");
    target.mIRecyclerView = (IRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.mIRecyclerView, "field 'mIRecyclerView'"), R.id.mIRecyclerView, "field 'mIRecyclerView'");
    target.mLlAttention = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.mLlAttention, "field 'mLlAttention'"), R.id.mLlAttention, "field 'mLlAttention'");
    target.mRlPre = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.mRlPre, "field 'mRlPre'"), R.id.mRlPre, "field 'mRlPre'");
    target.mLlTip = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.mLlTip, "field 'mLlTip'"), R.id.mLlTip, "field 'mLlTip'");
    target.mStoreListTopTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.mStoreListTopTv, "field 'mStoreListTopTv'"), R.id.mStoreListTopTv, "field 'mStoreListTopTv'");
    View view;
    view = (View) finder.findRequiredView(source, R.id.mLlytBack, "method 'onClick'");
    // A debouncing listener drops repeated taps that arrive in quick succession, so a double tap
    // on back does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the views themselves and the back listener are left untouched.
    target.mIvMessage = null;
    target.mIRecyclerView = null;
    target.mLlAttention = null;
    target.mRlPre = null;
    target.mLlTip = null;
    target.mStoreListTopTv = null;
  }
}
