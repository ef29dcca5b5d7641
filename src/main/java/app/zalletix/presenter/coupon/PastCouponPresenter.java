package app.zalletix.presenter.coupon;

import app.zalletix.common.base.BasePresenter;
import app.zalletix.common.observable.SuccessObserver;
import app.zalletix.entity.resulte.CouponNewResult;
import app.zalletix.remote.NetFactory;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import io.reactivex.disposables.Disposable;

/**
 * Loads one page of the customer's coupons (api/coupons/app/getCustomerCouponList) and hands it to
 * the view; a failure shows its message and reaches the view's onFail. Requests still running are
 * dropped when the presenter is detached.
 */
public class PastCouponPresenter extends BasePresenter {

    private PastCouponView mView;

    public PastCouponPresenter(PastCouponView view, RxAppCompatActivity activity) {
        super(null, activity);
        this.mView = view;
    }

    public void getPastCoupon(PastCouponModule module) {
        NetFactory.SERVICE_API.getPastCoupon(module)
                .subscribe(new SuccessObserver<CouponNewResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }

                    @Override
                    protected void onSuccess(CouponNewResult result) {
                        if (mView != null) {
                            mView.getCoupon(result);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (mView != null) {
                            mView.onFail(e);
                        }
                    }
                });
    }

    @Override
    public void detachView() {
        super.detachView();
        mView = null;
    }
}
