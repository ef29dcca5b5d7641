// Generated code from Butter Knife. Do not modify!
package app.zalletix.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import app.zalletix.draleria.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import java.lang.IllegalStateException;
import java.lang.Override;

public class RechargeTipDialog_ViewBinding implements Unbinder {
  private RechargeTipDialog target;

  private View view7f0a02b7;

  @UiThread
  public RechargeTipDialog_ViewBinding(RechargeTipDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeTipDialog_ViewBinding(final RechargeTipDialog target, View source) {
    this.target = target;

    View view;
    target.tip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'tip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.disBt, "field 'disBt' and method 'onClick'");
    target.disBt = Utils.castView(view, R.id.disBt, "field 'disBt'", ImageView.class);
    view7f0a02b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeTipDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tip = null;
    target.disBt = null;

    view7f0a02b7.setOnClickListener(null);
    view7f0a02b7 = null;
  }
}
