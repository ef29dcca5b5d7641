// Generated code from Butter Knife. Do not modify!
package app.zalletix.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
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

public class ProdetailCommodityPop_ViewBinding implements Unbinder {
  private ProdetailCommodityPop target;

  private View view7f0a02b7;

  private View view7f0a009e;

  @UiThread
  public ProdetailCommodityPop_ViewBinding(final ProdetailCommodityPop target, View source) {
    this.target = target;

    View view;
    target.dialogParent = Utils.findRequiredViewAsType(source, R.id.dialogParent, "field 'dialogParent'", ConstraintLayout.class);
    target.title = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, app.zalletix.draleria.R.id.disBt, "field 'disBt' and method 'onClick'");
    target.disBt = Utils.castView(view, app.zalletix.draleria.R.id.disBt, "field 'disBt'", ImageView.class);
    view7f0a02b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, com.luck.picture.lib.R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.allAddToCart, "field 'allAddToCart' and method 'onClick'");
    target.allAddToCart = Utils.castView(view, R.id.allAddToCart, "field 'allAddToCart'", Button.class);
    view7f0a009e = view;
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
    ProdetailCommodityPop target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogParent = null;
    target.title = null;
    target.disBt = null;
    target.recyclerView = null;
    target.allAddToCart = null;

    view7f0a02b7.setOnClickListener(null);
    view7f0a02b7 = null;
    view7f0a009e.setOnClickListener(null);
    view7f0a009e = null;
  }
}
