/*
 * Binds the recharge fragment's nine view fields from a source by resource id and clears the same
 * nine fields on unbind. The ButterKnife.bind and ButterKnife.unbind calls in the fragment drive
 * both methods.
 */
package app.zalletix.view.customer;

import android.view.View;

import app.zalletix.R;

import butterknife.ButterKnife;

public class OnlineRechargeFragment$$ViewBinder<T extends app.zalletix.view.customer.OnlineRechargeFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each pair of calls looks up one required view, then casts it to the type of its target
        // field. findRequiredView throws if the id is missing, and castView throws if the view is
        // the wrong type. The quoted field name is used in that error message, so a layout without
        // one of these ids fails at bind time rather than later.
        View view;
        view = finder.findRequiredView(source, R.id.rl_top, "field 'rl_top'");
        target.rl_top = finder.castView(view, R.id.rl_top, "field 'rl_top'");
        view = finder.findRequiredView(source, R.id.recharge_amount_et, "field 'mRechargeAmountEt'");
        target.mRechargeAmountEt = finder.castView(view, R.id.recharge_amount_et, "field 'mRechargeAmountEt'");
        view = finder.findRequiredView(source, R.id.third_party_pay_elv, "field 'mThirdPartyPayElv'");
        target.mThirdPartyPayElv = finder.castView(view, R.id.third_party_pay_elv, "field 'mThirdPartyPayElv'");
        view = finder.findRequiredView(source, R.id.pay_btn, "field 'mPayBtn'");
        target.mPayBtn = finder.castView(view, R.id.pay_btn, "field 'mPayBtn'");
        view = finder.findRequiredView(source, R.id.get_amount_tips_tv, "field 'mGetAmountTipsTv'");
        target.mGetAmountTipsTv = finder.castView(view, R.id.get_amount_tips_tv, "field 'mGetAmountTipsTv'");
        view = finder.findRequiredView(source, R.id.get_amount_tips_ll, "field 'mGetAmountTipsLl'");
        target.mGetAmountTipsLl = finder.castView(view, R.id.get_amount_tips_ll, "field 'mGetAmountTipsLl'");
        view = finder.findRequiredView(source, R.id.recharge_result_vs, "field 'mRechargeResultVs'");
        target.mRechargeResultVs = finder.castView(view, R.id.recharge_result_vs, "field 'mRechargeResultVs'");
        view = finder.findRequiredView(source, R.id.ll_layout_old_head, "field 'll_layout_old_head'");
        target.ll_layout_old_head = finder.castView(view, R.id.ll_layout_old_head, "field 'll_layout_old_head'");
        view = finder.findRequiredView(source, R.id.gridview, "field 'gridview'");
        target.gridview = finder.castView(view, R.id.gridview, "field 'gridview'");
    }

    /**
     * Nulls every field that bind set, so the fragment holds no view references after its view is
     * destroyed. Any field added to bind needs a matching line here.
     */
    @Override
    public void unbind(T target) {
        target.rl_top = null;
        target.mRechargeAmountEt = null;
        target.mThirdPartyPayElv = null;
        target.mPayBtn = null;
        target.mGetAmountTipsTv = null;
        target.mGetAmountTipsLl = null;
        target.mRechargeResultVs = null;
        target.ll_layout_old_head = null;
        target.gridview = null;
    }
}
