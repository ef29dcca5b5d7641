package app.zalletix.view.customeview;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 商品名称前的促销标签：把标签图（标签 View 的截图或角标图片）画在所覆盖文字的前面，中间留 margin 像素。
 * The covered text itself is still drawn after the picture, so a span over the first character
 * puts the tag in front of the name without hiding anything. The picture is centred on the line.
 */
public class PromotionTagSpan extends ReplacementSpan {

    private final Bitmap bitmap;
    private final int margin;

    public PromotionTagSpan(Bitmap bitmap, int margin) {
        this.bitmap = bitmap;
        this.margin = margin;
    }

    private int tagWidth() {
        return bitmap == null || bitmap.isRecycled() ? 0 : bitmap.getWidth() + margin;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
        Paint.FontMetricsInt textMetrics = paint.getFontMetricsInt();
        if (fm != null) {
            fm.ascent = textMetrics.ascent;
            fm.descent = textMetrics.descent;
            fm.top = textMetrics.top;
            fm.bottom = textMetrics.bottom;
            if (bitmap != null && !bitmap.isRecycled()) {
                int textHeight = textMetrics.descent - textMetrics.ascent;
                int extra = bitmap.getHeight() - textHeight;
                if (extra > 0) {
                    // a tag taller than the text grows the line evenly above and below
                    fm.ascent -= extra / 2;
                    fm.top = Math.min(fm.top, fm.ascent);
                    fm.descent += extra - extra / 2;
                    fm.bottom = Math.max(fm.bottom, fm.descent);
                }
            }
        }
        return tagWidth() + Math.round(paint.measureText(text, start, end));
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x,
                     int top, int y, int bottom, @NonNull Paint paint) {
        if (bitmap != null && !bitmap.isRecycled()) {
            Paint.FontMetricsInt fm = paint.getFontMetricsInt();
            float textCenter = y + (fm.ascent + fm.descent) / 2f;
            float bmpTop = textCenter - bitmap.getHeight() / 2f;
            canvas.drawBitmap(bitmap, x, bmpTop, paint);
        }
        canvas.drawText(text, start, end, x + tagWidth(), y, paint);
    }
}
