/*
 * Binds each @Bind field of TakeAwayGoodsFragment to the view with the matching id in the inflated
 * layout, and sends clicks on the three sort labels and the search button to the fragment's single
 * onClick. bind looks up and casts each view and attaches any listener, then unbind clears the
 * fields so the fragment stops holding views.
 */
package app.zalletix.view.productList;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Parameterised on T so a subclass of TakeAwayGoodsFragment can reuse the same bindings.
 */
public class TakeAwayGoodsFragment$$ViewBinder<T extends TakeAwayGoodsFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an exception naming the field if the layout lacks the id, so
        // every bound view must exist in the fragment layout.
        view = finder.findRequiredView(source, R.id.activity_take_away_goods_class_elv, "field 'goodsClassElv'");
        target.goodsClassElv = finder.castView(view, R.id.activity_take_away_goods_class_elv, "field 'goodsClassElv'");
        view = finder.findRequiredView(source, R.id.fragment_take_away_tab_ll, "field 'tabLl'");
        target.tabLl = finder.castView(view, R.id.fragment_take_away_tab_ll, "field 'tabLl'");
        view = finder.findRequiredView(source, R.id.fragment_take_away_third_class_egv, "field 'thirdClassEgv'");
        target.thirdClassEgv = finder.castView(view, R.id.fragment_take_away_third_class_egv, "field 'thirdClassEgv'");
        view = finder.findRequiredView(source, R.id.fragment_take_away_third_class_ll, "field 'thirdClassLl'");
        target.thirdClassLl = finder.castView(view, R.id.fragment_take_away_third_class_ll, "field 'thirdClassLl'");
        // This view is both stored in a field and given a click listener, which is why the
        // description names the field and the method.
        view = finder.findRequiredView(source, R.id.fragment_take_away_order_by_price_tv, "field 'orderByPriceTv' and method 'onClick'");
        target.orderByPriceTv = finder.castView(view, R.id.fragment_take_away_order_by_price_tv, "field 'orderByPriceTv'");
        // DebouncingOnClickListener drops a repeat click that arrives before the previous one has
        // been handled, so a double tap on a sort label does not start two reloads.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.fragment_take_away_order_by_default_tv, "field 'fragmentTakeAwayOrderByDefaultTv' and method 'onClick'");
        target.fragmentTakeAwayOrderByDefaultTv = finder.castView(view, R.id.fragment_take_away_order_by_default_tv, "field 'fragmentTakeAwayOrderByDefaultTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.fragment_take_away_order_by_sales_tv, "field 'fragmentTakeAwayOrderBySalesTv' and method 'onClick'");
        target.fragmentTakeAwayOrderBySalesTv = finder.castView(view, R.id.fragment_take_away_order_by_sales_tv, "field 'fragmentTakeAwayOrderBySalesTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.current_check_level_tv, "field 'currentCheckLevelTv'");
        target.currentCheckLevelTv = finder.castView(view, R.id.current_check_level_tv, "field 'currentCheckLevelTv'");
        view = finder.findRequiredView(source, R.id.collapsing_toolbar_layout, "field 'collapsingToolbarLayout'");
        target.collapsingToolbarLayout = finder.castView(view, R.id.collapsing_toolbar_layout, "field 'collapsingToolbarLayout'");
        // The search button only gets a listener; it has no field, so unbind has nothing to clear
        // for it.
        view = finder.findRequiredView(source, R.id.title_search_btn, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Sets only the fields to null; listeners stay on the views, which are discarded with the
     * layout.
     */
    @Override
    public void unbind(T target) {
        target.goodsClassElv = null;
        target.tabLl = null;
        target.thirdClassEgv = null;
        target.thirdClassLl = null;
        target.orderByPriceTv = null;
        target.fragmentTakeAwayOrderByDefaultTv = null;
        target.fragmentTakeAwayOrderBySalesTv = null;
        target.currentCheckLevelTv = null;
        target.collapsingToolbarLayout = null;
    }
}
