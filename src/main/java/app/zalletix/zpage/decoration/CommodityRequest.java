/*
 * Builds request bodies for storefront decoration modules, sends them through NetFactory's service
 * APIs, and reports each result or error to a caller-supplied observer. Most list requests are
 * zipped with an integer tag, so the caller receives a one-entry map from that tag to the result
 * and can tell which module a response is for. Cart-changing calls end with getCartData, which
 * saves the refreshed cart lines into ProductStockUtils; calculateCommodityQuantity later reads
 * those per-commodity cart counts when it builds batch adds. Store and channel ids are read from
 * Constants at call time, and some commodity queries also read the current page state held by
 * SolitaireSecondCommDataHelper.
 */
package app.zalletix.zpage.decoration;

import android.content.Context;
import android.text.TextUtils;

import app.zalletix.common.App;
import app.zalletix.common.Constants;
import app.zalletix.common.LoginManager;
import app.zalletix.common.MatchedStoreInfoHelper;
import app.zalletix.common.base.AbstractAppNetResponse;
import app.zalletix.common.base.BaseObserver;
import app.zalletix.common.observable.SuccessObserver;
import app.zalletix.common.utils.ProductStockUtils;
import app.zalletix.entity.BaseResultEntity;
import app.zalletix.entity.ProductEntity;
import app.zalletix.entity.resulte.AddShopBeanRequest;
import app.zalletix.entity.resulte.CategoryCommoditiesResult;
import app.zalletix.entity.resulte.CouponCommodityRequestEntity;
import app.zalletix.entity.resulte.CouponNewVo;
import app.zalletix.entity.resulte.CouponSecondResult;
import app.zalletix.entity.resulte.DecorationCouponEntity;
import app.zalletix.entity.resulte.DecorationEntity;
import app.zalletix.entity.resulte.DiscountCouponResult;
import app.zalletix.entity.resulte.EatEntity;
import app.zalletix.entity.resulte.EatTabEntity;
import app.zalletix.entity.resulte.FightTogetherEntity;
import app.zalletix.entity.resulte.LoginResult;
import app.zalletix.entity.resulte.MacthedStoreEntity;
import app.zalletix.entity.resulte.OrderComeBatchResult;
import app.zalletix.entity.resulte.PageInationEntity;
import app.zalletix.entity.resulte.PromotionCommodityEntity;
import app.zalletix.entity.resulte.PromotionEntity;
import app.zalletix.entity.resulte.RequestStatus;
import app.zalletix.entity.resulte.ShoppingCartBean;
import app.zalletix.entity.resulte.SolInfoEntity;
import app.zalletix.presenter.shopcart.AddShopCartModule;
import app.zalletix.presenter.shopcart.ModityCartShopModule;
import app.zalletix.presenter.store.DiscountCouponModule;
import app.zalletix.proxy.CommodityDealProxy;
import app.zalletix.remote.NetFactory;
import app.zalletix.zpage.shopcart.event.ShoppingCartEvent;
import app.zalletix.zpage.solitaire.SolitaireSecondCommDataHelper;
import app.draleria.bussinessutils.rxbus.RxBus;
import app.draleria.bussinessutils.utils.ListUtils;
import app.draleria.bussinessutils.utils.MapFactory;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance fields, so any instance behaves the same. Each public method starts its
 * request and returns at once; results come back only through the callback it was given.
 */
public class CommodityRequest {

    /**
     * Default page size for the first getCommodityDetailById overload,
     * getStoreCommodityDetailById, getPromotionCommodityById, getMarketingList and the short
     * getMarketingTabList overload. It is a mutable public static, so assigning it changes the
     * page size of every later request from all of these methods, on every instance.
     */
    public static int pageSize = 50;

    /**
     * 由和商品关联的id获取商品
     * groupType 为32时按分组id获取
     */
    public void getCommodityDetailById(int groupType,List<String> ids, int pageIndex, final BaseObserver<CategoryCommoditiesResult> observer,int commodityType) {
        // Single-request lookup that hands the raw CategoryCommoditiesResult to the observer,
        // unlike the tagged overloads below. The id list goes out under one of three keys, and
        // then store id, page index and the static pageSize are added.
        HashMap<String, Object> map = new HashMap<>();
        // For ids ["7","8"] with groupType 32 the body carries groupIds = "7,8". Any other
        // groupType falls through to the commodityType check, which sends the List object itself
        // rather than a joined string.
        if (groupType == 32) {
            //组合商品方式需要传 groupIds，但是需要转换成逗号分隔的多个id
            map.put("groupIds", dealGroupPara(ids));
        } else {
            // commodityType 22, 43 or 44 sends the ids as commodityIds; every other value, 0
            // included, sends them as channelCommodityIds.
            if(commodityType==22||
                    commodityType==43||
                    commodityType==44){
                map.put("commodityIds", ids);
            }else {
                map.put("channelCommodityIds", ids);
            }
        }
        map.put("storeId", Constants.getStoreId());
        map.put("pageIndex", pageIndex);
        map.put("pageSize", pageSize);
        // The observer is null-checked in both callbacks, so passing null makes this a request
        // whose result is dropped.
        NetFactory.SERVICE_API.getCommodityDetailById(map).subscribe(new SuccessObserver<CategoryCommoditiesResult>() {
            @Override
            public void onSuccess(CategoryCommoditiesResult categoryCommoditiesResult) {
                if (observer != null) {
                    observer.onNext(categoryCommoditiesResult);
                }
            }

            @Override
            protected boolean onFail(String errorCode, String errorMsg) {
                if (observer != null) {
                    // Only the server message reaches the observer, wrapped in a new Throwable;
                    // errorCode is not passed on.
                    observer.onError(new Throwable(errorMsg));
                }
                return false;
            }
        });
    }

    /**
     * @param ids
     * @param pageIndex
     * @param pageSizel     单个模块下的数量
     * @param observer
     */
    public void getCommodityDetailById(List<String> ids, int pageIndex, int pageSizel, int tag, final BaseObserver<HashMap<Integer, CategoryCommoditiesResult>> observer) {
        // Delegates with groupType 0 and commodity type 0, so the ids go out as
        // channelCommodityIds unless the current Solitaire page state selects commodityIds.
        getCommodityDetailById(0,ids,pageIndex,pageSizel,tag,observer,0);

    }
    public void getCommodityDetailById(int groupType,List<String> ids, int pageIndex, int pageSizel, int tag, final BaseObserver<HashMap<Integer, CategoryCommoditiesResult>> observer,int commdityType) {
        // Tagged variant with a caller-chosen page size. It picks the id key like the overload
        // above, adds Solitaire page checks, and delivers the result through startBindRequest as a
        // map keyed by tag.
        HashMap<String, Object> map = new HashMap<>();
        if (groupType ==32) {
            //组合商品方式需要传 groupIds，但是需要转换成逗号分隔的多个id
            map.put("groupIds", dealGroupPara(ids));
        } else {
            // A nonzero current page id together with page type 36 forces commodityIds whatever
            // commdityType is. With page id 0 the commdityType check decides, as in the first
            // overload.
            if(SolitaireSecondCommDataHelper.Companion.getInstance().getCurrentPageId()!=0&& SolitaireSecondCommDataHelper.Companion.getInstance().getCurrentPageType()== 36){
                map.put("commodityIds", ids);
            }else {
                if(commdityType==22||
                        commdityType==43||
                        commdityType==44){
                    map.put("commodityIds", ids);
                }else {
                    map.put("channelCommodityIds", ids);
                }
            }
        }
        map.put("storeId", Constants.getStoreId());
        map.put("pageIndex", pageIndex);
        map.put("pageSize", pageSizel);
        // isShowSoldOut is added only while a Solitaire page is current and its share config
        // exists; otherwise the key is absent from the body rather than sent as a default.
        if (SolitaireSecondCommDataHelper.Companion.getInstance().getCurrentPageId() != 0&&SolitaireSecondCommDataHelper.Companion.getInstance().getShareConfig()!=null) {
            map.put("isShowSoldOut", SolitaireSecondCommDataHelper.Companion.getInstance().getShareConfig().getShowSoldOut());
        }
        // The request runs on an io subscription inside startBindRequest, so the result arrives
        // asynchronously and never before this method returns.
        startBindRequest(tag,NetFactory.SERVICE_API.getCommodityDetailById(map),observer);
    }

    /**
     * Joins ids with commas, with no spaces and no trailing comma: ["3","5","9"] becomes "3,5,9",
     * a single id stays as it is, and a null or empty list gives "". StringBuilder.append turns a
     * null element into the text "null".
     */
    private String dealGroupPara(List<String> ids) {
        StringBuilder sb = new StringBuilder();
        if (!ListUtils.isEmpty(ids)) {
            for (int i = 0; i < ids.size(); i++) {
                sb.append(ids.get(i));
                // The separator is skipped after the last index, which is why the result has no
                // trailing comma.
                if (i != ids.size() - 1) {
                    sb.append(",");
                }
            }
        }
        return sb.toString();
    }

    private void startBindRequest(int tag,Observable requestObser,final BaseObserver<HashMap<Integer, CategoryCommoditiesResult>> observer){
        // Pairs the tag with the request's first result and delivers a one-entry HashMap: tag 4
        // and result R give {4=R}. zip emits only as many pairs as its shorter source, and
        // Observable.just emits one tag, so at most one map is delivered per call. A request that
        // completes without emitting gives no onNext at all. requestObser is raw and is treated as
        // emitting CategoryCommoditiesResult.
        Observable.zip(Observable.just(tag), requestObser, new BiFunction<Integer, CategoryCommoditiesResult, HashMap<Integer, CategoryCommoditiesResult>>() {
            @Override
            public HashMap<Integer, CategoryCommoditiesResult> apply(Integer integer, CategoryCommoditiesResult commoditiesResult) throws Exception {
                HashMap<Integer, CategoryCommoditiesResult> map = new HashMap<>();
                map.put(integer, commoditiesResult);
                return map;
            }
        })
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<HashMap<Integer, CategoryCommoditiesResult>>() {
                    @Override
                    public void accept(HashMap<Integer, CategoryCommoditiesResult> integerSingleCommodityHashMap) throws Exception {
                        // The chain has no observeOn, so the observer is not switched to the main
                        // thread here, unlike getMarketingList and the coupon requests, which add
                        // observeOn(mainThread).
                        if (observer != null) {
                            observer.onNext(integerSingleCommodityHashMap);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors from the request or from the zip function reach the observer
                        // unchanged. They are not rebuilt from a server message as in the
                        // SuccessObserver paths.
                        if (observer != null) {
                            observer.onError(throwable);
                        }
                    }
                });
    }

    public void getStoreCommodityDetailById(List<String> ids, int pageIndex, int tag, final BaseObserver<HashMap<Integer, CategoryCommoditiesResult>> observer) {
        // Looks up commodities by store-level ids through the getCouponProduct endpoint. No store
        // id is added, and the static pageSize applies. getSpikeCommodity calls this with the ids
        // its promotion lookup returned.
        HashMap<String, Object> map = new HashMap<>();
        map.put("storeCommodityIds", ids);
        map.put("pageIndex", pageIndex);
        map.put("pageSize", pageSize);
        startBindRequest(tag,NetFactory.SERVICE_API.getCouponProduct(map),observer);
    }

    /**
     * 直接从商品的id去请求数据
     */
    public void getCommodityData(Context context, String commodityId, String storeId, final BaseObserver<CategoryCommoditiesResult.ListBean> observer) {
        // Fetches one commodity by commodity id and store id and hands the single ListBean to the
        // observer. A failure becomes a Throwable that carries only the server message.
        Observable<CategoryCommoditiesResult.ListBean> observable = NetFactory.SERVICE_API.getCommodityData(commodityId, storeId);
        observable.subscribe(new SuccessObserver<CategoryCommoditiesResult.ListBean>() {
            @Override
            public void onSuccess(CategoryCommoditiesResult.ListBean listBean) {
                if (observer != null) {
                    observer.onNext(listBean);
                }
            }

            @Override
            protected boolean onFail(String errorCode, String errorMsg) {
                if (observer != null) {
                    observer.onError(new Throwable(errorMsg));
                }
                return false;
            }
        });
    }

    public void getC2mCommodityData(String commodityId, String storeCommodityId, final BaseObserver<CategoryCommoditiesResult.ListBean> observer){
        // Results and errors go straight to the observer through method references. Evaluating
        // observer::onNext dereferences observer, so a null observer throws here instead of being
        // skipped, and callers must pass one.
        NetFactory.SERVICE_API.getC2mData(storeCommodityId, commodityId).subscribe(
                observer::onNext, observer::onError
        );
    }

    /**
     * 添加购物车
     *
     * @param bean
     * @param observer
     */
    public void addShopCartSingle(final AddShopCartModule bean, final BaseObserver<BaseResultEntity<AddShopBeanRequest>> observer) {
        // Sends the whole AddShopCartModule to SERVICE_API_2 and passes the wrapped
        // BaseResultEntity on success.
        Observable<BaseResultEntity<AddShopBeanRequest>> observable = NetFactory.SERVICE_API_2.addShopCartList(bean);
        observable.subscribe(new SuccessObserver<BaseResultEntity<AddShopBeanRequest>>() {
            @Override
            public void onSuccess(BaseResultEntity<AddShopBeanRequest> listBean) {
                // The cart refresh below starts after observer.onNext and is not awaited, so the
                // observer sees the add result before ProductStockUtils holds the new counts.
                if (observer != null) {
                    observer.onNext(listBean);
                }
                //加入购物车后重新请求最新数据
                getCartData();
            }

            @Override
            protected boolean onFail(String errorCode, String errorMsg) {
                if (observer != null) {
                    observer.onError(new Throwable(errorMsg));
                }
                // onFail returns true for every purchaseMethod other than 1 and false for 1.
                // Elsewhere in this class only the RequestStatus getCardVoucher overload returns
                // true. No cart refresh happens on failure.
                if (bean.getPurchaseMethod() != 1) {
                    return true;
                }
                return false;
            }
        });
    }

    public void addShopCartByList(List<CategoryCommoditiesResult.ListBean> list, HashMap<String, Integer> buyNumMap, final BaseObserver<List<OrderComeBatchResult>> observer) {
        // Builds one cart line per commodity, with cartType 1 and a quantity from
        // calculateCommodityQuantity, and sends all lines in a single batch. An empty list still
        // sends a request whose body is an empty list.
        List<HashMap<String, Object>> tempHashList = new ArrayList<>();
        for (CategoryCommoditiesResult.ListBean bean : list) {
            HashMap<String, Object> temp = new HashMap<>();
            temp.put("commodityId", bean.getCommodityId());
            temp.put("storeId", bean.getStoreId());
            temp.put("quantity", calculateCommodityQuantity(bean, buyNumMap));
            temp.put("cartType", 1);
            tempHashList.add(temp);
        }
        addShopCartsItemsBatch(tempHashList, observer);
    }

    public void addShopCartByList(ArrayList<HashMap<String, Object>> list, final BaseObserver<List<OrderComeBatchResult>> observer) {
        // Copies just five keys from each caller map and sets cartType 1. A key missing from a
        // source map is put as a null value rather than left out, and any other keys in the caller
        // maps are dropped.
        List<HashMap<String, Object>> tempHashList = new ArrayList<>();
        for (HashMap<String, Object> bean : list) {
            HashMap<String, Object> temp = new HashMap<>();
            temp.put("commodityId", bean.get("commodityId"));
            temp.put("storeId", bean.get("storeId"));
            temp.put("quantity", bean.get("quantity"));
            temp.put("cartType", 1);
            temp.put("combinationId", bean.get("combinationId"));
            temp.put("combinationQuantity", bean.get("combinationQuantity"));
            tempHashList.add(temp);
        }
        addShopCartsItemsBatch(tempHashList, observer);
    }

    private void addShopCartsItemsBatch(List<HashMap<String, Object>> tempHashList, final BaseObserver<List<OrderComeBatchResult>> observer) {
        // Posts every line in one getComeBatch call. On success it forwards the per-line results
        // and then refreshes the cart cache through getCartData. On failure the cached counts are
        // left as they were.
        NetFactory.SERVICE_API.getComeBatch(tempHashList).subscribe(new SuccessObserver<List<OrderComeBatchResult>>() {
            @Override
            public void onSuccess(List<OrderComeBatchResult> orderComeBatchResults) {
                if (observer != null) {
                    observer.onNext(orderComeBatchResults);
                }
                //加入购物车后重新请求最新数据
                getCartData();
            }

            @Override
            protected boolean onFail(String errorCode, String errorMsg) {
                if (observer != null) {
                    observer.onError(new Throwable(errorMsg));
                }
                return false;
            }
        });
    }

    private int calculateCommodityQuantity(CategoryCommoditiesResult.ListBean commoditiesBean, HashMap<String, Integer> buyNumMap) {
        // Quantity for one commodity in a batch add. The first element of getNumWithPromotion is
        // compared with the cart count that getCartData cached: if it is larger, the difference is
        // returned and buyNum is ignored. Example: first element 5 with 2 in the cart returns 3.
        // First element 2 with 2 in the cart returns buyNum: 4 if buyNumMap maps the store
        // commodity id to 4, or 1 if the map is null or has no entry.
        Integer targetNum;
        int buyNum = 1;
        // The lookup is assigned inside the condition, so a missing key leaves buyNum at 1 instead
        // of unboxing a null Integer.
        if (buyNumMap != null && (targetNum = buyNumMap.get(commoditiesBean.getStoreCommodityId())) != null) {
            buyNum = targetNum;
        }

        int[] availableQuantityWithPromotionArr = CommodityDealProxy.getDefault().getNumWithPromotion(commoditiesBean);
        // Only cartItemNum is initialised on this line; the other variable is assigned in one of
        // the two branches below.
        int availableQuantityReferCurrentCartNum, cartItemNum = ProductStockUtils.getInstance().getCartItemNum(commoditiesBean.getStoreCommodityId());
        if (availableQuantityWithPromotionArr[0] > cartItemNum) {
            availableQuantityReferCurrentCartNum = availableQuantityWithPromotionArr[0] - cartItemNum;
        } else {
            availableQuantityReferCurrentCartNum = buyNum;
        }
        return availableQuantityReferCurrentCartNum;
    }

    /**
     * 查询会员券
     *
     * @param observer
     */
    public void getCardVoucher(final DiscountCouponModule couponModule, final BaseObserver<DiscountCouponResult> observer) {
        // Member voucher query for couponModule; the DiscountCouponResult is passed through
        // unchanged, and a failure reaches onError with the server message only.
        NetFactory.SERVICE_API.getCardVoucher(couponModule).subscribe(new SuccessObserver<DiscountCouponResult>() {
            @Override
            public void onSuccess(DiscountCouponResult discountCouponResult) {
                if (observer != null) {
                    observer.onNext(discountCouponResult);
                }
            }

            @Override
            protected boolean onFail(String errorCode, String errorMsg) {
                if (observer != null) {
                    observer.onError(new Throwable(errorMsg));
                }
                return false;
            }
        });
    }

    /**
     * The same claim for callers that only need to know whether it worked: a claimed coupon comes
     * back as a success, a refused one as a failure carrying the server's message (no toast here,
     * the caller shows it).
     */
    public void getCardVoucher(final DiscountCouponModule couponModule, final AbstractAppNetResponse<RequestStatus> response) {
        // Both outcomes arrive through response.onSuccess: a RequestStatus with success true, or
        // one with success false and the server message. response.onError is not called from this
        // method.
        NetFactory.SERVICE_API.getCardVoucher(couponModule).subscribe(new SuccessObserver<DiscountCouponResult>() {
            @Override
            public void onSuccess(DiscountCouponResult discountCouponResult) {
                if (response != null) {
                    RequestStatus status = new RequestStatus();
                    status.setSuccess(true);
                    response.onSuccess(status);
                }
            }

            @Override
            protected boolean onFail(String errorCode, String errorMsg) {
                if (response != null) {
                    RequestStatus status = new RequestStatus();
                    status.setSuccess(false);
                    status.setMsg(errorMsg);
                    response.onSuccess(status);
                }
                // Returns true here, where the BaseObserver overload above returns false for the
                // same request.
                return true;
            }
        });
    }

    /**
     * 领取优惠券
     *
     * @param couponModule
     * @param observer
     */
    public void reciveCoupon(final DiscountCouponModule couponModule, final BaseObserver<CouponNewVo> observer) {
        // Sends the same DiscountCouponModule body type as getCardVoucher, but to the reciveCoupon
        // endpoint, and returns a CouponNewVo.
        NetFactory.SERVICE_API.reciveCoupon(couponModule).subscribe(new SuccessObserver<CouponNewVo>() {
            @Override
            public void onSuccess(CouponNewVo discountCouponResult) {
                if (observer != null) {
                    observer.onNext(discountCouponResult);
                }
            }

            @Override
            protected boolean onFail(String errorCode, String errorMsg) {
                if (observer != null) {
                    observer.onError(new Throwable(errorMsg));
                }
                return false;
            }
        });
    }

    /**
     * 秒杀活动商品
     *
     * @param ids
     * @param pageIndex
     * @param tag
     * @param observerPromotionTask
     * @param observer
     */
    public void getSpikeCommodity(int groupType,String ids, int orderType, int pageIndex, int tag, final BaseObserver<PromotionEntity> observerPromotionTask, final BaseObserver<HashMap<Integer, CategoryCommoditiesResult>> observer) {
        // Chains two requests. getOptimalPromotion runs first, and inside its success callback
        // getStoreCommodityDetailById is started with the store commodity ids it returned, reusing
        // pageIndex and tag. The promotion reaches observerPromotionTask before the commodity
        // request starts, and the tagged commodities reach observer later.
        HashMap<String, Object> map = new HashMap<>();
        // groupType 32 sends ids as groupIds and anything else sends them as promotionIds. The
        // string is sent as given, so callers pass an already comma-joined value.
        if(groupType==32){
            map.put("groupIds", ids);
        }else {
            map.put("promotionIds", ids);
        }
        map.put("storeId", Constants.getStoreId());
        // An orderType of -1 leaves orderType out of the body.
        if (orderType != -1) {
            map.put("orderType",orderType);
        }
        NetFactory.SERVICE_API.getOptimalPromotion(map).subscribe(new SuccessObserver<PromotionEntity>() {
            @Override
            public void onSuccess(PromotionEntity promotionEntity) {
                if (observerPromotionTask != null) {
                    observerPromotionTask.onNext(promotionEntity);
                }

                // Runs whether or not observerPromotionTask is set, so callers that pass null for
                // it still get the commodity page.
                getStoreCommodityDetailById(promotionEntity.getStoreCommodityIds(), pageIndex, tag, observer);

            }

            @Override
            protected boolean onFail(String errorCode, String errorMsg) {
                // A failed promotion lookup is reported to the commodity observer, not to
                // observerPromotionTask, and the second request never starts.
                if (observer != null) {
                    observer.onError(new Throwable(errorMsg));
                }
                return false;
            }
        });
    }

    /**
     * 秒杀商品
     * groups 为空时不传活动id
     *
     * @param groups
     * @param time   为-1时不传
     * @param tag
     * @param observer
     */
    public void getSpikeData(int groupType,String[] groups, int time, int type, int tag, final BaseObserver<HashMap<Integer, List<PromotionCommodityEntity>>> observer) {
        // customerId is added only when a user is logged in, startTimeScope only when time is not
        // -1, and the id filter only when groups has at least one element.
        HashMap<String, Object> map = new HashMap<>();
        LoginResult.CustomerInfoBean customerInfoBean = LoginManager.getInstance().getUserInfo();
        map.put("storeId", Constants.getStoreId());
        if (customerInfoBean != null) {
            map.put("customerId", customerInfoBean.getCustomerId());
        }
        if (time != -1) {
            map.put("startTimeScope", time);
        }
        if (groups != null && groups.length > 0) {
            // With groupType 32 the array is joined, so {"a","b"} is sent as groupIds "a,b". Any
            // other groupType sends the String[] itself as promotionIdList.
            if(groupType==32){
                map.put("groupIds", dealGroupPara(Arrays.asList(groups)));
            }else {
                map.put("promotionIdList", groups);
            }
        }
        map.put("type", type);
        // A response whose code is not "0", or whose data is empty, is mapped to an empty list.
        // Such responses reach observer.onNext as {tag=[]} rather than onError; only exceptions
        // from the request or the mapping reach onError.
        Observable<List<PromotionCommodityEntity>> requestObser = NetFactory.SERVICE_API_2.getSpikeData(map)
                .map(new Function<BaseResultEntity<List<PromotionCommodityEntity>>, List<PromotionCommodityEntity>>() {
                    @Override
                    public List<PromotionCommodityEntity> apply(BaseResultEntity<List<PromotionCommodityEntity>> entity) throws Exception {
                        if (entity != null && entity.getCode().equals("0") && !ListUtils.isEmpty(entity.getData())) {
                            return entity.getData();
                        } else {
                            return new ArrayList<>();
                        }
                    }
                });
        // Pairs the tag with the list in the same way as startBindRequest, also without observeOn.
        Observable.zip(Observable.just(tag), requestObser, new BiFunction<Integer, List<PromotionCommodityEntity>, HashMap<Integer, List<PromotionCommodityEntity>>>() {
            @Override
            public HashMap<Integer, List<PromotionCommodityEntity>> apply(Integer integer, List<PromotionCommodityEntity> list) throws Exception {
                HashMap<Integer, List<PromotionCommodityEntity>> map = new HashMap<>();
                map.put(integer, list);
                return map;
            }
        }).subscribeOn(Schedulers.io())
                .subscribe(new Consumer<HashMap<Integer, List<PromotionCommodityEntity>>>() {
                    @Override
                    public void accept(HashMap<Integer, List<PromotionCommodityEntity>> integerListHashMap) throws Exception {
                        if (observer != null) {
                            observer.onNext(integerListHashMap);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (observer != null) {
                            observer.onError(throwable);
                        }
                    }
                });
    }

    /**
     * 通过活动标签号对应查询出信息，只取第一个标签
     *
     * @param tags
     * @param promotionType
     * @param status
     * @param observerPromotionTask
     */
    public void getOptimalPromotion(List<String> tags, int promotionType, int status, final BaseObserver<PromotionEntity> observerPromotionTask) {
        // Only tags.get(0) is sent: ["p1","p2"] sends promotionId "p1". A null or empty list
        // leaves the key out, so the query runs on store, type and status alone.
        HashMap<String, Object> map = new HashMap<>();
        if (!ListUtils.isEmpty(tags)) {
            map.put("promotionId", tags.get(0));
        }
        map.put("storeId", Constants.getStoreId());
        map.put("type", promotionType);
        map.put("status", status);
        NetFactory.SERVICE_API.getOptimalPromotion(map).subscribe(new SuccessObserver<PromotionEntity>() {
            @Override
            public void onSuccess(PromotionEntity promotionEntity) {
                if (observerPromotionTask != null) {
                    observerPromotionTask.onNext(promotionEntity);
                }

            }

            @Override
            protected boolean onFail(String errorCode, String errorMsg) {
                // Unlike getSpikeCommodity, a failure here is reported to observerPromotionTask
                // itself.
                if (observerPromotionTask != null) {
                    observerPromotionTask.onError(new Throwable(errorMsg));
                }
                return false;
            }
        });
    }

    /**
     * promotionId多个id用逗号分隔
     *
     * @param promotionId
     * @param pageIndex
     * @param tag
     * @param commoditiesObserver
     */
    public void getPromotionCommodityById(String promotionId, int pageIndex, int tag, final BaseObserver<HashMap<Integer, CategoryCommoditiesResult>> commoditiesObserver) {
        // Delegates with promotionType -1, so promotionType is left out of the request.
        getPromotionCommodityById(promotionId, -1, pageIndex, tag, commoditiesObserver);
    }
    /**
     * promotionId多个id用逗号分隔
     *
     * @param promotionId
     * @param promotionType 为-1时不传
     * @param pageIndex
     * @param tag
     * @param commoditiesObserver
     */
    public void getPromotionCommodityById(String promotionId,int promotionType, int pageIndex, int tag, final BaseObserver<HashMap<Integer, CategoryCommoditiesResult>> commoditiesObserver) {
        HashMap<String, Object> map = new HashMap<>();
        // A comma selects the plural key: "11,12" goes out as promotionIds and "11" as
        // promotionId, both as the unchanged string. A null or empty string sends neither key, so
        // only store and paging filter the query.
        if (!TextUtils.isEmpty(promotionId)) {
            if(promotionId.contains(",")){
                map.put("promotionIds", promotionId);
            }else {
                map.put("promotionId", promotionId);
            }
        }
        // Only a promotionType other than -1 is sent.
        if (promotionType!=-1) {
            map.put("promotionType", promotionType);
        }
        map.put("storeId", Constants.getStoreId());
        map.put("pageIndex", pageIndex);
        map.put("pageSize", pageSize);
        startBindRequest(tag,NetFactory.SERVICE_API.getPromotionCommodityDetailById(map),commoditiesObserver);
    }

    public void getPromotionGroupId(int promotionType, int tag, final BaseObserver<HashMap<Integer, CategoryCommoditiesResult>> commoditiesObserver) {
        // Uses the same promotion-commodity endpoint with just type and store id, and no ids or
        // paging keys. The result comes back under tag through startBindRequest.
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", promotionType);
        map.put("storeId", Constants.getStoreId());
        startBindRequest(tag,NetFactory.SERVICE_API.getPromotionCommodityDetailById(map),commoditiesObserver);
    }

    public void getMarketingList(String pageId,boolean needMenu,int pageIndex, int tag, final BaseObserver<HashMap<Integer, List<EatEntity>>> observer) {
        HashMap<String, Object> map = new HashMap<>();
        // needMenu true sends the channel id from Constants and ignores pageId; false sends pageId
        // as pageIds, and no channel id.
        if(needMenu){
            map.put("channelId", Constants.getChannelId());
        }else {
            map.put("pageIds", pageId);
        }
        map.put("storeId", Constants.getStoreId());
        map.put("pageIndex", pageIndex);
        map.put("pageSize", pageSize);
        // This chain adds observeOn(mainThread), so the observer runs on the Android main thread.
        // The result arrives as a single {tag=list} map.
        Observable.zip(Observable.just(tag),
                NetFactory.SERVICE_API.getMarketingList(map),
                new BiFunction<Integer, List<EatEntity>, HashMap<Integer, List<EatEntity>>>() {
                    @Override
                    public HashMap<Integer, List<EatEntity>> apply(Integer integer, List<EatEntity> eatList) throws Exception {
                        HashMap<Integer, List<EatEntity>> map = new HashMap<>();
                        map.put(integer, eatList);
                        return map;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<HashMap<Integer, List<EatEntity>>>() {
                    @Override
                    public void accept(HashMap<Integer, List<EatEntity>> integerListHashMap) throws Exception {
                        if (observer != null) {
                            observer.onNext(integerListHashMap);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (observer != null) {
                            observer.onError(throwable);
                        }
                    }
                });
    }

    /**
     * pageIds多个用逗号隔开
     * 内容营销接口
     * @param pageIds
     * @param pageIndex
     * @param tagIndex
     * @param observer
     */
    public void getMarketingTabList(String pageIds,boolean needMenu, int pageIndex, int tagIndex, boolean isGroup, String groupId,final BaseObserver<HashMap<Integer, EatTabEntity>> observer) {
        // Short overload that uses the static pageSize and isDeail false, so isShowGroup depends
        // on isGroup alone.
        getMarketingTabList(pageIds,needMenu, pageIndex, tagIndex, isGroup, groupId,pageSize,false,observer);
    }

    /**
     * 内容营销接口
     * isShowGroup：isDeail为true时传2，否则isGroup为true时传1，其余传0
     * @param pageIds
     * @param pageIndex
     * @param tagIndex
     * @param observer
     */
    public void getMarketingTabList(String pageIds,boolean needMenu, int pageIndex, int tagIndex, boolean isGroup, String groupId,int pageSize,boolean isDeail,final BaseObserver<HashMap<Integer, EatTabEntity>> observer) {
        HashMap<String, Object> map = new HashMap<>();
        // Chooses between channelId and pageIds on needMenu, in the same way as getMarketingList.
        if(needMenu){
            map.put("channelId", Constants.getChannelId());
        }else {
            map.put("pageIds", pageIds);
        }
        map.put("storeId", Constants.getStoreId());
        map.put("pageIndex", pageIndex);
        map.put("pageSize", pageSize);
        // The value is sent as a String ("2", "1" or "0"), not as a number.
        map.put("isShowGroup",isDeail?"2":isGroup?"1":"0");
        // groupId is put in every case, so a null groupId is sent as a null value rather than left
        // out.
        map.put("groupId",groupId);
        // Delivers {tagIndex=entity} on the main thread; an error from the request goes to
        // observer.onError as it is.
        Observable.zip(Observable.just(tagIndex),
                NetFactory.SERVICE_API.getMarketingTabList(map),
                new BiFunction<Integer, EatTabEntity, HashMap<Integer, EatTabEntity>>() {
                    @Override
                    public HashMap<Integer, EatTabEntity> apply(Integer tag, EatTabEntity eatList) throws Exception {
                        HashMap<Integer, EatTabEntity> map = new HashMap<>();
                        map.put(tag, eatList);
                        return map;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<HashMap<Integer, EatTabEntity>>() {
                    @Override
                    public void accept(HashMap<Integer, EatTabEntity> integerListHashMap) throws Exception {
                        if (observer != null) {
                            observer.onNext(integerListHashMap);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (observer != null) {
                            observer.onError(throwable);
                        }
                    }
                });
    }

    /**
     * 超值优惠券
     *
     * @param context
     * @param list
     * @param tagIndex
     * @param observer
     */
    public void getCouponCommodity(Context context, List<CouponCommodityRequestEntity> list, int tagIndex, final BaseObserver<HashMap<Integer, List<DecorationCouponEntity>>> observer) {
        HashMap<String, Object> map = new HashMap<>();
        // Sends the caller's CouponCommodityRequestEntity list as idMaps together with the store
        // id; no paging keys are added.
        map.put("storeId", Constants.getStoreId());
        map.put("idMaps", list);
        // Pairs tagIndex with the coupon list and delivers the one-entry map on the main thread.
        Observable.zip(Observable.just(tagIndex),
                NetFactory.SERVICE_API.getCouponCommodity(map),
                new BiFunction<Integer, List<DecorationCouponEntity>, HashMap<Integer, List<DecorationCouponEntity>>>() {
                    @Override
                    public HashMap<Integer, List<DecorationCouponEntity>> apply(Integer integer, List<DecorationCouponEntity> couponEntity) throws Exception {
                        HashMap<Integer, List<DecorationCouponEntity>> map = new HashMap<>();
                        map.put(integer, couponEntity);
                        return map;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<HashMap<Integer, List<DecorationCouponEntity>>>() {
                    @Override
                    public void accept(HashMap<Integer, List<DecorationCouponEntity>> integerListHashMap) throws Exception {
                        if (observer != null) {
                            observer.onNext(integerListHashMap);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (observer != null) {
                            observer.onError(throwable);
                        }
                    }
                });
    }

    /**
     * 精选优惠券
     * @param context
     * @param ids
     * @param pageIndex
     * @param tagIndex
     * @param observer
     */
    public void getBestCoupon(Context context, String[] ids, int pageIndex,int pageSize, int tagIndex,int commodityType, final BaseObserver<HashMap<Integer, PageInationEntity<CouponSecondResult>>> observer) {
        HashMap<String, Object> map = new HashMap<>();
        // pageSize here is the parameter, which shadows the static field, so the static default
        // does not apply. Only commodityType 22 selects commodityIds; 43 and 44 go out as
        // channelCommodityIds here, unlike getCommodityDetailById. The String[] is sent as it is.
        map.put("storeId", Constants.getStoreId());
        if(commodityType==22){
            map.put("commodityIds", ids);
        }else {
            map.put("channelCommodityIds", ids);
        }
        map.put("pageIndex", pageIndex);
        map.put("pageSize", pageSize);
        // Pairs tagIndex with the paged coupon result and delivers it on the main thread.
        Observable.zip(Observable.just(tagIndex),
                NetFactory.SERVICE_API.getBestCoupon(map),
                new BiFunction<Integer, PageInationEntity<CouponSecondResult>, HashMap<Integer, PageInationEntity<CouponSecondResult>>>() {
                    @Override
                    public HashMap<Integer, PageInationEntity<CouponSecondResult>> apply(Integer integer, PageInationEntity<CouponSecondResult> couponEntity) throws Exception {
                        HashMap<Integer, PageInationEntity<CouponSecondResult>> map = new HashMap<>();
                        map.put(integer, couponEntity);
                        return map;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<HashMap<Integer, PageInationEntity<CouponSecondResult>>>() {
                    @Override
                    public void accept(HashMap<Integer, PageInationEntity<CouponSecondResult>> integerListHashMap) throws Exception {
                        if (observer != null) {
                            observer.onNext(integerListHashMap);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (observer != null) {
                            observer.onError(throwable);
                        }
                    }
                });
    }

    /**
     * 获取活动列表
     * @param context
     * @param groupType 区分是获取分组id还是promotionId
     * @param ids 活动id
     * @param opType 查询类型
     * @param status 为-1时不传
     * @param type 为-1时不传
     * @param observer
     */
    public void getPromotionList(Context context, int groupType, String ids,int pageIndex,int pageSize,int opType,int status,final int type, final BaseObserver<List<PromotionEntity>> observer) {
        HashMap<String, Object> map = new HashMap<>();
        // groupType 32 sends ids as groupIds and any other value as promotionIds, unjoined. The
        // channel id is added in every case, along with opType and paging.
        if(groupType==32){
            map.put("groupIds", ids);
        }else {
            map.put("promotionIds", ids);
        }
        map.put("storeId", Constants.getStoreId());
        map.put("pageIndex", pageIndex);
        map.put("pageSize", pageSize);
        map.put("opType", opType);
        map.put("channelId",Constants.getChannelId());
        // status and type are each left out when they are -1.
        if(status!=-1){
            map.put("status",status);
        }
        if(type!=-1){
            map.put("type",type);
        }
        NetFactory.SERVICE_API.getPromotionList(map).subscribe(new SuccessObserver<ProductEntity<PromotionEntity>>() {
            @Override
            public void onSuccess(ProductEntity<PromotionEntity> productEntity) {
                // A null entity or an empty list is delivered as onNext(null), not as an empty
                // list, so observers must handle null.
                if (productEntity!=null&&!ListUtils.isEmpty(productEntity.getList())) {
                    if (observer != null) {
                        observer.onNext(productEntity.getList());
                    }
                }else {
                    if (observer != null) {
                        observer.onNext(null);
                    }
                }
            }

            @Override
            protected boolean onFail(String errorCode, String errorMsg) {
                if (observer != null) {
                    observer.onError(new Throwable(errorMsg));
                }
                return false;
            }
        });
    }

    public void getStores(Context context,double latitude,double longitude, int pageIndex, int pageSize,final BaseObserver<ProductEntity<MacthedStoreEntity>> observer) {
        // channelNo is read from an app string resource through context, so context must be
        // non-null. Coordinates go out as doubles under lat and lng.
        HashMap<String, Object> map = new HashMap<>();
        map.put("channelNo", context.getResources().getString(app.zalletix.R.string.easy_channel_no));
        map.put("lat", latitude);
        map.put("lng", longitude);
        map.put("pageIndex", pageIndex);
        map.put("pageSize", pageSize);
        Observable<ProductEntity<MacthedStoreEntity>> storesObservable = NetFactory.SERVICE_API.getStores(map);
        storesObservable.subscribe(new SuccessObserver<ProductEntity<MacthedStoreEntity>>() {
            @Override
            public void onSuccess(ProductEntity<MacthedStoreEntity> entity) {
                if (observer != null) {
                    observer.onNext(entity);
                }
            }

            @Override
            protected boolean onFail(String errorCode, String errorMsg) {
                if (observer != null) {
                    observer.onError(new Throwable(errorMsg));
                }
                return false;
            }
        });
    }


    /**
     * 查询用户是否有拼团
     * @param commodityId
     * @param observer
     */
    public void getHasFightTogether(String commodityId, final BaseObserver<List<FightTogetherEntity>> observer) {
        // Queries group-buy entries for one commodity id and passes the list through; a failure
        // reaches onError with the server message only.
        NetFactory.SERVICE_API.getHasFightTogether(commodityId).subscribe(new SuccessObserver<List<FightTogetherEntity>>() {
            @Override
            public void onSuccess(List<FightTogetherEntity> fightTogetherEntityList) {
                if (observer != null) {
                    observer.onNext(fightTogetherEntityList);
                }
            }

            @Override
            protected boolean onFail(String errorCode, String errorMsg) {
                if (observer != null) {
                    observer.onError(new Throwable(errorMsg));
                }
                return false;
            }
        });
    }

    public void getCartData() {
        // Reloads cart type 1 for the current store with an empty itemIds list and
        // isChangeCheckStatus false, then saves the returned lines through
        // ProductStockUtils.saveCartItemNum. calculateCommodityQuantity reads that cache through
        // getCartItemNum, and this class calls this method after each successful add or count
        // change.
        HashMap<String, Object> map = new HashMap<>();
        map.put("cartType", 1);
        // The store id is read from App.getContext().storeId here, while the other requests in
        // this class use Constants.getStoreId().
        map.put("storeId", App.getContext().storeId);
        map.put("itemIds", new ArrayList<>());
        map.put("deliveryConfigId", MatchedStoreInfoHelper.Companion.getINSTANCE().getDeliveryConfigId());
        map.put("isChangeCheckStatus", false);
        NetFactory.SERVICE_API_2.getNewCartList(map).subscribe(new SuccessObserver<BaseResultEntity<List<ShoppingCartBean>>>() {
            // onError has an empty body, so a failed refresh reports nothing and the previously
            // saved counts stay in place.
            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onSuccess(BaseResultEntity<List<ShoppingCartBean>> listBaseResultEntity) {
                // A null entity skips the save; a non-null entity is passed on even when its data
                // list is null.
                if (listBaseResultEntity != null) {
                    List<ShoppingCartBean> shoppingCartBeanList = listBaseResultEntity.getData();
                    ProductStockUtils.getInstance().saveCartItemNum(shoppingCartBeanList);
                }
            }
        });
    }


    /**
     * 伪装修获取数据
     */
    public void getAdPage(String storeId, String channelId, final BaseObserver<DecorationEntity> observer) {
        // A null entity is replaced by an empty DecorationEntity, so observers never get null.
        // Failures are forwarded to the observer through onError.
        Observable<DecorationEntity> observable = NetFactory.SERVICE_API.getMyAdPage(storeId, channelId);
        observable.subscribe(new SuccessObserver<DecorationEntity>() {
            @Override
            public void onSuccess(DecorationEntity decorationEntity) {
                if (observer != null) {
                    if (decorationEntity == null) {
                        decorationEntity = new DecorationEntity();
                    }
                    observer.onNext(decorationEntity);
                }
            }

            @Override
            protected boolean onFail(String errorCode, String errorMsg) {
                if (observer != null) {
                    observer.onError(new Throwable(errorMsg));
                }
                return false;
            }
        });
    }

    /**
     * 获取活动商品
     *
     * @param groupIds
     * @param promotionIds
     * @param type
     * @param tagIndex
     * @param observer
     */
    public void getPromotionCommodity(String groupIds, String promotionIds, int type, int tagIndex, final BaseObserver<HashMap<Integer, List<PromotionCommodityEntity>>> observer) {
        // groupIds and promotionIds are each added only when non-empty, so both, one or neither
        // may be sent. customerId is added only for a logged-in user.
        HashMap<String, Object> map = new HashMap<>();
        LoginResult.CustomerInfoBean customerInfoBean = LoginManager.getInstance().getUserInfo();
        map.put("storeId", Constants.getStoreId());
        if (customerInfoBean != null) {
            map.put("customerId", customerInfoBean.getCustomerId());
        }
        if (!TextUtils.isEmpty(groupIds)) {
            map.put("groupIds", groupIds);
        }
        if (!TextUtils.isEmpty(promotionIds)) {
            map.put("promotionIds", promotionIds);
        }
        map.put("type", type);
        // As in getSpikeData, a code other than "0" or empty data becomes an empty list, which is
        // delivered through onNext rather than onError.
        Observable<List<PromotionCommodityEntity>> requestObser = NetFactory.SERVICE_API_2.getPromotionCommodity(map)
                .map(new Function<BaseResultEntity<List<PromotionCommodityEntity>>, List<PromotionCommodityEntity>>() {
                    @Override
                    public List<PromotionCommodityEntity> apply(BaseResultEntity<List<PromotionCommodityEntity>> entity) throws Exception {
                        if (entity != null && entity.getCode().equals("0") && !ListUtils.isEmpty(entity.getData())) {
                            return entity.getData();
                        } else {
                            return new ArrayList<>();
                        }
                    }
                });
        // Delivers {tagIndex=list} without observeOn, so the observer is not moved to the main
        // thread here.
        Observable.zip(Observable.just(tagIndex), requestObser, new BiFunction<Integer, List<PromotionCommodityEntity>, HashMap<Integer, List<PromotionCommodityEntity>>>() {
            @Override
            public HashMap<Integer, List<PromotionCommodityEntity>> apply(Integer integer, List<PromotionCommodityEntity> list) throws Exception {
                HashMap<Integer, List<PromotionCommodityEntity>> map = new HashMap<>();
                map.put(integer, list);
                return map;
            }
        }).subscribeOn(Schedulers.io())
                .subscribe(new Consumer<HashMap<Integer, List<PromotionCommodityEntity>>>() {
                    @Override
                    public void accept(HashMap<Integer, List<PromotionCommodityEntity>> integerListHashMap) throws Exception {
                        if (observer != null) {
                            observer.onNext(integerListHashMap);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (observer != null) {
                            observer.onError(throwable);
                        }
                    }
                });
    }

    /**
     * 判断当前用户是否有支付密码
     *
     * @param observer
     */
    public void checkUserIsHavePayPwd(final BaseObserver<Boolean> observer) {
        // With no logged-in user the answer is false at once and no request is sent. Otherwise the
        // user's phone and channel number are sent and the response body is ignored: any success
        // gives true and any onFail gives false. observer is called without a null check, so
        // callers must pass one.
        LoginResult.CustomerInfoBean infoBean = LoginManager.getInstance().getUserInfo();
        if (infoBean == null) {
            observer.onNext(false);
            return;
        }
        NetFactory.SERVICE_API.isHavePay(infoBean.getPhone(), infoBean.getChannelNo()).subscribe(new SuccessObserver<Object>() {
            @Override
            public void onSuccess(Object result) {
                observer.onNext(true);
            }

            @Override
            protected boolean onFail(String errorCode, String errorMsg) {
                observer.onNext(false);
                return false;
            }
        });
    }

    /**
     * 二级直播 获取部分信息
     *
     * @param id
     * @param observer
     */
    public void getSlo(String id, final BaseObserver<SolInfoEntity> observer) {
        // Asks for page 1 with the largest int page size, so the whole result fits in one page.
        // storeId is sent as null on page type 36. Failures go to observer.onError.
        NetFactory.SERVICE_API.getSlo(id, 1, Integer.MAX_VALUE,
                SolitaireSecondCommDataHelper.Companion.getInstance().getCurrentPageType() == 36 ?
                        null : Constants.getStoreId())
                .subscribe(new SuccessObserver<SolInfoEntity>() {
                    @Override
                    public void onSuccess(SolInfoEntity solInfoEntity) {
                        if (observer != null) {
                            observer.onNext(solInfoEntity);
                        }
                    }

                    @Override
                    protected boolean onFail(String errorCode, String errorMsg) {
                        if (observer != null) {
                            observer.onError(new Throwable(errorMsg));
                        }
                        return false;
                    }
                });
    }

    /**
     * 更新购物车
     *
     * @param bean
     */
    public void changeShopItemCount(final ModityCartShopModule bean) {
        // Uses a plain BaseObserver, so the response code is checked here. Only code "0" posts
        // RefreshCartNum(true) on RxBus and then refreshes the cart cache; nothing is reported
        // back to the caller.
        NetFactory.SERVICE_API_2.modityCartShop(bean).subscribe(new BaseObserver<BaseResultEntity<String>>() {
            @Override
            public void onNext(BaseResultEntity<String> stringBaseResultEntity) {
                // BaseObserver.onNext is still called before the code check.
                super.onNext(stringBaseResultEntity);
                if (stringBaseResultEntity != null && stringBaseResultEntity.getCode().equals("0")) {
                    // RefreshCartNum is an inner class, so a fresh ShoppingCartEvent instance is
                    // created just to construct it.
                    RxBus.getDefault().post(new ShoppingCartEvent().new RefreshCartNum(true));
                    getCartData();
                }
            }
        });
    }

    /**
     * 获取精选好评商品
     *
     * @param observer
     */
    public void getGoodComments(final BaseObserver<CategoryCommoditiesResult> observer) {
        // Always asks for page 1 with 20 items for the current store and channel; the caller
        // cannot choose paging.
        HashMap<String, Object> map = MapFactory.ofObjectMap();
        map.put("storeId", Constants.getStoreId());
        map.put("channelId", Constants.getChannelId());
        map.put("pageSize", 20);
        map.put("pageIndex", 1);
        // Forwards through an inner BaseObserver, calling super first in each callback. observer
        // is used without a null check, so callers must pass one.
        NetFactory.SERVICE_API.geGoodCommentCommodity(map).subscribe(new BaseObserver<CategoryCommoditiesResult>() {
            @Override
            public void onNext(CategoryCommoditiesResult categoryCommoditiesResult) {
                super.onNext(categoryCommoditiesResult);
                observer.onNext(categoryCommoditiesResult);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                observer.onError(e);
            }
        });
    }

    public void getCouponInfoByIdAndNo() {

    }
}
