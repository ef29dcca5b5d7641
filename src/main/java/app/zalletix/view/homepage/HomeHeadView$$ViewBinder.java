/*
 * Connects a HomeHeadView to the children of its inflated layout and releases them again. bind
 * looks up each required view in source by resource id through the Finder, casts it to the field's
 * type and stores it on the target. Four of these views (left menu, scan, store centre and search)
 * also get a click listener that forwards to target.onClick. unbind sets the same twelve fields
 * back to null, so it must come after bind, and the fields must not be used once it has run.
 */
package app.zalletix.view.homepage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.view.message.MessageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * The type bound T reaches the package-private fields of HomeHeadView directly, which is why this
 * binder lives in the same package.
 */
public class HomeHeadView$$ViewBinder<T extends HomeHeadView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, because each view is only needed until it is stored or
    // given its listener.
    View view;
    // The description string names the field, and ButterKnife uses it in the error it raises when
    // a required view is missing from the layout.
    view = finder.findRequiredView(source, R.id.mHeader, "field 'mHeader'");
    target.mHeader = finder.castView(view, R.id.mHeader, "field 'mHeader'");
    view = finder.findRequiredView(source, R.id.mShadow, "field 'mShadow'");
    // The shadow field is declared as a plain View, so the result is assigned without castView.
    target.mShadow = view;
    view = finder.findRequiredView(source, R.id.mLlytLeftMenu, "field 'mLlytLeftMenu' and method 'onClick'");
    target.mLlytLeftMenu = finder.castView(view, R.id.mLlytLeftMenu, "field 'mLlytLeftMenu'");
    // The listener keeps the final target and passes the clicked view through, so onClick can tell
    // the four sources apart by id. The debouncing base class drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mIvScan, "field 'mIvScan' and method 'onClick'");
    target.mIvScan = finder.castView(view, R.id.mIvScan, "field 'mIvScan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mIvHomeStoreCategory, "field 'mIvHomeStoreCategory'");
    target.mIvHomeStoreCategory = finder.castView(view, R.id.mIvHomeStoreCategory, "field 'mIvHomeStoreCategory'");
    view = finder.findRequiredView(source, R.id.tv_loc, "field 'tv_loc'");
    target.tv_loc = finder.castView(view, R.id.tv_loc, "field 'tv_loc'");
    view = finder.findRequiredView(source, R.id.mTvStoreTitle, "field 'mTvStoreTitle'");
    target.mTvStoreTitle = finder.castView(view, R.id.mTvStoreTitle, "field 'mTvStoreTitle'");
    view = finder.findRequiredView(source, R.id.mRlytHomeStoreCenter, "field 'mRlytHomeStoreCenter' and method 'onClick'");
    target.mRlytHomeStoreCenter = finder.castView(view, R.id.mRlytHomeStoreCenter, "field 'mRlytHomeStoreCenter'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mHomeStoreHeadSearch, "field 'mHomeStoreHeadSearch' and method 'onClick'");
    target.mHomeStoreHeadSearch = finder.castView(view, R.id.mHomeStoreHeadSearch, "field 'mHomeStoreHeadSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The resource id here is mIvMessage while the field is mIvHomestoreMessage, so the
    // description strings follow the field name rather than the id.
    view = finder.findRequiredView(source, R.id.mIvMessage, "field 'mIvHomestoreMessage'");
    target.mIvHomestoreMessage = finder.castView(view, R.id.mIvMessage, "field 'mIvHomestoreMessage'");
    view = finder.findRequiredView(source, R.id.mTvMsgNum, "field 'mTvMsgNum'");
    target.mTvMsgNum = finder.castView(view, R.id.mTvMsgNum, "field 'mTvMsgNum'");
    view = finder.findRequiredView(source, R.id.messageView, "field 'mMessageView'");
    target.mMessageView = finder.castView(view, R.id.messageView, "field 'mMessageView'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every field leaves the target holding no references to views from the layout it was
    // bound to.
    target.mHeader = null;
    target.mShadow = null;
    target.mLlytLeftMenu = null;
    target.mIvScan = null;
    target.mIvHomeStoreCategory = null;
    target.tv_loc = null;
    target.mTvStoreTitle = null;
    target.mRlytHomeStoreCenter = null;
    target.mHomeStoreHeadSearch = null;
    target.mIvHomestoreMessage = null;
    target.mTvMsgNum = null;
    target.mMessageView = null;
  }
}
