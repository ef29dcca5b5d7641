/*
 * The presenter calls getCheckoutCard only for a card whose status is 0, and calls isSuccess with
 * the raw result of the recharge request. Failures go to onError.
 */
package app.zalletix.zpage.balance;

import app.zalletix.common.base.BaseView;
import app.zalletix.entity.resulte.UnitResult;

/**
 * 实体卡充值页（UnitCardActivity）与 UnitCardPresenter 之间的约定
 */
public interface UnitCardContract {

    interface View extends BaseView {
        /**
         * 卡号可用，带回卡面金额（元），等用户确认
         */
        void getCheckoutCard(String cardMoney);

        /**
         * 充值成功
         */
        void isSuccess(UnitResult unitResult);
    }
}
