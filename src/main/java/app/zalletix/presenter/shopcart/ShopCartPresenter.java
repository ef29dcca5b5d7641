/*
 * Builds the cart requests from the app-wide store and delivery settings and sends them through a
 * BSuccessObserver bound to this presenter, reporting each answer to ShopCartView. After a
 * successful delete or quantity change, RefreshCartNum is posted on the RxBus before the view's
 * own callback runs. Each cart callback checks mView for null first. Two promotion helpers sit
 * beside them: getOptimalPromotion reduces a promotion lookup to a single boolean, and the static
 * getOptimalPromotionList starts two independent requests whose results reach their observers only
 * while the given activity is still open.
 */
package app.zalletix.presenter.shopcart;

import android.app.Activity;

import app.zalletix.common.App;
import app.zalletix.common.Constants;
import app.zalletix.common.MatchedStoreInfoHelper;
import app.zalletix.common.base.BaseNPresenter;
import app.zalletix.common.base.BaseObserver;
import app.zalletix.common.observable.BSuccessObserver;
import app.zalletix.common.observable.SuccessObserver;
import app.zalletix.entity.BaseResultEntity;
import app.zalletix.entity.resulte.CategoryCommoditiesResult;
import app.zalletix.entity.resulte.PromotionBean;
import app.zalletix.entity.resulte.PromotionEntity;
import app.zalletix.entity.resulte.ShoppingCartBean;
import app.zalletix.remote.NetFactory;
import app.zalletix.zpage.decoration.CommodityRequest;
import app.zalletix.zpage.shopcart.event.ShoppingCartEvent;
import app.draleria.bussinessutils.rxbus.RxBus;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * The customer's cart: reads it (the lines ticked are itemIds), changes a line's quantity and
 * deletes lines; every answer goes to the ShopCartView. After a change the cart badge is told to
 * refresh (ShoppingCartEvent.RefreshCartNum).
 */
public class ShopCartPresenter extends BaseNPresenter {

    private ShopCartView mView;
    private Activity mActivity;

    public ShopCartPresenter(ShopCartView view) {
        mView = view;
    }

    public ShopCartPresenter(ShopCartView view, RxAppCompatActivity activity) {
        mView = view;
        mActivity = activity;
    }

    /**
     * The same for a host of the old rxlifecycle generation (the old cart screen).
     */
    public ShopCartPresenter(ShopCartView view, com.trello.rxlifecycle.components.support.RxAppCompatActivity activity) {
        mView = view;
        mActivity = activity;
    }

    /**
     * 购物车列表. An empty itemIds keeps the ticks as they are; otherwise exactly those lines are
     * ticked.
     */
    public void showShoppingCartItemList(List<String> itemIds, boolean showNotice) {
        HashMap<String, Object> map = new HashMap<>();
        // Always asks for cart type 1, the value AddShopCartModule describes as the normal cart.
        map.put("cartType", 1);
        map.put("storeId", App.getContext().storeId);
        // A null itemIds is sent as an empty list, so the map always holds a list for this key.
        map.put("itemIds", itemIds == null ? new ArrayList<>() : itemIds);
        // Follows itemIds: for example, null or an empty list gives false and the ticks stay as
        // they are, while a list of two ids gives true and exactly those two lines are ticked.
        map.put("isChangeCheckStatus", itemIds != null && !itemIds.isEmpty());
        // The delivery config id is read from the MatchedStoreInfoHelper singleton at the moment
        // of the call, not passed in.
        map.put("deliveryConfigId", MatchedStoreInfoHelper.Companion.getINSTANCE().getDeliveryConfigId());
        NetFactory.SERVICE_API_2.getNewCartList(map)
                .subscribe(new BSuccessObserver<BaseResultEntity<List<ShoppingCartBean>>>(this) {
                    @Override
                    public void onSuccess(BaseResultEntity<List<ShoppingCartBean>> entity) {
                        // A null entity or any code other than "0" is dropped here with no view
                        // call.
                        if (mView == null || entity == null || !"0".equals(entity.getCode())) {
                            return;
                        }
                        // Missing data becomes an empty list, so the view always receives a
                        // non-null list and can show an empty cart.
                        List<ShoppingCartBean> list = entity.getData() == null ? new ArrayList<>() : entity.getData();
                        mView.showShoppingCartItemList(list, showNotice);
                    }

                    @Override
                    protected boolean onFail(String code, String message) {
                        // Visitors have no cart; the cart screen itself reports other failures.
                        return true;
                    }
                });
    }

    /**
     * Deletes the given cart lines.
     */
    public void deleteShopCartItem(List<String> itemIds) {
        if (mView != null) {
            // The dialog opened here is closed again on every path that reaches the view, on
            // success and on failure alike.
            mView.showLoadingDialog();
        }
        NetFactory.SERVICE_API_2.deleteCartItems(itemIds)
                .subscribe(new BSuccessObserver<BaseResultEntity<String>>(this) {
                    @Override
                    public void onSuccess(BaseResultEntity<String> entity) {
                        if (mView == null) {
                            return;
                        }
                        mView.hintLoadingDialog();
                        if (entity != null && "0".equals(entity.getCode())) {
                            // RefreshCartNum is an inner class of ShoppingCartEvent, so an outer
                            // ShoppingCartEvent instance is created just to construct it.
                            RxBus.getDefault().post(new ShoppingCartEvent().new RefreshCartNum(true));
                            mView.deleteShopCartItem(entity.getData());
                        } else if (entity != null) {
                            mView.onError(entity.getMessage());
                        }
                    }

                    @Override
                    protected boolean onFail(String code, String message) {
                        if (mView != null) {
                            mView.hintLoadingDialog();
                        }
                        // Returns false to BSuccessObserver after closing the dialog, where the
                        // cart read above returns true.
                        return false;
                    }
                });
    }

    /**
     * Changes a line's quantity. isCustomerReturn: the change comes from the customer's own edit,
     * answered through modityShopResultByCustomer.
     */
    public void modityCartShop(ModityCartShopModule module, boolean isCustomerReturn) {
        // Unlike delete, no loading dialog is shown, and onFail is not overridden, so a failed
        // request is left entirely to BSuccessObserver.
        NetFactory.SERVICE_API_2.modityCartShop(module)
                .subscribe(new BSuccessObserver<BaseResultEntity<String>>(this) {
                    @Override
                    public void onSuccess(BaseResultEntity<String> entity) {
                        if (mView == null || entity == null) {
                            return;
                        }
                        if ("0".equals(entity.getCode())) {
                            RxBus.getDefault().post(new ShoppingCartEvent().new RefreshCartNum(true));
                            // On code "0" the flag picks the view callback: the customer's own
                            // edit gets modityShopResultByCustomer with no data, and any other
                            // change gets modityShopResult with entity.getData().
                            if (isCustomerReturn) {
                                mView.modityShopResultByCustomer();
                            } else {
                                mView.modityShopResult(entity.getData());
                            }
                        } else {
                            mView.onError(entity.getMessage());
                        }
                    }
                });
    }

    /**
     * Asks whether a new-customer promotion better than the cart's applies in this store. The
     * observer gets true when there is one (the caller shows it instead of going on), false
     * otherwise, also when the question cannot be answered.
     */
    public void getOptimalPromotion(BaseObserver<Boolean> observer) {
        // An empty commodity list is passed along with the values 0 and 1, and the PromotionEntity
        // that comes back is reduced to a boolean for the caller's observer.
        new CommodityRequest().getOptimalPromotion(Collections.emptyList(), 0, 1, new BaseObserver<PromotionEntity>() {
            @Override
            public void onNext(PromotionEntity promotionEntity) {
                super.onNext(promotionEntity);
                // For example, a promotionId of 12 gives true, while a null entity or an id of 0
                // or below gives false.
                observer.onNext(promotionEntity != null && promotionEntity.getPromotionId() > 0);
            }

            @Override
            public void onError(Throwable e) {
                // An error becomes a normal false value, so the caller's observer is never sent
                // onError from this method and only needs to handle onNext.
                observer.onNext(false);
            }
        });
    }

    /**
     * The commodities of a promotion (first page) and the promotion itself, each to its own
     * observer. Failures reach neither.
     */
    public static void getOptimalPromotionList(Activity activity, String promotionId,
                                               BaseObserver<CategoryCommoditiesResult> commodityObserver,
                                               BaseObserver<List<PromotionBean>> promotionObserver) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("promotionId", promotionId);
        map.put("storeId", Constants.getStoreId());
        // Always asks for the first page, using CommodityRequest's shared page size.
        map.put("pageIndex", 1);
        map.put("pageSize", CommodityRequest.pageSize);
        NetFactory.SERVICE_API.getPromotionCommodityDetailById(map)
                .subscribe(new SuccessObserver<CategoryCommoditiesResult>() {
                    @Override
                    public void onSuccess(CategoryCommoditiesResult result) {
                        // Results arrive asynchronously; a null or finishing activity, or a null
                        // observer, drops the result without telling anyone.
                        if (activity != null && !activity.isFinishing() && commodityObserver != null) {
                            commodityObserver.onNext(result);
                        }
                    }
                });
        // The second request starts right after the first without waiting for it, so the two
        // observers may be called in either order.
        HashMap<String, Object> promotionMap = new HashMap<>();
        promotionMap.put("storeId", Constants.getStoreId());
        List<String> ids = new ArrayList<>();
        // The single promotion id is wrapped in a one-element list for the promotionIds key.
        ids.add(promotionId);
        promotionMap.put("promotionIds", ids);
        NetFactory.SERVICE_API.getDecorationPromotion(promotionMap)
                .subscribe(new SuccessObserver<List<PromotionBean>>() {
                    @Override
                    public void onSuccess(List<PromotionBean> promotionBeans) {
                        if (activity != null && !activity.isFinishing() && promotionObserver != null) {
                            promotionObserver.onNext(promotionBeans);
                        }
                    }
                });
    }

    @Override
    public void detachView() {
        super.detachView();
        // Clears only the activity reference after the base detach; mView is left as it is.
        mActivity = null;
    }
}
