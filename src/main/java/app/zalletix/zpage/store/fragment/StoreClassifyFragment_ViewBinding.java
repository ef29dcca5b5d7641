/*
 * Binds StoreClassifyFragment's view fields to views found by id in a source layout, and sends
 * clicks on nine views to target.OnClick. The constructor does every lookup; each lookup is
 * required, so a missing id or a view of the wrong type throws during construction. The clickable
 * views are kept in fields of this class so that unbind can detach their listeners. unbind nulls
 * every bound field and stored view, and only the first call succeeds. Clicks go through
 * ButterKnife's DebouncingOnClickListener, which drops a repeated click posted in the same frame.
 */
package app.zalletix.zpage.store.fragment;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.draleria.R;
import app.zalletix.view.controls.round.RCRelativeLayout;
import app.zalletix.zpage.store.ClassifyStyleExpandView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class StoreClassifyFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null and checks it to detect a
   * second call.
   */
  private StoreClassifyFragment target;

  /**
   * These hold the nine views that got a listener, so unbind can remove the listeners; three of
   * them (search, empty-home and reset) are kept only here, with no field on target.
   */
  private View rbComprehensiveClick;
  private View tvPlaceholderRefreshNetworkClick;
  private View tvSalesClick;
  private View tvPriceClick;
  private View deliveryWayClick;
  private View ivGoTopClick;
  private View llSearchClick;
  private View btShopClassifyEmptyHomeClick;
  private View btResetClick;

  /**
   * Writes straight into target's fields, so those fields must be visible from this package; the
   * description strings are used only to name the field or method in the exception when a lookup
   * fails.
   */
  public StoreClassifyFragment_ViewBinding(final StoreClassifyFragment target, View source) {
    this.target = target;

    // Temporary for views that need both a field and a listener: findRequiredView fetches the view
    // once, castView types it for the field, and the same object gets the listener and is stored
    // for unbind.
    View view;
    // findRequiredViewAsType finds and casts in one step, throwing an IllegalStateException that
    // names the field when the id is absent or the type differs.
    target.ibt_back = Utils.findRequiredViewAsType(source, R.id.ibt_back, "field 'ibt_back'", ImageButton.class);
    // Ids come from two R classes, app.zalletix.R and app.zalletix.draleria.R. Each id must
    // exist in whichever layout was inflated, or binding fails here.
    target.expandListView = Utils.findRequiredViewAsType(source, app.zalletix.R.id.exl_store_classify_fragment_primary, "field 'expandListView'", ExpandableListView.class);
    view = Utils.findRequiredView(source, app.zalletix.R.id.rb_screening_controls_comprehensive, "field 'rbComprehensive' and method 'OnClick'");
    target.rbComprehensive = Utils.castView(view, app.zalletix.R.id.rb_screening_controls_comprehensive, "field 'rbComprehensive'", CheckedTextView.class);
    rbComprehensiveClick = view;
    // Each listener forwards the clicked view to target.OnClick, so OnClick must tell the nine
    // views apart by their ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Plain bindings from here on have no listener and are only cleared in unbind.
    target.rvShopList = Utils.findRequiredViewAsType(source, app.zalletix.R.id.rv_store_classify_fragment_shopList, "field 'rvShopList'", RecyclerView.class);
    target.banner = Utils.findRequiredViewAsType(source, app.zalletix.R.id.banner, "field 'banner'", Banner.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, app.zalletix.R.id.sm_store_classify_fragment_SmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.thirdClassEgv = Utils.findRequiredViewAsType(source, app.zalletix.R.id.gv_take_away_popup, "field 'thirdClassEgv'", RecyclerView.class);
    target.mTAbRecyclerView = Utils.findRequiredViewAsType(source, app.zalletix.R.id.rv_tab, "field 'mTAbRecyclerView'", RecyclerView.class);
    target.rlThird = Utils.findRequiredViewAsType(source, app.zalletix.R.id.rl_take_away_third, "field 'rlThird'", RelativeLayout.class);
    // findRequiredView without a type leaves the field as a plain View, so any view class in the
    // layout is accepted.
    target.viewShadow = Utils.findRequiredView(source, app.zalletix.R.id.view_shadow, "field 'viewShadow'");
    target.llLoading = Utils.findRequiredViewAsType(source, app.zalletix.R.id.ll_loading, "field 'llLoading'", LinearLayout.class);
    target.rl_tab = Utils.findRequiredViewAsType(source, app.zalletix.R.id.rl_tab, "field 'rl_tab'", RelativeLayout.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, app.zalletix.R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    target.ll_reset = Utils.findRequiredViewAsType(source, app.zalletix.R.id.ll_reset, "field 'll_reset'", LinearLayout.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, app.zalletix.R.id.shop_empty, "field 'mEmptyView'", LinearLayout.class);
    // This id and some later ones come from app.zalletix.draleria.R, not app.zalletix.R; the
    // layout must contain the id from the matching class.
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
    target.iv_empty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'iv_empty'", ImageView.class);
    view = Utils.findRequiredView(source, app.zalletix.R.id.tv_placeholder_refresh_network, "field 'tv_placeholder_refresh_network' and method 'OnClick'");
    target.tv_placeholder_refresh_network = Utils.castView(view, app.zalletix.R.id.tv_placeholder_refresh_network, "field 'tv_placeholder_refresh_network'", TextView.class);
    tvPlaceholderRefreshNetworkClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvHot = Utils.findRequiredViewAsType(source, R.id.tvHot, "field 'tvHot'", TextView.class);
    target.rl_sale = Utils.findRequiredViewAsType(source, app.zalletix.R.id.rl_sale, "field 'rl_sale'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_sales, "field 'tv_sales' and method 'OnClick'");
    target.tv_sales = Utils.castView(view, R.id.tv_sales, "field 'tv_sales'", TextView.class);
    tvSalesClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_price, "field 'tv_price' and method 'OnClick'");
    target.tv_price = Utils.castView(view, R.id.tv_price, "field 'tv_price'", TextView.class);
    tvPriceClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, app.zalletix.R.id.deliveryWay, "field 'deliveryWay' and method 'OnClick'");
    target.deliveryWay = Utils.castView(view, app.zalletix.R.id.deliveryWay, "field 'deliveryWay'", TextView.class);
    deliveryWayClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, app.zalletix.R.id.iv_go_top, "field 'iv_go_top' and method 'OnClick'");
    target.iv_go_top = Utils.castView(view, app.zalletix.R.id.iv_go_top, "field 'iv_go_top'", ImageView.class);
    ivGoTopClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.fl_fragment = Utils.findRequiredViewAsType(source, app.zalletix.R.id.fl_fragment, "field 'fl_fragment'", FrameLayout.class);
    target.bannerLayout = Utils.findRequiredViewAsType(source, app.zalletix.R.id.bannerLayout, "field 'bannerLayout'", RCRelativeLayout.class);
    target.constraint = Utils.findRequiredViewAsType(source, R.id.constraint, "field 'constraint'", ConstraintLayout.class);
    target.rlContent = Utils.findRequiredViewAsType(source, app.zalletix.R.id.rlContent, "field 'rlContent'", RelativeLayout.class);
    target.llNetWork = Utils.findRequiredViewAsType(source, app.zalletix.R.id.llNetError, "field 'llNetWork'", LinearLayout.class);
    target.tvRefresh = Utils.findRequiredViewAsType(source, app.zalletix.R.id.tvRefresh, "field 'tvRefresh'", TextView.class);
    target.viewLineRlSale = Utils.findRequiredView(source, app.zalletix.R.id.view_line_rl_sale, "field 'viewLineRlSale'");
    target.mFirstLevelRecycleView = Utils.findRequiredViewAsType(source, app.zalletix.R.id.rv_first_level, "field 'mFirstLevelRecycleView'", RecyclerView.class);
    target.firstLevelExpand = Utils.findRequiredViewAsType(source, app.zalletix.R.id.first_level_expand, "field 'firstLevelExpand'", LinearLayout.class);
    target.expandView = Utils.findRequiredViewAsType(source, app.zalletix.R.id.expandView, "field 'expandView'", ClassifyStyleExpandView.class);
    target.mTopLine = Utils.findRequiredView(source, R.id.top_line, "field 'mTopLine'");
    target.mViewBannerBottomLine = Utils.findRequiredView(source, app.zalletix.R.id.view_banner_bottom_line, "field 'mViewBannerBottomLine'");
    target.mFlExpandableContent = Utils.findRequiredViewAsType(source, app.zalletix.R.id.fl_expandable_content, "field 'mFlExpandableContent'", FrameLayout.class);
    target.deliveryWayPop = Utils.findRequiredViewAsType(source, app.zalletix.R.id.deliveryWayPop, "field 'deliveryWayPop'", RelativeLayout.class);
    target.deliveryWayShadow = Utils.findRequiredView(source, app.zalletix.R.id.deliveryWayShadow, "field 'deliveryWayShadow'");
    target.deliveryWayRecyclerView = Utils.findRequiredViewAsType(source, app.zalletix.R.id.deliveryWayRecyclerView, "field 'deliveryWayRecyclerView'", RecyclerView.class);
    // No target field is set for the search, empty-home and reset views; the description names
    // only the method, and the view is kept solely to remove its listener later.
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'OnClick'");
    llSearchClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, app.zalletix.R.id.bt_shop_classify_empty_home, "method 'OnClick'");
    btShopClassifyEmptyHomeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, app.zalletix.R.id.bt_reset, "method 'OnClick'");
    btResetClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  /**
   * Clears every field this binding set, so the fragment holds no views once its layout is gone.
   */
  @Override
  public void unbind() {
    // target is copied to a local before the field is cleared, so the nulling below still reaches
    // the fragment.
    StoreClassifyFragment target = this.target;
    // A second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibt_back = null;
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
    target.tvHot = null;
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
    target.mTopLine = null;
    target.mViewBannerBottomLine = null;
    target.mFlExpandableContent = null;
    target.deliveryWayPop = null;
    target.deliveryWayShadow = null;
    target.deliveryWayRecyclerView = null;

    // Each anonymous listener captures target, so removing it drops the view's reference to the
    // fragment; afterwards each stored view is nulled too.
    rbComprehensiveClick.setOnClickListener(null);
    rbComprehensiveClick = null;
    tvPlaceholderRefreshNetworkClick.setOnClickListener(null);
    tvPlaceholderRefreshNetworkClick = null;
    tvSalesClick.setOnClickListener(null);
    tvSalesClick = null;
    tvPriceClick.setOnClickListener(null);
    tvPriceClick = null;
    deliveryWayClick.setOnClickListener(null);
    deliveryWayClick = null;
    ivGoTopClick.setOnClickListener(null);
    ivGoTopClick = null;
    llSearchClick.setOnClickListener(null);
    llSearchClick = null;
    btShopClassifyEmptyHomeClick.setOnClickListener(null);
    btShopClassifyEmptyHomeClick = null;
    btResetClick.setOnClickListener(null);
    btResetClick = null;
  }
}
