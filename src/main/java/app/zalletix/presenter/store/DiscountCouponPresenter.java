/*
 * Drives the member coupon tab with two requests that answer to one view. Each request shows the
 * loading dialog before it is sent. The list call goes through SERVICE_API_2 and unwraps a
 * BaseResultEntity envelope, turning a failed envelope into an error. The claim call goes through
 * SERVICE_API and hands its result straight on. Both observers are given this presenter when they
 * are built.
 */
package app.zalletix.presenter.store;

import app.zalletix.common.base.BaseNPresenter;
import app.zalletix.common.observable.BSuccessObserver;
import app.zalletix.entity.BaseResultEntity;
import app.zalletix.entity.resulte.CardVoucherResult;
import app.zalletix.entity.resulte.DiscountCouponResult;
import app.zalletix.remote.NetFactory;

/**
 * The member coupon tab: loads the coupons page by page and claims the one tapped.
 */
public class DiscountCouponPresenter extends BaseNPresenter {

    /**
     * Final and never cleared in this class, so every callback reaches the view it was built with.
     * The methods call it without null checks, so a null view is not allowed.
     */
    private final DiscountCouponView mView;

    public DiscountCouponPresenter(DiscountCouponView view) {
        this.mView = view;
    }

    /**
     * 可领取的会员券（分页）
     */
    public void getCardVoucherList(CardVoucherModule module) {
        // The dialog opens before subscribing, so it is up while the request is in flight.
        mView.showLoadingDialog();
        NetFactory.SERVICE_API_2.getCardVoucherList(module)
                .subscribe(new BSuccessObserver<BaseResultEntity<CardVoucherResult>>(this) {
                    @Override
                    protected void onSuccess(BaseResultEntity<CardVoucherResult> entity) {
                        mView.hintLoadingDialog();
                        // Both a null envelope and a non-success envelope end here; with a null
                        // envelope the view gets a null message.
                        if (entity == null || !entity.isSuccess()) {
                            mView.onError(entity == null ? null : entity.getMessage());
                            return;
                        }
                        // The view reads the list of the page, so an empty answer is an empty page.
                        CardVoucherResult result = entity.getData();
                        mView.getCardVoucherResult(result == null ? new CardVoucherResult() : result);
                    }

                    @Override
                    protected boolean onFail(String code, String message) {
                        mView.onError(message);
                        return false;
                    }
                });
    }

    /**
     * 领取一张券
     */
    public void getCardVoucher(DiscountCouponModule module) {
        mView.showLoadingDialog();
        NetFactory.SERVICE_API.getCardVoucher(module)
                .subscribe(new BSuccessObserver<DiscountCouponResult>(this) {
                    @Override
                    protected void onSuccess(DiscountCouponResult result) {
                        mView.hintLoadingDialog();
                        // The claim result goes to the view without a null or success check, so
                        // the view decides what it means.
                        mView.getCardVoucher(result);
                    }

                    @Override
                    protected boolean onFail(String code, String message) {
                        // A failed claim only hides the dialog; the view's claim method is not
                        // called.
                        mView.hintLoadingDialog();
                        return false;
                    }
                });
    }
}
