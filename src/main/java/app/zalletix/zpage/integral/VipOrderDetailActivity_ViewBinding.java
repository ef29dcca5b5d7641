/*
 * Looks up ten views of a VipOrderDetailActivity layout, stores them in the activity's fields, and
 * sets them back to null on unbind. Ids come from io.rong.imkit.R, app.zalletix.draleria.R and
 * app.zalletix.R. Unbind may run only once.
 */
package app.zalletix.zpage.integral;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.rong.imkit.R;

public class VipOrderDetailActivity_ViewBinding implements Unbinder {
  private VipOrderDetailActivity target;

  public VipOrderDetailActivity_ViewBinding(VipOrderDetailActivity target) {
    // The search root is the window decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public VipOrderDetailActivity_ViewBinding(VipOrderDetailActivity target, View source) {
    this.target = target;

    // The field named title is filled from the tv_title id in the imported io.rong.imkit.R. The
    // field name and the id name differ.
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, app.zalletix.R.id.tvStatus, "field 'tvStatus'", TextView.class);
    // tvName and tvNumber ids come from app.zalletix.draleria.R, not app.zalletix.R. Keep each
    // field matched to the layout that holds it.
    target.tvName = Utils.findRequiredViewAsType(source, app.zalletix.draleria.R.id.tvName, "field 'tvName'", TextView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, app.zalletix.R.id.ivImg, "field 'ivImg'", ImageView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, app.zalletix.draleria.R.id.tvNumber, "field 'tvNumber'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, app.zalletix.R.id.tvOrderNo, "field 'tvOrderNo'", TextView.class);
    target.tvWay = Utils.findRequiredViewAsType(source, app.zalletix.R.id.tvWay, "field 'tvWay'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, app.zalletix.R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvCopy = Utils.findRequiredViewAsType(source, app.zalletix.R.id.tvCopy, "field 'tvCopy'", TextView.class);
    // Each of these lookups throws if its id is absent or its view is not a TextView or ImageView
    // as requested.
    target.tv_call = Utils.findRequiredViewAsType(source, app.zalletix.R.id.tv_call, "field 'tv_call'", TextView.class);
  }

  @Override
  public void unbind() {
    VipOrderDetailActivity target = this.target;
    // Unbinding twice throws, because the target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tvStatus = null;
    target.tvName = null;
    target.ivImg = null;
    target.tvNumber = null;
    target.tvOrderNo = null;
    target.tvWay = null;
    target.tvTime = null;
    target.tvCopy = null;
    target.tv_call = null;
  }
}
