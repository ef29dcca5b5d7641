/*
 * Binds the refund-reason popup's list, root layout, close icon and confirm button onto its
 * target. unbind clears them again. The close icon and the confirm button both get debounced
 * listeners that call target.onClick. unbind nulls every field, drops both listeners, and throws
 * if it has already run.
 */
package app.zalletix.view.customeview.pop;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RefundReasonPopWindow_ViewBinding implements Unbinder {
  private RefundReasonPopWindow target;

  private View viewConfirm;

  private View viewClose;

  public RefundReasonPopWindow_ViewBinding(final RefundReasonPopWindow target, View source) {
    this.target = target;

    View view;
    // These ids come from the app.zalletix.draleria R class, while btn_confirm uses
    // app.zalletix.R; a change to an id must go into the matching resource set.
    target.recycler_view = Utils.findRequiredViewAsType(source, app.zalletix.draleria.R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.ll_root = Utils.findRequiredViewAsType(source, app.zalletix.draleria.R.id.ll_root, "field 'll_root'", LinearLayout.class);
    view = Utils.findRequiredView(source, app.zalletix.draleria.R.id.iv_close, "field 'iv_close' and method 'onClick'");
    target.iv_close = Utils.castView(view, app.zalletix.draleria.R.id.iv_close, "field 'iv_close'", ImageView.class);
    viewClose = view;
    // The debounced listener drops a click that arrives while another is still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The confirm button shares onClick with the close icon; the target gets the clicked view to
    // tell them apart.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btn_confirm' and method 'onClick'");
    target.btn_confirm = Utils.castView(view, R.id.btn_confirm, "field 'btn_confirm'", Button.class);
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RefundReasonPopWindow target = this.target;
    // Throws on a second unbind, because the target field is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;
    target.ll_root = null;
    target.iv_close = null;
    target.btn_confirm = null;

    // Listeners are removed before the view references are dropped, so the views stop calling into
    // the cleared target.
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
