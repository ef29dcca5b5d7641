/*
 * Shows first-level categories in a ListView, with one row per IGoodsLevelModel, and tracks which
 * row is selected. A tap updates the selection, redraws the rows and then tells the listener the
 * position. setData replaces the rows and resets the selection to the first row without redrawing.
 * Callers follow it with notifyDataSetChanged or setSelected.
 */
package app.zalletix.view.productList;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import app.zalletix.R;
import app.zalletix.model.javabean.IGoodsLevelModel;

/**
 * 分类页左侧的一级分类列表：每行一个分类名称，选中的一行高亮（白底、主色文字，左侧有竖条）。
 * 点一行时选中它并通知 LeftItemListener；setData 之后默认选中第一行。
 */
public class GoodsLeftIndicator {

    public interface LeftItemListener {
        void onLeftItemClick(int position);
    }

    private final Context context;
    private final ListView listView;
    /**
     * Owned copy of the rows; setData clears it and copies the caller's list in.
     */
    private final List<IGoodsLevelModel> data = new ArrayList<>();
    private final LeftAdapter adapter = new LeftAdapter();
    private LeftItemListener leftItemListener;
    /**
     * Index of the highlighted row. Nothing checks it against the data size.
     */
    private int selected;

    public GoodsLeftIndicator(Context context, ListView listView) {
        this.context = context;
        this.listView = listView;
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The selection changes before the listener runs, so getSelected already returns
                // the tapped position inside onLeftItemClick.
                setSelected(position);
                if (leftItemListener != null) {
                    leftItemListener.onLeftItemClick(position);
                }
            }
        });
    }

    public void setLeftItemListener(LeftItemListener leftItemListener) {
        this.leftItemListener = leftItemListener;
    }

    public void setData(List<? extends IGoodsLevelModel> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        // A null or empty list still leaves selected at 0, which then matches no row.
        selected = 0;
    }

    public void setSelected(int position) {
        selected = position;
        adapter.notifyDataSetChanged();
    }

    public int getSelected() {
        return selected;
    }

    public void notifyDataSetChanged() {
        adapter.notifyDataSetChanged();
    }

    private class LeftAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public IGoodsLevelModel getItem(int position) {
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are recycled. Each bind sets the mark, the background and the text color in
            // both states, so a reused row never keeps an old highlight.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_goods_left_indicator, parent, false);
            }
            TextView nameTv = (TextView) convertView.findViewById(R.id.item_goods_left_name_tv);
            View markV = convertView.findViewById(R.id.item_goods_left_mark_v);
            nameTv.setText(getItem(position).getLevelName());
            boolean isSelected = position == selected;
            // INVISIBLE rather than GONE keeps the mark's space, so names stay aligned whether a
            // row is selected or not.
            markV.setVisibility(isSelected ? View.VISIBLE : View.INVISIBLE);
            convertView.setBackgroundColor(isSelected ? Color.WHITE : Color.parseColor("#F5F5F5"));
            nameTv.setTextColor(isSelected ? context.getResources().getColor(R.color.main_color) : Color.parseColor("#333333"));
            return convertView;
        }
    }
}
