/*
 * Generated ButterKnife binder for MyWalletActivity: bind looks up each of the twelve views in the
 * source by resource id, casts it to the type of the matching target field and stores it there,
 * and unbind sets those same fields back to null. The activity calls ButterKnife.bind before using
 * any of these fields and ButterKnife.unbind in onDestroy, which routes to these two methods.
 */
package app.zalletix.view.customer;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.R;

import butterknife.ButterKnife;

public class MyWalletActivity$$ViewBinder<T extends MyWalletActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id must exist in the inflated layout. findRequiredView fails with an error naming the
   * quoted field when a view is missing, so a layout change that drops or renames an id breaks the
   * screen at bind time rather than later at first use.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTitleTv'");
    // castView checks the found view against the field's declared type. A layout that changes the
    // widget class behind an id fails here, with the quoted field name in the error message.
    target.mTitleTv = (TextView) finder.castView(view, R.id.tv_title, "field 'mTitleTv'");
    view = finder.findRequiredView(source, R.id.modify_pay_password_tv, "field 'mModifyPayPwdTv'");
    target.mModifyPayPwdTv = (TextView) finder.castView(view, R.id.modify_pay_password_tv, "field 'mModifyPayPwdTv'");
    view = finder.findRequiredView(source, R.id.account_balance_tv, "field 'mAccountBalanceTv'");
    target.mAccountBalanceTv = (TextView) finder.castView(view, R.id.account_balance_tv, "field 'mAccountBalanceTv'");
    view = finder.findRequiredView(source, R.id.account_detail_rl, "field 'mAccountDetailRl'");
    target.mAccountDetailRl = (RelativeLayout) finder.castView(view, R.id.account_detail_rl, "field 'mAccountDetailRl'");
    view = finder.findRequiredView(source, R.id.recharge_card_rl, "field 'mRechargeCardRl'");
    target.mRechargeCardRl = (RelativeLayout) finder.castView(view, R.id.recharge_card_rl, "field 'mRechargeCardRl'");
    view = finder.findRequiredView(source, R.id.my_wallet_remark_tv, "field 'mMyWalletRemarkTv'");
    target.mMyWalletRemarkTv = (TextView) finder.castView(view, R.id.my_wallet_remark_tv, "field 'mMyWalletRemarkTv'");
    view = finder.findRequiredView(source, R.id.online_recharge_rl, "field 'mOnlineRechargeRl'");
    target.mOnlineRechargeRl = (RelativeLayout) finder.castView(view, R.id.online_recharge_rl, "field 'mOnlineRechargeRl'");
    view = finder.findRequiredView(source, R.id.rl_my_wallet, "field 'rl_my_wallet'");
    target.rl_my_wallet = (RelativeLayout) finder.castView(view, R.id.rl_my_wallet, "field 'rl_my_wallet'");
    view = finder.findRequiredView(source, R.id.ll_wallet_bg_head, "field 'll_wallet_bg_head'");
    // The cast type must match the RelativeLayout declared for ll_wallet_bg_head in
    // MyWalletActivity, not the prefix of its name. Changing either side alone makes the bind
    // fail.
    target.ll_wallet_bg_head = (RelativeLayout) finder.castView(view, R.id.ll_wallet_bg_head, "field 'll_wallet_bg_head'");
    view = finder.findRequiredView(source, R.id.ll_account_bg, "field 'll_account_bg'");
    target.ll_account_bg = (LinearLayout) finder.castView(view, R.id.ll_account_bg, "field 'll_account_bg'");
    view = finder.findRequiredView(source, R.id.tv_account_detail, "field 'tv_account_detail'");
    target.tv_account_detail = (TextView) finder.castView(view, R.id.tv_account_detail, "field 'tv_account_detail'");
    view = finder.findRequiredView(source, R.id.tv_tishi, "field 'tv_tishi'");
    target.tv_tishi = (TextView) finder.castView(view, R.id.tv_tishi, "field 'tv_tishi'");
  }

  /**
   * Clears every field that bind set, in the same set of twelve, so the destroyed activity stops
   * holding references to its views. Any field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.mTitleTv = null;
    target.mModifyPayPwdTv = null;
    target.mAccountBalanceTv = null;
    target.mAccountDetailRl = null;
    target.mRechargeCardRl = null;
    target.mMyWalletRemarkTv = null;
    target.mOnlineRechargeRl = null;
    target.rl_my_wallet = null;
    target.ll_wallet_bg_head = null;
    target.ll_account_bg = null;
    target.tv_account_detail = null;
    target.tv_tishi = null;
  }
}
