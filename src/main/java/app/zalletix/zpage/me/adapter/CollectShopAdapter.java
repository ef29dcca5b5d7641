package app.zalletix.zpage.me.adapter;

import android.view.View;
import android.widget.CheckBox;

import app.zalletix.R;
import app.zalletix.entity.resulte.CollectShopBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 收藏的商品列表：每行一个勾选框，勾选状态记在 CollectShopBean.select 上（底部“全选”按同一字段整体设置）。
 */
public class CollectShopAdapter extends BaseQuickAdapter<CollectShopBean, BaseViewHolder> {

    public CollectShopAdapter(int layoutResId, List<CollectShopBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectShopBean item) {
        CheckBox checkBox = helper.getView(R.id.ck_item_collect_shop);
        checkBox.setVisibility(View.VISIBLE);
        // The listener is cleared before the state is restored, so a recycled row does not write
        // its old item's state back.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(item.isSelect());
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> item.setSelect(isChecked));
    }
}
