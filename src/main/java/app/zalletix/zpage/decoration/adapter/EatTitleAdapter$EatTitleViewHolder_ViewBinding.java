/*
 * Connects an EatTitleAdapter.EatTitleViewHolder to its layout: the constructor looks up the title
 * container and the remote background image by id and fails if either is missing or of the wrong
 * type, and unbind drops both references.
 */
package app.zalletix.zpage.decoration.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.zalletix.draleria.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class EatTitleAdapter$EatTitleViewHolder_ViewBinding implements Unbinder {
  private EatTitleAdapter.EatTitleViewHolder target;

  public EatTitleAdapter$EatTitleViewHolder_ViewBinding(EatTitleAdapter.EatTitleViewHolder target, View source) {
    this.target = target;

    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", ConstraintLayout.class);
    target.remoteBackground = Utils.findRequiredViewAsType(source, app.zalletix.R.id.remoteBackground, "field 'remoteBackground'", ImageView.class);
  }

  @Override
  public void unbind() {
    EatTitleAdapter.EatTitleViewHolder target = this.target;
    // A second unbind throws, because the first one already cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLayout = null;
    target.remoteBackground = null;
  }
}
