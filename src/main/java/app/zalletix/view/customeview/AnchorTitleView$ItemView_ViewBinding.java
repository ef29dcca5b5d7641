/*
 * Binds an ItemView's title text view and indicator view from a source view by resource id, and
 * clears both again on unbind. The one-argument constructor uses the item itself as the source, so
 * its layout must be inflated before binding.
 */
package app.zalletix.view.customeview;

import android.view.View;
import android.widget.TextView;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AnchorTitleView$ItemView_ViewBinding implements Unbinder {
  private AnchorTitleView.ItemView target;

  public AnchorTitleView$ItemView_ViewBinding(AnchorTitleView.ItemView target) {
    this(target, target);
  }

  public AnchorTitleView$ItemView_ViewBinding(AnchorTitleView.ItemView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has the wrong type, so a
    // layout missing either view fails at bind time.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.indicator = Utils.findRequiredView(source, app.zalletix.draleria.R.id.indicator, "field 'indicator'");
  }

  @Override
  public void unbind() {
    AnchorTitleView.ItemView target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.indicator = null;
  }
}
