/*
 * Loads the order behind a multi-package refund and hands it to the inherited goods-selection
 * screen. initData reads the order_id extra, queries orderRequest for the current customer and
 * parses the orderList array from the response.
 */
package app.zalletix.view.order;

import com.u1city.module.net.ApiResponse;
import com.u1city.module.net.HttpCallback;
import com.u1city.module.net.JsonParser;

import java.util.List;

import app.zalletix.api.ApiManager;
import app.zalletix.core.AppSession;
import app.zalletix.model.javabean.order.OrderBean;

/**
 * 多包裹订单的申请退货第一步：只带来订单号（order_id），先查询订单（orderRequest 的 orderList），
 * 再和单包裹一样选择要退的商品。
 */
public class RefundMultiGoodsSelectionActivity extends RefundGoodsSelectionActivity {

    @Override
    public void initData() {
        String orderId = getIntent().getStringExtra("order_id");
        ApiManager.getInstance().orderRequest(String.valueOf(AppSession.getCustomerId()), orderId, new HttpCallback(this) {
            @Override
            public void onSuccess(ApiResponse response) throws Exception {
                List<OrderBean> orders = new JsonParser<OrderBean>().parseList(response.optString("orderList"), OrderBean.class);
                // Only the first order in the list is shown; an empty list passes null instead of
                // failing on get(0).
                showOrder(orders.isEmpty() ? null : orders.get(0));
            }
        });
    }
}
