package app.zalletix.zpage.commission.contact;

import app.zalletix.entity.resulte.CommissionBean;

/**
 * Contract between the commission screens (my commission page, the commission card of the "me"
 * tab) and CommissionPresenter.
 */
public interface CommissionContact {

    interface View {
        /**
         * The head's or guide's commission summary.
         */
        void showCommissionInfo(CommissionBean commissionBean);
    }

    interface Presenter {
        void getCommissionInfo();
    }
}
