/*
 * Binds the holder's six annotated view fields to views found by id in the source and clears them
 * again. bind looks up each required view, casts it to the field's type and stores it on the
 * target. The goods_more view also gets a debouncing click listener that calls the holder's
 * onViewClicked. unbind sets all six fields back to null.
 */
package app.zalletix.view.newrecyclerview.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.u1city.androidframe.customView.BannerViewPager;
import com.viewpagerindicator.LinePageIndicator;

public class SingleGoodCarouseHolder$$ViewBinder<T extends SingleGoodCarouseHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws instead of returning null when the id is absent, and the quoted
        // text names the field in that error.
        view = finder.findRequiredView(source, R.id.modular_icon, "field 'modularIcon'");
        target.modularIcon = finder.castView(view, R.id.modular_icon, "field 'modularIcon'");
        view = finder.findRequiredView(source, R.id.modular_title, "field 'modularTitle'");
        target.modularTitle = finder.castView(view, R.id.modular_title, "field 'modularTitle'");
        view = finder.findRequiredView(source, R.id.more_btn, "field 'moreBtn'");
        target.moreBtn = finder.castView(view, R.id.more_btn, "field 'moreBtn'");
        view = finder.findRequiredView(source, R.id.goods_more, "field 'goodsMore' and method 'onViewClicked'");
        target.goodsMore = finder.castView(view, R.id.goods_more, "field 'goodsMore'");
        // The debouncing listener drops a repeat click that arrives before the first one is
        // handled, so a double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onViewClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
        target.viewPager = finder.castView(view, R.id.view_pager, "field 'viewPager'");
        view = finder.findRequiredView(source, R.id.indicator, "field 'indicator'");
        target.indicator = finder.castView(view, R.id.indicator, "field 'indicator'");
    }

    @Override
    public void unbind(T target) {
        // After this the holder's view fields are null, so nothing may touch them until bind runs
        // again.
        target.modularIcon = null;
        target.modularTitle = null;
        target.moreBtn = null;
        target.goodsMore = null;
        target.viewPager = null;
        target.indicator = null;
    }
}
