/*
 * Connects each of the title view holder's ten view fields to a view found under the given root,
 * and clears them all again in unbind.
 */
package app.zalletix.zpage.decoration.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;

public class ProdetailTitleAdapter$ProDetailTitleViewHolder_ViewBinding implements Unbinder {
  private ProdetailTitleAdapter.ProDetailTitleViewHolder target;

  public ProdetailTitleAdapter$ProDetailTitleViewHolder_ViewBinding(
      ProdetailTitleAdapter.ProDetailTitleViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing under source or the view is not of the
    // given class, and the quoted field name goes into that error message.
    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.mainTitle, "field 'mainTitle'", TextView.class);
    target.subTitle = Utils.findRequiredViewAsType(source, R.id.subTitle, "field 'subTitle'", TextView.class);
    // head and name resolve against the app.zalletix.draleria R class, unlike the other fields.
    target.head = Utils.findRequiredViewAsType(source, app.zalletix.draleria.R.id.head, "field 'head'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, app.zalletix.draleria.R.id.name, "field 'name'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    target.expandOrClose = Utils.findRequiredViewAsType(source, R.id.expandOrClose, "field 'expandOrClose'", TextView.class);
    target.likeLayout = Utils.findRequiredViewAsType(source, R.id.likeLayout, "field 'likeLayout'", LinearLayout.class);
    target.like = Utils.findRequiredViewAsType(source, R.id.like, "field 'like'", LottieAnimationView.class);
    target.likeNum = Utils.findRequiredViewAsType(source, R.id.likeNum, "field 'likeNum'", TextView.class);
  }

  @Override
  public void unbind() {
    ProdetailTitleAdapter.ProDetailTitleViewHolder target = this.target;
    // unbind works only once, because target is nulled below; a second call ends up here and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so a second unbind still fails even
    // if the field clearing below were to throw part way.
    this.target = null;

    // Every field set in the constructor is nulled, so the holder keeps no views after unbind.
    target.mainTitle = null;
    target.subTitle = null;
    target.head = null;
    target.name = null;
    target.time = null;
    target.description = null;
    target.expandOrClose = null;
    target.likeLayout = null;
    target.like = null;
    target.likeNum = null;
  }
}
