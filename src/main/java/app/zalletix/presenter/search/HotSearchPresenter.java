/*
 * Runs three independent requests: hot words for a channel and page type, the logged-in customer's
 * often-bought list, and the lookup of a hot word's linked page. Each goes through a
 * SuccessObserver that hands its Disposable to BasePresenter through addDisposable. Answers reach
 * the view only while mView is set, and detachView clears it after the base detach. Failures of
 * the first two requests produce no view call at all; hasPageInfo turns every failure into
 * pageInfoError.
 */
package app.zalletix.presenter.search;

import app.zalletix.common.Constants;
import app.zalletix.common.LoginManager;
import app.zalletix.common.base.BasePresenter;
import app.zalletix.common.observable.SuccessObserver;
import app.zalletix.entity.BaseResultEntity;
import app.zalletix.entity.resulte.CategoryCommoditiesResult;
import app.zalletix.entity.resulte.LoginResult;
import app.zalletix.entity.resulte.MerHomeFramePageResult;
import app.zalletix.entity.resulte.PageInfoResult;
import app.zalletix.remote.NetFactory;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.HashMap;

import io.reactivex.disposables.Disposable;

/**
 * Hot search words, the customer's often-bought list and the check of a hot word's linked page.
 * Every answer goes to the HotSearchContract.View given at construction; requests still running
 * are dropped when the presenter is detached.
 */
public class HotSearchPresenter extends BasePresenter implements HotSearchContract.Presenter {

    private HotSearchContract.View mView;

    public HotSearchPresenter(HotSearchContract.View view, RxAppCompatActivity activity) {
        super(view, activity);
        mView = view;
    }

    /**
     * 热搜词
     *
     * @param merchantId the channel id
     * @param pageType   the decoration page type ("14": search page)
     */
    @Override
    public void getHotDataList(String merchantId, String pageType) {
        NetFactory.SERVICE_API.getHotSearch(merchantId, pageType)
                .subscribe(new SuccessObserver<MerHomeFramePageResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // super.onSubscribe still runs so SuccessObserver receives the
                        // subscription; addDisposable then lets BasePresenter dispose of it on
                        // detach.
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(MerHomeFramePageResult result) {
                        // A null result is dropped with no callback, so the view receives no call
                        // for that request.
                        if (mView != null && result != null) {
                            mView.dealResult(result);
                        }
                    }

                    @Override
                    protected boolean onFail(String code, String message) {
                        // No hot words only means no hints; nothing to tell the user.
                        return true;
                    }
                });
    }

    /**
     * 常购清单
     */
    @Override
    public void getCommonShop(int pageIndex, int pageSize) {
        LoginResult.CustomerInfoBean userInfo = LoginManager.getInstance().getUserInfo();
        // Without a logged-in customer there is no customerId to send, so no request is made and
        // the view gets no callback.
        if (userInfo == null) {
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        // The store comes from Constants rather than from the caller, so the list follows
        // whichever store id Constants currently holds.
        map.put("storeId", Constants.getStoreId());
        map.put("customerId", userInfo.getCustomerId());
        map.put("pageIndex", pageIndex);
        map.put("pageSize", pageSize);
        NetFactory.SERVICE_API_2.getCommonShop(map)
                .subscribe(new SuccessObserver<BaseResultEntity<CategoryCommoditiesResult>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(BaseResultEntity<CategoryCommoditiesResult> entity) {
                        // Only code "0" reaches dealCommonShop, and its data is passed on even
                        // when null; any other code is dropped without a view call.
                        if (mView != null && "0".equals(entity.getCode())) {
                            mView.dealCommonShop(entity.getData());
                        }
                    }

                    @Override
                    protected boolean onFail(String code, String message) {
                        return true;
                    }
                });
    }

    /**
     * Asks whether the decorated page that a hot word links to exists (its status tells whether
     * it is published).
     */
    @Override
    public void hasPageInfo(String pageId) {
        NetFactory.SERVICE_API_2.getPageInfo(pageId)
                .subscribe(new SuccessObserver<BaseResultEntity<PageInfoResult>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(BaseResultEntity<PageInfoResult> entity) {
                        if (mView == null) {
                            return;
                        }
                        // A code of "0" that carries null data is treated like a bad code, so
                        // pageInfo is only ever called here with a non-null result.
                        if ("0".equals(entity.getCode()) && entity.getData() != null) {
                            mView.pageInfo(entity.getData());
                        } else {
                            mView.pageInfoError();
                        }
                    }

                    @Override
                    protected boolean onFail(String code, String message) {
                        // A failed request ends the same way as a bad answer, so the screen has a
                        // single error callback to handle.
                        if (mView != null) {
                            mView.pageInfoError();
                        }
                        return true;
                    }
                });
    }

    @Override
    public void detachView() {
        super.detachView();
        // Cleared after super.detachView, so any callback that arrives later sees null and skips
        // the view.
        mView = null;
    }
}
