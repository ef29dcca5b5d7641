// Generated code from Butter Knife. Do not modify!
package app.zalletix.zpage.store.fragment;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import app.zalletix.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds seven buttons of the cart fragment to its single onClick method, and undoes that in
 * unbind.
 */
public class StoreCartFragment_ViewBinding implements Unbinder {
  /**
   * Kept so that unbind can detect a second call; it becomes null after the first unbind.
   */
  private StoreCartFragment target;

  /**
   * Each view field keeps one bound button so that unbind can detach its listener later.
   */
  private View view7f0a0145;

  private View view7f0a0140;

  private View view7f0a0158;

  private View view7f0a0159;

  private View view7f0a0141;

  private View view7f0a013d;

  private View view7f0a014a;

  @UiThread
  public StoreCartFragment_ViewBinding(final StoreCartFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from source, so the layout must contain all
    // seven buttons.
    view = Utils.findRequiredView(source, R.id.btn_pt, "method 'onClick'");
    view7f0a0145 = view;
    // Each debounced listener routes to the same target.onClick, which tells the buttons apart by
    // the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_mj, "method 'onClick'");
    view7f0a0140 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ys, "method 'onClick'");
    view7f0a0158 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_zk, "method 'onClick'");
    view7f0a0159 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ms, "method 'onClick'");
    view7f0a0141 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_kj, "method 'onClick'");
    view7f0a013d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_shdz, "method 'onClick'");
    view7f0a014a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws instead of passing silently, because target was cleared by the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    // Removes each listener before dropping the field, so the buttons stop reaching the fragment
    // through the listeners.
    view7f0a0145.setOnClickListener(null);
    view7f0a0145 = null;
    view7f0a0140.setOnClickListener(null);
    view7f0a0140 = null;
    view7f0a0158.setOnClickListener(null);
    view7f0a0158 = null;
    view7f0a0159.setOnClickListener(null);
    view7f0a0159 = null;
    view7f0a0141.setOnClickListener(null);
    view7f0a0141 = null;
    view7f0a013d.setOnClickListener(null);
    view7f0a013d = null;
    view7f0a014a.setOnClickListener(null);
    view7f0a014a = null;
  }
}
