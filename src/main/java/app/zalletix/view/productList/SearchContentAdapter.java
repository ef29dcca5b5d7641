/*
 * Binds search-history words to list rows, one BaseBean's content per row, and gives every row the
 * single click listener supplied by the page.
 */
package app.zalletix.view.productList;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.u1city.module.base.U1CityAdapter;

import java.util.ArrayList;
import java.util.List;

import app.zalletix.R;
import app.zalletix.model.javabean.BaseBean;

/**
 * 搜索页的历史搜索词列表：每行一个词；行上带着它的位置（R.id.tag_position），点击交给页面设置的监听。
 */
public class SearchContentAdapter extends U1CityAdapter<BaseBean> {

    /**
     * Shared by all rows; the page reads R.id.tag_position from the clicked row to tell which word
     * was tapped.
     */
    private View.OnClickListener onClickListener;

    public SearchContentAdapter(Context context) {
        super(context);
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void setData(List<BaseBean> data) {
        // Stores a copy, so later changes to the caller's list don't reach the adapter; null
        // becomes an empty list.
        setModels(data == null ? new ArrayList<BaseBean>() : new ArrayList<>(data));
    }

    public List<BaseBean> getData() {
        return getModels();
    }

    public void clear() {
        setModels(new ArrayList<BaseBean>());
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_search_history, parent, false);
        }
        // A null item gives an empty row instead of failing.
        BaseBean bean = getItem(position);
        ((TextView) convertView.findViewById(R.id.item_search_history_tv)).setText(bean == null ? "" : bean.getContent());
        // Set on every bind, because a recycled row still carries the tag of its earlier position.
        convertView.setTag(R.id.tag_position, position);
        convertView.setOnClickListener(onClickListener);
        return convertView;
    }
}
