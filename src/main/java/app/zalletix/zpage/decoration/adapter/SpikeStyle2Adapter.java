/*
 * Lays out a style-2 flash-sale module as at most one row, with its views built in code: a
 * background picture layer under a vertical stack of the session row and the commodity row. Every
 * bind makes fresh session and commodity adapters over the same list and joins them, so choosing a
 * session scrolls the commodity row. It then scrolls both rows to the selected session. setList is
 * the only way data arrives, and its notify call is what starts that rebind.
 */
package app.zalletix.zpage.decoration.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.common.base.BaseDecoration;
import app.zalletix.entity.resulte.DecorationEntity;
import app.zalletix.entity.resulte.PromotionCommodityEntity;
import app.zalletix.zpage.decoration.Decoration;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

import java.util.List;

/**
 * Flash-sale module of style 2: the sessions of the day in a row (SpikeStyle2TitleAdapter) over
 * one horizontal list of all their commodities (SpikeStyle2CommodityAdapter, a time line before
 * each later session), on the module's background picture. Choosing a session scrolls the list
 * to it; the session nearest to now is chosen first. linkValue (the promotion ids) and groupType
 * are the module's link, kept for its requests.
 */
public class SpikeStyle2Adapter extends DelegateAdapter.Adapter<SpikeStyle2Adapter.SpikeStyle2ViewHolder> {

    /**
     * Supplied by the caller and returned as is from onCreateLayoutHelper, so the delegate adapter
     * places this module with it.
     */
    private final LayoutHelper layoutHelper;
    private final String linkValue;
    /**
     * Picture loaded behind both rows on every bind.
     */
    private final String backgroundUrl;
    private final int groupType;
    private DecorationEntity.DecorationModule decorationModule;
    /**
     * Sessions shared by both inner adapters; null or empty hides the module.
     */
    private List<PromotionCommodityEntity> list;

    public SpikeStyle2Adapter(LayoutHelper layoutHelper, String linkValue, String backgroundUrl, int groupType) {
        this.layoutHelper = layoutHelper;
        this.linkValue = linkValue;
        this.backgroundUrl = backgroundUrl;
        this.groupType = groupType;
    }

    public void setDecorationModule(DecorationEntity.DecorationModule decorationModule) {
        this.decorationModule = decorationModule;
    }

    public void setList(List<PromotionCommodityEntity> list) {
        this.list = list;
        // Triggers a rebind, which builds new inner adapters over this list instead of updating
        // the old ones.
        notifyDataSetChanged();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @NonNull
    @Override
    public SpikeStyle2ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        FrameLayout root = new FrameLayout(context);
        root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ImageView background = new ImageView(context);
        background.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The background fills the frame, whose height comes from the content layer added after
        // it, so the picture covers both rows and is drawn beneath them.
        root.addView(background, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        int dp10 = Decoration.getDp10();
        content.setPadding(0, dp10, 0, dp10);
        RecyclerView sessions = new RecyclerView(context);
        sessions.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        content.addView(sessions, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        RecyclerView commodities = new RecyclerView(context);
        commodities.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        commodities.addItemDecoration(new BaseDecoration(BaseDecoration.RIGHT, dp10));
        // The commodity row scrolls sideways inside the page; with nested scrolling off, its drags
        // are not passed on to the outer page.
        commodities.setNestedScrollingEnabled(false);
        LinearLayout.LayoutParams commodityParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Gap of 10dp between the session row and the commodity row, on top of the 10dp padding
        // above and below the stack.
        commodityParams.topMargin = dp10;
        content.addView(commodities, commodityParams);
        root.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new SpikeStyle2ViewHolder(root, background, sessions, commodities);
    }

    @Override
    public void onBindViewHolder(@NonNull SpikeStyle2ViewHolder holder, int position) {
        Context context = holder.itemView.getContext();
        Decoration.dealPic(context, backgroundUrl, holder.background, 0, 0, null, null);
        // New adapters are made on each bind, so a session chosen before a rebind is forgotten and
        // the choice starts again from what the title adapter reports.
        SpikeStyle2TitleAdapter titleAdapter = new SpikeStyle2TitleAdapter(list);
        SpikeStyle2CommodityAdapter commodityAdapter = new SpikeStyle2CommodityAdapter(list, titleAdapter);
        commodityAdapter.setDecorationModule(decorationModule);
        holder.sessions.setAdapter(titleAdapter);
        holder.commodities.setAdapter(commodityAdapter);
        // Scrolls the commodity row so the chosen session's first row sits at the left edge
        // (offset 0); a session with no known row goes to the start.
        titleAdapter.setOnSessionSelectListener((sessionIndex, rowPosition) -> {
            LinearLayoutManager manager = (LinearLayoutManager) holder.commodities.getLayoutManager();
            if (manager != null) {
                manager.scrollToPositionWithOffset(rowPosition, 0);
            }
        });
        // Without a firstSelect call this is session 0.
        int first = titleAdapter.getSelected();
        holder.sessions.scrollToPosition(first);
        ((LinearLayoutManager) holder.commodities.getLayoutManager()).scrollToPositionWithOffset(titleAdapter.getRowPosition(first), 0);
    }

    @Override
    public int getItemCount() {
        // One row holds the whole module; with no sessions there are zero rows, so nothing is
        // drawn.
        return list == null || list.isEmpty() ? 0 : 1;
    }

    /**
     * Holds the three views made in onCreateViewHolder, since there is no layout to look them up
     * in.
     */
    static class SpikeStyle2ViewHolder extends RecyclerView.ViewHolder {
        final ImageView background;
        final RecyclerView sessions;
        final RecyclerView commodities;

        SpikeStyle2ViewHolder(@NonNull FrameLayout itemView, ImageView background, RecyclerView sessions, RecyclerView commodities) {
            super(itemView);
            this.background = background;
            this.sessions = sessions;
            this.commodities = commodities;
        }
    }
}
