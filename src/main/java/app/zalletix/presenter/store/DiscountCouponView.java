package app.zalletix.presenter.store;

import app.zalletix.common.base.BaseView;
import app.zalletix.entity.resulte.CardVoucherResult;
import app.zalletix.entity.resulte.DiscountCouponResult;

/**
 * Answers of DiscountCouponPresenter: a coupon claimed, and one page of the member coupons.
 */
public interface DiscountCouponView extends BaseView {

    void getCardVoucher(DiscountCouponResult couponResult);

    void getCardVoucherResult(CardVoucherResult couponResult);
}
