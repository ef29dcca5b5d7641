/*
 * Shows the first banner of a module's list as one full-width image, with its height taken from
 * BannerFactory using a 750 base and the module height. The public setPosition sizes and loads the
 * image and sets a click listener when the list has entries, and hides the row otherwise. A click
 * hands the first banner to BannerClickHandler.
 */
package app.zalletix.view.newrecyclerview.adapter.viewholder;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.zalletix.R;
import app.zalletix.model.javabean.homepage.BannerAdBean;
import app.zalletix.view.customizedView.BannerClickHandler;
import app.zalletix.view.customizedView.BannerFactory;
import app.zalletix.view.newrecyclerview.adapter.listener.SingleViewClick;
import app.zalletix.view.newrecyclerview.bean.BaseDataBean;

import com.bumptech.glide.Glide;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.u1city.androidframe.common.device.ScreenUtils;
import com.u1city.businessframe.framework.model.cache.image.DisplayOptions;
import com.u1city.businessframe.framework.model.cache.image.ImageUrlBuilder;

import java.util.List;

public class SingleImageHolder extends RecyclerView.ViewHolder {
    BaseDataBean<List<BannerAdBean>> mBean;
    /**
     * The placeholder drawable is shown while the image loads.
     */
    DisplayImageOptions displayImageOptions = DisplayOptions.create(R.drawable.ic_default_rectangle);
    ImageView img;
    SingleViewClick listener;
    public SingleImageHolder(View itemView, SingleViewClick listener) {
        super(itemView);
        this.listener = listener;
        img = (ImageView) itemView.findViewById(R.id.img);
        // No listener is set until setPosition attaches one for bound data.
        img.setOnClickListener(null);
        img.setScaleType(ImageView.ScaleType.CENTER_CROP);
    }

    public void setPosition(final Context context, BaseDataBean<List<BannerAdBean>> obj, final int position) {
        // Null or empty data hides the whole row instead of leaving an empty image.
        if (obj.getData() != null && obj.getData() != null && obj.getData().size() != 0) {

            itemView.setVisibility(View.VISIBLE);

            mBean = obj;

            img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mBean != null && mBean.getData() != null
                            && mBean.getData().size() != 0) {
                        // The click acts only while the bean's stored position still equals the
                        // position captured when this listener was created.
                        if (mBean.getPosition() == position) {
                            BannerClickHandler.handleClick(context, mBean.getData().get(0));
                        }
                    }

                }
            });
            ViewGroup.LayoutParams layoutParams = img.getLayoutParams();
            int width = ScreenUtils.getScreenWidth(context);
            // The width is the full screen width, and the height comes from BannerFactory using
            // the 750 base and this module's height.
            int height = BannerFactory.getScaledHeight(context, 750, obj.getModularHeight());
            layoutParams.width = width;
            layoutParams.height = height;
            img.setLayoutParams(layoutParams);
            img.requestLayout();
            // Requests an image URL sized for width 800.
            String imageUrl = ImageUrlBuilder.buildUrl(context, obj.getData().get(0).getBannerUrl(), 800);
            ImageLoader.getInstance().displayImage(imageUrl, img, displayImageOptions);
        } else {
            itemView.setVisibility(View.GONE);
        }
    }

    private void setPosition(final Context context, BaseDataBean<BannerAdBean> obj, int position, boolean isOneData) {

        // Stores the position on the image under indexTag, then sizes it the same way as the
        // public overload.
        img.setTag(R.id.indexTag, Integer.valueOf(position));
        ViewGroup.LayoutParams layoutParams = img.getLayoutParams();
        layoutParams.width = ScreenUtils.getScreenWidth(context);
        layoutParams.height = BannerFactory.getScaledHeight(context, 750, obj.getModularHeight());
        img.setLayoutParams(layoutParams);
        img.requestLayout();

        if (!obj.getData().getBannerUrl().isEmpty()) {
            String imageUrl = ImageUrlBuilder.buildUrl(context, obj.getData().getBannerUrl(), 800);
            // Loads through Glide with centre cropping, and only when the banner URL is not empty.
            Glide.with(context).load(imageUrl).centerCrop().into(img);
        }

    }
}
