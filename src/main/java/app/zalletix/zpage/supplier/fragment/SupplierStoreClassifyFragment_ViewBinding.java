/*
 * Connects the views of a SupplierStoreClassifyFragment's layout to that fragment's fields and
 * routes their clicks to it, then later disconnects them. The constructor looks up each view by id
 * inside the given source view, checks its type, and stores it on the target. For clickable views
 * it also attaches a DebouncingOnClickListener that forwards to target.OnClick, and it keeps that
 * view in a private field of its own. unbind then uses those private fields to detach the
 * listeners and nulls every target field. The order is fixed: construct once, unbind once; a
 * second unbind throws.
 */
package app.zalletix.zpage.supplier.fragment;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.view.controls.round.RCRelativeLayout;
import app.zalletix.zpage.store.ClassifyStyleExpandView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

/**
 * Holds the bound fragment and the eight clickable views between construction and unbind; a
 * non-null target means the bindings are still live.
 */
public class SupplierStoreClassifyFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared first thing in unbind, so it doubles as the guard against
     * unbinding twice.
     */
    private SupplierStoreClassifyFragment target;

    /**
     * Each of these eight fields holds exactly one view that received a click listener in the
     * constructor, so that unbind can call setOnClickListener(null) on those same instances.
     */
    private View view2131297075;
    private View view2131299218;
    private View view2131298747;
    private View view2131298288;
    private View view2131296662;
    private View view2131297167;
    private View view2131296478;
    private View view2131296578;

    /**
     * Every id looked up below must exist inside source. The findRequired helpers fail with an
     * error built from the quoted description when a view is absent, so a layout missing any of
     * these ids breaks construction rather than leaving a null field.
     */
    public SupplierStoreClassifyFragment_ViewBinding(final SupplierStoreClassifyFragment target, View source) {
        this.target = target;

        target.expandListView = Utils.findRequiredViewAsType(source, R.id.exl_store_classify_fragment_primary, "field 'expandListView'", ExpandableListView.class);
        // The raw View is fetched first so that the same reference can serve three uses: castView
        // type-checks it for the field, it is remembered in view2131297075, and the listener is
        // attached to it.
        View view = Utils.findRequiredView(source, R.id.rb_screening_controls_comprehensive, "field 'rbComprehensive' and method 'OnClick'");
        target.rbComprehensive = Utils.castView(view, R.id.rb_screening_controls_comprehensive, "field 'rbComprehensive'", CheckedTextView.class);
        view2131297075 = view;
        // Every clickable view here forwards to the single target.OnClick(v), so OnClick must tell
        // the sources apart by the id of v. The anonymous listener captures the final target
        // parameter.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        target.rvShopList = Utils.findRequiredViewAsType(source, R.id.rv_store_classify_fragment_shopList, "field 'rvShopList'", RecyclerView.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.sm_store_classify_fragment_SmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        target.thirdClassEgv = Utils.findRequiredViewAsType(source, R.id.gv_take_away_popup, "field 'thirdClassEgv'", RecyclerView.class);
        target.mTAbRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_tab, "field 'mTAbRecyclerView'", RecyclerView.class);
        target.rlThird = Utils.findRequiredViewAsType(source, R.id.rl_take_away_third, "field 'rlThird'", RelativeLayout.class);
        // viewShadow is bound as a plain View with no type check, so any view type under that id
        // is accepted.
        target.viewShadow = Utils.findRequiredView(source, R.id.view_shadow, "field 'viewShadow'");
        target.llLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'llLoading'", LinearLayout.class);
        target.rl_tab = Utils.findRequiredViewAsType(source, R.id.rl_tab, "field 'rl_tab'", RelativeLayout.class);
        target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
        target.ll_reset = Utils.findRequiredViewAsType(source, R.id.ll_reset, "field 'll_reset'", LinearLayout.class);
        target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.shop_empty, "field 'mEmptyView'", LinearLayout.class);
        // tv_empty, iv_empty, tv_sales, tv_price and constraint resolve through
        // app.zalletix.draleria.R rather than app.zalletix.R. Those ids must be defined in the
        // layout under that R class.
        target.tv_empty = Utils.findRequiredViewAsType(source, app.zalletix.draleria.R.id.tv_empty, "field 'tv_empty'", TextView.class);
        target.iv_empty = Utils.findRequiredViewAsType(source, app.zalletix.draleria.R.id.iv_empty, "field 'iv_empty'", ImageView.class);
        // The separate locals view1 to view5 are used here, while the first local, view, is reused
        // later for the two listener-only buttons.
        View view1 = Utils.findRequiredView(source, R.id.tv_placeholder_refresh_network, "field 'tv_placeholder_refresh_network' and method 'OnClick'");
        target.tv_placeholder_refresh_network = Utils.castView(view1, R.id.tv_placeholder_refresh_network, "field 'tv_placeholder_refresh_network'", TextView.class);
        view2131299218 = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        // rl_sale is only bound to a field. It gets no click listener, so taps on it reach OnClick
        // only if a clickable child handles them.
        target.rl_sale = Utils.findRequiredViewAsType(source, R.id.rl_sale, "field 'rl_sale'", RelativeLayout.class);
        // Both the lookup and the cast use the app.zalletix.draleria.R id. castView only checks
        // that the found view is a TextView; the id it is given must match the one used to find
        // the view.
        View view2 = Utils.findRequiredView(source, app.zalletix.draleria.R.id.tv_sales, "field 'tv_sales' and method 'OnClick'");
        target.tv_sales = Utils.castView(view2, app.zalletix.draleria.R.id.tv_sales, "field 'tv_sales'", TextView.class);
        view2131298747 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        // The price sort header follows the same pattern as tv_sales: draleria id, field binding,
        // stored view, and a forwarded click.
        View view3 = Utils.findRequiredView(source, app.zalletix.draleria.R.id.tv_price, "field 'tv_price' and method 'OnClick'");
        target.tv_price = Utils.castView(view3, app.zalletix.draleria.R.id.tv_price, "field 'tv_price'", TextView.class);
        view2131298288 = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.deliveryWay, "field 'deliveryWay' and method 'OnClick'");
        target.deliveryWay = Utils.castView(view4, R.id.deliveryWay, "field 'deliveryWay'", TextView.class);
        view2131296662 = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        // iv_go_top is both a field, so the fragment can show or hide it, and a click source
        // routed to OnClick.
        View view5 = Utils.findRequiredView(source, R.id.iv_go_top, "field 'iv_go_top' and method 'OnClick'");
        target.iv_go_top = Utils.castView(view5, R.id.iv_go_top, "field 'iv_go_top'", ImageView.class);
        view2131297167 = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        // The remaining bindings up to deliveryWayRecyclerView are field-only, with no listeners,
        // so unbind only nulls them and has nothing to detach.
        target.fl_fragment = Utils.findRequiredViewAsType(source, R.id.fl_fragment, "field 'fl_fragment'", FrameLayout.class);
        target.bannerLayout = Utils.findRequiredViewAsType(source, R.id.bannerLayout, "field 'bannerLayout'", RCRelativeLayout.class);
        // constraint is resolved through the draleria R class like the empty-state and sort views
        // above.
        target.constraint = Utils.findRequiredViewAsType(source, app.zalletix.draleria.R.id.constraint, "field 'constraint'", ConstraintLayout.class);
        target.rlContent = Utils.findRequiredViewAsType(source, R.id.rlContent, "field 'rlContent'", RelativeLayout.class);
        target.llNetWork = Utils.findRequiredViewAsType(source, R.id.llNetError, "field 'llNetWork'", LinearLayout.class);
        target.tvRefresh = Utils.findRequiredViewAsType(source, R.id.tvRefresh, "field 'tvRefresh'", TextView.class);
        target.viewLineRlSale = Utils.findRequiredView(source, R.id.view_line_rl_sale, "field 'viewLineRlSale'");
        target.mFirstLevelRecycleView = Utils.findRequiredViewAsType(source, R.id.rv_first_level, "field 'mFirstLevelRecycleView'", RecyclerView.class);
        target.firstLevelExpand = Utils.findRequiredViewAsType(source, R.id.first_level_expand, "field 'firstLevelExpand'", LinearLayout.class);
        target.expandView = Utils.findRequiredViewAsType(source, R.id.expandView, "field 'expandView'", ClassifyStyleExpandView.class);
        target.mViewBannerBottomLine = Utils.findRequiredView(source, R.id.view_banner_bottom_line, "field 'mViewBannerBottomLine'");
        target.mFlExpandableContent = Utils.findRequiredViewAsType(source, R.id.fl_expandable_content, "field 'mFlExpandableContent'", FrameLayout.class);
        target.deliveryWayPop = Utils.findRequiredViewAsType(source, R.id.deliveryWayPop, "field 'deliveryWayPop'", RelativeLayout.class);
        target.deliveryWayShadow = Utils.findRequiredView(source, R.id.deliveryWayShadow, "field 'deliveryWayShadow'");
        target.deliveryWayRecyclerView = Utils.findRequiredViewAsType(source, R.id.deliveryWayRecyclerView, "field 'deliveryWayRecyclerView'", RecyclerView.class);
        // bt_shop_classify_empty_home has a click handler but no field on the target. Its only
        // reference is view2131296478, which unbind needs to clear the listener.
        view = Utils.findRequiredView(source, R.id.bt_shop_classify_empty_home, "method 'OnClick'");
        view2131296478 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        // bt_reset likewise has only a handler. Reassigning the local view does not affect the
        // earlier bindings, because each clicked view was already copied into its own field.
        view = Utils.findRequiredView(source, R.id.bt_reset, "method 'OnClick'");
        view2131296578 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
    }

    /**
     * Reverses the constructor: it first drops the target, then nulls the fragment's view fields,
     * then detaches and forgets the clickable views.
     */
    @Override
    public void unbind() {
        // The target is copied to a local before the field is nulled, so the rest of the method
        // can still reach the fragment while this binding already reads as cleared.
        SupplierStoreClassifyFragment target = this.target;
        // For example, calling unbind twice finds target null on the second call and throws
        // IllegalStateException instead of calling setOnClickListener on the already-nulled view
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these assignments, fragment code that reads any bound field gets null, so the
        // fragment must not touch these views once unbind has run.
        target.expandListView = null;
        target.rbComprehensive = null;
        target.rvShopList = null;
        target.banner = null;
        target.mSmartRefreshLayout = null;
        target.thirdClassEgv = null;
        target.mTAbRecyclerView = null;
        target.rlThird = null;
        target.viewShadow = null;
        target.llLoading = null;
        target.rl_tab = null;
        target.ll_empty = null;
        target.ll_reset = null;
        target.mEmptyView = null;
        target.tv_empty = null;
        target.iv_empty = null;
        target.tv_placeholder_refresh_network = null;
        target.rl_sale = null;
        target.tv_sales = null;
        target.tv_price = null;
        target.deliveryWay = null;
        target.iv_go_top = null;
        target.fl_fragment = null;
        target.bannerLayout = null;
        target.constraint = null;
        target.rlContent = null;
        target.llNetWork = null;
        target.tvRefresh = null;
        target.viewLineRlSale = null;
        target.mFirstLevelRecycleView = null;
        target.firstLevelExpand = null;
        target.expandView = null;
        target.mViewBannerBottomLine = null;
        target.mFlExpandableContent = null;
        target.deliveryWayPop = null;
        target.deliveryWayShadow = null;
        target.deliveryWayRecyclerView = null;

        // Detaching each listener removes the anonymous listener, and with it the captured
        // fragment, from the view. Each stored view is then nulled so this binding holds no views
        // either.
        view2131297075.setOnClickListener(null);
        view2131297075 = null;
        view2131299218.setOnClickListener(null);
        view2131299218 = null;
        view2131298747.setOnClickListener(null);
        view2131298747 = null;
        view2131298288.setOnClickListener(null);
        view2131298288 = null;
        view2131296662.setOnClickListener(null);
        view2131296662 = null;
        view2131297167.setOnClickListener(null);
        view2131297167 = null;
        view2131296478.setOnClickListener(null);
        view2131296478 = null;
        view2131296578.setOnClickListener(null);
        view2131296578 = null;
    }
}
