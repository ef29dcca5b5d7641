/*
 * Fills the view fields of an express order header from its layout with ButterKnife, and clears
 * them again on unbind. Each lookup is required, so a missing id or a view of another type throws
 * when the binding is made, with the field's name in the message. unbind may run once; after that
 * the fields are null, and a second call throws IllegalStateException.
 */
package app.zalletix.zpage.order.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.view.controls.OrderDetailsTopExpressLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds the express order header's views (header_express): status block, notice, carrier and
 * latest tracking step, and the store name.
 */
public class Header_ExpressLayout_ViewBinding implements Unbinder {
  private Header_ExpressLayout target;

  public Header_ExpressLayout_ViewBinding(Header_ExpressLayout target) {
    // Searches inside the header itself, so the header must already hold its layout.
    this(target, target);
  }

  public Header_ExpressLayout_ViewBinding(Header_ExpressLayout target, View source) {
    this.target = target;

    target.tv_supplierName = Utils.findRequiredViewAsType(source, R.id.tv_supplierName, "field 'tv_supplierName'", TextView.class);
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
    target.ll_notice = Utils.findRequiredViewAsType(source, R.id.ll_notice, "field 'll_notice'", LinearLayout.class);
    target.ll_expressInfo = Utils.findRequiredViewAsType(source, R.id.ll_expressInfo, "field 'll_expressInfo'", LinearLayout.class);
    target.lastExpressTitle = Utils.findRequiredViewAsType(source, R.id.lastExpressTitle, "field 'lastExpressTitle'", TextView.class);
    target.lastExpressContent = Utils.findRequiredViewAsType(source, R.id.lastExpressContent, "field 'lastExpressContent'", TextView.class);
    target.lastExpressInfo = Utils.findRequiredViewAsType(source, R.id.lastExpressInfo, "field 'lastExpressInfo'", LinearLayout.class);
    // This id comes from app.zalletix.draleria.R rather than the app's own R, so the layout must
    // use that id.
    target.tvStoreName = Utils.findRequiredViewAsType(source, app.zalletix.draleria.R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.layout_details_status_kd = Utils.findRequiredViewAsType(source, R.id.layout_details_status_kd, "field 'layout_details_status_kd'", OrderDetailsTopExpressLayout.class);
  }

  @Override
  public void unbind() {
    Header_ExpressLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any later call fails the check above.
    this.target = null;

    target.tv_supplierName = null;
    target.tvNotice = null;
    target.ll_notice = null;
    target.ll_expressInfo = null;
    target.lastExpressTitle = null;
    target.lastExpressContent = null;
    target.lastExpressInfo = null;
    target.tvStoreName = null;
    target.layout_details_status_kd = null;
  }
}
