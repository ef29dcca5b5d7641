/*
 * Pairs the callbacks a withdrawal screen receives (View) with the requests it can make
 * (Presenter), so the screen and its presenter meet only through these two interfaces.
 */
package app.zalletix.zpage.commission.contact;

import android.app.Activity;

import app.zalletix.entity.resulte.BankVo;
import app.zalletix.entity.resulte.LastWithDrawInfo;
import app.zalletix.entity.resulte.WithdrawInfoBean;

public interface WithdrawContact {

    interface View {
        void showInfo(WithdrawInfoBean bean);

        void withdrawSuccess();

        /**
         * Receives the fee the server returns for an amount and pay type, as requested through
         * toServiceFee.
         */
        void onServiceFeeSuccess(int serviceFee);

        void lastWithDrawInfo(LastWithDrawInfo info);

        void getIsGuideAuthResult(boolean isRealNameAuthentication);

        void saveGuideAuthInfoResult(boolean isSuccess);

        void saveReadGuideAgreement(boolean isSuccess);

        void isReadGuideAgreement(boolean isReadGuideAgreement);
    }

    interface Presenter {
        void getWithdrawInfo();

        void getLastWithDrawInfo(String apply);

        void toWithDrawBalance(Integer amount);

        void toWithDrawBank(BankVo bank);

        void toAliPay(int applyAmount, String account, String accountName);

        void toServiceFee(int applyAmount, int payType, Activity activity);

        void toWx(int applyAmount, String account, String accountName);
    }
}
