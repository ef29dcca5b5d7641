/*
 * Fetches one customer's wallet with a GET through ApiManager. The reply's Result becomes a
 * MyWalletBean for the screen, and a non-empty server error message is passed to the screen on
 * failure.
 */
package app.zalletix.presenter.customer;

import app.zalletix.api.ApiManager;
import app.zalletix.model.javabean.customer.MyWalletBean;

import com.u1city.androidframe.common.text.StringUtils2;
import com.u1city.module.net.ApiResponse;
import com.u1city.module.net.HttpCallback;
import com.u1city.module.net.JsonParser;

import java.util.HashMap;
import java.util.Map;

/**
 * 我的钱包：Result 解析成 MyWalletBean 交给页面；失败时把服务端的提示交给页面。
 */
public class MyWalletPresenter implements MyWalletContract.Presenter {

    /** 顾客钱包：Result 为 MyWalletBean */
    static final String METHOD_CUSTOMER_WALLET = "getCustomerWallet";

    private final MyWalletContract.View mView;

    public MyWalletPresenter(MyWalletContract.View view) {
        this.mView = view;
    }

    @Override
    public void getCustomerWallet(String customerId) {
        Map<String, String> params = new HashMap<>();
        params.put("CustomerId", customerId);
        ApiManager.getInstance().get(METHOD_CUSTOMER_WALLET, params, new HttpCallback(mView.getAppContext(), false) {
            @Override
            public void onSuccess(ApiResponse response) throws Exception {
                String result = response.getResult();
                // An empty Result yields no bean, so showMyWalletData is not called and the screen
                // keeps whatever it already shows.
                MyWalletBean bean = StringUtils2.isEmpty(result) ? null
                        : new JsonParser<MyWalletBean>().parseObject(result, MyWalletBean.class);
                if (bean != null) {
                    mView.showMyWalletData(bean);
                }
            }

            @Override
            public void onFailure(ApiResponse response) {
                // The base handling runs first. A null response becomes an empty message, and an
                // empty message is never forwarded, so toast only sees real server text.
                super.onFailure(response);
                String message = response == null ? "" : response.getMessage();
                if (!StringUtils2.isEmpty(message)) {
                    mView.toast(message);
                }
            }
        });
    }
}
