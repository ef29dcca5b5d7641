/*
 * Loads the coupons a store lets the customer claim, and claims one coupon. Results go to a
 * StoreCouponView that detachView clears. Both requests register their subscription through
 * addDisposable, and every callback checks mView first, so answers arriving after detach are
 * dropped. The list request unwraps the result entity itself. Only code "0" reaches the view, and
 * then as two calls: a flag first, then the list. Claiming a coupon is bracketed by the view's
 * loading dialog.
 */
package app.zalletix.presenter.coupon;

import app.zalletix.center.ToastCenter;
import app.zalletix.common.base.BasePresenter;
import app.zalletix.common.observable.SuccessObserver;
import app.zalletix.entity.BaseResultEntity;
import app.zalletix.entity.resulte.DiscountCouponResult;
import app.zalletix.entity.resulte.StoreCouponReceiveBean;
import app.zalletix.presenter.store.DiscountCouponModule;
import app.zalletix.remote.NetFactory;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

/**
 * A store's claimable coupons (api/coupons/app/getCanReceiveCouponList) and claiming one
 * (api/coupons/app/receive/coupon). The list also tells the view whether the store gives out
 * coupons at all: "0" when the list is empty, "1" otherwise.
 */
public class StoreCouponPresenter extends BasePresenter {

    /**
     * Set at construction and cleared in detachView; null means the screen is gone and results are
     * ignored.
     */
    private StoreCouponView mView;

    public StoreCouponPresenter(StoreCouponView view, RxAppCompatActivity activity) {
        super(view, activity);
        this.mView = view;
    }

    /**
     * The same for a host of the old rxlifecycle generation (the old cart screen).
     */
    public StoreCouponPresenter(StoreCouponView view, com.trello.rxlifecycle.components.support.RxAppCompatActivity activity) {
        // Both constructors store the same view twice: in the base presenter and in mView.
        super(view, activity);
        this.mView = view;
    }

    public void getStoreCouponList(StoreCouponModule module) {
        NetFactory.SERVICE_API_2.getStoreCouponReceiveList(module)
                .subscribe(new SuccessObserver<BaseResultEntity<List<StoreCouponReceiveBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }

                    @Override
                    protected void onSuccess(BaseResultEntity<List<StoreCouponReceiveBean>> entity) {
                        // A detached view or a null body ends here with no toast and no callback.
                        if (mView == null || entity == null) {
                            return;
                        }
                        // Any code other than "0" only shows the message as a centered toast; the
                        // view is not told.
                        if (!"0".equals(entity.getCode())) {
                            ToastCenter.init().showCenter(entity.getMsg());
                            return;
                        }
                        List<StoreCouponReceiveBean> list = entity.getData();
                        // Null data is treated as an empty list, so the flag below becomes "0".
                        if (list == null) {
                            list = new ArrayList<>();
                        }
                        // Example: three coupons give showStoreCoupon("1") and then a list of
                        // three; null data gives "0" and then an empty list.
                        mView.showStoreCoupon(list.isEmpty() ? "0" : "1");
                        mView.showStoreCouponList(list);
                    }
                });
    }

    /**
     * 领取优惠券
     */
    public void getCardVoucher(DiscountCouponModule module) {
        // The dialog is shown only while a view is attached; both callbacks below hide it again.
        if (mView != null) {
            mView.showLoadingDialog();
        }
        NetFactory.SERVICE_API.getCardVoucher(module)
                .subscribe(new SuccessObserver<DiscountCouponResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }

                    @Override
                    protected void onSuccess(DiscountCouponResult result) {
                        if (mView != null) {
                            // The dialog is hidden before the result is delivered.
                            mView.hintLoadingDialog();
                            mView.getCardVoucher(result);
                        }
                    }

                    @Override
                    protected boolean onFail(String code, String message) {
                        if (mView != null) {
                            // On failure the dialog is hidden and getCardVoucher is not called.
                            mView.hintLoadingDialog();
                        }
                        return false;
                    }
                });
    }

    @Override
    public void detachView() {
        super.detachView();
        // Cleared after the base detach, so every callback still in flight sees null and does
        // nothing.
        mView = null;
    }
}
