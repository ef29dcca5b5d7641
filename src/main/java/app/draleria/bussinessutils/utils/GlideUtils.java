/*
 * A single entry point for Glide loads into an ImageView. It uses the view's own context when none
 * is given and skips destroyed activities.
 */
package app.draleria.bussinessutils.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * 通过 Glide 加载图片
 */
public class GlideUtils {

    private GlideUtils() {
    }

    /**
     * 地址为空时清掉 ImageView 上的请求和图片；已销毁的 Activity 不再加载
     */
    public static void loadImage(Context context, String url, ImageView imageView) {
        if (imageView == null) {
            return;
        }
        Context ctx = context != null ? context : imageView.getContext();
        // Returning here avoids starting a Glide load against an Activity that has already been
        // destroyed.
        if (ctx instanceof Activity && ((Activity) ctx).isDestroyed()) {
            return;
        }
        if (StringUtils.isEmpty(url)) {
            // Clearing first cancels any load still in flight, so an older image cannot land after
            // the view was emptied.
            Glide.with(ctx).clear(imageView);
            imageView.setImageDrawable(null);
            return;
        }
        Glide.with(ctx).load(url).into(imageView);
    }
}
