/*
 * Requests one page of gift orders of a given type through ApiManager, with the page values passed
 * as strings, and gives the parsed bean to the view. Unlike the detail presenter, this one only
 * calls show with a non-null bean.
 */
package app.zalletix.presenter.sendgift;

import app.zalletix.api.ApiManager;
import app.zalletix.model.javabean.sendgift.SendGiftListBean;

import com.u1city.androidframe.common.text.StringUtils2;
import com.u1city.module.net.ApiResponse;
import com.u1city.module.net.HttpCallback;
import com.u1city.module.net.JsonParser;

/**
 * 送礼订单列表：按类型分页请求，Result 解析成 SendGiftListBean 交给页面。
 * 失败时由 HttpCallback 提示服务端的信息，页面不收到数据。
 */
public class SendGiftPresenter implements SendGiftContract.Presenter {

    private SendGiftContract.View mView;

    public SendGiftPresenter(SendGiftContract.View view) {
        this.mView = view;
    }

    @Override
    public void reqListData(String customerId, String giftType, String pageIndex, String pageSize) {
        ApiManager.getInstance().getGiftOrderList(customerId, giftType, pageIndex, pageSize,
                new HttpCallback(mView.getAppContext()) {
                    @Override
                    public void onSuccess(ApiResponse response) throws Exception {
                        String result = response.getResult();
                        // An empty Result ends the callback with no call to show, so the view is
                        // not told about an empty answer.
                        if (StringUtils2.isEmpty(result)) {
                            return;
                        }
                        SendGiftListBean data = new JsonParser<SendGiftListBean>()
                                .parseObject(result, SendGiftListBean.class);
                        // A parse that yields null is likewise dropped without telling the view.
                        if (data != null) {
                            mView.show(data);
                        }
                    }
                });
    }
}
