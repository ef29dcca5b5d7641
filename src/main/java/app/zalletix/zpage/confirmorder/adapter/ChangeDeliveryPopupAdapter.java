/*
 * Lists the products of a delivery-change popup with a checkbox each, keeping the checked itemIds
 * in a set that outlives row recycling. convert rebinds each row from that set, and checkAll
 * replaces the set wholesale. getCheckedIds hands out the live set itself, so later taps show up
 * in it, and changes a caller makes to it alter the adapter's state.
 */
package app.zalletix.zpage.confirmorder.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import app.zalletix.R;
import app.zalletix.entity.resulte.ConfirmShopBean;
import app.zalletix.zpage.decoration.Decoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 更换配送方式弹窗里的商品：勾选框、图片和名称。勾选状态记在适配器里（按商品行 itemId）。
 */
public class ChangeDeliveryPopupAdapter extends BaseQuickAdapter<ConfirmShopBean.ValidPartitionBean, BaseViewHolder> {

    private final java.util.Set<String> checkedIds = new java.util.HashSet<>();

    public ChangeDeliveryPopupAdapter(@LayoutRes int layoutResId, @Nullable List<ConfirmShopBean.ValidPartitionBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConfirmShopBean.ValidPartitionBean item) {
        helper.setText(R.id.tv_item_change_delivery_mode_name, item.getCommodityName());
        ImageView pic = helper.getView(R.id.iv_item_change_delivery_mode_pic);
        Decoration.dealPic(pic.getContext(), item.getPicUrl(), pic, 160, 160, Decoration.createRequestOptions(), null);
        CheckBox check = helper.getView(R.id.ck_item_change_delivery_mode);
        // The old listener is removed first so that setChecked on a recycled row does not run it
        // and change the previous item's id.
        check.setOnCheckedChangeListener(null);
        check.setChecked(checkedIds.contains(item.getItemId()));
        check.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                checkedIds.add(item.getItemId());
            } else {
                checkedIds.remove(item.getItemId());
            }
        });
    }

    /** 全选或全不选 */
    public void checkAll(boolean checked) {
        // Clearing first means unchecking all leaves an empty set; notifyDataSetChanged then
        // rebinds the visible boxes to match.
        checkedIds.clear();
        if (checked) {
            for (ConfirmShopBean.ValidPartitionBean bean : getData()) {
                checkedIds.add(bean.getItemId());
            }
        }
        notifyDataSetChanged();
    }

    /** 勾选的商品行 */
    public java.util.Set<String> getCheckedIds() {
        return checkedIds;
    }
}
