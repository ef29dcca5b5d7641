/*
 * Builds styled text in one chain on a single SpannableStringBuilder. Each append records where
 * its segment starts, and each style call spans from that start to the current end, so a style
 * reaches only the latest segment. create() puts the result on the TextView and turns on link
 * handling if any click span was added.
 */
package app.draleria.bussinessutils.utils;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * 富文本拼接：SpanUtils.with(textView).append("¥").setFontSize(16, true).append(price).create()。
 * 每个 setXxx 作用于紧挨着它前面 append 的那一段；create() 把结果设置到 with 传入的 TextView 上并返回。
 */
public class SpanUtils {

    private final TextView textView;
    private final SpannableStringBuilder builder = new SpannableStringBuilder();
    /**
     * Start of the latest appended segment; every style covers [segmentStart, length).
     */
    private int segmentStart;
    /**
     * Set once any click span is added; create() reads it to decide whether to turn on link
     * movement.
     */
    private boolean hasClickSpan;

    private SpanUtils(TextView textView) {
        this.textView = textView;
    }

    public static SpanUtils with(TextView textView) {
        return new SpanUtils(textView);
    }

    public SpanUtils append(CharSequence text) {
        // Recorded even when text is null, so a null append leaves an empty segment and the styles
        // that follow it set nothing.
        segmentStart = builder.length();
        if (text != null) {
            builder.append(text);
        }
        return this;
    }

    /**
     * @param size 像素
     */
    public SpanUtils setFontSize(int size) {
        return setFontSize(size, false);
    }

    /**
     * @param isSp true 时 size 按 sp 计
     */
    public SpanUtils setFontSize(int size, boolean isSp) {
        int px = size;
        if (isSp) {
            // Converts sp to pixels with the TextView's display metrics, so the TextView must not
            // be null here; for example 16 sp at a scaled density of 2.0 gives 32 px.
            px = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size,
                    textView.getResources().getDisplayMetrics()));
        }
        return span(new AbsoluteSizeSpan(px));
    }

    public SpanUtils setForegroundColor(int color) {
        return span(new ForegroundColorSpan(color));
    }

    public SpanUtils setBold() {
        return span(new StyleSpan(Typeface.BOLD));
    }

    /**
     * 这一段可点击；create() 时会给 TextView 设置 LinkMovementMethod
     */
    public SpanUtils setClickSpan(ClickableSpan clickSpan) {
        hasClickSpan = true;
        return span(clickSpan);
    }

    public SpannableStringBuilder create() {
        if (textView != null) {
            if (hasClickSpan) {
                // Without LinkMovementMethod a ClickableSpan receives no taps; the transparent
                // highlight hides the press colour on the tapped text.
                textView.setMovementMethod(LinkMovementMethod.getInstance());
                textView.setHighlightColor(Color.TRANSPARENT);
            }
            textView.setText(builder);
        }
        return builder;
    }

    private SpanUtils span(Object span) {
        // Skips empty segments, for example right after with() or after appending "", so no
        // zero-length span is ever set.
        if (segmentStart < builder.length()) {
            builder.setSpan(span, segmentStart, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return this;
    }
}
