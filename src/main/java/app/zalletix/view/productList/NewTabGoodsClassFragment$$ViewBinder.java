/*
 * Attaches the seven view fields of NewTabGoodsClassFragment to views looked up by id in the
 * source, and clears them again. bind finds each view as required, casts it to the field's type
 * where that is not a plain View, and sends clicks on the empty-state button to the fragment's
 * onClick. unbind sets every field back to null so the fragment holds no references to views that
 * are gone.
 */
package app.zalletix.view.productList;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;

import app.zalletix.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.u1city.module.pulltorefresh.PullToRefreshRecyclerView;

public class NewTabGoodsClassFragment$$ViewBinder<T extends NewTabGoodsClassFragment>
    implements ButterKnife.ViewBinder<T>
{

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source)
    {
        target.mPullToGoodsShowRcy = (PullToRefreshRecyclerView)finder.castView((View)finder.findRequiredView(source, R.id.pull_to_refresh_recycler_view, "field 'mPullToGoodsShowRcy'"), R.id.pull_to_refresh_recycler_view, "field 'mPullToGoodsShowRcy'");
        target.mSupplierGv = (GridView)finder.castView((View)finder.findRequiredView(source, R.id.activity_shop_guide_goods_egv, "field 'mSupplierGv'"), R.id.activity_shop_guide_goods_egv, "field 'mSupplierGv'");
        target.emptyView = (View)finder.findRequiredView(source, R.id.custom_empty_view, "field 'emptyView'");
        target.leftLv = (ListView)finder.castView((View)finder.findRequiredView(source, R.id.fragment_goods_new_lv, "field 'leftLv'"), R.id.fragment_goods_new_lv, "field 'leftLv'");
        target.firstRl = (View)finder.findRequiredView(source, R.id.fragment_goods_new_rl, "field 'firstRl'");
        target.emptyRl = (View)finder.findRequiredView(source, R.id.goods_category_empty_rl, "field 'emptyRl'");
        // The button is looked up once and used for both the field and the click listener, so the
        // description names both uses if the id is missing.
        View view = (View)finder.findRequiredView(source, R.id.goods_category_empty_bt, "field 'emptyBtn' and method 'onClick'");
        target.emptyBtn = (Button)finder.castView(view, R.id.goods_category_empty_bt, "field 'emptyBtn'");
        // Clicks go through a debouncing listener, which filters out rapid repeat taps before
        // calling target.onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView)
            {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind(T target)
    {
        // Only the fields are cleared; the click listener set in bind stays on the button view
        // itself.
        target.mPullToGoodsShowRcy = null;
        target.mSupplierGv = null;
        target.emptyView = null;
        target.leftLv = null;
        target.firstRl = null;
        target.emptyRl = null;
        target.emptyBtn = null;
    }
}
