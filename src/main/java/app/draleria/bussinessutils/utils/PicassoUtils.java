/*
 * A front end for Picasso loads into an ImageView. Each String-based variant goes through request.
 * For a blank address, request cancels any pending load and resets the view. Otherwise it returns
 * a request with an optional placeholder, which the caller then sizes, transforms and sends into
 * the view. picasso() supplies the shared Picasso instance, building and registering one from the
 * given Context when Picasso cannot provide it itself.
 */
package app.draleria.bussinessutils.utils;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;

/**
 * 通过 Picasso 加载网络或本地图片。地址为空时清空 ImageView（有占位图则显示占位图）。
 */
public class PicassoUtils {

    private PicassoUtils() {
    }

    /**
     * 按 ImageView 的大小缩放（保持比例完整显示）
     */
    public static void loadImage(Context context, String url, ImageView imageView) {
        RequestCreator request = request(context, url, imageView, 0);
        if (request != null) {
            // fit waits until the view has been measured and resizes the image to its bounds,
            // while centerInside keeps the whole image visible.
            request.fit().centerInside().into(imageView);
        }
    }

    /**
     * 地址可以是 String、Uri、File 或图片资源 id（Integer）
     */
    public static void loadImage(Context context, Object source, ImageView imageView) {
        // A null source is routed to the String overload, where it is treated as a blank address;
        // casting null to String is valid.
        if (source == null || source instanceof String) {
            loadImage(context, (String) source, imageView);
            return;
        }
        if (imageView == null) {
            return;
        }
        // Unlike the String path, these sources get no blank check and no placeholder.
        Picasso picasso = picasso(context != null ? context : imageView.getContext());
        RequestCreator request;
        if (source instanceof Uri) {
            request = picasso.load((Uri) source);
        } else if (source instanceof File) {
            request = picasso.load((File) source);
        } else if (source instanceof Integer) {
            request = picasso.load((Integer) source);
        } else {
            // Any other type is loaded by its toString text, such as a StringBuilder holding an
            // address.
            loadImage(context, source.toString(), imageView);
            return;
        }
        request.fit().centerInside().into(imageView);
    }

    public static void loadImage(Context context, String url, int placeholderResId, ImageView imageView) {
        RequestCreator request = request(context, url, imageView, placeholderResId);
        if (request != null) {
            request.fit().centerInside().into(imageView);
        }
    }

    /**
     * 原图大小加载，不缩放
     */
    public static void loadNormalImage(Context context, String url, ImageView imageView) {
        RequestCreator request = request(context, url, imageView, 0);
        if (request != null) {
            // Without fit, Picasso decodes the image at its own size.
            request.into(imageView);
        }
    }

    /**
     * 圆形图片（头像、店铺 logo）
     */
    public static void loadCircleImage(Context context, String url, ImageView imageView) {
        loadCircleImage(context, url, 0, imageView);
    }

    public static void loadCircleImage(Context context, String url, int placeholderResId, ImageView imageView) {
        RequestCreator request = request(context, url, imageView, placeholderResId);
        if (request != null) {
            // There is no fit here, so CircleTransform works on the full decoded image. Its key
            // keeps the circular result separate from the plain one in Picasso's cache.
            request.transform(new CircleTransform()).into(imageView);
        }
    }

    private static RequestCreator request(Context context, String url, ImageView imageView, int placeholderResId) {
        if (imageView == null) {
            return null;
        }
        Picasso picasso = picasso(context != null ? context : imageView.getContext());
        // The trimmed check also catches whitespace-only addresses such as " ", which are then
        // handled like empty ones.
        if (StringUtils.isEmpty(url) || url.trim().isEmpty()) {
            // Cancelling first stops an earlier load from later overwriting the cleared or
            // placeholder image.
            picasso.cancelRequest(imageView);
            // 0 is not a valid resource id, so it is used to mean no placeholder.
            if (placeholderResId != 0) {
                imageView.setImageResource(placeholderResId);
            } else {
                imageView.setImageDrawable(null);
            }
            return null;
        }
        // The address is trimmed before loading, so surrounding spaces do not reach Picasso.
        RequestCreator request = picasso.load(url.trim());
        if (placeholderResId != 0) {
            // The same resource is shown both while loading and on failure.
            request.placeholder(placeholderResId).error(placeholderResId);
        }
        return request;
    }

    /**
     * Picasso.get() 依赖它的 ContentProvider 拿到 Context；没有时用传入的 Context 建一个单例
     */
    private static Picasso picasso(Context context) {
        try {
            // This fast path takes no lock; the usual call returns the existing singleton here.
            return Picasso.get();
        } catch (IllegalStateException e) {
            // The lock plus a second get makes this double-checked: another thread may have
            // registered an instance while this one waited, and setSingletonInstance throws if an
            // instance already exists.
            synchronized (PicassoUtils.class) {
                try {
                    return Picasso.get();
                } catch (IllegalStateException notYet) {
                    // Built from the application context, so the singleton does not hold the
                    // caller's Activity.
                    Picasso picasso = new Picasso.Builder(context.getApplicationContext()).build();
                    Picasso.setSingletonInstance(picasso);
                    return picasso;
                }
            }
        }
    }
}
