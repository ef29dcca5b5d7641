/*
 * Binds the commodity rows of an order package into one of two layouts, chosen by each item's view
 * type. Type 1 fills a full row with the picture, name, purchase price and count. Type 2 shows
 * only the picture with an x-count. The constructor registers both layouts, and the library then
 * calls convert for each visible row.
 */
package app.zalletix.zpage.order.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.common.utils.GlideNUtils;
import app.zalletix.entity.resulte.OrderDetailsBeanRequest;
import app.zalletix.view.customeview.DecorationTextView;
import app.draleria.bussinessutils.utils.StringUtils;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MultiPackageListItemAdapter extends BaseMultiItemQuickAdapter<OrderDetailsBeanRequest.OrderPackageBean.PackageListBean.CommodityListBean, BaseViewHolder> {

    /**
     * These are view-type keys that the constructor maps to layouts, but convert switches on the
     * literal values 1 and 2, so the keys must keep those values.
     */
    public static int NUMBER_ONE = 1;

    public static int NUMBER_ONE_PIC = 2;

    public MultiPackageListItemAdapter(List<OrderDetailsBeanRequest.OrderPackageBean.PackageListBean.CommodityListBean> data) {
        super(data);
        addItemType(NUMBER_ONE, R.layout.item_multipackage_one);
        addItemType(NUMBER_ONE_PIC, R.layout.item_multi);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailsBeanRequest.OrderPackageBean.PackageListBean.CommodityListBean item) {
        switch (helper.getItemViewType()) {
            case 1:
                ImageView iv_pic_url = helper.getView(R.id.iv_icon);
                DecorationTextView tv_name = helper.getView(R.id.iv_item_confirm_order_activity_shop_name);
                TextView commodityDescription = helper.getView(R.id.commodityDescription);
                TextView tv_number = helper.getView(R.id.tv_number);
                TextView tv_price = helper.getView(R.id.tv_price);

                // An empty purchase price leaves the label blank instead of showing a bare
                // currency sign; for example, 12.50 is shown as ¥12.50.
                tv_price.setText(StringUtils.isEmpty(item.getPurchasePrice()) ? "" : "¥" + item.getPurchasePrice());
                GlideNUtils.loadImageForRadius(mContext, item.getCommodityUrl(), iv_pic_url);
                // The empty first argument gives the name no decoration label, unlike the gift and
                // group labels set in the order detail list.
                tv_name.setContent("", item.getCommodityName());
                tv_number.setText("数量x" + item.getPurchaseNum());
                break;
            case 2:
                helper.setText(R.id.tv_num,"x"+item.getPurchaseNum());
                ImageView iv_pic_urls = helper.getView(R.id.iv_icon);
                GlideNUtils.loadImageForRadius(mContext, item.getCommodityUrl(), iv_pic_urls);
                break;
        }
    }
}
