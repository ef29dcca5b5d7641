/*
 * Builds SpannableStrings for price labels. getTransferStr and getTransferStrNewShare shrink the
 * currency sign to 0.6 of the text size, and getTransferStr also shrinks the decimal part. The
 * other three enlarge and bold a range to 1.5 through enlarge, which clamps the range to the text.
 * Null input becomes an empty spannable, and only the half-width and full-width ¥ count as
 * currency signs.
 */
package app.zalletix.common.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;

/**
 * 金额文字的字号处理：货币符号和小数部分缩小，或放大其中的数字部分。
 */
public class TextSizeUtils {

    private static final float SMALL = 0.6f;
    private static final float BIG = 1.5f;

    /**
     * "¥12.50"：货币符号和小数部分（含小数点）缩小
     */
    public static SpannableString getTransferStr(String money) {
        String text = money == null ? "" : money;
        SpannableString spannable = new SpannableString(text);
        if (text.isEmpty()) return spannable;
        if (isCurrency(text.charAt(0))) {
            spannable.setSpan(new RelativeSizeSpan(SMALL), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        int dot = text.indexOf('.');
        if (dot >= 0) {
            // The span runs from the first point to the end. For example, "¥12.50" shrinks "¥" and
            // ".50" and leaves "12" at full size.
            spannable.setSpan(new RelativeSizeSpan(SMALL), dot, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    /**
     * 从 start 开始长度为 length 的部分（通常是金额）放大加粗；越界时只处理范围内的部分
     */
    public static SpannableString getTransferStrMon(String text, int length, int start) {
        // length is not checked. A negative length puts end before start, and enlarge then adds no
        // span.
        return enlarge(text, start, start + length);
    }

    /**
     * 前缀固定为 3 个字（如“最高返”），其后 length 个字符放大加粗
     */
    public static SpannableString getTransferStrShare(String text, int length) {
        // For example, "最高返12元" with length 2 enlarges indices 3 to 5, which is "12". A text of
        // three characters or fewer comes back without spans.
        return enlarge(text, 3, 3 + length);
    }

    /**
     * "¥123.45"：货币符号之后的金额放大加粗
     */
    public static SpannableString getTransferStrShareMoney(String money) {
        String text = money == null ? "" : money;
        // For example, "¥123.45" starts at index 1, so "123.45" is enlarged. Without a sign, the
        // whole text is enlarged.
        int start = !text.isEmpty() && isCurrency(text.charAt(0)) ? 1 : 0;
        return enlarge(text, start, text.length());
    }

    /**
     * "¥5"：只把货币符号缩小
     */
    public static SpannableString getTransferStrNewShare(String money) {
        String text = money == null ? "" : money;
        SpannableString spannable = new SpannableString(text);
        if (!text.isEmpty() && isCurrency(text.charAt(0))) {
            spannable.setSpan(new RelativeSizeSpan(SMALL), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    private static SpannableString enlarge(String text, int start, int end) {
        String value = TextUtils.isEmpty(text) ? "" : text;
        SpannableString spannable = new SpannableString(value);
        int from = Math.max(0, start);
        int to = Math.min(value.length(), end);
        // Clamping keeps setSpan from throwing on indices outside the text. An empty or inverted
        // range leaves the text unstyled.
        if (from < to) {
            spannable.setSpan(new RelativeSizeSpan(BIG), from, to, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), from, to, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    private static boolean isCurrency(char c) {
        return c == '¥' || c == '￥';
    }
}
