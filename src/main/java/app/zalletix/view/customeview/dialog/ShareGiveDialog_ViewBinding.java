/*
 * Binds a ShareGiveDialog's cancel, share and close views and its image to the dialog's fields.
 * All three buttons send clicks to the same onClick, which receives the clicked view. unbind
 * clears the fields first, then the listeners.
 */
package app.zalletix.view.customeview.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.draleria.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ShareGiveDialog_ViewBinding implements Unbinder {
  private ShareGiveDialog target;

  private View cancelView;
  private View shareView;
  private View ivCloseView;

  public ShareGiveDialog_ViewBinding(ShareGiveDialog target) {
    // Lookups start from the dialog window's decor view, so the content must be in place before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ShareGiveDialog_ViewBinding(final ShareGiveDialog target, View source) {
    this.target = target;

    View view;
    // Each button is looked up once, cast to its field type, kept for unbind, and then given a
    // debounced click listener. The same four steps repeat for share and iv_close, and a missing
    // id throws.
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onClick'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, app.zalletix.R.id.share, "field 'share' and method 'onClick'");
    target.share = Utils.castView(view, app.zalletix.R.id.share, "field 'share'", TextView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'iv_close' and method 'onClick'");
    target.iv_close = Utils.castView(view, R.id.iv_close, "field 'iv_close'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ivImg gets no click handler, so no reference to it is kept for unbind.
    target.ivImg = Utils.findRequiredViewAsType(source, app.zalletix.R.id.ivImg, "field 'ivImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    ShareGiveDialog target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancel = null;
    target.share = null;
    target.iv_close = null;
    target.ivImg = null;

    // Each kept view loses its listener before its reference is dropped, so no handler still holds
    // the dialog.
    cancelView.setOnClickListener(null);
    cancelView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
