/*
 * Supplies one full-width row to a vlayout DelegateAdapter, showing a network-error image and a
 * message; tapping the row asks the listener to reload. After the first handled tap, a refreshing
 * flag blocks further taps until reset() clears it and rebinds the row.
 */
package app.zalletix.common;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.listener.OnErrorRefreshListener;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;

/**
 * 加载失败时列表中唯一的一行：网络错误图和错误文字，点击重试。点击后在 reset 之前不再响应，避免重复请求。
 */
public class ErrorAdapter extends DelegateAdapter.Adapter<ErrorAdapter.ErrorViewHolder> {

    private final String error;
    private final int height;
    private OnErrorRefreshListener errorRefreshListener;
    /**
     * Set on the first handled tap and cleared only by reset(). While it is true, taps do nothing.
     */
    private boolean refreshing;

    /**
     * @param height 行高（像素），不大于 0 时按内容高度
     */
    public ErrorAdapter(String error, int height) {
        this.error = error;
        this.height = height;
    }

    public void setErrorRefreshListener(OnErrorRefreshListener errorRefreshListener) {
        this.errorRefreshListener = errorRefreshListener;
    }

    /**
     * 重试又失败：恢复可点击
     */
    public void reset() {
        // After this runs, the next tap calls onErrorFefresh again, and notifyDataSetChanged
        // rebinds the single row.
        refreshing = false;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ErrorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.empty_common_nothing, parent, false);
        return new ErrorViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ErrorViewHolder holder, int position) {
        // A height of 0 or less falls back to WRAP_CONTENT. A height of 600, for example, gives a
        // full-width row 600 px tall.
        int rowHeight = height > 0 ? height : ViewGroup.LayoutParams.WRAP_CONTENT;
        // The params are wrapped in VirtualLayoutManager.LayoutParams because vlayout's
        // VirtualLayoutManager lays out the row.
        holder.itemView.setLayoutParams(new VirtualLayoutManager.LayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, rowHeight)));
        if (holder.tvEmpty != null && error != null) {
            holder.tvEmpty.setText(error);
        }
        if (holder.ivEmpty != null) {
            holder.ivEmpty.setImageResource(R.drawable.img_default_network);
        }
        holder.itemView.setOnClickListener(v -> {
            // With no listener, a tap is ignored and refreshing is not set, so a listener attached
            // later still receives the first tap.
            if (refreshing || errorRefreshListener == null) return;
            refreshing = true;
            errorRefreshListener.onErrorFefresh();
        });
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // SingleLayoutHelper lays out exactly one item, which matches getItemCount.
        return new SingleLayoutHelper();
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    static class ErrorViewHolder extends RecyclerView.ViewHolder {
        final ImageView ivEmpty;
        final TextView tvEmpty;

        ErrorViewHolder(View itemView) {
            super(itemView);
            ivEmpty = itemView.findViewById(R.id.iv_empty);
            tvEmpty = itemView.findViewById(R.id.tv_empty);
        }
    }
}
