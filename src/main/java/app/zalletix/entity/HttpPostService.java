package app.zalletix.entity;

import java.util.HashMap;
import java.util.List;

import app.zalletix.entity.resulte.OrderCancleBeanRequest;
import app.zalletix.entity.resulte.PageDecorationResult;
import app.zalletix.presenter.storeid.GoodsStoreModule;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;
import rx.Observable;

/**
 * rxretrofit 方式的 POST 接口（与 ServerApi 同一服务地址）
 */
public interface HttpPostService {

    /**
     * 取消订单，不带请求体
     */
    @POST("api/orders/app/orders/{orderNo}/cancel")
    Observable<OrderCancleBeanRequest> cancelOrder(@Path("orderNo") String orderNo);

    /**
     * 根据门店和商品id换取对应门店的商品id
     */
    @POST("api/commodities/app/storeCommodities/redeem/ids")
    Observable<List<Long>> getGoodsIdSwitchStoreId(@Body GoodsStoreModule goodsStoreModule);

    /**
     * 检查推送页面的装修
     */
    @POST("api/merchants/app/pageDecoration/checkAppPushPage")
    Observable<PageDecorationResult> checkPageDecoration(@Body HashMap<String, Object> params);
}
