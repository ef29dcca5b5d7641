/*
 * Binds the goods category fragment's layout views to its fields and routes three click targets to
 * its onClick, then clears those fields again on unbind. bind looks up each id in source through
 * the ButterKnife Finder, which fails when a required view is absent, and casts the view when the
 * field has a concrete widget type. unbind nulls each field that bind sets but leaves the click
 * listeners on the views.
 */
package app.zalletix.view.productList;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.view.menu.MenuView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.u1city.module.pulltorefresh.PullToRefreshRecyclerView;

/**
 * Generic over T so the same binder serves GoodsClassFragment and any subclass; it writes the
 * fragment's fields directly, so those fields cannot be private.
 */
public class GoodsClassFragment$$ViewBinder<T extends GoodsClassFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * source is the inflated root; each lookup is by id, and the description string is what the
     * Finder reports when the id is missing or the cast fails.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, so each listener below has to be set right after
        // its own lookup, before view is reassigned.
        View view;
        view = finder.findRequiredView(source, R.id.pull_to_refresh_recycler_view, "field 'mPullToGoodsShowRcy'");
        //noinspection unchecked,根据控件的类型转换控件，可以将控件变为具体控件
        target.mPullToGoodsShowRcy = (PullToRefreshRecyclerView) finder.castView(view, R.id.pull_to_refresh_recycler_view, "field 'mPullToGoodsShowRcy'");
        // Fields typed as plain View are assigned without castView, since no narrowing is needed.
        view = finder.findRequiredView(source, R.id.fragment_goods_operate_ll, "field 'operateLl'");
        //noinspection unchecked,根据控件的类型转换控件，可以将控件变为具体控件
        target.operateLl = (View) view;
        view = finder.findRequiredView(source, R.id.fragment_goods_new_type_rl, "field 'categoryIndicatorRl'");
        //noinspection unchecked,根据控件的类型转换控件，可以将控件变为具体控件
        target.categoryIndicatorRl = (View) view;
        view = finder.findRequiredView(source, R.id.fragment_goods_new_type_Tv, "field 'typeTv'");
        //noinspection unchecked,根据控件的类型转换控件，可以将控件变为具体控件
        target.typeTv = (TextView) finder.castView(view, R.id.fragment_goods_new_type_Tv, "field 'typeTv'");
        view = finder.findRequiredView(source, R.id.fragment_goods_new_type_indicator_v, "field 'typeIndicator'");
        //noinspection unchecked,根据控件的类型转换控件，可以将控件变为具体控件
        target.typeIndicator = (View) view;
        view = finder.findRequiredView(source, R.id.fragment_goods_new_brand_rl, "field 'brandIndicatorRl'");
        //noinspection unchecked,根据控件的类型转换控件，可以将控件变为具体控件
        target.brandIndicatorRl = (View) view;
        view = finder.findRequiredView(source, R.id.fragment_goods_new_brand_Tv, "field 'brandTv'");
        //noinspection unchecked,根据控件的类型转换控件，可以将控件变为具体控件
        target.brandTv = (TextView) finder.castView(view, R.id.fragment_goods_new_brand_Tv, "field 'brandTv'");
        view = finder.findRequiredView(source, R.id.fragment_goods_new_brand_indicator_v, "field 'brandIndicator'");
        //noinspection unchecked,根据控件的类型转换控件，可以将控件变为具体控件
        target.brandIndicator = (View) view;
        view = finder.findRequiredView(source, R.id.fragment_goods_supplier_rl, "field 'supplierIndicatorRl'");
        //noinspection unchecked,根据控件的类型转换控件，可以将控件变为具体控件
        target.supplierIndicatorRl = (View) view;
        view = finder.findRequiredView(source, R.id.fragment_goods_supplier_Tv, "field 'supplierTv'");
        //noinspection unchecked,根据控件的类型转换控件，可以将控件变为具体控件
        target.supplierTv = (TextView) finder.castView(view, R.id.fragment_goods_supplier_Tv, "field 'supplierTv'");
        view = finder.findRequiredView(source, R.id.fragment_goods_supplier_indicator_v, "field 'supplierIndicator'");
        //noinspection unchecked,根据控件的类型转换控件，可以将控件变为具体控件
        target.supplierIndicator = (View) view;
        view = finder.findRequiredView(source, R.id.fragment_goods_new_lv, "field 'leftLv'");
        //noinspection unchecked,根据控件的类型转换控件，可以将控件变为具体控件
        target.leftLv = (ListView) finder.castView(view, R.id.fragment_goods_new_lv, "field 'leftLv'");
        view = finder.findRequiredView(source, R.id.pb_loading, "field 'pB'");
        //noinspection unchecked,根据控件的类型转换控件，可以将控件变为具体控件
        target.pB = (ProgressBar) finder.castView(view, R.id.pb_loading, "field 'pB'");
        view = finder.findRequiredView(source, R.id.title_search_btn, "field 'searchBtn'");
        //noinspection unchecked,根据控件的类型转换控件，可以将控件变为具体控件
        target.searchBtn = (Button) finder.castView(view, R.id.title_search_btn, "field 'searchBtn'");
        // searchRl gets both the field and a click listener, so the description names both uses
        // for the error message.
        view = finder.findRequiredView(source, R.id.title_search_rl, "field 'searchRl' and method 'onClick'");
        //noinspection unchecked,根据控件的类型转换控件，可以将控件变为具体控件
        target.searchRl = (View) view;
        // DebouncingOnClickListener ignores further clicks until the main thread has handled the
        // current one, then forwards to the fragment's single onClick, which switches on the view
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.fragment_goods_new_rl, "field 'firstRl'");
        //noinspection unchecked,根据控件的类型转换控件，可以将控件变为具体控件
        target.firstRl = (View) view;
        view = finder.findRequiredView(source, R.id.goods_category_empty_rl, "field 'emptyRl'");
        //noinspection unchecked,根据控件的类型转换控件，可以将控件变为具体控件
        target.emptyRl = (View) view;
        // The listener is set on the same view object as emptyBtn, so it still fires once the
        // category tab makes the button visible again after setEmptyView hid it.
        view = finder.findRequiredView(source, R.id.goods_category_empty_bt, "field 'emptyBtn' and method 'onClick'");
        //noinspection unchecked,根据控件的类型转换控件，可以将控件变为具体控件
        target.emptyBtn = (Button) finder.castView(view, R.id.goods_category_empty_bt, "field 'emptyBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.activity_shop_guide_goods_egv, "field 'supplierGv'");
        //noinspection unchecked,根据控件的类型转换控件，可以将控件变为具体控件
        target.supplierGv = (GridView) finder.castView(view, R.id.activity_shop_guide_goods_egv, "field 'supplierGv'");
        view = finder.findRequiredView(source, R.id.mMenuView, "field 'mMenuView'");
        //noinspection unchecked,根据控件的类型转换控件，可以将控件变为具体控件
        target.mMenuView = (MenuView) finder.castView(view, R.id.mMenuView, "field 'mMenuView'");
        // mRlytBack is bound only for its click, so no field is set and unbind has nothing to
        // clear for it.
        view = finder.findRequiredView(source, R.id.mRlytBack, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    /**
     * Nulls the same 20 fields that bind set, in the same order, so the fragment drops its
     * references to the view tree; the click listeners stay on the views and still hold target.
     */
    @Override
    public void unbind(T target) {
        target.mPullToGoodsShowRcy = null;
        target.operateLl = null;
        target.categoryIndicatorRl = null;
        target.typeTv = null;
        target.typeIndicator = null;
        target.brandIndicatorRl = null;
        target.brandTv = null;
        target.brandIndicator = null;
        target.supplierIndicatorRl = null;
        target.supplierTv = null;
        target.supplierIndicator = null;
        target.leftLv = null;
        target.pB = null;
        target.searchBtn = null;
        target.searchRl = null;
        target.firstRl = null;
        target.emptyRl = null;
        target.emptyBtn = null;
        target.supplierGv = null;
        target.mMenuView = null;
    }
}
