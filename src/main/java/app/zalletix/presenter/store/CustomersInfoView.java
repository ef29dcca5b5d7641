/*
 * Callbacks through which CustomersInfoPresenter delivers results; onOftenBuyData has an empty
 * default, so implementers may leave it out.
 */
package app.zalletix.presenter.store;

import app.zalletix.entity.resulte.CategoryCommoditiesResult;
import app.zalletix.entity.resulte.CustomersInfoResult;

public interface CustomersInfoView {


    void getCustomersInfo(CustomersInfoResult customersInfoResult);

    /**
     * 常购清单
     *
     * @param categoryCommoditiesResult result
     */
    default void onOftenBuyData(CategoryCommoditiesResult categoryCommoditiesResult) {
    }
}
