/*
 * Sizes a ViewPager's height from the given module width and height through
 * BannerFactory.getBannerHeight. It then installs a new AdPagerAdapter over the bound banners on
 * every bindData call.
 */
package app.zalletix.view.newrecyclerview.adapter.viewholder;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import app.zalletix.R;
import app.zalletix.model.javabean.homepage.BannerAdBean;
import app.zalletix.view.customizedView.AdPagerAdapter;
import app.zalletix.view.customizedView.BannerFactory;
import app.zalletix.view.newrecyclerview.bean.BaseDataBean;

/**
 * 可左右滑动的多张广告图：高度按模块的设计宽高换算到屏幕宽度，每页一张，点击打开广告内容。
 */
public class ImagesViewPageHolder {

    private final ViewPager viewPager;

    public ImagesViewPageHolder(View itemView) {
        viewPager = (ViewPager) itemView.findViewById(R.id.images_view_page_vp);
    }

    @SuppressWarnings("unchecked")
    public void bindData(BaseDataBean data, int modularWidth, int modularHeight) {
        // A null row or non-list content binds an empty list, so the pager still gets a fresh
        // adapter and height instead of keeping the old ones.
        List<BannerAdBean> banners = data != null && data.getData() instanceof List
                ? (List<BannerAdBean>) data.getData() : new ArrayList<BannerAdBean>();
        // This mutates the pager's existing layout params, so the pager must already have them
        // from its layout.
        ViewGroup.LayoutParams lp = viewPager.getLayoutParams();
        lp.height = BannerFactory.getBannerHeight(viewPager.getContext(), modularWidth, modularHeight);
        viewPager.setLayoutParams(lp);
        viewPager.setAdapter(new AdPagerAdapter(banners, modularWidth, modularHeight, viewPager.getContext()));
    }
}
