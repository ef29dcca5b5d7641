/*
 * Finds each view of RedEnvelopeView by id in a source view, checks its type and stores it in the
 * matching field, and unbind() later clears those fields. The one-argument constructor uses the
 * target itself as the source, which works because RedEnvelopeView inflates its layout into
 * itself. unbind() can run only once, because it nulls target first and a second call throws.
 */
package app.zalletix.view.customeview;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RedEnvelopeView_ViewBinding implements Unbinder {
  private RedEnvelopeView target;

  public RedEnvelopeView_ViewBinding(RedEnvelopeView target) {
    this(target, target);
  }

  public RedEnvelopeView_ViewBinding(RedEnvelopeView target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if an id is absent or holds another type, so the layout must
    // have all fifteen views; the quoted text names the field in that failure.
    target.first = Utils.findRequiredViewAsType(source, R.id.first, "field 'first'", RedEnvelopeItemView.class);
    target.center = Utils.findRequiredViewAsType(source, R.id.center, "field 'center'", RedEnvelopeItemView.class);
    target.last = Utils.findRequiredViewAsType(source, R.id.last, "field 'last'", RedEnvelopeItemView.class);
    target.ok = Utils.findRequiredViewAsType(source, R.id.ok, "field 'ok'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", ConstraintLayout.class);
    target.couponLayout = Utils.findRequiredViewAsType(source, R.id.couponLayout, "field 'couponLayout'", LinearLayout.class);
    target.use = Utils.findRequiredViewAsType(source, R.id.use, "field 'use'", ImageView.class);
    target.light = Utils.findRequiredViewAsType(source, R.id.light, "field 'light'", ProgressBar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", ImageView.class);
    target.typeValue = Utils.findRequiredViewAsType(source, R.id.typeValue, "field 'typeValue'", TextView.class);
    // The short ids m, r and t fill money, rule and time.
    target.money = Utils.findRequiredViewAsType(source, R.id.m, "field 'money'", TextView.class);
    target.rule = Utils.findRequiredViewAsType(source, R.id.r, "field 'rule'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.t, "field 'time'", TextView.class);
    target.tip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'tip'", TextView.class);
    target.freightCoupon = Utils.findRequiredViewAsType(source, R.id.freightCoupon, "field 'freightCoupon'", TextView.class);
  }

  @Override
  public void unbind() {
    RedEnvelopeView target = this.target;
    // A second unbind throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the view references; the null checks on light, use and content in
    // RedEnvelopeView then return early.
    target.first = null;
    target.center = null;
    target.last = null;
    target.ok = null;
    target.content = null;
    target.couponLayout = null;
    target.use = null;
    target.light = null;
    target.title = null;
    target.typeValue = null;
    target.money = null;
    target.rule = null;
    target.time = null;
    target.tip = null;
    target.freightCoupon = null;
  }
}
