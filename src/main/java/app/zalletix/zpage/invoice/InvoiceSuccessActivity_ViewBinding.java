/*
 * Binds an InvoiceSuccessActivity's view fields and its three click targets to views under a root,
 * then releases them. The constructor fills six fields, keeps the tvGo, tvReload and tvDetails
 * views in its own fields and routes their clicks to the activity's onClick. unbind nulls the
 * fields, removes those listeners, and may run only once.
 */
package app.zalletix.zpage.invoice;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.rong.imkit.R;

public class InvoiceSuccessActivity_ViewBinding implements Unbinder {
  private InvoiceSuccessActivity target;

  private View tvGoView;
  private View tvReloadView;
  private View tvDetailsView;

  public InvoiceSuccessActivity_ViewBinding(InvoiceSuccessActivity target) {
    // Uses the window's decor view as root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public InvoiceSuccessActivity_ViewBinding(final InvoiceSuccessActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, app.zalletix.R.id.tvContent, "field 'tvContent'", TextView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, app.zalletix.R.id.tvHint, "field 'tvHint'", TextView.class);
    // tvGo is both a field and a click target, so it is found once as a plain View, kept for
    // unbind, then cast to TextView.
    view = Utils.findRequiredView(source, app.zalletix.R.id.tvGo, "field 'tvGo' and method 'onClick'");
    target.tvGo = Utils.castView(view, app.zalletix.R.id.tvGo, "field 'tvGo'", TextView.class);
    tvGoView = view;
    // The debouncing listener ignores rapid repeat clicks and passes the clicked view on, so
    // onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.constraint = Utils.findRequiredViewAsType(source, app.zalletix.draleria.R.id.constraint, "field 'constraint'", ConstraintLayout.class);
    target.tv_call = Utils.findRequiredViewAsType(source, app.zalletix.R.id.tv_call, "field 'tv_call'", TextView.class);
    // tvReload and tvDetails have no field in the activity, so only the listener is set and the
    // view is kept here.
    view = Utils.findRequiredView(source, app.zalletix.R.id.tvReload, "method 'onClick'");
    tvReloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, app.zalletix.R.id.tvDetails, "method 'onClick'");
    tvDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InvoiceSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tvContent = null;
    target.tvHint = null;
    target.tvGo = null;
    target.constraint = null;
    target.tv_call = null;

    // Removing the listeners drops the anonymous classes that hold the activity as target.
    tvGoView.setOnClickListener(null);
    tvGoView = null;
    tvReloadView.setOnClickListener(null);
    tvReloadView = null;
    tvDetailsView.setOnClickListener(null);
    tvDetailsView = null;
  }
}
