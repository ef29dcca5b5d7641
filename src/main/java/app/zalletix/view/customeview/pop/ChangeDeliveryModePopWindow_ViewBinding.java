/*
 * Connects a ChangeDeliveryModePopWindow to its inflated layout. The constructor finds each
 * required view by id in source, checks its type and stores it in the target's fields. It also
 * wires the close label to target.onClick. unbind reverses this by clearing the fields and the
 * listener, and it can succeed only once per binding.
 */
package app.zalletix.view.customeview.pop;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ChangeDeliveryModePopWindow_ViewBinding implements Unbinder {
  private ChangeDeliveryModePopWindow target;

  private View view2131300207;

  public ChangeDeliveryModePopWindow_ViewBinding(final ChangeDeliveryModePopWindow target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source. The description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_popup_change_delivery_mode_window_close, "field 'close' and method 'onClick'");
    target.close = Utils.castView(view, R.id.tv_popup_change_delivery_mode_window_close, "field 'close'", TextView.class);
    // The view is kept so that unbind can remove its click listener later.
    view2131300207 = view;
    // The debouncing listener suppresses taps that arrive in quick succession before forwarding to
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These views get no listener. A missing id or a view of the wrong type throws here.
    target.shopList = Utils.findRequiredViewAsType(source, R.id.rv_popup_change_delivery_mode_window_shop, "field 'shopList'", RecyclerView.class);
    target.reChange = Utils.findRequiredViewAsType(source, R.id.ll_popup_change_delivery_mode_window_change, "field 'reChange'", LinearLayout.class);
    target.ckAll = Utils.findRequiredViewAsType(source, R.id.ck_popup_change_delivery_mode_window_check, "field 'ckAll'", CheckBox.class);
    target.yes = Utils.findRequiredViewAsType(source, R.id.tv_popup_change_delivery_mode_window_sure, "field 'yes'", TextView.class);
  }

  @Override
  public void unbind() {
    ChangeDeliveryModePopWindow target = this.target;
    // Because target is cleared first, a second unbind call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.close = null;
    target.shopList = null;
    target.reChange = null;
    target.ckAll = null;
    target.yes = null;

    // Removing the listener drops the anonymous class that holds target, so it no longer keeps the
    // popup reachable.
    view2131300207.setOnClickListener(null);
    view2131300207 = null;
  }
}
