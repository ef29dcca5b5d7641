/*
 * Applies one colour span or one absolute-size span to a range that is first clamped to the text,
 * and returns the builder; an empty range leaves the text unstyled.
 */
package app.draleria.bussinessutils.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

/**
 * 给一段文字的某一区间换颜色或字号。区间 [start, end) 会被截到文字范围内。
 */
public class SpannableStringUtil {

    private SpannableStringUtil() {
    }

    public static SpannableStringBuilder getColoredText(String text, int color, int start, int end) {
        // Null text becomes an empty builder, so the clamped range is empty and no span is set.
        SpannableStringBuilder builder = new SpannableStringBuilder(text == null ? "" : text);
        int[] range = range(builder.length(), start, end);
        if (range != null) {
            builder.setSpan(new ForegroundColorSpan(color), range[0], range[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    /**
     * @param size 像素
     */
    public static SpannableStringBuilder getDifferentSizeText(SpannableStringBuilder builder, int size, int start, int end) {
        if (builder == null) {
            builder = new SpannableStringBuilder();
        }
        int[] range = range(builder.length(), start, end);
        if (range != null) {
            builder.setSpan(new AbsoluteSizeSpan(size), range[0], range[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    private static int[] range(int length, int start, int end) {
        // Clamps to [0, length) and rejects empty results: with length 5, start -2 and end 9 give
        // {0, 5}, while start 4 and end 2 give null.
        int s = Math.max(0, start);
        int e = Math.min(length, end);
        return s < e ? new int[]{s, e} : null;
    }
}
