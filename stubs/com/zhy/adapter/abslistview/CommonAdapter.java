/*
 * Stand-in for the base-adapter library (com.zhy.adapter.abslistview.CommonAdapter): a ListView/
 * GridView adapter over a list with one row layout; convert binds an item to its row's holder.
 */
package com.zhy.adapter.abslistview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class CommonAdapter<T> extends BaseAdapter {
    protected Context mContext;
    protected List<T> mDatas;
    protected final int mLayoutId;

    public CommonAdapter(Context context, final int layoutId, List<T> datas) {
        this.mContext = context;
        this.mLayoutId = layoutId;
        // A null list becomes an empty list in this stub, unlike the library, which keeps null so
        // that getCount throws a NullPointerException.
        this.mDatas = datas == null ? new ArrayList<T>() : datas;
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.get(mContext, convertView, parent, mLayoutId, position);
        convert(viewHolder, getItem(position), position);
        return viewHolder.getConvertView();
    }

    protected abstract void convert(ViewHolder viewHolder, T item, int position);
}
