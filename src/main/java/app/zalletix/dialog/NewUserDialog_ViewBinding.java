// Generated code from Butter Knife. Do not modify!
package app.zalletix.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import app.zalletix.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import java.lang.IllegalStateException;
import java.lang.Override;

public class NewUserDialog_ViewBinding implements Unbinder {
  private NewUserDialog target;

  private View view7f0a0531;

  private View view7f0a0135;

  @UiThread
  public NewUserDialog_ViewBinding(NewUserDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewUserDialog_ViewBinding(final NewUserDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'iv_close' and method 'onClick'");
    target.iv_close = Utils.castView(view, R.id.iv_close, "field 'iv_close'", ImageView.class);
    view7f0a0531 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.newUser_RecycleView = Utils.findRequiredViewAsType(source, R.id.newUser_RecycleView, "field 'newUser_RecycleView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_go, "field 'btn_go' and method 'onClick'");
    target.btn_go = Utils.castView(view, R.id.btn_go, "field 'btn_go'", Button.class);
    view7f0a0135 = view;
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
    NewUserDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_close = null;
    target.newUser_RecycleView = null;
    target.btn_go = null;

    view7f0a0531.setOnClickListener(null);
    view7f0a0531 = null;
    view7f0a0135.setOnClickListener(null);
    view7f0a0135 = null;
  }
}
