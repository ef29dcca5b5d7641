/*
 * Shows the advertisement pictures in a BannerViewPager fed by an inner PagerAdapter that reads
 * the pictures field, with a LinePageIndicator tied to the pager. bindPictures copies the new list
 * into that field, resizes the pager to the module ratio at full screen width, then refreshes the
 * adapter and indicator and returns to the first page.
 */
package app.zalletix.view.homepage.view.modular;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import app.zalletix.R;

import com.u1city.androidframe.customView.BannerViewPager;
import com.u1city.businessframe.framework.model.javabean.BaseModel;
import com.viewpagerindicator.LinePageIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * 广告图模块样式 0：整屏宽的轮播图，多于一张时显示指示器并自动翻页。
 */
public class TypeZeroView extends ModularAdView {

    private BannerViewPager bannerPager;
    private LinePageIndicator indicator;
    /**
     * Copy read by the adapter; bindPictures refills it in place, so the adapter keeps the same
     * list reference.
     */
    private final List<BaseModel> pictures = new ArrayList<>();
    private final PagerAdapter pagerAdapter = new PagerAdapter() {
        @Override
        public int getCount() {
            return pictures.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The object for each page is the ImageView itself, as returned by instantiateItem.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(context);
            // Each page gets a new ImageView whose image and click are set by showPicture.
            showPicture(imageView, pictures.get(position));
            container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // 换了数据后每页都重新建
            return POSITION_NONE;
        }
    };

    public TypeZeroView(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_modular_banner_view;
    }

    @Override
    protected void initViews(View rootView) {
        bannerPager = (BannerViewPager) rootView.findViewById(R.id.modular_banner_pager);
        indicator = (LinePageIndicator) rootView.findViewById(R.id.modular_banner_indicator);
        // The indicator reads its pages from the pager's adapter, so the adapter is set first.
        bannerPager.setAdapter(pagerAdapter);
        indicator.setViewPager(bannerPager);
    }

    @Override
    protected void bindPictures(List<BaseModel> list) {
        pictures.clear();
        if (list != null) {
            pictures.addAll(list);
        }
        ViewGroup.LayoutParams params = bannerPager.getLayoutParams();
        // Height follows the design ratio at full screen width; the default 750 x 375 on a
        // 1080-pixel screen gives 540.
        params.height = pictureHeight(contentWidth(0));
        bannerPager.setLayoutParams(params);
        // The adapter refreshes before the page is reset and before the indicator redraws for the
        // new count.
        pagerAdapter.notifyDataSetChanged();
        bannerPager.setCurrentItem(0);
        indicator.notifyDataSetChanged();
        // One picture or none hides the indicator.
        indicator.setVisibility(pictures.size() > 1 ? View.VISIBLE : View.GONE);
    }
}
