/*
 * Pairs a wallet screen with the presenter that loads one customer's wallet. The presenter calls
 * back into View with the parsed data or with a server message.
 */
package app.zalletix.presenter.customer;

import app.zalletix.model.javabean.customer.MyWalletBean;

import com.u1city.module.base.BaseActivity;

/**
 * 我的钱包（余额、账户明细、充值入口）
 */
public interface MyWalletContract {

    interface View {

        /** 请求回调用的页面（提示、加载框） */
        BaseActivity getAppContext();

        /** 请求失败时服务端的提示 */
        void toast(String msg);

        /** 钱包数据 */
        void showMyWalletData(MyWalletBean bean);
    }

    /**
     * getCustomerWallet has no return value; its result arrives later through
     * View.showMyWalletData or View.toast.
     */
    interface Presenter {

        /** 顾客的钱包 */
        void getCustomerWallet(String customerId);
    }
}
