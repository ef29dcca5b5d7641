/*
 * Backs the product detail screen. Each request method builds its parameters, sends one call
 * through NetFactory.SERVICE_API, NetFactory.SERVICE_API_2 or a lazily created CommodityRequest,
 * and hands the result to the single ProNContact.View held in mProView. Observers get this
 * presenter and, for BDialogObserver, an Activity. The isFromSolitaire flag turns getPeopleBuy and
 * getBoostInfo into no-ops. Detail data goes through dealDetailData before it reaches the view,
 * which turns the bean's spec map into a stock goods list. destroy dismisses a showing share
 * dialog and clears the bitmap and view references.
 */
package app.zalletix.zpage.prodetails.presenter;

import android.app.Activity;
import android.graphics.Bitmap;

import app.zalletix.center.BmpCenter;
import app.zalletix.center.ToastCenter;
import app.zalletix.common.App;
import app.zalletix.common.Constants;
import app.zalletix.common.LoginManager;
import app.zalletix.common.base.BaseNPresenter;
import app.zalletix.common.base.BaseObserver;
import app.zalletix.common.observable.BDialogObserver;
import app.zalletix.common.observable.BSuccessObserver;
import app.zalletix.dialog.SharePopDialog;
import app.zalletix.entity.BaseResultEntity;
import app.zalletix.entity.CookBookListEntity;
import app.zalletix.entity.GroupCommodityEntity;
import app.zalletix.entity.SupplierInfo;
import app.zalletix.entity.resulte.AddShopBeanRequest;
import app.zalletix.entity.resulte.AllPublishNumberResult;
import app.zalletix.entity.resulte.AllPublishResult;
import app.zalletix.entity.resulte.BoostCommDetailEntity;
import app.zalletix.entity.resulte.CategoryCommoditiesResult;
import app.zalletix.entity.resulte.CommodityOrderDetailListBean;
import app.zalletix.entity.resulte.ConfirmShopBean;
import app.zalletix.entity.resulte.CouponNewVo;
import app.zalletix.entity.resulte.DiscountCouponResult;
import app.zalletix.entity.resulte.FightTogetherEntity;
import app.zalletix.entity.resulte.GroupBuyInfoBean;
import app.zalletix.entity.resulte.LoginResult;
import app.zalletix.entity.resulte.NewConfirmShopEntity;
import app.zalletix.entity.resulte.SolInfoEntity;
import app.zalletix.entity.resulte.StoreCommodityDetailVoBean;
import app.zalletix.entity.resulte.WriteStoreVo;
import app.zalletix.presenter.confirmorder.BuyShopNowModule;
import app.zalletix.presenter.confirmorder.ConfirmSubmitModule;
import app.zalletix.presenter.coupon.StoreCouponModule;
import app.zalletix.presenter.shopcart.AddShopCartModule;
import app.zalletix.presenter.store.DiscountCouponModule;
import app.zalletix.presenter.storeid.GoodsStoreModule;
import app.zalletix.remote.NetFactory;
import app.zalletix.zpage.decoration.CommodityRequest;
import app.zalletix.zpage.prodetails.contact.ProNContact;
import app.zalletix.zpage.solitaire.SolitaireSecondCommDataHelper;
import app.draleria.bussinessutils.utils.MapFactory;
import app.draleria.bussinessutils.utils.StringUtils;

import com.bumptech.glide.RequestManager;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class ProNPresenter extends BaseNPresenter implements ProNContact.Presenter {

    /**
     * Created on first use by addCart or getPerson and reused after that. It is null until one of
     * those runs.
     */
    private CommodityRequest commodityRequest;
    private SharePopDialog sharePopDialog;
    private Bitmap mainPicBmp;

    //视图引用
    private ProNContact.View mProView;

    /**
     * Defaults to false. It is only read when a call starts, so setFromSolitaire has to run before
     * getPeopleBuy or getBoostInfo for the skip to apply.
     */
    private boolean isFromSolitaire;

    public void setFromSolitaire(boolean fromSolitaire) {
        isFromSolitaire = fromSolitaire;
    }

    /**
     * Keeps the view that receives every result callback until destroy clears it.
     */
    public ProNPresenter(ProNContact.View view) {
        this.mProView = view;
    }

    @Override
    public void getGoodsDetails(String commodityId, Activity activity) {
        // The response goes through dealDetailData before the view sees it, so onProDetailSuccess
        // receives the bean with its stockGoods list already rebuilt from the spec map.
        NetFactory.SERVICE_API.getGoodsDetails(commodityId)
                .subscribe(new BDialogObserver<CategoryCommoditiesResult.ListBean>(this, activity) {
                    @Override
                    public void onSuccess(CategoryCommoditiesResult.ListBean detailBean) {
                        mProView.onProDetailSuccess(dealDetailData(detailBean));
                    }
                });
    }

    @Override
    public void getH5(String id) {
        NetFactory.SERVICE_API_2.getH5(id)
                .subscribe(new BSuccessObserver<BaseResultEntity<String>>(this) {
            @Override
            public void onSuccess(BaseResultEntity<String> result) {
                // Responses with any code other than "0" are dropped with no toast and no view
                // callback. The view only hears about success.
                if (result.getCode().equals("0")){
                    mProView.onH5Success(result.getData());
                }
            }

            // Returns false instead of deferring to super, unlike the other onFail overrides in
            // this class.
            @Override
            protected boolean onFail(String code, String msg) {
                return false;
            }
        });
    }

    @Override
    public void getPeopleBuy(String id) {
        // When the page was opened from solitaire, no request is made and onPeopleBuySuccess is
        // never called.
        if (isFromSolitaire) {
            return;
        }
        NetFactory.SERVICE_API.getPeopleBuy(id)
                .subscribe(new BSuccessObserver<List<CategoryCommoditiesResult.ListBean>>(this) {
                    @Override
                    public void onSuccess(List<CategoryCommoditiesResult.ListBean> list) {
                        mProView.onPeopleBuySuccess(list);
                    }
                });
    }

    @Override
    public void getCartNumber() {
        // String.valueOf is given the boxed Integer, so a count of 7 is shown as "7". A null value
        // would arrive as the text "null".
        NetFactory.SERVICE_API.getCartNum().subscribe(new BSuccessObserver<Integer>(this) {
            @Override
            public void onSuccess(Integer streamNo) {
                mProView.showCartNumber(String.valueOf(streamNo));
            }
        });
    }

    @Override
    public void addCart(AddShopCartModule cartModule) {
        // Lazy creation, shared with getPerson. Whichever method runs first creates the instance.
        if (commodityRequest == null) {
            commodityRequest = new CommodityRequest();
        }
        // Uses a plain BaseObserver rather than one bound to this presenter. A non-success result
        // shows its message as a centered toast instead of reaching the view.
        commodityRequest.addShopCartSingle(cartModule, new BaseObserver<BaseResultEntity<AddShopBeanRequest>>() {
            @Override
            public void onNext(BaseResultEntity<AddShopBeanRequest> result) {
                super.onNext(result);
                // Only the data part of the result is passed to the view, and only on code "0".
                if (result.isSuccess()) {
                    mProView.addCartSuccess(result.getData());
                } else {
                    ToastCenter.init().showCenter(result.getMsg());
                }
            }

            // Only delegates to the base handler. The view gets no callback on a transport error.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    @Override
    public void getGoodsIdSwitchStoreId(int id, int id1) {
        // The endpoint takes lists, so each single id is wrapped in a one-element list. For
        // example, calling with (12, 3) sends commIDs [12] and storeIDs [3].
        List<Integer> commIDs = new ArrayList<>();
        commIDs.add(id);
        List<Integer> storeIDs = new ArrayList<>();
        storeIDs.add(id1);
        NetFactory.SERVICE_API.getGoodsIdSwitchStoreId(new GoodsStoreModule(commIDs, storeIDs)).subscribe(new BSuccessObserver<List<Long>>(this) {
            @Override
            public void onSuccess(List<Long> ids) {
                mProView.GoodsIdSwitchStoreIdSuccess(ids);
            }
        });
    }

    @Override
    public void checkout(BuyShopNowModule module, Activity activity) {
        // The original module is passed back with the data so the view can continue with the same
        // purchase request. Any code other than "0" shows the server message as a toast.
        NetFactory.SERVICE_API_2.checkout(module)
                .subscribe(new BDialogObserver<BaseResultEntity<List<ConfirmShopBean>>>(this,activity) {
                    @Override
                    public void onSuccess(BaseResultEntity<List<ConfirmShopBean>> entity) {
                        if (entity.getCode().equals("0")){
                            mProView.onCheckoutSuccess(module,entity.getData());
                        }else {
                            ToastCenter.init().showCenter(entity.getMsg());
                        }
                    }
        });

    }

    @Override
    public void checkoutNew(ConfirmSubmitModule module, Activity activity) {
        // Same pattern as checkout, but for ConfirmSubmitModule with a single NewConfirmShopEntity
        // result. A code other than "0" is toasted.
        NetFactory.SERVICE_API_2.checkoutNew(module)
                .subscribe(new BDialogObserver<BaseResultEntity<NewConfirmShopEntity>>(this,activity) {
                    @Override
                    public void onSuccess(BaseResultEntity<NewConfirmShopEntity> entity) {
                        if (entity.getCode().equals("0")){
                            mProView.onCheckoutNewSuccess(module,entity.getData());
                        }else {
                            ToastCenter.init().showCenter(entity.getMsg());
                        }
                    }
                });
    }

    @Override
    public void getStoreCouponList(String storeId, String commodityId) {
        // An empty storeId means no request and no callback at all. A non-numeric storeId makes
        // Integer.parseInt throw NumberFormatException before anything is sent.
        if (!StringUtils.isEmpty(storeId)){
            List<Integer> typeList = new ArrayList<>();
            List<String> commodityList = new ArrayList<>();
            // The coupon type list always holds the single value 4, and the commodity list holds
            // only the given commodityId.
            typeList.add(4);
            commodityList.add(commodityId);
            StoreCouponModule couponModule = new StoreCouponModule(Integer.parseInt(storeId),typeList,commodityList);
            NetFactory.SERVICE_API_2.getStoreCouponList(couponModule)
                    .subscribe(new BSuccessObserver<BaseResultEntity<List<CouponNewVo>>>(this) {
                        @Override
                        public void onSuccess(BaseResultEntity<List<CouponNewVo>> entity) {
                            if (entity.getCode().equals("0")){
                                mProView.showStoreCouponList(entity.getData());
                            }else {
                                ToastCenter.init().showCenter(entity.getMsg());
                            }
                        }
                    });
        }
    }

    @Override
    public void getCardVoucher(DiscountCouponModule module, Activity activity) {
        // Shows a blocking dialog tied to the activity and forwards the whole DiscountCouponResult
        // unchanged.
        NetFactory.SERVICE_API.getCardVoucher(module)
                .subscribe(new BDialogObserver<DiscountCouponResult>(this,activity) {
            @Override
            public void onSuccess(DiscountCouponResult result) {
                mProView.getCardVoucher(result);
            }
        });
    }

    @Override
    public void getAllPublish(int pageIndex, int pageSize, int type, int status) {
        // The channel id is added from Constants, so callers only supply paging, type and status.
        NetFactory.SERVICE_API.getAllPublish(pageIndex, pageSize, type, status, Constants.getChannelId())
                .subscribe(new BSuccessObserver<AllPublishResult>(this) {
                    @Override
                    public void onSuccess(AllPublishResult result) {
                        mProView.onAllPublishSuccess(result);
                    }
                });
    }

    @Override
    public void getAllPublishNumber(int type) {
        // Uses the same channel id source as getAllPublish and passes only the type through.
        NetFactory.SERVICE_API.getAllPublishNumber(type, Constants.getChannelId())
                .subscribe(new BSuccessObserver<AllPublishNumberResult>(this) {
                    @Override
                    public void onSuccess(AllPublishNumberResult result) {
                        mProView.onAllNumberSuccess(result);
                    }
                });
    }

    @Override
    public void getGroupBuyInfo(String id, String promotionId) {
        // Both strings are parsed to long before sending. A null or non-numeric value throws
        // NumberFormatException and no request is made. For example, "88" and "5" go out as
        // commodityId 88 and promotionId 5.
        HashMap<String, Long> params = new HashMap<>();
        long promotionIdL = Long.parseLong(promotionId);
        long commodityIdL = Long.parseLong(id);
        params.put("promotionId", promotionIdL);
        params.put("commodityId", commodityIdL);
        NetFactory.SERVICE_API.getGroupInfo(params)
                .subscribe(new BSuccessObserver<GroupBuyInfoBean>(this) {
                    @Override
                    public void onSuccess(GroupBuyInfoBean groupBuyInfoBean) {
                        // Only the inner list of the GroupBuyInfoBean goes to the view.
                        mProView.onGroupBuySuccess(groupBuyInfoBean.getList());
                    }
                });
    }

    /**
     * Always asks for the first page of 20 order records for the current channel. There is no
     * paging parameter.
     */
    public void getCommodityOrderDetailList(String commId) {
        HashMap<String, Object> params = MapFactory.ofObjectMap();
        params.put("channelId", Constants.getChannelId());
        params.put("commodityId", commId);
        params.put("pageIndex", 1);
        params.put("pageSize", 20);
        NetFactory.SERVICE_API.getCommodityOrderDetailList(params)
                .subscribe(new BSuccessObserver<CommodityOrderDetailListBean>(this) {

                    @Override
                    public void onSuccess(CommodityOrderDetailListBean bean) {
                        mProView.onCommodityOrderDetailSuccess(bean.getList());
                    }
                });
    }

    @Override
    public void getPerson(int storeCommodityId) {
        // Lazy creation, shared with addCart. The int id is sent as text, so 57 becomes "57".
        if (commodityRequest == null) {
            commodityRequest = new CommodityRequest();
        }
        // The list is forwarded as received, with no filtering or null handling here.
        commodityRequest.getHasFightTogether(storeCommodityId + "", new BaseObserver<List<FightTogetherEntity>>() {
            @Override
            public void onNext(List<FightTogetherEntity> fightTogetherEntities) {
                super.onNext(fightTogetherEntities);
                mProView.showHasFightTogether(fightTogetherEntities);
            }
        });
    }

    @Override
    public void checkGroupAccess(AddShopCartModule cartModule, String promotionId, String commodityId) {
        // The Boolean in the response is not read. Once the call succeeds, the caller's cartModule
        // is handed back unchanged so the view can continue the cart flow.
        NetFactory.SERVICE_API.checkGroupAccess(promotionId, commodityId)
                .subscribe(new BSuccessObserver<Boolean>(this) {
                    @Override
                    public void onSuccess(Boolean success) {
                        mProView.onGroupAccessSuccess(cartModule);
                    }
                });
    }

    @Override
    public void getWriteList(String channelId, String commodityId, Activity activity, int pageIndex, int pageSize) {
        // The customer's longitude and latitude come from the App context at call time, alongside
        // the caller's channel, commodity and paging values.
        HashMap<String, Object> params = new HashMap<>();
        params.put("channelId", channelId);
        params.put("commodityId", commodityId);
        params.put("lng", App.getContext().customerLng);
        params.put("lat", App.getContext().customerLat);
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);
        NetFactory.SERVICE_API.getStoreList(params)
                .subscribe(new BDialogObserver<WriteStoreVo>(this,activity) {
            @Override
            public void onSuccess(WriteStoreVo vo) {
                // The total count and the store list are passed as separate arguments rather than
                // the whole WriteStoreVo.
                mProView.onWriteListSuccess(vo.getTotal(), vo.getList());
            }
        });
    }

    @Override
    public void getUnRegions(String ids) {
        // The ids string is passed through untouched, and the single returned region id string
        // goes to the view.
        NetFactory.SERVICE_API.unRegions(ids)
                .subscribe(new BSuccessObserver<String>(this) {
                    @Override
                    public void onSuccess(String unRegionId) {
                        mProView.onUnRegionSuccess(unRegionId);
                    }
                });
    }

    @Override
    public void getBoostInfo(String storeId, String customerId, int promotionId, String commodityId) {
        // Skipped for solitaire pages, so onBoostInfoSuccess never fires there.
        if (isFromSolitaire) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("storeId", storeId);
        params.put("customerId", customerId);
        params.put("promotionId", promotionId);
        params.put("commodityId", commodityId);
        NetFactory.SERVICE_API.getBoostCommDetail(params)
                .subscribe(new BSuccessObserver<BoostCommDetailEntity>(this) {
                    @Override
                    public void onSuccess(BoostCommDetailEntity entity) {
                        mProView.onBoostInfoSuccess(entity);
                    }
                });
    }

    @Override
    public void launchBoost(String promotionId, String commodityId) {
        // boostGoalType is always 1. The customer id is read straight from LoginManager with no
        // null check, so user info must be present when this runs.
        HashMap<String, Object> params = new HashMap<>();
        params.put("boostGoalType", 1);
        params.put("customerId", LoginManager.getInstance().getUserInfo().getCustomerId());
        params.put("promotionId", promotionId);
        params.put("commodityId", commodityId);
        NetFactory.SERVICE_API.postBoostInit(params)
                .subscribe(new BSuccessObserver<CategoryCommoditiesResult.ListBean.PromotionBoostInfo.PromotionBoost>(this) {
                    @Override
                    public void onSuccess(CategoryCommoditiesResult.ListBean.PromotionBoostInfo.PromotionBoost boost) {
                        mProView.onLaunchBoostSuccess(boost);
                    }
                });
    }

    //获取菜谱信息
    @Override
    public void getCookBookList(String storeCommodityId) {
        // storeId comes from Constants, not from the caller. Only storeCommodityId is supplied by
        // the caller.
        HashMap<String, Object> params = new HashMap<>();
        params.put("storeId", Constants.getStoreId());
        params.put("storeCommodityId", storeCommodityId);
        LoginResult.CustomerInfoBean userInfo = LoginManager.getInstance().getUserInfo();
        // With no user info, customerId is sent as 0, so the request still goes out for a
        // logged-out user.
        params.put("customerId", userInfo != null ? userInfo.getCustomerId() : 0);
        NetFactory.SERVICE_API.getCookBookList(params)
                .subscribe(new BSuccessObserver<CookBookListEntity>(this) {
                    @Override
                    public void onSuccess(CookBookListEntity entity) {
                        mProView.onCookBookSuccess(entity);
                    }

                    // Tells the view about the failure first so it can react, then lets the base
                    // observer handle the code and message as usual.
                    @Override
                    protected boolean onFail(String code, String msg) {
                        mProView.onCookBookFail();
                        return super.onFail(code, msg);
                    }
                });

    }

    //获取组合购
    @Override
    public void getGroupCommodity(String goodsId, int pageIndex) {
        // Unlike getCookBookList, this reads the customer id without a null check. The page size
        // is always 30, and the caller only picks pageIndex.
        HashMap<String, Object> params = MapFactory.ofObjectMap();
        params.put("storeId", Constants.getStoreId());
        params.put("commodityId", goodsId);
        params.put("customerId", LoginManager.getInstance().getUserInfo().getCustomerId());
        params.put("pageIndex", pageIndex);
        params.put("pageSize", 30);

        NetFactory.SERVICE_API.getGroupCommodityList(params)
                .subscribe(new BSuccessObserver<GroupCommodityEntity>(this) {
                    @Override
                    public void onSuccess(GroupCommodityEntity entity) {
                        mProView.onGroupCommodity(entity);
                    }

                    @Override
                    protected boolean onFail(String code, String msg) {
                        return super.onFail(code, msg);
                    }
                });
    }

    @Override
    public void getUserSolInfo(int storeCommodityId, boolean allStore, String solCode) {
        // Asks for page 1 with a page size of Integer.MAX_VALUE so that one response holds every
        // record. When allStore is true, the store id is sent as null instead of the current store
        // from Constants.
        NetFactory.SERVICE_API.getSloProDetail("" + storeCommodityId, 1, Integer.MAX_VALUE, allStore ? null : Constants.getStoreId(), solCode)
                .subscribe(new BSuccessObserver<SolInfoEntity>(this) {
                    @Override
                    public void onSuccess(SolInfoEntity entity) {
                        mProView.onUserSolSuccess(entity);
                    }

                    @Override
                    protected boolean onFail(String code, String msg) {
                        return super.onFail(code, msg);
                    }
                });
    }

    @Override
    public void getSupplierPartInfo(String supplierId) {
        // The supplier id is passed as given and the SupplierInfo is forwarded unchanged.
        NetFactory.SERVICE_API.getSupplierPartInfo(supplierId)
                .subscribe(new BSuccessObserver<SupplierInfo>(this) {
                    @Override
                    public void onSuccess(SupplierInfo supplierInfo) {
                        mProView.onGetSupplierPartInfo(supplierInfo);
                    }

                    @Override
                    protected boolean onFail(String code, String msg) {
                        return super.onFail(code, msg);
                    }
                });
    }

    @Override
    public void getStoreCommodityBySupplier(String supplierId) {
        // Always the first page of 30 commodities for this supplier, scoped to the current store,
        // channel and customer.
        HashMap<String, Object> params = MapFactory.ofObjectMap();
        params.put("storeId", Constants.getStoreId());
        params.put("channelId", Constants.getChannelId());
        params.put("customerId", LoginManager.getInstance().getUserInfo().getCustomerId());
        params.put("pageIndex", 1);
        params.put("pageSize", 30);

        params.put("supplierId", supplierId);
        NetFactory.SERVICE_API.getStoreCommodityBySupplier(params)
                .subscribe(new BSuccessObserver<CategoryCommoditiesResult>(this) {
                    @Override
                    public void onSuccess(CategoryCommoditiesResult result) {
                        mProView.onGetSupplierCommodities(result);
                    }

                    @Override
                    protected boolean onFail(String code, String msg) {
                        return super.onFail(code, msg);
                    }
                });
    }

    /**
     * 处理详情数据
     */

    public CategoryCommoditiesResult.ListBean dealDetailData(CategoryCommoditiesResult.ListBean bean) {
        // With no map, the bean is returned as is and its stockGoods is left untouched. Otherwise
        // every map entry whose key is a comma-joined spec combination, or any key when the
        // product has exactly one spec, is checked and may become a StockGoodsBean.
        if (bean.getMap() != null) {
            Set<Map.Entry<String, Object>> entrySet = bean.getMap().entrySet();
            List<CategoryCommoditiesResult.ListBean.StockGoodsBean> newMap = new ArrayList<>();
            StoreCommodityDetailVoBean paramsBean;
            CategoryCommoditiesResult.ListBean.StockGoodsBean goodsBean;
            JSONObject newObject;
            Gson gson = new Gson();
            String[] strings;
            JSONObject object;
            for (Map.Entry<String, Object> entry : entrySet) {
                // Example with specInfo size 2: key "Red,L" passes this test, while "Red" is
                // skipped. With specInfo size 1, a key "Red" also passes.
                if (entry.getKey().contains(",")
                        || (bean.getSpecInfo() != null && bean.getSpecInfo().size() == 1)) {//增加单规格
                    strings = entry.getKey().split(",");
                    try {
                        // The value is a generic Object, so it is serialized back to JSON to be
                        // read field by field with org.json.
                        object = new JSONObject(gson.toJson(entry.getValue()));
                        //获得map值。判断规格数量是否与商品规格数量一致
                        if (strings.length == bean.getSpecInfo().size() && 1 == object.optInt("accessibility")) {
                            // getJSONObject throws JSONException when storeCommodityDetailVo is
                            // missing. The catch below then skips only this entry and the loop
                            // goes on.
                            newObject = object.getJSONObject("storeCommodityDetailVo");
                            goodsBean = new CategoryCommoditiesResult.ListBean.StockGoodsBean();
                            // The nested object is parsed into StoreCommodityDetailVoBean. Its
                            // spec name values become the goods info and its stock becomes the
                            // goods count, and the full bean is kept alongside.
                            paramsBean = gson.fromJson(newObject.toString(), StoreCommodityDetailVoBean.class);
                            goodsBean.setGoodsInfo(paramsBean.getSpecNameValues());
                            goodsBean.setGoodsCount(paramsBean.getStock());
                            goodsBean.setBean(paramsBean);
                            newMap.add(goodsBean);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            // Always replaces the existing stockGoods, even with an empty list when no entry
            // qualified.
            bean.setStockGoods(newMap);
        }
        return bean;
    }

    /**
     * 获取主图bmp
     */
    public void getMainBmp(RequestManager requestManager, String url) {
        // The loaded bitmap goes straight to the view. It is not stored in mainPicBmp.
        BmpCenter.getBmpByUrl(requestManager, url, new BaseObserver<Bitmap>() {
            @Override
            public void onNext(Bitmap bitmap) {
                super.onNext(bitmap);
                mProView.onMainPicSuccess(bitmap);
            }
        });
    }

    /**
     * 获取分享参数
     */
    public HashMap<String, Object> getMap(String storeId, String commodityId, String storeCommodityId, boolean isSolitairePage) {
        // Builds the share parameters. storeId, commodityId and storeCommodityId are stored as
        // given, and isShare is always true.
        HashMap<String, Object> map = new HashMap<>();
        map.put("storeId", storeId);
        map.put("commodityId", commodityId);
        map.put("storeCommodityId", storeCommodityId);
        map.put("channelId", Constants.getChannelId());
        map.put("isShare", true);
        LoginResult.CustomerInfoBean userInfo = LoginManager.getInstance().getUserInfo();
        // shareCustomerId is left out entirely, not set to null, when no user is logged in.
        if (userInfo != null) {
            map.put("shareCustomerId", userInfo.getCustomerId());
        }
        if (isSolitairePage) {
            // Only on solitaire pages, and the page id is read from the helper singleton at the
            // moment the map is built.
            map.put("solitairePageId", SolitaireSecondCommDataHelper.Companion.getInstance().getCurrentPageId());
        }
        return map;
    }


    /**
     * 销毁
     */
    public void destroy() {
        // Dismisses the dialog only if it exists and is showing. Then the bitmap and view
        // references are cleared, so no view callbacks can be delivered from this presenter
        // afterwards.
        if (sharePopDialog != null && sharePopDialog.isShowing()) {
            sharePopDialog.dismiss();
        }
        if (mainPicBmp != null) {
            mainPicBmp = null;
        }
        if (mProView != null) {
            mProView = null;
        }
    }

    public void getShareCode(String storeCommodityId, Activity activity) {
        HashMap< String, Object > params = new HashMap<>();
        // The storeCommodityId argument is sent under the key "commodityId".
        params.put("commodityId", storeCommodityId);
        NetFactory.SERVICE_API_2.getShareCode(params)
                .subscribe(new BDialogObserver<BaseResultEntity<String>>(this,activity) {
            @Override
            public void onSuccess(BaseResultEntity<String> entity) {
                // Code "0" passes the share code string to the view. Any other code shows the
                // server message as a centered toast.
                if (entity.getCode().equals("0")){
                    mProView.onShareCodeSuccess(entity.getData());
                }else {
                    ToastCenter.init().showCenter(entity.getMsg());
                }
            }
        });
    }


}
