/*
 * Wires a ShareDialog's close button, image and share button to the dialog's fields, and routes
 * clicks on both buttons to its onClick. unbind clears the fields, then the listeners.
 */
package app.zalletix.view.customeview.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.draleria.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ShareDialog_ViewBinding implements Unbinder {
  private ShareDialog target;

  private View ivCloseView;
  private View shareView;

  public ShareDialog_ViewBinding(ShareDialog target) {
    // Without a source view, lookups start from the dialog window's decor view, so the dialog's
    // content must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public ShareDialog_ViewBinding(final ShareDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and its error names the field and method
    // given in this message.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    // The debouncing listener drops rapid repeat clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.img = Utils.findRequiredViewAsType(source, app.zalletix.R.id.img, "field 'img'", ImageView.class);
    view = Utils.findRequiredView(source, app.zalletix.R.id.share, "field 'share' and method 'onClick'");
    target.share = Utils.castView(view, app.zalletix.R.id.share, "field 'share'", TextView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShareDialog target = this.target;
    // Unbinding twice throws, because target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.img = null;
    target.share = null;

    // Clearing the listeners drops the anonymous handlers, which hold a reference to the dialog.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
