package app.zalletix.presenter.shopcart;

import app.zalletix.entity.resulte.AddShopBeanRequest;

/**
 * Answer of AddShopCartPresenter: the cart line added (as the server reports it).
 */
public interface AddShopCartView {

    void addShopCartSuccess(AddShopBeanRequest addShopBeanRequest);
}
