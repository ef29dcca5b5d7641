/*
 * Stand-in for the maker's u1city businessframe library (not served): asks the image host for a
 * picture scaled to a width, the way the app's own ImageCropExt does: OSS hosts (aliyuncs.com,
 * img-*.shop.example, upload.shop.example) get "?x-oss-process=image/resize,m_mfit,w_<w>", any other
 * URL the suffix "_<w>x<w>". GIFs, URLs that already carry a size query, empty URLs and a width of
 * 0 are left as they are.
 */
package com.u1city.businessframe.framework.model.cache.image;

import android.content.Context;

import java.util.regex.Pattern;

public class ImageUrlBuilder {

    private static final Pattern OSS_HOST = Pattern.compile(
            "^https?://((img-[^/]+\\.shop\\.example)|([^/]+\\.aliyuncs\\.com)|(upload\\.shop\\.example))(/.*)?$");

    private ImageUrlBuilder() {
    }

    public static String build(Context context, String url, int width) {
        if (url == null) return "";
        String u = url.trim();
        if (u.isEmpty() || "null".equalsIgnoreCase(u) || width <= 0) return u;
        String lower = u.toLowerCase();
        if (lower.contains(".gif") || lower.contains("x-oss-process=")) return u;
        if (OSS_HOST.matcher(u).matches()) {
            return u + (u.contains("?") ? "&" : "?") + "x-oss-process=image/resize,m_mfit,w_" + width;
        }
        return u + "_" + width + "x" + width;
    }

    public static String buildUrl(Context context, String url, int width) {
        return build(context, url, width);
    }

    public static String buildSizedUrl(Context context, String url, int width) {
        return build(context, url, width);
    }

    public static String getImageUrl(Context context, String url, int width) {
        return build(context, url, width);
    }

    public static String getResizedUrl(Context context, String url, int width) {
        return build(context, url, width);
    }
}
