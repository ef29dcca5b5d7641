// Generated code from Butter Knife. Do not modify!
package app.zalletix.view.productList;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import app.zalletix.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import java.lang.IllegalStateException;
import java.lang.Override;

public class ScannerCameraActivity_ViewBinding implements Unbinder {
  private ScannerCameraActivity target;

  private View view7f0a0418;

  private View view7f0a00bf;

  private View view7f0a08bb;

  @UiThread
  public ScannerCameraActivity_ViewBinding(ScannerCameraActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScannerCameraActivity_ViewBinding(final ScannerCameraActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ibt_back, "method 'onClick'");
    view7f0a0418 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClick'");
    view7f0a00bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.photo_iv, "method 'onClick'");
    view7f0a08bb = view;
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


    view7f0a0418.setOnClickListener(null);
    view7f0a0418 = null;
    view7f0a00bf.setOnClickListener(null);
    view7f0a00bf = null;
    view7f0a08bb.setOnClickListener(null);
    view7f0a08bb = null;
  }
}
