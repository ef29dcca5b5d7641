/*
 * Supplies a ViewPager with one banner page per BannerAdBean. Each page inflates the pager layout,
 * sizes its shaped image, loads the banner and passes taps to BannerFactory. The page View itself
 * is the key object, so isViewFromObject compares by identity and destroyItem removes that same
 * view.
 */
package app.zalletix.view.customizedView;

import android.content.Context;
import androidx.viewpager.widget.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.zalletix.R;
import app.zalletix.model.javabean.homepage.BannerAdBean;

import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;
import com.u1city.androidframe.common.device.ScreenUtils;
import com.u1city.androidframe.common.image.ImageLoader;

import java.util.List;

/**
 * 轮播适配器
 */
public class AdPagerAdapter extends PagerAdapter {
    private List<BannerAdBean> list;
    private Context context;
    /**
     * Created from the container's context on the first instantiateItem and reused after that.
     */
    private LayoutInflater mLayoutInflater;
    private int modularWidth;
    private int bannerHeight;

    public AdPagerAdapter(List<BannerAdBean> list, int modularWidth, int bannerHeight, Context context) {
        this.list = list;
        this.context = context;
        this.bannerHeight = bannerHeight;
        this.modularWidth = modularWidth;
    }

    @Override
    public int getCount() {
        // The list must not be null; there is one page per element and no wrap-around.
        return list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (mLayoutInflater == null) {
            mLayoutInflater = LayoutInflater.from(container.getContext());
        }
        final BannerAdBean bannerAd = list.get(position);
        View itemView = mLayoutInflater.inflate(R.layout.pager, container, false);
        PorterShapeImageView adPager = (PorterShapeImageView) itemView.findViewById(R.id.vp_banner_iv);

        ViewGroup.LayoutParams layoutParams;
        layoutParams = adPager.getLayoutParams();
        // Height comes from BannerFactory for the module width and banner height. Width is the
        // screen width less 80 px, e.g. 1000 px on a 1080 px screen.
        layoutParams.height = BannerFactory.getBannerHeight(context, modularWidth, bannerHeight);
        layoutParams.width = ScreenUtils.getScreenWidth(context) - 80;
        adPager.setLayoutParams(layoutParams);
        adPager.postInvalidate();
        ImageLoader.getInstance().loadImage(bannerAd.getBannerUrl(), R.drawable.ic_img_default, adPager);
        // The page is added to the container before being returned as its key, as PagerAdapter
        // expects.
        container.addView(itemView);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BannerFactory.onBannerClick(context, bannerAd);
            }
        });
        return itemView;
    }

}
