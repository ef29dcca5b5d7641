// Generated code from Butter Knife. Do not modify!
package app.zalletix.view.homepage;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import app.zalletix.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import java.lang.IllegalStateException;
import java.lang.Override;

public class ProFullCutActivity_ViewBinding implements Unbinder {
  private ProFullCutActivity target;

  private View view7f0a0a87;

  private View view7f0a0418;

  private View view7f0a0ac1;

  private View view7f0a0137;

  private View view7f0a059a;

  @UiThread
  public ProFullCutActivity_ViewBinding(ProFullCutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProFullCutActivity_ViewBinding(final ProFullCutActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.scroll_top_iv, "method 'onClick'");
    view7f0a0a87 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibt_back, "method 'onClick'");
    view7f0a0418 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shopping_cart_iv, "method 'onClick'");
    view7f0a0ac1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_goto, "method 'onClick'");
    view7f0a0137 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onClick'");
    view7f0a059a = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    view7f0a0a87.setOnClickListener(null);
    view7f0a0a87 = null;
    view7f0a0418.setOnClickListener(null);
    view7f0a0418 = null;
    view7f0a0ac1.setOnClickListener(null);
    view7f0a0ac1 = null;
    view7f0a0137.setOnClickListener(null);
    view7f0a0137 = null;
    view7f0a059a.setOnClickListener(null);
    view7f0a059a = null;
  }
}
