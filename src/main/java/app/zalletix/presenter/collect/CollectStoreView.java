package app.zalletix.presenter.collect;

import app.zalletix.common.base.BaseView;
import app.zalletix.entity.resulte.CollectStoreResult;

/**
 * Answers of CollectStorePresenter: a follow / unfollow done, and the list of followed stores.
 */
public interface CollectStoreView extends BaseView {

    void getFollowSucceed(String s);

    void getSucceedList(CollectStoreResult collectStoreResult);
}
