/*
 * Receives the accumulated discount totals; failures arrive as a message through the inherited
 * onError.
 */
package app.zalletix.presenter.member;

import app.zalletix.common.base.BaseView;
import app.zalletix.entity.resulte.MemberAggregateAmountsBean;

/**
 * 会员累计优惠金额的回调
 */
public interface MemberAmountsView extends BaseView {

    void getMemberAmountsSuccess(MemberAggregateAmountsBean memberAggregateAmountsBean);
}
