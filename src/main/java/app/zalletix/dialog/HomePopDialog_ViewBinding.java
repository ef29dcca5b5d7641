// Generated code from Butter Knife. Do not modify!
package app.zalletix.dialog;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import app.zalletix.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import java.lang.IllegalStateException;
import java.lang.Override;

public class HomePopDialog_ViewBinding implements Unbinder {
  private HomePopDialog target;

  private View view7f0a029e;

  private View view7f0a0282;

  @UiThread
  public HomePopDialog_ViewBinding(HomePopDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomePopDialog_ViewBinding(final HomePopDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.dialog_img, "field 'img' and method 'onClick'");
    target.img = Utils.castView(view, R.id.dialog_img, "field 'img'", ImageView.class);
    view7f0a029e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_close_iv, "field 'dialog_close_iv' and method 'onClick'");
    target.dialog_close_iv = Utils.castView(view, R.id.dialog_close_iv, "field 'dialog_close_iv'", ImageView.class);
    view7f0a0282 = view;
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
    HomePopDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.dialog_close_iv = null;

    view7f0a029e.setOnClickListener(null);
    view7f0a029e = null;
    view7f0a0282.setOnClickListener(null);
    view7f0a0282 = null;
  }
}
