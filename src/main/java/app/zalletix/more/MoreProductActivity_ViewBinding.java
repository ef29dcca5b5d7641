/*
 * Attaches the views of a MoreProductActivity layout to its fields and routes taps on the share
 * and back controls to its single onClick method, which must tell the two apart by the view passed
 * in. Looked-up views are written straight into the activity. The two clickable views are also
 * held in view7f080756 and view7f080647, so unbind can detach their listeners. unbind clears every
 * bound field and may run only once.
 */
package app.zalletix.more;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.zalletix.draleria.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MoreProductActivity_ViewBinding implements Unbinder {
  private MoreProductActivity target;

  private View view7f080647;

  private View view7f080756;

  public MoreProductActivity_ViewBinding(MoreProductActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id or a view of the wrong type throws
   * IllegalStateException at bind time, naming the field.
   */
  public MoreProductActivity_ViewBinding(final MoreProductActivity target, View source) {
    this.target = target;

    View view;
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
    target.iv_empty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'iv_empty'", ImageView.class);
    target.tv_empty_click = Utils.findRequiredViewAsType(source, app.zalletix.R.id.tv_empty_click, "field 'tv_empty_click'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, io.rong.imkit.R.id.tv_title, "field 'tv_title'", TextView.class);
    target.shopTitle = Utils.findRequiredViewAsType(source, R.id.shopTitle, "field 'shopTitle'", ConstraintLayout.class);
    target.shopping_cart_num = Utils.findRequiredViewAsType(source, R.id.shopping_cart_num, "field 'shopping_cart_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'iv_share' and method 'onClick'");
    target.iv_share = Utils.castView(view, R.id.iv_share, "field 'iv_share'", ImageView.class);
    view7f080756 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.parent = Utils.findRequiredViewAsType(source, app.zalletix.R.id.parent, "field 'parent'", ConstraintLayout.class);
    target.iv_to_top = Utils.findRequiredViewAsType(source, app.zalletix.R.id.iv_go_top, "field 'iv_to_top'", ImageView.class);
    // The back control is bound for its click only and has no activity field, so this holder field
    // is the only reference unbind has to it.
    view = Utils.findRequiredView(source, R.id.ibt_back, "method 'onClick'");
    view7f080647 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MoreProductActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind fail on the check above instead of clearing an
    // activity that was already cleared.
    this.target = null;

    target.tv_empty = null;
    target.iv_empty = null;
    target.tv_empty_click = null;
    target.tv_title = null;
    target.shopTitle = null;
    target.shopping_cart_num = null;
    target.iv_share = null;
    target.parent = null;
    target.iv_to_top = null;

    view7f080756.setOnClickListener(null);
    view7f080756 = null;
    view7f080647.setOnClickListener(null);
    view7f080647 = null;
  }
}
