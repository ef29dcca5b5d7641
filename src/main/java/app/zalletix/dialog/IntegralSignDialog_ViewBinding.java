// Generated code from Butter Knife. Do not modify!
package app.zalletix.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import app.zalletix.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import java.lang.IllegalStateException;
import java.lang.Override;

public class IntegralSignDialog_ViewBinding implements Unbinder {
  private IntegralSignDialog target;

  private View view7f0a02b7;

  @UiThread
  public IntegralSignDialog_ViewBinding(IntegralSignDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralSignDialog_ViewBinding(final IntegralSignDialog target, View source) {
    this.target = target;

    View view;
    target.value = Utils.findRequiredViewAsType(source, R.id.value, "field 'value'", TextView.class);
    view = Utils.findRequiredView(source, app.zalletix.draleria.R.id.disBt, "field 'disBt' and method 'onClick'");
    target.disBt = Utils.castView(view, app.zalletix.draleria.R.id.disBt, "field 'disBt'", ImageView.class);
    view7f0a02b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tip = Utils.findRequiredViewAsType(source, app.zalletix.draleria.R.id.tip, "field 'tip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralSignDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.value = null;
    target.disBt = null;
    target.tip = null;

    view7f0a02b7.setOnClickListener(null);
    view7f0a02b7 = null;
  }
}
