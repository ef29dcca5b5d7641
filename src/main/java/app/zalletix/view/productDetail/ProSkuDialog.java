/*
 * Bottom sheet for choosing a product's spec values and quantity before adding it to the cart or
 * buying. setProData resets the quantity to 1 and sizes one selection slot per spec, and
 * buildProps makes a row of tappable values for each spec. Each tap toggles a value and calls
 * refresh. refresh finds the SKU for the chosen combination through ppathIdMap and itemInfoList,
 * then updates the picture, price, stock, selected text, clamped quantity and highlighting. The
 * buttons check the selection, pass orderData to the listener and dismiss. The constructor
 * registers a receiver on the activity, so unRegisterBroadCast must be called before that activity
 * goes away, or the registration leaks.
 */
package app.zalletix.view.productDetail;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.u1city.androidframe.common.image.ImageLoader;
import com.u1city.androidframe.common.toast.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.zalletix.R;
import app.zalletix.model.javabean.productDetail.ProDetailBean;
import app.zalletix.model.javabean.productDetail.ProPpathIdMapBean;
import app.zalletix.model.javabean.productDetail.ProSkuItemInfoBean;
import app.zalletix.model.javabean.productDetail.ProSkuPropsBean;

/**
 * 商品规格选择框（从底部弹出）：商品图、价格和库存，每个规格一行可选的值，数量加减，底部按钮。
 * 按钮由 setBtnState 决定：0 加入购物车和立即购买，1 只有加入购物车，2 只有立即购买，
 * 3 拼团购买（拼团价），4 单独购买（不参团）。选好后把下单数据交给 IProSkuOperatorListener：
 * PRONNUM 数量、SELECTSKUID 规格 id（无规格为 "0"）、SELECTSKUNAMEGROUP 规格名、SELECTSKUPRICE 单价、
 * SELECTSKUIDGRISPROMOTION 是否促销。商品页重新加载（ACTION_REFRESH_PRODETAILINFO 广播）时关闭。
 */
public class ProSkuDialog extends Dialog implements View.OnClickListener {

    /**
     * Both callbacks get the map built by orderData and the button that was tapped; the dialog
     * dismisses right after the call.
     */
    public interface IProSkuOperatorListener {
        void addCart(Map<String, String> map, Button addCartButton);

        void buyNow(Map<String, String> map, Button buyButton);
    }

    private final Activity activity;
    private IProSkuOperatorListener operatorListener;
    private ProDetailBean proDetail;
    /**
     * Mode set by setBtnState; mode 3 also switches to group prices and adds the group quantity
     * limit.
     */
    private int btnState;
    /**
     * Quantity; refresh keeps it between 1 and maxNum.
     */
    private int num = 1;
    /** 每个规格选中的值 id（按规格顺序，未选为 null） */
    private String[] selectedValueIds = new String[0];
    /**
     * Runs parallel to selectedValueIds, slot for slot, and holds the names used in the selected
     * text and in SELECTSKUNAMEGROUP.
     */
    private String[] selectedValueNames = new String[0];

    private final ImageView picIv;
    private final TextView priceTv;
    private final TextView stockTv;
    private final TextView selectedTv;
    private final LinearLayout propsLl;
    private final TextView numTv;
    private final Button addCartBtn;
    private final Button buyBtn;

    /**
     * Only dismisses the dialog; the receiver stays registered until unRegisterBroadCast is
     * called.
     */
    private final BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (isShowing()) {
                dismiss();
            }
        }
    };
    /**
     * Stops the receiver from being unregistered twice.
     */
    private boolean receiverRegistered;

    public ProSkuDialog(Activity activity) {
        super(activity, R.style.dialog_bottom);
        this.activity = activity;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_pro_sku);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
        }
        picIv = (ImageView) findViewById(R.id.dialog_pro_sku_pic_iv);
        priceTv = (TextView) findViewById(R.id.dialog_pro_sku_price_tv);
        stockTv = (TextView) findViewById(R.id.dialog_pro_sku_stock_tv);
        selectedTv = (TextView) findViewById(R.id.dialog_pro_sku_selected_tv);
        propsLl = (LinearLayout) findViewById(R.id.dialog_pro_sku_props_ll);
        numTv = (TextView) findViewById(R.id.dialog_pro_sku_num_tv);
        addCartBtn = (Button) findViewById(R.id.dialog_pro_sku_add_cart_btn);
        buyBtn = (Button) findViewById(R.id.dialog_pro_sku_buy_btn);
        findViewById(R.id.dialog_pro_sku_close_iv).setOnClickListener(this);
        findViewById(R.id.dialog_pro_sku_minus_tv).setOnClickListener(this);
        findViewById(R.id.dialog_pro_sku_plus_tv).setOnClickListener(this);
        addCartBtn.setOnClickListener(this);
        buyBtn.setOnClickListener(this);
        // Registered on the activity rather than the dialog, so it stays active whether or not the
        // dialog is showing.
        activity.registerReceiver(refreshReceiver, new IntentFilter("ACTION_REFRESH_PRODETAILINFO"));
        receiverRegistered = true;
    }

    public void setIProSkuOperatorListener(IProSkuOperatorListener listener) {
        this.operatorListener = listener;
    }

    /** 商品数据；type 保留给调用方区分来源（商品详情为 0） */
    public void setProData(ProDetailBean proDetail, int type) {
        this.proDetail = proDetail;
        this.num = 1;
        // One empty slot per spec, e.g. color and size give two null slots; with no specs the
        // length is 0, which hasProps reads as a product without specs.
        ProSkuPropsBean[] props = proDetail == null ? null : proDetail.getSkuProps();
        int count = props == null ? 0 : props.length;
        selectedValueIds = new String[count];
        selectedValueNames = new String[count];
        // buildProps must run before refresh, because refresh walks propsLl's rows using the same
        // index as the selection arrays.
        buildProps();
        refresh();
    }

    /** 底部按钮的样式（见类说明） */
    public void setBtnState(int btnState) {
        this.btnState = btnState;
        // Visible buttons: 0 shows both, 1 shows only the cart button, and 2, 3 and 4 show only
        // the buy button, relabeled for 3 and 4; any other value behaves like 2.
        addCartBtn.setVisibility(btnState == 0 || btnState == 1 ? View.VISIBLE : View.GONE);
        buyBtn.setVisibility(btnState == 1 ? View.GONE : View.VISIBLE);
        buyBtn.setText(btnState == 3 ? "拼团购买" : btnState == 4 ? "单独购买" : "立即购买");
        // Runs refresh again because the mode changes the price and the quantity limit.
        refresh();
    }

    /** 当前的操作（即 setBtnState 的值；3 为拼团） */
    public int getOperatottpeType() {
        return btnState;
    }

    /** 清掉规格行（商品数据重新加载前） */
    public void removeAllProSkuView() {
        // Removes only the rows; the selection arrays keep their size until the next setProData.
        propsLl.removeAllViews();
    }

    public void unRegisterBroadCast() {
        if (receiverRegistered) {
            receiverRegistered = false;
            try {
                // unregisterReceiver throws IllegalArgumentException for a receiver that is not
                // registered.
                activity.unregisterReceiver(refreshReceiver);
            } catch (IllegalArgumentException ignored) {
                // 已经注销
            }
        }
    }

    private void buildProps() {
        propsLl.removeAllViews();
        if (proDetail == null || proDetail.getSkuProps() == null) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(activity);
        ProSkuPropsBean[] props = proDetail.getSkuProps();
        for (int i = 0; i < props.length; i++) {
            final int propIndex = i;
            View row = inflater.inflate(R.layout.item_pro_sku_prop, propsLl, false);
            ((TextView) row.findViewById(R.id.item_pro_sku_prop_name_tv)).setText(props[i].getPropName());
            LinearLayout valuesLl = (LinearLayout) row.findViewById(R.id.item_pro_sku_prop_values_ll);
            List<ProSkuPropsBean.PropValue> values = props[i].getValues() == null
                    ? new ArrayList<ProSkuPropsBean.PropValue>() : props[i].getValues();
            for (final ProSkuPropsBean.PropValue value : values) {
                TextView valueTv = new TextView(activity);
                valueTv.setText(value.getValueName());
                valueTv.setPadding(24, 12, 24, 12);
                // The tag holds the value id, so refresh can find the view to highlight without
                // keeping separate references.
                valueTv.setTag(value.getValueId());
                valueTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the value already selected clears it, and tapping another value
                        // replaces it; a null value id never counts as selected.
                        boolean same = value.getValueId() != null && value.getValueId().equals(selectedValueIds[propIndex]);
                        selectedValueIds[propIndex] = same ? null : value.getValueId();
                        selectedValueNames[propIndex] = same ? null : value.getValueName();
                        refresh();
                    }
                });
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // The padding and margin on value views are raw pixels, not dp.
                lp.rightMargin = 16;
                valuesLl.addView(valueTv, lp);
            }
            propsLl.addView(row);
        }
    }

    private boolean hasProps() {
        // True whenever the product has specs, whether or not anything is selected.
        return selectedValueIds.length > 0;
    }

    private boolean allSelected() {
        for (String id : selectedValueIds) {
            if (id == null) {
                return false;
            }
        }
        return true;
    }

    /** 选中的值组合对应的规格（ppath 为"规格id:值id"以 ; 连接，顺序不限） */
    private ProSkuItemInfoBean selectedSku() {
        if (proDetail == null || !hasProps() || !allSelected()) {
            return null;
        }
        ProSkuPropsBean[] props = proDetail.getSkuProps();
        // Builds the wanted set of "propId:valueId" strings, e.g. {"1:10","2:21"}. A ppath
        // "2:21;1:10" matches it because set comparison ignores order; the first match wins.
        Set<String> wanted = new HashSet<>();
        for (int i = 0; i < props.length; i++) {
            wanted.add(props[i].getPropId() + ":" + selectedValueIds[i]);
        }
        String skuId = null;
        if (proDetail.getPpathIdMap() != null) {
            for (ProPpathIdMapBean map : proDetail.getPpathIdMap()) {
                if (map.getPpath() != null && new HashSet<>(Arrays.asList(map.getPpath().split(";"))).equals(wanted)) {
                    skuId = map.getSkuId();
                    break;
                }
            }
        }
        // A skuId with no entry in itemInfoList gives null, the same result as a combination that
        // is not listed.
        if (skuId != null && proDetail.getItemInfoList() != null) {
            for (ProSkuItemInfoBean item : proDetail.getItemInfoList()) {
                if (skuId.equals(item.getSkuId())) {
                    return item;
                }
            }
        }
        return null;
    }

    /**
     * The group price is used only in mode 3 and only when it is not empty; otherwise the member
     * price is used. With no resolved SKU, the product-level prices are used.
     */
    private String unitPrice(ProSkuItemInfoBean sku) {
        boolean group = btnState == 3;
        if (sku != null) {
            return group && !TextUtils.isEmpty(sku.getGroupPrice()) ? sku.getGroupPrice() : sku.getMemberPrice();
        }
        if (proDetail == null) {
            return "";
        }
        return group && !TextUtils.isEmpty(proDetail.getGroupPrice()) ? proDetail.getGroupPrice() : proDetail.getMemberPrice();
    }

    /**
     * Starts unlimited. A SKU's stock replaces the limit when it is not negative, its purchase
     * limit applies when positive, and mode 3 also applies the product's group limit when
     * positive. Example: stock 5, limit 3 and group limit 2 give 2.
     */
    private int maxNum(ProSkuItemInfoBean sku) {
        int max = Integer.MAX_VALUE;
        if (sku != null) {
            if (sku.getQuantity() >= 0) {
                max = sku.getQuantity();
            }
            if (sku.getLimitQuantity() > 0) {
                max = Math.min(max, sku.getLimitQuantity());
            }
        }
        if (btnState == 3 && proDetail != null && proDetail.getGroupLimitQuantity() > 0) {
            max = Math.min(max, proDetail.getGroupLimitQuantity());
        }
        return max;
    }

    private void refresh() {
        if (proDetail == null) {
            return;
        }
        ProSkuItemInfoBean sku = selectedSku();
        String pic = sku != null && !TextUtils.isEmpty(sku.getPicUrl()) ? sku.getPicUrl() : proDetail.getPicUrl();
        ImageLoader.getInstance().displayImage(pic, R.drawable.ic_default_square, picIv);
        priceTv.setText("¥" + unitPrice(sku));
        // Stock shows only once a full combination resolves to a SKU.
        stockTv.setText(sku != null ? "库存" + sku.getQuantity() + "件" : "");
        StringBuilder names = new StringBuilder();
        for (String name : selectedValueNames) {
            if (name != null) {
                // Names are joined with a Chinese comma for display; orderData joins them with
                // spaces instead.
                names.append(names.length() > 0 ? "，" : "").append(name);
            }
        }
        // Shows nothing for products without specs, a prompt when specs exist but none is chosen,
        // and the chosen names even when the choice is incomplete.
        selectedTv.setText(hasProps() ? (names.length() > 0 ? "已选：" + names : "请选择规格") : "");
        // Example: num 5 with maxNum 3 becomes 3. maxNum 0 still leaves 1, so stock-out is caught
        // by checkSelected, not here.
        num = Math.max(1, Math.min(num, maxNum(sku)));
        numTv.setText(String.valueOf(num));
        for (int i = 0; i < propsLl.getChildCount(); i++) {
            // Relies on each child of propsLl being a row from buildProps, in spec order.
            LinearLayout valuesLl = (LinearLayout) propsLl.getChildAt(i).findViewById(R.id.item_pro_sku_prop_values_ll);
            for (int j = 0; j < valuesLl.getChildCount(); j++) {
                TextView valueTv = (TextView) valuesLl.getChildAt(j);
                // A value is highlighted when its tag equals the selected id; a null slot
                // highlights nothing in that row.
                boolean selected = valueTv.getTag() != null && valueTv.getTag().equals(selectedValueIds[i]);
                valueTv.setTextColor(selected ? Color.WHITE : Color.parseColor("#333333"));
                valueTv.setBackgroundColor(selected ? activity.getResources().getColor(R.color.main_color) : Color.parseColor("#F2F2F2"));
            }
        }
    }

    private Map<String, String> orderData() {
        ProSkuItemInfoBean sku = selectedSku();
        Map<String, String> data = new HashMap<>();
        data.put("PRONNUM", String.valueOf(num));
        // "0" appears only for products without specs, because checkSelected has already rejected
        // unresolved selections on products that have specs.
        data.put("SELECTSKUID", sku == null ? "0" : sku.getSkuId());
        StringBuilder names = new StringBuilder();
        for (String name : selectedValueNames) {
            if (name != null) {
                names.append(names.length() > 0 ? " " : "").append(name);
            }
        }
        data.put("SELECTSKUNAMEGROUP", names.toString());
        data.put("SELECTSKUPRICE", unitPrice(sku));
        // proDetail is not null here, because both button branches check it before calling
        // orderData.
        int promotion = sku != null ? sku.getIsPromotion() : proDetail.getIsPromotion();
        data.put("SELECTSKUIDGRISPROMOTION", String.valueOf(promotion));
        return data;
    }

    private boolean checkSelected() {
        // With specs, an unresolved SKU means either an incomplete choice or a combination that is
        // not listed; the message tells the two cases apart.
        if (hasProps() && selectedSku() == null) {
            ToastUtils.show(activity, allSelected() ? "该规格暂无库存" : "请选择规格");
            return false;
        }
        ProSkuItemInfoBean sku = selectedSku();
        // A resolved SKU with zero or negative stock is refused as well.
        if (sku != null && sku.getQuantity() <= 0) {
            ToastUtils.show(activity, "该规格暂无库存");
            return false;
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.dialog_pro_sku_close_iv) {
            dismiss();
        } else if (id == R.id.dialog_pro_sku_minus_tv) {
            // Minus stops at 1 without showing a message.
            if (num > 1) {
                num--;
                refresh();
            }
        } else if (id == R.id.dialog_pro_sku_plus_tv) {
            // Plus compares against the current limit from the selected SKU and mode, and shows a
            // toast at the limit instead of increasing.
            if (num < maxNum(selectedSku())) {
                num++;
                refresh();
            } else {
                ToastUtils.show(activity, "已达到可购买的最大数量");
            }
        } else if (id == R.id.dialog_pro_sku_add_cart_btn) {
            // Checks run in order: product data, then the selection (which may show a toast), then
            // the listener; if any check fails, the dialog stays open.
            if (proDetail != null && checkSelected() && operatorListener != null) {
                operatorListener.addCart(orderData(), addCartBtn);
                dismiss();
            }
        } else if (id == R.id.dialog_pro_sku_buy_btn) {
            if (proDetail != null && checkSelected() && operatorListener != null) {
                operatorListener.buyNow(orderData(), buyBtn);
                dismiss();
            }
        }
    }
}
