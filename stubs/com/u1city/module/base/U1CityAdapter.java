/*
 * Stand-in for the maker's u1city module library (not served): the list adapter of the old
 * screens. It holds the models (the list given is kept, not copied); rows come from the
 * subclass's getView or from an OnGetViewListener.
 * Private fields are named u1... so that they do not hide the names the app's subclasses use.
 */
package com.u1city.module.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public class U1CityAdapter<T> extends BaseAdapter {

    /** Makes the row of a position when the adapter is not subclassed. */
    public interface OnGetViewListener {
        View onGetView(int position, View convertView, ViewGroup parent);
    }

    private Context u1Context;
    /** The models shown (subclasses read it as datas). */
    protected List<T> datas;
    /** Inflater of the adapter's context for the subclasses' rows (null when made without a context). */
    protected LayoutInflater inflater;
    private OnGetViewListener u1OnGetViewListener;

    public U1CityAdapter() {
        this(null, null);
    }

    public U1CityAdapter(Context context) {
        this(context, null);
    }

    public U1CityAdapter(Context context, List<T> models) {
        this.u1Context = context;
        this.inflater = context != null ? LayoutInflater.from(context) : null;
        this.datas = models != null ? models : new ArrayList<T>();
    }

    public Context getContext() {
        return u1Context;
    }

    public void setOnGetViewListener(OnGetViewListener listener) {
        this.u1OnGetViewListener = listener;
    }

    public List<T> getModels() {
        return datas;
    }

    /** Shows the given list (kept as it is; null shows nothing). */
    public void setModels(List<T> models) {
        this.datas = models != null ? models : new ArrayList<T>();
        notifyDataSetChanged();
    }

    /** Appends the items to the list shown. */
    public void addModels(List<T> more) {
        if (more == null || more.isEmpty()) return;
        try {
            datas.addAll(more);
        } catch (UnsupportedOperationException e) {
            List<T> copy = new ArrayList<>(datas);
            copy.addAll(more);
            datas = copy;
        }
        notifyDataSetChanged();
    }

    /** Same as setModels: shows the given list in place of the current one. */
    public void setData(List<T> models) {
        setModels(models);
    }

    /** Same as addModels: appends the items to the list shown. */
    public void addData(List<T> more) {
        addModels(more);
    }

    /** Empties the list shown. */
    public void clear() {
        setModels(null);
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public T getItem(int position) {
        return position >= 0 && position < datas.size() ? datas.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (u1OnGetViewListener != null) {
            View row = u1OnGetViewListener.onGetView(position, convertView, parent);
            if (row != null) return row;
        }
        if (convertView != null) return convertView;
        return new View(parent.getContext());
    }
}
