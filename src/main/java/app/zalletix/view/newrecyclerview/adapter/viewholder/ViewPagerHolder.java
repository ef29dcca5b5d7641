/*
 * Binds a ViewPager of banners whose height and adapter sizing both come from the row's own module
 * width and height.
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
 * 横向翻页的广告模块（样式 13）：ViewPager 每页一张广告，尺寸按模块的设计宽高换算。
 */
public class ViewPagerHolder {

    private final ViewPager viewPager;

    public ViewPagerHolder(View itemView) {
        viewPager = (ViewPager) itemView.findViewById(R.id.view_pager_vp);
    }

    @SuppressWarnings("unchecked")
    public void bindData(BaseDataBean data) {
        List<BannerAdBean> banners = data != null && data.getData() instanceof List
                ? (List<BannerAdBean>) data.getData() : new ArrayList<BannerAdBean>();
        // A null row falls back to width 750 and height 0; how height 0 is sized is left to
        // BannerFactory.
        int width = data == null ? 750 : data.getModularWidth();
        int height = data == null ? 0 : data.getModularHeight();
        // This mutates the pager's existing layout params, so they must already be set by its
        // layout.
        ViewGroup.LayoutParams lp = viewPager.getLayoutParams();
        lp.height = BannerFactory.getBannerHeight(viewPager.getContext(), width, height);
        viewPager.setLayoutParams(lp);
        viewPager.setAdapter(new AdPagerAdapter(banners, width, height, viewPager.getContext()));
    }
}
