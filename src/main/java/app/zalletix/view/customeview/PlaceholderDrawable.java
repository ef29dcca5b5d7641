/*
 * Draws a loading placeholder that fills its bounds with one grey and centres a smaller rounded
 * square of a darker grey inside. Alpha and a color filter are always applied to both paints
 * together. The stored alpha decides whether the drawable reports itself opaque.
 */
package app.zalletix.view.customeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Placeholder of a picture still loading: the picture's area in the light page grey, with a
 * slightly darker square in its middle (a third of the shorter side).
 */
public class PlaceholderDrawable extends Drawable {

    private final Paint background = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mark = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int alpha = 255;

    public PlaceholderDrawable(Context context) {
        background.setColor(Color.parseColor("#F5F5F5"));
        mark.setColor(Color.parseColor("#E8E8E8"));
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect bounds = getBounds();
        canvas.drawRect(bounds, background);
        // The side is a third of the shorter edge, using integer division: for 300x200 bounds the
        // side is 66 and the corner radius is 11. When the shorter edge is under 3px the side is 0
        // and the square is skipped.
        int side = Math.min(bounds.width(), bounds.height()) / 3;
        if (side > 0) {
            int left = bounds.centerX() - side / 2;
            int top = bounds.centerY() - side / 2;
            float radius = side / 6f;
            canvas.drawRoundRect(left, top, left + side, top + side, radius, radius, mark);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        background.setAlpha(alpha);
        mark.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public int getAlpha() {
        return alpha;
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        background.setColorFilter(colorFilter);
        mark.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Opaque only at full alpha; the color filter is not taken into account.
        return alpha == 255 ? PixelFormat.OPAQUE : PixelFormat.TRANSLUCENT;
    }
}
