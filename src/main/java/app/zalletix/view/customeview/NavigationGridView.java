/*
 * Splits a list of navigation entries into line_s horizontal rows, each a ScrollRecyclerView with
 * its own NavigationScrollItemAdapter, stacked in a vertical LinearLayout. Items are dealt out in
 * order: each row gets size / line_s entries, and the first size % line_s rows get one extra.
 * Every item has the same width, sized so that column items plus padding fill the screen width.
 * initData builds the rows once; isInit makes later calls return early.
 */
package app.zalletix.view.customeview;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.entity.resulte.DecorationEntity;
import app.zalletix.zpage.decoration.Decoration;
import app.zalletix.zpage.decoration.adapter.NavigationScrollItemAdapter;
import app.draleria.bussinessutils.utils.ListUtils;

import java.util.List;

public class NavigationGridView extends LinearLayout {
    /**
     * Set on the first successful initData and never reset by this class, so the rows are built
     * only once per view.
     */
    private volatile boolean isInit = false;
    private String TAG = getClass().getSimpleName();
    private String navigationNameTextColor;


    public NavigationGridView(Context context) {
        super(context);
        init();
    }

    public NavigationGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NavigationGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        setOrientation(LinearLayout.VERTICAL);
        // The text color must be set before initData, because each adapter copies it when its row
        // is created.
        isInit = false;
    }

    public void setNavigationNameTextColor(String navigationTextColor) {
        this.navigationNameTextColor = navigationTextColor;
    }

    public void initData(int line_s, int column, List<DecorationEntity.DecorationDetail> list, DecorationEntity.DecorationModule mData, NavigationIndicator navigationIndicator) {
        // An empty list or zero rows returns before isInit is set, so a later call with real data
        // can still build. column must be above 0, since it divides the width below.
        if (ListUtils.isEmpty(list) || line_s <= 0) {
            return;
        }
        if (isInit) {
            return;
        }
        isInit = true;
        int end_padding = Decoration.getDp10();
        int start_padding = Decoration.getDp5();
        int spec_padding = Decoration.getDp10();
        // Screen width minus the outer padding on both sides and the gaps between columns, divided
        // by column. With column 4, each of the 3 gaps counts dp5 + dp10.
        int width = (Decoration.screenWidth() - end_padding * 2 - (start_padding + spec_padding) * (column - 1)) / column;
        // For example, 11 items in 3 rows: num_row = 3 and row_spec = 2, so the rows hold 4, 4 and
        // 3 items.
        int num_row = list.size() / line_s;
        int row_spec = list.size() % line_s;
        if (navigationIndicator != null) {
            // The indicator shows only when the longest row's item count exceeds the number of
            // visible columns.
            navigationIndicator.setVisibility(num_row + (row_spec > 0 ? 1 : 0) > column ? VISIBLE : GONE);
        }
        int start = 0;
        Log.e(TAG, "list size =" + list.size());
        for (int row = 1; row <= line_s; row++) {
            int sub = num_row;
            ScrollRecyclerView scrollRecyclerView = new ScrollRecyclerView(getContext());
            scrollRecyclerView.setCanScroll(false);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            scrollRecyclerView.setLayoutManager(layoutManager);
            // The first row_spec rows take the extra item, so the remainder goes to the top rows.
            if (row <= row_spec) {
                sub++;
            }
            NavigationScrollItemAdapter itemAdapter = new NavigationScrollItemAdapter(width);
            itemAdapter.setNavigationNameTextColor(navigationNameTextColor);
            itemAdapter.setDecorationModule(mData);
            Log.e(TAG, "sub =" + start + ",,," + Math.min(start + sub, list.size()));
            // start advances by each row's count, and the counts add up to list.size(), so the
            // last slice ends exactly at the list's end.
            itemAdapter.setList(list.subList(start, Math.min(start + sub, list.size())));
            scrollRecyclerView.setAdapter(itemAdapter);
            LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            // Only rows after the first get the dp_16 gap above them.
            if (row > 1) {
                lp.topMargin = Decoration.getDistance(R.dimen.dp_16);
            }
            scrollRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    int index = parent.getLayoutManager().getPosition(view);
                    // The first item gets end_padding on the left and later items get
                    // start_padding. Every item gets end_padding on the right, so the gap between
                    // two items is start_padding + end_padding.
                    if (index == 0) {
                        outRect.left = end_padding;
                    } else {
                        outRect.left = start_padding;
                    }
                    outRect.right = end_padding;
                }
            });
            addView(scrollRecyclerView, lp);
            start += sub;

        }
    }
}
