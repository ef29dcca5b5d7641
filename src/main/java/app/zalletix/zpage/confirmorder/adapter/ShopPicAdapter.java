/*
 * Shows each valid order item only as its picture, loaded through PicassoUtils into the iv_icon
 * view of the layout given to the constructor.
 */
package app.zalletix.zpage.confirmorder.adapter;

import android.widget.ImageView;

import app.zalletix.entity.resulte.ConfirmShopBean;
import app.zalletix.draleria.R;
import app.draleria.bussinessutils.utils.PicassoUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * function: 确认订单 -- 商店图片
 */

public class ShopPicAdapter extends BaseQuickAdapter<ConfirmShopBean.ValidPartitionBean,BaseViewHolder> {
    public ShopPicAdapter(int layoutResId, List<ConfirmShopBean.ValidPartitionBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConfirmShopBean.ValidPartitionBean item) {
        ImageView icon = helper.getView(R.id.iv_icon);
        // The layout passed in must contain iv_icon, since no other view is bound.
        PicassoUtils.loadImage(mContext,item.getPicUrl(),icon);
    }
}
