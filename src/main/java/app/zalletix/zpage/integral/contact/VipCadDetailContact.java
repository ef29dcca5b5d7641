/*
 * Lets the membership-card exchange screen pay its order with points and hear whether payment
 * succeeded or failed.
 */
package app.zalletix.zpage.integral.contact;

import app.zalletix.entity.resulte.PayModule;

/**
 * 积分兑换会员卡页与 VipCadDetailPresenter 之间的约定：会员卡订单用积分支付
 */
public interface VipCadDetailContact {

    interface View {
        void onIntegralPaySuccess();

        void onIntegralPayError();
    }

    interface Presenter {
        void getPayIntegral(PayModule module, String orderNo);
    }
}
