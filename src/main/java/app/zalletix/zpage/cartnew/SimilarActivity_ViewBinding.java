/*
 * Looks up the back icon and the cart count text of SimilarActivity and stores them on the
 * activity's fields, then clears those fields again on unbind. The one-argument constructor
 * searches the activity's window decor view, so it should run after the content view is set.
 * Unbind may run only once.
 */
package app.zalletix.zpage.cartnew;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import app.zalletix.draleria.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SimilarActivity_ViewBinding implements Unbinder {
  private SimilarActivity target;

  @UiThread
  public SimilarActivity_ViewBinding(SimilarActivity target) {
    // Delegates with the decor view as the search root, so ids anywhere in the window's view tree
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SimilarActivity_ViewBinding(SimilarActivity target, View source) {
    this.target = target;

    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    // Unlike iv_back, this id comes from app.zalletix.R, not the imported R.
    target.tv_cart_num = Utils.findRequiredViewAsType(source, app.zalletix.R.id.tv_cart_num, "field 'tv_cart_num'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SimilarActivity target = this.target;
    // A null target means unbind already ran, so a second call fails instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_cart_num = null;
  }
}
