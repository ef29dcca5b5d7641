/*
 * Binds each matching product of one store into a cell showing its picture, name and price, using
 * the layout passed to BaseQuickAdapter. The context is kept only to load the picture through
 * GlideNUtils.
 */
package app.zalletix.zpage.search.adapter;

import android.content.Context;
import android.widget.ImageView;

import app.zalletix.R;
import app.zalletix.common.utils.GlideNUtils;
import app.zalletix.entity.resulte.CommodityQueryResultDtos;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * The goods of one store that match the search, under the store in the store results.
 */
public class SearchStoresHotProductAdapter extends BaseQuickAdapter<CommodityQueryResultDtos, BaseViewHolder> {

    private final Context context;

    public SearchStoresHotProductAdapter(Context context, List<CommodityQueryResultDtos> data) {
        super(R.layout.item_searchsecond_store_product, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommodityQueryResultDtos item) {
        ImageView ivPic = helper.getView(R.id.iv_pic);
        GlideNUtils.loadImage(context, item.getPicUrl(), ivPic);
        helper.setText(R.id.tv_name, item.getCommodityName());
        // A null final price still shows the currency sign alone (just "¥"), so the price line
        // keeps its place in the cell.
        helper.setText(R.id.tv_price, "¥" + (item.getFinalPrice() == null ? "" : item.getFinalPrice()));
    }
}
