/*
 * Stand-in for the maker's u1city businessframe library (not served): loads a picture for one
 * ImageView and shows it with rounded corners (radius in pixels). It is the listener that
 * androidframe ImageLoader.displayWithTransform hands to universal-image-loader.
 */
package com.u1city.businessframe.framework.model.cache.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

public class RoundImageTransform extends SimpleImageLoadingListener {

    private final Context context;
    private final ImageView target;
    private final int radius;

    public RoundImageTransform(Context context, ImageView target, int radiusPx) {
        this.context = context;
        this.target = target;
        this.radius = radiusPx;
    }

    public Context getContext() {
        return context;
    }

    public ImageView getTarget() {
        return target;
    }

    /** A copy of the bitmap with its corners rounded. */
    public Bitmap transform(Bitmap source) {
        Bitmap out = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(new RectF(0, 0, source.getWidth(), source.getHeight()), radius, radius, paint);
        return out;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        if (loadedImage != null && target != null) {
            target.setImageBitmap(transform(loadedImage));
        }
    }
}
