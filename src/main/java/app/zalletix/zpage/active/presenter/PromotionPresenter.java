/*
 * Fetches the promotions of a promotion page, and then the goods of one promotion page by page,
 * and reports each result to a PromotionContact.IView. Both requests go through
 * NetFactory.SERVICE_API with a BSuccessObserver bound to this presenter. Successes are delivered
 * only while the activity is not finishing, while failures go to onError either way.
 * getDecorationPromotion picks one of two endpoints by extraType and opens the loading dialog
 * before its request. getCategoryCommodities shows no dialog.
 */
package app.zalletix.zpage.active.presenter;

import android.app.Activity;

import app.zalletix.common.Constants;
import app.zalletix.common.base.BaseNPresenter;
import app.zalletix.common.observable.BSuccessObserver;
import app.zalletix.entity.resulte.CategoryCommoditiesResult;
import app.zalletix.entity.resulte.PromotionBean;
import app.zalletix.remote.NetFactory;
import app.zalletix.zpage.decoration.CommodityRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Loads the promotions of a promotion page (one per tab) and the goods of one promotion, page by
 * page, for its PromotionContact.IView.
 */
public class PromotionPresenter extends BaseNPresenter {

    /** The ids name a group of promotions (CMS groupType 32) rather than promotions. */
    private static final int TYPE_GROUP = 32;

    /**
     * The view receives every success and failure callback of both requests.
     */
    private final PromotionContact.IView mView;
    /**
     * The activity is held only so isGone can check whether it is finishing before a success is
     * delivered.
     */
    private final Activity mActivity;

    public PromotionPresenter(PromotionContact.IView view, Activity activity) {
        this.mView = view;
        this.mActivity = activity;
    }

    /**
     * 促销活动（页签）
     *
     * @param extraType    32 when promotionIds are group ids
     * @param storeId      the store
     * @param promotionIds comma separated ids
     */
    public void getDecorationPromotion(int extraType, String storeId, String promotionIds) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("storeId", storeId);
        // promotionIds must not be null. split gives one id per comma-separated part and drops
        // trailing empty parts; for example, "12,34," becomes the two ids 12 and 34.
        List<String> ids = new ArrayList<>(Arrays.asList(promotionIds.split(",")));
        mView.showLoadingDialog();
        BSuccessObserver<List<PromotionBean>> observer = new BSuccessObserver<List<PromotionBean>>(this) {
            @Override
            protected void onSuccess(List<PromotionBean> list) {
                // The dialog is closed even when the activity is finishing; only the result is
                // then withheld.
                mView.hintLoadingDialog();
                if (!isGone()) {
                    mView.onPromotionSuccess(list);
                }
            }

            @Override
            protected boolean onFail(String code, String message) {
                mView.onError(message);
                return false;
            }
        };
        // With extraType 32 the ids go under groupIds to the group endpoint; any other value sends
        // them as promotionIds to the plain endpoint. Both requests share one observer, so the
        // view gets the same callback either way.
        if (extraType == TYPE_GROUP) {
            map.put("groupIds", ids);
            NetFactory.SERVICE_API.getDecorationPromotionByGroupOrPromotionId(map).subscribe(observer);
        } else {
            map.put("promotionIds", ids);
            NetFactory.SERVICE_API.getDecorationPromotion(map).subscribe(observer);
        }
    }

    /**
     * 活动商品（分页）：the promotion's store goods.
     */
    public void getCategoryCommodities(List<String> storeCommodityIds, int pageIndex) {
        HashMap<String, Object> map = new HashMap<>();
        // A null id list is sent as an empty list, so the key is always present in the request.
        map.put("storeCommodityIds", storeCommodityIds == null ? new ArrayList<String>() : storeCommodityIds);
        // The store always comes from Constants here, while getDecorationPromotion takes it as an
        // argument.
        map.put("storeId", Constants.getStoreId());
        map.put("pageIndex", pageIndex);
        // The page size is fixed by CommodityRequest.pageSize, so pageIndex alone picks which page
        // comes back.
        map.put("pageSize", CommodityRequest.pageSize);
        NetFactory.SERVICE_API.getCouponProduct(map)
                .subscribe(new BSuccessObserver<CategoryCommoditiesResult>(this) {
                    @Override
                    protected void onSuccess(CategoryCommoditiesResult result) {
                        if (!isGone()) {
                            // A null body becomes an empty CategoryCommoditiesResult, so the view
                            // never receives null.
                            mView.onCategoryCommoditiesSuccess(result == null ? new CategoryCommoditiesResult() : result);
                        }
                    }

                    @Override
                    protected boolean onFail(String code, String message) {
                        mView.onError(message);
                        return false;
                    }
                });
    }

    /**
     * True when no activity was given or it is finishing; both success callbacks use it to hold
     * results back from a page that is going away.
     */
    private boolean isGone() {
        return mActivity == null || mActivity.isFinishing();
    }
}
