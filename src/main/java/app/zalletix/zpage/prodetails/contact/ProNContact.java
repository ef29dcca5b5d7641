/*
 * Declares the two sides of the product-detail screen's presenter/view contract as nested
 * interfaces, with no behaviour of its own. Every Presenter method returns void and takes only
 * request parameters such as ids, paging values, request modules or an Activity. Results therefore
 * have to come back another way, and the View interface supplies callbacks that take result
 * entities, lists, strings or a Bitmap. An implementation of Presenter is expected to hold a View
 * and call its methods once each request completes.
 */
package app.zalletix.zpage.prodetails.contact;

import android.app.Activity;
import android.graphics.Bitmap;

import app.zalletix.entity.CookBookListEntity;
import app.zalletix.entity.GroupCommodityEntity;
import app.zalletix.entity.SupplierInfo;
import app.zalletix.entity.resulte.AddShopBeanRequest;
import app.zalletix.entity.resulte.AllPublishNumberResult;
import app.zalletix.entity.resulte.AllPublishResult;
import app.zalletix.entity.resulte.BoostCommDetailEntity;
import app.zalletix.entity.resulte.CategoryCommoditiesResult;
import app.zalletix.entity.resulte.ConfirmShopBean;
import app.zalletix.entity.resulte.CouponNewVo;
import app.zalletix.entity.resulte.DiscountCouponResult;
import app.zalletix.entity.resulte.FightTogetherEntity;
import app.zalletix.entity.resulte.GroupBuyInfoBean;
import app.zalletix.entity.resulte.NewConfirmShopEntity;
import app.zalletix.entity.resulte.OrderDetailBarrageBean;
import app.zalletix.entity.resulte.SolInfoEntity;
import app.zalletix.entity.resulte.WriteStoreVo;
import app.zalletix.presenter.confirmorder.BuyShopNowModule;
import app.zalletix.presenter.confirmorder.ConfirmSubmitModule;
import app.zalletix.presenter.shopcart.AddShopCartModule;
import app.zalletix.presenter.store.DiscountCouponModule;

import java.util.List;

public interface ProNContact {

    /**
     * Request side: each method starts work for the given ids or modules and hands nothing back to
     * the caller directly.
     */
    interface Presenter{
        void getGoodsDetails(String id, Activity activity);

        void getCookBookList(String commodityId);

        void getPeopleBuy(String commodityId);

        void getStoreCommodityBySupplier(String commodityId);

        void getSupplierPartInfo(String storeid);

        /**
         * Takes the same BuyShopNowModule type that View.onCheckoutSuccess receives, so the
         * request object can be passed back next to the resulting ConfirmShopBean list.
         */
        void checkout(BuyShopNowModule buyShopNowModule, Activity activity);

        /**
         * Paired by type with View.onCheckoutNewSuccess, which receives the same
         * ConfirmSubmitModule along with a NewConfirmShopEntity.
         */
        void checkoutNew(ConfirmSubmitModule confirmSubmitModule, Activity activity);

        void getUserSolInfo(int goodsType, boolean isReady, String commodityId);

        void getGroupBuyInfo(String groupId, String storeId);

        void getStoreCouponList(String storeId, String sysUserId);

        void getCartNumber();

        void addCart(AddShopCartModule shopCartModule);

        void getCardVoucher(DiscountCouponModule module, Activity huiMaiActivity);

        /**
         * Paged by start offset and limit, and View.onWriteListSuccess gets a total next to the
         * page's list, so callers can work out whether more pages remain.
         */
        void getWriteList(String userId, String marketId, Activity activity, int start, int limit);

        void getBoostInfo(String userId, String marketId, int flag, String id);

        void getUnRegions(String regionCode);

        void getH5(String key);

        void getGroupCommodity(String goodsId, int pageSize);

        void checkGroupAccess(AddShopCartModule shopCartModule, String itemId, String code);

        void getAllPublishNumber(int storeId);

        /**
         * Unlike getWriteList, paging here is by page index and page size, and the store id is an
         * int rather than a String.
         */
        void getAllPublish(int storeId, int isPlus, int pageIndex, int pageSize);

        void launchBoost(String boostId, String itemId);

        void getGoodsIdSwitchStoreId(int goodsId, int storeId);

        void getPerson(int marketId);
    }

    /**
     * Callback side: methods receive finished results, and the paired fail method shown here,
     * onCookBookFail, reports a failed request with no arguments.
     */
    interface View{

        void onProDetailSuccess(CategoryCommoditiesResult.ListBean bean);

        void onCookBookSuccess(CookBookListEntity entity);

        void onCookBookFail();

        void onPeopleBuySuccess(List<CategoryCommoditiesResult.ListBean> list);

        void onGetSupplierCommodities(CategoryCommoditiesResult entity);

        void onGetSupplierPartInfo(SupplierInfo entity);

        void onCheckoutSuccess(BuyShopNowModule buyShopNowModule, List<ConfirmShopBean> confirmShopBeans);

        void onCheckoutNewSuccess(ConfirmSubmitModule confirmSubmitModule, NewConfirmShopEntity beans);

        void onUserSolSuccess(SolInfoEntity infoEntity);

        void onGroupBuySuccess(List<GroupBuyInfoBean.ListBean> beanList);

        void showHasFightTogether(List<FightTogetherEntity> groupBuyInfoBeans);

        void showStoreCouponList(List<CouponNewVo> userAvailableCouponListBeanList);

        void showCartNumber(String cartsNum);

        void addCartSuccess(AddShopBeanRequest addShopBeanRequest);

        void getCardVoucher(DiscountCouponResult result);

        /**
         * The total is separate from the list, so it can exceed list.size() when only one page has
         * been loaded.
         */
        void onWriteListSuccess(int total, List<WriteStoreVo.ListBean> list);

        void onCommodityOrderDetailSuccess(List<OrderDetailBarrageBean> data);

        void onBoostInfoSuccess(BoostCommDetailEntity result);

        void onShareCodeSuccess(String shareCode);

        void onUnRegionSuccess(String data);

        void onH5Success(String key);

        void onGroupCommodity(GroupCommodityEntity entity);

        void onGroupAccessSuccess(AddShopCartModule module);

        void onMainPicSuccess(Bitmap small);

        void onAllNumberSuccess(AllPublishNumberResult result);

        void onAllPublishSuccess(AllPublishResult result);

        /**
         * The parameter is a nested type of CategoryCommoditiesResult.ListBean, the same bean type
         * that onProDetailSuccess delivers.
         */
        void onLaunchBoostSuccess(CategoryCommoditiesResult.ListBean.PromotionBoostInfo.PromotionBoost data);

        void GoodsIdSwitchStoreIdSuccess(List<Long> longs);
    }
}
