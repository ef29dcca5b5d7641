package app.zalletix.presenter.store;

import app.zalletix.common.base.BaseView;
import app.zalletix.entity.resulte.StoresBeanResult;

/**
 * Answer of StoreListPresenter: one page of stores.
 */
public interface StoreListView extends BaseView {

    void getStoreList(StoresBeanResult result);
}
