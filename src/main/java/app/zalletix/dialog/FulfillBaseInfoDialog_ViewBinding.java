/*
 * Fills FulfillBaseInfoDialog's ivClose and integral fields from a root view and routes clicks on
 * the close icon to the dialog's onClick; unbind reverses all of it. ButterKnife.bind(dialog,
 * view) reaches the two-argument constructor, while the one-argument form searches from the dialog
 * window's decor view.
 */
package app.zalletix.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FulfillBaseInfoDialog_ViewBinding implements Unbinder {
  private FulfillBaseInfoDialog target;

  /**
   * Kept so that unbind can detach the click listener from the same view it was attached to.
   */
  private View ivCloseView;

  public FulfillBaseInfoDialog_ViewBinding(FulfillBaseInfoDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public FulfillBaseInfoDialog_ViewBinding(final FulfillBaseInfoDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivClose, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.ivClose, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    // DebouncingOnClickListener filters out rapid repeat taps, so a quick double tap on close
    // reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // This is a required lookup, so a layout without this id fails at bind time instead of leaving
    // the field null.
    target.integral = Utils.findRequiredViewAsType(source, R.id.integral, "field 'integral'", TextView.class);
  }

  @Override
  public void unbind() {
    FulfillBaseInfoDialog target = this.target;
    // A second call to unbind fails fast instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.integral = null;

    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
