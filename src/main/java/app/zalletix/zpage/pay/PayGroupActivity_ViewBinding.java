// Generated code from Butter Knife. Do not modify!
package app.zalletix.zpage.pay;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import app.zalletix.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Assigns four views of a PayGroupActivity to its fields from a source view and sets them back to
 * null in unbind.
 */
public class PayGroupActivity_ViewBinding implements Unbinder {
  private PayGroupActivity target;

  @UiThread
  public PayGroupActivity_ViewBinding(PayGroupActivity target) {
    // With only the activity given, views are looked up under its window's decor view, so the
    // activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayGroupActivity_ViewBinding(PayGroupActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another class stops binding with an error
    // that names the field from the quoted description.
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.add = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'add'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayGroupActivity target = this.target;
    // A second unbind fails at once. target is cleared before the fields, so this object stops
    // holding the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.title = null;
    target.add = null;
    target.recyclerView = null;
  }
}
