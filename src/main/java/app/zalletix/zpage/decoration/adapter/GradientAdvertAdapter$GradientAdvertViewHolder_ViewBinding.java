/*
 * Assigns the six view fields of a GradientAdvertViewHolder from the child views of a given root
 * view, and clears them again on unbind. The constructor looks up each field by its id and fails
 * if any view is missing or has the wrong type. The binding remembers its target so that unbind
 * can null the same fields. A second unbind throws, because the first one clears the target.
 */
package app.zalletix.zpage.decoration.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.zalletix.R;
import app.zalletix.view.controls.round.RCRelativeLayout;
import app.zalletix.view.customeview.CustomerIndicator;
import app.zalletix.view.customeview.DecorationGradientView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.youth.banner.Banner;

public class GradientAdvertAdapter$GradientAdvertViewHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by the first unbind; a null value marks the bindings as
   * already cleared.
   */
  private GradientAdvertAdapter.GradientAdvertViewHolder target;

  public GradientAdvertAdapter$GradientAdvertViewHolder_ViewBinding(
      GradientAdvertAdapter.GradientAdvertViewHolder target, View source) {
    this.target = target;

    target.gradientView = Utils.findRequiredViewAsType(source, R.id.gradientView, "field 'gradientView'", DecorationGradientView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    // This id comes from a different package's R class, the same one the holder's annotation uses.
    target.indicator = Utils.findRequiredViewAsType(source, app.zalletix.draleria.R.id.indicator, "field 'indicator'", CustomerIndicator.class);
    target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", ImageView.class);
    target.bannerLayout = Utils.findRequiredViewAsType(source, R.id.bannerLayout, "field 'bannerLayout'", RCRelativeLayout.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    GradientAdvertAdapter.GradientAdvertViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so that any later unbind fails at the null check
    // above.
    this.target = null;

    target.gradientView = null;
    target.banner = null;
    target.indicator = null;
    target.pic = null;
    target.bannerLayout = null;
    target.parent = null;
  }
}
