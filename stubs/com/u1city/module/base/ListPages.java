/*
 * Stand-in for the maker's u1city module library (not served): what the paged-list bases
 * (BaseAbsActivity, BaseAbsFragment, BaseAbsLazyFragment) share: finding the pull-to-refresh list
 * in the layout (id "pull_to_refresh_adapter_view", else the first one), the "no more" footer row
 * and the empty view (id "custom_empty_view"). Ids are looked up by name, so the library does not
 * depend on the app's R.
 */
package com.u1city.module.base;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.u1city.module.pulltorefresh.PullToRefreshAdapterViewBase;

final class ListPages {

    private ListPages() {
    }

    /**
     * The page's pull-to-refresh list: the one of id "pull_to_refresh_adapter_view" when the
     * layout has it, otherwise the first one in the view tree; null when there is none.
     */
    static PullToRefreshAdapterViewBase<?> findPullView(View root) {
        if (root == null) return null;
        int id = root.getResources().getIdentifier("pull_to_refresh_adapter_view", "id", root.getContext().getPackageName());
        View named = id == 0 ? null : root.findViewById(id);
        if (named instanceof PullToRefreshAdapterViewBase) return (PullToRefreshAdapterViewBase<?>) named;
        return firstPullView(root);
    }

    private static PullToRefreshAdapterViewBase<?> firstPullView(View root) {
        if (root instanceof PullToRefreshAdapterViewBase) return (PullToRefreshAdapterViewBase<?>) root;
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                PullToRefreshAdapterViewBase<?> found = firstPullView(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The layout's empty view (id "custom_empty_view"), or null. */
    static View findEmptyView(View root) {
        if (root == null) return null;
        int id = root.getResources().getIdentifier("custom_empty_view", "id", root.getContext().getPackageName());
        return id == 0 ? null : root.findViewById(id);
    }

    /** A "没有更多了" row added below a ListView (grids have no footer rows: null). */
    static View addFooter(Context context, AbsListView list) {
        if (!(list instanceof ListView)) return null;
        TextView footer = new TextView(context);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        footer.setPadding(pad, pad, pad, pad);
        footer.setGravity(Gravity.CENTER);
        footer.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        footer.setTextColor(0xFF999999);
        footer.setText("没有更多了");
        footer.setVisibility(View.GONE);
        ((ListView) list).addFooterView(footer, null, false);
        return footer;
    }
}
