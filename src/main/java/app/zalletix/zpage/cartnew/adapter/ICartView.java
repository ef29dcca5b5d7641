package app.zalletix.zpage.cartnew.adapter;

/**
 * Callback of CartNPresenter.getOptimalPromotion: called once the new-customer promotion check has
 * finished, so the settle row can go on with the checkout.
 */
public interface ICartView {
    void onLoadingPromotionSuccess();
}
