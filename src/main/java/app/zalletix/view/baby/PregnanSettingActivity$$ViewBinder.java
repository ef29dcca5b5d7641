/*
 * Connects an inflated layout to a PregnanSettingActivity. bind looks up each view by id through
 * the finder and stores it in the matching field of the target, and most of these views also get a
 * click listener that forwards to target.onClick. unbind later clears those fields again. bind
 * must run before any of the fields are read, since they stay null until then.
 */
package app.zalletix.view.baby;

import android.view.View;

import app.zalletix.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class PregnanSettingActivity$$ViewBinder<T extends PregnanSettingActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is whatever the finder searches, here the activity or its root view. Every lookup is
   * required, so a layout lacking any of these ids fails here rather than leaving a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string only feeds the error message if the id is absent. The found view is
    // then cast to the field's type and wired for clicks.
    view = finder.findRequiredView(source, R.id.mHasPragnant, "field 'mHasPragnant' and method 'onClick'");
    target.mHasPragnant = finder.castView(view, R.id.mHasPragnant, "field 'mHasPragnant'");
    // DebouncingOnClickListener ignores repeat taps that arrive too quickly, so one tap reaches
    // onClick once. Every listener calls the same onClick, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.mBaobaoBorn, "field 'mBaobaoBorn' and method 'onClick'");
    target.mBaobaoBorn = finder.castView(view, R.id.mBaobaoBorn, "field 'mBaobaoBorn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.mNextBtn, "field 'mNextBtn' and method 'onClick'");
    target.mNextBtn = finder.castView(view, R.id.mNextBtn, "field 'mNextBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.mSaveBtn, "field 'mSaveBtn' and method 'onClick'");
    target.mSaveBtn = finder.castView(view, R.id.mSaveBtn, "field 'mSaveBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // tv_title, mTopLl and mBottomLl are only stored, with no listener, since the activity's
    // onClick does not list them.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.tv_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.mPreState, "field 'mPreState' and method 'onClick'");
    target.mPreState = finder.castView(view, R.id.mPreState, "field 'mPreState'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.mNoplane, "field 'mNoplane' and method 'onClick'");
    target.mNoplane = finder.castView(view, R.id.mNoplane, "field 'mNoplane'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.mTopLl, "field 'mTopLl'");
    target.mTopLl = finder.castView(view, R.id.mTopLl, "field 'mTopLl'");
    view = finder.findRequiredView(source, R.id.mBottomLl, "field 'mBottomLl'");
    target.mBottomLl = finder.castView(view, R.id.mBottomLl, "field 'mBottomLl'");
    view = finder.findRequiredView(source, R.id.mBaobaoBorn_1, "field 'mBaobaoBorn_1' and method 'onClick'");
    target.mBaobaoBorn_1 = finder.castView(view, R.id.mBaobaoBorn_1, "field 'mBaobaoBorn_1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The back button gets a listener but no field, so it is neither stored here nor cleared in
    // unbind.
    view = finder.findRequiredView(source, R.id.ibt_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Nulls the ten stored fields so the target no longer holds the views. The click listeners set
   * in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.mHasPragnant = null;
    target.mBaobaoBorn = null;
    target.mNextBtn = null;
    target.mSaveBtn = null;
    target.mTitle = null;
    target.mPreState = null;
    target.mNoplane = null;
    target.mTopLl = null;
    target.mBottomLl = null;
    target.mBaobaoBorn_1 = null;
  }
}
