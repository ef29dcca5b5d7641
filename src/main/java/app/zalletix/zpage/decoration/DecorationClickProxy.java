/*
 * Routes taps on decorated page content to app screens, to network actions, or back to the caller.
 * It also adds products to the shopping cart. Callers share one instance from getInstance(), so
 * every screen shares its click gate, its lazily built request helpers and its open confirm
 * dialog. jumpByLinkType records a module_click tracking event when a module is given, then
 * switches on the detail's link type. Some types start an activity, some send a request and act in
 * its callback, and the rest hand the type back to an optional observer. addShopCart checks stock
 * and availability, sends the add request, then refreshes the cart count and shows a toast and
 * animation that depend on the calling activity.
 */
package app.zalletix.zpage.decoration;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import app.zalletix.MainActivity;
import app.zalletix.center.ToastCenter;
import app.zalletix.center.UIHelper;
import app.zalletix.common.App;
import app.zalletix.common.AppManager;
import app.zalletix.common.BusinessCommon;
import app.zalletix.common.CommodityRecordPointEventManager;
import app.zalletix.common.Constants;
import app.zalletix.common.SpManager;
import app.zalletix.common.base.BaseActivity;
import app.zalletix.common.base.BaseObserver;
import app.zalletix.common.ext.ListExtKt;
import app.zalletix.common.observable.SuccessObserver;
import app.zalletix.common.utils.CallServiceUtils;
import app.zalletix.common.utils.CardAnim;
import app.zalletix.common.utils.DialogUtils;
import app.zalletix.common.utils.ProductStockUtils;
import app.zalletix.dialog.ConfirmAddByNormalWayDialog;
import app.zalletix.dialog.HomeDecCouponDialog;
import app.zalletix.entity.BaseResultEntity;
import app.zalletix.entity.resulte.AddShopBeanRequest;
import app.zalletix.entity.resulte.CategoryCommoditiesResult;
import app.zalletix.entity.resulte.CouponInfoVo;
import app.zalletix.entity.resulte.DecorationEntity;
import app.zalletix.entity.resulte.DecorationExtendEntity;
import app.zalletix.entity.resulte.DiscountCouponResult;
import app.zalletix.entity.resulte.LoginResult;
import app.zalletix.entity.resulte.NewAdvertiseBean;
import app.zalletix.h5.presenter.WebPageHandlePresenter;
import app.zalletix.listener.OnAddShopCartListener;
import app.zalletix.more.MoreProductActivity;
import app.zalletix.more.MoreProductJumpDataHelper;
import app.zalletix.more.eat.EatMoreTabActivity;
import app.zalletix.presenter.shopcart.AddShopCartModule;
import app.zalletix.presenter.store.DiscountCouponModule;
import app.zalletix.product.coupon.CouponProductActivity;
import app.zalletix.remote.NetFactory;
import app.zalletix.rn.module.event.ClassifyEvent;
import app.zalletix.entity.resulte.DiscountResult;
import app.zalletix.zpage.active.activity.ActiveMoneyOffActivity;
import app.zalletix.zpage.balance.BalanceActivity;
import app.zalletix.zpage.balance.ReChargeActivity;
import app.zalletix.zpage.commodity.SpecialCommodityActivity;
import app.zalletix.zpage.coupon.CouponReceiveCenterActivity;
import app.zalletix.zpage.coupon.buy.CouponPackageBuyActivity;
import app.zalletix.zpage.giftscard.activity.GiftsCardMallActivity;
import app.zalletix.zpage.integral.IntegralActivity;
import app.zalletix.zpage.invitenew.InviteNewGetCouponActivity;
import app.zalletix.zpage.live.LiveActivity;
import app.zalletix.zpage.me.activity.CouponActivity;
import app.zalletix.zpage.me.activity.PlatinumActivity;
import app.zalletix.zpage.me.activity.RiseCardActivity;
import app.zalletix.zpage.prodetails.CombinationActivity;
import app.zalletix.zpage.prodetails.ProDetailsActivity;
import app.zalletix.zpage.pull_new.PullNewH5Activity;
import app.zalletix.zpage.search.SearchResultActivity;
import app.zalletix.zpage.settlement.SettlementActivity;
import app.zalletix.zpage.sharenew.ShareNewActivity;
import app.zalletix.zpage.shopcart.event.ShoppingCartEvent;
import app.zalletix.zpage.solitaire.SolitaireSecondActivity;
import app.zalletix.zpage.solitaire.SolitaireSecondCommDataHelper;
import app.zalletix.zpage.spike.SpikeActivity;
import app.zalletix.zpage.store.activity.StoreClassifyActivity;
import app.draleria.bussinessutils.rxbus.RxBus;
import app.draleria.bussinessutils.utils.FastClickAvoider;
import app.draleria.bussinessutils.utils.ListUtils;
import app.draleria.bussinessutils.utils.MapFactory;
import app.draleria.bussinessutils.utils.StringUtils;

import com.buried.point.BPSDK;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DecorationClickProxy {

    /**
     * Created lazily by the link cases that need it and reused there. The add-to-cart paths
     * replace it with a fresh instance before each request.
     */
    private CommodityRequest commodityRequest;
    private BusinessCommon businessCommon;
    /**
     * Built once, on the first card-voucher click, and kept for the life of the singleton. Its
     * fast-click check therefore spans voucher clicks from every page.
     */
    private FastClickAvoider fastClickAvoider;

    /**
     * The confirm dialog that is currently open, if any. It is cleared by its own dismiss
     * listener, and it is dismissed before a new one replaces it.
     */
    private ConfirmAddByNormalWayDialog confirmAddByNormalWayDialog;

    /**
     * One Gson instance serves every JSON parse here: the cached user info, discount link values,
     * module extend data and the banner list round trip.
     */
    private Gson gson = new Gson();
    private String TAG = getClass().getSimpleName();

    /**
     * Volatile so that the double-checked locking in getInstance() never hands another thread a
     * reference to a half-built instance.
     */
    private static volatile DecorationClickProxy instance = null;

    /**
     * The first null check skips the lock once the instance exists. The second check, inside the
     * lock, stops two threads that both saw null from each creating an instance.
     */
    public static DecorationClickProxy getInstance() {
        if (instance == null) {
            synchronized (DecorationClickProxy.class) {
                if (instance == null) {
                    instance = new DecorationClickProxy();
                }
            }
        }
        return instance;
    }


    /**
     * The proxy is a singleton, so passing false blocks the jumps for every caller until true is
     * set again. That covers jumpByLinkType, jumpByActivityType, jumpMore, the other jump helpers
     * that check the gate, and addShopCart.
     */
    public void setCanDealClick(boolean canDealClick) {
        isCanDealClick = canDealClick;
    }

    /**
     * Starts as true. Most public entry points return at once, doing nothing, while it is false.
     */
    private boolean isCanDealClick = true;

    /**
     * 装修通用跳转接口
     * @param context
     * @param decorationDetail
     */
    public void jumpByLinkType(Context context, DecorationEntity.DecorationDetail decorationDetail) {
        // Passes a null module, so no tracking event is sent and module-dependent extras, such as
        // pageTag for the coupon list, are left out.
        jumpByLinkType(context, decorationDetail, null);
    }
    public void jumpByLinkType(Context context, DecorationEntity.DecorationDetail decorationDetail, DecorationEntity.DecorationModule module, int index) {
        // Passes a null observer, so link types that are only handed back to the caller are
        // silently dropped.
        jumpByLinkType(context, decorationDetail, module, index, null);
    }
    /**
     * 装修通用点击操作处理
     * @param context             上下文
     * @param decorationDetail
     * @param observer 需要返回处理的类型
     */
    public void jumpByLinkType(Context context, DecorationEntity.DecorationDetail decorationDetail, DecorationEntity.DecorationModule module, int index, BaseObserver<Integer> observer) {

        // Checked before the null test, so a disabled proxy ignores even valid details. Link types
        // handled here never reach the observer while the gate is closed.
        if (!isCanDealClick) {
            return;
        }
        if(decorationDetail == null){
            return;
        }

        final int linkType = decorationDetail.getLinkType();
        Log.e(TAG, "jumpByLinkType：" + linkType + "，" + decorationDetail.getLinkValue());
        // Tracking runs only when a module is supplied, and it runs before any navigation. A link
        // type that does nothing is still counted as a click.
        if (module != null) {
            HashMap<String, Object> ofObjectMap = MapFactory.ofObjectMap();
            ofObjectMap.put("storeID", Constants.getStoreId());
            ofObjectMap.put("pageID", module.getPageId());
            ofObjectMap.put("sort", module.getSort());
            ofObjectMap.put("模块ID", module.getModuleType());
            // -1 means no banner position. The three-argument overload passes -1, so its events
            // carry no Banner_index. A banner at position 0 records Banner_index 0.
            if (index != -1) {
                ofObjectMap.put("Banner_index", index);
            }
            ofObjectMap.put("styleID", module.getStyle());
            ofObjectMap.put("title", module.getTitle());
            ofObjectMap.put("linkType", linkType);
            ofObjectMap.put("linkValue", decorationDetail.getValue());
            BPSDK.getInstance().track(context, "module_click", ofObjectMap);
        }
        // The intent is final because cases 23 and the others with callbacks configure and start
        // it later, inside an asynchronous observer.
        final Intent intent = new Intent();
        switch (linkType) {
            // Cases that only call observer.onNext(linkType) leave the action to the caller. With
            // a null observer they do nothing at all.
            case 1:
                if (observer != null) {
                    observer.onNext(linkType);
                }
                break;
            case 2:
                // url
                String pageType = decorationDetail.getLinkValue();
                // A link value containing pullCustomer is passed whole as the pull_new extra. Any
                // other value goes to WebPageHandlePresenter. This path calls
                // context.startActivity directly, so it skips the NEW_TASK flag that the private
                // helper adds.
                if (pageType.contains("pullCustomer")) {
                    intent.setClass(context, PullNewH5Activity.class);
                    intent.putExtra("pull_new", pageType);
                    context.startActivity(intent);
                } else {
                    new WebPageHandlePresenter(context).startPage(pageType);
                }
                break;
            case 3:
            case 4:
                // 升级或者开通子卡
                LoginResult.CustomerInfoBean userinfo = gson.fromJson(Constants.getInfo(), LoginResult.CustomerInfoBean.class);
                if (userinfo.getVipType().getVipType() == 1) {
                    intent.setClass(context, RiseCardActivity.class);
                    context.startActivity(intent);
                } else if (userinfo.getVipType().getVipType() == 2) {
                    intent.setClass(context, PlatinumActivity.class);
                    context.startActivity(intent);
                }
                break;
            case 5:
                // 单品
                if (!StringUtils.isEmpty(decorationDetail.getLinkValue())) {
                    if (commodityRequest == null) {
                        commodityRequest = new CommodityRequest();
                    }
                    commodityRequest.getCommodityData(context, decorationDetail.getLinkValue(), Constants.getStoreId(), new BaseObserver<CategoryCommoditiesResult.ListBean>() {
                        @Override
                        public void onNext(CategoryCommoditiesResult.ListBean monomerResult) {
                            super.onNext(monomerResult);
                            if (monomerResult != null) {
                                if (monomerResult.isAvailable()) {
                                    jumpProDetail(context, monomerResult.getStoreCommodityId());
                                } else {
                                    showMessage(monomerResult.getBuyError());
                                }
                            }
                        }
                    });

                }
                break;
            case 6:
                if (observer != null) {
                    observer.onNext(linkType);
                }
                break;
            case 7:
                if (observer != null) {
                    observer.onNext(linkType);
                }
                break;
            case 8:
            case 9:
            case 10:
            case 55:
                // 装修二级页面
                intent.setClass(context, DecorationSecondActivity.class);
                Constants.cachePageId(decorationDetail.getLinkValue());
                Constants.cacheIsStorePageId(true);
                // Records the click source for commodity tracking. The source event id is set to
                // home_view only when the current activity is MainActivity. Otherwise the value
                // set earlier is left as it was.
                if (module != null) {
                    CommodityRecordPointEventManager.Companion.getINSTANCE().setDecorationSourcePageId("" + module.getPageId());
                    if (AppManager.getAppManager().currentActivity() instanceof MainActivity) {
                        CommodityRecordPointEventManager.Companion.getINSTANCE().setDecorationSourceEventId("home_view");
                    }
                    CommodityRecordPointEventManager.Companion.getINSTANCE().setDecorationSourceFloorId("" + module.getSort());
                    CommodityRecordPointEventManager.Companion.getINSTANCE().setDecorationSourceModuleType("" + module.getModuleType());
                }
                startActivity(context, intent);
                break;
            case 11:
            case 12:
                // 优惠专区
                DiscountResult discountResult = gson.fromJson(decorationDetail.getLinkValue(), DiscountResult.class);
                jumpByActivityType(context, discountResult.getActivityType(), discountResult.getIdStr());
                break;
            case 13:
                if (observer != null) {
                    observer.onNext(linkType);
                }
                break;
            case 14:
                // 领券中心
                intent.setClass(context, CouponReceiveCenterActivity.class);
                context.startActivity(intent);
                break;
            case 15:
                if (observer != null) {
                    observer.onNext(linkType);
                }
                break;
            case 16:
                // 商卡券
                if (!StringUtils.isEmpty(decorationDetail.getLinkValue())) {
                    if (commodityRequest == null) {
                        commodityRequest = new CommodityRequest();
                    }
                    if (fastClickAvoider == null) {
                        fastClickAvoider = new FastClickAvoider(2000);
                    }
                    if (fastClickAvoider.isFastClick()) {
                        showMessage("当前活动非常火爆，请稍后再试~");
                        return;
                    }
                    // Success is toasted only for a non-null result. On error, the exception's
                    // message is shown as the toast text.
                    commodityRequest.getCardVoucher(new DiscountCouponModule(decorationDetail.getLinkValue(), Constants.getStoreId()), new BaseObserver<DiscountCouponResult>() {
                        @Override
                        public void onNext(DiscountCouponResult discountCouponResult) {
                            super.onNext(discountCouponResult);
                            if (discountCouponResult != null) {
                                showMessage("领取卡券成功！");
                            }
                        }
                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            showMessage(e.getMessage());
                        }
                    });
                }

                break;
            case 17:
                if (observer != null) {
                    observer.onNext(linkType);
                }
                break;
            case 18:
                if (observer != null) {
                    observer.onNext(linkType);
                }
                break;
            case 19:
                if (observer != null) {
                    observer.onNext(linkType);
                }
                break;
            case 20:
                if (observer != null) {
                    observer.onNext(linkType);
                }
                break;
            case 21:
                // 分类
                String categoryCode = decorationDetail.getLinkValue();
                // The category code is stored on the application object before the classify screen
                // starts. The same code is also posted on RxBus, so a classify screen that is
                // already subscribed can refresh to it.
                App.getContext().catageCode = categoryCode;
                StoreClassifyActivity.start(context);
                RxBus.getDefault().post(new ClassifyEvent().new RefreshClassifyEvent(true,categoryCode));
                break;
            case 22:
                if (observer != null) {
                    observer.onNext(linkType);
                }
                break;
            case 23:
                // 有支付密码去充值，否则去余额页
                if (commodityRequest == null) {
                    commodityRequest = new CommodityRequest();
                }
                commodityRequest.checkUserIsHavePayPwd(new BaseObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean havePayPwd) {
                        super.onNext(havePayPwd);
                        if (havePayPwd) {
                            intent.setClass(context, ReChargeActivity.class);
                            startActivity(context, intent);
                        } else {
                            intent.setClass(context, BalanceActivity.class);
                            startActivity(context, intent);
                        }
                    }
                });
                break;
            case 24:
                //直播
                intent.setClass(context, LiveActivity.class);//直播
                // The link value must be a decimal integer, because Integer.valueOf throws
                // NumberFormatException for anything else, such as an empty string.
                intent.putExtra("liveId", Integer.valueOf(decorationDetail.getLinkValue()));
                startActivity(context, intent);
                break;
            case 25:
                //优惠券列表
                intent.setClass(context, CouponListActivity.class); // 优惠券列表
                // Forwards the detail's extend string unchanged. The page type is added as pageTag
                // only when a module is present.
                intent.putExtra("extra_data", decorationDetail.getExtendStr());
                if (module != null) {
                    intent.putExtra("pageTag", module.getPageType());
                }
                startActivity(context, intent);
                break;
            case 26:
                //优惠券中心
                intent.setClass(context, CouponActivity.class); //优惠券中心
                startActivity(context, intent);
                break;
            case 27:
                // 跳转企业订货
                if (!StringUtils.isEmpty(decorationDetail.getLinkValue())) {
                    if (commodityRequest == null) {
                        commodityRequest = new CommodityRequest();
                    }
                    commodityRequest.getC2mCommodityData(decorationDetail.getLinkValue(), Constants.getStoreId(), new BaseObserver<CategoryCommoditiesResult.ListBean>() {
                        @Override
                        public void onNext(CategoryCommoditiesResult.ListBean c2mCommodityGoods) {
                            super.onNext(c2mCommodityGoods);
                            if (c2mCommodityGoods != null) {
                                if (c2mCommodityGoods.isAvailable()) {
                                    jumpProDetail(context, c2mCommodityGoods.getStoreCommodityId());
                                } else {
                                    showMessage(c2mCommodityGoods.getBuyError());
                                }
                            }
                        }
                    });
                }
                break;
            case 28:
                // 优惠券弹框
                NetFactory.SERVICE_API.getCouponInfo(decorationDetail.getLinkValue(), Constants.getStoreId()).subscribe(new SuccessObserver<CouponInfoVo>() {
                    @Override
                    public void onSuccess(CouponInfoVo couponInfoVo) {
                        if (couponInfoVo != null) {
                            HomeDecCouponDialog dialog = new HomeDecCouponDialog(context);
                            dialog.setData(couponInfoVo);
                            dialog.show();
                        }
                    }
                });
                break;
            case 29:
                // 邀新优惠券进入分享页
                NetFactory.SERVICE_API.getCouponInfo(decorationDetail.getLinkValue(), Constants.getStoreId()).subscribe(new SuccessObserver<CouponInfoVo>() {
                    @Override
                    public void onSuccess(CouponInfoVo couponInfoVo) {
                        if (couponInfoVo != null) {
                            // The numeric coupon id is turned into a string by concatenating it
                            // with an empty string. Only the id reaches the share page, not the
                            // whole coupon object.
                            ShareNewActivity.start(context, couponInfoVo.getId() + "");

                        }
                    }
                });
                break;
            case 30:
                // 积分商城
                if (SpManager.getInstance().getIsOpenIntegral()){
                    intent.setClass(context, IntegralActivity.class);
                    startActivity(context,intent);
                } else {
                    ToastCenter.init().showCenter("积分商城正在创建中，敬请期待");
                }
                break;
            case 31:
                // 联系客服
                CallServiceUtils.getInstance().callServiceNew(context);
                break;
            case 39:
                //礼品卡
                if (SpManager.getInstance().isOpenGiftCard()) {
                    intent.setClass(context, GiftsCardMallActivity.class);
                    startActivity(context, intent);
                } else {
                    ToastCenter.init().showCenter("礼品卡商城未开始，敬请期待~");
                }
                break;
            case 40:
                if (observer != null) {
                    observer.onNext(40);
                }
                break;
            case 41:
                //专区商品页
                jumpSpecialCommodity(context, 2, "", true, 0);
                break;
            case 42:
                if (observer != null) {
                    observer.onNext(42);
                }
                break;
            case 43:
                //自由拼-拼团模版
                CombinationActivity.Companion.startDiscountPackageActivity(context, "", decorationDetail.getLinkValue());
                break;
            case 44:
                //抽奖活动
                intent.setClass(context, PullNewH5Activity.class);
                // Starts the H5 page with the lottery URL built by PullNewH5Activity, instead of
                // the link value.
                intent.putExtra("pull_new", PullNewH5Activity.Companion.getLotteryUrl(context));
                context.startActivity(intent);
                break;
            case 45:
                //自由拼-券包
                intent.setClass(context, CouponPackageBuyActivity.class);
                intent.putExtra("id", decorationDetail.getLinkValue());
                context.startActivity(intent);
                break;
            case 46://邀新
                intent.setClass(context, InviteNewGetCouponActivity.class);
                context.startActivity(intent);
                break;
            case 47://连接接龙
                // getInstance() returns this same object, so the call is identical to calling
                // jumpSolitairePage directly. The link value is used as the page id.
                DecorationClickProxy.getInstance().jumpSolitairePage(context, decorationDetail.getLinkValue());
                break;
            case 52:
                //积分 H5 页
                UIHelper.startIntegralH5Page(context);
                break;
            case 54:
                //热销页
                UIHelper.startToHotSalePage(context, "", "");
                break;
            default:
                // Unlisted link types, such as 32 to 38, fall through to the observer, just like
                // the explicit hand-back cases.
                if (observer != null) {
                    observer.onNext(linkType);
                }
                break;
        }
    }




    /**
     * For a caller that opens some links itself: a link type the proxy hands back (a keyword link,
     * for one) goes to onSuccess() when checkBoolean() says the caller takes it.
     */
    public abstract static class OpenLinkListener extends BaseObserver<Integer> {

        public abstract boolean checkBoolean();

        public abstract void onSuccess();

        /**
         * The delivered link type is dropped. checkBoolean() is asked again on each delivery, and
         * only a true answer runs the no-argument onSuccess().
         */
        @Override
        protected void onSuccess(Integer linkType) {
            if (checkBoolean()) {
                onSuccess();
            }
        }
    }

    /**
     * Tracks with the given module but passes index -1, so no banner position is recorded.
     */
    public void jumpByLinkType(Context context, DecorationEntity.DecorationDetail decorationDetail, DecorationEntity.DecorationModule module) {
        jumpByLinkType(context, decorationDetail, module, -1);
    }

    /**
     * 活动跳转
     * @param context
     * @param activityType
     * @param idStr
     */
    public void jumpByActivityType(Context context, int activityType, String idStr) {

        if (!isCanDealClick) {
            return;
        }
        final Intent intent = new Intent();
        // Only types 1, 5, 6 and 12 do anything. For 5 and 6 the same money-off page opens, with
        // the type passed as its mark extra. Any other type is ignored.
        switch (activityType) {
            case 1:
                // 促销专区
                UIHelper.startToPromotionPage(context, idStr, null, null, null, 1);
                break;
            case 5:
                intent.setClass(context, ActiveMoneyOffActivity.class);
                intent.putExtra("mark", 5);
                startActivity(context, intent);
                break;
            case 6:
                intent.setClass(context, ActiveMoneyOffActivity.class);
                intent.putExtra("mark", 6);
                startActivity(context, intent);
                break;
            case 12:
                UIHelper.startToSupportActivitiesPage(context, idStr);
                break;
        }
    }


    /**
     * Opens the more-products list. The products string and groupType are passed as extras. When a
     * module is present, the page type and data taken from its extend JSON are passed as well.
     */
    public void jumpMore(Context context, String products, int groupType, DecorationEntity.DecorationModule module) {
        if (!isCanDealClick) {
            return;
        }
        if (module != null) {
            HashMap<String, Object> ofObjectMap = MapFactory.ofObjectMap();
            ofObjectMap.put("storeID", Constants.getStoreId());
            ofObjectMap.put("pageID", module.getPageId());
            ofObjectMap.put("sort", module.getSort());
            ofObjectMap.put("模块ID", module.getModuleType());
            ofObjectMap.put("styleID", module.getStyle());
            ofObjectMap.put("title", module.getTitle());
            BPSDK.getInstance().track(context, "module_more_click", ofObjectMap);
        }
        Intent intent = new Intent();
        intent.setClass(context, MoreProductActivity.class);
        intent.putExtra("products", products);
        intent.putExtra("group_type", groupType);
        if (module != null) {
            intent.putExtra("pageType", module.getPageType());
            // The module's extend JSON may be null or empty. In that case extendEntity can be
            // null, and both blocks below that depend on it are skipped.
            DecorationExtendEntity extendEntity = gson.fromJson(module.getExtend(), DecorationExtendEntity.class);
            if (extendEntity != null && !extendEntity.isShowAnchor() && extendEntity.getNewAdList() != null) {
                // Serialises the ad list and parses it back, which turns it into a typed List of
                // NewAdvertiseBean. This only happens when the anchor is hidden and the list
                // exists.
                List<NewAdvertiseBean> bannerList = gson.fromJson(gson.toJson(extendEntity.getNewAdList()), new TypeToken<List<NewAdvertiseBean>>() {
                }.getType());
                if (!ListExtKt.kotIsNullOrEmpty(bannerList)){
                    List<NewAdvertiseBean> beans = new ArrayList<>();
                    // Keeps only ads that have at least one image. For example, three ads where
                    // one has an empty image list leave two, and those two are stored in
                    // MoreProductJumpDataHelper for the next page to use.
                    for(NewAdvertiseBean bean : bannerList){
                        if(!ListUtils.isEmpty(bean.getImgList())){
                            beans.add(bean);
                        }
                    }
                    MoreProductJumpDataHelper.Companion.getInstance().initData(beans);
                }
            }

            if (extendEntity != null) {
                intent.putExtra("extra_data", extendEntity.getLookMoreImgUrl());
                DecorationExtendEntity.LookMoreLinkInfo decorationDetail = extendEntity.getLookMoreLinkInfo();
                if (decorationDetail != null) {
                    // Copies just the link type and link value into a new DecorationDetail, so the
                    // more page can hand the detail to jumpByLinkType with the same link-type
                    // handling.
                    DecorationEntity.DecorationDetail detail = new DecorationEntity.DecorationDetail();
                    detail.setLinkType(decorationDetail.getLinkType());
                    detail.setLinkValue(decorationDetail.getLinkValue());
                    intent.putExtra("extra_data_other", detail);
                }
            }
        }
        startActivity(context, intent);
    }

    /**
     * 统一启动方法
     * @param context
     * @param intent
     */
    private void startActivity(Context context, Intent intent) {
        // Starting an activity from a context that is not an Activity, such as the application
        // context, needs FLAG_ACTIVITY_NEW_TASK on Android. BaseActivity contexts use their own
        // two-argument overload instead.
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).startActivity(intent, false);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * 跳转详情
     * @param context
     * @param storeCommodityId
     */
    public void jumpProDetail(Context context, String storeCommodityId) {

        if (!isCanDealClick) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(context, ProDetailsActivity.class);
        intent.putExtra("storeCommodityId", storeCommodityId);
        startActivity(context, intent);
    }

    /**
     * 跳转装修链接接龙页面
     *
     * @param context
     * @param pageId
     */
    public void jumpSolitairePage(Context context, String pageId) {
        if (!isCanDealClick) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(context, SolitaireSecondActivity.class);
        intent.putExtra("pageId", pageId);
        startActivity(context, intent);
    }

    /**
     * 从接龙跳转详情
     * @param context
     * @param storeCommodityId
     */
    public  void jumpProDetailFromSolitaire(Context context, String storeCommodityId) {

        if (!isCanDealClick) {
            return;
        }
        ProDetailsActivity.startFromSolitaire(context, storeCommodityId);

    }


    /**
     * 秒杀列表页
     * @param context
     * @param promotionIds
     * @param groupType
     */
    public void jumpSpike(Context context, String promotionIds, int groupType) {

        if (!isCanDealClick) {
            return;
        }
        final Intent intent = new Intent();
        intent.setClass(context, SpikeActivity.class);
        intent.putExtra("promotionIds", promotionIds);
        intent.putExtra("group_type", groupType);
        startActivity(context, intent);
    }


    /**
     * 跳转餐饮更多
     * @param context
     * @param eat
     * @param isShowCategory
     */
    public void jumpEatMore(Context context, String eat, boolean isShowCategory) {

        if (!isCanDealClick) {
            return;
        }
        final Intent intent = new Intent();
        intent.setClass(context, EatMoreTabActivity.class);
        intent.putExtra("eat", eat);
        intent.putExtra("EAT_IS_GET_DATA_FROM_CHANNEL", TextUtils.isEmpty(eat));
        intent.putExtra("eat_more_is_show_category", isShowCategory);
        startActivity(context,intent);
    }

    /**
     * Always sends an empty eat id with the channel flag set to true, and marks the page as opened
     * from product details.
     */
    public void jumpEatMoreFromProDetail(Context context) {

        if (!isCanDealClick) {
            return;
        }
        final Intent intent = new Intent();
        intent.setClass(context, EatMoreTabActivity.class);
        intent.putExtra("eat", "");
        intent.putExtra("EAT_IS_GET_DATA_FROM_CHANNEL", true);
        intent.putExtra("eat_more_from_pro_detail", true);
        startActivity(context,intent);
    }

    /**
     * Works like jumpEatMore, with three extra colour strings for the tab bar. They are forwarded
     * as given, without being checked or parsed.
     */
    public void jumpEatMoreWithTabConfig(Context context, String eatCatageId, boolean isShowCategory, String tabBackgroundColor, String tabTextColor, String tabTextCheckedColor) {

        if (!isCanDealClick) {
            return;
        }
        final Intent intent = new Intent();
        intent.setClass(context, EatMoreTabActivity.class);
        intent.putExtra("eat", eatCatageId);
        intent.putExtra("EAT_IS_GET_DATA_FROM_CHANNEL", TextUtils.isEmpty(eatCatageId));
        intent.putExtra("eat_more_is_show_category", isShowCategory);
        intent.putExtra("eat_more_tab_background_color", tabBackgroundColor);
        intent.putExtra("eat_more_tab_text_color", tabTextColor);
        intent.putExtra("eat_more_tab_text_checked_color", tabTextCheckedColor);
        startActivity(context,intent);
    }


    /**
     * 跳转装修二级页面（带 pageTag）
     * @param context
     * @param pageId
     * @param pageTag
     */
    public void jumpEatProDetail(Context context, String pageId, int pageTag) {

        if (!isCanDealClick) {
            return;
        }
        // Unlike the link-type cases, this only caches the page id. It does not set the store-page
        // flag or the tracking source values.
        Constants.cachePageId(pageId);
        Intent intent = new Intent();
        intent.setClass(context, DecorationSecondActivity.class);
        intent.putExtra("pageTag", pageTag);
        startActivity(context, intent);
    }

    /**
     * 跳转二级页面
     *
     * @param context
     * @param pageId
     * @param integralTaskSecond
     */
    public void jumpDecorationSecondPage(Context context, String pageId, int integralTaskSecond) {
        // This method does not consult isCanDealClick, so it opens the page even while the gate is
        // closed.
        Constants.cachePageId(pageId);
        Intent intent = new Intent();
        intent.setClass(context, DecorationSecondActivity.class);
        intent.putExtra("integralTaskSecond", integralTaskSecond);
        startActivity(context, intent);
    }

    /**
     * 跳转专区商品页
     * @param context
     * @param buyGifts  1: 送礼商品  2:特色商品
     * @param buyGiftsData
     * @param showAll  是否展示所有
     * @param groupType
     */
    public void jumpSpecialCommodity(Context context, int buyGifts, String buyGiftsData, boolean showAll, int groupType) {
        if (!isCanDealClick) {
            return;
        }
        final Intent intent = new Intent();
        intent.setClass(context, SpecialCommodityActivity.class);
        intent.putExtra("buy_gifts", buyGifts);
        intent.putExtra("buy_gifts_data", buyGiftsData);
        intent.putExtra("show_all", showAll);
        intent.putExtra("group_type", groupType);
        //特色商品跳转，清空多余界面
        if (buyGifts == 2) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        startActivity(context,intent);
    }


    /**
     * 直接添加到购物车
     * @param view         控件
     * @param cartResult   商品实例
     */
    public  void addShopCart(View view, CategoryCommoditiesResult.ListBean cartResult){
        // Uses quantity 1, animation on, purchase method 1 and no listener.
        addShopCart(view,cartResult,1,true,1,null);
    }

    /**
     * 直接添加到购物车，可控制动画
     * @param view         控件
     * @param cartResult   商品实例
     */
    public  void addShopCart(View view, CategoryCommoditiesResult.ListBean cartResult, boolean showAnimation) {
        addShopCart(view,cartResult,1,showAnimation, 1,null);
    }

    /**
     * Tries to add the product to the cart only when ProductStockUtils allows it, given the stock
     * and the quantity already in the cart. Otherwise a stock toast is shown, and an unavailable
     * product gets its own toast. The listener is not called in those cases.
     */
    public void addShopCart(View view, CategoryCommoditiesResult.ListBean cartResult, int quantity, boolean showAnimation, int cartType, OnAddShopCartListener addShopCartListener) {
        if (!isCanDealClick) {
            return;
        }

        if (ProductStockUtils.getInstance().isAddCard(cartResult.getStock(),
                ProductStockUtils.getInstance().getCartItemNum(cartResult.getStoreCommodityId()))) {
            //并且商品可售
            if (cartResult.isAvailable()) {
                final Context context = view.getContext();
                final AddShopCartModule addShopCartModuleSingle = new AddShopCartModule();
                // The cart type is always 1 in this request. The cartType parameter is sent as the
                // purchase method instead.
                addShopCartModuleSingle.setCartType(1);
                // Quantities of zero or less become 1. For example, 0 and -3 both send 1, while 2
                // sends 2.
                addShopCartModuleSingle.setQuantity(quantity > 0 ? quantity : 1);
                addShopCartModuleSingle.setCommodityId(cartResult.getCommodityId() + "");
                addShopCartModuleSingle.setStoreId(Constants.getStoreId());
                addShopCartModuleSingle.setSalesPrice(cartResult.getFinalPrice());
                addShopCartModuleSingle.setPurchaseMethod(cartType);
                addShopCartModuleSingle.setConfirmAdd(false);
                // The request is built first, but a solitaire page never uses it. Its cart is
                // handled locally through addSolitaireShopCart, and no network call is made.
                if (context instanceof SolitaireSecondActivity) {
                    addSolitaireShopCart(view, cartResult, quantity,showAnimation,addShopCartListener);
                    return;
                }
                commodityRequest = new CommodityRequest();
                commodityRequest.addShopCartSingle(addShopCartModuleSingle, new BaseObserver<BaseResultEntity<AddShopBeanRequest>>() {
                    @Override
                    public void onNext(BaseResultEntity<AddShopBeanRequest> addShopBeanRequestBaseResultEntity) {
                        super.onNext(addShopBeanRequestBaseResultEntity);

                        if (addShopCartListener != null) {
                            // The listener hears of success before the response code is checked.
                            // It is therefore told even when the code is MS102033 or MS102034 and
                            // the item goes on to the confirm dialog or the cart-full toast.
                            addShopCartListener.onSuccess(addShopBeanRequestBaseResultEntity.getData());
                        }

                        // In these six screens the cart count is refreshed with no default toast,
                        // and the two special response codes are checked. Every other context gets
                        // the "added" toast, and its response code is not checked.
                        if (context instanceof MainActivity
                                || context instanceof ProDetailsActivity
                                || context instanceof SpikeActivity
                                || context instanceof CouponProductActivity
                                || context instanceof SearchResultActivity
                                || context instanceof SettlementActivity) {
                            notifyShop("");
                            //中台：MS102033  处于秒杀的商品加入购物车
                            //中台：MS102034  当前购物车已满，请更快下单或删除商品
                            if (addShopBeanRequestBaseResultEntity.getCode().contains("MS102033")) {
                                    showConfirmAddByNormalWayDialog(context,addShopCartModuleSingle,cartResult,view,showAnimation);
                                return;
                            } else if (addShopBeanRequestBaseResultEntity.getCode().contains("MS102034")) {
                                notifyShop("哎呀~购物车加满了");
                                return;
                            }

                        } else {
                            notifyShop();
                        }
                        // Runs only when neither special code returned early. Marks the store
                        // commodity's cart count as "1" whatever quantity was sent.
                        showCartAnim(showAnimation, view);
                        ProductStockUtils.getInstance().saveItemNumber(cartResult.getStoreCommodityId(), "1");
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (addShopCartListener != null) {
                            addShopCartListener.onFail();
                        }
                    }
                });
            } else {
                showMessage("该商品不能加入购物车");
            }
        } else {
            showMessage("库存不足！");
        }
    }

    private void showCartAnim(boolean showAnimation, View view) {
        final Context context = view.getContext();
        if (showAnimation && context instanceof MainActivity) {
            MainActivity mainActivity = (MainActivity) context;
            CardAnim.addPicCard(mainActivity, view, mainActivity.getShopCart());
        }
        if (showAnimation && context instanceof ProDetailsActivity) {
            ProDetailsActivity proDetailsActivity = (ProDetailsActivity) context;
            CardAnim.addPicCard(proDetailsActivity, view, proDetailsActivity.getShopCart());
        }
    }

    /**
     * 显示以常规方式添加的提示框
     * @param context
     * @param addShopCartModuleSingle
     * @param cartResult
     * @param view
     * @param showAnimation
     */
    private void showConfirmAddByNormalWayDialog(Context context, AddShopCartModule addShopCartModuleSingle, CategoryCommoditiesResult.ListBean cartResult, View view, boolean showAnimation) {

        // Dismisses an earlier dialog before building a new one, so at most one confirm dialog
        // from this proxy is shown at a time.
        if (confirmAddByNormalWayDialog != null) {
            confirmAddByNormalWayDialog.dismiss();
        }
        confirmAddByNormalWayDialog = DialogUtils.getInstance().getConfirmAddByNormalWayDialog(context);
        confirmAddByNormalWayDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Clears the field only if the dismissed dialog is still the current one. A late
                // dismiss of an older dialog therefore cannot wipe the reference to a newer one.
                if (confirmAddByNormalWayDialog == dialog) {
                    confirmAddByNormalWayDialog = null;
                }
            }
        });
        confirmAddByNormalWayDialog.setOnOKClickListener(new ConfirmAddByNormalWayDialog.OnOKClickListener() {
            @Override
            public void onConfirmAdd() {
                commodityRequest = new CommodityRequest();
                // Sends the same request a second time, now with the confirm flag set. The
                // quantity, price and purchase method of the first attempt are reused, and the
                // listener is not called again.
                addShopCartModuleSingle.setConfirmAdd(true);
                commodityRequest.addShopCartSingle(addShopCartModuleSingle, new BaseObserver<BaseResultEntity<AddShopBeanRequest>>() {
                    @Override
                    public void onNext(BaseResultEntity<AddShopBeanRequest> addShopBeanRequestBaseResultEntity) {
                        super.onNext(addShopBeanRequestBaseResultEntity);

                        // Uses the same screen split as the first attempt, but skips the response
                        // code check. The animation and the saved count of "1" follow every
                        // successful reply.
                        if (context instanceof MainActivity
                                || context instanceof ProDetailsActivity
                                || context instanceof SpikeActivity
                                || context instanceof CouponProductActivity
                                || context instanceof SearchResultActivity
                                || context instanceof SettlementActivity) {
                            notifyShop("");
                        } else {
                            notifyShop();
                        }
                        showCartAnim(showAnimation, view);
                        ProductStockUtils.getInstance().saveItemNumber(cartResult.getStoreCommodityId(), "1");
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
            }

            @Override
            public void onCancel() {

            }
        });
        confirmAddByNormalWayDialog.show();
    }

    /**
     * Refreshes the cart count and shows the default success toast.
     */
    public void notifyShop() {
        notifyShop("加入购物车成功");
    }

    /**
     * When MainActivity is alive, a RefreshCartNum event on RxBus refreshes the count. Otherwise a
     * lazily created BusinessCommon fetches it. An empty or null message refreshes the count
     * without a toast.
     */
    public void notifyShop(String message) {
        if(AppManager.getActivity(MainActivity.class)!=null) {
            RxBus.getDefault().post(new ShoppingCartEvent().new RefreshCartNum(true));
        } else {
            if(businessCommon==null){
                businessCommon = new BusinessCommon();
            }
            businessCommon.getShopCarNum();
        }
        if (!TextUtils.isEmpty(message)) {
            showMessage(message);
        }
    }


    /**
     * toast
     * @param message
     */
    private void showMessage(String message){
        // Every user-facing message from this proxy goes through this centred toast, including
        // error messages from exceptions and buy errors from the server.
        ToastCenter.init().showCenter(message);
    }



    /**
     * 添加接龙商品
     *
     * @param view
     * @param cartResult
     * @param quantity
     * @param showAnimation
     */
    private void addSolitaireShopCart(View view, CategoryCommoditiesResult.ListBean cartResult, int quantity, boolean showAnimation, OnAddShopCartListener addShopCartListener) {
        // The animation runs only inside SolitaireSecondActivity, against that page's cart view.
        // The item is then inserted with a count of 1 through SolitaireSecondCommDataHelper, and
        // the success toast is shown without a server call.
        final Context context = view.getContext();
        if (showAnimation && context instanceof SolitaireSecondActivity) {
            SolitaireSecondActivity secondActivity = (SolitaireSecondActivity) context;
            CardAnim.addPicCard(secondActivity, view, secondActivity.getShopCart());
        }
        SolitaireSecondCommDataHelper.Companion.getInstance().insertSolitaire(cartResult, 1);
        showMessage("加入购物车成功");

    }
}
