/*
 * Callback that receives the commodity list loaded by EveryoneBuyPresenter.
 */
package app.zalletix.zpage.store.contact;

import app.zalletix.entity.resulte.CategoryCommoditiesResult;

import java.util.List;

public interface EveryoneBuyView {
    void onResultOfEveryoneBuy(List<CategoryCommoditiesResult.ListBean> list);
}
