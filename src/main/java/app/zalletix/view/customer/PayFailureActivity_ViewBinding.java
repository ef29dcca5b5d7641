// Generated code from Butter Knife. Do not modify!
package app.zalletix.view.customer;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import app.zalletix.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import java.lang.IllegalStateException;
import java.lang.Override;

public class PayFailureActivity_ViewBinding implements Unbinder {
  private PayFailureActivity target;

  private View view7f0a0418;

  private View view7f0a012b;

  @UiThread
  public PayFailureActivity_ViewBinding(PayFailureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayFailureActivity_ViewBinding(final PayFailureActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ibt_back, "method 'onViewClicked'");
    view7f0a0418 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_buy, "method 'onViewClicked'");
    view7f0a012b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    view7f0a0418.setOnClickListener(null);
    view7f0a0418 = null;
    view7f0a012b.setOnClickListener(null);
    view7f0a012b = null;
  }
}
