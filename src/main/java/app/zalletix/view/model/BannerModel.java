/*
 * Mutable settings for a rotating banner: the list of image URLs plus timing, autoplay and
 * indicator options. The defaults are 3000 ms, autoplay on, a centred indicator and the circle
 * indicator style, both taken from BannerConfig.
 */
package app.zalletix.view.model;

import com.youth.banner.BannerConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图的配置：图片地址、轮播间隔（毫秒）、是否自动轮播、指示器位置和样式（BannerConfig 的值）。
 */
public class BannerModel {

    /**
     * Starts as an empty list rather than null.
     */
    private List<String> imageUrls = new ArrayList<>();
    private int delayTime = 3000;
    private boolean autoPlay = true;
    private int indicatorGravity = BannerConfig.CENTER;
    private int bannerStyle = BannerConfig.CIRCLE_INDICATOR;

    public List<String> getImageUrls() {
        return imageUrls;
    }

    public void setImageUrls(List<String> imageUrls) {
        // A null list is replaced by a new empty one, so getImageUrls never returns null. A
        // non-null list is kept by reference, not copied.
        this.imageUrls = imageUrls == null ? new ArrayList<>() : imageUrls;
    }

    public int getDelayTime() {
        return delayTime;
    }

    public void setDelayTime(int delayTime) {
        this.delayTime = delayTime;
    }

    public boolean isAutoPlay() {
        return autoPlay;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public int getIndicatorGravity() {
        return indicatorGravity;
    }

    public void setIndicatorGravity(int indicatorGravity) {
        this.indicatorGravity = indicatorGravity;
    }

    public int getBannerStyle() {
        return bannerStyle;
    }

    public void setBannerStyle(int bannerStyle) {
        this.bannerStyle = bannerStyle;
    }
}
