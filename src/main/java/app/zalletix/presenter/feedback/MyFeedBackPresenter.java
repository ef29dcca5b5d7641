/*
 * Requests fixed-size pages of a member's feedback through NetFactory's main service and passes
 * each non-null page to the view.
 */
package app.zalletix.presenter.feedback;

import app.zalletix.common.base.BaseNPresenter;
import app.zalletix.common.observable.BSuccessObserver;
import app.zalletix.entity.resulte.MyFeedBackBean;
import app.zalletix.remote.NetFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * 取会员的意见反馈（users/app/feedback/list），按页，最新的在前。失败时只通知 view，不打扰用户。
 */
public class MyFeedBackPresenter extends BaseNPresenter implements MyFeedBackContact.IPresenter {

    /**
     * Sent with every request. With pageIndex starting at 1, page 3 covers items 21 to 30.
     */
    public static final int PAGE_SIZE = 10;

    private MyFeedBackContact.IView mView;

    public MyFeedBackPresenter(MyFeedBackContact.IView view) {
        this.mView = view;
    }

    @Override
    public void getMyFeedBackList(String customerId, int pageIndex) {
        Map<String, Object> params = new HashMap<>();
        params.put("customerId", customerId);
        params.put("pageIndex", pageIndex);
        params.put("pageSize", PAGE_SIZE);
        NetFactory.SERVICE_API
                .getFeedBackList(params)
                .subscribe(new BSuccessObserver<MyFeedBackBean>(this) {
                    @Override
                    public void onSuccess(MyFeedBackBean bean) {
                        // A null page is dropped without calling the view, so the view hears
                        // nothing for that request.
                        if (bean != null) {
                            mView.onFeedBackInfoSuccess(bean);
                        }
                    }

                    @Override
                    protected boolean onFail(String code, String message) {
                        mView.onError(message);
                        // Returns true after forwarding the message; how that value is used is up
                        // to BSuccessObserver.
                        return true;
                    }
                });
    }
}
