// Generated code from Butter Knife. Do not modify!
package app.zalletix.zpage.me.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import app.zalletix.draleria.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import java.lang.IllegalStateException;
import java.lang.Override;

public class ServiceCenterActivity_ViewBinding implements Unbinder {
  private ServiceCenterActivity target;

  @UiThread
  public ServiceCenterActivity_ViewBinding(ServiceCenterActivity target) {
    // Uses the window's decor view as the search root, so the three ids must be in this activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceCenterActivity_ViewBinding(ServiceCenterActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another type; no view gets a
    // listener, so there are no stored views to clean up later.
    target.iv_empty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'iv_empty'", ImageView.class);
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, io.rong.imkit.R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceCenterActivity target = this.target;
    // A second unbind throws here, since the first cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_empty = null;
    target.tv_empty = null;
    target.tv_title = null;
  }
}
