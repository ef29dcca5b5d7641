/*
 * Feeds a ViewPager one page per SalerModel, where each page View is built ahead of time by an
 * OnShowItemViewListener and stored in views. setDatas replaces the banner list, rebuilds the
 * views and notifies the pager; because getItemPosition reports POSITION_NONE, the pager then
 * drops its pages and calls instantiateItem again, which hands back the stored views. The page
 * count follows the banner list, not the view list.
 */
package app.zalletix.view.homepage.view.monthlyrecommend;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import app.zalletix.view.homepage.tradingAreaModel.SalerModel;

import com.u1city.businessframe.Component.pictureSaver.MagnifyImageSaveTool;

import java.util.ArrayList;
import java.util.List;

public class MyBannerAdapter extends PagerAdapter {
    private List<SalerModel> mBanners;
    private MagnifyImageSaveTool imageSaveTool;
    private List<View> views;
    private int mHeight;
    private OnShowItemViewListener onShowListener;

    public MyBannerAdapter(int height, OnShowItemViewListener listener) {
        this(new ArrayList<SalerModel>(), height, listener);
    }

    /**
     * 构造函数
     *
     * @param banners banner数据
     * @param height  banner的高度
     * @param onShow  显示该View时监听器
     */
    public MyBannerAdapter(List<SalerModel> banners, int height, OnShowItemViewListener onShow) {
        // Set before initData because setViews calls the listener; in the reverse order no views
        // would be built.
        this.onShowListener = onShow;
        initData(banners, height);

    }


    public void setDatas(List<SalerModel> banners) {
        // mBanners is the list given to the constructor, so clearing and refilling it in place
        // changes that caller's list as well.
        if (mBanners != null && mBanners.size() > 0) {
            mBanners.clear();
        }
        mBanners.addAll(banners);
        setViews();
        notifyDataSetChanged();
    }

    public void initData(List<SalerModel> banners, int height) {
        this.mBanners = banners;
        this.mHeight = height;
        views = new ArrayList<View>();

        setViews();
    }

    public void setViews() {
        if (views.size() > 0) {
            views.clear();
        }

        // A banner for which the listener returns null gets no view, and with no listener set,
        // none do.
        if (mBanners != null && mBanners.size() > 0) {
            for (int i = 0; i < mBanners.size(); i++) {
                if (onShowListener != null) {
                    View show = onShowListener.onShow(mBanners.get(i));
                    if (show != null) {
                        views.add(show);
                    }
                }
            }
        }
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }


    @Override
    public int getCount() {
        return mBanners.size();
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

    @Override
    public int getItemPosition(Object object) {
        // Makes every page count as removed on notifyDataSetChanged, so the views rebuilt by
        // setDatas replace the old ones.
        return PagerAdapter.POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View v = null;
        // When views is shorter than the banner count, positions past its end return null and no
        // page is added.
        if (views.size() == 0 || position >= views.size())
            return v;
        v = views.get(position);
        // Checked because a stored view may still be in the container, and adding a View that
        // already has a parent throws.
        if (container.indexOfChild(v) == -1) {
            container.addView(v);
        }
        return v;
    }


    /**
     * Takes effect only on the next setViews, which runs from setDatas or initData.
     */
    public void setOnShowSalerItemListener(OnShowItemViewListener listener) {
        this.onShowListener = listener;
    }


    // 显示单个分销商界面监听器
    public interface OnShowItemViewListener {
        View onShow(SalerModel saler);
    }

}
