package app.zalletix.presenter.shopcart;

/**
 * Answer of SwitchStoresPresenter.
 */
public interface SwitchStoresView {

    /**
     * The cart now belongs to the new store; the screens showing it should reload it.
     */
    void getSwitchStores();
}
