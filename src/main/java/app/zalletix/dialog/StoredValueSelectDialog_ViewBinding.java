// Generated code from Butter Knife. Do not modify!
package app.zalletix.dialog;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.luck.picture.lib.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class StoredValueSelectDialog_ViewBinding implements Unbinder {
  private StoredValueSelectDialog target;

  private View view7f0a02b7;

  @UiThread
  public StoredValueSelectDialog_ViewBinding(StoredValueSelectDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoredValueSelectDialog_ViewBinding(final StoredValueSelectDialog target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, app.zalletix.draleria.R.id.disBt, "method 'onClick'");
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
    StoredValueSelectDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    view7f0a02b7.setOnClickListener(null);
    view7f0a02b7 = null;
  }
}
