package app.zalletix.listener;

import app.zalletix.entity.resulte.AddShopBeanRequest;

/**
 * Result of one add-to-cart. onSuccess receives what the server returned for the added item; the
 * other callbacks are optional: onFail when the add was refused or failed, addStart when the
 * request goes out and onAnimationEnd when the fly-to-cart animation has finished.
 */
public interface OnAddShopCartListener {

    void onSuccess(AddShopBeanRequest addShopBeanRequest);

    default void onFail() {
    }

    default void addStart() {
    }

    default void onAnimationEnd() {
    }
}
