/*
 * Looks up FootprintActivity's title, list, bottom bar, select-all checkbox and add button in a
 * source view and stores them in the activity's fields. Both clickable views are wired to the
 * activity's single onClick handler. Those two views are also kept in this binding, so unbind can
 * clear their listeners after it nulls the activity's fields. unbind may run only once per
 * binding.
 */
package app.zalletix.zpage.footprint;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import app.zalletix.R;
import app.zalletix.common.base.BaseActivity;
import app.zalletix.entity.resulte.FootprintBean;
import app.zalletix.zpage.footprint.adapter.FootprintAdapter;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import java.util.ArrayList;
import java.util.List;

/**
 * Binds FootprintActivity's views and click handlers (ButterKnife); unbind clears them.
 */
public class FootprintActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; the null check there turns a second unbind into an
   * IllegalStateException.
   */
  private FootprintActivity target;
  private View viewck_item_footprint_activity_shop_all0;
  private View viewtv_add1;

  /**
   * Binds against the window's decor view, so each looked-up id must exist somewhere in the
   * activity's view tree.
   */
  public FootprintActivity_ViewBinding(FootprintActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FootprintActivity_ViewBinding(final FootprintActivity target, View source) {
    this.target = target;

    View view;
    // The title id comes from io.rong.imkit's R class, not from the app's own R.
    target.title = Utils.findRequiredViewAsType(source, io.rong.imkit.R.id.tv_title, "field 'title'", TextView.class);
    target.rvFootList = Utils.findRequiredViewAsType(source, R.id.rv_footprint_activity_list, "field 'rvFootList'", RecyclerView.class);
    target.ll_footprint_activity_shop_bottom = Utils.findRequiredViewAsType(source, R.id.ll_footprint_activity_shop_bottom, "field 'll_footprint_activity_shop_bottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ck_item_footprint_activity_shop_all, "field 'ck_item_footprint_activity_shop_all' and method 'onClick'");
    target.ck_item_footprint_activity_shop_all = Utils.castView(view, R.id.ck_item_footprint_activity_shop_all, "field 'ck_item_footprint_activity_shop_all'", CheckBox.class);
    viewck_item_footprint_activity_shop_all0 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before it passes the clicked view
    // to target.onClick. The add button below uses the same handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tv_add' and method 'onClick'");
    target.tv_add = Utils.castView(view, R.id.tv_add, "field 'tv_add'", TextView.class);
    viewtv_add1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FootprintActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tv_add = null;
    target.rvFootList = null;
    target.ck_item_footprint_activity_shop_all = null;
    target.ll_footprint_activity_shop_bottom = null;
    // Only the two clickable views had listeners set, so only they are cleared before their
    // references are dropped.
    viewck_item_footprint_activity_shop_all0.setOnClickListener(null);
    viewck_item_footprint_activity_shop_all0 = null;
    viewtv_add1.setOnClickListener(null);
    viewtv_add1 = null;
  }
}
