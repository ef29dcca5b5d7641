/*
 * ButterKnife binding that looks up the name and tag TextViews under a source view, assigns them
 * to a DecorationTextView's fields, and clears those fields on unbind.
 */
package app.zalletix.view.customeview;

import android.view.View;
import android.widget.TextView;

import app.zalletix.draleria.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DecorationTextView_ViewBinding implements Unbinder {
  private DecorationTextView target;

  /**
   * Uses the target view itself as the root to search.
   */
  public DecorationTextView_ViewBinding(DecorationTextView target) {
    this(target, target);
  }

  public DecorationTextView_ViewBinding(DecorationTextView target, View source) {
    this.target = target;

    target.commodityName = Utils.findRequiredViewAsType(source, R.id.name, "field 'commodityName'", TextView.class);
    target.tag = Utils.findRequiredViewAsType(source, app.zalletix.R.id.tag, "field 'tag'", TextView.class);
  }

  @Override
  public void unbind() {
    DecorationTextView target = this.target;
    // unbind works once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commodityName = null;
    target.tag = null;
  }
}
