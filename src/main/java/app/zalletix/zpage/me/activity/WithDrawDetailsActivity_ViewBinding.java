// Generated code from Butter Knife. Do not modify!
package app.zalletix.zpage.me.activity;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import app.zalletix.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import java.lang.IllegalStateException;
import java.lang.Override;

public class WithDrawDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Stays set from construction until unbind; null afterwards.
   */
  private WithDrawDetailsActivity target;

  @UiThread
  public WithDrawDetailsActivity_ViewBinding(WithDrawDetailsActivity target) {
    // Uses the decor view, so this only works once the activity has set its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithDrawDetailsActivity_ViewBinding(WithDrawDetailsActivity target, View source) {
    this.target = target;

    // Required lookups throw if an id is absent or its view is not of the given class, naming the
    // field.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rc_withdraw_details = Utils.findRequiredViewAsType(source, R.id.rc_withdraw_details, "field 'rc_withdraw_details'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithDrawDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the reference before the fields makes any further unbind throw instead of passing
    // quietly.
    this.target = null;

    target.tv_title = null;
    target.rc_withdraw_details = null;
  }
}
