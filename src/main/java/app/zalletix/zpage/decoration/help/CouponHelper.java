/*
 * Builds vlayout adapters for coupon decoration modules and fills them later from coupon and
 * commodity requests. startDecoration picks a branch by module type (23, 26 or 33, and 37),
 * appends one or more adapters to the caller's list, and starts a request. Each request carries an
 * integer tag taken from the incrementing requestTagId counter, and the adapter is stored in
 * sparseArray under that same tag. When a response arrives on the main thread, its tag is used to
 * look the adapter up, and data is pushed in only if the adapter has the expected class. The Gson
 * instance is created on the first startDecoration call and reused by the response mappers.
 */
package app.zalletix.zpage.decoration.help;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.SparseArray;

import app.zalletix.R;
import app.zalletix.common.Constants;
import app.zalletix.common.LoginManager;
import app.zalletix.common.MatchedStoreInfoHelper;
import app.zalletix.common.base.BaseDecorationHelper;
import app.zalletix.common.base.BaseObserver;
import app.zalletix.entity.resulte.CouponCommodityRequestEntity;
import app.zalletix.entity.resulte.CouponSecondDecoration;
import app.zalletix.entity.resulte.CouponSecondResult;
import app.zalletix.entity.resulte.DecorationCouponBasicEntity;
import app.zalletix.entity.resulte.DecorationCouponEntity;
import app.zalletix.entity.resulte.DecorationCouponNewResult;
import app.zalletix.entity.resulte.DecorationEntity;
import app.zalletix.entity.resulte.DecorationExtendEntity;
import app.zalletix.entity.resulte.HomePageEntity;
import app.zalletix.entity.resulte.LoginResult;
import app.zalletix.entity.resulte.OneDollarGoCouponVo;
import app.zalletix.entity.resulte.PageInationEntity;
import app.zalletix.remote.NetFactory;
import app.zalletix.zpage.decoration.CommodityRequest;
import app.zalletix.zpage.decoration.Decoration;
import app.zalletix.zpage.decoration.adapter.CouponAdapter;
import app.zalletix.zpage.decoration.adapter.CouponSecondAdapter;
import app.zalletix.zpage.decoration.adapter.CouponSecondTitleAdapter;
import app.zalletix.zpage.decoration.adapter.CouponThreeAdapter;
import app.draleria.bussinessutils.utils.ListUtils;
import app.draleria.bussinessutils.utils.MapFactory;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

public class CouponHelper implements BaseDecorationHelper {
    private CommodityRequest commodityRequest;
    /**
     * Counter shared by every module type; each new adapter takes the next value, so tags are
     * unique within one helper instance (1, 2, 3 ...).
     */
    private int requestTagId = 0;
    /**
     * Request tag to adapter; created lazily, and each response handler that checks it returns
     * early while it is still null.
     */
    private SparseArray<DelegateAdapter.Adapter> sparseArray;
    private Gson gson;
    /**
     * 10dp in pixels, read once when the helper is constructed; used for dividers, margins and
     * paddings.
     */
    private int dp10 = Decoration.getDp10();
    private Context context;

    public CouponHelper(Context context) {
        this.context = context;
    }

    @Override
    public void startDecoration(final List<DelegateAdapter.Adapter> adapters, DecorationEntity.DecorationModule decorationModuleDTO, final DecorationExtendEntity decorationExtendEntity) {
        if (decorationModuleDTO == null) return;
        // Must exist before any branch parses detail JSON, and the response mappers reuse it.
        if (gson == null) gson = new Gson();
        if (decorationModuleDTO.getModuleType() == 23) {
            // Type 23 is only built for style 1; any other style adds no adapter.
            if (decorationModuleDTO.getStyle() == 1) {
                List<DecorationEntity.DecorationDetail> decorationDetails = decorationModuleDTO.getDetails();
                if (!ListUtils.isEmpty(decorationDetails)) {
                    List<CouponCommodityRequestEntity> couponCommodityRequestEntities = new ArrayList<>();
                    for (DecorationEntity.DecorationDetail decorationDetail : decorationDetails) {
                        if (!TextUtils.isEmpty(decorationDetail.getValue())) {
                            // Each detail value is JSON for a DecorationCouponBasicEntity; details
                            // with an empty value or that parse to null are skipped.
                            DecorationCouponBasicEntity decorationCouponBasicEntity = gson.fromJson(decorationDetail.getValue(), DecorationCouponBasicEntity.class);
                            if (decorationCouponBasicEntity == null) continue;
                            CouponCommodityRequestEntity couponCommodityRequestEntity = new CouponCommodityRequestEntity();
                            couponCommodityRequestEntity.setTitle(decorationCouponBasicEntity.getTitle());
                            couponCommodityRequestEntity.setCouponId(decorationCouponBasicEntity.getCouponId());
                            // Comma-separated commodity ids become an array, e.g. "11,12" gives
                            // ["11", "12"].
                            couponCommodityRequestEntity.setCommodityIds(decorationCouponBasicEntity.getCommodityIds().split(","));
                            couponCommodityRequestEntities.add(couponCommodityRequestEntity);
                        }
                    }
                    if (sparseArray == null) sparseArray = new SparseArray<>();
                    // The tag advances even when no request is sent, so the adapter still gets a
                    // unique key.
                    requestTagId++;
                    // No request when no detail parsed; the adapter is still added, without data.
                    if (couponCommodityRequestEntities.size() > 0)
                        loadData(couponCommodityRequestEntities, requestTagId);
                    CouponAdapter couponAdapter = new CouponAdapter(decorationExtendEntity);
                    couponAdapter.setModule(decorationModuleDTO);
                    adapters.add(couponAdapter);
                    // Stored under the same tag that was passed to loadData, which is how the
                    // response handler finds it.
                    sparseArray.put(requestTagId, couponAdapter);
                }
            }
        } else if (decorationModuleDTO.getModuleType() == 26 || decorationModuleDTO.getModuleType() == 33) {
            // Types 26 and 33 read only the first detail; with no details nothing is added.
            final DecorationEntity.DecorationDetail decorationDetail = ListUtils.isEmpty(decorationModuleDTO.getDetails()) ? null : decorationModuleDTO.getDetails().get(0);
            if (decorationDetail == null) return;
            if (sparseArray == null) sparseArray = new SparseArray<>();
            // The detail value is parsed as a CouponSecondDecoration; a null result adds nothing.
            final CouponSecondDecoration couponSecondDecoration = gson.fromJson(decorationDetail.getValue(), CouponSecondDecoration.class);
            if (couponSecondDecoration == null) return;
            // The detail's extendStr receives the parsed decoration serialized back to JSON, and
            // the decoration keeps a reference to the detail.
            decorationDetail.setExtendStr(gson.toJson(couponSecondDecoration));
            couponSecondDecoration.setDetail(decorationDetail);
            CouponSecondAdapter couponSecondAdapter = null;
            // Style picks the layout: 1 is a linear list with 10dp dividers and vertical margins,
            // 2 a three-column grid, 3 a two-column grid; any other style leaves the adapter null
            // and the check below adds nothing.
            switch (decorationModuleDTO.getStyle()) {
                case 1:
                    LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
                    // Color.parseColor throws IllegalArgumentException on an unparseable string,
                    // so the decoration color must be a valid color string such as "#FFFFFF".
                    linearLayoutHelper.setBgColor(Color.parseColor(couponSecondDecoration.getColor()));
                    linearLayoutHelper.setDividerHeight(dp10);
                    linearLayoutHelper.setMargin(0, dp10, 0, dp10);
                    couponSecondAdapter = new CouponSecondAdapter(linearLayoutHelper, 1, couponSecondDecoration);
                    break;
                case 2:
                    // The title adapter is added to the list before the grid adapter, so it sits
                    // above it; it may be null, see addTitle.
                    CouponSecondTitleAdapter couponSecondTitleAdapter = addTitle(adapters, couponSecondDecoration, decorationModuleDTO);
                    GridLayoutHelper gridLayoutHelper2 = new GridLayoutHelper(3);
                    gridLayoutHelper2.setHGap(Decoration.getDistance(R.dimen.dp_8));
                    gridLayoutHelper2.setPadding(dp10, dp10, dp10, dp10);
                    // With auto-expand off, items in a short last row keep the column width
                    // instead of stretching to fill the row.
                    gridLayoutHelper2.setAutoExpand(false);
                    gridLayoutHelper2.setBgColor(Color.parseColor(couponSecondDecoration.getColor()));
                    couponSecondAdapter = new CouponSecondAdapter(gridLayoutHelper2, 2, couponSecondDecoration);
                    couponSecondAdapter.bindTitleAdapter(couponSecondTitleAdapter);
                    break;
                case 3:
                    CouponSecondTitleAdapter couponSecondTitleAdapter2 = addTitle(adapters, couponSecondDecoration, decorationModuleDTO);
                    GridLayoutHelper gridLayoutHelper3 = new GridLayoutHelper(2);
                    gridLayoutHelper3.setHGap(Decoration.getDistance(R.dimen.dp_8));
                    gridLayoutHelper3.setBgColor(Color.parseColor(couponSecondDecoration.getColor()));
                    gridLayoutHelper3.setPadding(dp10, dp10, dp10, dp10);
                    gridLayoutHelper3.setAutoExpand(false);
                    couponSecondAdapter = new CouponSecondAdapter(gridLayoutHelper3, 3, couponSecondDecoration);
                    couponSecondAdapter.bindTitleAdapter(couponSecondTitleAdapter2);
                    break;
            }
            if (couponSecondAdapter==null) return;
            couponSecondAdapter.setModule(decorationModuleDTO);
            adapters.add(couponSecondAdapter);
            requestTagId++;
            // The adapter keeps its own tag; it matches the sparseArray key stored below.
            couponSecondAdapter.requestId = requestTagId;
            // Lets the adapter trigger another loadSecondData call for the same coupon list and
            // show count.
            couponSecondAdapter.setOnReceivedCouponListener(new CouponSecondAdapter.OnReceivedCouponListener() {
                @Override
                public void onReceived(int page) {
                    loadSecondData(couponSecondDecoration.getComInfo(),page,couponSecondDecoration.getShowNum());
                }
            });
            // Initial load under this module's tag.
            loadSecondData(couponSecondDecoration.getComInfo(),requestTagId,couponSecondDecoration.getShowNum());
            sparseArray.put(requestTagId, couponSecondAdapter);
        } else if (decorationModuleDTO.getModuleType() == 37) {
            // One OneDollarGoCouponVo per detail, parsed from its value, in detail order.
            List<OneDollarGoCouponVo> couponVoList = CollectionsKt.map(decorationModuleDTO.getDetails(), it -> gson.fromJson(it.getValue(), OneDollarGoCouponVo.class));
            requestTagId++;
            // The adapter gets its tag and a callback it can invoke with a tag and a coupon list
            // to run loadOneDollarGoData again.
            CouponThreeAdapter couponThreeAdapter = new CouponThreeAdapter(decorationExtendEntity, requestTagId, new Function2<Integer, List<OneDollarGoCouponVo>, Unit>() {
                @Override
                public Unit invoke(Integer integer, List<OneDollarGoCouponVo> couponVoList) {
                    loadOneDollarGoData(couponVoList, integer);
                    return null;
                }
            });

            if (sparseArray == null) sparseArray = new SparseArray<>();
            // Stored before the first load so the response handler can find it by tag.
            sparseArray.put(requestTagId, couponThreeAdapter);
            adapters.add(couponThreeAdapter);
            loadOneDollarGoData(couponVoList, requestTagId);
        }
    }

    /**
     * Builds request bodies from the coupon list and, only when a user is logged in, fetches
     * coupon and commodity info, then hands the original list and the response to the
     * CouponThreeAdapter stored under the given tag.
     */
    private void loadOneDollarGoData(List<OneDollarGoCouponVo> couponVoList, int requestTagId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("couponIds", CollectionsKt.map(couponVoList, OneDollarGoCouponVo::getCouponId));
        params.put("storeId", Constants.getStoreId());
        MatchedStoreInfoHelper temporaryStoreManager = MatchedStoreInfoHelper.Companion.getINSTANCE();
        params.put("channel", temporaryStoreManager.getChannelId());

        List<HashMap<String, Object>> comInfoQos = new ArrayList<>();
        for (OneDollarGoCouponVo couponVo : couponVoList) {
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("couponId", couponVo.getCouponId());
            hashMap.put("channelCommodityId", couponVo.getChannelCommodityId());
            hashMap.put("commodityId", couponVo.getCouponId());
            comInfoQos.add(hashMap);
        }
        params.put("comInfoQos", comInfoQos);

        // Keyed by coupon id so duplicates collapse; the key set is sent as couponIds, e.g. ids A,
        // A, B send {A, B}.
        Map<String, OneDollarGoCouponVo> map = new HashMap<>();
        for (OneDollarGoCouponVo couponVo : couponVoList) {
            map.put(couponVo.getCouponId(), couponVo);
        }


        HashMap<String, Object> map1 = MapFactory.ofObjectMap();
        LoginResult.CustomerInfoBean userInfo = LoginManager.getInstance().getUserInfo();
        // With no logged-in user nothing is requested and the adapter keeps its current data.
        if (userInfo == null) return;
        map1.put("storeId", Constants.getStoreId());
        map1.put("couponIds", map.keySet());
        map1.put("customerId", userInfo.getUserId());
        HomePageEntity.MatchedStore saveMatcherStoreInfo = temporaryStoreManager.getSaveMatcherStoreInfo();
        // The matched store's channel is preferred; the user's channel is the fallback.
        if (saveMatcherStoreInfo != null)
            map1.put("channelId", saveMatcherStoreInfo.getChannelId());
        else
            map1.put("channelId", userInfo.getChannelId());
        // The full list, duplicates included, goes out as comInfoQos.
        map1.put("comInfoQos", couponVoList);

        Observable<List<DecorationCouponNewResult>> couponInfoRequest = NetFactory.SERVICE_API.getDecorationCouponAndCommodityInfo(map1);
        // built but never subscribed, so this request is not sent
        NetFactory.SERVICE_API.getDecorationOneDollarGoCouponInfo(params);
        // Observable.just emits the tag once, so zip pairs it with the single response and emits
        // one tag-to-list map.
        Observable.zip(Observable.just(requestTagId), couponInfoRequest, (integer, list) -> {
            Map<Integer, List<DecorationCouponNewResult>> map2 = new HashMap<>();
            map2.put(integer, list);
            return map2;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(result -> {
            // requestTagId here is the method parameter, which shadows the field, so the lookup
            // uses this call's tag and not the counter's latest value.
            DelegateAdapter.Adapter adapter = sparseArray.get(requestTagId);
            if (adapter instanceof CouponThreeAdapter) {
                ((CouponThreeAdapter) adapter).setData(couponVoList, result.get(requestTagId));
            }
        }, Throwable::printStackTrace);
    }

    /**
     * Adds a title adapter only when the list and decoration are non-null and both title and
     * subtitle are non-empty; otherwise nothing is added and null is returned, which callers then
     * bind as the title adapter.
     */
    private CouponSecondTitleAdapter addTitle(List<DelegateAdapter.Adapter> adapters, CouponSecondDecoration couponSecondDecoration, DecorationEntity.DecorationModule decorationModuleDTO) {
        if (adapters != null && couponSecondDecoration != null && !TextUtils.isEmpty(couponSecondDecoration.getTitle()) && !TextUtils.isEmpty(couponSecondDecoration.getSubtitle())) {
            CouponSecondTitleAdapter couponSecondTitleAdapter = new CouponSecondTitleAdapter(couponSecondDecoration);
            couponSecondTitleAdapter.setModule(decorationModuleDTO);
            adapters.add(couponSecondTitleAdapter);
            return couponSecondTitleAdapter;
        } else
            return null;
    }

    /**
     * Requests coupon commodities for the parsed entries through the lazily created
     * CommodityRequest, which this method shares with loadSecondCouponData; the response map is
     * keyed by the request tag.
     */
    private void loadData(List<CouponCommodityRequestEntity> couponCommodityRequestEntities, int requestId) {
        if (commodityRequest == null) commodityRequest = new CommodityRequest();
        commodityRequest.getCouponCommodity(context, couponCommodityRequestEntities, requestId, new BaseObserver<HashMap<Integer, List<DecorationCouponEntity>>>() {
            @Override
            public void onNext(HashMap<Integer, List<DecorationCouponEntity>> decorationCouponEntityHashMap) {
                super.onNext(decorationCouponEntityHashMap);
                if (decorationCouponEntityHashMap == null) return;
                // Takes the first key as the tag; the handler expects the map to carry the single
                // tag the request was started with.
                int tagId = decorationCouponEntityHashMap.keySet().iterator().next();
                if (sparseArray == null) return;
                DelegateAdapter.Adapter couponAdapter = sparseArray.get(tagId);
                // The instanceof check also covers a tag with no stored adapter, where get returns
                // null.
                if (couponAdapter instanceof CouponAdapter) {
                    CouponAdapter couponAdapter1 = (CouponAdapter) couponAdapter;
                    couponAdapter1.setList(decorationCouponEntityHashMap.get(tagId));
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * Requests the best coupons for the given commodity ids, page and choose count, tagged with
     * requestId, and passes the page list to the CouponSecondAdapter stored under the returned
     * tag.
     */
    private void loadSecondCouponData(String[] commodityIds, int pageValue, int chooseNum, int requestId) {
        if (commodityRequest == null) commodityRequest = new CommodityRequest();
        commodityRequest.getBestCoupon(context, commodityIds, 1, chooseNum, pageValue, requestId, new BaseObserver<HashMap<Integer, PageInationEntity<CouponSecondResult>>>() {
            @Override
            public void onNext(HashMap<Integer, PageInationEntity<CouponSecondResult>> couponSecondResultHashMap) {
                super.onNext(couponSecondResultHashMap);
                if (couponSecondResultHashMap == null) return;
                int tagId = couponSecondResultHashMap.keySet().iterator().next();
                if (sparseArray == null) return;
                DelegateAdapter.Adapter couponAdapter = sparseArray.get(tagId);
                if (couponAdapter instanceof CouponSecondAdapter) {
                    CouponSecondAdapter couponAdapter1 = (CouponSecondAdapter) couponAdapter;
                    PageInationEntity<CouponSecondResult> couponSecondResults = couponSecondResultHashMap.get(tagId);
                    // A missing page or an empty list leaves the adapter's data unchanged.
                    if (couponSecondResults == null || ListUtils.isEmpty(couponSecondResults.getList())) {
                        return;
                    }
                    // The second argument is true when more results came back than chooseNum, e.g.
                    // chooseNum 4 and 6 results gives true.
                    couponAdapter1.setData(couponSecondResults.getList(), couponSecondResults.getList().size() > chooseNum);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    private void loadSecondData(List<CouponSecondDecoration.ComInfo> coupIdList, int requestId, int showNum) {
        // A null or empty coupon list sends nothing.
        if (coupIdList == null || coupIdList.isEmpty()) return;
        // Coupon id to configured entry, last one winning on duplicates; its key set becomes
        // couponIds and it matches response items back to their entries.
        Map<String, CouponSecondDecoration.ComInfo> map = new HashMap<>();
        for (CouponSecondDecoration.ComInfo comInfo : coupIdList) {
            map.put(comInfo.getCouponId(), comInfo);
        }
        HashMap<String, Object> map1 = MapFactory.ofObjectMap();
        LoginResult.CustomerInfoBean userInfo = LoginManager.getInstance().getUserInfo();
        if (userInfo == null) return;
        map1.put("storeId", Constants.getStoreId());
        map1.put("couponIds", map.keySet());
        map1.put("customerId", userInfo.getUserId());
        MatchedStoreInfoHelper temporaryStoreManager = MatchedStoreInfoHelper.Companion.getINSTANCE();
        HomePageEntity.MatchedStore saveMatcherStoreInfo = temporaryStoreManager.getSaveMatcherStoreInfo();
        if (saveMatcherStoreInfo != null)
            map1.put("channelId", saveMatcherStoreInfo.getChannelId());
        else
            map1.put("channelId", userInfo.getChannelId());
        map1.put("comInfoQos", coupIdList);
        // The zip tags the single response with requestId so the subscriber can find the adapter.
        Observable.zip(Observable.just(requestId), NetFactory.SERVICE_API.getDecorationCouponAndCommodityInfo(map1), (integer, list) -> {
            Map<Integer, List<DecorationCouponNewResult>> map2 = new HashMap<>();
            map2.put(integer, list);
            return map2;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(result -> {
            if (result == null) return;
            int tagId = result.keySet().iterator().next();
            if (sparseArray == null) return;
            DelegateAdapter.Adapter adapter = sparseArray.get(tagId);
            if (adapter instanceof CouponSecondAdapter) {
                CouponSecondAdapter couponSecondAdapter = (CouponSecondAdapter) adapter;
                List<DecorationCouponNewResult> list = result.get(tagId);
                // An empty response leaves the adapter unchanged.
                if (ListUtils.isEmpty(list)) return;
                List<CouponSecondResult> couponSecondResults = new ArrayList<>();
                for (DecorationCouponNewResult decQueResult : list) {
                    CouponSecondResult couponSecondResult = new CouponSecondResult();
                    couponSecondResult.setListBean(decQueResult.getStoreCommodityInfo());
                    // Response items are matched to configured entries by coupon id.
                    CouponSecondDecoration.ComInfo comInfo = map.get(decQueResult.getCouponId());
                    DecorationCouponEntity.DecorationCouponResult couponResult = null;
                    if (comInfo != null) {
                        // The Gson round trip copies ComInfo fields whose JSON names match into a
                        // new DecorationCouponResult; the server values set below then overwrite
                        // count, time, status and discount fields.
                        couponResult = gson.fromJson(gson.toJson(comInfo), new TypeToken<DecorationCouponEntity.DecorationCouponResult>() {
                        }.getType());
                        couponResult.setNum(decQueResult.getNum());
                        couponResult.setGetNum(decQueResult.getGetNum());
                        couponResult.setSendStartTime(decQueResult.getSendStartTime());
                        couponResult.setSendEndTime(decQueResult.getSendEndTime());
                        couponResult.setStatus(decQueResult.getCouponStatus());
                        couponResult.setLimitNum(decQueResult.getLimitNum());
                        couponResult.setDiscountMoney(decQueResult.getDiscountMoney());
                        couponResult.setDiscount(decQueResult.getDiscount());
                        couponResult.setAllowedRepeat(decQueResult.isAllowedRepeat());
                        couponResult.setHasReceivedNum(decQueResult.getHasReceivedNum());
                        // The use type becomes a String by concatenation, e.g. 2 gives "2".
                        couponResult.setCouponUseType(decQueResult.getCouponUseType() + "");
                        couponResult.setType(decQueResult.getCouponType());
                        couponResult.setUseStartTime(decQueResult.getUseStartTime());
                        couponResult.setUseEndTime(decQueResult.getUseEndTime());
                        couponResult.setValidityStartDay(decQueResult.getValidityStartDay());
                    } else {
                        // With no configured entry for this coupon id, the whole server item is
                        // converted instead.
                        couponResult = gson.fromJson(gson.toJson(decQueResult), new TypeToken<DecorationCouponEntity.DecorationCouponResult>() {
                        }.getType());
                    }
                    couponSecondResult.setCouponResult(couponResult);
                    couponSecondResults.add(couponSecondResult);
                }
                // True when more results than showNum arrived, e.g. showNum 3 and 5 results gives
                // true.
                couponSecondAdapter.setData(couponSecondResults, couponSecondResults.size() > showNum);
            }
        }, Throwable::printStackTrace);
    }

}
