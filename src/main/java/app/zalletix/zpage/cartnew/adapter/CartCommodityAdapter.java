/*
 * Binds the shopping-cart item list as one section of a vlayout DelegateAdapter, with promotion
 * header rows and commodity rows chosen by each item's type. Selection state is kept in three
 * places that every selection path updates together: the item's check flag, the StatusHelper
 * singleton keyed by item id, and selectMap, whose keys are the selected ids. Quantity changes and
 * deletions are not applied locally; they are sent to the bound CartNPresenter. The checkbox path
 * reports to the bound CartSettleAdapter and OnSelectListener, so bindP, bindSettleAdapter and
 * setSelectListener should be called before the user can interact, or those updates are dropped.
 */
package app.zalletix.zpage.cartnew.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.center.ShopPriceCenter;
import app.zalletix.center.ToastCenter;
import app.zalletix.center.UIHelper;
import app.zalletix.common.App;
import app.zalletix.common.CommodityConfig;
import app.zalletix.common.LoginManager;
import app.zalletix.common.utils.ProductStockUtils;
import app.zalletix.entity.resulte.PriceConfig;
import app.zalletix.entity.resulte.ShoppingCartBean;
import app.zalletix.listener.OnSelectListener;
import app.zalletix.presenter.shopcart.ModityCartShopModule;
import app.zalletix.proxy.CommodityDealProxy;
import app.zalletix.view.controls.PriceTagsView;
import app.zalletix.view.customeview.DecorationTextView;
import app.zalletix.view.customeview.SubscriptView;
import app.zalletix.view.customeview.dialog.HintDialog;
import app.zalletix.view.customeview.dialog.ShopCartDeleteDialog;
import app.zalletix.zpage.cartnew.presenter.CartNPresenter;
import app.zalletix.zpage.cartnew.widget.CartNumDialog;
import app.zalletix.zpage.decoration.Decoration;
import app.zalletix.zpage.decoration.DecorationClickProxy;
import app.zalletix.zpage.shopcart.StatusHelper;
import app.draleria.bussinessutils.utils.ListUtils;
import app.draleria.bussinessutils.utils.StringUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.buried.point.BPSDK;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeMenuLayout;
import com.yanzhenjie.recyclerview.SwipeMenuView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 购物车商品列表
 */
public class CartCommodityAdapter extends  DelegateAdapter.Adapter<RecyclerView.ViewHolder>{
    /**
     * Item type of a promotion header row; it must match what getItemType returns for header
     * beans, because getItemViewType passes that value straight through.
     */
    private static final int TYPE_PROMOTIN = 0;
    /**
     * Item type of a commodity row; only items of this type are selected, deselected or returned
     * by getSelectItem.
     */
    private static final int TYPE_COMMODITY = 1;
    private Context context;
    private List<ShoppingCartBean.ValidPartitionBean.CartItemsBean> list;
    private CartNPresenter cartNPresenter;
    /**
     * Pixel width and height passed to Decoration.dealPic for both the commodity picture and the
     * gift picture.
     */
    private int picHw = 200;
    /**
     * Set only in the constructor; later selection changes do not update it.
     */
    private boolean isSelectAll;
    /**
     * Number of selectable commodities; checkData compares it with selectMap's size to decide the
     * select-all checkbox.
     */
    private int commodityNum = 0;
    private ShopCartDeleteDialog mCartDeleteDialog;
    /**
     * Ids of selected items. Every path that deselects removes the key, so a key's presence means
     * selected; stays null when the constructor got a null list.
     */
    private HashMap<String, Boolean> selectMap;
    /**
     * Created lazily on the first commodity bind and shared by all rows; its font sizes are reset
     * on each bind.
     */
    private PriceConfig priceConfig;
    private OnSelectListener selectListener;
    private String sharePicUrl;
    private CartSettleAdapter settleAdapter;

    /**
     * StatusHelper.dealData fills selectMap from the incoming list and returns the list this
     * adapter shows. With a null list it returns early, leaving list and selectMap null; the later
     * methods check for that.
     */
    public CartCommodityAdapter(Context context, List<ShoppingCartBean.ValidPartitionBean.CartItemsBean> list, int commodityNum) {
        this.context = context;
        if (list == null) return;
        selectMap = new HashMap<>();
        this.list = StatusHelper.getInstance().dealData(list, selectMap);
        this.commodityNum = commodityNum;
        // All are selected when the map already holds as many ids as there are commodities, e.g. 3
        // selected of 3 gives true, 2 of 3 gives false.
        isSelectAll = !(selectMap.size()!= commodityNum);
    }

    public void setmCartDeleteDialog(ShopCartDeleteDialog mCartDeleteDialog) {
        this.mCartDeleteDialog = mCartDeleteDialog;
    }

    public void bindP(CartNPresenter cartNPresenter){
        this.cartNPresenter = cartNPresenter;
    }

    public boolean isSelectAll() {
        return isSelectAll;
    }

    public void setSharePicUrl(String sharePicUrl) {
        this.sharePicUrl = sharePicUrl;
    }

    public void bindSettleAdapter(CartSettleAdapter settleAdapter){this.settleAdapter = settleAdapter;}

    /**
     * select all goods
     */
    public void dealSelectAll(boolean isChecked, boolean isCheckout){
        // Calls the three-argument form without first clearing limit-bought selections.
        dealSelectAll(isChecked,isCheckout,false);
    }

    /**
     * @param isChecked 是否选中全部商品
     * @param isCheckout 是否结算
     * @param isCalculateLimitChange true：先取消限购促销商品的选中
     */
    public void dealSelectAll(boolean isChecked, boolean isCheckout, boolean isCalculateLimitChange){
        // Each commodity is either skipped by the limit check below or forced to isChecked; header
        // rows are left alone.
        if (list != null){
            for (final ShoppingCartBean.ValidPartitionBean.CartItemsBean itemsBean : list) {

                if (itemsBean.getItemType() == TYPE_COMMODITY) {
                    //限购促销超出数量时提示并跳过
                    boolean isDeal = false;
                    // The limit check runs only for a selecting, non-checkout call; deselecting,
                    // or any call with isCheckout true, goes straight to the status update.
                    if (!isCheckout) {
                        if (isChecked) {
                            List<ShoppingCartBean.ValidPartitionBean.CartItemsBean.PromotionInfosBean> promotionInfosBeans = itemsBean.getPromotionInfos();
                            if (promotionInfosBeans != null) {
                                for (ShoppingCartBean.ValidPartitionBean.CartItemsBean.PromotionInfosBean promotionInfosBean : promotionInfosBeans) {
                                    // Only promotion type 6 carries the category limit checked
                                    // here, read from cateLimitBuyNum, where -1 means no limit.
                                    if (promotionInfosBean.getPromotionType() == 6) {
                                        HashMap<Integer, ShoppingCartBean.ValidPartitionBean.CartItemsBean> nowItemsBeans = ProductStockUtils.getInstance().getPromotionCommodities(promotionInfosBean.getPromotionId() + "");
                                        int cateBuy = promotionInfosBean.getCateLimitBuyNum();
                                        int nowSelectNum = ProductStockUtils.getInstance().getPromotionCommoditiesNum(promotionInfosBean.getPromotionId() + "");
                                        if (cateBuy != -1) {
                                            // When asked, the item is first dropped from all three
                                            // selection stores, so a skipped item ends up
                                            // unselected rather than keeping its old state.
                                            if (isCalculateLimitChange) {
                                                StatusHelper.getInstance().put(itemsBean.getItemId(), false);
                                                if (selectMap != null) {
                                                    selectMap.remove(itemsBean.getItemId());
                                                }
                                                itemsBean.setCheck(false);
                                            }
                                            // Skips the item when either the selected quantity or
                                            // the number of distinct commodities in this promotion
                                            // exceeds the limit. Example: cateBuy 2 and
                                            // nowSelectNum 3 shows the hint and leaves the item as
                                            // it was (or unchecked, when isCalculateLimitChange is
                                            // true).
                                            if (nowSelectNum > cateBuy || nowItemsBeans.size() > cateBuy) {
                                                if (cartNPresenter != null) {
                                                    cartNPresenter.showHint(context, cateBuy);
                                                }
                                                isDeal = true;
                                                // Leaves the promotion loop; the continue below then
                                                // skips the status update for this item.
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    if (isDeal) continue;
                    dealSelectAllCheckoutStatus(itemsBean, isChecked);
                }
            }
            // One full refresh after all items change, instead of a per-row notify.
            notifyDataSetChanged();
            // Checkout calls do not notify the listener, so a selection made for checkout does not
            // trigger the select callback.
            if (selectListener != null && !isCheckout) selectListener.onSelect();
        }
    }

    /**
     * Writes one item's state to StatusHelper, selectMap and the bean. Unchecking clears the whole
     * map rather than one key; since the select-all loop calls this for every commodity,
     * deselect-all leaves the map empty.
     */
    private void dealSelectAllCheckoutStatus(ShoppingCartBean.ValidPartitionBean.CartItemsBean itemsBean, boolean isChecked) {
        StatusHelper.getInstance().put(itemsBean.getItemId(), isChecked);
        if (selectMap != null) {
            if (isChecked) {
                selectMap.put(itemsBean.getItemId(), true);
            } else {
                selectMap.clear();
            }
        }
        itemsBean.setCheck(isChecked);
    }


    /**
     *
     * @return true 新人限购校验不通过(已弹窗提示) false 可以选中
     */
    private boolean checkNewPersonLimit(ShoppingCartBean.ValidPartitionBean.CartItemsBean itemsBean,boolean isChecked) {

        // Users who are not newcomers are never blocked, so the method returns false at once.
        if (!App.getContext().isNewcomer) {//不是新人
            return false;
        }

        List<ShoppingCartBean.ValidPartitionBean.CartItemsBean.PromotionInfosBean> promotionInfosBeans = itemsBean.getPromotionInfos();
        if (promotionInfosBeans != null) {
            for (ShoppingCartBean.ValidPartitionBean.CartItemsBean.PromotionInfosBean promotionInfosBean : promotionInfosBeans) {
                // Only the first type-6 promotion is checked: the method returns inside the loop,
                // so later promotions on the same item are never looked at.
                if (promotionInfosBean.getPromotionType() == 6) {
                    HashMap<Integer, ShoppingCartBean.ValidPartitionBean.CartItemsBean> nowItemsBeans = ProductStockUtils.getInstance().getPromotionCommodities(promotionInfosBean.getPromotionId() + "");
                    int cateBuy = promotionInfosBean.getCateLimitBuyNum();
                    boolean isDeal=false;
                    // Once the promotion already holds cateBuy distinct commodities, this item is
                    // blocked unless it is one of them. Example: cateBuy 1 and the map holds
                    // commodity 42; item 42 passes, item 43 gets the dialog.
                    if (cateBuy != -1 && nowItemsBeans.size() >= cateBuy) {
                        isDeal=true;
                        for (int id:nowItemsBeans.keySet()){
                            //如果是包含当前商品  则不处理
                            if (id==itemsBean.getStoreCommodityId()){
                                isDeal=false;
                                break;
                            }
                        }
                    } else if (isChecked){
                        int count = ProductStockUtils.getInstance().getPromotionCommoditiesNum(promotionInfosBean.getPromotionId() + "");
                        if (count > cateBuy){
                            isDeal=true;
                        }
                    }
                    // The dialog needs a context, so with a null context the item is still blocked
                    // but the user sees nothing.
                    if (isDeal && context != null){
                        HintDialog hintDialog=new HintDialog(context,"温馨提示","新人商品只可选中"+cateBuy+"份哦","","","确定");
                        hintDialog.setCentreColor(context.getResources().getColor(R.color.color_copy));
                        hintDialog.setOnItemClickListener(new HintDialog.OnItemClickListener() {
                            @Override
                            public void onCentreClickListener() {
                                hintDialog.dismiss();
                            }

                            @Override
                            public void onLeftClickListener() {

                            }

                            @Override
                            public void onRightClickListener() {

                            }
                        });
                        hintDialog.show();

                    }

                    // True means the caller must treat the item as unselected.
                    return isDeal;
                }
            }

        }

        return false;
    }


    /**
     * Deletes every selected item after the user confirms. The id list is copied before the dialog
     * opens, so later selection changes do not alter what is deleted. Nothing happens when no
     * dialog exists yet or nothing is selected.
     */
    public void deleteCommodity() {
        List<String> selectIds = getSelectIds();
        if (mCartDeleteDialog != null && !selectIds.isEmpty()) {
            mCartDeleteDialog.setListener(()->{
                        if (cartNPresenter != null) cartNPresenter.deleteShopCartItems(selectIds);
                    });
            // Guards against showing the same dialog twice when the action is triggered again
            // while it is open.
            if (!mCartDeleteDialog.isShowing()) mCartDeleteDialog.show();
        }
    }



    //---------------------------------Adapter代理相关---------------------------------------------

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Single column with the same horizontal inset on both sides and no vertical padding.
        LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
        int dp = Decoration.getDp10();
        layoutHelper.setPadding(dp, 0, dp, 0);
        return layoutHelper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Any view type other than 0 gets a commodity row, so unknown item types render as
        // commodities.
        if (i == TYPE_PROMOTIN){
            return new CartCommodityPromotionViewHolder(Decoration.createView(viewGroup.getContext(), R.layout.item_cart_commodity_group_promition, viewGroup, false));
        }else{
            return new CartCommodityViewHolder(Decoration.createView(viewGroup.getContext(), R.layout.item_cart_commodity_group, viewGroup, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        Context context = viewHolder.itemView.getContext();
        // Creates the shared delete dialog on the first bind, so deleteCommodity and the swipe
        // menu find a dialog from then on.
        if (mCartDeleteDialog == null) mCartDeleteDialog = new ShopCartDeleteDialog(context);
        if (list != null) {
            ShoppingCartBean.ValidPartitionBean.CartItemsBean itemsBean = list.get(i);
            if (viewHolder instanceof CartCommodityPromotionViewHolder) {
                CartCommodityPromotionViewHolder holder = (CartCommodityPromotionViewHolder) viewHolder;
                // The divider above a header is hidden only when the header is the first row of
                // this section.
                holder.promotionDivide.setVisibility(i == 0 ? View.GONE: View.VISIBLE);
                if (itemsBean != null && itemsBean.getPromotionTitle() !=null){
                    ShoppingCartBean.ValidPartitionBean.PromotionBean promotionTitle = itemsBean.getPromotionTitle();
                    // A header whose promotion id is not positive is bound but hidden.
                    holder.parent.setVisibility(promotionTitle.getPromotionId()>0 ? View.VISIBLE : View.GONE);
                    holder.desc.setText(promotionTitle.getPromotionDesc());
                    // Maps the promotion type to its tag text; types 2, 3 and 11 share the same
                    // text, and any type not listed gets the default label.
                    switch (promotionTitle.getPromotionType()){
                        case 1:
                            holder.tag.setText("折扣");
                            break;
                        case 2:
                        case 3:
                            holder.tag.setText("满减");
                            break;
                        case 11:
                            holder.tag.setText("满减");
                            break;
                        case 9:
                            holder.tag.setText("一口价");
                            break;
                        case 12:
                            holder.tag.setText("助力");
                            break;
                        case 7:
                            holder.tag.setText("买赠");
                            break;
                        default:
                            holder.tag.setText("暂无标签");
                            break;
                    }
                    // The click reads promotionTitle from this bind. Types 2, 3, 9 and 11 open the
                    // promotion page, type 7 opens the special-commodity page, and other types
                    // only record the tracking event, which fires on every click.
                    holder.guangGuang.setOnClickListener(view -> {
                        switch (promotionTitle.getPromotionType()){
                            case 2:
                            case 3:
                                UIHelper.startToPromotionPage(context, String.valueOf(promotionTitle.getPromotionId()),
                                        promotionTitle.getPromotionDesc(), sharePicUrl, promotionTitle.getPromotionName(), promotionTitle.getPromotionType());
                                break;
                            case 9:
                            case 11:
                                UIHelper.startToPromotionPage(context, String.valueOf(promotionTitle.getPromotionId()),
                                        promotionTitle.getPromotionDesc(), sharePicUrl, promotionTitle.getPromotionName(), promotionTitle.getPromotionType());
                                break;
                            case 7:
                                DecorationClickProxy.getInstance().jumpSpecialCommodity(context, 1, "", false, 0);
                                break;
                        }
                        BPSDK.getInstance().track(context, "cart_promotion_click");
                    });
                }else {
                    holder.parent.setVisibility(View.GONE);
                }

            } else if (viewHolder instanceof CartCommodityViewHolder) {
                CartCommodityViewHolder holder = (CartCommodityViewHolder) viewHolder;

                holder.item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        DecorationClickProxy.getInstance().jumpProDetail(context, itemsBean.getStoreCommodityId() + "");
                    }
                });

                String itemImageUrl = itemsBean.getPicUrl();
                Decoration.dealPic(context, itemImageUrl, holder.commodityPic, picHw, picHw, null, null);
                // Styling is applied again on every bind because the row view may be reused.
                holder.commodityName.setMaxLines(2)
                        .setTextSize(15, 11)
                        .setTextColor(R.color.dk_color_333333, R.color.white)
                        .boldContent()
                        .create();

                holder.shopItemNum.setText(String.valueOf(itemsBean.getQuantity()));
                holder.shopItemNum.setOnClickListener(view -> {
                    // The dialog starts from the number on screen, not from the bean, so a value
                    // typed earlier but not yet refreshed by the presenter is the starting point.
                    CartNumDialog dialog = CartNumDialog.newInstance(holder.itemView.getContext(), itemsBean, Integer.parseInt(holder.shopItemNum.getText().toString()));
                    dialog.setOnOKClickListener(num -> {
                        // The new number is shown at once, before the presenter answers; the add
                        // and subtract buttons then read this text.
                        holder.shopItemNum.setText(String.valueOf(num));
                        dealAddOrSub(itemsBean.getItemId(), num,itemsBean.getStoreId());
                    });
                    dialog.show();
                });

                List<String> promptTexts = itemsBean.getPromptTexts();
                // A prompt line replaces the bottom separator with its own line, and only the
                // first text of the list is shown.
                if (!ListUtils.isEmpty(promptTexts)) {
                    holder.parentBottomLine.setVisibility(View.GONE);
                    holder.tvBuyingNum.setVisibility(View.VISIBLE);
                    holder.buyingNumLine.setVisibility(View.VISIBLE);
                    // 目前只显示第一行
                    holder.tvBuyingNum.setText(promptTexts.get(0));
                } else {
                    holder.parentBottomLine.setVisibility(View.VISIBLE);
                    holder.buyingNumLine.setVisibility(View.GONE);
                    holder.tvBuyingNum.setVisibility(View.GONE);
                }

                List<ShoppingCartBean.ValidPartitionBean.CartItemsBean.PromotionInfosBean> promotionInfos = itemsBean.getPromotionInfos();

                // Hidden by default; it becomes visible at the first promotion that is not
                // multiply-coupon, and the loop stops there, so a single such promotion is enough.
                holder.userCoupon.setVisibility(View.GONE);
                if (!ListUtils.isEmpty(promotionInfos)) {
                    for (int j = 0; j < promotionInfos.size(); j++) {
                        if (promotionInfos.get(j).isMultiplyCoupon()) {
                            holder.userCoupon.setVisibility(View.GONE);
                        } else {
                            holder.userCoupon.setText("不可用券");
                            holder.userCoupon.setVisibility(View.VISIBLE);
                            break;
                        }
                    }
                } else {
                    holder.userCoupon.setVisibility(View.GONE);
                }


                // Reset before the loop because a reused row may still show labels from another
                // item.
                holder.giftTag.setVisibility(View.GONE);
                holder.discount.setVisibility(View.GONE);
                holder.purchase.setVisibility(View.GONE);
                holder.tv_only_left.setVisibility(View.GONE);

                int startPurchase = -1;
                boolean isHasPromotionLikePurchase = false;
                boolean isLimitAvailable = false;
                boolean isDealSubTitle = false;
                boolean isDealPrice = false;
                int limit = -1;
                // Counts labels shown so far; the purchase label and the "only left" label appear
                // only while fewer than 3 are shown.
                int state = 0;
                if (!ListUtils.isEmpty(itemsBean.getPromotionInfos())) {
                    // Keeps the last positive limit across iterations, so a promotion with no
                    // limit still passes an earlier promotion's limit to dealPurchase.
                    int nowLimit = 0;
                    for (ShoppingCartBean.ValidPartitionBean.CartItemsBean.PromotionInfosBean promotionType : itemsBean.getPromotionInfos()) {
                        // limit and isLimitAvailable end up taken from the last promotion with a
                        // positive limit. Example: promotions with limits 0 then 2 give limit 2
                        // and that promotion's over-limit flag.
                        if (promotionType.getLimitBuyNum() > 0) {
                            nowLimit = promotionType.getLimitBuyNum();
                            isLimitAvailable = promotionType.isOverLimitAvailable();
                            limit = nowLimit;
                        }
                        if (promotionType.getPromotionType() == 7) {
                            holder.giftTag.setVisibility(View.VISIBLE);
                            holder.giftTag.setText(promotionType.getPromotionTag());
                            state++;
                        }

                        if (promotionType.getPromotionType() == 1) {
                            // A discount corner label is shown only when it is not empty and does
                            // not contain "10".
                            if (!TextUtils.isEmpty(promotionType.getCornerLabel()) && !promotionType.getCornerLabel().contains("10")) {
                                holder.discount.setVisibility(View.VISIBLE);
                                holder.discount.setText(promotionType.getCornerLabel());
                                state++;
                            } else {
                                holder.discount.setVisibility(View.GONE);
                            }
                        }
                        // Marks that the price must be handled as a promoted price; this flag is
                        // only passed to dealOrdinary below.
                        if (promotionType.getPromotionType() == 1 || CommodityConfig.SPECIAL_TYPE.contains(promotionType.getPromotionType())) {
                            isDealPrice = true;
                        }

                        //起订、限购逻辑
                        if ((nowLimit >= 0) && state < 3) {
                            isHasPromotionLikePurchase = nowLimit > 0 ? true : false;
                            if (isHasPromotionLikePurchase) {
                                state++;
                            }
                            ShopPriceCenter.getInstance().dealPurchase(nowLimit, promotionType.getPromotionType(), isLimitAvailable, holder.purchase);
                        }

                        //同时处理商品的标题
                        if (promotionType.getPromotionType() == 5 || promotionType.getPromotionType() == 6 || promotionType.getPromotionType() == 4) {
                            isDealSubTitle = true;
                            holder.commodityName.setContent(CommodityDealProxy.getDefault().hookDealDecorationText(holder.commodityName
                                    , promotionType.getCornerLabel()), itemsBean.getCommodityName());
                        }

                        // The last promotion with a positive initial-purchase number sets the
                        // minimum for the subtract button.
                        if (promotionType.getPromoteInitialPurchasesNum() > 0) {
                            startPurchase = promotionType.getPromoteInitialPurchasesNum();
                        }
                    }
                } else {
                    //处理不做促销的起订、限购
                    limit = itemsBean.getCommodityLimitBuyNum();
                    // Without promotions the item's own limit and initial-purchase number apply;
                    // isLimitAvailable stays false, so the limit is hard.
                    startPurchase = itemsBean.getInitPurchasesNum();
                    isHasPromotionLikePurchase = ShopPriceCenter.getInstance().dealNoPromotionPurchase(itemsBean.getCommodityLimitBuyNum(), holder.purchase);
                    if (isHasPromotionLikePurchase) {
                        state++;
                    }
                }

                // A minimum purchase counts as a label, so it can push state to 3 and hide the
                // stock hint.
                if (startPurchase > 0) {
                    holder.startPurchase.setVisibility(View.VISIBLE);
                    holder.startPurchase.setText(startPurchase + "件起购");
                    state++;
                } else {
                    holder.startPurchase.setVisibility(View.GONE);
                }

                //显示仅剩
                if (itemsBean.getMaxStock() <= 5 && itemsBean.getMaxStock() > 0 && state < 3) {
                    holder.tv_only_left.setVisibility(View.VISIBLE);
                    holder.tv_only_left.setText("仅剩" + itemsBean.getMaxStock() + "件");
                } else {
                    holder.tv_only_left.setVisibility(View.GONE);
                }

                if (!isDealSubTitle) {
                    holder.commodityName.setContent("", itemsBean.getCommodityName());
                }

                if (StringUtils.isEmpty(itemsBean.getSpecDesc())) {
                    holder.commodityDescription.setVisibility(View.GONE);
                } else {
                    holder.commodityDescription.setVisibility(View.VISIBLE);
                    holder.commodityDescription.setText(itemsBean.getSpecDesc());
                }

                if (priceConfig == null) {
                    priceConfig = new PriceConfig();
                }
                // Font sizes are set each time because the config object is shared by all rows.
                priceConfig.setOriginalPriceUnderlineTextSize(13);
                priceConfig.setOriginalPriceTextSize(12);
                holder.commodityPrice.setPriceSize(14, 19, 14);
                // The user's VIP type picks the price renderer; any value other than 1, 2 or 3
                // keeps the sales and posted prices set just below.
                int nowPlace = LoginManager.getInstance().getUserInfo().getVipType().getVipType();
                holder.commodityPrice.setText(itemsBean.getPriceMap().getSalesPrice());
                holder.commodityPrice.setSourceText(itemsBean.getPriceMap().getPostedPrice());

                switch (nowPlace) {
                    case 1:
                        ShopPriceCenter.getInstance().dealOrdinary(itemsBean.isIsPromotion(), itemsBean.getPriceMap().getSalesPrice(), itemsBean.getPriceMap().getPostedPrice(),
                                itemsBean.getPriceMap().getPlatinumVipPrice(), holder.commodityPrice, isDealPrice, priceConfig);
                        break;

                    case 2:
                        ShopPriceCenter.getInstance().dealBJ(itemsBean.getPriceMap().getSalesPrice(), itemsBean.getPriceMap().getPostedPrice(), holder.commodityPrice, priceConfig);
                        break;
                    case 3:
                        ShopPriceCenter.getInstance().dealHJ(itemsBean.getPriceMap().getSalesPrice(), itemsBean.getPriceMap().getPostedPrice(), holder.commodityPrice, priceConfig);
                        break;
                }


                // The listener is cleared before setChecked so that restoring a reused row's state
                // does not fire the previous item's listener.
                holder.check.setOnCheckedChangeListener(null);
                holder.check.setChecked(itemsBean.isCheck());
                holder.check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean status) {
                        // Passes false, so only the newcomer distinct-commodity rule can block
                        // selecting or deselecting.
                        if (!checkNewPersonLimit(itemsBean,false)) {
                            // Uses the position captured at this bind; the update is right only
                            // while no rebind has moved items.
                            list.get(i).setCheck(status);
                            StatusHelper.getInstance().put(itemsBean.getItemId(), status);
                            if (selectMap != null) {
                                selectMap.put(itemsBean.getItemId(), status);
                                if (!status) {
                                    // Putting then removing on uncheck leaves the key absent, so
                                    // selectMap holds only selected ids.
                                    selectMap.remove(itemsBean.getItemId());
                                }
                                // checkData runs only when selectMap exists; with a null map the
                                // listener and settle checkbox are not updated.
                                checkData();
                            }
                        }else {
                            // A blocked change is undone in all three stores, and
                            // notifyItemChanged redraws the checkbox unchecked, because the view
                            // has already toggled.
                            list.get(i).setCheck(false);
                            StatusHelper.getInstance().put(itemsBean.getItemId(), false);
                            if (selectMap != null) {
                                selectMap.put(itemsBean.getItemId(),false);
                                selectMap.remove(itemsBean.getItemId());
                            }
                            notifyItemChanged(i);
                        }
                    }
                });

                // 已达限购数量且不允许超限购买时，加号置灰
                if (limit > 0 && limit <= itemsBean.getQuantity() && !isLimitAvailable ) {
                    holder.shopItemAdd.setImageResource(R.drawable.icon_cart_add_false_new);
                } else {
                    holder.shopItemAdd.setImageResource(R.drawable.icon_cart_add_true);
                }

                // Copies made because the lambdas below need effectively final values.
                int finalLimit = limit;
                boolean finalIsLimitAvailable = isLimitAvailable;
                holder.shopItemAdd.setOnClickListener(view -> {
                    int num = Integer.parseInt(holder.shopItemNum.getText().toString());
                    num++;

                    // Going over the limit is allowed, with a warning toast, only when the
                    // promotion permits over-limit buying; in that case the stock check is not
                    // made. Example: limit 3, shown 3, not allowed: 4 > 3 shows "当前商品限购3件" and
                    // sends nothing.
                    if (finalLimit > 0 && num > finalLimit) {
                        if (finalIsLimitAvailable) {
                            ToastCenter.init().showCenter("已超过限购数量\n超出部分将按原价计算");
                            dealAddOrSub(itemsBean.getItemId(), num, itemsBean.getStoreId());
                        } else {
                            ToastCenter.init().showCenter("当前商品限购" + finalLimit + "件");
                        }
                    } else {
                        // Within the limit, the new number must not exceed the item's max stock.
                        if (num > itemsBean.getMaxStock()) {
                            ToastCenter.init().showCenter("库存不足");
                        } else {
                            dealAddOrSub(itemsBean.getItemId(), num, itemsBean.getStoreId());
                        }
                    }
                });

                int finalStartPurchase = startPurchase;
                holder.subtract.setOnClickListener(view -> {
                    int num = Integer.parseInt(holder.shopItemNum.getText().toString());
                    // The minimum is -1 when no initial purchase applies, so this only blocks when
                    // a real minimum is reached. Example: minimum 2 with 2 shown shows the toast.
                    if (num <= finalStartPurchase) {
                        ToastCenter.init().showCenter("当前商品低于起购件数,无法减少");
                        return;
                    }

                    num--;
                    // Stops a negative quantity being sent; with no minimum, 1 shown sends 0.
                    if (num >= 0) dealAddOrSub(itemsBean.getItemId(), num, itemsBean.getStoreId());
                });

                List<ShoppingCartBean.ValidPartitionBean.CartItemsBean.GiftBean> giftDetailVos = itemsBean.getGiftDetailVos();
                if (!ListUtils.isEmpty(giftDetailVos)) {
                    // Only the first gift of the list is shown.
                    ShoppingCartBean.ValidPartitionBean.CartItemsBean.GiftBean info = giftDetailVos.get(0);
                    if (info != null) {
                        holder.giftLayout.setVisibility(View.VISIBLE);
                        holder.giftLayout.setOnClickListener(view -> {
                            // The gift opens a detail page only when it has a commodity id.
                            if (!TextUtils.isEmpty(info.getStoreCommodityId())) {
                                DecorationClickProxy.getInstance().jumpProDetail(context, info.getStoreCommodityId());
                            }
                        });
                        holder.giftName.setMaxLines(2)
                                .setTextSize(15, 11)
                                .setTextColor(R.color.dk_color_333333, R.color.white)
                                .boldContent()
                                .create();
                        holder.quantity.setText("x" + info.getAmount());
                        CommodityDealProxy.getDefault().hookDealDecorationText(holder.giftName, info.getLabel());
                        holder.giftName.setContent(info.getLabel(), info.getGiftName());
                        Decoration.dealPic(context, info.getPictureUrl(), holder.giftIcon, picHw, picHw, null, null);
                        holder.giftPrice.setTextSize(14, 14, 19, 14);
                        holder.giftPrice.setOrientation(LinearLayout.HORIZONTAL);
                        holder.giftPrice.setOriginalPriceMargin(0, 0, 0, 0);
                        holder.giftPrice.setText(info.getFinalPrice());
                        holder.giftPrice.setVipNormal();
                        holder.giftPrice.setSourceText(info.getSourcePrice());
                        holder.giftPrice.getSourceText().getPaint().setAntiAlias(true);
                        // OR-ing in the strike-through flag keeps the paint's other flags while
                        // crossing out the original price.
                        holder.giftPrice.getSourceText().getPaint().setFlags(holder.giftPrice.getSourceText().getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    } else {
                        holder.giftLayout.setVisibility(View.GONE);
                    }
                } else {
                    holder.giftLayout.setVisibility(View.GONE);
                }

                // Commodity tag subscripts are applied last, on every commodity bind.
                CommodityDealProxy.getDefault().dealSubscript(holder.commodityPicSub, itemsBean.getCommodityTags());
            }
        }
    }

    /**
     * Returns a new list of the selected ids; the order follows HashMap iteration and is not
     * defined. Empty when selectMap is null.
     */
    public List<String> getSelectIds() {
        List<String> selectIds = new ArrayList<>();
        if (selectMap != null) {
            selectIds.addAll(selectMap.keySet());
        }
        return selectIds;
    }

    /**
     * 获取选中的商品
     */
    public List<ShoppingCartBean.ValidPartitionBean.CartItemsBean> getSelectItem(){
        List<ShoppingCartBean.ValidPartitionBean.CartItemsBean> beanArrayList = new ArrayList<>();
        if (list!=null){
            for (ShoppingCartBean.ValidPartitionBean.CartItemsBean itemsBean:list){
                if (itemsBean.getItemType() == TYPE_COMMODITY && itemsBean.isCheck()) {
                   beanArrayList.add(itemsBean);
                }
            }
        }

        return beanArrayList;
    }

    /**
     * 购物车加减商品
     */
    private void dealAddOrSub(String itemId, int num, int storeId) {
        // Only the target quantity is sent; the view is refreshed by the presenter, not here.
        // Without a bound presenter the change is dropped.
        ModityCartShopModule modityCartShopModule = new ModityCartShopModule();
        modityCartShopModule.setItemId(itemId);
        modityCartShopModule.setQuantity(num);
        modityCartShopModule.setStoreId(storeId);
        if (cartNPresenter != null) cartNPresenter.changeShopItemCount(modityCartShopModule, true);
    }

    private void checkData() {
        if (selectMap != null && settleAdapter != null) {
            // The select-all box is checked only when every commodity is selected, e.g. 4 of 4.
            settleAdapter.selectAllCheckBox(
                    selectMap.size() == commodityNum
            );
        }

        if (selectListener != null){
            selectListener.onSelect();
        }
    }

    public void setSelectListener(OnSelectListener listener){
        selectListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // The bean's item type is used as the view type, so it must be one of the two type
        // constants.
        if (list != null) {
            return list.get(position).getItemType();
        }
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // 每次绑定时重新创建侧滑删除菜单
        if (holder instanceof CartCommodityViewHolder) {
            CartCommodityViewHolder cartCommodityViewHolder = (CartCommodityViewHolder) holder;
            View view = cartCommodityViewHolder.itemView;
            if (view instanceof SwipeMenuLayout) {
                Context context = view.getContext();
                SwipeMenuItem menuItem = initDeleteMenu(context);
                if (menuItem != null) {
                    SwipeMenuLayout swipeMenuLayout = (SwipeMenuLayout) view;
                    // A new menu is built on each bind so that the delete callback refers to the
                    // position bound now.
                    SwipeMenu swipeMenu = new SwipeMenu(swipeMenuLayout);
                    //右侧删除
                    swipeMenu.addMenuItem(menuItem);
                    OnItemMenuClickListener onItemMenuClickListener = new OnItemMenuClickListener() {
                        @Override
                        public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
                            // The menu closes before the dialog opens, so the row does not stay
                            // swiped open behind it.
                            menuBridge.closeMenu();
                            if (mCartDeleteDialog == null) {
                                mCartDeleteDialog = new ShopCartDeleteDialog(context);
                            }
                            mCartDeleteDialog.setListener(() -> {
                                if (cartNPresenter != null && list != null) {
                                    List<String> ids = new ArrayList<>();
                                    // Deletes the item at the position captured at bind, not the
                                    // adapterPosition passed to the callback.
                                    ids.add(list.get(position).getItemId());
                                    cartNPresenter.deleteShopCartItems(ids);
                                }
                            });
                            if (!mCartDeleteDialog.isShowing()) {
                                mCartDeleteDialog.show();
                            }
                        }
                    };
                    // The menu view is taken as the layout's second child.
                    SwipeMenuView menuView = (SwipeMenuView) swipeMenuLayout.getChildAt(1);
                    if (swipeMenu.hasMenuItems()) {
                        menuView.setOrientation(swipeMenu.getOrientation());
                        // -1：右侧菜单
                        menuView.createMenu(cartCommodityViewHolder, swipeMenu, swipeMenuLayout, -1, onItemMenuClickListener);
                    } else if (menuView.getChildCount() > 0) {
                        menuView.removeAllViews();
                    }
                }
            }
        }
        // The base implementation forwards to the two-argument onBindViewHolder, which binds the
        // row contents after the menu is set up.
        super.onBindViewHolder(holder, position, payloads);
    }

    private SwipeMenuItem initDeleteMenu(Context context) {
        // A menu item as wide as the dp_70 dimension and as tall as the row, with a red background
        // and the delete icon.
        int width = context.getResources().getDimensionPixelSize(R.dimen.dp_70);
        return new SwipeMenuItem(context)
                .setBackground(R.color.color_red)
                .setImage(R.drawable.icon_msg_dele_new)
                .setWidth(width)
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public int getItemCount() {
        // A null list gives an empty section.
        return list != null ? list.size() : 0;
    }

    /**
     * Row for one commodity, plus its optional gift, inside a swipe-menu wrapper.
     */
    class CartCommodityViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.check)
        CheckBox check;
        @BindView(R.id.item)
        ConstraintLayout item;
        @BindView(R.id.purchaseLayout)
        RelativeLayout purchaseLayout;
        @BindView(R.id.barrier)
        Barrier barrier;
        @BindView(R.id.commodityPic)
        ImageView commodityPic;
        @BindView(R.id.commodityPicSub)
        SubscriptView commodityPicSub;
        @BindView(R.id.commodityName)
        DecorationTextView commodityName;
        @BindView(R.id.userCoupon)
        TextView userCoupon;
        @BindView(R.id.discount)
        TextView discount;
        @BindView(R.id.giftTag)
        TextView giftTag;
        @BindView(R.id.purchase)
        TextView purchase;
        @BindView(R.id.startPurchase)
        TextView startPurchase;
        @BindView(R.id.tv_only_left)
        TextView tv_only_left;
        @BindView(R.id.commodityDescription)
        TextView commodityDescription;
        @BindView(R.id.commodityPrice)
        PriceTagsView commodityPrice;
        @BindView(R.id.iv_item_subtract)
        ImageView subtract;
        @BindView(R.id.tv_item_num)
        TextView shopItemNum;
        @BindView(R.id.iv_item_add)
        ImageView shopItemAdd;
        @BindView(R.id.parentBottomLine)
        View parentBottomLine;
        @BindView(R.id.addSubLayout)
        LinearLayout addSubLayout;
        @BindView(R.id.buyGifItem)
        ConstraintLayout giftLayout;
        @BindView(R.id.commodityGifPic)
        ImageView giftIcon;
        @BindView(R.id.quantity)
        TextView quantity;
        @BindView(R.id.commodityGifName)
        DecorationTextView giftName;
        @BindView(R.id.commodityGifPrice)
        PriceTagsView giftPrice;
        @BindView(R.id.tvBuyingNum)
        TextView tvBuyingNum;
        @BindView(R.id.buyingNumLine)
        View buyingNumLine;

        public CartCommodityViewHolder(View itemView) {
            super(itemView);
            // The commodity layout is inflated into the swipe content before ButterKnife.bind,
            // because most bound views live in that layout; binding first would find them missing.
            ViewGroup body = (ViewGroup) itemView.findViewById(R.id.swipe_content);
            body.addView(Decoration.createView(body.getContext(), R.layout.item_cart_commodity, body, false));
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Header row showing a promotion's tag, description and a link to its page.
     */
    class CartCommodityPromotionViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_tag)
        TextView tag;
        @BindView(R.id.desc)
        TextView desc;
        @BindView(R.id.guang_guang)
        TextView guangGuang;
        @BindView(R.id.ll_parent)
        LinearLayout parent;
        @BindView(R.id.promotionDivide)
        View promotionDivide;

        public CartCommodityPromotionViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
