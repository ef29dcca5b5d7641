/*
 * Fetches the server time with a GET request and delivers the raw string to a
 * ServerTimeContract.View. loadData shows a loading dialog and builds a new listener and BaseApi
 * on each call. It submits them to the shared HttpManager with the inherited token and a
 * TokenErrorInterceptor.
 */
package app.zalletix.presenter.servertime;

import app.zalletix.common.base.BasePresenter;
import app.zalletix.common.base.BaseView;
import app.zalletix.common.base.TokenErrorInterceptor;
import app.zalletix.entity.HttpGetService;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.Api.BaseApi;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.http.HttpManager;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;

import retrofit2.Retrofit;

import rx.Observable;

public class ServerTimePresenter extends BasePresenter implements ServerTimeContract.Presenter {

    private ServerTimeContract.View view;

    public ServerTimePresenter(BaseView mView, RxAppCompatActivity mActivity) {
        super(mView, mActivity);
        // The cast requires the passed view to implement ServerTimeContract.View; any other view
        // throws ClassCastException here.
        view = (ServerTimeContract.View) mView;
    }

    @Override
    public void loadData() {
        view.showLoadingDialog();
        // The listener is built per call, so each request reports only through its own callbacks;
        // onNext passes the string to the view unchanged.
        HttpOnNextListener<String> listener = new HttpOnNextListener<String>() {
            @Override
            public void onNext(String serverTime) {
                view.getServerTime(serverTime);
            }

            // The view receives the message string after the base listener has run its own error
            // handling.
            @Override
            public void onError(String e) {
                super.onError(e);
                view.onError(e);
            }

            @Override
            public void onCancel() {
                super.onCancel();
                view.hintLoadingDialog();
            }
        };
        // The type parameter String matches the listener, and the service is created from whatever
        // Retrofit instance HttpManager passes in.
        BaseApi<String> baseApi = new BaseApi<String>(listener, activity) {
            @Override
            public Observable getObservable(Retrofit retrofit) {
                HttpGetService httpGetService = retrofit.create(HttpGetService.class);
                return httpGetService.getServerTime();
            }
        };
        HttpManager.getInstance().doHttpDeal(baseApi, token, new TokenErrorInterceptor());
    }
}
