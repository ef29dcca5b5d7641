/*
 * Builds the request for one page of a promotion's goods and delivers the reply to a
 * SpikeContract.FragmentView. Each request's subscription is registered through addDisposable.
 * mView is cleared by detachView, and every callback checks it, so replies that arrive afterwards
 * are dropped.
 */
package app.zalletix.zpage.spike;

import app.zalletix.common.Constants;
import app.zalletix.common.base.BasePresenter;
import app.zalletix.common.observable.SuccessObserver;
import app.zalletix.entity.resulte.CategoryCommoditiesResult;
import app.zalletix.remote.NetFactory;
import app.zalletix.zpage.decoration.CommodityRequest;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.ArrayList;
import java.util.HashMap;

import io.reactivex.disposables.Disposable;

/**
 * Loads the goods of one promotion page by page (api/commodities/app/promotion-commodities) for a
 * flash-sale session or a special-price list.
 */
public class SpikeFragmentPresenter extends BasePresenter {

    /**
     * The view that receives results. It becomes null after detachView.
     */
    private SpikeContract.FragmentView mView;

    public SpikeFragmentPresenter(SpikeContract.FragmentView view, RxAppCompatActivity activity) {
        super(view, activity);
        this.mView = view;
    }

    /**
     * @param showLoading whether the loading dialog covers the screen meanwhile
     */
    public void getPromotionCommodity(String promotionId, int pageIndex, boolean showLoading) {
        // storeId comes from Constants and the page size from CommodityRequest.pageSize, so every
        // page of a promotion is asked for with the same size.
        HashMap<String, Object> map = new HashMap<>();
        map.put("promotionId", promotionId);
        map.put("storeId", Constants.getStoreId());
        map.put("pageIndex", pageIndex);
        map.put("pageSize", CommodityRequest.pageSize);
        // The dialog is shown only when the caller asks for it and a view is still attached.
        if (showLoading && mView != null) {
            mView.showLoadingDialog();
        }
        NetFactory.SERVICE_API.getPromotionCommodityDetailById(map)
                .subscribe(new SuccessObserver<CategoryCommoditiesResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // super runs first so SuccessObserver's own subscribe handling is kept
                        // before the subscription is registered here.
                        super.onSubscribe(d);
                        addDisposable(d);
                    }

                    @Override
                    protected void onSuccess(CategoryCommoditiesResult result) {
                        // A reply after detach is ignored completely, including hiding the loading
                        // dialog.
                        if (mView == null) {
                            return;
                        }
                        mView.hintLoadingDialog();
                        // A null result reaches the view as total 0 with an empty list, and a null
                        // list also arrives as an empty list, so dealResult never receives null.
                        if (result == null) {
                            mView.dealResult(0, new ArrayList<>());
                        } else {
                            mView.dealResult(result.getTotal(), result.getList() == null ? new ArrayList<>() : result.getList());
                        }
                    }

                    @Override
                    protected boolean onFail(String code, String message) {
                        // On failure only the server's message is passed on, through onError.
                        if (mView != null) {
                            mView.onError(message);
                        }
                        return false;
                    }
                });
    }

    @Override
    public void detachView() {
        // The base presenter is detached first, then mView is cleared so callbacks still pending
        // find it null.
        super.detachView();
        mView = null;
    }
}
