// Generated code from Butter Knife. Do not modify!
package app.zalletix.view.productDetail;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import app.zalletix.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import java.lang.IllegalStateException;
import java.lang.Override;

public class ProDetailActivity_ViewBinding implements Unbinder {
  private ProDetailActivity target;

  private View view7f0a0394;

  @UiThread
  public ProDetailActivity_ViewBinding(ProDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProDetailActivity_ViewBinding(final ProDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.get_pro_coupon_rl, "method 'onClick'");
    view7f0a0394 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    view7f0a0394.setOnClickListener(null);
    view7f0a0394 = null;
  }
}
