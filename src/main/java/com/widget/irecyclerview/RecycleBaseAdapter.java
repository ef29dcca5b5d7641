/*
 * Base RecyclerView adapter for a single layout. It keeps its own list of items, inflates
 * mLayoutId for every row, and passes each row's holder and item to convertViewHolder. Changes
 * made through setData, addData and clear send the matching change notification.
 */
package com.widget.irecyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 单一布局的列表 Adapter：每项用 layoutId 的布局，在 convertViewHolder 里绑定数据
 */
public abstract class RecycleBaseAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    protected final Context mContext;
    protected final int mLayoutId;
    /**
     * Starts empty, so getItemCount is 0 before any data is set.
     */
    protected List<T> mDatas = new ArrayList<>();

    public RecycleBaseAdapter(Context context, int layoutId) {
        this.mContext = context;
        this.mLayoutId = layoutId;
    }

    public abstract void convertViewHolder(BaseViewHolder holder, T item);

    /**
     * 替换全部数据（null 视为空）
     */
    public void setData(List<T> data) {
        // Copies the list, so later changes to the caller's list do not reach the adapter without
        // another setData.
        mDatas = data == null ? new ArrayList<>() : new ArrayList<>(data);
        notifyDataSetChanged();
    }

    /**
     * 追加数据
     */
    public void addData(List<T> data) {
        if (data == null || data.isEmpty()) {
            return;
        }
        // The start index is read before addAll, so the inserted range points at the new rows.
        // With 10 items and 5 added, positions 10 to 14 are announced.
        int start = mDatas.size();
        mDatas.addAll(data);
        notifyItemRangeInserted(start, data.size());
    }

    public void clear() {
        mDatas.clear();
        notifyDataSetChanged();
    }

    public List<T> getDatas() {
        // Returns the live internal list; changes made through it need a matching notify call from
        // the caller.
        return mDatas;
    }

    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent gives the row the right layout params, and false leaves
        // attaching the row to RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(mLayoutId, parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        convertViewHolder(holder, mDatas.get(position));
    }
}
