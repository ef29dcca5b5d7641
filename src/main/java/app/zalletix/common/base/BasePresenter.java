package app.zalletix.common.base;

import app.zalletix.common.Constants;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base of the presenters that are built with their view and activity. The rxretrofit presenters
 * pass an RxJava 1 lifecycle activity (kept in activity, for their BaseApi), the others an
 * RxJava 2 lifecycle activity (kept in rxActivity). token is the login token read when the
 * presenter is made.
 */
public class BasePresenter {

    protected BaseView mBaseView;
    protected com.trello.rxlifecycle.components.support.RxAppCompatActivity activity;
    protected com.trello.rxlifecycle2.components.support.RxAppCompatActivity rxActivity;
    protected String token;

    private final CompositeDisposable disposables = new CompositeDisposable();

    public BasePresenter(BaseView view, com.trello.rxlifecycle.components.support.RxAppCompatActivity activity) {
        this.mBaseView = view;
        this.activity = activity;
        this.token = Constants.getToken();
    }

    public BasePresenter(BaseView view, com.trello.rxlifecycle2.components.support.RxAppCompatActivity activity) {
        this.mBaseView = view;
        this.rxActivity = activity;
        this.token = Constants.getToken();
    }

    /**
     * Keeps a running subscription until the presenter is detached.
     */
    public void addDisposable(Disposable disposable) {
        if (disposable != null) {
            disposables.add(disposable);
        }
    }

    /**
     * Cancels the subscriptions kept with addDisposable and lets go of the view and activity.
     */
    public void detachView() {
        disposables.clear();
        mBaseView = null;
        activity = null;
        rxActivity = null;
    }
}
