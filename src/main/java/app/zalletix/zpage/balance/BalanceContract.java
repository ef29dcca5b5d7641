/*
 * Declares the callbacks BalancePresenter uses to deliver results to the balance screens. PayView
 * adds the pay-list and card pay-code callbacks on top of View. BalancePresenter checks instanceof
 * PayView before calling them, so a plain View implementer never receives those two calls.
 */
package app.zalletix.zpage.balance;

import app.zalletix.common.base.BaseView;
import app.zalletix.entity.resulte.BalancePayListEntity;
import app.zalletix.entity.resulte.CurrentBalanceResult;
import app.zalletix.entity.resulte.PayCode;

/**
 * 余额页（BalanceActivity）、余额付款码页（BalancePayActivity）与 BalancePresenter 之间的约定
 */
public interface BalanceContract {

    interface View extends BaseView {
        /**
         * 余额（余额页）或余额付款码和余额（付款码页）
         */
        void dealResult(CurrentBalanceResult result);
    }

    interface PayView extends View {
        /**
         * 可用于到店付款的方式（余额、储值卡），查询失败时为 null
         */
        void payListResult(BalancePayListEntity result);

        /**
         * 储值卡的付款码
         */
        void payCardPayCode(PayCode payCode);
    }
}
