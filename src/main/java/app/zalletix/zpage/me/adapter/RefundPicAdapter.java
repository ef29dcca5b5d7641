/*
 * Shows the picture of each OrderItem in a refund list, using the same cell layout as the refund
 * detail pictures, loaded through PicassoUtils.
 */
package app.zalletix.zpage.me.adapter;

import android.widget.ImageView;

import app.zalletix.R;
import app.zalletix.entity.resulte.OrderItem;
import app.draleria.bussinessutils.utils.PicassoUtils;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/*
 * 退款 部分图片显示
 * */
public class RefundPicAdapter extends BaseMultiItemQuickAdapter<OrderItem, BaseViewHolder> {

    public RefundPicAdapter(List<OrderItem> data) {
        super(data);
        // Only type 0 has a layout registered, so every OrderItem is expected to report that type.
        addItemType(0, R.layout.item_confirm_order_activity_item_shop_pic);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderItem item) {
        ImageView iv_icon = helper.getView(app.zalletix.draleria.R.id.iv_icon);
        PicassoUtils.loadImage(mContext,item.getPicUrl(),iv_icon);
    }
}
