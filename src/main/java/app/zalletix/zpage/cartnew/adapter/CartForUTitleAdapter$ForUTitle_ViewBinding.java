/*
 * Binds the single text view of the for-you title holder and nulls it on unbind. The lookup throws
 * if the id is absent from the item view, and a second unbind call throws.
 */
package app.zalletix.zpage.cartnew.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import app.zalletix.draleria.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CartForUTitleAdapter$ForUTitle_ViewBinding implements Unbinder {
  private CartForUTitleAdapter.ForUTitle target;

  @UiThread
  public CartForUTitleAdapter$ForUTitle_ViewBinding(CartForUTitleAdapter.ForUTitle target,
      View source) {
    this.target = target;

    // Uses the id from app.zalletix.draleria.R, matching the holder's BindView annotation.
    target.tv_foru = Utils.findRequiredViewAsType(source, R.id.tv_foru, "field 'tv_foru'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CartForUTitleAdapter.ForUTitle target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_foru = null;
  }
}
