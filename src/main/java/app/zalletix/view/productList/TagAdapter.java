/*
 * Holds the tag items and a set of selected positions for a TagFlowLayout, and subclasses supply
 * each tag's view through getView. select and setSelected change the set and then call the
 * registered OnDataChangedListener so the layout can redraw.
 */
package app.zalletix.view.productList;

import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class TagAdapter<T> {
    private List<T> mTagDatas;
    private OnDataChangedListener mOnDataChangedListener;
    /**
     * Holds positions, not items; the HashSet drops duplicates, and nothing checks the positions
     * against getCount.
     */
    private HashSet<Integer> mCheckedPosList = new HashSet<>();

    interface OnDataChangedListener {
        void onChanged();
    }

    public TagAdapter(List<T> datas) {
        mTagDatas = datas;
    }

    public TagAdapter(T[] datas) {
        // Copies the array into a new ArrayList, so later changes to the caller's array do not
        // reach the adapter.
        mTagDatas = new ArrayList<T>(Arrays.asList(datas));
    }

    void setOnDataChangedListener(OnDataChangedListener listener) {
        mOnDataChangedListener = listener;
    }

    public void select(int... poses) {
        for (int i = 0; i < poses.length; i++) {
            mCheckedPosList.add(poses[i]);
        }
        notifyDataChanged();
    }

    public void setSelected(Set<Integer> poses) {
        mCheckedPosList.clear();
        if (poses != null) {
            mCheckedPosList.addAll(poses);
        }
        notifyDataChanged();
    }

    HashSet<Integer> getSelected() {
        // Returns the live set itself, so changes made by the caller alter the adapter's
        // selection.
        return mCheckedPosList;
    }

    public int getCount() {
        return mTagDatas == null ? 0 : mTagDatas.size();
    }

    public void notifyDataChanged() {
        // Calls the listener directly, so a listener must be set before select, setSelected or
        // this method runs.
        mOnDataChangedListener.onChanged();
    }

    public T getItem(int position) {
        return mTagDatas.get(position);
    }

    public abstract View getView(TagFlowLayout parent, int position, Object tag);

    /**
     * 是否可选
     */
    public boolean isSelectable(int position, T o) {
        return false;
    }
}
