/*
 * Links the pay-code screen to its presenter. The screen asks for a code, shows it, and then asks
 * repeatedly for that code's status, with each answer returned through View.
 */
package app.zalletix.presenter.customer;

import app.zalletix.model.javabean.customer.PayForCodeBean;
import app.zalletix.model.javabean.customer.PayForCodeStatusBean;

import com.u1city.module.base.BaseActivity;

/**
 * 扫码付款：取付款码，轮询付款码的状态
 */
public interface PayForContract {

    interface View {

        /** 请求回调用的页面（提示、加载框） */
        BaseActivity getAppContext();

        /** 新的付款码 */
        void showCode(PayForCodeBean payForCodeBean);

        /** 付款码的状态 */
        void showCodeStatus(PayForCodeStatusBean payForCodeStatusBean);
    }

    /**
     * getCodeStatusReq takes the payCode that was last delivered by showCode.
     */
    interface Presenter {

        /** 取当前顾客的付款码 */
        void getCodeReq();

        /** 查询付款码的状态 */
        void getCodeStatusReq(String payCode);
    }
}
