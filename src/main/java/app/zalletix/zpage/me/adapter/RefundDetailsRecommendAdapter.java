/*
 * Renders recommended commodities as cards showing image, name and an optional price. Tapping a
 * card starts ProDetailsActivity with that item's storeCommodityId. The context passed to the
 * constructor is used for image loading, for the price prefix and for starting that page.
 */
package app.zalletix.zpage.me.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.entity.resulte.CategoryCommoditiesResult;
import app.zalletix.zpage.prodetails.ProDetailsActivity;
import app.draleria.bussinessutils.utils.PicassoUtils;
import app.draleria.bussinessutils.utils.StringUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/*
 * 退款/售后详情 底部的推荐商品（横向列表：图片、名称、价格，点击进入商品详情）
 * */
public class RefundDetailsRecommendAdapter extends BaseQuickAdapter<CategoryCommoditiesResult.ListBean, BaseViewHolder> {

    /**
     * Used for loading images, reading the RMB string and launching the product page from the
     * click handler.
     */
    private final Context context;

    /**
     * Starts empty; the screens hand the recommended list over with setNewData.
     */
    public RefundDetailsRecommendAdapter(Context context) {
        super(R.layout.item_refund_details_recommend, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryCommoditiesResult.ListBean item) {
        ImageView ivPic = helper.getView(R.id.iv_recommend_pic);
        TextView tvName = helper.getView(R.id.tv_recommend_name);
        TextView tvPrice = helper.getView(R.id.tv_recommend_price);

        PicassoUtils.loadImage(context, item.getCommodityUrl(), ivPic);
        tvName.setText(item.getCommodityName());
        // Visibility is set in both branches so a recycled card does not keep the price of its
        // previous item.
        if (StringUtils.isEmpty(item.getFinalPrice())) {
            tvPrice.setVisibility(View.GONE);
        } else {
            tvPrice.setVisibility(View.VISIBLE);
            // The prefix comes from the RMB string resource and is followed by finalPrice as sent.
            tvPrice.setText(context.getResources().getString(R.string.RMB) + item.getFinalPrice());
        }
        // The listener is replaced on every bind and captures this item, so a recycled card opens
        // the product it currently shows.
        helper.itemView.setOnClickListener(v -> ProDetailsActivity.start(context, item.getStoreCommodityId()));
    }
}
