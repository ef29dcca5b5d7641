package app.zalletix.dialog.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.entity.resulte.ConfirmBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 拼团支付弹窗中的说明列表（每行一条，前面带序号）
 */
public class PayGroupAdapter extends RecyclerView.Adapter<SimpleRowViews.RowHolder> {

    private final List<ConfirmBean> list = new ArrayList<>();

    public void setList(List<ConfirmBean> data) {
        list.clear();
        if (data != null) list.addAll(data);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SimpleRowViews.RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SimpleRowViews.RowHolder(SimpleRowViews.row(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(@NonNull SimpleRowViews.RowHolder holder, int position) {
        holder.left.setText((position + 1) + ". " + list.get(position).getName());
        holder.right.setText("");
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
