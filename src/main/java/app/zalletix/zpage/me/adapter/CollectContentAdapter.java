/*
 * Each collected-content row's checkbox is bound to the bean's select flag, and a tick writes
 * straight back to that bean. The row's visibility follows isManage. setManage changes the mode
 * and redraws every row, so the caller's list is where the selection is read.
 */
package app.zalletix.zpage.me.adapter;

import android.view.View;
import android.widget.CheckBox;

import app.zalletix.R;
import app.zalletix.entity.resulte.CollectContentBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 收藏的内容列表：每行一个勾选框，勾选状态记在 CollectContentBean.select 上（底部“全选”按同一字段整体设置）。
 */
public class CollectContentAdapter extends BaseQuickAdapter<CollectContentBean, BaseViewHolder> {

    /**
     * 是否是管理模式：管理模式下行内不显示勾选框（改为侧滑删除）。
     */
    private boolean isManage;

    public CollectContentAdapter(int layoutResId, List<CollectContentBean> data) {
        super(layoutResId, data);
    }

    public void setManage(boolean isManage) {
        this.isManage = isManage;
        // A full redraw is needed because the mode changes the checkbox in every visible row, not
        // just one.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectContentBean item) {
        CheckBox checkBox = helper.getView(R.id.ck_item_collect_content);
        checkBox.setVisibility(isManage ? View.GONE : View.VISIBLE);
        // The listener is cleared before the state is restored, so a recycled row does not write
        // its old item's state back.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(item.isSelect());
        // The new listener captures this bind's item, so a ticked checkbox always updates the bean
        // the row currently shows.
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> item.setSelect(isChecked));
    }
}
