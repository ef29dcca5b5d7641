/*
 * Shows one row per image bucket: a cover thumbnail taken from the bucket's first image, and a
 * label made of the bucket name and its count. Each row is built in code the first time it is
 * needed, then reused through a Holder kept in the row's tag. Covers load asynchronously through
 * BitmapCache. The cover's tag holds the source path that was requested, and the callback applies
 * a bitmap only while that tag still matches, so a recycled row never shows another bucket's
 * cover.
 */
package com.widget.choosepicture.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.widget.choosepicture.model.ImageListModel;
import com.widget.choosepicture.model.ImageModel;
import com.widget.choosepicture.utils.BitmapCache;

import java.util.List;

/**
 * 相册目录列表：每行是目录第一张图的缩略图、目录名和图片数
 */
public class ImageBucketAdapter extends BaseAdapter {

    private final Activity activity;
    private final List<ImageListModel> buckets;
    private final BitmapCache cache = new BitmapCache();
    /**
     * params[0] is the source path that displayBitmap hands back. If the row has since been
     * rebound, its tag holds a different path or null, and the late bitmap is dropped. A null
     * bitmap from a failed decode is ignored as well, so the cover stays cleared.
     */
    private final BitmapCache.ImageCallback callback = new BitmapCache.ImageCallback() {
        @Override
        public void imageLoad(ImageView imageView, Bitmap bitmap, Object... params) {
            if (imageView != null && bitmap != null && params.length > 0
                    && params[0] != null && params[0].equals(imageView.getTag())) {
                imageView.setImageBitmap(bitmap);
            }
        }
    };

    public ImageBucketAdapter(Activity activity, List<ImageListModel> buckets) {
        this.activity = activity;
        this.buckets = buckets;
    }

    @Override
    public int getCount() {
        // A null bucket list gives an empty list instead of a row count.
        return buckets == null ? 0 : buckets.size();
    }

    @Override
    public ImageListModel getItem(int position) {
        return buckets.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            // Converts 10dp to pixels; at density 2.0 this is 20px on every side of the row.
            int padding = dp(10);
            LinearLayout row = new LinearLayout(activity);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(padding, padding, padding, padding);
            row.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            ImageView cover = new ImageView(activity);
            cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
            row.addView(cover, new LinearLayout.LayoutParams(dp(60), dp(60)));
            TextView name = new TextView(activity);
            name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            name.setPadding(padding, 0, 0, 0);
            // Zero width with weight 1 lets the label fill whatever width remains after the 60dp
            // cover and the row padding.
            row.addView(name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            holder = new Holder(cover, name);
            row.setTag(holder);
            convertView = row;
        } else {
            holder = (Holder) convertView.getTag();
        }
        ImageListModel bucket = getItem(position);
        // For example, a bucket named Camera with count 12 shows "Camera(12)". The count field is
        // used as stored, not the size of imageList.
        holder.name.setText(bucket.bucketName + "(" + bucket.count + ")");
        // Clears the previous bucket's cover on a recycled row, so it is not shown while the new
        // one loads or when the bucket has no images.
        holder.cover.setImageDrawable(null);
        if (bucket.imageList != null && !bucket.imageList.isEmpty()) {
            ImageModel first = bucket.imageList.get(0);
            // The tag must be set before displayBitmap. On a cache hit the callback runs
            // synchronously inside that call and checks this same tag.
            holder.cover.setTag(first.getImagePath());
            cache.displayBitmap(holder.cover, first.getThumbnailPath(), first.getImagePath(), callback);
        } else {
            // A null tag never equals a path, so any load still pending for this recycled row is
            // discarded when it arrives.
            holder.cover.setTag(null);
        }
        return convertView;
    }

    private int dp(int value) {
        // Rounds to the nearest pixel; for example 60dp at density 1.5 gives 90px.
        return Math.round(value * activity.getResources().getDisplayMetrics().density);
    }

    private static final class Holder {
        final ImageView cover;
        final TextView name;

        Holder(ImageView cover, TextView name) {
            this.cover = cover;
            this.name = name;
        }
    }
}
