/*
 * Lays out the quick-entry icons in rows of equal-weight cells, rebuilding every row on each bind.
 * setModel asks getColumns for the row width, builds one QuickEntryItemView per entry with the
 * total count as its entry type, and registers this view as the click listener, which forwards the
 * tapped entry to CenterNavigator.
 */
package app.zalletix.view.homepage.view.quickentry;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import app.zalletix.R;
import app.zalletix.center.CenterNavigator;
import app.zalletix.view.homepage.base.IDynamicRecyleItemView;
import app.zalletix.view.homepage.tradingAreaModel.HomeLinkModulesModel;
import app.zalletix.view.homepage.tradingAreaModel.QuickEntryItemModel;
import app.zalletix.view.homepage.tradingAreaModel.TradingAreaBaseModel;

import java.util.List;

/**
 * 快捷入口模块：每个入口是一个 QuickEntryItemView（图标 + 名称），点击后打开入口指向的内容。
 * 入口数就是 QuickEntryItemView 的 entryType（决定图标大小）；不超过 5 个排一行，6 个排两行各 3 个，
 * 7、8 个每行 4 个，更多时每行 5 个。
 */
public class QuickEntryView implements IDynamicRecyleItemView, QuickEntryItemView.OnQuickEntryItemCLickListener {

    private final Context context;
    private View rootView;
    private LinearLayout entryLayout;
    /**
     * -1 until the first bind, so a first call with any real position always lays out.
     */
    private int lastPosition = -1;

    public QuickEntryView(Context context) {
        this.context = context;
    }

    @Override
    public View getItemView() {
        if (rootView == null) {
            rootView = LayoutInflater.from(context).inflate(R.layout.layout_quick_entry_view, null);
            entryLayout = (LinearLayout) rootView.findViewById(R.id.quick_entry_layout);
        }
        return rootView;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void setModel(TradingAreaBaseModel model, int position, boolean forceUpdate) {
        if (lastPosition == position && !forceUpdate) {
            return;
        }
        lastPosition = position;
        getItemView();
        // Old rows are removed before the empty check, so an empty or null list shows nothing.
        entryLayout.removeAllViews();
        List<QuickEntryItemModel> entries = ((HomeLinkModulesModel<QuickEntryItemModel>) model).getInnerModelList();
        if (entries == null || entries.isEmpty()) {
            return;
        }
        int count = entries.size();
        int columns = getColumns(count);
        LinearLayout row = null;
        for (int i = 0; i < count; i++) {
            if (i % columns == 0) {
                row = new LinearLayout(context);
                row.setOrientation(LinearLayout.HORIZONTAL);
                // The weight sum equals the column count, so each weight-1 cell takes an equal
                // share and a short last row leaves its remaining slots empty; for example 9
                // entries in 5 columns give rows of 5 and 4, each cell one fifth wide.
                row.setWeightSum(columns);
                entryLayout.addView(row, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT));
            }
            QuickEntryItemModel entry = entries.get(i);
            // The entry type is the total count, not the index, so every item in the module
            // receives the same entry type.
            QuickEntryItemView itemView = QuickEntryItemView.newBuilder()
                    .setContext(context)
                    .setModel(entry)
                    .setTitle(entry.getTitle())
                    .setImageUrl(entry.getPicUrl())
                    .setEntryType(count)
                    .setClickListener(this)
                    .build();
            row.addView(itemView.getView(), new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
    }

    /**
     * Traces: 3 gives 3, 6 gives 3 (two rows of 3), 7 gives 4 (4 + 3), 8 gives 4, 12 gives 5 (5,
     * 5, 2); zero or less gives 1, so the modulo in setModel never divides by zero.
     */
    static int getColumns(int count) {
        if (count <= 5) {
            return Math.max(count, 1);
        }
        if (count == 6) {
            return 3;
        }
        return count <= 8 ? 4 : 5;
    }

    @Override
    public void onQuickItemClick(QuickEntryItemModel model) {
        CenterNavigator.navigate(context, model);
    }
}
