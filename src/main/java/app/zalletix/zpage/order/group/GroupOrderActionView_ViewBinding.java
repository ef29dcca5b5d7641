/*
 * Wires GroupOrderActionView's two action buttons, share text and more text into its fields, and
 * routes taps on the two action buttons to its OnClick method. The constructor keeps the two
 * clickable views in its own fields so that unbind can detach their listeners after clearing the
 * target's fields; a second unbind throws.
 */
package app.zalletix.zpage.order.group;

import android.view.View;
import android.widget.TextView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the group order action bar's buttons (action_group_order_list) and sends taps on the two
 * action buttons to OnClick.
 */
public class GroupOrderActionView_ViewBinding implements Unbinder {
  private GroupOrderActionView target;

  private View tvLeftView;
  private View tvMainView;

  public GroupOrderActionView_ViewBinding(GroupOrderActionView target) {
    // The view is its own search root, so its layout must already be inflated into it when this
    // runs.
    this(target, target);
  }

  public GroupOrderActionView_ViewBinding(final GroupOrderActionView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_group_action_left, "field 'tvLeft' and method 'OnClick'");
    target.tvLeft = Utils.castView(view, R.id.tv_group_action_left, "field 'tvLeft'", TextView.class);
    tvLeftView = view;
    // DebouncingOnClickListener ignores a tap that follows another too quickly, so a double tap
    // reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    // Both buttons call the same OnClick and pass the tapped view, so OnClick has to tell them
    // apart from that argument.
    view = Utils.findRequiredView(source, R.id.tv_group_action_main, "field 'tvMain' and method 'OnClick'");
    target.tvMain = Utils.castView(view, R.id.tv_group_action_main, "field 'tvMain'", TextView.class);
    tvMainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    target.tv_share_order = Utils.findRequiredViewAsType(source, R.id.tv_share_order, "field 'tv_share_order'", TextView.class);
    target.tv_more = Utils.findRequiredViewAsType(source, app.zalletix.draleria.R.id.tv_more, "field 'tv_more'", TextView.class);
  }

  @Override
  public void unbind() {
    GroupOrderActionView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvMain = null;
    target.tv_share_order = null;
    target.tv_more = null;

    // Listeners are removed so the buttons no longer reach the cleared target; calling this twice
    // throws before getting here.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    tvMainView.setOnClickListener(null);
    tvMainView = null;
  }
}
