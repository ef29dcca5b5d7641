/*
 * Binds a banner ViewPager and pages it automatically through a Runnable posted on the pager. Each
 * bind removes any pending Runnable before posting a new one, so repeated binds keep a single
 * loop. The height always uses a fixed 750 design width with the given module height.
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
 * 轮播广告：ViewPager 每页一张广告，高度为模块高度（750 宽设计稿）换算到屏幕宽度，每 4 秒自动翻到下一页。
 */
public class ViewPageBannerHolder {

    private static final long AUTO_SCROLL_MILLIS = 4000;

    private final ViewPager viewPager;
    /**
     * Reposts itself only while there is more than one page; with zero or one page the loop stops
     * until the next bind posts it again.
     */
    private final Runnable autoScroll = new Runnable() {
        @Override
        public void run() {
            if (viewPager.getAdapter() != null && viewPager.getAdapter().getCount() > 1) {
                // The modulo wraps from the last page back to the first: with 3 pages, index 2
                // moves to 0.
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % viewPager.getAdapter().getCount(), true);
                viewPager.postDelayed(this, AUTO_SCROLL_MILLIS);
            }
        }
    };

    public ViewPageBannerHolder(View itemView) {
        viewPager = (ViewPager) itemView.findViewById(R.id.banner_view_page_vp);
    }

    @SuppressWarnings("unchecked")
    public void bindData(BaseDataBean data, int modularHeight) {
        List<BannerAdBean> banners = data != null && data.getData() instanceof List
                ? (List<BannerAdBean>) data.getData() : new ArrayList<BannerAdBean>();
        ViewGroup.LayoutParams lp = viewPager.getLayoutParams();
        // The width is fixed at 750 here, unlike ImagesViewPageHolder, which takes the module's
        // own width.
        lp.height = BannerFactory.getScaledHeight(viewPager.getContext(), 750, modularHeight);
        viewPager.setLayoutParams(lp);
        viewPager.setAdapter(new AdPagerAdapter(banners, 750, modularHeight, viewPager.getContext()));
        viewPager.removeCallbacks(autoScroll);
        viewPager.postDelayed(autoScroll, AUTO_SCROLL_MILLIS);
    }
}
