package app.zalletix.zpage.me.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.entity.resulte.CollectStoreResult;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 收藏的店铺列表（“我的”收藏页用）：每行显示门店并带勾选框，勾选状态记在 ListBean.select 上。
 * Not the same as view.found.CollectStoreAdapter, which lists stores on the discovery page.
 */
public class CollectStoreAdapter extends BaseQuickAdapter<CollectStoreResult.ListBean, BaseViewHolder> {

    /**
     * 是否是管理模式：管理模式下行内不显示勾选框（改为侧滑删除）。
     */
    private boolean isManage;

    public CollectStoreAdapter(int layoutResId, List<CollectStoreResult.ListBean> data) {
        super(layoutResId, data);
    }

    public void setManage(boolean isManage) {
        this.isManage = isManage;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectStoreResult.ListBean item) {
        CheckBox checkBox = helper.getView(R.id.ck_item_collect_store);
        TextView tvStore = helper.getView(R.id.tv_item_collect_store_id);
        tvStore.setText("门店编号：" + (item.getStoreId() == null ? "" : item.getStoreId()));
        checkBox.setVisibility(isManage ? View.GONE : View.VISIBLE);
        // The listener is cleared before the state is restored, so a recycled row does not write
        // its old item's state back.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(item.isSelect());
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> item.setSelect(isChecked));
    }
}
