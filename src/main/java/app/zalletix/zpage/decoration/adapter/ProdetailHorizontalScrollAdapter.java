/*
 * Supplies one vlayout block for a product-detail page: a title above a nested RecyclerView of
 * commodities. SingleLayoutHelper and getItemCount keep the block to one item, shown when there is
 * a title or at least one bean. On bind, the nested list gets its layout manager and spacing once.
 * Then a ProdetailCommodityAdapter kept by this adapter receives the current beans and style.
 * setData and the plain setters store values without notifying, while setListBeans also refreshes
 * this block.
 */
package app.zalletix.zpage.decoration.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.common.base.BaseDecoration;
import app.zalletix.entity.resulte.CategoryCommoditiesResult;
import app.zalletix.zpage.decoration.Decoration;
import app.draleria.bussinessutils.utils.ListUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;

import java.util.List;

/**
 * @description 详情商品横向滑动代理
 */
public class ProdetailHorizontalScrollAdapter extends DelegateAdapter.Adapter<ProdetailHorizontalScrollAdapter.ProdetailHorizontalScrollViewHolder> {
    private List<CategoryCommoditiesResult.ListBean> listBeans;
    private String itemTitle;
    /**
     * Created on the first bind with beans and reused afterwards, so every rebind feeds the same
     * nested adapter rather than a new one.
     */
    private ProdetailCommodityAdapter commodityAdapter;
    /**
     * Null takes the default branches: horizontal, Decoration.getDp10() spacing and left padding
     * only. It is also passed on to the nested adapter, which treats null like its default style.
     */
    private String commodityStyle;


    /**
     * Unlike setListBeans, it does not notify.
     */
    public void setData(String itemTitle, List<CategoryCommoditiesResult.ListBean> listBeans) {
        this.itemTitle = itemTitle;
        this.listBeans = listBeans;
    }

    public void setCommodityStyle(String commodityStyle) {
        this.commodityStyle = commodityStyle;
    }

    public void setListBeans(List<CategoryCommoditiesResult.ListBean> listBeans) {
        this.listBeans = listBeans;
        notifyDataSetChanged();
    }

    public List<CategoryCommoditiesResult.ListBean> getListBeans() {
        return listBeans;
    }

    public void setItemTitle(String itemTitle) {
        this.itemTitle = itemTitle;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new SingleLayoutHelper();
    }

    @NonNull
    @Override
    public ProdetailHorizontalScrollViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ProdetailHorizontalScrollViewHolder(Decoration.createView(parent.getContext(), R.layout.view_prodetail_scroll, parent, false));
    }


    @Override
    public void onBindViewHolder(@NonNull ProdetailHorizontalScrollViewHolder holder, int position) {
        // With a title but no beans, only the title is updated and the nested list is left as it
        // was.
        if (!ListUtils.isEmpty(listBeans)) {    //商品
            // Layout manager, decoration and padding are set up only on the first bind with data of each nested list.
            // addItemDecoration stacks, so repeating it would widen the gaps on every rebind.
            // Orientation and spacing therefore follow the style known at that first bind.
            if (holder.itemRecyclerView.getLayoutManager() == null) {
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(holder.itemView.getContext());
                linearLayoutManager.setOrientation(commodityStyle != null && commodityStyle.equals("1") ? RecyclerView.VERTICAL : RecyclerView.HORIZONTAL);
                holder.itemRecyclerView.setLayoutManager(linearLayoutManager);
                BaseDecoration itemDecoration;
                // Only style "3" passes zero spacing. Style "1" is the one case with first
                // argument 3, alongside its vertical orientation.
                if (commodityStyle != null && commodityStyle.equals("1")) {
                    itemDecoration = new BaseDecoration(3, Decoration.getDp10());
                } else if (commodityStyle != null && commodityStyle.equals("3")) {
                    itemDecoration = new BaseDecoration(1, 0);
                } else {
                    itemDecoration = new BaseDecoration(1, Decoration.getDp10());
                }
                itemDecoration.setLastHaveOffsets(true);
                holder.itemRecyclerView.addItemDecoration(itemDecoration);
                // Left padding is always Decoration.getDp10(). Right padding matches it only for
                // style "1", so horizontal lists run to the right edge.
                holder.root.setPadding(Decoration.getDp10(), 0, commodityStyle != null && commodityStyle.equals("1") ? Decoration.getDp10() : 0, 0);
            }
            if (commodityAdapter == null) {
                commodityAdapter = new ProdetailCommodityAdapter();
            }
            // Both setters run before setAdapter, so on the first attach the nested adapter
            // creates its holders with the current style.
            commodityAdapter.setListBeans(listBeans);
            commodityAdapter.setCommodityStyle(commodityStyle);

            holder.itemRecyclerView.setAdapter(commodityAdapter);
        }
        // Title visibility is reset on every bind, so a recycled holder never keeps a stale title.
        if (!TextUtils.isEmpty(itemTitle)) {
            holder.itemTitleName.setVisibility(View.VISIBLE);
            holder.itemTitleName.setText(itemTitle);
        } else {
            holder.itemTitleName.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // For example, an empty list and a "" title give 0, hiding the block, while either one
        // alone gives 1.
        if (!ListUtils.isEmpty(listBeans) || !TextUtils.isEmpty(itemTitle)) {
            return 1;
        } else {
            return 0;
        }
    }

    class ProdetailHorizontalScrollViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.itemTitleName)
        TextView itemTitleName;
        @BindView(R.id.itemRecyclerView)
        RecyclerView itemRecyclerView;
        @BindView(R.id.root)
        ConstraintLayout root;

        public ProdetailHorizontalScrollViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
