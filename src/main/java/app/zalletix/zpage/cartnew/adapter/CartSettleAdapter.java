/*
 * Draws the single settle bar at the bottom of a vlayout cart list: a select-all checkbox, a
 * formatted total, a settle or delete button, and an optional strip with a message and a link
 * button. The bar is linked both ways to a CartCommodityAdapter. Select-all changes are forwarded
 * to that adapter, and totals are recomputed from its selected items. calTotalPrice writes
 * savePrice and totalPrice into the shared ShoppingCartBean, and onBindViewHolder reads that bean
 * to render. A settle tap either deletes the selected items or builds a ConfirmSubmitModule for
 * the presenter. Before building it, the presenter may first be asked to load the optimal
 * promotion.
 */
package app.zalletix.zpage.cartnew.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.common.App;
import app.zalletix.common.Constants;
import app.zalletix.common.LoginManager;
import app.zalletix.common.MatchedStoreInfoHelper;
import app.zalletix.common.utils.ZhugeUtils;
import app.zalletix.entity.resulte.LoginResult;
import app.zalletix.entity.resulte.ShoppingCartBean;
import app.zalletix.presenter.confirmorder.ConfirmSubmitModule;
import app.zalletix.zpage.cartnew.presenter.CartNPresenter;
import app.zalletix.zpage.store.activity.StoreClassifyActivity;
import app.draleria.bussinessutils.utils.BaseParser;
import app.draleria.bussinessutils.utils.StringUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.buried.point.BPSDK;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * The adapter always reports exactly one item, so it occupies a single row in the DelegateAdapter
 * chain.
 */
public class CartSettleAdapter extends DelegateAdapter.Adapter<CartSettleAdapter.CartSettleViewHolder> {

    /**
     * This stays null until bindCartCommodityAdapter is called. Every method that uses it skips
     * the item work while it is null.
     */
    private CartCommodityAdapter cartCommodityAdapter;
    /**
     * Copied into the checkbox on every bind. It is written by the checkbox click,
     * selectAllCheckBox and selectAllCheckBoxByOutSide.
     */
    private boolean isSelectedAll = false;
    /**
     * Switches the button's label between the delete and settle texts, and its click between
     * dealDeleteAll and checkOrder.
     */
    private boolean showDeleteBtn = false;
    /**
     * Shared cart state. calTotalPrice writes savePrice and totalPrice into it, and the bind and
     * settle paths read from it.
     */
    private ShoppingCartBean mCartBean;
    private CartNPresenter mCartNPresenter;
    private Activity mActivity;
    private OnSettleChildListener mlistener;

    public CartSettleAdapter(ShoppingCartBean cartBean, CartNPresenter cartNPresenter, Activity activity) {
        this.mCartBean = cartBean;
        this.mCartNPresenter = cartNPresenter;
        this.mActivity = activity;
    }

    public void setShowDeleteBtn(boolean showDeleteBtn) {
        this.showDeleteBtn = showDeleteBtn;
    }

    /**
     * The link is made both ways. Passing null clears only this side, and leaves the commodity
     * adapter's reference back to this adapter untouched.
     */
    public void bindCartCommodityAdapter(CartCommodityAdapter cartCommodityAdapter) {
        this.cartCommodityAdapter = cartCommodityAdapter;
        if (cartCommodityAdapter != null) {
            this.cartCommodityAdapter.bindSettleAdapter(this);
        }
    }

    /**
     * Pushes the selection to every item, passing false as the middle argument. It then
     * recalculates totals from the newly selected items and redraws. Without a commodity adapter
     * it only redraws.
     */
    private void dealSelectAll(boolean isSelected, boolean isSelectedOutSide) {
        if (cartCommodityAdapter == null) {
        } else {
            cartCommodityAdapter.dealSelectAll(isSelected, false, isSelectedOutSide);
            calTotalPrice(cartCommodityAdapter.getSelectItem());
        }
        notifyDataSetChanged();
    }

    /**
     * 选中与取消
     *
     * @param isSelectedAll
     */
    public void selectAllCheckBox(boolean isSelectedAll) {
        this.isSelectedAll = isSelectedAll;

        if (cartCommodityAdapter != null) {
            calTotalPrice(cartCommodityAdapter.getSelectItem());
        }
        if (mlistener != null) {
            mlistener.onSelectAllListener(isSelectedAll);
        }
        notifyDataSetChanged();
    }

    /**
     * Pushes the state to the items through the two-argument dealSelectAll with true. It neither
     * recalculates totals nor notifies the listener.
     */
    public void selectAllCheckBoxByOutSide(boolean isSelectedAll) {
        this.isSelectedAll = isSelectedAll;
        if (cartCommodityAdapter != null) {
            cartCommodityAdapter.dealSelectAll(isSelectedAll, true);
        }
        notifyDataSetChanged();
    }

    /**
     * 显示是否计算最优
     *
     * @param showDelete
     * @param isNeed
     */
    public void showDelete(boolean showDelete, boolean isNeed) {
        setShowDeleteBtn(showDelete);

        /**
         * 计算最优
         */
        if (!showDelete) {
            if (isNeed && isSelectedAll) {
                dealSelectAll(true, true);
            } else {
                notifyDataSetChanged();
            }
        } else {
            notifyDataSetChanged();
        }
    }

    /**
     * 计算购物车总价格与优惠总额
     *
     * @param cartItemList
     */
    public void calTotalPrice(List<ShoppingCartBean.ValidPartitionBean.CartItemsBean> cartItemList) {
        BigDecimal mMangeToVip=new BigDecimal("0");
        final LoginResult.CustomerInfoBean userInfo = LoginManager.getInstance().getUserInfo();
        int vipType = 1;
        if (userInfo != null && userInfo.getVipType() != null) {
            vipType = userInfo.getVipType().getVipType();
        }
        if (vipType == 1) {
            for (int i = 0; i < cartItemList.size(); i++) {
                ShoppingCartBean.ValidPartitionBean.CartItemsBean cartItemsBean = cartItemList.get(i);
                ShoppingCartBean.ValidPartitionBean.CartItemsBean.CalculatePriceMapBean calculatePriceMapBean= cartItemList.get(i).getCalculatePriceMap();
                Log.e("CartSettleAdapter","-----CartItemList价格----"+ calculatePriceMapBean.getFinalPrice()+"-----"+calculatePriceMapBean.getSourcePrice()+"---"+cartItemsBean.getPromoteNum());

                // Unchecked items are logged but add nothing to the saving.
                if (cartItemsBean.isCheck()){
                    mMangeToVip=mMangeToVip.add(new BigDecimal(cartItemsBean.getPriceMap().getNormalPrice()).subtract(new BigDecimal(cartItemsBean.getPriceMap().getPlatinumVipPrice())).multiply(new BigDecimal(cartItemsBean.getQuantity())));
                }
                Log.e("CartSettleAdapter","--CartItemList合计--"+mMangeToVip);
            }
            if (mMangeToVip!=null){
                mCartBean.setSavePrice(mMangeToVip.toEngineeringString());
            }
        }else {
            mCartBean.setSavePrice(mCartBean.getCheckedPriceVo().getVipDiscountPrice());
        }
        mCartBean.setTotalPrice(mCartBean.getCheckedPriceVo().getAmount());
    }

    /**
     * 根据选中商品数量设置结算按钮状态
     *
     * @param holder
     */
    private void checkSettleButtonStatus(CartSettleViewHolder holder) {
        int i = 0;
        for (int i1 = 0; i1 < mCartBean.getValidPartition().size(); i1++) {
            ShoppingCartBean.ValidPartitionBean partitionBean = mCartBean.getValidPartition().get(i1);
            //下单商品数量
            for (int i2 = 0; i2 < partitionBean.getCartItems().size(); i2++) {
                ShoppingCartBean.ValidPartitionBean.CartItemsBean cartItemsBean = partitionBean.getCartItems().get(i2);
                int quantity = cartItemsBean.getQuantity();
                if (cartItemsBean.isCheck()) {
                    i = i + quantity;
                }
            }
        }

        if (i == 0) {
            holder.tv_settle.setEnabled(false);
            holder.tv_settle.setBackgroundResource(R.drawable.bg_rd_e0_e0_22p);
        } else {
            holder.tv_settle.setEnabled(true);
            holder.tv_settle.setBackgroundResource(R.drawable.bg_rd_main_main_12p);
        }

        if (showDeleteBtn) {
            holder.tv_settle.setText("删除(" + i + ")");
        } else {
            holder.tv_settle.setText("结算(" + i + ")");
        }
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // A single full-width cell with no padding of its own.
        SingleLayoutHelper singleLayoutHelper = new SingleLayoutHelper();
        return singleLayoutHelper;
    }

    @Override
    public CartSettleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CartSettleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cart_settle, parent, false));
    }

    /**
     * The listeners are attached again on every bind, so each one captures the current holder.
     */
    @Override
    public void onBindViewHolder(final CartSettleViewHolder holder, int position) {
        //全选
        holder.selectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the click fires, the checkbox has already toggled, so isChecked gives the
                // new state.
                isSelectedAll = holder.selectAll.isChecked();
                dealSelectAll(holder.selectAll.isChecked(), false);
            }
        });
        holder.selectAll.setChecked(isSelectedAll);

        //结算
        holder.tv_settle.setOnClickListener(v -> {
            if (showDeleteBtn) {
                dealDeleteAll();
            } else {
                final Context context = holder.itemView.getContext();
                // isNewComerShowDialog is a one-time app-wide flag. It is cleared before the
                // request so later taps go straight to checkOrder. On this path, checkOrder runs
                // only from the success callback. The row's context must be an Activity for the
                // cast.
                if (App.getContext().isNewComerShowDialog && mCartNPresenter != null) {
                    App.getContext().isNewComerShowDialog = false;

                    mCartNPresenter.getOptimalPromotion(new ICartView() {
                        @Override
                        public void onLoadingPromotionSuccess() {
                            checkOrder(context);
                        }
                    }, (Activity) context);
                } else {
                    checkOrder(context);
                }
            }
        });

        //去凑单
        holder.tv_toCouDan.setOnClickListener(v -> {
            StoreClassifyActivity.start(holder.itemView.getContext());
            BPSDK.getInstance().track(holder.itemView.getContext(), "cart_buymore_click");
        });

        // Order matters here. The count-based button state is set first, and unSelected below can
        // then override it to disabled. For example, a total that parses to 0 disables the button
        // even when the count is positive.
        checkSettleButtonStatus(holder);
        if (BaseParser.parseDouble(mCartBean.getTotalPrice()) == 0) {
            unSelected(holder);
        } else {
            setTotalAmount(holder.totalMoney, "¥" + mCartBean.getTotalPrice(), holder.itemView.getContext().getResources().getColor(R.color.price_color), 10);
        }

        //凑单文案
        try {
            if (mCartBean.getShippingInfoDesc() != null) {
                // When checkout is not allowed, the button is disabled but the strip is still
                // shown.
                if (!mCartBean.isCanCheckout()) {
                    unSelected(holder);
                }
                holder.coudanLayout.setVisibility(View.VISIBLE);
                holder.tv_couDan.setText(mCartBean.getShippingInfoDesc());
                //是否显示按钮
                if (mCartBean.getShippingInfoButtonText() != null) {
                    holder.tv_toCouDan.setVisibility(View.VISIBLE);
                    holder.tv_toCouDan.setText(mCartBean.getShippingInfoButtonText());
                } else {
                    holder.tv_toCouDan.setVisibility(View.GONE);
                }
            } else {
                holder.coudanLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            holder.coudanLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Applies the same disabled look as a zero count. It leaves the button's label alone and still
     * shows the formatted total.
     */
    private void unSelected(CartSettleViewHolder holder) {
        holder.tv_settle.setEnabled(false);
        holder.tv_settle.setBackgroundResource(R.drawable.bg_rd_e0_e0_22p);
        setTotalAmount(holder.totalMoney, "¥" +mCartBean.getTotalPrice(), holder.itemView.getContext().getResources().getColor(R.color.price_color), 10);
    }

    /**
     * 删除方法
     */
    public void dealDeleteAll() {
        if (cartCommodityAdapter == null) {
        } else {
            cartCommodityAdapter.deleteCommodity();
        }
    }



    /**
     * Returns silently if either store id is empty. Cart group "2" selects delivery type 1 with a
     * hint, and any other group selects type 2. When nothing is checked, the id helper returns
     * null and an empty list is still submitted. mCartNPresenter must be non-null here, because it
     * is called without a check.
     */
    final void checkOrder(Context context) {
        if (StringUtils.isEmpty(Constants.getStoreId()) || StringUtils.isEmpty(App.getContext().storeId)) {
            return;
        }
        // 获取当前店铺下所选商品的ids
        String itemIds = getStoreSelectedItemIds(context, mCartBean);

        // 购物车分组为2时配送方式为1并需要提示
        int deliveryType = 2;
        boolean isNeedHint = false;
        if (StringUtils.isEquals("2", mCartBean.getCartGroup())) {
            deliveryType = 1;
            isNeedHint = true;
        }

        // 把商品ids转换为列表
        List<String> skuIdList = new ArrayList<>();

        if (!StringUtils.isEmpty(itemIds)) {
            // Splitting on "," turns "11,12" into the two entries "11" and "12".
            skuIdList.addAll(Arrays.asList(itemIds.split(",")));
        }

        // 提交校验
        ConfirmSubmitModule confirmSubmitModule = new ConfirmSubmitModule();
        confirmSubmitModule.setItemIds(skuIdList);
        if (!StringUtils.isEmpty(App.getContext().addressId)) {
            confirmSubmitModule.setAddressId(App.getContext().addressId);
        }
        confirmSubmitModule.setDeliveryType(deliveryType);
        confirmSubmitModule.setStoreId(App.getContext().storeId);
        confirmSubmitModule.setStoreDeliveryConfigId(MatchedStoreInfoHelper.Companion.getINSTANCE().getDeliveryConfigId());
        //设置一个经纬度
        confirmSubmitModule.setLat(App.getContext().customerLat + "");
        confirmSubmitModule.setLng(App.getContext().customerLng + "");
        mCartNPresenter.checkOrder(confirmSubmitModule, mActivity, isNeedHint);
    }

    /**
     * For "¥12.50", index 0 (the ¥ sign) is set to 14dp, indices 1 to 3 ("12") to 20dp, and ".50"
     * from the dot onward to 14dp. Without a dot, everything after the first character is 20dp.
     * The sizes use dip units because of the true flag.
     */
    private void setTotalAmount(TextView text, String title, int color, int subtle) {
        text.setText(title);
        SpannableString msp = new SpannableString(title);
        msp.setSpan(new AbsoluteSizeSpan(14, true), 0, 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        int indexOf = title.indexOf(".");
        int integerEnd = indexOf == -1 ? title.length() : indexOf;
        msp.setSpan(new AbsoluteSizeSpan(20, true), 1, integerEnd, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        if (indexOf != -1) {
            msp.setSpan(new AbsoluteSizeSpan(14, true), indexOf, title.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        text.setText(msp);
    }

    /**
     * 是否所有的商品都被选中
     */
    private boolean hasItemFullCheck(ShoppingCartBean bean) {
        boolean isFullCheck = true;
        for (ShoppingCartBean.ValidPartitionBean partition : bean.getValidPartition()) {
            for (ShoppingCartBean.ValidPartitionBean.CartItemsBean dataListBean : partition.getCartItems()) {
                if (!dataListBean.isCheck()) {
                    isFullCheck = false;
                    break;
                }
            }
        }
        return isFullCheck;
    }

    /**
     * Joins the ids of checked items in partition order and strips the trailing comma, so ids 11
     * and 12 give "11,12". It returns null when nothing is checked. As a side effect, it fires one
     * tracking event per checked item.
     */
    private String getStoreSelectedItemIds(Context context, ShoppingCartBean storeVo) {
        String itemIds = "";
        for (ShoppingCartBean.ValidPartitionBean partition : storeVo.getValidPartition()) {
            for (ShoppingCartBean.ValidPartitionBean.CartItemsBean cartItemsBean : partition.getCartItems()) {
                if (cartItemsBean.isCheck()) {
                    itemIds += cartItemsBean.getItemId() + ",";
                    ZhugeUtils.getInstance().trackSettleButton(context, cartItemsBean);
                }
            }
        }

        if (StringUtils.isEmpty(itemIds)) {
            return null;
        } else {
            return itemIds.substring(0, itemIds.length() - 1);
        }
    }

    public void setOnSettleChildListener(OnSettleChildListener mlistener) {
        this.mlistener = mlistener;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    /**
     * The fields are package-private so the generated binding class can assign them.
     * ButterKnife.bind fills them when the holder is created.
     */
    public static class CartSettleViewHolder extends RecyclerView.ViewHolder {

        @BindView(app.zalletix.draleria.R.id.selectAll)
        CheckBox selectAll;
        @BindView(app.zalletix.draleria.R.id.tv_couDan)
        TextView tv_couDan;
        @BindView(app.zalletix.draleria.R.id.tv_toCouDan)
        TextView tv_toCouDan;

        @BindView(app.zalletix.draleria.R.id.totalMoney)
        TextView totalMoney;
        @BindView(app.zalletix.draleria.R.id.tv_settle)
        TextView tv_settle;

        @BindView(app.zalletix.draleria.R.id.coudanLayout)
        ConstraintLayout coudanLayout;

        public CartSettleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Fired only from selectAllCheckBox, with the new select-all state.
     */
    public interface OnSettleChildListener {
        void onSelectAllListener(boolean isCheckAll);
    }
}
