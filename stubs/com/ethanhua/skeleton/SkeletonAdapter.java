/*
 * Stand-in for the skeleton-screen library's adapter: count rows of the placeholder layout, each in
 * a shimmer frame when shimmering.
 */
package com.ethanhua.skeleton;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class SkeletonAdapter extends RecyclerView.Adapter<SkeletonAdapter.ShimmerViewHolder> {
    private int itemCount;
    private int layoutReference;
    private int color;
    private boolean shimmer;
    private int shimmerDuration;
    private int shimmerAngle;

    void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    void setLayoutReference(int layoutReference) {
        this.layoutReference = layoutReference;
    }

    void setShimmer(int color, boolean shimmer, int shimmerDuration, int shimmerAngle) {
        this.color = color;
        this.shimmer = shimmer;
        this.shimmerDuration = shimmerDuration;
        this.shimmerAngle = shimmerAngle;
    }

    @NonNull
    @Override
    public ShimmerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (!shimmer) {
            return new ShimmerViewHolder(inflater.inflate(layoutReference, parent, false));
        }
        ShimmerLayout layout = new ShimmerLayout(parent.getContext());
        View row = inflater.inflate(layoutReference, layout, false);
        layout.setLayoutParams(row.getLayoutParams() != null ? new RecyclerView.LayoutParams(row.getLayoutParams())
                : new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        layout.addView(row);
        layout.setShimmerColor(color);
        layout.setShimmerAngle(shimmerAngle);
        layout.setShimmerAnimationDuration(shimmerDuration);
        return new ShimmerViewHolder(layout);
    }

    @Override
    public void onBindViewHolder(@NonNull ShimmerViewHolder holder, int position) {
    }

    @Override
    public void onViewAttachedToWindow(@NonNull ShimmerViewHolder holder) {
        if (holder.itemView instanceof ShimmerLayout) {
            ((ShimmerLayout) holder.itemView).startShimmerAnimation();
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull ShimmerViewHolder holder) {
        if (holder.itemView instanceof ShimmerLayout) {
            ((ShimmerLayout) holder.itemView).stopShimmerAnimation();
        }
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    static class ShimmerViewHolder extends RecyclerView.ViewHolder {
        ShimmerViewHolder(View itemView) {
            super(itemView);
        }
    }
}
