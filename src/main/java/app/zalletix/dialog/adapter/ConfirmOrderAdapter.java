package app.zalletix.dialog.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.entity.resulte.ConfirmBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 缺货处理方式（单选）：选中一项时把名称显示到页面的文字上，getPosition 为选中的序号（默认第一项）。
 */
public class ConfirmOrderAdapter extends RecyclerView.Adapter<SimpleRowViews.RowHolder> {

    private final List<ConfirmBean> list = new ArrayList<>();
    private TextView showView;
    private int position = 0;

    public void setList(List<ConfirmBean> data, TextView textView) {
        list.clear();
        if (data != null) list.addAll(data);
        showView = textView;
        if (position >= list.size()) position = list.isEmpty() ? -1 : 0;
        if (position < 0 && !list.isEmpty()) position = 0;
        notifyDataSetChanged();
    }

    public int getPosition() {
        return position;
    }

    @NonNull
    @Override
    public SimpleRowViews.RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SimpleRowViews.RowHolder(SimpleRowViews.row(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(@NonNull SimpleRowViews.RowHolder holder, int index) {
        ConfirmBean bean = list.get(index);
        holder.left.setText(bean.getName());
        boolean selected = index == position;
        holder.left.setTextColor(selected ? SimpleRowViews.MAIN_COLOR : SimpleRowViews.TEXT_COLOR);
        holder.right.setText(selected ? "✓" : "");
        holder.right.setTextColor(SimpleRowViews.MAIN_COLOR);
        holder.itemView.setOnClickListener(v -> {
            int clicked = holder.getAdapterPosition();
            if (clicked == RecyclerView.NO_POSITION) return;
            position = clicked;
            if (showView != null) showView.setText(list.get(clicked).getName());
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
