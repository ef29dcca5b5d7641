/*
 * Rebuilds a horizontal LinearLayout with one ImageView per column on every bindData call. Each
 * cell's width is the screen width divided by the column count. Its height comes from
 * BannerFactory's scaling of the module's design size. Banners fill the cells in order, and each
 * filled cell hands its banner to BannerClickHandler when tapped.
 */
package app.zalletix.view.newrecyclerview.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.u1city.androidframe.common.device.ScreenUtils;
import com.u1city.androidframe.common.image.ImageLoader;

import java.util.List;

import app.zalletix.R;
import app.zalletix.model.javabean.homepage.BannerAdBean;
import app.zalletix.view.customizedView.BannerClickHandler;
import app.zalletix.view.customizedView.BannerFactory;
import app.zalletix.view.newrecyclerview.bean.BaseDataBean;

/**
 * 一行等分的多张广告图（两列或三列）：每张宽为屏幕的 1/列数，高按模块的设计尺寸等比换算，点击打开广告内容。
 * 广告少于列数时空出的位置留白。
 */
public class DivideImageHolder {

    private final Context context;
    private final LinearLayout container;

    public DivideImageHolder(Context context, View itemView) {
        this.context = context;
        this.container = (LinearLayout) itemView.findViewById(R.id.divide_image_ll);
    }

    @SuppressWarnings("unchecked")
    public void bindData(BaseDataBean data, int columns) {
        // Children are cleared before the validity check, so an invalid rebind leaves the row
        // empty instead of showing the previous module's images.
        container.removeAllViews();
        if (data == null || !(data.getData() instanceof List) || columns <= 0) {
            return;
        }
        List<BannerAdBean> banners = (List<BannerAdBean>) data.getData();
        // Integer division drops any remainder: a 1080-pixel screen with 3 columns gives 360 per
        // image.
        int width = ScreenUtils.getScreenWidth(context) / columns;
        int height = BannerFactory.getScaledHeight(context, data.getModularWidth(), data.getModularHeight());
        for (int i = 0; i < columns; i++) {
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // A non-positive scaled height falls back to the width, making each cell square.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width, height > 0 ? height : width);
            container.addView(imageView, lp);
            // Columns past the banner count still get an ImageView to hold their space, but with
            // no image and no click listener.
            if (i < banners.size()) {
                final BannerAdBean banner = banners.get(i);
                ImageLoader.getInstance().displayImage(banner.getBannerUrl(), R.drawable.ic_default_rectangle, imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BannerClickHandler.handleClick(context, banner);
                    }
                });
            }
        }
    }
}
