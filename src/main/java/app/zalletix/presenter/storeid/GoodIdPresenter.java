/*
 * Posts lists of store ids and goods ids and passes the returned list of Long values to a
 * GoodIdContract.View. loadData wraps both lists in one GoodsStoreModule inside a BaseApi. It
 * submits that call to HttpManager with the inherited token and a TokenErrorInterceptor. The view
 * is called only from onNext, and no loading dialog is shown.
 */
package app.zalletix.presenter.storeid;

import app.zalletix.common.base.BasePresenter;
import app.zalletix.common.base.BaseView;
import app.zalletix.common.base.TokenErrorInterceptor;
import app.zalletix.entity.HttpPostService;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.Api.BaseApi;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.http.HttpManager;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;

import java.util.List;

import retrofit2.Retrofit;

import rx.Observable;

public class GoodIdPresenter extends BasePresenter implements GoodIdContract.Presenter {


    private GoodIdContract.View view;

    public GoodIdPresenter(BaseView mView, RxAppCompatActivity mActivity) {
        super(mView, mActivity);
        // The cast requires the passed view to implement GoodIdContract.View; any other view
        // throws ClassCastException at construction.
        view = (GoodIdContract.View) mView;
    }

    @Override
    public void loadData(final List<Integer> storeId, final List<Integer> goodId) {
        // The generic type List<Long> must match the BaseApi below so that onNext receives the
        // parsed list.
        HttpOnNextListener<List<Long>> listener = new HttpOnNextListener<List<Long>>() {
            @Override
            public void onNext(List<Long> list) {
                view.showData(list);

            }

            @Override
            public void onError(String e) {
                super.onError(e);
            }

            @Override
            public void onCancel() {
                super.onCancel();

            }
        };

        BaseApi<List<Long>> baseApi = new BaseApi<List<Long>>(listener, activity) {
            @Override
            public Observable getObservable(Retrofit retrofit) {
                HttpPostService httpPostService = retrofit.create(HttpPostService.class);
                // Both lists, captured as final parameters, go together into a single
                // GoodsStoreModule passed to getGoodsIdSwitchStoreId.
                return httpPostService.getGoodsIdSwitchStoreId(new GoodsStoreModule(storeId, goodId));
            }
        };

        HttpManager.getInstance().doHttpDeal(baseApi, token, new TokenErrorInterceptor());

    }
}
