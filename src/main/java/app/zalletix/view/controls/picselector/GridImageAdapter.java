/*
 * Drives the picture grid of an upload form. The cells are the chosen LocalMedia items in list
 * order, followed by one add cell while fewer than selectMax are chosen. Taps on the add cell and
 * on a picture's delete button go to OnPicClickListener. The adapter itself never changes the
 * list, so the owner edits it, or passes a new one to setList, and then notifies the adapter.
 */
package app.zalletix.view.controls.picselector;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

import app.zalletix.R;

/**
 * 上传图片的网格：已选的图片（右上角带删除按钮），未满 selectMax 张时最后一格是"添加"。
 * The pictures are the LocalMedia paths (local files or uploaded urls), shown through Glide.
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {

    private static final int TYPE_ADD = 1;
    private static final int TYPE_PICTURE = 2;

    private final LayoutInflater inflater;
    private final OnPicClickListener onPicClickListener;
    private List<LocalMedia> list = new ArrayList<>();
    private int selectMax = 9;

    public GridImageAdapter(Context context, OnPicClickListener onPicClickListener) {
        this.inflater = LayoutInflater.from(context);
        this.onPicClickListener = onPicClickListener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setList(List<LocalMedia> list) {
        // Keeps the caller's list itself rather than a copy, and does not notify; null becomes an
        // empty list.
        this.list = list == null ? new ArrayList<>() : list;
    }

    public List<LocalMedia> getList() {
        return list;
    }

    @Override
    public int getItemCount() {
        // With selectMax 9, three pictures give four cells, the fourth being the add cell; nine
        // pictures give nine cells and no add cell.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The add cell is the index just past the last picture. When the grid is full, no position
        // reaches list.size(), so every cell is a picture.
        return position == list.size() ? TYPE_ADD : TYPE_PICTURE;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_grid_image, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Both cell kinds share one layout, and the visibilities decide which one shows. Each
        // branch sets all three visibilities because a holder can be reused for the other kind.
        if (getItemViewType(position) == TYPE_ADD) {
            holder.image.setVisibility(View.GONE);
            holder.delete.setVisibility(View.GONE);
            holder.add.setVisibility(View.VISIBLE);
            holder.add.setOnClickListener(v -> {
                if (onPicClickListener != null) {
                    onPicClickListener.onAddPicClick();
                }
            });
            return;
        }
        holder.add.setVisibility(View.GONE);
        holder.image.setVisibility(View.VISIBLE);
        holder.delete.setVisibility(View.VISIBLE);
        LocalMedia media = list.get(position);
        // Uses the compressed file when the media was compressed and has a compress path, and the
        // original path otherwise.
        String path = media.isCompressed() && media.getCompressPath() != null ? media.getCompressPath() : media.getPath();
        Glide.with(holder.itemView.getContext())
                .load(path)
                .apply(new RequestOptions().transform(new CenterCrop()).placeholder(R.color.color_f5f5f5))
                .into(holder.image);
        holder.delete.setOnClickListener(v -> {
            // The index is read at click time, so it stays right after earlier pictures are
            // removed; NO_POSITION is ignored.
            int index = holder.getAdapterPosition();
            if (index != RecyclerView.NO_POSITION && onPicClickListener != null) {
                onPicClickListener.onDelPicClick(index);
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final ImageView delete;
        final View add;

        ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_grid_image);
            delete = itemView.findViewById(R.id.iv_grid_image_del);
            add = itemView.findViewById(R.id.ll_grid_image_add);
        }
    }

    public interface OnPicClickListener {
        /** 点"添加"格 */
        void onAddPicClick();

        /** 删除第 position 张 */
        void onDelPicClick(int position);
    }
}
