package app.zalletix.view.membercard;

import android.view.View;

import app.zalletix.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class MemberCardActivity$$ViewBinder<T extends app.zalletix.view.membercard.MemberCardActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.tv_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.mMemberName, "field 'mMemberName'");
    target.mMemberName = finder.castView(view, R.id.mMemberName, "field 'mMemberName'");
    view = finder.findRequiredView(source, R.id.mMemberLevel, "field 'mMemberLevel'");
    target.mMemberLevel = finder.castView(view, R.id.mMemberLevel, "field 'mMemberLevel'");
    view = finder.findRequiredView(source, R.id.memberCardQRCodeIv, "field 'memberCardQRCodeIv'");
    target.memberCardQRCodeIv = finder.castView(view, R.id.memberCardQRCodeIv, "field 'memberCardQRCodeIv'");
    view = finder.findRequiredView(source, R.id.mMemberCardNoTv, "field 'mMemberCardNoTv'");
    target.mMemberCardNoTv = finder.castView(view, R.id.mMemberCardNoTv, "field 'mMemberCardNoTv'");
    view = finder.findRequiredView(source, R.id.mMembercardBalanceTv, "field 'mMembercardBalanceTv' and method 'onClick'");
    target.mMembercardBalanceTv = finder.castView(view, R.id.mMembercardBalanceTv, "field 'mMembercardBalanceTv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.mMembercardLipingTv, "field 'mMembercardLipingTv' and method 'onClick'");
    target.mMembercardLipingTv = finder.castView(view, R.id.mMembercardLipingTv, "field 'mMembercardLipingTv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.mMembercardCouponTv, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.mMembercardYouleTv, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ibt_back, "method 'onClick'");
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
    target.mTitle = null;
    target.mMemberName = null;
    target.mMemberLevel = null;
    target.memberCardQRCodeIv = null;
    target.mMemberCardNoTv = null;
    target.mMembercardBalanceTv = null;
    target.mMembercardLipingTv = null;
  }
}
