/*
 * Drives the boost detail screen: loads a commodity's boost detail, optionally with one coupon
 * attached, starts a boost for a commodity or a coupon, submits a one-item buy-now checkout, and
 * loads top-sales recommendations merged with good-comment data. Results go to the
 * SupportDetailContact.View given at construction. That interface has no error callback, so
 * failures are left to the base observers, except in checkout, which shows the server message when
 * the code is not "0". assemblyParam builds the BuyShopNowModule that checkout submits.
 * getBoostDetail and launchBoost read the customer id from LoginManager, so both need a logged-in
 * user.
 */
package app.zalletix.zpage.zhuli.presenter;

import android.app.Activity;

import app.zalletix.center.ToastCenter;
import app.zalletix.common.App;
import app.zalletix.common.Constants;
import app.zalletix.common.LoginManager;
import app.zalletix.common.MatchedStoreInfoHelper;
import app.zalletix.common.base.BaseNPresenter;
import app.zalletix.common.base.BaseObserver;
import app.zalletix.common.observable.BDialogObserver;
import app.zalletix.common.observable.BSuccessObserver;
import app.zalletix.entity.BaseResultEntity;
import app.zalletix.entity.BoostCouponEntity;
import app.zalletix.entity.resulte.CategoryCommoditiesResult;
import app.zalletix.entity.resulte.ConfirmShopBean;
import app.zalletix.entity.resulte.CouponPromotionReqDto;
import app.zalletix.presenter.confirmorder.BuyShopNowModule;
import app.zalletix.presenter.shopcart.AddShopCartModule;
import app.zalletix.remote.NetFactory;
import app.zalletix.zpage.active.GoodCommentUtil;
import app.zalletix.zpage.decoration.CommodityRequest;
import app.draleria.bussinessutils.utils.ListUtils;
import app.draleria.bussinessutils.utils.MapFactory;
import app.draleria.bussinessutils.utils.StringUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SupportDetailPresenter extends BaseNPresenter implements SupportDetailContact.Presenter {
    private SupportDetailContact.View mView;
    private Activity mActivity;

    public SupportDetailPresenter(SupportDetailContact.View mView, Activity mActivity) {
        super();
        this.mView = mView;
        this.mActivity = mActivity;
    }

    @Override
    public void getBoostDetail(String commodityId, String promotionBoostNo, String couponNo) {
        HashMap<String, Object> map = new HashMap<>();
        if (!StringUtils.isEmpty(commodityId)) {
            // commodityId must parse as a long, so "1024" is sent as 1024L; other text throws
            // NumberFormatException before any request is made.
            map.put("commodityId", Long.parseLong(commodityId));
        }
        if (!StringUtils.isEmpty(couponNo)) {
            map.put("couponNo", couponNo);
        }
        // promotionBoostNo is always sent as given, even when empty, unlike commodityId and
        // couponNo.
        map.put("promotionBoostNo", promotionBoostNo);
        map.put("storeId", Constants.getStoreId());
        // getUserInfo() must return a user here, because its customer id is read without a null
        // check.
        map.put("customerId", LoginManager.getInstance().getUserInfo().getCustomerId());
        Observable flowableBoostDetail = NetFactory.SERVICE_API.getBoostDetail(map);
        flowableBoostDetail.subscribe(new BSuccessObserver<CategoryCommoditiesResult.ListBean>(this) {
            @Override
            public void onSuccess(CategoryCommoditiesResult.ListBean model) {
                // A second request is made only when a couponNo was given. In both branches the
                // view receives onBoostDetailSuccess, with the first returned coupon attached when
                // the list is non-empty.
                if (!StringUtils.isEmpty(couponNo)) {
                    List<CouponPromotionReqDto> couponPromotionReqDtos = new ArrayList<>();
                    // If the promotion boost info or its boost is missing, the received coupon
                    // number falls back to an empty string instead of failing.
                    String receiveCoupNo = model.getPromotionBoostInfo() == null ? "" : model.getPromotionBoostInfo().getPromotionBoost() == null ? "" : model.getPromotionBoostInfo().getPromotionBoost().getReceiveCouponNo();
                    couponPromotionReqDtos.add(new CouponPromotionReqDto(couponNo, receiveCoupNo, 0));
                    Observable effortCoupon = NetFactory.SERVICE_API.getCouponListByCouponNo(assemblyCouponInfoParam(couponPromotionReqDtos));
                    effortCoupon.subscribe(new BaseObserver<List<BoostCouponEntity>>() {
                        @Override
                        public void onNext(List<BoostCouponEntity> o) {
                            super.onNext(o);
                            if (!ListUtils.isEmpty(o)) {
                                model.setBoostCouponEntity(o.get(0));
                                mView.onBoostDetailSuccess(model);
                            } else {
                                mView.onBoostDetailSuccess(model);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            mView.onBoostDetailSuccess(model);
                            super.onError(e);
                        }
                    });
                } else {
                    mView.onBoostDetailSuccess(model);
                }
            }
        });
    }

    /**
     * Always asks for the first page of up to 50 coupons with promotion data, keyed by the DTO
     * list; getMyCoupon in SupportActivePresenter sends the same shape of map.
     */
    private HashMap<String, Object> assemblyCouponInfoParam(List<CouponPromotionReqDto> couponPromotionReqDtos) {
        HashMap<String, Object> map = MapFactory.ofObjectMap();
        map.put("pageSize", 50);
        map.put("pageIndex", 1);
        map.put("channelId", Constants.getChannelId());
        map.put("storeId", Constants.getStoreId());
        map.put("isQueryPromotion", true);
        map.put("couponPromotionReqDtoList", couponPromotionReqDtos);
        return map;
    }

    /**
     * Unlike getRecommendForU in SupportActivePresenter, the store id here comes from the caller
     * rather than from Constants.
     */
    @Override
    public void getCartForU(String storeId, int pageIndex, int pageSize) {
        HashMap<String, Object> params = MapFactory.ofObjectMap();
        params.put("storeId", storeId);
        params.put("channelId", Constants.getChannelId());
        params.put("associateCategoryCode", "");
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);
        Observable flowable = NetFactory.SERVICE_API.geTopSalesCommodity(params);
        flowable.subscribe(new BDialogObserver<CategoryCommoditiesResult>(this, mActivity) {
            @Override
            public void onSuccess(CategoryCommoditiesResult model) {
                CommodityRequest commodityRequest = new CommodityRequest();
                commodityRequest.getGoodComments(new BaseObserver<CategoryCommoditiesResult>() {
                    @Override
                    public void onNext(CategoryCommoditiesResult o) {
                        super.onNext(o);
                        CategoryCommoditiesResult newModel = GoodCommentUtil.dealForUAndGoodCommentData(model, o);
                        mView.onCartForUSuccess(newModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // If the good-comment request errors, the unmerged top-sales page is still
                        // delivered.
                        mView.onCartForUSuccess(model);
                    }
                });
            }

            @Override
            protected boolean onFail(String code, String message) {
                // A failure of the top-sales request is not reported to the view.
                return super.onFail(code, message);
            }
        });
    }

    @Override
    public void launchBoost(String promotionId, String commodityId, String couponNo,int couponId, String promotionBoostNo) {
        HashMap<String, Object> map = new HashMap<>();
        // An empty commodityId makes this a coupon boost: type 2, with couponNo and couponId.
        // Otherwise it is a commodity boost of type 1 and the coupon arguments are ignored. For
        // example, ("p1", "", "C9", 5, null) sends boostGoalType 2, couponNo "C9" and couponId 5.
        if (StringUtils.isEmpty(commodityId)) {
            map.put("boostGoalType", 2);
            map.put("couponNo", couponNo);
            map.put("couponId", couponId);
        } else {
            // commodityId is sent as text here, whereas getBoostDetail converts it to a long.
            map.put("commodityId", commodityId);
            map.put("boostGoalType", 1);
        }
        // An empty promotionBoostNo is normalised so the key is always present in the request.
        if (StringUtils.isEmpty(promotionBoostNo)) {
            map.put("promotionBoostNo", "");
        } else {
            map.put("promotionBoostNo", promotionBoostNo);
        }
        map.put("customerId", LoginManager.getInstance().getUserInfo().getCustomerId());
        map.put("promotionId", promotionId);
        map.put("storeId", Constants.getStoreId());
        Observable postBoostInit = NetFactory.SERVICE_API.postBoostInit(map);
        postBoostInit.subscribe(new BSuccessObserver<CategoryCommoditiesResult.ListBean.PromotionBoostInfo.PromotionBoost>(this) {
            @Override
            public void onSuccess(CategoryCommoditiesResult.ListBean.PromotionBoostInfo.PromotionBoost model) {
                mView.onLaunchBoostSuccess(model);
            }
        });
    }

    @Override
    public void checkout(BuyShopNowModule module, Activity activity) {
        // Uses SERVICE_API_2, and the Activity passed in rather than the stored mActivity.
        Observable flowable = NetFactory.SERVICE_API_2.checkout(module);
        flowable.subscribe(new BDialogObserver<BaseResultEntity<List<ConfirmShopBean>>>(this, activity) {
            @Override
            public void onSuccess(BaseResultEntity<List<ConfirmShopBean>> o) {
                // The wrapped response is only handed to the view when its code is "0"; any other
                // code shows its message in a centred toast instead.
                if (o.getCode().equals("0")) {
                    mView.onCheckoutSuccess(module, o.getData());
                } else {
                    ToastCenter.init().showCenter(o.getMsg());
                }
            }
        });
    }

    //由商品信息组装 BuyShopNowModule   便于提交结算
    public BuyShopNowModule assemblyParam(CategoryCommoditiesResult.ListBean model) {
        // AddShopCartModule is only an intermediate here: quantity 1 and cart type 1 are set, but
        // only the commodity id, store id and quantity are copied into the BuyShopNowModule.
        AddShopCartModule addCartModelParam = new AddShopCartModule();
        addCartModelParam.setStoreId(model.getStoreId());
        addCartModelParam.setCommodityId(model.getCommodityId());
        addCartModelParam.setCartType(1);
        addCartModelParam.setQuantity(1);
        BuyShopNowModule buyShopNowModel = new BuyShopNowModule();
        buyShopNowModel.setCommodityId(addCartModelParam.getCommodityId());
        buyShopNowModel.setStoreId(addCartModelParam.getStoreId());
        buyShopNowModel.setQuantity(addCartModelParam.getQuantity());
        // Address, delivery configuration and location come from shared app state, so they must be
        // set before checkout is assembled.
        buyShopNowModel.setAddressId(App.getContext().addressId);
        buyShopNowModel.setDeliveryConfigId(MatchedStoreInfoHelper.Companion.getINSTANCE().getDeliveryConfigId());
        // Concatenating with an empty string sends the coordinate in its Java string form, for
        // example 31.23 becomes "31.23".
        buyShopNowModel.setLat("" + App.getContext().customerLat);
        buyShopNowModel.setLng("" + App.getContext().customerLng);
        return buyShopNowModel;
    }

    @Override
    public void getCouponDetail(List<String> couponNoList) {
        HashMap<String, Object> map = MapFactory.ofObjectMap();
        map.put("pageSize", 50);
        map.put("pageIndex", 1);
        map.put("channelId", Constants.getChannelId());
        map.put("storeId", Constants.getStoreId());
        map.put("isQueryPromotion", true);
        map.put("couponNoList", couponNoList);
        Observable couponObservable = NetFactory.SERVICE_API.getCouponListByCouponNo(map);
        couponObservable.subscribe(new BSuccessObserver<List<BoostCouponEntity>>(this) {
            @Override
            public void onSuccess(List<BoostCouponEntity> model) {
                mView.onGetCoupon(model);
            }
        });
    }
}
