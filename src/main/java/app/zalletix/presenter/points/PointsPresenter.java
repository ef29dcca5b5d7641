/*
 * Fetches one page of points records and passes it to PointsView. The subscription is registered
 * with the presenter through addDisposable. The view reference is cleared in detachView, and every
 * callback checks it first. Failure reuses the same view method, so the screen has one entry point
 * for both outcomes.
 */
package app.zalletix.presenter.points;

import app.zalletix.common.base.BasePresenter;
import app.zalletix.common.base.BaseView;
import app.zalletix.common.observable.SuccessObserver;
import app.zalletix.entity.resulte.PointsResult;
import app.zalletix.remote.NetFactory;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import io.reactivex.disposables.Disposable;

/**
 * Loads one page of the customer's points records (api/balances/app/customer/integral/detail),
 * filtered by the integral type (income or spending; null for all). A failure shows its message
 * and hands the view an empty result, so the screen stops refreshing.
 */
public class PointsPresenter extends BasePresenter {

    private PointsView mView;

    public PointsPresenter(PointsView view, RxAppCompatActivity activity) {
        // PointsView does not extend BaseView, so the base class receives the view only when the
        // concrete screen implements both interfaces; otherwise it receives null.
        super(view instanceof BaseView ? (BaseView) view : null, activity);
        this.mView = view;
    }

    public void getPointsList(String customerId, String integralType, int pageIndex, int pageSize) {
        NetFactory.SERVICE_API.getPointsList(customerId, integralType, pageIndex, pageSize)
                .subscribe(new SuccessObserver<PointsResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // super.onSubscribe runs first, then the Disposable is handed to
                        // addDisposable so the presenter holds it.
                        addDisposable(d);
                    }

                    @Override
                    protected void onSuccess(PointsResult result) {
                        // mView is null after detachView, so a reply that arrives after that is
                        // dropped without touching the view.
                        if (mView != null) {
                            mView.getPointsList(result);
                        }
                    }

                    @Override
                    protected boolean onFail(String code, String message) {
                        if (mView != null) {
                            // A failure calls getPointsList with null, so the view must treat null
                            // as an empty page. The page index is not adjusted here.
                            mView.getPointsList(null);
                        }
                        return false;
                    }
                });
    }

    @Override
    public void detachView() {
        super.detachView();
        // Clearing mView after super.detachView is what makes the null checks in the callbacks
        // take effect.
        mView = null;
    }
}
