package app.zalletix.presenter.shopcart;

import app.zalletix.common.base.BaseView;
import app.zalletix.entity.resulte.ShoppingCartBean;

import java.util.List;

/**
 * Answers of ShopCartPresenter.
 */
public interface ShopCartView extends BaseView {

    /**
     * The cart, one ShoppingCartBean per store. isNeedToShowStock: the caller asked for stock
     * notices (e.g. lines that ran out since the last look).
     */
    void showShoppingCartItemList(List<ShoppingCartBean> data, boolean isNeedToShowStock);

    /**
     * Lines were deleted; message is the server's answer.
     */
    void deleteShopCartItem(String message);

    /**
     * A quantity was changed by the customer's own edit (the caller passed isCustomerReturn).
     */
    void modityShopResultByCustomer();

    /**
     * A quantity was changed; message is the server's answer.
     */
    void modityShopResult(String message);
}
