// Generated code from Butter Knife. Do not modify!
package app.zalletix.zpage.confirmorder.widget;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import app.zalletix.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Butter Knife binding for DiscountsLayout: it copies the layout's two text views into its fields
 * and clears them on unbind.
 */
public class DiscountsLayout_ViewBinding implements Unbinder {
  private DiscountsLayout target;

  @UiThread
  public DiscountsLayout_ViewBinding(DiscountsLayout target) {
    // The layout itself is the view root searched for its children.
    this(target, target);
  }

  @UiThread
  public DiscountsLayout_ViewBinding(DiscountsLayout target, View source) {
    this.target = target;

    // Throws if source has no view with this id or the view is not a TextView. The field-name
    // string is used only in that error message.
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'mTvContent'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'mTvPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscountsLayout target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvContent = null;
    target.mTvPrice = null;
  }
}
