/*
 * Sends follow and unfollow requests for one store and loads the list of stores the customer
 * follows, passing results to the CollectStoreView held since construction. Each request hands its
 * subscription to the base presenter's addDisposable as soon as it subscribes. The follow request
 * is bracketed by the view's loading dialog: shown before the call, hidden on success or on
 * failure. The list request shows no dialog and reports failure through onError. Every success and
 * failure callback checks mView for null before touching it.
 */
package app.zalletix.presenter.collect;

import app.zalletix.common.base.BasePresenter;
import app.zalletix.common.observable.SuccessObserver;
import app.zalletix.entity.resulte.CollectStoreResult;
import app.zalletix.remote.NetFactory;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.ArrayList;

import io.reactivex.disposables.Disposable;

/**
 * Following stores: follow or unfollow one store, and load the stores the customer follows.
 * Requests still running are dropped when the presenter is detached.
 */
public class CollectStorePresenter extends BasePresenter {

    private CollectStoreView mView;

    public CollectStorePresenter(CollectStoreView view, RxAppCompatActivity activity) {
        super(view, activity);
        this.mView = view;
    }

    /**
     * 关注 / 取消关注门店
     *
     * @param type StoreSettingPopWindow's TYPE_FOLLOW or TYPE_UN_FOLLOW
     */
    public void getFollow(String storeId, int type) {
        // Called without a null check, so mView must be set when getFollow is called; both
        // callbacks below hide this dialog again.
        mView.showLoadingDialog();
        NetFactory.SERVICE_API.getFollow(storeId, type)
                .subscribe(new SuccessObserver<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Registering here, before any answer arrives, lets the base presenter
                        // dispose the request while it is still running.
                        addDisposable(d);
                    }

                    @Override
                    protected void onSuccess(String s) {
                        if (mView != null) {
                            mView.hintLoadingDialog();
                            // The dialog is hidden before the result is delivered, and the
                            // server's string goes to the view unchanged.
                            mView.getFollowSucceed(s);
                        }
                    }

                    @Override
                    protected boolean onFail(String code, String message) {
                        if (mView != null) {
                            // On failure only the dialog is hidden; getFollowSucceed is not
                            // called.
                            mView.hintLoadingDialog();
                        }
                        return false;
                    }
                });
    }

    /**
     * 关注的门店列表
     */
    public void getListData() {
        NetFactory.SERVICE_API.getFollowList()
                .subscribe(new SuccessObserver<CollectStoreResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }

                    @Override
                    protected void onSuccess(CollectStoreResult result) {
                        if (mView == null) {
                            return;
                        }
                        // A missing body becomes an empty result object, so the view never
                        // receives null.
                        if (result == null) {
                            result = new CollectStoreResult();
                        }
                        // The views append the list, so a missing one arrives empty.
                        if (result.getList() == null) {
                            // Example: a body with no list reaches getSucceedList with a list of
                            // size 0 rather than null.
                            result.setList(new ArrayList<>());
                        }
                        mView.getSucceedList(result);
                    }

                    @Override
                    protected boolean onFail(String code, String message) {
                        if (mView != null) {
                            // The list request reports a failure through onError with the server's
                            // message, since no dialog is open to close.
                            mView.onError(message);
                        }
                        return true;
                    }
                });
    }
}
