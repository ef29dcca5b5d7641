/*
 * Looks up DecorationFooter's four views in the source view and stores them in its fields, and
 * unbind sets those fields back to null. Each binding object can be unbound only once.
 */
package app.zalletix.zpage.decoration;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds the views of DecorationFooter (written by hand in the form ButterKnife 10 generates).
 */
public class DecorationFooter_ViewBinding implements Unbinder {
  private DecorationFooter target;

  @UiThread
  public DecorationFooter_ViewBinding(DecorationFooter target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or has another view type, so the layout
    // must contain all four views with these types.
    target.tvBottom = Utils.findRequiredViewAsType(source, R.id.tvBottom, "field 'tvBottom'", TextView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", ProgressBar.class);
    target.noMoreDataLayout = Utils.findRequiredViewAsType(source, R.id.noMoreData, "field 'noMoreDataLayout'", LinearLayout.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DecorationFooter target = this.target;
    // A second unbind on the same binding throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later unbind fails the check above.
    this.target = null;

    target.tvBottom = null;
    target.loading = null;
    target.noMoreDataLayout = null;
    target.root = null;
  }
}
