/*
 * Binds the activity's views by resource id when bind runs, and clears those same fields when
 * unbind runs. For each id, bind finds the required view in the source through the finder, casts
 * it to the field's type and stores it on the target. Six of the views also get a click listener
 * that forwards to the target's single onViewClicked handler, which tells them apart by view id.
 * unbind is meant to follow bind and sets every bound field back to null.
 */
package app.zalletix.view.login;

import android.view.View;

import app.zalletix.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * ButterKnife finds this binder through the activity class name plus the $$ViewBinder suffix. The
 * type bound T extends CompleteInfoActivity, so it can also bind a subclass of it.
 */
public class CompleteInfoActivity$$ViewBinder<T extends CompleteInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * One local view variable is reused for each lookup. findRequiredView fails when an id is not in
   * the source, and the description string is only used in that failure's message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ed_name, "field 'edName'");
    target.edName = finder.castView(view, R.id.ed_name, "field 'edName'");
    view = finder.findRequiredView(source, R.id.iv_man, "");
    target.ivMan = finder.castView(view, R.id.iv_man, "");
    view = finder.findRequiredView(source, R.id.iv_women, "field 'ivWomen'");
    target.ivWomen = finder.castView(view, R.id.iv_women, "field 'ivWomen'");
    view = finder.findRequiredView(source, R.id.ll_man, "field 'll_man' and method 'onViewClicked'");
    target.ll_man = finder.castView(view, R.id.ll_man, "");
    // DebouncingOnClickListener drops a click that arrives right after one it has just handled, so
    // a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_women, "field 'll_women' and method 'onViewClicked'");
    target.ll_women = finder.castView(view, R.id.ll_women, "field 'll_women'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_age, "field 'tvAge' and method 'onViewClicked'");
    target.tvAge = finder.castView(view, R.id.tv_age, "field 'tvAge'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onViewClicked'");
    target.tvCity = finder.castView(view, R.id.tv_city, "field 'tvCity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = finder.castView(view, R.id.btn_commit, "field 'btnCommit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.ibt_back, "field 'ibtBack' and method 'onViewClicked'");
    target.ibtBack = finder.castView(view, R.id.ibt_back, "field 'ibtBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
  }

  /**
   * Nulls the same ten fields that bind sets, so the activity no longer holds its views. The click
   * listeners set in bind are not removed here.
   */
  @Override public void unbind(T target) {
    target.edName = null;
    target.ivMan = null;
    target.ivWomen = null;
    target.ll_man = null;
    target.ll_women = null;
    target.tvAge = null;
    target.tvCity = null;
    target.btnCommit = null;
    target.ibtBack = null;
    target.tvTitle = null;
  }
}
