package app.zalletix.view.menu;

import android.view.View;

import app.zalletix.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class PopOnRight$$ViewBinder<T extends app.zalletix.view.menu.PopOnRight> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mLlMsg, "field 'mLlMsg' and method 'onClick'");
    target.mLlMsg = finder.castView(view, R.id.mLlMsg, "field 'mLlMsg'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.mLlMain, "field 'mLlMain' and method 'onClick'");
    target.mLlMain = finder.castView(view, R.id.mLlMain, "field 'mLlMain'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.mLlShare, "field 'mLlShare' and method 'onClick'");
    target.mLlShare = finder.castView(view, R.id.mLlShare, "field 'mLlShare'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.mLlPop, "field 'mLlPop' and method 'onClick'");
    target.mLlPop = finder.castView(view, R.id.mLlPop, "field 'mLlPop'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.mLlNumMsg, "field 'mLlNumMsg' and method 'onClick'");
    target.mLlNumMsg = finder.castView(view, R.id.mLlNumMsg, "field 'mLlNumMsg'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.mLlNumMain, "field 'mLlNumMain' and method 'onClick'");
    target.mLlNumMain = finder.castView(view, R.id.mLlNumMain, "field 'mLlNumMain'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.mLlNumShare, "field 'mLlNumShare' and method 'onClick'");
    target.mLlNumShare = finder.castView(view, R.id.mLlNumShare, "field 'mLlNumShare'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.mLlNumPop, "field 'mLlNumPop' and method 'onClick'");
    target.mLlNumPop = finder.castView(view, R.id.mLlNumPop, "field 'mLlNumPop'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.mTvMsgNum, "field 'mTvMsgNum'");
    target.mTvMsgNum = finder.castView(view, R.id.mTvMsgNum, "field 'mTvMsgNum'");
  }

  @Override
  public void unbind(T target) {
    target.mLlMsg = null;
    target.mLlMain = null;
    target.mLlShare = null;
    target.mLlPop = null;
    target.mLlNumMsg = null;
    target.mLlNumMain = null;
    target.mLlNumShare = null;
    target.mLlNumPop = null;
    target.mTvMsgNum = null;
  }
}
