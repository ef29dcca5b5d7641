/*
 * Stand-in for the maker's u1city module library (not served): the "view holder in the tag" of
 * list rows: finds a child of a row once and keeps it in the row's tag for the next bind (a row
 * whose tag the caller uses for something else is searched each time).
 */
package com.u1city.module.util;

import android.util.SparseArray;
import android.view.View;

public class ViewHolderUtil {

    private ViewHolderUtil() {
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T get(View row, int id) {
        Object tag = row.getTag();
        SparseArray<View> holder;
        if (tag instanceof SparseArray) {
            holder = (SparseArray<View>) tag;
        } else if (tag == null) {
            holder = new SparseArray<>();
            row.setTag(holder);
        } else {
            // the row's tag is the caller's own: look the child up without keeping it
            return (T) row.findViewById(id);
        }
        View child = holder.get(id);
        if (child == null) {
            child = row.findViewById(id);
            if (child != null) holder.put(id, child);
        }
        return (T) child;
    }

    public static <T extends View> T getView(View row, int id) {
        return get(row, id);
    }

    public static <T extends View> T findView(View row, int id) {
        return get(row, id);
    }
}
