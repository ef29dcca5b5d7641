/*
 * Defines the recharge flow between screen and presenter: load the amounts and pay methods, submit
 * an order that the screen then pays, and query the outcome by order id. The two-step submit lets
 * the server ask for confirmation before the order is created.
 */
package app.zalletix.presenter.customer;

import app.zalletix.model.javabean.customer.OnlineRechargeBean;
import app.zalletix.model.javabean.customer.OnlineRechargeDataBean;
import app.zalletix.model.javabean.customer.OnlineRechargeSuccessBean;

import com.u1city.module.base.BaseActivity;

/**
 * 在线充值：充值面额与支付方式、提交充值单、充值结果
 */
public interface OnlineRechargeContract {

    interface View {

        /** 请求回调用的页面（提示、加载框） */
        BaseActivity getAppContext();

        /** 服务端要求确认后再充值时的提示（页面弹出是否继续充值的确认框） */
        void toast(String s);

        /** 充值前需要顾客确认的充值信息 */
        void showCheckRechargeDialog(OnlineRechargeBean bean);

        /** 充值到账后的结果（充值金额、赠送金额、余额、单号） */
        void showRechargeResultSuccess(OnlineRechargeSuccessBean bean);

        /** 充值面额与支持的支付方式 */
        void setData(OnlineRechargeBean bean);

        /** 充值单已生成，页面用它发起支付 */
        void startPay(OnlineRechargeDataBean bean);
    }

    /**
     * The calls follow the flow's order: getOnlineRechargeInfo, then submitPayOnlineRecharge
     * (possibly twice when confirmation is asked), then getRechargeSuccessInfo with the order id
     * once payment is done.
     */
    interface Presenter {

        /** 充值面额与支付方式（amount 为页面选中的面额，可为空） */
        void getOnlineRechargeInfo(String customerId, String amount);

        /**
         * 提交充值单
         *
         * @param payMethod      支付方式
         * @param isSecondConfirm "1" 第一次提交（服务端可要求确认），"0" 已确认
         */
        void submitPayOnlineRecharge(String customerId, String amount, String payMethod, String isSecondConfirm);

        /** 支付完成后查询充值结果 */
        void getRechargeSuccessInfo(String customerId, String orderId);
    }
}
