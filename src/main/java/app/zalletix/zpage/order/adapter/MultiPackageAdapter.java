/*
 * Shows the packages of a split order, one row per PackageListBean titled with its 1-based number
 * and commodity count. Each row builds its own nested list: convert first tags every commodity
 * with a view type, then picks the layout direction from the same count, so the nested
 * MultiPackageListItemAdapter and its LinearLayoutManager agree.
 */
package app.zalletix.zpage.order.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.entity.resulte.OrderDetailsBeanRequest;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 拆单后的包裹列表：每个包裹一行，标题“包裹N”，下面是包裹里的商品（一件时完整一行，多件时横排图片）
 */
public class MultiPackageAdapter extends BaseQuickAdapter<OrderDetailsBeanRequest.OrderPackageBean.PackageListBean, BaseViewHolder> {

    public MultiPackageAdapter() {
        super(R.layout.item_multi_package, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailsBeanRequest.OrderPackageBean.PackageListBean item) {
        // Header rows are removed and one is added, so the first package reads 包裹1 and the third
        // 包裹3.
        int index = helper.getLayoutPosition() - getHeaderLayoutCount() + 1;
        helper.setText(R.id.tv_package_name, "包裹" + index);

        List<OrderDetailsBeanRequest.OrderPackageBean.PackageListBean.CommodityListBean> commodities =
                item.getCommodityList() == null ? new ArrayList<>() : item.getCommodityList();
        boolean pictures = commodities.size() > 1;
        for (OrderDetailsBeanRequest.OrderPackageBean.PackageListBean.CommodityListBean commodity : commodities) {
            // The type is written into the beans themselves, so each commodity keeps the choice
            // made by the latest binding of its package.
            commodity.setItemType(pictures ? MultiPackageListItemAdapter.NUMBER_ONE_PIC : MultiPackageListItemAdapter.NUMBER_ONE);
        }
        helper.setText(R.id.tv_package_count, "共" + commodities.size() + "种商品");

        RecyclerView rvCommodity = helper.getView(R.id.rv_package_commodity);
        rvCommodity.setLayoutManager(new LinearLayoutManager(mContext,
                pictures ? LinearLayoutManager.HORIZONTAL : LinearLayoutManager.VERTICAL, false));
        // A new nested adapter is set on every bind, because a recycled row still holds the
        // previous package's commodities.
        rvCommodity.setAdapter(new MultiPackageListItemAdapter(commodities));
    }
}
