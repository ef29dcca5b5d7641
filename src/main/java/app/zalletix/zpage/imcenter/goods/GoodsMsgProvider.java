/*
 * Renders GoodsMsg in the RongCloud conversation list. newView inflates item_im_goods and stores a
 * holder with its three views as the view's tag, and bindView fills them for each message.
 * getContentSummary supplies the preview text, and onItemClick opens the product page.
 */
package app.zalletix.zpage.imcenter.goods;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.common.utils.GlideNUtils;
import app.zalletix.zpage.prodetails.ProDetailsActivity;
import app.draleria.bussinessutils.utils.StringUtils;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

/**
 * 商品卡片消息：图片、名称、价格，点开商品详情
 */
@ProviderTag(messageContent = GoodsMsg.class)
public class GoodsMsgProvider extends IContainerItemProvider.MessageProvider<GoodsMsg> {

    @Override
    public View newView(Context context, ViewGroup group) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_im_goods, group, false);
        GoodsMsgHolder holder = new GoodsMsgHolder();
        holder.ivGoods = view.findViewById(R.id.iv_im_goods);
        holder.tvName = view.findViewById(R.id.tv_im_goods_name);
        holder.tvPrice = view.findViewById(R.id.tv_im_goods_price);
        view.setTag(holder);
        return view;
    }

    /**
     * Relies on the tag set in newView, so every view passed here must have been created by this
     * provider.
     */
    @Override
    public void bindView(View v, int position, GoodsMsg content, UIMessage message) {
        GoodsMsgHolder holder = (GoodsMsgHolder) v.getTag();
        GlideNUtils.loadImageForRadius(v.getContext(), content.getPicUrl(), holder.ivGoods);
        holder.tvName.setText(StringUtils.isEmpty(content.getCommodityName()) ? "" : content.getCommodityName());
        // An empty price shows nothing instead of a lone ¥. For example, a price of 59.9 shows
        // ¥59.9.
        holder.tvPrice.setText(StringUtils.isEmpty(content.getPrice()) ? "" : "¥" + content.getPrice());
    }

    /**
     * Example: a card named Tea gives [商品]Tea, and a null message or name gives just [商品].
     */
    @Override
    public Spannable getContentSummary(GoodsMsg goodsMsg) {
        return new SpannableString("[商品]" + (goodsMsg == null || goodsMsg.getCommodityName() == null ? "" : goodsMsg.getCommodityName()));
    }

    /**
     * A tap does nothing when the commodity id is empty.
     */
    @Override
    public void onItemClick(View view, int position, GoodsMsg content, UIMessage message) {
        if (content != null && !StringUtils.isEmpty(content.getCommodityId())) {
            ProDetailsActivity.startWithCommodityId(view.getContext(), content.getCommodityId());
        }
    }

    /**
     * Kept per row view so binding needs no repeated findViewById.
     */
    static class GoodsMsgHolder {
        ImageView ivGoods;
        TextView tvName;
        TextView tvPrice;
    }
}
