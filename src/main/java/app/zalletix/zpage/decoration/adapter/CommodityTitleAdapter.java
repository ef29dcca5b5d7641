/*
 * Supplies one cell to a vlayout DelegateAdapter: an ImageView placed by the LayoutHelper given at
 * construction and showing the icon URL. Every setting is fixed at construction except the module.
 * setDecorationModule should be called before a tap so that jumpMore receives the module;
 * otherwise jumpMore gets null. style is only stored and read back through getStyle.
 */
package app.zalletix.zpage.decoration.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.entity.resulte.DecorationEntity;
import app.zalletix.zpage.decoration.Decoration;
import app.zalletix.zpage.decoration.DecorationClickProxy;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

/**
 * The title picture above a commodity module (the module's icon), full width at the picture's
 * own proportions. A tap opens the whole commodity group (linkValueId, of kind linkType).
 */
public class CommodityTitleAdapter extends DelegateAdapter.Adapter<CommodityTitleAdapter.TitleViewHolder> {

    private final LayoutHelper layoutHelper;
    private final String icon;
    private final int style;
    private final String linkValueId;
    private final int linkType;
    /**
     * Mutable unlike the other fields, and passed as is to jumpMore on every tap.
     */
    private DecorationEntity.DecorationModule decorationModule;

    public CommodityTitleAdapter(LayoutHelper layoutHelper, String icon, int style, String linkValueId, int linkType) {
        this.layoutHelper = layoutHelper;
        this.icon = icon;
        this.style = style;
        this.linkValueId = linkValueId;
        this.linkType = linkType;
    }

    public void setDecorationModule(DecorationEntity.DecorationModule decorationModule) {
        this.decorationModule = decorationModule;
    }

    public int getStyle() {
        return style;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @NonNull
    @Override
    public TitleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView title = new ImageView(parent.getContext());
        // adjustViewBounds with a match-parent width and a wrap-content height lets the height
        // follow the picture's aspect ratio. FIT_XY then fills those bounds without cropping.
        title.setAdjustViewBounds(true);
        title.setScaleType(ImageView.ScaleType.FIT_XY);
        title.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new TitleViewHolder(title);
    }

    @Override
    public void onBindViewHolder(@NonNull TitleViewHolder holder, int position) {
        ImageView title = (ImageView) holder.itemView;
        Decoration.dealPic(title.getContext(), icon, title, 0, 0, null, null);
        title.setOnClickListener(v -> {
            // A null or empty linkValueId makes the title inert: the listener is still set but
            // does nothing.
            if (linkValueId != null && !linkValueId.isEmpty()) {
                DecorationClickProxy.getInstance().jumpMore(v.getContext(), linkValueId, linkType, decorationModule);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Exactly one title cell, whatever the icon holds.
        return 1;
    }

    static class TitleViewHolder extends RecyclerView.ViewHolder {
        TitleViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
