package app.zalletix.zpage.store.adapter;

import android.graphics.Typeface;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.zalletix.R;
import app.zalletix.entity.resulte.StoreThirdClassificationBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * The third-level category tabs ("全部" first), shown as a horizontal row above the commodities
 * and as a grid in the drop-down: the checked tab is drawn in the main colour.
 */
public class StoreThirdClassifyAdapter extends BaseQuickAdapter<StoreThirdClassificationBean, BaseViewHolder> {

    public StoreThirdClassifyAdapter(@Nullable List<StoreThirdClassificationBean> data) {
        super(R.layout.item_store_classify_third, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreThirdClassificationBean item) {
        TextView name = helper.getView(R.id.tv_third_classify_name);
        name.setText(item.getName());
        if (item.isChecked()) {
            name.setTextColor(mContext.getResources().getColor(R.color.main_color));
            name.setBackgroundResource(R.drawable.bg_20dp_selected_sku);
            name.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            name.setTextColor(mContext.getResources().getColor(R.color.tv_color_666));
            name.setBackgroundResource(R.drawable.bg_20dp_unselected_sku);
            name.setTypeface(Typeface.DEFAULT);
        }
    }
}
