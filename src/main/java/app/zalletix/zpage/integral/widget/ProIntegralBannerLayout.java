/*
 * Fills a banner, inflated into this frame, with an exchange item's pictures.
 * bindIntegralBannerData keeps the non-empty URLs from the picture list and falls back to the
 * single main picture when that leaves nothing. It then sets the banner's loader, page-number
 * indicator, delay and autoplay before handing over the list and starting it. Each call rebuilds
 * the whole setup from the new data.
 */
package app.zalletix.zpage.integral.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.zalletix.R;
import app.zalletix.common.utils.GlideNUtils;
import app.zalletix.entity.resulte.ProIntegralDetailVo;

import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Picture banner at the top of the points exchange detail: the item's pictures (its main picture
 * when it has no list) with a page-number indicator, turning by themselves.
 */
public class ProIntegralBannerLayout extends FrameLayout {

    /**
     * Time between page turns, passed to setDelayTime.
     */
    private static final int DELAY_TIME = 3000;

    private final Banner banner;

    public ProIntegralBannerLayout(Context context) {
        this(context, null);
    }

    public ProIntegralBannerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProIntegralBannerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.layout_pro_integral_banner, this, true);
        banner = findViewById(R.id.banner);
    }

    /**
     * Shows the pictures of data; null shows nothing.
     */
    public void bindIntegralBannerData(ProIntegralDetailVo data) {
        if (data == null) {
            return;
        }
        // A fresh list on each call, so pictures from an earlier item never carry over.
        List<String> images = new ArrayList<>();
        if (data.getCommodityPicUrls() != null) {
            for (String url : data.getCommodityPicUrls()) {
                if (!TextUtils.isEmpty(url)) {
                    images.add(url);
                }
            }
        }
        // The main picture is used only when no listed URL survived the empty check, so an item
        // with both shows just its list.
        if (images.isEmpty() && !TextUtils.isEmpty(data.getCommodityUrl())) {
            images.add(data.getCommodityUrl());
        }
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // Pictures fill the page and are cropped rather than letterboxed.
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                GlideNUtils.loadImage(context, String.valueOf(path), imageView);
            }
        });
        banner.setBannerStyle(BannerConfig.NUM_INDICATOR);
        banner.setDelayTime(DELAY_TIME);
        // Turning only makes sense with two or more pictures: one picture, or the main picture
        // alone, stays still.
        banner.isAutoPlay(images.size() > 1);
        banner.setImages(images);
        banner.start();
    }
}
