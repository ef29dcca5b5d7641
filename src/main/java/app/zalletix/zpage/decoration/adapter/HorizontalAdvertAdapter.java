/*
 * Adapter for an inner horizontal RecyclerView that shows a module's advert pictures, one
 * ImageView per detail. The owner sets width, height and corner radius first, because holders read
 * the size when they are created and every bind reuses all three for loading. setList then
 * supplies the details and refreshes. A tap goes to the click proxy with the detail, the module
 * and the item's position at the time of the tap.
 */
package app.zalletix.zpage.decoration.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.entity.resulte.DecorationEntity;
import app.zalletix.zpage.decoration.Decoration;
import app.zalletix.zpage.decoration.DecorationClickProxy;

import java.util.List;

/**
 * The pictures of a horizontally scrolling advert module, each width x height with the module's
 * corner radius; a tap follows the picture's link.
 */
public class HorizontalAdvertAdapter extends RecyclerView.Adapter<HorizontalAdvertAdapter.AdvertViewHolder> {

    private List<DecorationEntity.DecorationDetail> list;
    private DecorationEntity.DecorationModule decorationModule;
    /**
     * WRAP_CONTENT is a negative constant, so until a size is set, bind passes 0 to the loader for
     * this dimension.
     */
    private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    /**
     * 0 means no rounding, and bind then passes null request options.
     */
    private int roundCorner;

    public void setHeight(int height) {
        this.height = height;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setRoundCorner(int roundCorner) {
        this.roundCorner = roundCorner;
    }

    public void setDecorationModule(DecorationEntity.DecorationModule decorationModule) {
        this.decorationModule = decorationModule;
    }

    public void setList(List<DecorationEntity.DecorationDetail> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public AdvertViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView image = new ImageView(parent.getContext());
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The size is fixed when the holder is made, so setWidth or setHeight only reaches holders
        // created later; call them before setList.
        image.setLayoutParams(new RecyclerView.LayoutParams(width, height));
        return new AdvertViewHolder(image);
    }

    @Override
    public void onBindViewHolder(@NonNull AdvertViewHolder holder, int position) {
        DecorationEntity.DecorationDetail detail = list.get(position);
        ImageView image = (ImageView) holder.itemView;
        // Non-positive sizes become 0, so width 300 with height WRAP_CONTENT loads at 300 by 0;
        // rounded corners apply only when roundCorner is above 0.
        Decoration.dealPic(image.getContext(), detail.getValue(), image, width > 0 ? width : 0, height > 0 ? height : 0,
                roundCorner > 0 ? Decoration.createRequestOptions(roundCorner) : null,
                Decoration.createPlaceholderDrawable(image.getContext()));
        // The position is read when the picture is tapped, so it stays correct after items shift;
        // it is NO_POSITION (-1) if the holder is no longer bound.
        image.setOnClickListener(v -> DecorationClickProxy.getInstance()
                .jumpByLinkType(v.getContext(), detail, decorationModule, holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        // A null list shows no pictures; onBindViewHolder relies on the list being set whenever
        // this count is above 0.
        return list == null ? 0 : list.size();
    }

    static class AdvertViewHolder extends RecyclerView.ViewHolder {
        AdvertViewHolder(@NonNull ImageView itemView) {
            super(itemView);
        }
    }
}
