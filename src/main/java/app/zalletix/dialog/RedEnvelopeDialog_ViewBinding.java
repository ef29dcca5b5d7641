/*
 * Wires RedEnvelopeDialog's views by hand. It looks up redEnvelopeView and the close button in a
 * source view, and sends close clicks through a debouncing listener to the dialog's onClick.
 * unbind reverses both steps. The one-argument constructor uses the dialog window's decor view as
 * the source.
 */
package app.zalletix.dialog;

import android.view.View;

import app.zalletix.R;
import app.zalletix.view.customeview.RedEnvelopeView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RedEnvelopeDialog_ViewBinding implements Unbinder {
  private RedEnvelopeDialog target;

  private View view7f0901c2;

  public RedEnvelopeDialog_ViewBinding(RedEnvelopeDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public RedEnvelopeDialog_ViewBinding(final RedEnvelopeDialog target, View source) {
    this.target = target;

    View view;
    target.redEnvelopeView = Utils.findRequiredViewAsType(source, R.id.redEnvelopeView, "field 'redEnvelopeView'", RedEnvelopeView.class);
    view = Utils.findRequiredView(source, R.id.close, "method 'onClick'");
    view7f0901c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    RedEnvelopeDialog target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.redEnvelopeView = null;

    view7f0901c2.setOnClickListener(null);
    view7f0901c2 = null;
  }
}
