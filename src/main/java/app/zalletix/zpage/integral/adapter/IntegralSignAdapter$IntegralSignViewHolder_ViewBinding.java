/*
 * Wires the sign header's view holder fields to their views and later clears them. The constructor
 * looks up each field by its id in source, and ButterKnife fails when a required view is absent or
 * of the wrong type. unbind nulls the same fields so the holder no longer references the views.
 */
package app.zalletix.zpage.integral.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.view.customeview.NumAnimTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class IntegralSignAdapter$IntegralSignViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private IntegralSignAdapter.IntegralSignViewHolder target;

  public IntegralSignAdapter$IntegralSignViewHolder_ViewBinding(IntegralSignAdapter.IntegralSignViewHolder target,
      View source) {
    this.target = target;

    target.integralValue = Utils.findRequiredViewAsType(source, R.id.integralValue, "field 'integralValue'", NumAnimTextView.class);
    target.integralIcon = Utils.findRequiredViewAsType(source, R.id.integralIcon, "field 'integralIcon'", ImageView.class);
    target.awardTitle = Utils.findRequiredViewAsType(source, R.id.awardTitle, "field 'awardTitle'", TextView.class);
    target.detail = Utils.findRequiredViewAsType(source, R.id.detail, "field 'detail'", TextView.class);
    target.record = Utils.findRequiredViewAsType(source, R.id.record, "field 'record'", TextView.class);
    target.sign = Utils.findRequiredViewAsType(source, R.id.sign, "field 'sign'", TextView.class);
    target.signRecyclerView = Utils.findRequiredViewAsType(source, R.id.signRecyclerView, "field 'signRecyclerView'", RecyclerView.class);
    target.signLayout = Utils.findRequiredViewAsType(source, R.id.signLayout, "field 'signLayout'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before the field is cleared, so the fields below can still be reset after
    // this.target becomes null; calling unbind twice throws.
    IntegralSignAdapter.IntegralSignViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.integralValue = null;
    target.integralIcon = null;
    target.awardTitle = null;
    target.detail = null;
    target.record = null;
    target.sign = null;
    target.signRecyclerView = null;
    target.signLayout = null;
  }
}
