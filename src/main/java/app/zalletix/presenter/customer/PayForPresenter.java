/*
 * Fetches the signed-in customer's pay code and that code's status with GETs through ApiManager,
 * both keyed by the customer id from AppSession. Each reply's Result is parsed into its bean and
 * handed to the screen only when non-empty, so an empty reply leaves the screen unchanged. The
 * status request is the one the screen repeats.
 */
package app.zalletix.presenter.customer;

import app.zalletix.api.ApiManager;
import app.zalletix.core.AppSession;
import app.zalletix.model.javabean.customer.PayForCodeBean;
import app.zalletix.model.javabean.customer.PayForCodeStatusBean;

import com.u1city.androidframe.common.text.StringUtils2;
import com.u1city.module.net.ApiResponse;
import com.u1city.module.net.HttpCallback;
import com.u1city.module.net.JsonParser;

import java.util.HashMap;
import java.util.Map;

/**
 * 扫码付款：付款码（Result 为 PayForCodeBean）和付款码状态（Result 为 PayForCodeStatusBean）。
 * 状态查询是页面的轮询，不显示加载框与失败提示。
 */
public class PayForPresenter implements PayForContract.Presenter {

    /** 顾客的付款码 */
    static final String METHOD_PAY_CODE = "getCustomerPayCode";
    /** 付款码的状态 */
    static final String METHOD_PAY_CODE_STATUS = "getPayCodeStatus";

    private final PayForContract.View mView;

    public PayForPresenter(PayForContract.View view) {
        this.mView = view;
    }

    @Override
    public void getCodeReq() {
        Map<String, String> params = new HashMap<>();
        // The customer id is read from AppSession on every call rather than stored, so a session
        // change applies from the next request onward.
        params.put("CustomerId", String.valueOf(AppSession.getCustomerId()));
        ApiManager.getInstance().get(METHOD_PAY_CODE, params, new HttpCallback(mView.getAppContext()) {
            @Override
            public void onSuccess(ApiResponse response) throws Exception {
                String result = response.getResult();
                PayForCodeBean bean = StringUtils2.isEmpty(result) ? null
                        : new JsonParser<PayForCodeBean>().parseObject(result, PayForCodeBean.class);
                if (bean != null) {
                    mView.showCode(bean);
                }
            }
        });
    }

    @Override
    public void getCodeStatusReq(String payCode) {
        Map<String, String> params = new HashMap<>();
        params.put("CustomerId", String.valueOf(AppSession.getCustomerId()));
        params.put("PayCode", payCode);
        // The two extra false flags set this callback apart from getCodeReq's. The status is
        // looked up by both customer and code, so payCode must belong to the current customer.
        ApiManager.getInstance().get(METHOD_PAY_CODE_STATUS, params, new HttpCallback(mView.getAppContext(), false, false) {
            @Override
            public void onSuccess(ApiResponse response) throws Exception {
                String result = response.getResult();
                PayForCodeStatusBean bean = StringUtils2.isEmpty(result) ? null
                        : new JsonParser<PayForCodeStatusBean>().parseObject(result, PayForCodeStatusBean.class);
                if (bean != null) {
                    mView.showCodeStatus(bean);
                }
            }
        });
    }
}
