/*
 * Drives the cart's bottom bar from a copy of the presenter's map of store groups to their
 * commodity adapters. updateSettleState sums each group's server amounts with BigDecimal, sets the
 * select-all box and refreshes the buttons. The count of checked pieces is recomputed from the
 * adapters on every button refresh. Clicks go back to the presenter: select-all, delete when
 * something is checked, and settle. Settle gathers the checked item ids, checks that a store is
 * set and builds a ConfirmSubmitModule for the checkout check. Until setPresenter is called,
 * clicks only reach the select-all listener.
 */
package app.zalletix.view.customeview;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.zalletix.R;
import app.zalletix.center.ToastCenter;
import app.zalletix.common.App;
import app.zalletix.common.MatchedStoreInfoHelper;
import app.zalletix.entity.resulte.ShoppingCartBean;
import app.zalletix.presenter.confirmorder.ConfirmSubmitModule;
import app.zalletix.zpage.cart_kotlin.adapter.CartCommodityAdapter;
import app.zalletix.zpage.cart_kotlin.presenter.CartNPresenter;
import app.draleria.bussinessutils.utils.StringUtils;

import com.buried.point.BPSDK;

/**
 * 购物车底部结算栏：全选、合计金额与已优惠金额、结算按钮；编辑状态下换成删除按钮。
 * The cart presenter feeds it after every cart load (updateSettleState, per store group the
 * group's bean and its commodity adapter) and switches the edit state (setShowDeleteBtn). The
 * amounts are the server's: each group's checkedPriceVo. Settling sends the checked item ids of
 * every group to the presenter's checkout check; deleting asks the presenter to delete them.
 */
public class SettleLayout extends FrameLayout {

    private CheckBox cbAll;
    private View llPrice;
    private TextView tvTotal;
    private TextView tvSave;
    private TextView tvSettle;
    private TextView tvDelete;

    private CartNPresenter presenter;
    private boolean showDelete;
    /**
     * Replaced as a whole on each update, so the bar reflects only the latest load. As a HashMap
     * it gives no set group order, so the order of item ids in settle does not follow the cart's
     * display order.
     */
    private final Map<ShoppingCartBean, CartCommodityAdapter> groups = new HashMap<>();
    private OnAllCheckClickListener onAllCheckClickListener;

    public SettleLayout(Context context) {
        this(context, null);
    }

    public SettleLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SettleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_settle_layout, this, true);
        cbAll = findViewById(R.id.cb_settle_all);
        llPrice = findViewById(R.id.ll_settle_price);
        tvTotal = findViewById(R.id.tv_settle_total);
        tvSave = findViewById(R.id.tv_settle_save);
        tvSettle = findViewById(R.id.tv_settle);
        tvDelete = findViewById(R.id.tv_settle_delete);

        // The box has already toggled when this listener runs, so isChecked() gives the new state.
        cbAll.setOnClickListener(v -> {
            if (presenter != null) {
                presenter.selectAll(cbAll.isChecked());
            }
            if (onAllCheckClickListener != null) {
                onAllCheckClickListener.onAllCheckClick();
            }
        });
        tvSettle.setOnClickListener(v -> settle());
        tvDelete.setOnClickListener(v -> {
            // Deletes only when at least one piece is checked, matching the disabled button.
            if (presenter != null && getCheckedCount() > 0) {
                presenter.deleteAll();
            }
        });
        // Puts the bar in its empty state so it shows a zero total and disabled buttons before the
        // first update.
        clearState();
    }

    public void setPresenter(CartNPresenter presenter) {
        this.presenter = presenter;
    }

    public void setOnAllCheckClickListener(OnAllCheckClickListener listener) {
        this.onAllCheckClickListener = listener;
    }

    /**
     * Edit mode shows the delete button instead of the amounts and the settle button.
     */
    public void setShowDeleteBtn(boolean showDelete) {
        this.showDelete = showDelete;
        refreshButtons();
    }

    /**
     * Back to the state of an empty selection: nothing checked, no amounts, not in edit mode.
     */
    public void clearState() {
        // Clearing the groups makes the checked count 0, so refreshButtons shows a count of 0 and
        // disables the buttons.
        groups.clear();
        showDelete = false;
        cbAll.setChecked(false);
        setTotal("0.00");
        tvSave.setVisibility(GONE);
        refreshButtons();
    }

    /**
     * Takes the groups of the cart just loaded and shows their checked amounts and count.
     */
    public void updateSettleState(HashMap<ShoppingCartBean, CartCommodityAdapter> hashMap) {
        groups.clear();
        if (hashMap != null) {
            groups.putAll(hashMap);
        }
        BigDecimal total = BigDecimal.ZERO;
        BigDecimal save = BigDecimal.ZERO;
        // With no groups, select-all stays unchecked. Any group with no commodities, or with fewer
        // selected entries than its commodity count, also clears it.
        boolean allChecked = !groups.isEmpty();
        for (Map.Entry<ShoppingCartBean, CartCommodityAdapter> entry : groups.entrySet()) {
            ShoppingCartBean.CheckedPriceVoBean price = entry.getKey().getCheckedPriceVo();
            if (price != null) {
                // Through toDecimal, a missing or malformed amount counts as zero, so one bad
                // group does not stop the total.
                total = total.add(toDecimal(price.getAmount()));
                save = save.add(toDecimal(price.getVipDiscountPrice()));
            }
            CartCommodityAdapter adapter = entry.getValue();
            if (adapter.getCommodityNum() <= 0 || adapter.getSelectMap().size() < adapter.getCommodityNum()) {
                allChecked = false;
            }
        }
        cbAll.setChecked(allChecked);
        // Rounded half-up to two decimals: a sum of 12.345 shows as "12.35", and zero shows as
        // "0.00".
        setTotal(total.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
        // The saved-amount line is shown only when the discount total is above zero.
        if (save.compareTo(BigDecimal.ZERO) > 0) {
            tvSave.setVisibility(VISIBLE);
            tvSave.setText("已优惠¥" + save.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
        } else {
            tvSave.setVisibility(GONE);
        }
        refreshButtons();
    }

    private void refreshButtons() {
        int count = getCheckedCount();
        if (showDelete) {
            // INVISIBLE keeps the price area's space so the bar does not shift in edit mode; only
            // the settle button is removed with GONE.
            llPrice.setVisibility(INVISIBLE);
            tvSettle.setVisibility(GONE);
            tvDelete.setVisibility(VISIBLE);
            tvDelete.setText("删除(" + count + ")");
            tvDelete.setEnabled(count > 0);
        } else {
            llPrice.setVisibility(VISIBLE);
            tvDelete.setVisibility(GONE);
            tvSettle.setVisibility(VISIBLE);
            tvSettle.setText("结算(" + count + ")");
            tvSettle.setEnabled(count > 0);
            tvSettle.setBackgroundResource(count > 0 ? R.drawable.bg_rd_main_main_12p : R.drawable.bg_rd_e0_e0_22p);
        }
    }

    /**
     * Pieces checked over all groups: two checked lines of 2 and 3 pieces count 5.
     */
    private int getCheckedCount() {
        int count = 0;
        for (CartCommodityAdapter adapter : groups.values()) {
            for (ShoppingCartBean.ValidPartitionBean.CartItemsBean item : adapter.getSelectItem()) {
                // Counts pieces rather than lines: each checked line adds its quantity.
                count += item.getQuantity();
            }
        }
        return count;
    }

    private void settle() {
        if (presenter == null) {
            return;
        }
        List<String> itemIds = new ArrayList<>();
        boolean isC2m = false;
        for (Map.Entry<ShoppingCartBean, CartCommodityAdapter> entry : groups.entrySet()) {
            List<String> ids = entry.getValue().getSelectIds();
            // A group with nothing selected adds no ids and cannot mark the order as C2M.
            if (!ids.isEmpty()) {
                itemIds.addAll(ids);
                // 分组类型 "2" 为 C2M 分仓
                if (StringUtils.isEquals("2", entry.getKey().getCartGroup())) {
                    isC2m = true;
                }
            }
        }
        if (itemIds.isEmpty()) {
            ToastCenter.init().showCenter("请选择要结算的商品");
            return;
        }
        // The store id is checked only once items are chosen. Without a store, the user is asked
        // to pick a delivery address and nothing is sent.
        if (StringUtils.isEmpty(App.getContext().storeId)) {
            ToastCenter.init().showCenter("请先选择收货地址");
            return;
        }
        ConfirmSubmitModule module = new ConfirmSubmitModule();
        module.setItemIds(itemIds);
        // The address id is optional; the store id is required.
        if (!StringUtils.isEmpty(App.getContext().addressId)) {
            module.setAddressId(App.getContext().addressId);
        }
        // C2M 分仓商品走快递（1），其余先按门店配送（2），校验结果回来后再按可用配送方式调整
        module.setDeliveryType(isC2m ? 1 : 2);
        module.setStoreId(App.getContext().storeId);
        module.setStoreDeliveryConfigId(MatchedStoreInfoHelper.Companion.getINSTANCE().getDeliveryConfigId());
        module.setLat(App.getContext().customerLat + "");
        module.setLng(App.getContext().customerLng + "");
        presenter.checkOrder(module, isC2m);
        // The tracking event is recorded only when a checkout check has actually been sent.
        BPSDK.getInstance().track(getContext(), "cart_settle_click");
    }

    /**
     * "¥12.50": the sign and the decimals at 14dp, the integer part at 20dp.
     */
    private void setTotal(String amount) {
        String text = "¥" + amount;
        SpannableString span = new SpannableString(text);
        // Splits at the first dot: "¥12.50" becomes "¥" at 14dp, "12" at 20dp and ".50" at 14dp.
        // With no dot, everything after the sign is 20dp. The true flag makes the sizes dp.
        int dot = text.indexOf('.');
        int integerEnd = dot == -1 ? text.length() : dot;
        span.setSpan(new AbsoluteSizeSpan(14, true), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new AbsoluteSizeSpan(20, true), 1, integerEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (dot != -1) {
            span.setSpan(new AbsoluteSizeSpan(14, true), dot, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        tvTotal.setText(span);
    }

    private static BigDecimal toDecimal(String value) {
        // Empty text and text BigDecimal cannot parse both give zero. The value is trimmed first,
        // so " 3.20 " parses as 3.20.
        if (StringUtils.isEmpty(value)) {
            return BigDecimal.ZERO;
        }
        try {
            return new BigDecimal(value.trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    public interface OnAllCheckClickListener {
        void onAllCheckClick();
    }
}
