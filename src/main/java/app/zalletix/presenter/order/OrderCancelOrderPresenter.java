/*
 * Cancels an order over HTTP and reports the outcome to a view that must implement
 * OrderCancelOrderView. cancelOrder shows a loading dialog and wraps the Retrofit cancelOrder call
 * in a BaseApi. It then submits that call to the shared HttpManager with the inherited token and a
 * TokenErrorInterceptor. A single listener field serves every call; it hides the dialog on
 * success, error or cancel and forwards the result or the error message.
 */
package app.zalletix.presenter.order;

import app.zalletix.common.base.BasePresenter;
import app.zalletix.common.base.BaseView;
import app.zalletix.common.base.TokenErrorInterceptor;
import app.zalletix.entity.HttpPostService;
import app.zalletix.entity.resulte.OrderCancleBeanRequest;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.Api.BaseApi;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.http.HttpManager;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * 取消订单
 */

public class OrderCancelOrderPresenter extends BasePresenter {

    private OrderCancelOrderView orderCancelOrderView;

    public OrderCancelOrderPresenter(BaseView mView, RxAppCompatActivity mActivity) {
        super(mView, mActivity);
        // Throws ClassCastException if the given view does not implement OrderCancelOrderView, so
        // a wrong view fails at construction rather than at the first callback.
        orderCancelOrderView = (OrderCancelOrderView) mView;
    }


    public void cancelOrder(final String orderNo) {
        orderCancelOrderView.showLoadingDialog();
        // The anonymous BaseApi builds the request only when HttpManager supplies a Retrofit
        // instance; orderNo is final so the inner class can capture it.
        BaseApi baseApi = new BaseApi<OrderCancleBeanRequest>(httpOnNextListener, activity) {
            @Override
            public Observable getObservable(Retrofit retrofit) {
                HttpPostService service = retrofit.create(HttpPostService.class);
                return service.cancelOrder(orderNo);
            }
        };

        HttpManager manager = HttpManager.getInstance();
        manager.doHttpDeal(baseApi, token,new TokenErrorInterceptor());
    }


    /**
     * Field initializers run before the constructor body, so this listener already exists when
     * cancelOrder first uses it.
     */
    private HttpOnNextListener httpOnNextListener = new HttpOnNextListener<OrderCancleBeanRequest>() {


        @Override
        public void onNext(OrderCancleBeanRequest data) {
            orderCancelOrderView.hintLoadingDialog();
            orderCancelOrderView.cancelOrderSuccess(data);
        }

        // Every exit path hides the loading dialog that cancelOrder showed, and the error also
        // reaches the view after the base listener's handling.
        @Override
        public void onError(String e) {
            super.onError(e);
            orderCancelOrderView.hintLoadingDialog();
            orderCancelOrderView.onError(e);
        }

        @Override
        public void onCancel() {
            super.onCancel();
            orderCancelOrderView.hintLoadingDialog();
        }
    };
}
