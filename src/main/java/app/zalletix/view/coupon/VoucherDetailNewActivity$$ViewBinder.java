/*
 * Connects the coupon detail screen's layout views to the activity's fields and later releases
 * them. bind looks up 23 view ids in source through finder and stores each result on target. It
 * casts every result to the field's declared type, except the plain View field mTopBarLine. unbind
 * sets the same 23 fields back to null. The activity reaches these two methods through its
 * ButterKnife.bind call in initView and its ButterKnife.unbind call in onDestroy.
 */
package app.zalletix.view.coupon;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.R;

import butterknife.ButterKnife;

import com.widget.MyTextView;

/**
 * The binder writes the activity's fields directly, so those fields must stay non-private and in
 * this package. The bound T extends the activity, so the binder also accepts subclasses of it.
 */
public class VoucherDetailNewActivity$$ViewBinder<T extends VoucherDetailNewActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object given to ButterKnife.bind, here the activity itself. findRequiredView
   * fails with the quoted field description when an id is absent, so bind must run only after the
   * layout holding all these ids is in place.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.voucher_explain, "field 'mVoucherExplain'");
    // castView fails with the same description if the view under this id is not of the field's
    // type. This holds for every cast below, so changing a field's type means changing the layout
    // widget too.
    target.mVoucherExplain = finder.castView(view, R.id.voucher_explain, "field 'mVoucherExplain'");
    view = finder.findRequiredView(source, R.id.coupon_value, "field 'mCouponValueTv'");
    target.mCouponValueTv = finder.castView(view, R.id.coupon_value, "field 'mCouponValueTv'");
    view = finder.findRequiredView(source, R.id.head_image_iv, "field 'mHeadImageIv'");
    target.mHeadImageIv = finder.castView(view, R.id.head_image_iv, "field 'mHeadImageIv'");
    view = finder.findRequiredView(source, R.id.ibt_back, "field 'mBackBtn'");
    target.mBackBtn = finder.castView(view, R.id.ibt_back, "field 'mBackBtn'");
    // mTopBarLine is declared as plain View, so no cast is needed and any widget under this id is
    // accepted.
    view = finder.findRequiredView(source, R.id.solid_line, "field 'mTopBarLine'");
    target.mTopBarLine = view;
    view = finder.findRequiredView(source, R.id.qr_code_iv, "field 'mQrCodeIv'");
    target.mQrCodeIv = finder.castView(view, R.id.qr_code_iv, "field 'mQrCodeIv'");
    view = finder.findRequiredView(source, R.id.useCouponTerminalTips, "field 'mUseCouponTerminalTipsTv'");
    target.mUseCouponTerminalTipsTv = finder.castView(view, R.id.useCouponTerminalTips, "field 'mUseCouponTerminalTipsTv'");
    view = finder.findRequiredView(source, R.id.coupon_code, "field 'mCouponCodeTv'");
    target.mCouponCodeTv = finder.castView(view, R.id.coupon_code, "field 'mCouponCodeTv'");
    view = finder.findRequiredView(source, R.id.limit_time, "field 'mLimitTimeTv'");
    target.mLimitTimeTv = finder.castView(view, R.id.limit_time, "field 'mLimitTimeTv'");
    view = finder.findRequiredView(source, R.id.coupon_from, "field 'mCouponFromTv'");
    target.mCouponFromTv = finder.castView(view, R.id.coupon_from, "field 'mCouponFromTv'");
    view = finder.findRequiredView(source, R.id.limit_range, "field 'mLimitRangeTv'");
    target.mLimitRangeTv = finder.castView(view, R.id.limit_range, "field 'mLimitRangeTv'");
    view = finder.findRequiredView(source, R.id.mCompactStoreShowMoreIv, "field 'mCompactStoreShowMoreIv'");
    target.mCompactStoreShowMoreIv = finder.castView(view, R.id.mCompactStoreShowMoreIv, "field 'mCompactStoreShowMoreIv'");
    view = finder.findRequiredView(source, R.id.ramark_tv, "field 'mRemarkTv'");
    target.mRemarkTv = finder.castView(view, R.id.ramark_tv, "field 'mRemarkTv'");
    view = finder.findRequiredView(source, R.id.ramark_label, "field 'mRemarkLabelTv'");
    target.mRemarkLabelTv = finder.castView(view, R.id.ramark_label, "field 'mRemarkLabelTv'");
    view = finder.findRequiredView(source, R.id.receive_info_rl, "field 'mReceiveInfoRl'");
    target.mReceiveInfoRl = finder.castView(view, R.id.receive_info_rl, "field 'mReceiveInfoRl'");
    view = finder.findRequiredView(source, R.id.receive_info, "field 'mReceiveInfoTv'");
    target.mReceiveInfoTv = finder.castView(view, R.id.receive_info, "field 'mReceiveInfoTv'");
    view = finder.findRequiredView(source, R.id.limit_range_right_arrow_iv, "field 'mLimitRangeRightArrow'");
    target.mLimitRangeRightArrow = finder.castView(view, R.id.limit_range_right_arrow_iv, "field 'mLimitRangeRightArrow'");
    view = finder.findRequiredView(source, R.id.receive_info_right_arrow, "field 'mReceiveInfoRightArrow'");
    target.mReceiveInfoRightArrow = finder.castView(view, R.id.receive_info_right_arrow, "field 'mReceiveInfoRightArrow'");
    view = finder.findRequiredView(source, R.id.limit_store_rl, "field 'mLimitStoreRl'");
    target.mLimitStoreRl = finder.castView(view, R.id.limit_store_rl, "field 'mLimitStoreRl'");
    view = finder.findRequiredView(source, R.id.voucher_detail_btn_ll, "field 'mCouponDetailBtnLl'");
    target.mCouponDetailBtnLl = finder.castView(view, R.id.voucher_detail_btn_ll, "field 'mCouponDetailBtnLl'");
    // This field is the custom MyTextView type, so the layout must place that class, or a subclass
    // of it, under this id.
    view = finder.findRequiredView(source, R.id.mCouponDetailCompactStore, "field 'mCouponCompactStores'");
    target.mCouponCompactStores = finder.castView(view, R.id.mCouponDetailCompactStore, "field 'mCouponCompactStores'");
    view = finder.findRequiredView(source, R.id.mWithMoreTv, "field 'mWithMoreTv'");
    target.mWithMoreTv = finder.castView(view, R.id.mWithMoreTv, "field 'mWithMoreTv'");
    view = finder.findRequiredView(source, R.id.can_use_deposit_tips_tv, "field 'mCanUserDepositTipsTv'");
    target.mCanUserDepositTipsTv = finder.castView(view, R.id.can_use_deposit_tips_tv, "field 'mCanUserDepositTipsTv'");
  }

  /**
   * Clears the same 23 fields that bind assigned. After this the activity holds no view
   * references, and any later code reading these fields gets null.
   */
  @Override public void unbind(T target) {
    target.mVoucherExplain = null;
    target.mCouponValueTv = null;
    target.mHeadImageIv = null;
    target.mBackBtn = null;
    target.mTopBarLine = null;
    target.mQrCodeIv = null;
    target.mUseCouponTerminalTipsTv = null;
    target.mCouponCodeTv = null;
    target.mLimitTimeTv = null;
    target.mCouponFromTv = null;
    target.mLimitRangeTv = null;
    target.mCompactStoreShowMoreIv = null;
    target.mRemarkTv = null;
    target.mRemarkLabelTv = null;
    target.mReceiveInfoRl = null;
    target.mReceiveInfoTv = null;
    target.mLimitRangeRightArrow = null;
    target.mReceiveInfoRightArrow = null;
    target.mLimitStoreRl = null;
    target.mCouponDetailBtnLl = null;
    target.mCouponCompactStores = null;
    target.mWithMoreTv = null;
    target.mCanUserDepositTipsTv = null;
  }
}
