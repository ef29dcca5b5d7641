/*
 * Stand-in for the maker's u1city androidframe library (not served): colour, bold and size spans
 * over a range of a text. Ranges are clamped to the text, so a range that runs past the end styles
 * what there is. Colours are either an int colour or "#rrggbb" text.
 */
package com.u1city.androidframe.common.text;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

public class SpanUtils {

    private SpanUtils() {
    }

    private static SpannableStringBuilder builder(CharSequence text) {
        return text instanceof SpannableStringBuilder ? (SpannableStringBuilder) text
                : new SpannableStringBuilder(text == null ? "" : text);
    }

    private static void span(SpannableStringBuilder ssb, Object what, int start, int end) {
        int length = ssb.length();
        int s = Math.max(0, Math.min(start, length));
        int e = Math.max(s, Math.min(end, length));
        if (e > s) ssb.setSpan(what, s, e, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private static int parse(String color) {
        return Color.parseColor(color);
    }

    // ---- colour ----

    public static SpannableStringBuilder setColor(CharSequence text, int color, int start, int end) {
        SpannableStringBuilder ssb = builder(text);
        span(ssb, new ForegroundColorSpan(color), start, end);
        return ssb;
    }

    public static SpannableStringBuilder setColor(CharSequence text, String color, int start, int end) {
        return setColor(text, parse(color), start, end);
    }

    /** Colours from start to the end of the text. */
    public static SpannableStringBuilder setColor(CharSequence text, String color, int start) {
        return setColor(text, parse(color), start, Integer.MAX_VALUE);
    }

    public static SpannableStringBuilder setTextColor(CharSequence text, int color, int start, int end) {
        return setColor(text, color, start, end);
    }

    public static SpannableStringBuilder colorSpan(CharSequence text, int color, int start, int end) {
        return setColor(text, color, start, end);
    }

    public static SpannableStringBuilder colorSpan(CharSequence text, String color, int start, int end) {
        return setColor(text, parse(color), start, end);
    }

    /** Colours from start to the end of the text. */
    public static SpannableStringBuilder colorSpan(CharSequence text, int color, int start) {
        return setColor(text, color, start, Integer.MAX_VALUE);
    }

    public static SpannableStringBuilder colorText(CharSequence text, int color, int start, int end) {
        return setColor(text, color, start, end);
    }

    /** Colours from start to the end of the text. */
    public static SpannableStringBuilder colorText(CharSequence text, String color, int start) {
        return setColor(text, parse(color), start, Integer.MAX_VALUE);
    }

    public static SpannableStringBuilder colorize(CharSequence text, int color, int start, int end) {
        return setColor(text, color, start, end);
    }

    /** Colours from start to the end of the text. */
    public static SpannableStringBuilder colorizeFrom(CharSequence text, int color, int start) {
        return setColor(text, color, start, Integer.MAX_VALUE);
    }

    public static SpannableStringBuilder colorizeSpan(CharSequence text, int color, int start, int end) {
        return setColor(text, color, start, end);
    }

    /** Colours from start to the end of the text. */
    public static SpannableStringBuilder colorFromIndex(CharSequence text, int color, int start) {
        return setColor(text, color, start, Integer.MAX_VALUE);
    }

    /** Colours from start to the end of the text. */
    public static SpannableStringBuilder getColoredText(CharSequence text, int color, int start) {
        return setColor(text, color, start, Integer.MAX_VALUE);
    }

    public static SpannableStringBuilder createColorSpan(CharSequence text, int color, int start, int end) {
        return setColor(text, color, start, end);
    }

    public static SpannableStringBuilder highlight(CharSequence text, int color, int start, int end) {
        return setColor(text, color, start, end);
    }

    // ---- style and size ----

    public static SpannableStringBuilder setBold(CharSequence text, int start, int end) {
        SpannableStringBuilder ssb = builder(text);
        span(ssb, new StyleSpan(Typeface.BOLD), start, end);
        return ssb;
    }

    /** The emphasis style of amounts and states: bold. */
    public static SpannableStringBuilder applyStyle(CharSequence text, int start, int end) {
        return setBold(text, start, end);
    }

    /** Text size in pixels over the range. */
    public static SpannableStringBuilder setTextSize(CharSequence text, int sizePx, int start, int end) {
        SpannableStringBuilder ssb = builder(text);
        span(ssb, new AbsoluteSizeSpan(sizePx), start, end);
        return ssb;
    }

    public static SpannableStringBuilder setSizeSpan(CharSequence text, int sizePx, int start, int end) {
        return setTextSize(text, sizePx, start, end);
    }
}
