/*
 * Connects StoreActivity's annotated fields and click handler to its layout. The constructor looks
 * up each required view in the source view, stores it in the matching activity field, and gives
 * five views a debouncing listener that forwards to StoreActivity.onClick. It keeps those five
 * views so unbind can remove their listeners, and unbind also nulls every bound field. The
 * activity's fields are only usable between construction and unbind.
 */
package app.zalletix.zpage.store;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class StoreActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind uses that to refuse a second call.
   */
  private StoreActivity target;

  /**
   * Each of these fields keeps one view that was given a click listener, only so unbind can detach
   * it.
   */
  private View view2131297638;

  private View view2131297506;

  private View view2131300357;

  private View view2131300356;

  private View view2131300297;

  public StoreActivity_ViewBinding(StoreActivity target) {
    // Without an explicit source the whole window decor view is searched, so the content layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public StoreActivity_ViewBinding(final StoreActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or the view has another type, so the
    // layout and the field types must agree.
    target.ll_home = Utils.findRequiredViewAsType(source, R.id.ll_home, "field 'll_home'", LinearLayout.class);
    target.ll_classify = Utils.findRequiredViewAsType(source, R.id.ll_classify, "field 'll_classify'", LinearLayout.class);
    target.ll_cart = Utils.findRequiredViewAsType(source, R.id.ll_cart, "field 'll_cart'", LinearLayout.class);
    target.ll_service = Utils.findRequiredViewAsType(source, R.id.ll_service, "field 'll_service'", LinearLayout.class);
    target.iv_home_big = Utils.findRequiredViewAsType(source, R.id.iv_home_big, "field 'iv_home_big'", ImageView.class);
    target.tv_home = Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'tv_home'", TextView.class);
    target.tv_classify = Utils.findRequiredViewAsType(source, R.id.tv_classify, "field 'tv_classify'", TextView.class);
    target.tv_cart = Utils.findRequiredViewAsType(source, R.id.tv_cart, "field 'tv_cart'", TextView.class);
    target.tv_service = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tv_service'", TextView.class);
    // A view that is both a field and a click target is found once, cast into the field, then
    // given the listener.
    view = Utils.findRequiredView(source, R.id.iv_setting, "field 'iv_setting' and method 'onClick'");
    target.iv_setting = Utils.castView(view, R.id.iv_setting, "field 'iv_setting'", ImageView.class);
    view2131297506 = view;
    // DebouncingOnClickListener drops a repeated click that follows too soon, so rapid taps reach
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_store_logo, "field 'iv_store_logo' and method 'onClick'");
    target.iv_store_logo = Utils.castView(view, R.id.iv_store_logo, "field 'iv_store_logo'", ImageView.class);
    view2131297638 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_storename, "field 'tv_storename' and method 'onClick'");
    target.tv_storename = Utils.castView(view, R.id.tv_storename, "field 'tv_storename'", TextView.class);
    view2131300357 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_AllianceMember = Utils.findRequiredViewAsType(source, R.id.tv_AllianceMember, "field 'tv_AllianceMember'", TextView.class);
    target.tv_distance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tv_distance'", TextView.class);
    target.ll_store_activity_background = Utils.findRequiredViewAsType(source, R.id.ll_store_activity_background, "field 'll_store_activity_background'", LinearLayout.class);
    // iv_close comes from the app.zalletix.draleria R class and has no field; it is bound only for
    // its click.
    view = Utils.findRequiredView(source, app.zalletix.draleria.R.id.iv_close, "method 'onClick'");
    view2131300297 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    view2131300356 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StoreActivity target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_home = null;
    target.ll_classify = null;
    target.ll_cart = null;
    target.ll_service = null;
    target.iv_home_big = null;
    target.tv_home = null;
    target.tv_classify = null;
    target.tv_cart = null;
    target.tv_service = null;
    target.iv_setting = null;
    target.iv_store_logo = null;
    target.tv_storename = null;
    target.tv_AllianceMember = null;
    target.tv_distance = null;
    target.ll_store_activity_background = null;

    // Listeners are cleared before the references are dropped, so these views stop calling into
    // the activity.
    view2131297506.setOnClickListener(null);
    view2131297506 = null;
    view2131297638.setOnClickListener(null);
    view2131297638 = null;
    view2131300357.setOnClickListener(null);
    view2131300357 = null;
    view2131300297.setOnClickListener(null);
    view2131300297 = null;
    view2131300356.setOnClickListener(null);
    view2131300356 = null;
  }
}
