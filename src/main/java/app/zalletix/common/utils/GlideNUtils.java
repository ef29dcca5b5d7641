/*
 * Loads images into ImageViews with Glide, either plain, circle-cropped, or center-cropped with
 * rounded corners on all sides or only at the top. Each method first calls canLoad and does
 * nothing when the context is null or belongs to a finishing or destroyed activity; loadTopCorner
 * reports false in that case. Some methods bind the request to a given context, others to the
 * ImageView. Radii given in dp are converted to px through DisplayUtils.
 */
package app.zalletix.common.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import io.reactivex.functions.Consumer;

/**
 * Glide 加载图片的常用形式：原图、圆形头像、圆角图。
 */
public class GlideNUtils {

    /**
     * 默认圆角（dp）
     */
    private static final float DEFAULT_CORNER_DP = 6f;

    /**
     * 页面已销毁时不再加载（Glide 会抛异常）
     */
    private static boolean canLoad(Context context) {
        if (context == null) return false;
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        // Non-activity contexts, such as the application context, are always allowed.
        return true;
    }

    public static void loadImage(Context context, String url, ImageView imageView) {
        if (imageView == null || !canLoad(context)) return;
        // The request follows the lifecycle of the given context.
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * 圆形头像
     */
    public static void loadIcon(ImageView imageView, String url) {
        if (imageView == null || !canLoad(imageView.getContext())) return;
        // Glide.with(imageView) ties the request to the lifecycle of whatever hosts the view.
        Glide.with(imageView).load(url).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(imageView);
    }

    public static void loadUserIcon(Context context, ImageView imageView, String url) {
        // The check here uses the passed context, not the ImageView's own context.
        if (imageView == null || !canLoad(context)) return;
        Glide.with(context).load(url).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(imageView);
    }

    /**
     * 居中裁剪加 6dp 圆角
     */
    public static void loadCornerIcon(ImageView imageView, String url) {
        loadRoundRectIcon(imageView, url, DEFAULT_CORNER_DP);
    }

    public static void loadRoundRectIcon(ImageView imageView, String url) {
        loadRoundRectIcon(imageView, url, DEFAULT_CORNER_DP);
    }

    /**
     * 居中裁剪加圆角，radiusDp 为圆角大小（dp）
     */
    public static void loadRoundRectIcon(ImageView imageView, String url, float radiusDp) {
        if (imageView == null || !canLoad(imageView.getContext())) return;
        // CenterCrop runs before the corners, so the rounding applies to the cropped bounds.
        RequestOptions options = new RequestOptions().transform(new CenterCrop(),
                new RoundedCorners(Math.max(1, DisplayUtils.dip2px(radiusDp))));
        Glide.with(imageView).load(url).apply(options).into(imageView);
    }

    public static void loadImageForRadius(Context context, String url, ImageView imageView) {
        if (imageView == null || !canLoad(context)) return;
        // Fixed 6 dp radius, with no lower bound applied as in the method above.
        RequestOptions options = new RequestOptions().transform(new CenterCrop(),
                new RoundedCorners(DisplayUtils.dip2px(DEFAULT_CORNER_DP)));
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    /**
     * 只有上面两个角为圆角（radiusDp，dp），加载结束后把是否成功交给 resultConsumer
     */
    public static void loadTopCorner(ImageView imageView, Object model, int radiusDp, Consumer<Boolean> resultConsumer) {
        if (imageView == null || !canLoad(imageView.getContext())) {
            // The consumer still gets false when loading is skipped, so a caller waiting for the
            // result always gets an answer.
            notifyResult(resultConsumer, false);
            return;
        }
        float radius = DisplayUtils.dip2px(radiusDp);
        RequestOptions options = new RequestOptions().transform(new CenterCrop(),
                new GranularRoundedCorners(radius, radius, 0f, 0f));
        Glide.with(imageView).load(model).apply(options).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object m, Target<Drawable> target, boolean isFirstResource) {
                notifyResult(resultConsumer, false);
                // Returning false lets Glide go on with its normal failure handling.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object m, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                notifyResult(resultConsumer, true);
                // Returning false lets Glide still set the image on the view itself.
                return false;
            }
        }).into(imageView);
    }

    private static void notifyResult(Consumer<Boolean> consumer, boolean success) {
        if (consumer == null) return;
        try {
            consumer.accept(success);
        } catch (Exception e) {
            // An exception thrown by the consumer is printed and does not reach Glide's callback.
            e.printStackTrace();
        }
    }
}
