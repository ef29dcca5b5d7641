/*
 * Holds an image URL and a color string for one gradient ad.
 */
package app.zalletix.entity.resulte;

/**
 * 装修“渐变广告”的一张图：图片地址及背景渐变色（逗号分隔的颜色，如 "#FFFFFF,#000000"）
 */
public class GradientEntity {
    private String url;
    /**
     * To use the colors, the string must be split on commas; for example, "#FFFFFF,#000000" gives
     * two colors.
     */
    private String color;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }
}
