/*
 * Binds an ExpressActivity's list, title, read label, courier name, tracking number, arrival time
 * and empty-state views by id, and nulls them again in unbind. The constructor must run before the
 * activity reads these fields, and unbind may run at most once per binding.
 */
package app.zalletix.zpage.order.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ExpressActivity_ViewBinding implements Unbinder {
  private ExpressActivity target;

  public ExpressActivity_ViewBinding(ExpressActivity target) {
    // Searches the whole window's decor view, so the activity's content view must already be set,
    // or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public ExpressActivity_ViewBinding(ExpressActivity target, View source) {
    this.target = target;

    // The ids come from three different R classes. The description string only labels the field in
    // the error raised when a view is missing or has the wrong type.
    target.recycler_view_express = Utils.findRequiredViewAsType(source, R.id.recycler_view_express, "field 'recycler_view_express'", RecyclerView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, io.rong.imkit.R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_read = Utils.findRequiredViewAsType(source, R.id.tv_read, "field 'tv_read'", TextView.class);
    target.tvExpressName = Utils.findRequiredViewAsType(source, R.id.tv_express_name, "field 'tvExpressName'", TextView.class);
    target.tvExpressNo = Utils.findRequiredViewAsType(source, R.id.tv_express_no, "field 'tvExpressNo'", TextView.class);
    target.tvArriveTime = Utils.findRequiredViewAsType(source, R.id.tv_arrive_time, "field 'tvArriveTime'", TextView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, app.zalletix.draleria.R.id.tv_empty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    ExpressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields means a repeat call hits the check above instead of
    // nulling the fields again.
    this.target = null;

    target.recycler_view_express = null;
    target.tv_title = null;
    target.tv_read = null;
    target.tvExpressName = null;
    target.tvExpressNo = null;
    target.tvArriveTime = null;
    target.tvEmpty = null;
  }
}
