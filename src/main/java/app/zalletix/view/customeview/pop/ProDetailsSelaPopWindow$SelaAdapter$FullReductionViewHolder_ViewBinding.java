/*
 * Connects the full-reduction row holder's four text views and its clickable container to an
 * inflated row, and unbinds them. The constructor fills the fields from IDs in the source view.
 * unbind clears them and the holder reference, after which a second unbind throws.
 */
package app.zalletix.view.customeview.pop;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ProDetailsSelaPopWindow$SelaAdapter$FullReductionViewHolder_ViewBinding<T extends ProDetailsSelaPopWindow.SelaAdapter.FullReductionViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ProDetailsSelaPopWindow$SelaAdapter$FullReductionViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The tag field reads tv_active_name and the name field reads tv_name. The row layout must
    // hold all five IDs with matching view types, or the constructor throws.
    target.tag = Utils.findRequiredViewAsType(source, R.id.tv_active_name, "field 'tag'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'name'", TextView.class);
    target.coupon = Utils.findRequiredViewAsType(source, R.id.coupon, "field 'coupon'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'description'", TextView.class);
    target.rl_item = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rl_item'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tag = null;
    target.name = null;
    target.coupon = null;
    target.description = null;
    target.rl_item = null;

    this.target = null;
  }
}
