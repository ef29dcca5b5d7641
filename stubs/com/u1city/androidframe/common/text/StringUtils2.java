/*
 * Stand-in for the maker's u1city androidframe library (not served): text helpers for values that
 * come from the server, where a missing value may arrive as null, "" or the text "null".
 */
package com.u1city.androidframe.common.text;

import android.widget.TextView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class StringUtils2 {

    private static final String[] DATE_INPUTS = {
            "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd'T'HH:mm:ss", "yyyy/MM/dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};

    private StringUtils2() {
    }

    /** True for null, blank text and the text "null". */
    public static boolean isEmpty(CharSequence text) {
        if (text == null) return true;
        String s = text.toString().trim();
        return s.isEmpty() || "null".equalsIgnoreCase(s);
    }

    public static boolean isNullOrEmpty(CharSequence text) {
        return isEmpty(text);
    }

    /** True for null and text of white space only. */
    public static boolean isBlank(CharSequence text) {
        return text == null || text.toString().trim().isEmpty();
    }

    /** Equal texts, where null equals null. */
    public static boolean isEqual(CharSequence a, CharSequence b) {
        if (a == null || b == null) return a == b;
        return a.toString().equals(b.toString());
    }

    public static String emptyIfNull(String text) {
        return isEmpty(text) ? "" : text;
    }

    /** Sets the text, or "" where the value is empty. */
    public static void setText(TextView view, CharSequence text) {
        if (view == null) return;
        view.setText(isEmpty(text) ? "" : text);
    }

    /** Like setText, and also safe on a missing view. */
    public static void setTextSafe(TextView view, CharSequence text) {
        setText(view, text);
    }

    public static String join(List<?> items, String separator) {
        if (items == null || items.isEmpty()) return "";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < items.size(); i++) {
            if (i > 0) sb.append(separator);
            sb.append(items.get(i));
        }
        return sb.toString();
    }

    /** A server time ("yyyy-MM-dd HH:mm:ss" and the like) as "yyyy-MM-dd HH:mm"; other text as given. */
    public static String formatDate(String time) {
        if (isEmpty(time)) return "";
        for (String pattern : DATE_INPUTS) {
            SimpleDateFormat in = new SimpleDateFormat(pattern, Locale.CHINA);
            in.setLenient(false);
            try {
                Date date = in.parse(time.trim());
                String out = pattern.contains("HH") ? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd";
                return new SimpleDateFormat(out, Locale.CHINA).format(date);
            } catch (ParseException ignored) {
                // try the next form
            }
        }
        return time;
    }

    /** URL-encodes the text as UTF-8 (null as ""). */
    public static String encode(String text) {
        if (text == null) return "";
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A picture address asking for a square thumbnail of the given size, with the image host's size
     * suffix ("a.jpg" at 400 becomes "a.jpg_400x400"); empty addresses and GIFs stay as they are.
     */
    public static String formatPicUrl(String url, int size) {
        if (isEmpty(url) || size <= 0 || url.contains(".gif")) return emptyIfNull(url);
        return url + "_" + size + "x" + size;
    }
}
