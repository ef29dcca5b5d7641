/*
 * Renders one store per row of the shopping cart: the name and label, a nested list of valid items
 * and another of invalid items, the total, a shortfall banner for the minimum order or free
 * delivery, and a settle or delete button. Selection state lives on the item beans themselves.
 * Checkbox taps set each item's check flag, mirror it into StatusHelper and redraw the whole list.
 * Button taps post ShoppingCartEvent on RxBus, with eventType 2 for delete or clear and 4 for
 * settle, plus comma-joined item ids, and send tracking events through BPSDK. setTempBean must be
 * called before rows bind, because convert reads tempBean.isEditor() on every bind.
 */
package app.zalletix.zpage.shopcart.adapter;

import android.app.Activity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.common.Constants;
import app.zalletix.common.MatchedStoreInfoHelper;
import app.zalletix.common.base.BaseObserver;
import app.zalletix.entity.resulte.LoginResult;
import app.zalletix.entity.resulte.ShoppingCartBean;
import app.zalletix.entity.resulte.TempBean;
import app.zalletix.zpage.shopcart.StatusHelper;
import app.zalletix.zpage.shopcart.event.ShoppingCartEvent;
import app.zalletix.zpage.store.activity.StoreClassifyActivity;
import app.draleria.bussinessutils.rxbus.RxBus;
import app.draleria.bussinessutils.utils.BaseParser;
import app.draleria.bussinessutils.utils.Kv;
import app.draleria.bussinessutils.utils.ListUtils;
import app.draleria.bussinessutils.utils.StringUtils;

import com.buried.point.BPSDK;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CartListAdapter extends BaseQuickAdapter<ShoppingCartBean, BaseViewHolder> {
    /**
     * Holds the state of the store select-all checkbox that was tapped last; one field serves all
     * rows, so isSelect reports only the most recent tap.
     */
    private boolean mIsCheck;
    /**
     * Receives select-all states: hasItemFullCheck pushes one value on every row bind, and
     * dealSelectAll pushes one on every tap.
     */
    private BaseObserver<Boolean> observer;
    /**
     * Decides between edit mode and normal mode, and is passed on to each nested valid-item
     * adapter.
     */
    private TempBean tempBean;
    private boolean isShowCoupon;
    private Activity activity;
    private Fragment fragment;

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    public void setTempBean(TempBean tempBean) {
        this.tempBean = tempBean;
    }

    /**
     * The layout given here is inflated for each store row, and data is the list of stores that
     * setDataList later refills in place.
     */
    public CartListAdapter(int layoutResId, List<ShoppingCartBean> data) {
        super(layoutResId, data);
    }

    /**
     * Binds one store row. The nested adapters are created new on every bind, so anything they
     * show has to come from the item beans. getValidPartition must be non-null, since the loops
     * below iterate it without a check.
     */
    @Override
    protected void convert(BaseViewHolder helper, ShoppingCartBean item) {
        //店铺名称
        TextView tv_storeName = helper.getView(R.id.tv_storeName);
        //清除按钮
        TextView tv_item_shop_cart_fragment_clear = helper.getView(R.id.tv_item_shop_cart_fragment_clear);
        //有效商品列表
        RecyclerView rv_item_shop_cart_fragment_shopList = helper.getView(R.id.rv_item_shop_cart_fragment_shopList);
        //结算的金额
        TextView totalMoney = helper.getView(app.zalletix.draleria.R.id.totalMoney);
        //缺单布局
        ConstraintLayout coudanLayout = helper.getView(app.zalletix.draleria.R.id.coudanLayout);
        //普通商品
        ConstraintLayout ll_item_shop_cart_fragment_valid = helper.getView(R.id.ll_item_shop_cart_fragment_valid);
        //缺单状态
        TextView tv_item_shop_cart_fragment_couDan = helper.getView(R.id.tv_item_shop_cart_fragment_couDan);
        //结算按钮
        TextView bt_item_shop_cart_fragment_settlement = helper.getView(R.id.bt_item_shop_cart_fragment_settlement);
        //失效商品列表
        RecyclerView rv_item_shop_cart_fragment_failureList = helper.getView(R.id.rv_item_shop_cart_fragment_failureList);
        //失效商品区域
        LinearLayout ll_item_shop_cart_fragment_exception = helper.getView(R.id.ll_item_shop_cart_fragment_exception);
        TextView tv_cart_label = helper.getView(R.id.tv_cart_label);
        //店铺全选
        CheckBox selectAll = helper.getView(app.zalletix.draleria.R.id.selectAll);
        // hasItemFullCheck also notifies the observer, so every bind of a row pushes a value to
        // it.
        selectAll.setChecked(hasItemFullCheck(item));
        tv_storeName.setText(item.getTitle());
        if (!StringUtils.isEmpty(item.getLabel())) {
            tv_cart_label.setVisibility(View.VISIBLE);
            tv_cart_label.setText(item.getLabel());
        } else {
            tv_cart_label.setVisibility(View.GONE);
        }

        // Falls back to store id 0 when the store has no delivery info; the same id goes to both
        // nested adapters.
        int storeId = item.getStoreDeliveryInfo() != null ? item.getStoreDeliveryInfo().getStoreId() : 0;
        // The valid section is shown only when there is at least one partition and at least one of
        // them holds cart items.
        if (!ListUtils.isEmpty(item.getValidPartition()) && !isNullShop(item)) {
            ll_item_shop_cart_fragment_valid.setVisibility(View.VISIBLE);
            PreferentialListAdapter preferentialListAdapter = new PreferentialListAdapter(R.layout.item_shop_cart_fragment_item_preferential, item.getValidPartition());
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            preferentialListAdapter.setTempBean(tempBean);
            preferentialListAdapter.setActivity(activity);
            preferentialListAdapter.setFragment(fragment);
            preferentialListAdapter.setStoreId(storeId);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            rv_item_shop_cart_fragment_shopList.setLayoutManager(linearLayoutManager);
            rv_item_shop_cart_fragment_shopList.setAdapter(preferentialListAdapter);
            rv_item_shop_cart_fragment_shopList.setHasFixedSize(true);
        } else {
            ll_item_shop_cart_fragment_valid.setVisibility(View.GONE);
        }
        // Both "0" and "0.00" count as zero here, and that sends the row to the disabled, ¥0.00
        // branch.
        boolean isZero = BaseParser.parseDouble(item.getTotalPrice()) == 0;
        //缺单处理
        coudanLayout.setVisibility(View.GONE);
        // The enabled state and background set in this block are later replaced by the check-count
        // step below; what stays from this block is the total text and the banner.
        if (isZero) {
            bt_item_shop_cart_fragment_settlement.setEnabled(false);
            bt_item_shop_cart_fragment_settlement.setBackgroundResource(R.drawable.bg_rd_e0_e0_22p);
            setTotalAmount(totalMoney, "¥0.00", mContext.getResources().getColor(R.color.price_color), 10);
        } else {
            setTotalAmount(totalMoney, "¥" + item.getTotalPrice(), mContext.getResources().getColor(R.color.price_color), 10);
            if (item.getStoreDeliveryInfo() != null) {
                List<ShoppingCartBean.StoreDeliveryInfoBean.ConfigList> configList = item.getStoreDeliveryInfo().getConfigList();
                if (!ListUtils.isEmpty(configList)) {
                    // Every config whose id equals the matched delivery config id is applied in
                    // list order. If none matches, the plain total set above remains and no banner
                    // is shown.
                    for (int i = 0; i < configList.size(); i++) {
                        // Only the config whose id equals the currently matched delivery config id
                        // is applied. If none matches, totalMoney shows the plain total set above.
                        if (StringUtils.isEquals(MatchedStoreInfoHelper.Companion.getINSTANCE().getDeliveryConfigId(), configList.get(i).getConfigId())) {
                            // Minimum-order case, taken only outside edit mode. For example,
                            // requireAmount "20" and total "15.5" give a shortfall of 4.5, shown
                            // as "还差 ¥4.50起送". In edit mode the free-delivery branch runs even
                            // below the minimum.
                            if (BaseParser.parseDouble(item.getTotalPrice()) < BaseParser.parseDouble(configList.get(i).getRequireAmount())&&!tempBean.isEditor()) {
                                bt_item_shop_cart_fragment_settlement.setEnabled(true);
                                bt_item_shop_cart_fragment_settlement.setBackgroundResource(R.drawable.bg_rd_main_main_12p);
                                // The BigDecimal values are built from the server strings so the
                                // subtraction is exact; a non-numeric string would throw
                                // NumberFormatException here.
                                BigDecimal end = new BigDecimal(configList.get(i).getRequireAmount());
                                BigDecimal start = new BigDecimal(item.getTotalPrice());
                                BigDecimal sub = end.subtract(start);
                                tv_item_shop_cart_fragment_couDan.setText("还差" + " ¥" + new DecimalFormat("0.00").format(sub) + "起送");
                                coudanLayout.setVisibility(View.VISIBLE);
                            } else {
                                if (!StringUtils.isEmpty(configList.get(i).getFeeRequireAmount())) {

                                    // The customer info is parsed from the JSON in
                                    // Constants.getInfo() on every bind that reaches this branch;
                                    // getVipType() must be present, or the next line fails.
                                    LoginResult.CustomerInfoBean infoBean = new Gson().fromJson(Constants.getInfo(), LoginResult.CustomerInfoBean.class);
                                    int vipType = infoBean.getVipType().getVipType();//获取用户身份

                                    //如果外卖免运费设置了免运费起步价，且用户身份符合，则不展示购物车缺单页面
                                    if (vipType == 2 && configList.get(i).isVipFreeBaseFreight()) {
                                        coudanLayout.setVisibility(View.GONE);
                                    } else {
                                        bt_item_shop_cart_fragment_settlement.setEnabled(true);
                                        bt_item_shop_cart_fragment_settlement.setBackgroundResource(R.drawable.bg_rd_main_main_12p);
                                        // Free-delivery case. For example, feeRequireAmount "39"
                                        // and total "30" give 9, shown as "还差 ¥9.00免运费"; when the
                                        // total is at or above the threshold the banner stays
                                        // hidden.
                                        if (Double.valueOf(configList.get(i).getFeeRequireAmount()) > Double.valueOf(item.getTotalPrice())) {
                                            BigDecimal end = new BigDecimal(configList.get(i).getFeeRequireAmount());
                                            BigDecimal start = new BigDecimal(item.getTotalPrice());
                                            BigDecimal sub = end.subtract(start);
                                            tv_item_shop_cart_fragment_couDan.setText("还差" + " ¥" + new DecimalFormat("0.00").format(sub) + "免运费");
                                            coudanLayout.setVisibility(View.VISIBLE);
                                        } else {
                                            coudanLayout.setVisibility(View.GONE);
                                        }
                                    }
                                } else {
                                    bt_item_shop_cart_fragment_settlement.setEnabled(true);
                                    bt_item_shop_cart_fragment_settlement.setBackgroundResource(R.drawable.bg_rd_main_main_12p);
                                }
                            }
                            // Writes the same total text as the else branch above, so a matched
                            // config does not change the displayed amount.
                            setTotalAmount(totalMoney, "¥" + item.getTotalPrice(), mContext.getResources().getColor(R.color.price_color), 10);
                        }
                    }
                } else {
                    setTotalAmount(totalMoney, "¥" + item.getTotalPrice(), mContext.getResources().getColor(R.color.price_color), 10);
                }
            }
        }
        // Invalid items get their own section and a fresh FailureShopAdapter, which receives the
        // fragment and store id but not tempBean or activity.
        if (ListUtils.isEmpty(item.getInvalidPartition())) {
            ll_item_shop_cart_fragment_exception.setVisibility(View.GONE);
            rv_item_shop_cart_fragment_failureList.setVisibility(View.GONE);
        } else {
            ll_item_shop_cart_fragment_exception.setVisibility(View.VISIBLE);
            rv_item_shop_cart_fragment_failureList.setVisibility(View.VISIBLE);
            FailureShopAdapter failureShopAdapter = new FailureShopAdapter(item.getInvalidPartition());
            failureShopAdapter.setFragment(fragment);
            failureShopAdapter.setStoreId(storeId);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            rv_item_shop_cart_fragment_failureList.setLayoutManager(linearLayoutManager);
            rv_item_shop_cart_fragment_failureList.setAdapter(failureShopAdapter);
            rv_item_shop_cart_fragment_failureList.setHasFixedSize(true);
        }
        // Sums quantities, not lines: two checked lines with quantities 2 and 3 give a count of 5,
        // which is the number shown on the button.
        int checkCount = 0;
        for (int i = 0; i < item.getValidPartition().size(); i++) {
            ShoppingCartBean.ValidPartitionBean validPartitionBean = item.getValidPartition().get(i);
            for (int j = 0; j < validPartitionBean.getCartItems().size(); j++) {
                ShoppingCartBean.ValidPartitionBean.CartItemsBean cartItemsBean = validPartitionBean.getCartItems().get(j);
                int quantity = cartItemsBean.getQuantity();
                if (cartItemsBean.isCheck()) {
                    checkCount += quantity;
                }
            }
        }
        // This is the final rule for the button: it is enabled exactly when some checked line has
        // a non-zero quantity, whatever the delivery branches above decided.
        if (checkCount == 0) {
            bt_item_shop_cart_fragment_settlement.setEnabled(false);
            bt_item_shop_cart_fragment_settlement.setBackgroundResource(R.drawable.bg_rd_e0_e0_22p);
        } else {
            bt_item_shop_cart_fragment_settlement.setEnabled(true);
            bt_item_shop_cart_fragment_settlement.setBackgroundResource(R.drawable.bg_rd_main_main_12p);
        }
        // In edit mode the button reads 删除(n) and deletes; otherwise it reads 结算(n) and settles,
        // with n taken from checkCount.
        if (tempBean.isEditor()) {
            bt_item_shop_cart_fragment_settlement.setText("删除" + "(" + checkCount + ")");
        } else {
            bt_item_shop_cart_fragment_settlement.setText("结算" + "(" + checkCount + ")");
        }

        //处理店铺全选
        selectAll.setOnClickListener(v -> dealSelectAll(selectAll, item));

        //处理结算按钮
        bt_item_shop_cart_fragment_settlement.setOnClickListener(v -> {
            // Edit mode is read when the tap happens, not when the row was bound. Delete sends
            // eventType 2 with the selected ids (null if none) and the store position; settle
            // sends eventType 4 with the ids and the whole store bean, and TYPE 2 also sends the
            // place-order tracking event.
            if (tempBean.isEditor()) {
                //删除
                RxBus.getDefault().post(new ShoppingCartEvent(
                        Kv.create("eventType", 2).set("itemCartIds", getStoreSelectedItemIds(item, 1)).set("storePosition", item.getCurrentPosition())));
                //埋点
                BPSDK.getInstance().track(mContext, "cart_edit_delete_click");
            } else {
                //结算
                RxBus.getDefault().post(new ShoppingCartEvent(
                        Kv.create("eventType", 4).set("itemCartIds", getStoreSelectedItemIds(item, 2)).set("storeModel", item))
                );
            }
        });
        // Clearing invalid items reuses eventType 2, the same type as delete, but with the ids of
        // every invalid item, checked or not.
        tv_item_shop_cart_fragment_clear.setOnClickListener(v -> {
            //清除失效的商品
            RxBus.getDefault().post(new ShoppingCartEvent(
                    Kv.create("eventType", 2).set("itemCartIds", getExceptionShopIds(item)).set("storePosition", item.getCurrentPosition()))
            );
            //埋点
            BPSDK.getInstance().track(mContext, "cart_clear_click");
        });
        //凑单点击
        coudanLayout.setOnClickListener(view -> {
            // Opens StoreClassifyActivity so the user can add items toward the threshold shown in
            // the banner.
            StoreClassifyActivity.start(mContext);
            BPSDK.getInstance().track(mContext, "cart_buymore_click");
        });
    }

    /**
     * By the time this runs the click has already toggled the checkbox, so isChecked() is the new
     * state. It is applied to every valid item in the store and then passed on to the observer.
     */
    private void dealSelectAll(CheckBox selectAll, ShoppingCartBean item) {
        mIsCheck = selectAll.isChecked();
        setStoreShopCheck(item, mIsCheck);
        //全选与店铺中商品计算联动
        if (observer != null) {
            observer.onNext(mIsCheck);
        }
    }
    /**
     * Returns the state of the select-all tap that came last, across all stores.
     */
    public boolean isSelect(){
        return mIsCheck;
    }
    /**
     * 设置总计的字体大小
     */
    private void setTotalAmount(TextView textView, String amount, int color, int textSize) {
        textView.setText(amount);
        SpannableString spannable = new SpannableString(amount);
        //设置第一个¥符号的字体大小
        spannable.setSpan(new AbsoluteSizeSpan(14, true), 0, 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        //设置总计的大小
        int end = amount.indexOf(".");
        if (end == -1) {
            end = amount.length();
        }
        spannable.setSpan(new AbsoluteSizeSpan(20, true), 1, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        //设置小数点后的2个位数的大小
        if (amount.indexOf(".") != -1) {
            spannable.setSpan(new AbsoluteSizeSpan(14, true), amount.indexOf("."), amount.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        textView.setText(spannable);

    }

    /**
     * 设置店铺的设置状态
     *
     * @param shoppingCartBean 购物车根实体
     * @param check            设置的状态
     */
    private void setStoreShopCheck(ShoppingCartBean shoppingCartBean, boolean check) {
        // Sets the check flag on every valid item of the store and records it in StatusHelper by
        // item id. notifyDataSetChanged then rebinds every row, which runs hasItemFullCheck again
        // for each one.
        for (ShoppingCartBean.ValidPartitionBean prefrentialItem : shoppingCartBean.getValidPartition()) {
            List<ShoppingCartBean.ValidPartitionBean.CartItemsBean> normalItems = prefrentialItem.getCartItems();
            for (ShoppingCartBean.ValidPartitionBean.CartItemsBean shoppingCartListItemBean : normalItems) {
                shoppingCartListItemBean.setCheck(check);
                StatusHelper.getInstance().update(shoppingCartListItemBean.getItemId(), check);
            }
        }
        //更新
        notifyDataSetChanged();
    }

    //判断每个item是否全选
    private boolean hasItemFullCheck(ShoppingCartBean datas) {
        // True when every valid item is checked, and also when the store has no valid items. The
        // break only leaves the inner loop, but the result cannot turn back to true. The observer
        // gets one value per call.
        boolean isCheck = true;
        for (ShoppingCartBean.ValidPartitionBean prefrentialItem : datas.getValidPartition()) {
            List<ShoppingCartBean.ValidPartitionBean.CartItemsBean> normalItems = prefrentialItem.getCartItems();

            for (ShoppingCartBean.ValidPartitionBean.CartItemsBean shoppingCartListItemBean : normalItems) {
                if (!shoppingCartListItemBean.isCheck()) {
                    isCheck = false;
                    break;
                }
            }
        }
        if (observer != null) {
            observer.onNext(isCheck);
        }
        return isCheck;
    }

    /**
     * 获得商品的Id sku1,sku2
     */
    private String getStoreSelectedItemIds(ShoppingCartBean item, int TYPE) {
        String cartId = "";
        JSONObject json = new JSONObject();
        JSONArray array = new JSONArray();
        for (ShoppingCartBean.ValidPartitionBean prefrentialItem : item.getValidPartition()) {
            List<ShoppingCartBean.ValidPartitionBean.CartItemsBean> normalItems = prefrentialItem.getCartItems();

            for (ShoppingCartBean.ValidPartitionBean.CartItemsBean shoppingCartListItemBean : normalItems) {
                if (shoppingCartListItemBean.isCheck()) {
                    cartId += shoppingCartListItemBean.getItemId() + ",";
                    if (TYPE == 2) {
                        //埋点处理
                        JSONObject goodsObject = new JSONObject();
                        try {
                            goodsObject.put("商品ID", shoppingCartListItemBean.getCommodityId());
                            goodsObject.put("商品数量", shoppingCartListItemBean.getQuantity());
                            array.put(goodsObject);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        if (TYPE == 2) {//结算埋点上报
            try {
                json.put("goods_list", array);
                BPSDK.getInstance().track(mContext, "cart_place-order_click", json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Removes the trailing comma added in the loop; an empty result is returned as null
        // instead of "".
        return StringUtils.isEmpty(cartId) ? null : cartId.substring(0, cartId.length() - 1);
    }

    /**
     * 获取失效的商品的Id
     */
    private String getExceptionShopIds(ShoppingCartBean shoppingCartItem) {
        String cartId = "";
        List<ShoppingCartBean.InvalidPartitionBean> invalidPartitionBeans = shoppingCartItem.getInvalidPartition();
        for (ShoppingCartBean.InvalidPartitionBean invalidPartitionBean : invalidPartitionBeans) {
            cartId += invalidPartitionBean.getItemId() + ",";
        }
        return StringUtils.isEmpty(cartId) ? null : cartId.substring(0, cartId.length() - 1);
    }

    /**
     * True when no valid partition holds cart items, which includes a store with zero partitions;
     * convert uses this to hide the valid section.
     */
    public boolean isNullShop(ShoppingCartBean bean) {
        boolean isNull = false;
        int sum = 0;
        for (int i = 0; i < bean.getValidPartition().size(); i++) {
            if (!ListUtils.isEmpty(bean.getValidPartition().get(i).getCartItems())) {
                sum++;
            }
        }
        if (sum == 0) {
            isNull = true;
        }
        return isNull;
    }


    /**
     * 重置数据
     *
     * @param beans
     */
    public void setDataList(List<ShoppingCartBean> beans) {
        List<ShoppingCartBean> getBeans = getData();
        if (getBeans != null) {
            getBeans.clear();
            getData().addAll(beans);
        }
    }

    public void isShowCoupon(boolean isShowCoupon) {
        this.isShowCoupon = isShowCoupon;
    }

    /**
     * The observer set here receives both the select-all taps and the full-check result of every
     * row bind.
     */
    public void setSelectObserver(BaseObserver<Boolean> observer) {
        this.observer = observer;
    }
}
