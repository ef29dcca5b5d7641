/*
 * Binds each saved address to a management row. It shares AddressListAdapter.addressText for the
 * address line, so both lists format it alike. Taps on the edit button go to the listener set
 * through setOnClickListener. That listener is read at tap time, so one set after binding still
 * gets taps, and taps with none set do nothing.
 */
package app.zalletix.zpage.address.adapter;

import androidx.annotation.Nullable;

import app.zalletix.R;
import app.zalletix.entity.resulte.AddressListBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 收货地址管理列表：收货人、电话、默认标记和地址；点右侧编辑按钮交给 OnEditClickListener。
 */
public class AddressManagementListAdapter extends BaseQuickAdapter<AddressListBean, BaseViewHolder> {

    public interface OnEditClickListener {
        void onEditClick(AddressListBean addressBean);
    }

    /**
     * Null until setOnClickListener is called.
     */
    private OnEditClickListener mOnEditClickListener;

    public AddressManagementListAdapter(@Nullable List<AddressListBean> data) {
        super(R.layout.item_address_management_list, data);
    }

    /**
     * 点某条地址的编辑按钮时回调
     */
    public void setOnClickListener(OnEditClickListener listener) {
        this.mOnEditClickListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressListBean item) {
        // The default tag's visibility flag is true only when isDefault is 1.
        helper.setText(R.id.tv_item_address_name, item.getName())
                .setText(R.id.tv_item_address_phone, item.getMobile())
                .setText(R.id.tv_item_address_detail, AddressListAdapter.addressText(item))
                .setGone(R.id.tv_item_address_default, item.getIsDefault() == 1);
        helper.getView(R.id.iv_item_address_edit).setOnClickListener(v -> {
            if (mOnEditClickListener != null) {
                mOnEditClickListener.onEditClick(item);
            }
        });
    }
}
