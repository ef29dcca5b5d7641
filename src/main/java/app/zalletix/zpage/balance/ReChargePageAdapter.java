/*
 * PagerAdapter over a list of prebuilt page views. setData replaces the list and notifies the
 * pager. instantiateItem moves each view into the container, detaching it from any previous
 * parent, since a view can have only one parent. getItemPosition reports POSITION_NONE for views
 * no longer in the list, so the pager drops them.
 */
package app.zalletix.zpage.balance;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 充值档位的页面，每页是 ReChargePresenter 生成好的 View
 */
public class ReChargePageAdapter extends PagerAdapter {

    private final List<View> data = new ArrayList<>();

    /**
     * A null list simply empties the adapter.
     */
    public void setData(List<View> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * This returns the live list, not a copy, so any change made through it needs
     * notifyDataSetChanged.
     */
    public List<View> getData() {
        return data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The page object is the view itself, so identity is the match.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = data.get(position);
        // The same view may still be attached from an earlier pass. Adding it again without
        // removing it first would throw.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    /**
     * 数据整体替换后让 ViewPager 重新取每一页
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        int index = data.indexOf(object);
        return index >= 0 ? index : POSITION_NONE;
    }
}
