package app.zalletix.zpage.cartnew.presenter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.CheckedTextView;

import androidx.appcompat.app.AlertDialog;

import app.zalletix.center.ToastCenter;
import app.zalletix.common.App;
import app.zalletix.common.Constants;
import app.zalletix.common.MatchedStoreInfoHelper;
import app.zalletix.common.base.BaseNPresenter;
import app.zalletix.common.base.BaseObserver;
import app.zalletix.common.observable.BDialogObserver;
import app.zalletix.common.observable.BSuccessObserver;
import app.zalletix.common.utils.ProductStockUtils;
import app.zalletix.entity.BaseResultEntity;
import app.zalletix.entity.resulte.CategoryCommoditiesResult;
import app.zalletix.entity.resulte.ConfirmShopBean;
import app.zalletix.entity.resulte.CouponNewVo;
import app.zalletix.entity.resulte.PromotionEntity;
import app.zalletix.entity.resulte.ShoppingCartBean;
import app.zalletix.presenter.confirmorder.ConfirmSubmitModule;
import app.zalletix.presenter.coupon.StoreCouponModule;
import app.zalletix.presenter.shopcart.ModityCartShopModule;
import app.zalletix.remote.NetFactory;
import app.zalletix.view.customeview.dialog.ShopCartDeleteDialog;
import app.zalletix.zpage.cartnew.adapter.CartCommodityAdapter;
import app.zalletix.zpage.cartnew.adapter.CartSettleAdapter;
import app.zalletix.zpage.cartnew.adapter.CartStoreAdapter;
import app.zalletix.zpage.cartnew.adapter.ExpiredCommodityAdapter;
import app.zalletix.zpage.cartnew.adapter.ICartView;
import app.zalletix.zpage.cartnew.contact.CartContact;
import app.zalletix.zpage.decoration.CommodityRequest;
import app.zalletix.zpage.shopcart.event.ShoppingCartEvent;
import app.draleria.bussinessutils.rxbus.RxBus;
import app.draleria.bussinessutils.utils.BaseParser;
import app.draleria.bussinessutils.utils.ListUtils;
import app.draleria.bussinessutils.utils.StringUtils;

import com.alibaba.android.vlayout.DelegateAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Presenter of the cart tab (Java generation). Every cart fetch rebuilds the vlayout sections: per
 * store a header (CartStoreAdapter), its commodity rows (CartCommodityAdapter) and a settle row
 * (CartSettleAdapter), then one section of invalid items (ExpiredCommodityAdapter). It keeps the
 * adapters of the last fetch so that select-all, edit mode and delete work on them.
 */
public class CartNPresenter extends BaseNPresenter implements CartContact.Presenter {

    /**
     * Prefix of cart messages that are shown as a toast.
     */
    public static final String MS_MSG = "MS102020";
    /**
     * 商品限购错误
     */
    private static final String LIMITING_CODE = "990407";

    private CartContact.View mView;
    private Activity mActivity;
    private CheckedTextView tvEdit;
    private CheckBox cbCheckAll;
    private ShopCartDeleteDialog cartDeleteDialog;
    private AlertDialog hintDialog;
    private List<ShoppingCartBean> shoppingCartBeanList = new ArrayList<>();
    private final List<CartCommodityAdapter> commodityAdapters = new ArrayList<>();
    private final List<CartSettleAdapter> settleAdapters = new ArrayList<>();
    private ExpiredCommodityAdapter expiredCommodityAdapter;

    public CartNPresenter(CartContact.View view, Activity activity) {
        mView = view;
        mActivity = activity;
        cartDeleteDialog = new ShopCartDeleteDialog(activity);
    }

    public void setEditView(CheckedTextView checkedTextView) {
        tvEdit = checkedTextView;
    }

    public void setAllSecectCheckBox(CheckBox checkBox) {
        cbCheckAll = checkBox;
    }

    public List<ShoppingCartBean> getShoppingCartBeanData() {
        return shoppingCartBeanList;
    }

    private boolean isEditing() {
        return tvEdit != null && tvEdit.isChecked();
    }

    /**
     * The ids ticked in every store's commodity rows.
     */
    private List<String> getSelectedCommodity() {
        List<String> itemCartIds = new ArrayList<>();
        for (CartCommodityAdapter adapter : commodityAdapters) {
            itemCartIds.addAll(adapter.getSelectIds());
        }
        return itemCartIds;
    }

    /**
     * Ticks or clears every store's rows (the page's select-all box), then fetches the cart again
     * with the new selection. A tick that leaves rows unticked (start quantity not reached) shows
     * a toast.
     */
    public void selectAll(boolean isCheck) {
        // Each settle row ticks or clears its own store's commodity rows.
        for (CartSettleAdapter settleAdapter : settleAdapters) {
            settleAdapter.selectAllCheckBoxByOutSide(isCheck);
        }
        List<String> selected = getSelectedCommodity();
        if (isCheck && selected.size() < countCommodities()) {
            ToastCenter.init().showCenter("存在商品未达起购数量");
        }
        if (!isEditing()) {
            requestCart(selected, true, true);
        }
    }

    private int countCommodities() {
        int count = 0;
        for (ShoppingCartBean bean : shoppingCartBeanList) {
            if (ListUtils.isEmpty(bean.getValidPartition())) continue;
            for (ShoppingCartBean.ValidPartitionBean partition : bean.getValidPartition()) {
                if (partition != null && partition.getCartItems() != null) {
                    count += partition.getCartItems().size();
                }
            }
        }
        return count;
    }

    /**
     * Edit mode on or off: every settle row turns its button into delete or back to settle.
     * isClick is true when the user pressed the edit button.
     */
    public void showDelete(boolean isShowDelete, boolean isClick) {
        for (CartSettleAdapter settleAdapter : settleAdapters) {
            settleAdapter.showDelete(isShowDelete, isClick);
        }
    }

    /**
     * Deletes the ticked rows of every store together with all invalid items, after the user
     * confirms. The ids are read when the user confirms.
     */
    public void deleteAll() {
        if (cartDeleteDialog == null) {
            cartDeleteDialog = new ShopCartDeleteDialog(mActivity);
        }
        cartDeleteDialog.setListener(() -> {
            List<String> ids = getSelectedCommodity();
            if (expiredCommodityAdapter != null) {
                ids.addAll(expiredCommodityAdapter.getAllIds());
            }
            if (ids.isEmpty()) {
                ToastCenter.init().showCenter("请选择要删除的商品");
                return;
            }
            deleteShopCartItems(ids);
        });
        if (!cartDeleteDialog.isShowing()) {
            cartDeleteDialog.show();
        }
    }

    /**
     * Tells the user that a promotion limits the kinds of goods that can be bought.
     */
    public void showHint(Context context, int limit) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        if (hintDialog != null && hintDialog.isShowing()) {
            return;
        }
        hintDialog = new AlertDialog.Builder(context)
                .setMessage("该活动商品每人限购" + limit + "种，超出部分无法勾选结算")
                .setPositiveButton("我知道了", null)
                .create();
        hintDialog.show();
    }

    /**
     * Changes the quantity of one cart line, then fetches the cart again.
     */
    public void changeShopItemCount(ModityCartShopModule shopModule, boolean isNeedShowTip) {
        mView.showLoadingDialog();
        NetFactory.SERVICE_API_2.modityCartShop(shopModule)
                .subscribe(new BSuccessObserver<BaseResultEntity<String>>(this) {
                    @Override
                    public void onSuccess(BaseResultEntity<String> data) {
                        if (data != null && "0".equals(data.getCode())) {
                            RxBus.getDefault().post(new ShoppingCartEvent().new RefreshCartNum(true));
                            getCartData(getSelectedCommodity(), isNeedShowTip);
                        } else {
                            mView.hintLoadingDialog();
                            if (data != null && !StringUtils.isEmpty(data.getMsg())) {
                                ToastCenter.init().showCenter(data.getMsg());
                            }
                        }
                    }

                    @Override
                    protected boolean onFail(String code, String message) {
                        mView.hintLoadingDialog();
                        return super.onFail(code, message);
                    }
                });
    }

    /**
     * Asks whether a new-customer promotion applies to this store; the view goes on with the
     * checkout once the answer is in, whatever it is (the answer refreshes the prices shown on
     * the settlement page).
     */
    public void getOptimalPromotion(ICartView cartView, Activity activity) {
        new CommodityRequest().getOptimalPromotion(Collections.emptyList(), 0, 1, new BaseObserver<PromotionEntity>() {
            @Override
            public void onNext(PromotionEntity promotionEntity) {
                super.onNext(promotionEntity);
                if (activity != null && activity.isFinishing()) return;
                if (cartView != null) cartView.onLoadingPromotionSuccess();
            }

            @Override
            public void onError(Throwable e) {
                if (activity != null && activity.isFinishing()) return;
                if (cartView != null) cartView.onLoadingPromotionSuccess();
            }
        });
    }

    /**
     * Checks the selected goods with the server. Code "0" hands the checked order to the view,
     * which opens the settlement page; 990407 shows the limit dialog; other codes show the
     * server's message. isNeedHint (the C2M group) is passed on to the settlement page.
     */
    public void checkOrder(ConfirmSubmitModule module, Activity activity, boolean isNeedHint) {
        NetFactory.SERVICE_API_2.orderCheckOut(module)
                .subscribe(new BDialogObserver<BaseResultEntity<List<ConfirmShopBean>>>(this, activity) {
                    @Override
                    public void onSuccess(BaseResultEntity<List<ConfirmShopBean>> entity) {
                        if (entity == null) return;
                        if ("0".equals(entity.getCode())) {
                            if (!ListUtils.isEmpty(entity.getData())) {
                                mView.orderCheck(entity.getData(), entity.getMsg(), isNeedHint, module);
                            }
                        } else if (LIMITING_CODE.equals(entity.getCode())) {
                            mView.onLimitingError();
                        } else if (!StringUtils.isEmpty(entity.getMsg())) {
                            ToastCenter.init().showCenter(entity.getMsg());
                        }
                    }

                    @Override
                    protected boolean onFail(String code, String message) {
                        // A limit error can also come back as a failure carrying the code.
                        if (LIMITING_CODE.equals(code)) {
                            mView.onLimitingError();
                            return true;
                        }
                        return super.onFail(code, message);
                    }
                });
    }

    /**
     * 购物车为您推荐
     */
    @Override
    public void getCartForU(String storeId, int pageIndex, int pageSize) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("storeId", StringUtils.isEmpty(storeId) ? Constants.getStoreId() : storeId);
        params.put("channelId", Constants.getChannelId());
        params.put("associateCategoryCode", "");
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);
        NetFactory.SERVICE_API.geTopSalesCommodity(params)
                .subscribe(new BSuccessObserver<CategoryCommoditiesResult>(this) {
                    @Override
                    public void onSuccess(CategoryCommoditiesResult result) {
                        if (result != null) {
                            mView.onCartForUSuccess(result);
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
     * 获取购物车信息. A non-empty items list ticks exactly those lines; an empty one keeps the
     * ticks the server has.
     */
    @Override
    public void getCartData(List<String> items, boolean showNotice) {
        requestCart(items, showNotice, items != null && !items.isEmpty());
    }

    /**
     * changeCheckStatus true applies items as the ticked lines even when it is empty (the user
     * cleared every tick); false keeps the ticks the server has.
     */
    private void requestCart(List<String> items, boolean showNotice, boolean changeCheckStatus) {
        mView.showLoadingDialog();
        HashMap<String, Object> queryMap = new HashMap<>();
        queryMap.put("cartType", 1);
        if (App.getContext().storeId != null) {
            queryMap.put("storeId", App.getContext().storeId);
        }
        List<String> itemIds = items == null ? new ArrayList<>() : items;
        queryMap.put("itemIds", itemIds);
        queryMap.put("isChangeCheckStatus", changeCheckStatus);
        queryMap.put("deliveryConfigId", MatchedStoreInfoHelper.Companion.getINSTANCE().getDeliveryConfigId());
        NetFactory.SERVICE_API_2.getNewCartList(queryMap)
                .subscribe(new BSuccessObserver<BaseResultEntity<List<ShoppingCartBean>>>(this) {
                    @Override
                    public void onSuccess(BaseResultEntity<List<ShoppingCartBean>> model) {
                        mView.hintLoadingDialog();
                        if (model == null || model.getData() == null) {
                            return;
                        }
                        if (showNotice && !TextUtils.isEmpty(model.getMsg()) && model.getMsg().startsWith(MS_MSG)) {
                            String msg = model.getMsg();
                            ToastCenter.init().showCenter(msg.substring(msg.indexOf("-") + 1));
                        }
                        shoppingCartBeanList = new ArrayList<>(model.getData());
                        ProductStockUtils.getInstance().saveItemNumber(shoppingCartBeanList);
                        mView.dealResult(buildAdapters());
                    }

                    @Override
                    protected boolean onFail(String code, String message) {
                        mView.hintLoadingDialog();
                        return super.onFail(code, message);
                    }
                });
    }

    /**
     * Builds the sections of the cart just fetched. For example two stores with valid goods and
     * some invalid goods give 3 + 3 + 1 = 7 sections.
     */
    private List<DelegateAdapter.Adapter> buildAdapters() {
        commodityAdapters.clear();
        settleAdapters.clear();
        List<DelegateAdapter.Adapter> adapterList = new ArrayList<>();
        List<ShoppingCartBean.InvalidPartitionBean> expiredList = new ArrayList<>();
        boolean editing = isEditing();
        boolean allSelected = true;
        boolean anyValid = false;
        for (ShoppingCartBean cartBean : shoppingCartBeanList) {
            if (!ListUtils.isEmpty(cartBean.getValidPartition())) {
                anyValid = true;
                adapterList.add(new CartStoreAdapter(cartBean.getTitle(), cartBean.getLabel()));

                List<ShoppingCartBean.ValidPartitionBean.CartItemsBean> rows = new ArrayList<>();
                int commodityCount = 0;
                String sharePicUrl = "";
                for (ShoppingCartBean.ValidPartitionBean partition : cartBean.getValidPartition()) {
                    if (partition == null) continue;
                    if (partition.getPromotion() != null && partition.getPromotion().getPromotionId() > 0) {
                        // promotion title row
                        ShoppingCartBean.ValidPartitionBean.CartItemsBean title = new ShoppingCartBean.ValidPartitionBean.CartItemsBean();
                        title.setItemType(0);
                        title.setPromotionTitle(partition.getPromotion());
                        rows.add(title);
                    }
                    if (!ListUtils.isEmpty(partition.getCartItems())) {
                        commodityCount += partition.getCartItems().size();
                        sharePicUrl = partition.getCartItems().get(0).getPicUrl();
                        for (ShoppingCartBean.ValidPartitionBean.CartItemsBean item : partition.getCartItems()) {
                            if (!item.isCheck()) allSelected = false;
                            rows.add(item);
                        }
                    }
                }
                CartCommodityAdapter commodityAdapter = new CartCommodityAdapter(mActivity, rows, commodityCount);
                commodityAdapter.setmCartDeleteDialog(cartDeleteDialog);
                commodityAdapter.setSharePicUrl(sharePicUrl);
                commodityAdapter.setSelectListener(this::onSelect);
                commodityAdapter.bindP(this);
                commodityAdapters.add(commodityAdapter);
                adapterList.add(commodityAdapter);

                CartSettleAdapter settleAdapter = new CartSettleAdapter(cartBean, this, mActivity);
                settleAdapter.bindCartCommodityAdapter(commodityAdapter);
                settleAdapter.setShowDeleteBtn(editing);
                if (cartBean.getCheckedPriceVo() != null) {
                    // Records the store's select-all state and takes the totals of the answer.
                    settleAdapter.selectAllCheckBox(commodityAdapter.isSelectAll());
                }
                settleAdapter.setOnSettleChildListener(isCheckAll -> updateAllCheckBox());
                settleAdapters.add(settleAdapter);
                adapterList.add(settleAdapter);
            }
            if (!ListUtils.isEmpty(cartBean.getInvalidPartition())) {
                expiredList.addAll(cartBean.getInvalidPartition());
            }
        }
        if (!expiredList.isEmpty()) {
            expiredCommodityAdapter = new ExpiredCommodityAdapter(expiredList);
            expiredCommodityAdapter.bindP(this);
            adapterList.add(expiredCommodityAdapter);
        } else {
            // Reset so that deleteAll adds no expired ids left from an earlier fetch.
            expiredCommodityAdapter = null;
        }
        if (cbCheckAll != null) {
            cbCheckAll.setChecked(anyValid && allSelected);
        }
        if (shoppingCartBeanList.isEmpty() || (!anyValid && expiredList.isEmpty())) {
            // An empty cart leaves edit mode.
            mView.onDeleteSuccess();
        }
        return adapterList;
    }

    /**
     * A tick changed in one store: the page's select-all box follows, and outside edit mode the
     * cart is fetched again with the new selection.
     */
    private void onSelect() {
        updateAllCheckBox();
        if (!isEditing()) {
            requestCart(getSelectedCommodity(), true, true);
        }
    }

    private void updateAllCheckBox() {
        if (cbCheckAll == null) return;
        boolean all = !commodityAdapters.isEmpty();
        for (CartCommodityAdapter adapter : commodityAdapters) {
            if (!adapter.isSelectAll()) {
                all = false;
                break;
            }
        }
        cbCheckAll.setChecked(all);
    }

    /**
     * 删除购物车
     */
    @Override
    public void deleteShopCartItems(List<String> itemCartIds) {
        if (ListUtils.isEmpty(itemCartIds)) return;
        mView.showLoadingDialog();
        NetFactory.SERVICE_API_2.deleteCartItems(itemCartIds)
                .subscribe(new BSuccessObserver<BaseResultEntity<String>>(this) {
                    @Override
                    public void onSuccess(BaseResultEntity<String> model) {
                        if (model != null && "0".equals(model.getCode())) {
                            mView.onDeleteSuccess();
                            RxBus.getDefault().post(new ShoppingCartEvent().new RefreshCartNum(true));
                            getCartData(new ArrayList<>(), true);
                        } else {
                            mView.hintLoadingDialog();
                            if (model != null && !StringUtils.isEmpty(model.getMsg())) {
                                ToastCenter.init().showCenter(model.getMsg());
                            }
                        }
                    }

                    @Override
                    protected boolean onFail(String code, String message) {
                        mView.hintLoadingDialog();
                        return super.onFail(code, message);
                    }
                });
    }

    /**
     * The store's coupons shown in the strip above the cart.
     */
    @Override
    public void getStoreCouponList() {
        int storeId = BaseParser.parseInt(Constants.getStoreId());
        StoreCouponModule module = new StoreCouponModule(storeId, new ArrayList<>());
        NetFactory.SERVICE_API_2.getStoreCouponList(module)
                .subscribe(new BSuccessObserver<BaseResultEntity<List<CouponNewVo>>>(this) {
                    @Override
                    public void onSuccess(BaseResultEntity<List<CouponNewVo>> entity) {
                        if (entity != null && "0".equals(entity.getCode())) {
                            mView.showStoreCouponList(entity.getData());
                        }
                    }

                    @Override
                    protected boolean onFail(String code, String message) {
                        // The strip simply stays hidden.
                        return true;
                    }
                });
    }

    @Override
    public void detachView() {
        super.detachView();
        if (hintDialog != null && hintDialog.isShowing()) {
            hintDialog.dismiss();
        }
        if (cartDeleteDialog != null && cartDeleteDialog.isShowing()) {
            cartDeleteDialog.dismiss();
        }
    }
}
