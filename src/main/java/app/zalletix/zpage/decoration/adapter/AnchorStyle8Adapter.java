/*
 * Builds the anchor cells in code and keeps one selected index in step with a ViewPager. setList
 * supplies the anchors and their colours. bindViewPager registers a page listener whose
 * onPageSelected calls select, which redraws the cells and scrolls the bar. A tap with no pager
 * bound also calls select. When a pager is bound, a tap only moves the pager, and the highlight
 * follows through the listener. The bar scrolls only after bindRecyclerLayoutManager has been
 * called.
 */
package app.zalletix.zpage.decoration.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.zalletix.entity.resulte.DecorationExtendEntity;
import app.zalletix.entity.resulte.DecorationStickTitleEntity;
import app.zalletix.zpage.decoration.Decoration;

import java.util.List;

/**
 * Anchor bar of style 8: each anchor is its picture above its name; the anchor of the page shown
 * in the bound ViewPager is drawn in the checked colour, and a tap shows its page. The bar
 * scrolls to keep the checked anchor in view.
 */
public class AnchorStyle8Adapter extends RecyclerView.Adapter<AnchorStyle8Adapter.AnchorViewHolder> {

    /**
     * Null until setList is called, and getItemCount then reports zero.
     */
    private List<DecorationStickTitleEntity> list;
    /**
     * Source of the anchor text colours. When it is null, checked text uses #333333 and normal
     * text uses #666666.
     */
    private DecorationExtendEntity extendEntity;
    private LinearLayoutManager layoutManager;
    private ViewPager viewPager;
    /**
     * Index of the checked anchor. It is not clamped, so an index past the list end leaves no cell
     * checked.
     */
    private int selected = 0;

    private final ViewPager.SimpleOnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            select(position);
        }
    };

    public void setList(List<DecorationStickTitleEntity> list, DecorationExtendEntity extendEntity) {
        this.list = list;
        this.extendEntity = extendEntity;
        notifyDataSetChanged();
    }

    public void bindRecyclerLayoutManager(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    /**
     * Follows the pages of viewPager (null: not yet known).
     */
    public void bindViewPager(ViewPager viewPager) {
        // Detaching from the old pager first stops a rebound adapter from following two pagers at
        // once.
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(pageListener);
        }
        this.viewPager = viewPager;
        if (viewPager != null) {
            viewPager.addOnPageChangeListener(pageListener);
            // Syncs the highlight at once to the pager's current page, which need not be 0.
            select(viewPager.getCurrentItem());
        }
    }

    private void select(int position) {
        selected = position;
        // The whole list is redrawn because both the previously checked cell and the new one
        // change colour and weight.
        notifyDataSetChanged();
        // The range check skips the scroll when the list is shorter than the pager. For example,
        // page 5 of a 3-anchor list changes selected but does not scroll.
        if (layoutManager != null && position >= 0 && position < getItemCount()) {
            layoutManager.scrollToPosition(position);
        }
    }

    /**
     * Parses value, or fallback when value is null or empty. An unparsable value such as "red1"
     * throws IllegalArgumentException and also falls back, so fallback itself must always parse.
     */
    private int color(String value, String fallback) {
        try {
            return Color.parseColor(TextUtils.isEmpty(value) ? fallback : value);
        } catch (IllegalArgumentException e) {
            return Color.parseColor(fallback);
        }
    }

    @NonNull
    @Override
    public AnchorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each cell is a vertical stack with the picture above the name, centred horizontally and
        // padded top and bottom.
        LinearLayout root = new LinearLayout(parent.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(0, Decoration.getDp10(), 0, Decoration.getDp10());
        root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ImageView pic = new ImageView(parent.getContext());
        int size = Decoration.getDistance(app.zalletix.R.dimen.dp_40);
        root.addView(pic, new LinearLayout.LayoutParams(size, size));
        TextView name = new TextView(parent.getContext());
        name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        name.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams nameParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        nameParams.topMargin = Decoration.getDp5();
        root.addView(name, nameParams);
        return new AnchorViewHolder(root, pic, name);
    }

    @Override
    public void onBindViewHolder(@NonNull AnchorViewHolder holder, int position) {
        DecorationStickTitleEntity entity = list.get(position);
        holder.name.setText(entity.getName());
        boolean checked = position == selected;
        String normal = extendEntity != null ? extendEntity.getAnchorTextColor() : null;
        String checkedColor = extendEntity != null ? extendEntity.getAnchorCheckedTextColor() : null;
        holder.name.setTextColor(checked ? color(checkedColor, "#333333") : color(normal, "#666666"));
        holder.name.setTypeface(checked ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        // An anchor without a picture URL hides the picture with GONE, so the cell shrinks to its
        // name. The else branch must make the view visible again because cells are recycled.
        if (TextUtils.isEmpty(entity.getAnchorPicUrl())) {
            holder.pic.setVisibility(android.view.View.GONE);
        } else {
            holder.pic.setVisibility(android.view.View.VISIBLE);
            Decoration.dealPic(holder.itemView.getContext(), entity.getAnchorPicUrl(), holder.pic, 0, 0,
                    Decoration.createRequestOptions(), Decoration.createPlaceholderDrawable(holder.itemView.getContext()));
        }
        holder.itemView.setOnClickListener(v -> {
            // The position is read at click time rather than captured at bind, so it stays correct
            // after items move. NO_POSITION means the cell is being removed.
            int index = holder.getAdapterPosition();
            if (index == RecyclerView.NO_POSITION) {
                return;
            }
            if (viewPager != null) {
                // setCurrentItem fires onPageSelected, and that listener updates selected. Calling
                // select here as well would redraw twice.
                viewPager.setCurrentItem(index);
            } else {
                select(index);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Keeps the picture and name built in onCreateViewHolder, so binding needs no view lookups.
     */
    static class AnchorViewHolder extends RecyclerView.ViewHolder {
        final ImageView pic;
        final TextView name;

        AnchorViewHolder(@NonNull LinearLayout itemView, ImageView pic, TextView name) {
            super(itemView);
            this.pic = pic;
            this.name = name;
        }
    }
}
