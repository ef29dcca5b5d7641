/*
 * Produces bitmaps in two ways. One loads through Glide without blocking and delivers the bitmap,
 * or null, to a BaseObserver's onNext. The other draws a view onto a new ARGB_8888 canvas and
 * returns the result at once.
 */
package app.zalletix.center;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.zalletix.common.base.BaseObserver;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

/**
 * 位图的获取：按地址加载，或把控件画成位图。
 */
public class BmpCenter {

    /**
     * 按原尺寸加载图片；成功时把位图交给 observer.onNext，失败或地址为空时 onNext(null)
     */
    public static void getBmpByUrl(RequestManager requestManager, String url, BaseObserver<Bitmap> observer) {
        // Target.SIZE_ORIGINAL asks Glide for the image at its own pixel dimensions rather than a
        // resized copy.
        getBmpByUrl(requestManager, url, observer, Target.SIZE_ORIGINAL);
    }

    /**
     * 按 size×size（像素）加载图片
     */
    public static void getBmpByUrl(RequestManager requestManager, String url, BaseObserver<Bitmap> observer, int size) {
        // A missing RequestManager or an empty URL reports null right away, on the calling thread,
        // without starting a request.
        if (requestManager == null || TextUtils.isEmpty(url)) {
            if (observer != null) observer.onNext(null);
            return;
        }
        // The target is not bound to any view, and the observer receives the loaded bitmap, or
        // null when loading fails.
        requestManager.asBitmap().load(url).into(new CustomTarget<Bitmap>(size, size) {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                if (observer != null) observer.onNext(resource);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                if (observer != null) observer.onNext(null);
            }

            // Left empty because no view displays the bitmap.
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    /**
     * 把控件当前的样子画成位图；控件还没有尺寸时先按自身内容测量布局。尺寸仍为 0 时返回 null
     */
    public static Bitmap getBmp(View view) {
        if (view == null) return null;
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            // UNSPECIFIED on both axes lets the view take its content size, and layout then gives
            // it those bounds at the origin.
            int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            view.measure(spec, spec);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        int width = view.getWidth();
        int height = view.getHeight();
        if (width <= 0 || height <= 0) return null;
        // ARGB_8888 uses 4 bytes per pixel, so a 200×100 view needs 80,000 bytes.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }
}
