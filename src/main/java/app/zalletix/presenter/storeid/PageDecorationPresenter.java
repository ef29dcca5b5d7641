/*
 * Sends a map of parameters to the page decoration check endpoint and hands the
 * PageDecorationResult to a PageDecorationContract.View. Each pageDecoration call builds its own
 * listener and BaseApi. The Retrofit service, though, is created on first use and kept for later
 * calls. Requests go to HttpManager with the inherited token and no TokenErrorInterceptor.
 */
package app.zalletix.presenter.storeid;

import app.zalletix.common.base.BasePresenter;
import app.zalletix.common.base.BaseView;
import app.zalletix.entity.HttpPostService;
import app.zalletix.entity.resulte.PageDecorationResult;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.Api.BaseApi;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.http.HttpManager;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;

import java.util.HashMap;

import retrofit2.Retrofit;

import rx.Observable;

public class PageDecorationPresenter extends BasePresenter implements PageDecorationContract.Presenter{
    private PageDecorationContract.View mView;
    /**
     * Starts null and is filled inside getObservable on the first request; every later request
     * from this presenter reuses it.
     */
    private HttpPostService httpPostService;

    public PageDecorationPresenter(BaseView mView, RxAppCompatActivity mActivity) {
        super(mView, mActivity);
        // The this. prefix separates the field from the parameter of the same name; the cast
        // requires the view to implement PageDecorationContract.View.
        this.mView = (PageDecorationContract.View) mView;
    }

    @Override
    public void pageDecoration(final HashMap<String, Object> hashMap) {
        // onError forwards the message to the view, while onCancel only runs the base listener's
        // handling.
        HttpOnNextListener listener = new HttpOnNextListener<PageDecorationResult>() {
            @Override
            public void onNext(PageDecorationResult pageDecorationResult) {
                mView.dealPageDecoration(pageDecorationResult);
            }

            @Override
            public void onError(String e) {
                super.onError(e);
                mView.onError(e);
            }

            @Override
            public void onCancel() {
                super.onCancel();
            }
        };

        BaseApi baseApi = new BaseApi<PageDecorationResult>(listener, activity) {
            @Override
            public Observable getObservable(Retrofit retrofit) {
                // The null check runs only the first time, so later requests reuse the first
                // service even if HttpManager passes a different Retrofit instance.
                if (httpPostService==null){
                    httpPostService = retrofit.create(HttpPostService.class);
                }
                return httpPostService.checkPageDecoration(hashMap);
            }
        };

        // Uses the two-argument overload, which passes only the token, unlike the other presenters
        // that also pass a TokenErrorInterceptor.
        HttpManager.getInstance().doHttpDeal(baseApi,token);
    }
}
