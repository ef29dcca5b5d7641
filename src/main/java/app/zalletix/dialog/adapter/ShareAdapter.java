package app.zalletix.dialog.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.entity.resulte.ShareFlavorEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 分享方式列表（分享弹窗中每个分享方式一行，点击把分享类型交给监听器）
 */
public class ShareAdapter extends RecyclerView.Adapter<SimpleRowViews.RowHolder> {

    private final List<ShareFlavorEntity> list = new ArrayList<>();
    private OnShareItemClickListener listener;

    public void setList(List<ShareFlavorEntity> data) {
        list.clear();
        if (data != null) list.addAll(data);
        notifyDataSetChanged();
    }

    public void setOnShareItemClickListener(OnShareItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public SimpleRowViews.RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SimpleRowViews.RowHolder(SimpleRowViews.row(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(@NonNull SimpleRowViews.RowHolder holder, int position) {
        ShareFlavorEntity entity = list.get(position);
        holder.left.setText(entity.getShareName());
        holder.left.setCompoundDrawablesWithIntrinsicBounds(entity.getShareIcon(), 0, 0, 0);
        holder.right.setText("");
        holder.itemView.setOnClickListener(v -> {
            int clicked = holder.getAdapterPosition();
            if (clicked == RecyclerView.NO_POSITION || listener == null) return;
            listener.onShareItemClick(list.get(clicked).getShareType());
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface OnShareItemClickListener {
        void onShareItemClick(int shareType);
    }
}
