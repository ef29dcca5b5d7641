/*
 * Asks ApiManager for one gift order's detail and hands the parsed model to the view, with the
 * view's activity given to HttpCallback. show is called on every successful response, with null
 * when the Result string is empty.
 */
package app.zalletix.presenter.sendgift;

import app.zalletix.api.ApiManager;
import app.zalletix.model.javabean.sendgift.GiftOrderDetailModel;

import com.u1city.androidframe.common.text.StringUtils2;
import com.u1city.module.net.ApiResponse;
import com.u1city.module.net.HttpCallback;
import com.u1city.module.net.JsonParser;

/**
 * 送礼订单详情：Result 解析成 GiftOrderDetailModel 交给页面。
 * 失败时由 HttpCallback 提示服务端的信息，页面不收到数据。
 */
public class SendGiftDeatilPresenter implements SendGiftDeatilContract.Presenter {

    private SendGiftDeatilContract.View mView;

    public SendGiftDeatilPresenter(SendGiftDeatilContract.View view) {
        this.mView = view;
    }

    @Override
    public void reqDeatilListData(String customerId, String giftType, String tradeId) {
        // getAppContext is read once when the request starts, so the view must already have its
        // activity at that moment.
        ApiManager.getInstance().getGiftOrderDetail(customerId, giftType, tradeId,
                new HttpCallback(mView.getAppContext()) {
                    @Override
                    public void onSuccess(ApiResponse response) throws Exception {
                        String result = response.getResult();
                        // An empty Result becomes null instead of being parsed, so show receives
                        // null rather than the parse of an empty string.
                        GiftOrderDetailModel model = StringUtils2.isEmpty(result) ? null
                                : new JsonParser<GiftOrderDetailModel>().parseObject(result, GiftOrderDetailModel.class);
                        mView.show(model);
                    }
                });
    }
}
