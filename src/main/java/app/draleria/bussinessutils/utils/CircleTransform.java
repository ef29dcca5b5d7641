/*
 * A Picasso transformation that produces a circular bitmap. It centre-crops the source to its
 * shorter side, then paints that square through a clamped bitmap shader as an anti-aliased circle
 * onto a new bitmap.
 */
package app.draleria.bussinessutils.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

/**
 * Picasso 变换：从图片中间裁出正方形，再裁成圆形
 */
public class CircleTransform implements Transformation {

    @Override
    public Bitmap transform(Bitmap source) {
        int size = Math.min(source.getWidth(), source.getHeight());
        // The offsets centre the square; for a 400x300 source, size is 300, x is 50 and y is 0.
        int x = (source.getWidth() - size) / 2;
        int y = (source.getHeight() - size) / 2;

        Bitmap squared = Bitmap.createBitmap(source, x, y, size, size);
        // createBitmap can return the source itself when the crop covers the whole image, so the
        // source is recycled only when a separate bitmap was made.
        if (squared != source) {
            source.recycle();
        }

        // getConfig can be null, so ARGB_8888 is used instead, which keeps an alpha channel for
        // the transparent corners.
        Bitmap.Config config = squared.getConfig() != null ? squared.getConfig() : Bitmap.Config.ARGB_8888;
        Bitmap bitmap = Bitmap.createBitmap(size, size, config);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        float radius = size / 2f;
        canvas.drawCircle(radius, radius, radius, paint);
        // The shader has already been drawn, so the intermediate square is no longer needed.
        squared.recycle();
        return bitmap;
    }

    @Override
    public String key() {
        // The key is part of Picasso's cache key. It is constant because the output depends only
        // on the input bitmap.
        return "circle";
    }
}
