/*
 * Wires SelfSatisfyDialog's annotated fields to views found in a source view. Clicks on tvGo and
 * tvPick go to its onClick through debouncing listeners that suppress rapid repeat clicks. unbind
 * reverses this once, clearing the fields and listeners.
 */
package app.zalletix.view.customeview.dialog;

import android.view.View;
import android.widget.TextView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SelfSatisfyDialog_ViewBinding implements Unbinder {
  private SelfSatisfyDialog target;

  private View tvGoView;
  private View tvPickView;

  public SelfSatisfyDialog_ViewBinding(SelfSatisfyDialog target) {
    // Uses the dialog window's decor view as the lookup root, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public SelfSatisfyDialog_ViewBinding(final SelfSatisfyDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvGo, "field 'tvGo' and method 'onClick'");
    target.tvGo = Utils.castView(view, R.id.tvGo, "field 'tvGo'", TextView.class);
    tvGoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    view = Utils.findRequiredView(source, R.id.tvPick, "field 'tvPick' and method 'onClick'");
    target.tvPick = view;
    tvPickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelfSatisfyDialog target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGo = null;
    target.tvContent = null;
    target.view = null;
    target.tvPick = null;

    // Listeners are cleared through the kept view references, because the target's fields have
    // just been nulled.
    tvGoView.setOnClickListener(null);
    tvGoView = null;
    tvPickView.setOnClickListener(null);
    tvPickView = null;
  }
}
