/*
 * Binds search results grouped by store: each row shows the store logo, name and distance, with
 * the store's commodities in a nested vertical list driven by a fresh
 * SearchStoresHotProductAdapter. Tapping the tv_store text opens StoreActivity with the store id,
 * and tapping a nested commodity opens ProDetailsActivity with its store commodity id. The
 * constructor's context loads images and feeds the nested adapter, while the base adapter's
 * mContext starts activities.
 */
package app.zalletix.zpage.search.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.entity.resulte.CommodityQueryResultDtos;
import app.zalletix.entity.resulte.SearchStoreGoodsBean;
import app.zalletix.zpage.prodetails.ProDetailsActivity;
import app.zalletix.zpage.store.StoreActivity;
import app.draleria.bussinessutils.utils.PicassoUtils;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SearchStoresAdapter extends BaseMultiItemQuickAdapter<SearchStoreGoodsBean, BaseViewHolder> {

    private Context context;
    /**
     * Overwritten on each bind, so it ends up holding whichever store row was bound last; click
     * handling reads the per-row local instead.
     */
    private List<CommodityQueryResultDtos> data = new ArrayList<>();
    /**
     * Replaced on each bind, so it refers only to the most recently bound row's nested adapter.
     */
    private SearchStoresHotProductAdapter adapter;


    public SearchStoresAdapter(Context context, List<SearchStoreGoodsBean> data) {
        super(data);
        this.context = context;
        addItemType(0, R.layout.item_searchsecond_store_list);

    }

    @Override
    protected void convert(BaseViewHolder helper, SearchStoreGoodsBean searchStoreGoodsBean) {

        RecyclerView recyclerView2 = (RecyclerView) helper.getView(R.id.recycler_view2);
        ImageView iv_store = (ImageView) helper.getView(R.id.iv_store);
        TextView tv_store_name = (TextView) helper.getView(app.zalletix.draleria.R.id.tv_store_name);
        TextView tv_distance = (TextView) helper.getView(R.id.tv_distance);
        TextView tv_store = (TextView) helper.getView(R.id.tv_store);
        PicassoUtils.loadImage(context, searchStoreGoodsBean.getStoreInfoDto().getStoreLogo(), iv_store);
        tv_store_name.setText(searchStoreGoodsBean.getStoreInfoDto().getStoreName());
        // The raw distance is divided by 10000 before the km suffix: a value of 25000 shows
        // "距您2.5km".
        tv_distance.setText("距您" + Double.valueOf(searchStoreGoodsBean.getStoreInfoDto().getDistance()).doubleValue() / 10000 + "km");

        // keep this store's own list so item clicks resolve against it
        List<CommodityQueryResultDtos> storeCommodities = data = searchStoreGoodsBean.getCommodityQueryResultDtos();
        // A new nested adapter and layout manager are created on every bind, so a recycled row
        // never keeps the previous store's commodities.
        adapter = new SearchStoresHotProductAdapter(context, storeCommodities);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView2.setLayoutManager(linearLayoutManager);
        recyclerView2.setAdapter(adapter);

        //to门店首页
        tv_store.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, StoreActivity.class);
                intent.putExtra("storeId",searchStoreGoodsBean.getStoreInfoDto().getStoreId());
                mContext.startActivity(intent);
            }
        });

        //to商品详情页
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, ProDetailsActivity.class);
                // position indexes the list captured for this row, which is the same list the
                // nested adapter was built from.
                intent.putExtra("storeCommodityId", storeCommodities.get(position).getStoreCommodityId());
                mContext.startActivity(intent);
            }
        });
    }
}
