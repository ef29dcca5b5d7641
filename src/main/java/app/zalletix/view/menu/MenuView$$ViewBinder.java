package app.zalletix.view.menu;

import android.view.View;

import app.zalletix.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class MenuView$$ViewBinder<T extends app.zalletix.view.menu.MenuView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mTvMsgNum, "field 'mTvMsgNum'");
    target.mTvMsgNum = finder.castView(view, R.id.mTvMsgNum, "field 'mTvMsgNum'");
    view = finder.findRequiredView(source, R.id.mIvMessage, "field 'mIvMessage'");
    target.mIvMessage = finder.castView(view, R.id.mIvMessage, "field 'mIvMessage'");
    view = finder.findRequiredView(source, R.id.mRlytMessage, "field 'mRlytMessage' and method 'onClick'");
    target.mRlytMessage = finder.castView(view, R.id.mRlytMessage, "field 'mRlytMessage'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.mTvMsgNum = null;
    target.mIvMessage = null;
    target.mRlytMessage = null;
  }
}
