/*
 * Binds the single avatar view of a person item by id, cast to CircleImageView, and nulls it again
 * on unbind. The first unbind clears target, so a second call throws.
 */
package app.zalletix.zpage.spike_new;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import app.zalletix.draleria.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

public class SpikePersonAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SpikePersonAdapter.ViewHolder target;

  @UiThread
  public SpikePersonAdapter$ViewHolder_ViewBinding(SpikePersonAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Fails with an error naming field 'head' if the row has no such id or the view has another
    // type.
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", CircleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpikePersonAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head = null;
  }
}
