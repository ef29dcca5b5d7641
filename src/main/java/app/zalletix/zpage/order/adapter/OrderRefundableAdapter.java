/*
 * Lists order items that can be returned, letting the user tick items and choose how many of each
 * to refund. Two maps hold that choice across binds: mapSelect, keyed by commodity id, and
 * mapCount, keyed by commodity id for products and by order gift id for gifts. The counter and
 * checkbox callbacks update the maps, keep a linked gift's count within its bounds, and report
 * both maps to the registered OnSelectOrderListener along with the counter's current text.
 * setAllSelect ticks or clears every item at once and redraws the list.
 */
package app.zalletix.zpage.order.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.zalletix.R;
import app.zalletix.entity.resulte.OrderRefundableBeanRequest;
import app.zalletix.proxy.CommodityDealProxy;
import app.zalletix.view.customeview.DecorationTextView;
import app.zalletix.zpage.order.widget.ChangeNumEditViewRefund;
import app.draleria.bussinessutils.utils.PicassoUtils;
import app.draleria.bussinessutils.utils.StringUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 可售后订单数据
 */
public class OrderRefundableAdapter extends BaseQuickAdapter<OrderRefundableBeanRequest.RefundOrderItem, BaseViewHolder> {

    /**
     * Selection state per commodity id string; setAllSelect replaces this map wholesale.
     */
    private Map<String, Boolean> mapSelect = new HashMap<>();
    /**
     * Chosen refund count per product, keyed by commodity id, and per gift, keyed by order gift
     * id.
     */
    private Map<String, Integer> mapCount = new HashMap<>();
    private boolean isAll;
    /**
     * The same list that is passed to the superclass; setAllSelect iterates it.
     */
    private List<OrderRefundableBeanRequest.RefundOrderItem> data;
    private OnSelectOrderListener onSelectOrderListener;

    public OrderRefundableAdapter(int layoutResId, List<OrderRefundableBeanRequest.RefundOrderItem> data) {
        super(layoutResId, data);
        this.data = data;
        // Every item starts unselected with its full refundable count, and any gift starts with
        // the gift's full refundable count. Seeding the gift entries lets the counter callbacks
        // find and clamp them later.
        for (int i = 0; i < data.size(); i++) {
            mapSelect.put(data.get(i).getCommodityId() + "", false);
            mapCount.put(data.get(i).getCommodityId() + "", data.get(i).getRefundableCount());

            OrderRefundableBeanRequest.RefundOrderItem refundableGift = data.get(i).getRefundableGift();
            if (refundableGift != null) {
                mapCount.put(refundableGift.getOrderGiftId(), refundableGift.getRefundableCount());
            }
        }

    }

    @Override
    protected void convert(BaseViewHolder helper, OrderRefundableBeanRequest.RefundOrderItem item) {
        // Marks the holder as not recyclable, so its row view is not reused for other items while
        // the listeners below hold this item's key and gift.
        helper.setIsRecyclable(false);
        String key = item.getCommodityId() + "";
        CheckBox checkBox = helper.getView(R.id.ck_after_sale);
        ImageView iv_picUrl = helper.getView(R.id.iv_picUrl);
        TextView commodityName = helper.getView(R.id.tv_name);
        TextView commodityDescription = helper.getView(R.id.commodityDescription);
        TextView tv_refundableCount = helper.getView(R.id.tv_refundableCount);
        TextView tv_refundedCount = helper.getView(R.id.tv_refundedCount);
        ChangeNumEditViewRefund et_change_num = helper.getView(R.id.et_change_num);

        TextView tvPrice = helper.getView(R.id.tvPrice);
        DecorationTextView giftName = helper.getView(R.id.giftName);
        ImageView giftImage = helper.getView(R.id.giftImage);
        TextView giftCount = helper.getView(R.id.gift_refundedCount);
        ConstraintLayout giftLayout = helper.getView(R.id.giftLayout);

        PicassoUtils.loadImage(mContext, item.getPicUrl(), iv_picUrl);
        commodityName.setText(item.getName());
        tvPrice.setText(item.getVipPrice());
        if (StringUtils.isEmpty(item.getSpecDesc())) {
            commodityDescription.setVisibility(View.GONE);
        } else {
            commodityDescription.setVisibility(View.VISIBLE);
            commodityDescription.setText(item.getSpecDesc());
        }
        //已退款数量大于0才显示
        if (item.getRefundedCount() > 0) {
            tv_refundedCount.setVisibility(View.VISIBLE);
            tv_refundedCount.setText("已退" + item.getRefundedCount() + "件");
        } else {
            tv_refundedCount.setVisibility(View.GONE);
        }
        // The count is limited to the range 0 to the refundable count, and each bind shows the
        // count stored in mapCount, or the maximum when none is stored.
        et_change_num.setNumConstraint(0, item.getRefundableCount());
        Integer storedCount = mapCount.get(key);
        et_change_num.setText((storedCount != null ? storedCount : item.getRefundableCount()) + "");

        // The tick is restored from the item before this bind's change listener is attached below.
        checkBox.setChecked(item.isSelect());
        OrderRefundableBeanRequest.RefundOrderItem refundableGift = item.getRefundableGift();


        et_change_num.setOnEditNumChangeListener(new ChangeNumEditViewRefund.OnEditNumChangeListener() {
            @Override
            public void onReduceNumClick(EditText editText, int currentNum) {
                // Lowering the product count lowers the gift count with it, clamped to the gift's
                // stored count, so a reduction never raises the gift. For example, a gift stored
                // at 2 becomes 1 when the product drops to 1, and stays at 2 when the product
                // drops to 3.
                mapCount.put(key, currentNum);
                if (refundableGift != null) {
                    String refundId = refundableGift.getOrderGiftId();
                    // The gift is adjusted only when it has an entry in mapCount, which the
                    // constructor seeds for each gift present at that time.
                    if (mapCount.containsKey(refundId)) {
                        Integer integer = mapCount.get(refundId);
                        if (currentNum > integer) {
                            currentNum = integer;
                        }
                        mapCount.put(refundId, currentNum);
                        if (giftCount != null) {
                            giftCount.setText("x" + currentNum);
                        }
                    }
                }
                if (onSelectOrderListener != null) {
                    // The counter's current text is passed as the third argument, the refund tip.
                    onSelectOrderListener.onSelectOrder(mapSelect, mapCount, et_change_num.getEditNumEt().getText().toString());
                }
            }

            @Override
            public void onIncreaseNumClick(EditText editText, int currentNum) {
                // Raising the product count raises the gift to match, capped at the gift's full
                // refundable count rather than its stored count. For example, a gift that is
                // refundable 2 ends at 2 when the product rises to 3.
                mapCount.put(key, currentNum);
                if (refundableGift != null) {
                    String refundId = refundableGift.getOrderGiftId();
                    if (mapCount.containsKey(refundId)) {
                        int refundableCount = refundableGift.getRefundableCount();
                        if (currentNum > refundableCount) {
                            currentNum = refundableCount;
                        }
                        mapCount.put(refundId, currentNum);
                        if (giftCount != null) {
                            giftCount.setText("x" + currentNum);
                        }
                    }
                }
                if (onSelectOrderListener != null) {
                    onSelectOrderListener.onSelectOrder(mapSelect, mapCount, et_change_num.getEditNumEt().getText().toString());
                }
            }
        });
        // Both the item's own flag and the selection map are updated, so the tick survives a
        // rebind through item.isSelect.
        checkBox.setOnCheckedChangeListener((buttonView, isCheck) -> {
            item.setSelect(isCheck);
            mapSelect.put(key, isCheck);
            if (onSelectOrderListener != null) {
                onSelectOrderListener.onSelectOrder(mapSelect, mapCount, et_change_num.getEditNumEt().getText().toString());
            }
        });

        if (refundableGift != null) {
            giftLayout.setVisibility(View.VISIBLE);
            CommodityDealProxy.getDefault().with(mContext)
                    .dealCommodityPic(giftImage, refundableGift.getPicUrl(), null, null, 0, 0)
                    .hookDealDecorationText(giftName, "赠品");
            giftName.setTextColor(R.color.dk_color_333333, R.color.white)
                    .setTextSize(14, 10)
                    .setMaxLines(2)
                    .create().setContent("赠品", refundableGift.getName());
            // On bind, the gift shows the value stored in mapCount, or its full refundable count
            // when none is stored.
            Integer storedGiftCount = mapCount.get(refundableGift.getOrderGiftId());
            giftCount.setText("x" + (storedGiftCount != null ? storedGiftCount : refundableGift.getRefundableCount()));
        } else {
            giftLayout.setVisibility(View.GONE);

        }

    }

    /**
     * Adopts the caller's map as the selection map, writes every item's id into it with the given
     * value, sets each item's flag, and then redraws. The listener is called without a null check,
     * so it must be registered first. The refund tip passed is null.
     */
    public void setAllSelect(Map<String, Boolean> mapBoolean, boolean isSelectedAll) {
        this.isAll = isSelectedAll;
        this.mapSelect = mapBoolean;
        for (int i = 0; i < data.size(); i++) {
            mapSelect.put(data.get(i).getCommodityId() + "", isAll);
            data.get(i).setSelect(isSelectedAll);
        }
        notifyDataSetChanged();
        onSelectOrderListener.onSelectOrder(mapBoolean, mapCount, null);
    }

    public void setOnSelectOrderListener(OnSelectOrderListener onSelectOrderListener) {
        this.onSelectOrderListener = onSelectOrderListener;
    }

    /**
     * Receives the adapter's own selection and count maps after each change. refundTip is the
     * counter text, or null when the call comes from setAllSelect.
     */
    public interface OnSelectOrderListener {
        void onSelectOrder(Map<String, Boolean> mapSelect, Map<String, Integer> mapCount, String refundTip);
    }
}
