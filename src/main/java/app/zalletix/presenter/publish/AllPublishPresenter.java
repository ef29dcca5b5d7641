/*
 * Requests one page of a product's reviews and the review counts per filter, each scoped to the
 * channel id of the matched store, and passes non-null results to the view. Both calls subscribe
 * with a BDialogObserver bound to this presenter and the activity.
 */
package app.zalletix.presenter.publish;

import android.app.Activity;

import app.zalletix.common.MatchedStoreInfoHelper;
import app.zalletix.common.base.BaseNPresenter;
import app.zalletix.common.observable.BDialogObserver;
import app.zalletix.entity.resulte.AllPublishNumberResult;
import app.zalletix.entity.resulte.AllPublishResult;
import app.zalletix.remote.NetFactory;

/**
 * 商品的全部评价（comment/list）和各分类的评价数（comment/commodity/count），限当前渠道。
 */
public class AllPublishPresenter extends BaseNPresenter {

    /**
     * Receives both results; set once in the constructor.
     */
    private AllPublishView mView;
    private Activity mActivity;

    public AllPublishPresenter(AllPublishView view, Activity activity) {
        this.mView = view;
        this.mActivity = activity;
    }

    /**
     * @param type 评价分类，与页面上的筛选项对应
     */
    public void getAllPublish(int commodityId, int type, int pageIndex, int pageSize) {
        // The channel id is read from the shared MatchedStoreInfoHelper instance on every call, so
        // a change of store applies from the next request on.
        NetFactory.SERVICE_API
                .getAllPublish(commodityId, type, pageIndex, pageSize, MatchedStoreInfoHelper.Companion.getINSTANCE().getChannelId())
                .subscribe(new BDialogObserver<AllPublishResult>(this, mActivity) {
                    @Override
                    public void onSuccess(AllPublishResult result) {
                        // A null result is dropped without any view call.
                        if (result != null) {
                            mView.getAllPublish(result);
                        }
                    }
                });
    }

    /**
     * Same flow as getAllPublish, except that the observer is built with an extra false argument.
     */
    public void getAllNumber(int commodityId) {
        NetFactory.SERVICE_API
                .getAllPublishNumber(commodityId, MatchedStoreInfoHelper.Companion.getINSTANCE().getChannelId())
                .subscribe(new BDialogObserver<AllPublishNumberResult>(this, mActivity, false) {
                    @Override
                    public void onSuccess(AllPublishNumberResult result) {
                        // As above, a null count result reaches the view not at all.
                        if (result != null) {
                            mView.getAllNumber(result);
                        }
                    }
                });
    }
}
