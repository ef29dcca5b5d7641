/*
 * Fills each @BindView field of a RedEnvelopeItemView with the view of the matching id found under
 * a source view, and clears them all again on unbind. Each lookup requires the view to exist and
 * have the expected type. The ids come from the same two R classes as the view's annotations.
 */
package app.zalletix.view.customeview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RedEnvelopeItemView_ViewBinding implements Unbinder {
  private RedEnvelopeItemView target;

  /**
   * Uses the view itself as the search root, as ButterKnife.bind(this) in init does.
   */
  public RedEnvelopeItemView_ViewBinding(RedEnvelopeItemView target) {
    this(target, target);
  }

  public RedEnvelopeItemView_ViewBinding(RedEnvelopeItemView target, View source) {
    this.target = target;

    // Throws when the id is missing or the view has another type; the message names the field.
    target.front = Utils.findRequiredViewAsType(source, R.id.front, "field 'front'", ConstraintLayout.class);
    target.typeValue = Utils.findRequiredViewAsType(source, R.id.typeValue, "field 'typeValue'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.rule = Utils.findRequiredViewAsType(source, R.id.rule, "field 'rule'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.tipTextView = Utils.findRequiredViewAsType(source, app.zalletix.draleria.R.id.tip, "field 'tipTextView'", TextView.class);
    target.otherTip = Utils.findRequiredViewAsType(source, R.id.otherTip, "field 'otherTip'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, app.zalletix.draleria.R.id.back, "field 'back'", ImageView.class);
    target.freightCoupon = Utils.findRequiredViewAsType(source, R.id.freightCoupon, "field 'freightCoupon'", TextView.class);
  }

  @Override
  public void unbind() {
    RedEnvelopeItemView target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields, so this binding holds no view afterwards.
    this.target = null;

    target.front = null;
    target.typeValue = null;
    target.money = null;
    target.rule = null;
    target.time = null;
    target.tipTextView = null;
    target.otherTip = null;
    target.back = null;
    target.freightCoupon = null;
  }
}
