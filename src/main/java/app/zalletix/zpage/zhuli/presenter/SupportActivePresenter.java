/*
 * Builds request parameters for the boost (help) promotion screens, sends them through
 * NetFactory.SERVICE_API, and hands the decoded results to the ISupportContact view given at
 * construction. getSupportFromMeAndSupportingData runs two requests together and delivers both
 * lists in one callback. getRecommendForU chains a second request for good-comment data and falls
 * back to the first result if that request errors. getMyCoupon reports to an observer supplied by
 * the caller instead of the view. Customer, store and channel ids are read from LoginManager and
 * Constants each time a method runs.
 */
package app.zalletix.zpage.zhuli.presenter;

import android.app.Activity;

import app.zalletix.R;
import app.zalletix.common.App;
import app.zalletix.common.Constants;
import app.zalletix.common.LoginManager;
import app.zalletix.common.base.BaseNPresenter;
import app.zalletix.common.base.BaseObserver;
import app.zalletix.common.observable.BDialogObserver;
import app.zalletix.common.observable.BSuccessObserver;
import app.zalletix.entity.BoostCouponEntity;
import app.zalletix.entity.resulte.BoostLunBo;
import app.zalletix.entity.resulte.CategoryCommoditiesResult;
import app.zalletix.entity.resulte.CouponPromotionReqDto;
import app.zalletix.entity.resulte.LoginResult;
import app.zalletix.remote.NetFactory;
import app.zalletix.zpage.active.GoodCommentUtil;
import app.zalletix.zpage.decoration.CommodityRequest;
import app.draleria.bussinessutils.utils.ListUtils;
import app.draleria.bussinessutils.utils.MapFactory;
import app.draleria.bussinessutils.utils.StringUtils;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SupportActivePresenter extends BaseNPresenter implements ISupportContact.IPresenter {
    private ISupportContact.IView mIView;
    private Activity mActivity;

    public SupportActivePresenter(ISupportContact.IView iVIew, Activity activity) {
        this.mIView = iVIew;
        this.mActivity = activity;
    }

    public void getSupportFromMeAndSupportingData(String promotionIds) {
        HashMap<String, Object> map = MapFactory.ofObjectMap();
        LoginResult.CustomerInfoBean user = LoginManager.getInstance().getUserInfo();
        // With no logged-in user the customer id stays 0, and that same value goes into both
        // requests below.
        int customerId = 0;
        if (user != null) {
            customerId = user.getCustomerId();
        }
        map.put("storeId", Constants.getStoreId());
        map.put("customerId", customerId);
        map.put("haveBoostCoupon", 1);
        Observable boostCommodities = NetFactory.SERVICE_API.getBoostCommodities(map);

        HashMap<String, Object> map2 = MapFactory.ofObjectMap();
        map2.put("customerId", customerId);
        map2.put("storeId", Constants.getStoreId());
        // boostGoalType 1 is the same value that launchBoost in SupportDetailPresenter sends when
        // a commodity id is given.
        map2.put("boostGoalType", 1);
        // The comma-separated ids become a list, so "12,34" sends ["12", "34"]; String.split drops
        // trailing empty pieces, so "12,34," sends the same list. When StringUtils.isEmpty reports
        // the text as empty, no promotionIdList key is sent at all.
        if (!StringUtils.isEmpty(promotionIds)) {
            ArrayList<String> promotionIdList = new ArrayList<>();
            String[] split = promotionIds.split(",");
            if (split != null) {
                for (String s : split) {
                    promotionIdList.add(s);
                }
                map2.put("promotionIdList", promotionIdList);
            }
        }

        Observable startTimeScopeCommodities = NetFactory.SERVICE_API.getStartTimeScopeCommodities(map2);
        // 合并两个请求的结果：0 为助力商品，1 为进行中的助力
        Observable.zip(boostCommodities, startTimeScopeCommodities,
                (result1, result2) -> {
                    // zip pairs the first result of each request, so the view callback waits until
                    // both have answered.
                    HashMap<Integer, Object> map1 = new HashMap<>();
                    map1.put(0, result1);
                    map1.put(1, result2);
                    return map1;
                }).subscribeOn(Schedulers.io())
                .subscribe(
                        t -> {
                            // The raw types make these casts unchecked. A value that is not a List
                            // throws ClassCastException, and RxJava's lambda observer routes that
                            // to the error consumer below. No observeOn is set, so the view is
                            // called on whichever thread emits the zipped pair.
                            List bList = (List) ((HashMap) t).get(0);
                            List sList = (List) ((HashMap) t).get(1);
                            mIView.onGetSupportFromMeAndSupportingSuccess(bList, sList);
                        }, e -> {
                            // If either request fails, the zip ends and the view gets one onError
                            // carrying the exception text.
                            mIView.onError("getSupportFromMeAndSupportingData error" + e.toString());
                        }
                );
    }

    /**
     * Requests the given page, at most 30 items, for the given store commodity ids, with
     * isBoostInvoke set to true. A failure reaches the view through onError, as for getCoupon.
     */
    @Override
    public void getCommodities(List<String> spuList, int pageIndex) {
        HashMap<String, Object> params = MapFactory.ofObjectMap();
        params.put("isBoostInvoke", true);
        params.put("storeCommodityIds", spuList);
        params.put("pageIndex", pageIndex);
        params.put("pageSize", 30);
        Observable flowable = NetFactory.SERVICE_API.getCouponProduct(params);
        flowable.subscribe(new BDialogObserver<CategoryCommoditiesResult>(this, mActivity) {
            @Override
            public void onSuccess(CategoryCommoditiesResult model) {
                mIView.onGetCommoditiesSuccess(model);
            }

            @Override
            protected boolean onFail(String code, String message) {
                mIView.onError(message);
                // The view is told first; the return value is whatever the base observer decides.
                return super.onFail(code, message);
            }
        });
    }


    @Override
    public void getRecommendForU(String commodityId, int pageIndex, int pageSize) {
        HashMap<String, Object> params = MapFactory.ofObjectMap();
        params.put("storeId", Constants.getStoreId());
        params.put("channelId", Constants.getChannelId());
        params.put("associateCategoryCode", "");
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);
        Observable flowable = NetFactory.SERVICE_API.geTopSalesCommodity(params);
        flowable.subscribe(new BDialogObserver<CategoryCommoditiesResult>(this, mActivity) {
            @Override
            public void onSuccess(CategoryCommoditiesResult model) {
                // A successful top-sales page triggers a second request for good-comment data. The
                // view gets onGetRecommendForU with the page merged by GoodCommentUtil, or with
                // the unmerged page if that second request errors.
                CommodityRequest commodityRequest = new CommodityRequest();
                commodityRequest.getGoodComments(new BaseObserver<CategoryCommoditiesResult>() {
                    @Override
                    public void onNext(CategoryCommoditiesResult o) {
                        super.onNext(o);
                        CategoryCommoditiesResult newModel = GoodCommentUtil.dealForUAndGoodCommentData(model, o);
                        mIView.onGetRecommendForU(newModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mIView.onGetRecommendForU(model);
                    }
                });
            }

            @Override
            protected boolean onFail(String code, String message) {
                // A failure of the top-sales request reaches the view only through onError, never
                // through onGetRecommendForU.
                mIView.onError(message);
                return super.onFail(code, message);
            }
        });
    }

    public void getBoostLunBo() {
        LoginResult.CustomerInfoBean userInfo = LoginManager.getInstance().getUserInfo();
        // The channel number starts as the app's string resource and is replaced by the logged-in
        // user's channel number when one exists.
        String loginChannelNo = App.getContext().getString(R.string.easy_channel_no);
        if (userInfo != null) {
            loginChannelNo = userInfo.getChannelNo();
        }
        NetFactory.SERVICE_API.getBoostLunBo(loginChannelNo).subscribe(new BDialogObserver<List<BoostLunBo>>(this, mActivity) {
            @Override
            public void onSuccess(List<BoostLunBo> model) {
                mIView.onGetLunBo(model);
            }

            @Override
            protected boolean onFail(String code, String message) {
                // Unlike the other requests here, a failure is not forwarded to the view; only the
                // base observer sees it.
                return super.onFail(code, message);
            }
        });
    }

    /**
     * Queries the coupon endpoint by plain coupon numbers; getMyCoupon uses the same endpoint but
     * sends couponPromotionReqDtoList instead.
     */
    @Override
    public void getCoupon(int pageIndex, int pageSize, List<String> couponNoList, boolean isPromotion) {
        HashMap<String, Object> map = MapFactory.ofObjectMap();
        map.put("pageSize", pageSize);
        map.put("pageIndex", pageIndex);
        map.put("channelId", Constants.getChannelId());
        map.put("storeId", Constants.getStoreId());
        map.put("isQueryPromotion", isPromotion);
        map.put("couponNoList", couponNoList);
        Observable observable = NetFactory.SERVICE_API.getCouponListByCouponNo(map);
        // BSuccessObserver is built without the Activity, unlike the BDialogObserver calls above.
        observable.subscribe(new BSuccessObserver<List<BoostCouponEntity>>(this) {
            @Override
            public void onSuccess(List<BoostCouponEntity> model) {
                mIView.onGetCoupon(model);
            }

            @Override
            protected boolean onFail(String code, String message) {
                mIView.onError(message);
                return super.onFail(code, message);
            }
        });
    }

    /**
     * Results go to the caller's observer rather than the view: a non-empty list on success and an
     * empty list on error. A successful response that ListUtils.isEmpty treats as empty calls
     * nothing, so callers must not rely on always getting onNext.
     */
    public void getMyCoupon(int pageIndex, int pageSize, List<CouponPromotionReqDto> couponPromotionReqDtoList, boolean isPromotion, BaseObserver<List<BoostCouponEntity>> observable) {
        HashMap<String, Object> map = MapFactory.ofObjectMap();
        map.put("pageSize", pageSize);
        map.put("pageIndex", pageIndex);
        map.put("channelId", Constants.getChannelId());
        map.put("storeId", Constants.getStoreId());
        map.put("isQueryPromotion", isPromotion);
        map.put("couponPromotionReqDtoList", couponPromotionReqDtoList);
        Observable couponMyObservable = NetFactory.SERVICE_API.getCouponListByCouponNo(map);
        couponMyObservable.subscribe(new BSuccessObserver<List<BoostCouponEntity>>(this) {
            @Override
            public void onSuccess(List<BoostCouponEntity> model) {
                if (!ListUtils.isEmpty(model)) {
                    observable.onNext(model);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A fresh empty list is passed so the caller's observer always receives a list,
                // never null, on error.
                List<BoostCouponEntity> list = new ArrayList<>();
                observable.onNext(list);
            }
        });
    }
}
