/*
 * Centers an image on the text's vertical middle: getSize adjusts the line metrics and returns the
 * width, and draw places the image at the same center.
 */
package app.zalletix.zpage.confirmorder;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

/**
 * 与文字垂直居中对齐的图片 Span（ImageSpan 默认按基线对齐，图片会偏下）。
 */
public class VerticalImageSpan extends ImageSpan {

    public VerticalImageSpan(Drawable drawable) {
        super(drawable);
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable drawable = getDrawable();
        android.graphics.Rect rect = drawable.getBounds();
        if (fm != null) {
            Paint.FontMetricsInt fontFm = paint.getFontMetricsInt();
            int fontHeight = fontFm.descent - fontFm.ascent;
            int drawableHeight = rect.bottom - rect.top;
            int center = fontFm.ascent + fontHeight / 2;
            // Example: font ascent -30 and descent 10 give center -10. A 20px image spans -20..0,
            // which the font already covers, so the checks below keep the font's metrics; a 60px
            // image spans -40..20 and makes the line taller.
            fm.ascent = center - drawableHeight / 2;
            fm.top = fm.ascent;
            fm.descent = center + drawableHeight / 2;
            fm.bottom = fm.descent;
            if (fontFm.ascent < fm.ascent) {
                fm.ascent = fontFm.ascent;
                fm.top = fontFm.top;
            }
            if (fontFm.descent > fm.descent) {
                fm.descent = fontFm.descent;
                fm.bottom = fontFm.bottom;
            }
        }
        // The width is the right edge of the drawable's bounds.
        return rect.right;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom,
                     @NonNull Paint paint) {
        Drawable drawable = getDrawable();
        canvas.save();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // y is the baseline, so y + (descent+ascent)/2 is the text middle; with the example font
        // and a 20px image, the image is shifted to y-20.
        int transY = y + (fm.descent + fm.ascent) / 2 - (drawable.getBounds().bottom - drawable.getBounds().top) / 2;
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
