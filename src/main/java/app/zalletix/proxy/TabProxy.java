package app.zalletix.proxy;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import app.zalletix.common.base.BaseObserver;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

/**
 * A tab strip on a MagicIndicator, built with Builder: one title per entry of the title list, each
 * made like the title view given as template (same class, colours, text size, padding, typeface),
 * and the given indicator under the selected one. With a ViewPager (given to the builder or bound
 * later with bind), the strip follows the pager and a tap on a tab moves the pager; without one, a
 * tap selects the tab itself. The index observer hears every change of the selected tab, the tab
 * click observer every tap.
 */
public class TabProxy {

    private Context context;
    private MagicIndicator magicIndicator;
    private ViewPager viewPager;
    private IPagerTitleView titleTemplate;
    private IPagerIndicator indicator;
    private CommonNavigator commonNavigator;
    private final List<String> titleList = new ArrayList<>();
    private BaseObserver<Integer> indexObserver;
    private BaseObserver<Integer> tabOnClickObserver;
    private int currentIndex = -1;

    private final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            notifyIndex(position);
        }
    };

    private TabProxy(Builder builder) {
        this.context = builder.context;
        this.magicIndicator = builder.magicIndicator;
        this.titleTemplate = builder.titleView;
        this.indicator = builder.indicator;
        commonNavigator = new CommonNavigator(context);
        commonNavigator.setAdjustMode(builder.isAdjustMode);
        commonNavigator.setAdapter(new TabAdapter());
        if (magicIndicator != null) {
            magicIndicator.setNavigator(commonNavigator);
        }
        if (builder.viewPager != null) {
            bind(builder.viewPager);
        }
    }

    /**
     * Replaces the titles (null clears them) and rebuilds the strip.
     */
    public void setTitleList(List<String> titles) {
        titleList.clear();
        if (titles != null) {
            titleList.addAll(titles);
        }
        if (commonNavigator != null) {
            commonNavigator.notifyDataSetChanged();
        }
    }

    /**
     * Same as setTitleList(List) for titles held in an array.
     */
    public void setTitleList(String[] titles) {
        setTitleList(titles == null ? null : java.util.Arrays.asList(titles));
    }

    public List<String> getTitleList() {
        return titleList;
    }

    public CommonNavigator getCommonNavigator() {
        return commonNavigator;
    }

    /**
     * Makes the strip follow pager and a tap on a tab move it.
     */
    public void bind(ViewPager pager) {
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        this.viewPager = pager;
        if (pager != null && magicIndicator != null) {
            ViewPagerHelper.bind(magicIndicator, pager);
            pager.addOnPageChangeListener(pageChangeListener);
        }
    }

    /**
     * Told the index of the tab each time another tab becomes the selected one.
     */
    public void setIndexObserver(BaseObserver<Integer> observer) {
        this.indexObserver = observer;
    }

    /**
     * Told the index of the tab each time a tab is tapped.
     */
    public void setTabOnClickObserver(BaseObserver<Integer> observer) {
        this.tabOnClickObserver = observer;
    }

    /**
     * Selects the tab at index (moving the pager when there is one).
     */
    private void selectTab(int index) {
        if (index < 0 || index >= titleList.size()) {
            return;
        }
        if (viewPager != null && viewPager.getAdapter() != null && index < viewPager.getAdapter().getCount()) {
            viewPager.setCurrentItem(index);
        } else if (magicIndicator != null) {
            magicIndicator.onPageSelected(index);
            magicIndicator.onPageScrolled(index, 0f, 0);
            notifyIndex(index);
        }
    }

    /**
     * Lets go of the pager, the views and the observers.
     */
    public void destroy() {
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        viewPager = null;
        indexObserver = null;
        tabOnClickObserver = null;
        magicIndicator = null;
        titleTemplate = null;
        indicator = null;
        context = null;
    }

    private void notifyIndex(int index) {
        if (index == currentIndex) {
            return;
        }
        currentIndex = index;
        if (indexObserver != null) {
            indexObserver.onNext(index);
        }
    }

    private final class TabAdapter extends CommonNavigatorAdapter {

        @Override
        public int getCount() {
            return titleList.size();
        }

        @Override
        public IPagerTitleView getTitleView(Context context, final int index) {
            IPagerTitleView titleView = copyTitleView(context);
            if (titleView instanceof android.widget.TextView) {
                ((android.widget.TextView) titleView).setText(titleList.get(index));
            }
            if (titleView instanceof View) {
                ((View) titleView).setOnClickListener(v -> {
                    selectTab(index);
                    if (tabOnClickObserver != null) {
                        tabOnClickObserver.onNext(index);
                    }
                });
            }
            return titleView;
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            // The navigator asks again after every rebuild; the view leaves its old container
            // first.
            if (indicator instanceof View) {
                View view = (View) indicator;
                if (view.getParent() instanceof ViewGroup) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
            }
            return indicator;
        }
    }

    /**
     * A new title view of the template's class with the template's look; a plain
     * SimplePagerTitleView when there is no template or its class cannot be made.
     */
    private IPagerTitleView copyTitleView(Context context) {
        IPagerTitleView template = titleTemplate;
        IPagerTitleView copy = null;
        if (template != null) {
            try {
                Constructor<? extends IPagerTitleView> constructor = template.getClass().getConstructor(Context.class);
                copy = constructor.newInstance(context);
            } catch (ReflectiveOperationException | RuntimeException e) {
                copy = null;
            }
        }
        if (copy == null) {
            copy = new SimplePagerTitleView(context);
        }
        if (template instanceof android.widget.TextView && copy instanceof android.widget.TextView) {
            android.widget.TextView from = (android.widget.TextView) template;
            android.widget.TextView to = (android.widget.TextView) copy;
            to.setTextSize(TypedValue.COMPLEX_UNIT_PX, from.getTextSize());
            to.setPadding(from.getPaddingLeft(), from.getPaddingTop(), from.getPaddingRight(), from.getPaddingBottom());
            Typeface typeface = from.getTypeface();
            if (typeface != null) {
                to.setTypeface(typeface);
            }
            to.setGravity(from.getGravity());
            to.setTextColor(from.getTextColors());
        }
        if (template instanceof SimplePagerTitleView && copy instanceof SimplePagerTitleView) {
            ((SimplePagerTitleView) copy).setNormalColor(((SimplePagerTitleView) template).getNormalColor());
            ((SimplePagerTitleView) copy).setSelectedColor(((SimplePagerTitleView) template).getSelectedColor());
        }
        return copy;
    }

    public static class Builder {
        private Context context;
        private MagicIndicator magicIndicator;
        private ViewPager viewPager;
        private IPagerTitleView titleView;
        private IPagerIndicator indicator;
        private boolean isAdjustMode;

        public Builder addContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder addMagicIndicator(MagicIndicator magicIndicator) {
            this.magicIndicator = magicIndicator;
            return this;
        }

        public Builder addViewPager(ViewPager viewPager) {
            this.viewPager = viewPager;
            return this;
        }

        /**
         * The template every tab title is made like.
         */
        public Builder addIPagerTitleView(IPagerTitleView titleView) {
            this.titleView = titleView;
            return this;
        }

        public Builder addIPagerIndicator(IPagerIndicator indicator) {
            this.indicator = indicator;
            return this;
        }

        /**
         * true: the tabs share the strip's width; false (the default): the strip scrolls.
         */
        public Builder addIsAdjustMode(boolean isAdjustMode) {
            this.isAdjustMode = isAdjustMode;
            return this;
        }

        public TabProxy build() {
            if (context == null && magicIndicator != null) {
                context = magicIndicator.getContext();
            }
            return new TabProxy(this);
        }
    }
}
