// Generated code from Butter Knife. Do not modify!
package app.zalletix.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import app.zalletix.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import java.lang.IllegalStateException;
import java.lang.Override;

public class DiscountDialog_ViewBinding implements Unbinder {
  private DiscountDialog target;

  private View view7f0a02b7;

  private View view7f0a01df;

  @UiThread
  public DiscountDialog_ViewBinding(final DiscountDialog target, View source) {
    this.target = target;

    View view;
    target.dialogParent = Utils.findRequiredViewAsType(source, R.id.dialogParent, "field 'dialogParent'", ConstraintLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, com.luck.picture.lib.R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, app.zalletix.draleria.R.id.disBt, "field 'disBt' and method 'onClick'");
    target.disBt = Utils.castView(view, app.zalletix.draleria.R.id.disBt, "field 'disBt'", ImageView.class);
    view7f0a02b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, app.zalletix.draleria.R.id.confirm, "field 'confirm' and method 'onClick'");
    target.confirm = Utils.castView(view, app.zalletix.draleria.R.id.confirm, "field 'confirm'", Button.class);
    view7f0a01df = view;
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
    DiscountDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogParent = null;
    target.recyclerView = null;
    target.disBt = null;
    target.confirm = null;

    view7f0a02b7.setOnClickListener(null);
    view7f0a02b7 = null;
    view7f0a01df.setOnClickListener(null);
    view7f0a01df = null;
  }
}
