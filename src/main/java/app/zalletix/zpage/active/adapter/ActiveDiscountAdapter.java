/*
 * Binds each discount product to a row through BaseQuickAdapter.convert, which fills the picture,
 * name and prices and wires the cart button. The adapter does no cart work itself. It only
 * forwards the tapped item to whichever listener is set at the moment of the tap.
 */
package app.zalletix.zpage.active.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.common.utils.GlideNUtils;
import app.zalletix.entity.resulte.PromotionListResult;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * The goods of a limited-time discount (限时折扣): picture, name, discount price with the old
 * price struck through, and a cart button handed to the onItemCartObServer.
 */
public class ActiveDiscountAdapter extends BaseQuickAdapter<PromotionListResult.ListBean, BaseViewHolder> {

    /**
     * This field can be set or replaced at any time. The click lambda reads it on each tap, so a
     * listener set after rows are bound still gets taps, and taps with none set do nothing.
     */
    private onItemCartObServer mObServer;

    public ActiveDiscountAdapter(List<PromotionListResult.ListBean> data) {
        super(R.layout.item_active_discount, data);
    }

    public void setOnItemCartObServer(onItemCartObServer obServer) {
        this.mObServer = obServer;
    }

    @Override
    protected void convert(BaseViewHolder helper, PromotionListResult.ListBean item) {
        ImageView ivPic = helper.getView(R.id.iv_pic);
        GlideNUtils.loadImage(mContext, item.getCommodityUrl(), ivPic);
        helper.setText(R.id.tv_name, item.getCommodityName());
        // A null final price shows just the ¥ sign rather than the text null.
        helper.setText(R.id.tv_price, "¥" + (item.getFinalPrice() == null ? "" : item.getFinalPrice()));
        TextView tvSourcePrice = helper.getView(R.id.tv_source_price);
        // With no old price the text is blanked, so a strike-through flag a recycled row still
        // carries has nothing to draw.
        if (TextUtils.isEmpty(item.getSourcePrice())) {
            tvSourcePrice.setText("");
        } else {
            tvSourcePrice.setText("¥" + item.getSourcePrice());
            // setFlags replaces all paint flags with these two, so anti-aliasing is kept while
            // strike-through is added.
            tvSourcePrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        }
        helper.getView(R.id.iv_add_cart).setOnClickListener(v -> {
            if (mObServer != null) {
                mObServer.onResult(item);
            }
        });
    }

    /**
     * Told when the cart button of a product is tapped.
     */
    public interface onItemCartObServer {
        void onResult(PromotionListResult.ListBean activeBean);
    }
}
