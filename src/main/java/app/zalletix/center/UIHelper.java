/*
 * Static navigation helpers that open the app's screens. Most methods build an explicit Intent for
 * one page, attach that page's extras under fixed string keys and start it from the caller's
 * context. Others hand off to a page's own starter, such as a Kotlin companion function, or open a
 * web page from a built URL. The coupon helpers share createCouponCanUse, so the cart flow adds
 * its extras to the same Intent. startCommodityInfoActivity is asynchronous: it resolves a
 * store-specific commodity id over the network and opens the detail page only from the success
 * callback.
 */
package app.zalletix.center;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import app.zalletix.MainActivity;
import app.zalletix.R;
import app.zalletix.common.Constants;
import app.zalletix.common.LoginManager;
import app.zalletix.common.base.BaseActivity;
import app.zalletix.common.observable.SuccessObserver;
import app.zalletix.entity.resulte.CouponNewVo;
import app.zalletix.h5.presenter.WebPageHandlePresenter;
import app.zalletix.presenter.storeid.GoodsStoreModule;
import app.zalletix.product.coupon.CouponProductActivity;
import app.zalletix.remote.NetFactory;
import app.zalletix.zpage.active.activity.ActiveDiscountActivity;
import app.zalletix.zpage.active.activity.GoodCommentActivity;
import app.zalletix.zpage.active.activity.HotCommodityActivity;
import app.zalletix.zpage.active.activity.PromotionActivity;
import app.zalletix.zpage.balance.AuthenticationActivity;
import app.zalletix.zpage.balance.BalanceActivity;
import app.zalletix.zpage.commodity.SpecialCommodityActivity;
import app.zalletix.zpage.coupon.CouponNewActivity;
import app.zalletix.zpage.coupon.CouponUseActivity;
import app.zalletix.zpage.decoration.help.TimerHelper;
import app.zalletix.zpage.giftscard.activity.GiftCardRechargePage;
import app.zalletix.zpage.giftscard.activity.GiftsCardMallActivity;
import app.zalletix.zpage.huangou.CanReplacementActivity;
import app.zalletix.zpage.huangou.ReplacementActivity;
import app.zalletix.zpage.integral.IntegralActivity;
import app.zalletix.zpage.me.activity.AppShareActivity;
import app.zalletix.zpage.me.activity.IntegralGoodsActivity;
import app.zalletix.zpage.me.activity.MyFeedBackActivity;
import app.zalletix.zpage.me.activity.MyPrizeActivity;
import app.zalletix.zpage.me.activity.PayPasswordActivity;
import app.zalletix.zpage.me.activity.PlatinumActivity;
import app.zalletix.zpage.me.activity.RiseCardActivity;
import app.zalletix.zpage.prodetails.ProDetailsActivity;
import app.zalletix.zpage.pull_new.PullNewH5Activity;
import app.zalletix.zpage.search.CommonShopActivity;
import app.zalletix.zpage.search.NewSearchActivity;
import app.zalletix.zpage.search.SearchResultActivity;
import app.zalletix.zpage.shopcart.CartActivity;
import app.zalletix.zpage.spike_new.SpikeNewActivity;
import app.zalletix.zpage.store.activity.StoreClassifyActivity;
import app.zalletix.zpage.supplier.activity.SupplierStoreActivity;
import app.zalletix.zpage.zhuli.activity.SupportActiveActivity;
import app.zalletix.zpage.zhuli.activity.SupportActivePosterActivity;

import com.buried.point.BPSDK;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds no state; every member is static, so each call depends only on its arguments and on values
 * read from Constants, LoginManager or resources at that moment.
 */
public class UIHelper {

    //启动电话
    public static void startToPhone(Context mContext, String phoneNum) {
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call, so
        // no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        mContext.startActivity(intent);
    }

    public static void startGoodsDetail(Activity context, String commodityId) {
        Intent intent = new Intent();
        intent.setClass(context, ProDetailsActivity.class);
        // The detail page reads the id under the key "storeCommodityId", so the value must be a
        // store commodity id, not a platform commodity id.
        intent.putExtra("storeCommodityId", commodityId);
        context.startActivity(intent);
    }

    public static void startToSearchPage(Activity mContext, int formContext, String currentKey) {
        Intent intent = new Intent(mContext, NewSearchActivity.class);
        // The int origin marker and the prefilled keyword travel under "FORM_CONTEXT" and "name".
        intent.putExtra("FORM_CONTEXT", formContext);
        intent.putExtra("name", currentKey);
        mContext.startActivity(intent);
    }

    public static void startHome(Activity context) {
        Intent intent = new Intent();
        intent.setClass(context, MainActivity.class);
        // MainActivity gets the tab name under "extra_data"; the other launchers here pass "me",
        // "shop" or "classification" under the same key.
        intent.putExtra("extra_data", "home");
        context.startActivity(intent);

    }

    /**
     * Same as the Activity overload, for callers that hold only a Context.
     */
    public static void startHome(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, MainActivity.class);
        intent.putExtra("extra_data", "home");
        context.startActivity(intent);
    }

    public static void startMe(Activity context) {
        Intent intent = new Intent();
        intent.setClass(context, MainActivity.class);
        intent.putExtra("extra_data", "me");
        context.startActivity(intent);
    }

    public static void startShop(Activity context) {
        Intent intent = new Intent();
        intent.setClass(context, MainActivity.class);
        intent.putExtra("extra_data", "shop");
        context.startActivity(intent);
    }

    public static void startShop(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, MainActivity.class);
        intent.putExtra("extra_data", "shop");
        context.startActivity(intent);
    }

    public static void startShopSecondPage(Activity context) {
        Intent intent = new Intent();
        // Opens the cart as its own activity, unlike startShop, which reaches the shop tab inside
        // MainActivity.
        intent.setClass(context, CartActivity.class);
        context.startActivity(intent);
    }

    public static void startClassification(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, MainActivity.class);
        intent.putExtra("extra_data", "classification");
        context.startActivity(intent);
    }

    public static void startSecondClass(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, StoreClassifyActivity.class);
        context.startActivity(intent);
    }

    //搜索商品
    public static void startSearchGoods(Context context, String firCategroryName) {
        // Passes the category name straight to SearchResultActivity's own starter, which defines
        // the extras.
        SearchResultActivity.start(context, firCategroryName);
    }

    public static void startCommonProduct(Context context) {
        context.startActivity(new Intent(context, CommonShopActivity.class));
    }

    public static void startMyFeedBackPage(Context context) {
        context.startActivity(new Intent(context, MyFeedBackActivity.class));
    }


    /**
     * 打开优惠券可用商品页
     *
     * @param context
     * @param couponId
     * @param couponName
     */
    public static void startCouponProduct(Context context, int couponId, String couponName) {
        Intent intent = new Intent(context, CouponProductActivity.class);
        // The coupon id is put as an int under "couponId" and the name under "name".
        intent.putExtra("couponId", couponId);
        intent.putExtra("name", couponName);
        context.startActivity(intent);
    }

    /**
     * 打开优惠券可用商品页
     *
     * @param context
     * @param couponNo
     * @param title
     */

    public static void startCouponCanUse(Context context, String couponNo, String title, String couponUseType, String useStartTime) {
        // Intent creation is split out so startCartMakeUpPage can add cart extras to the same
        // Intent before it is started.
        context.startActivity(createCouponCanUse(context, couponNo, title, couponUseType, useStartTime));
    }

    public static Intent createCouponCanUse(Context context, String couponNo, String title, String couponUseType, String useStartTime) {
        Intent intent = new Intent(context, CouponUseActivity.class);
        intent.putExtra("couponNo", couponNo);
        intent.putExtra("title", title);
        // The header tip is added only when the use type is exactly "2" and a start time is
        // present; the null check comes first so a null type never reaches equals.
        if (couponUseType != null && couponUseType.equals("2") && !TextUtils.isEmpty(useStartTime)) {
            // Every hyphen in the date from TimerHelper.getYmd becomes a dot, and the result sits
            // between a fixed offline-only prefix and suffix.
            intent.putExtra("extraHeaderTip", "仅线下使用-" + TimerHelper.getInstance().getYmd(useStartTime).replaceAll("-", ".") + "生效");
        }
        return intent;
    }

    /**
     * 打开优惠券可搭配商品页
     *
     * @param context
     * @param vo
     * @param couponCanGoodsSku
     */
    public static void startCartMakeUpPage(Context context, CouponNewVo vo, ArrayList<String> couponCanGoodsSku, String interestId) {
        // The page title is derived from the coupon's type, required amount, discount amount and
        // discount rate, so vo must not be null.
        String couponDescripTitle = CouponUtil.getCouponCommodityPageTitle(
                vo.getType(),
                vo.getRequiredMoney(),
                vo.getDiscountMoney(),
                vo.getDiscount());

        // Reuses createCouponCanUse, so an offline-only coupon with a start time also gets the
        // header tip here.
        Intent intent = createCouponCanUse(context, vo.getCouponNo(), couponDescripTitle, vo.getCouponUseType(), vo.getUseStartTime());

        intent.putExtra("fromType_cartModule", true);
        intent.putExtra("couponDetailNo", vo.getCouponDetailNo());
        intent.putStringArrayListExtra("itemIds", couponCanGoodsSku);
        // The same derived title is stored both as "title" and as "requiredTitle".
        intent.putExtra("requiredTitle", couponDescripTitle);
        // The interest id is sent under the key "mapJson", and only when it is non-null.
        if (interestId != null) {
            intent.putExtra("mapJson", interestId);
        }
        context.startActivity(intent);
    }

    public static void startActiveDiscountPage(Context context, String promotionId) {
        Intent intent = new Intent();
        intent.setClass(context, ActiveDiscountActivity.class);
        intent.putExtra("promotionId", promotionId);
        context.startActivity(intent);
    }

    public static boolean isShowService(Context context) {
        String ss = context.getString(R.string.is_show_service);
        // True unless the string resource is empty or exactly "0"; for example "1" gives true and
        // "0" or "" gives false.
        return !TextUtils.isEmpty(ss) && !ss.equals("0");
    }

    public static void startToMain(BaseActivity context, int index) {

        Intent intent = new Intent(context, MainActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP brings an existing MainActivity back and closes the activities
        // above it instead of stacking a new instance.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Uses BaseActivity's two-argument startActivity, not the platform one.
        context.startActivity(intent, true);
    }

    public static void startToSpikeNewPage(Context context,String promotionIds){
        Intent intent=new Intent(context,SpikeNewActivity.class);
        // The ids string is passed unchanged under "promotionIds".
        intent.putExtra("promotionIds",promotionIds);
        context.startActivity(intent);
    }

    public static void startToSpecialCommodityPage(Context context, int buy_gifts,String buy_gifts_data,boolean show_all){
        Intent intent=new Intent();
        intent.setClass(context, SpecialCommodityActivity.class);
        // The gift type is an int and show_all a boolean; the data string goes under
        // "buy_gifts_data".
        intent.putExtra("buy_gifts",buy_gifts);
        intent.putExtra("buy_gifts_data",buy_gifts_data);
        intent.putExtra("show_all",show_all);
        context.startActivity(intent);
    }

    public static void startToPromotionPage(Context context, String promotionId, String buy_gifts_data, String commodityUrl, String promotionName,int promotionType){
        // Uses -1 as the "extra_data" value when the caller gives none.
        startToPromotionPage(context,-1,promotionId,buy_gifts_data,commodityUrl,promotionName,promotionType);
    }

    public static void startToPromotionPage(Context context, int extraData, String promotionId, String buy_gifts_data, String commodityUrl, String promotionName,int promotionType){
        Intent intent=new Intent(context, PromotionActivity.class);
        intent.putExtra("extra_data", extraData);
        intent.putExtra("promotionId",promotionId);
        // The buy_gifts_data argument is stored under "description", not under its own name.
        intent.putExtra("description",buy_gifts_data);
        intent.putExtra("commodityUrl",commodityUrl);
        intent.putExtra("promotionType",promotionType);
        intent.putExtra("promotionName", promotionName);
        context.startActivity(intent);
    }

    public static void startToSupportActivitiesPage(Context context,String promotionIds){
        Intent intent=new Intent(context, SupportActiveActivity.class);
        intent.putExtra("promotionIds",promotionIds);
        context.startActivity(intent);
    }

    public static void startToGiftsCardMallPage(Context context){
        Intent intent=new Intent(context,GiftsCardMallActivity.class);
        context.startActivity(intent);
    }

    public static void startToAppShareActivity(Context context,boolean MyInviateCardshow){
        Intent intent=new Intent(context, AppShareActivity.class);
        // The flag travels under the key "is_show_inviate_info".
        intent.putExtra("is_show_inviate_info",MyInviateCardshow);
        context.startActivity(intent);
    }
    public static void startToGiftCardRechargePage(Context context,int chargeState, String charge_amount) {
        Intent intent = new Intent(context, GiftCardRechargePage.class);
        // Recharge state is an int and the amount a string, both read by GiftCardRechargePage.
        intent.putExtra("charge_state", chargeState);
        intent.putExtra("charge_amount", charge_amount);
        context.startActivity(intent);
    }
    public static void startToSupportActivePosterPage(Context context) {
        context.startActivity(new Intent(context, SupportActivePosterActivity.class));
    }

    public static void startToBalancePage(Context context) {
        context.startActivity(new Intent(context, BalanceActivity.class));
    }

    public static void startToPayPasswordPage(Context context) {
        context.startActivity(new Intent(context, PayPasswordActivity.class));
    }

    /**
     * 爆款跳转
     * @param context
     * @param title
     * @param idType
     */
    public static void startToHotSalePage(Context context,String title,String idType){
        // Delegates to the Kotlin companion starter, which builds the Intent and its extras.
        HotCommodityActivity.Companion.startHotCommodityPager(context,title,idType);
    }
    /**
     * 好评商品
     * @param context
     */
    public static void startToGoodCommentPage(Context context){
        GoodCommentActivity.Companion.startPager(context);
    }

    /**
     * 退货页面
     * @param context
     * @param orderId
     * @param orderDetailId
     */
    public static void startToReplacementPage(Context context,String orderId,int orderDetailId){
        // The companion starter takes the order id as a string and the detail id as an int.
        ReplacementActivity.Companion.replacementActivity(context,orderId,orderDetailId);
    }

    /**
     * 可退换商品
     * @param context
     * @param orderId
     */
    public static void startToCanReplacementPage(Context context,String orderId){
        CanReplacementActivity.Companion.canReplacementActivity(context,orderId);
    }

    /**
     * 银联商务实名认证
     *
     * @param context 上下文
     */
    public static void startYLAuthenticationPage(Context context) {
        Intent intent = new Intent(context, AuthenticationActivity.class);
        context.startActivity(intent);
    }

    /**
     * 调用银联签约
     *
     * @param context    上下文
     * @param requestUri uri参数
     */
    public static void startYLContractPage(Context context, String requestUri) {
        // The caller's string is appended directly after the query separator of a fixed endpoint,
        // so it must already be a formed query string.
        String url = "https://medicare.fpsd.unionpay.com/mobileapp/v3/yhfManager/toH5Bind?" + requestUri;
        WebPageHandlePresenter webPageHandlePresenter = new WebPageHandlePresenter(context);
        // Opened through WebPageHandlePresenter instead of a direct Intent.
        webPageHandlePresenter.startPage(url);
    }

    public static void startFindResemblance(Context context,String interestId) {
        // A null context returns before anything, including the tracking event.
        if (context == null)
            return;
        // The click is tracked even when no interest id is given; the search page opens only for a
        // non-empty id.
        BPSDK.getInstance().track(context, "cart_similartities_click");
        if (!TextUtils.isEmpty(interestId)) {
            // Uses the SearchResultActivity overload with a true flag, unlike startSearchGoods.
            SearchResultActivity.start(context, interestId,true);
        }
    }

    /**
     * 铂金卡购买页
     *
     * @param context
     * @param fromTag 来源
     */
    public static void startToPlatinumActivity(Context context, String fromTag) {
        final Intent intent;
        // VIP type 2 opens PlatinumActivity; any other value opens RiseCardActivity, and both
        // receive the tag under "fromType".
        if (LoginManager.getInstance().getVipType() == 2) {
            intent = new Intent(context, PlatinumActivity.class);
        } else {
            intent = new Intent(context, RiseCardActivity.class);
        }
        intent.putExtra("fromType", fromTag);
        context.startActivity(intent);
    }

    /**
     * C2M厂商店页
     */
    public static void startToC2MStorePage(Context context,String id,String name) {
        SupplierStoreActivity.Companion.supplierStoreActivity(context,id,name);
    }


     /**跳转积分商城
     * */
    public static void startToIntegralGoodsActivity(Context context){
        context.startActivity(new Intent(context, IntegralGoodsActivity.class));
    }
    /**跳转我的奖品
     * */
    public static void startTMyPrizeActivity(Context context){
        context.startActivity(new Intent(context, MyPrizeActivity.class));
    }
    /**跳转积分商城h5
     * */
    public static void startIntegralH5Page(Context context){
        // All values are read at call time, so the customer id and token reflect the login state
        // when this runs.
        String h5path= Constants.INTEGRAL_H5_PATH;
        String appName =context.getString(R.string.app_h5_name);
        String channelId=Constants.getChannelId();
        String storeId=Constants.getStoreId();
        int customerId=Constants.getCustomerId();
        String token=Constants.getToken();

       // No separator is added before "appName=", so h5path must end with one; each value is
       // appended as is, without encoding.
       String Url="https://mini-app.shop.example"+h5path
               +"appName="+appName
               +"&channelId="+channelId
               +"&storeId="+storeId
               +"&customerId="+customerId
               +"&token="+token;

        // Opened through PullNewH5Activity's companion starter, unlike the bank contract page.
        PullNewH5Activity.Companion.startPullNewH5Page(context,Url);
    }

    /**跳转积分明细
     * */
    public static void startToIntegralActivity(Context context){
        context.startActivity(new Intent(context, IntegralActivity.class));
    }

    /**
     * 商品详情：先查出该商品在 storeId 门店的门店商品 id，再打开详情；门店没有该商品时提示。
     * commodityId 为平台商品 id（字符串形式的同样可用）。
     */
    public static void startCommodityInfoActivity(Context context, int commodityId, String storeId) {
        // 没给门店时按当前门店查
        int store = Integer.parseInt(TextUtils.isEmpty(storeId) ? Constants.getStoreId() : storeId);
        // Integer.parseInt throws NumberFormatException for a non-numeric store id before any
        // request is made; the request then sends single-element store and commodity lists.
        NetFactory.SERVICE_API
                .getGoodsIdSwitchStoreId(new GoodsStoreModule(Collections.singletonList(store), Collections.singletonList(commodityId)))
                .subscribe(new SuccessObserver<List<Long>>() {
                    @Override
                    public void onSuccess(List<Long> storeCommodityIds) {
                        // Only onSuccess is overridden, and a null or empty result shows a
                        // centered toast that the store does not have the commodity.
                        if (storeCommodityIds == null || storeCommodityIds.isEmpty()) {
                            ToastCenter.init().showCenter("门店不存在该商品");
                        } else {
                            // Only the first returned id is used, which fits the single store and
                            // commodity in the request.
                            ProDetailsActivity.start(context, "" + storeCommodityIds.get(0));
                        }
                    }
                });
    }

    public static void startCommodityInfoActivity(Context context, String commodityId, String storeId) {
        // Parses the string id to an int, so a non-numeric id throws NumberFormatException before
        // the lookup starts.
        startCommodityInfoActivity(context, Integer.parseInt(commodityId), storeId);
    }

    /**跳转我的优惠券
     * */
    public static void startSeeCouponPage(Context context) {
        // Delegates to CouponNewActivity's companion starter for the user's own coupon list.
        CouponNewActivity.Companion.startMyCouponPager(context);
    }

}
