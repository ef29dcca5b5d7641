/*
 * Finds the holder's divideContent TextView in the item view and stores it into the holder; unbind
 * clears it and throws on a second call.
 */
package app.zalletix.zpage.decoration.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds the views of PreSaleDetailAdapter.PreSaleDivideViewHolder (written by hand in the form ButterKnife 10 generates).
 */
public class PreSaleDetailAdapter$PreSaleDivideViewHolder_ViewBinding implements Unbinder {
  private PreSaleDetailAdapter.PreSaleDivideViewHolder target;

  @UiThread
  public PreSaleDetailAdapter$PreSaleDivideViewHolder_ViewBinding(PreSaleDetailAdapter.PreSaleDivideViewHolder target, View source) {
    this.target = target;

    // Throws at holder creation if the layout lacks divideContent or the view there is not a
    // TextView.
    target.divideContent = Utils.findRequiredViewAsType(source, R.id.divideContent, "field 'divideContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PreSaleDetailAdapter.PreSaleDivideViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail.
    this.target = null;

    target.divideContent = null;
  }
}
