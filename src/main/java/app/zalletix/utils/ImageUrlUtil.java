/*
 * Thin static wrapper that passes an image URL and a target width, together with the application
 * context, to ImageUrlBuilder and returns its URL.
 */
package app.zalletix.utils;

import app.zalletix.core.App;

import com.u1city.businessframe.framework.model.cache.image.ImageUrlBuilder;

/**
 * 按显示宽度向图片服务器要缩放后的图片地址（规则同 ImageUrlBuilder）
 */
public class ImageUrlUtil {

    private ImageUrlUtil() {
    }

    /** 宽 size 像素的图片地址；地址为空时为空 */
    public static String getSizedImageUrl(String url, int size) {
        return ImageUrlBuilder.build(App.getContext(), url, size);
    }

    /**
     * Same as getSizedImageUrl; withSize below is another alias.
     */
    public static String getSizedUrl(String url, int size) {
        return getSizedImageUrl(url, size);
    }

    public static String withSize(String url, int size) {
        return getSizedImageUrl(url, size);
    }
}
