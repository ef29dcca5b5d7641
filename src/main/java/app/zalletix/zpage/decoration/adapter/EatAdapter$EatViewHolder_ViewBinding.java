/*
 * Binds eight views of an EatViewHolder cell by id into the holder's fields of the same names: the
 * picture, the video mark, the description, the author's head and name, the like icon, the like
 * count and the cell root. unbind then sets them all back to null.
 */
package app.zalletix.zpage.decoration.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds the views of EatAdapter.EatViewHolder (written by hand in the form ButterKnife 10 generates).
 */
public class EatAdapter$EatViewHolder_ViewBinding implements Unbinder {
  private EatAdapter.EatViewHolder target;

  @UiThread
  public EatAdapter$EatViewHolder_ViewBinding(EatAdapter.EatViewHolder target, View source) {
    this.target = target;

    // The lookups run in order and the first missing or mistyped id throws. A layout lacking any
    // one of the eight views therefore fails as soon as the holder is created.
    target.eatImage = Utils.findRequiredViewAsType(source, R.id.eatImage, "field 'eatImage'", ImageView.class);
    target.videoMark = Utils.findRequiredViewAsType(source, R.id.videoMark, "field 'videoMark'", ImageView.class);
    target.eatDes = Utils.findRequiredViewAsType(source, R.id.eatDes, "field 'eatDes'", TextView.class);
    target.personHead = Utils.findRequiredViewAsType(source, R.id.personHead, "field 'personHead'", ImageView.class);
    target.personName = Utils.findRequiredViewAsType(source, R.id.personName, "field 'personName'", TextView.class);
    target.like = Utils.findRequiredViewAsType(source, R.id.like, "field 'like'", ImageView.class);
    target.likeNum = Utils.findRequiredViewAsType(source, R.id.likeNum, "field 'likeNum'", TextView.class);
    target.eatParent = Utils.findRequiredViewAsType(source, R.id.eatParent, "field 'eatParent'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EatAdapter.EatViewHolder target = this.target;
    // target doubles as the bound flag. Once it is nulled, a repeated unbind throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.eatImage = null;
    target.videoMark = null;
    target.eatDes = null;
    target.personHead = null;
    target.personName = null;
    target.like = null;
    target.likeNum = null;
    target.eatParent = null;
  }
}
