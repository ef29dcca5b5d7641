/*
 * Binds each saved address to a row by chaining setter calls on the holder. It also supplies
 * addressText, the place-plus-detail line that AddressManagementListAdapter reuses.
 */
package app.zalletix.zpage.address.adapter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import app.zalletix.R;
import app.zalletix.entity.resulte.AddressListBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 选择收货地址页的“我的收货地址”：地点与详细地址、收货人、电话，默认地址带“默认”标记。
 */
public class AddressListAdapter extends BaseQuickAdapter<AddressListBean, BaseViewHolder> {

    public AddressListAdapter(int layoutResId, @Nullable List<AddressListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressListBean item) {
        // setGone gets true only when isDefault is 1; 0 or any other value gives false.
        helper.setText(R.id.tv_item_address_detail, addressText(item))
                .setText(R.id.tv_item_address_name, item.getName())
                .setText(R.id.tv_item_address_phone, item.getMobile())
                .setGone(R.id.tv_item_address_default, item.getIsDefault() == 1);
    }

    /**
     * 地点名称加详细地址；两者相同或缺一时只显示一个
     */
    static String addressText(AddressListBean item) {
        String area = item.getArea();
        String address = item.getAddress();
        // Examples: an empty area with a null address gives an empty string. Area "Mall" with
        // address "Mall" gives "Mall". Area "Mall" with address "Room 3" gives "Mall Room 3".
        if (TextUtils.isEmpty(area)) {
            return address == null ? "" : address;
        }
        if (TextUtils.isEmpty(address) || area.equals(address)) {
            return area;
        }
        return area + " " + address;
    }
}
