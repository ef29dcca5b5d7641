/*
 * Shows one group-buy card inside a larger delegate list. The page hands in the module with
 * setDecorationModule and the commodities with setDataList, and the adapter reports a row only
 * while that list has items. Binding fills the shared title-line holder, builds one inner
 * commodity adapter the first time and keeps it, attaches it to the holder's horizontal list and
 * pushes the current data into it. Call setDecorationModule before the first bind, because the
 * inner adapter copies the module only when it is created.
 */
package app.zalletix.zpage.decoration.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.zalletix.entity.resulte.CategoryCommoditiesResult;
import app.zalletix.entity.resulte.DecorationEntity;
import app.zalletix.zpage.decoration.Decoration;
import app.zalletix.zpage.decoration.DecorationClickProxy;
import app.zalletix.common.base.BaseDecoration;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

import java.util.List;

/**
 * Group-buy (拼团) module: its commodities in a horizontal list under a title line; "更多" opens the
 * 拼团 list (SpecialCommodityActivity, type 2), as HorizontalScrollCommodityAdapter's 拼团 "more" does.
 */
public class FightTogetherAdapter extends DelegateAdapter.Adapter<HorizontalModuleViewHolder> {

    private final String linkValue;
    private final LayoutHelper layoutHelper;
    private final int linkType;
    /**
     * This module reaches the inner adapter only when that adapter is first built, so a later
     * setDecorationModule call does not change an inner adapter that already exists.
     */
    private DecorationEntity.DecorationModule decorationModule;
    private List<CategoryCommoditiesResult.ListBean> dataList;
    private HorizontalScrollCommodityAdapter commodityAdapter;

    public FightTogetherAdapter(String linkValue, LayoutHelper layoutHelper, int linkType) {
        this.linkValue = linkValue;
        this.layoutHelper = layoutHelper;
        this.linkType = linkType;
    }

    public void setDecorationModule(DecorationEntity.DecorationModule decorationModule) {
        this.decorationModule = decorationModule;
    }

    public void setDataList(List<CategoryCommoditiesResult.ListBean> dataList) {
        this.dataList = dataList;
        // The refresh is needed because the row count switches between 0 and 1 as the list empties
        // or fills; the next bind then forwards the new list to the inner adapter.
        notifyDataSetChanged();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @NonNull
    @Override
    public HorizontalModuleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        HorizontalModuleViewHolder holder = HorizontalModuleViewHolder.create(parent);
        // The spacing decoration is added once per created holder, not in bind, so rebinding the
        // same holder does not stack decorations.
        holder.list.addItemDecoration(new BaseDecoration(1, Decoration.getDp10()));
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull HorizontalModuleViewHolder holder, int position) {
        holder.title.setText("拼团");
        // The holder type also carries state and countdown fields; this card blanks them so no
        // text is left in them from an earlier bind.
        holder.status.setText("");
        holder.countDown.setText("");
        if (commodityAdapter == null) {
            commodityAdapter = new HorizontalScrollCommodityAdapter(Decoration.createRequestOptions(), false, linkValue,
                    HorizontalScrollCommodityAdapter.TYPE_FIGHT_TOGETHER, linkType);
            commodityAdapter.setDecorationModule(decorationModule);
        }
        // The adapter is set only when the holder holds a different one, such as on a fresh
        // holder, because assigning it again would make the RecyclerView drop and rebuild its item
        // views.
        if (holder.list.getAdapter() != commodityAdapter) {
            holder.list.setAdapter(commodityAdapter);
        }
        commodityAdapter.setDataList(dataList);
        // Both the more label and the title open the group-buy list with kind 2 and this module's
        // linkValue; the other arguments are always false and 0.
        View.OnClickListener open = v -> DecorationClickProxy.getInstance().jumpSpecialCommodity(v.getContext(), 2, linkValue, false, 0);
        holder.more.setOnClickListener(open);
        holder.title.setOnClickListener(open);
    }

    @Override
    public int getItemCount() {
        // The whole module is one card. For example, a null or empty list gives 0 rows, and 7
        // items give 1 row.
        return dataList == null || dataList.isEmpty() ? 0 : 1;
    }
}
