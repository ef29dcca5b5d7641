// Generated code from Butter Knife. Do not modify!
package app.zalletix.zpage.me.adapter;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import app.zalletix.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import java.lang.IllegalStateException;
import java.lang.Override;

public class CouponListAdapter$ViewHolderMore_ViewBinding implements Unbinder {
  /**
   * Held until unbind, then set to null.
   */
  private CouponListAdapter.ViewHolderMore target;

  @UiThread
  public CouponListAdapter$ViewHolderMore_ViewBinding(CouponListAdapter.ViewHolderMore target,
      View source) {
    this.target = target;

    // A required lookup: it throws if tvMore is missing or is not a TextView, and the message
    // names the field.
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tvMore, "field 'tvMore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponListAdapter.ViewHolderMore target = this.target;
    // After the first unbind the reference is null, so any further call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the view so the holder no longer references it.
    target.tvMore = null;
  }
}
