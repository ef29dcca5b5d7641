/*
 * Connects the five view fields of ApplyResultActivity to its layout, found either under the
 * window's decor view or under a given root, and unbind clears them once.
 */
package app.zalletix.zpage.leader;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.rong.imkit.R;

public class ApplyResultActivity_ViewBinding implements Unbinder {
  private ApplyResultActivity target;

  public ApplyResultActivity_ViewBinding(ApplyResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ApplyResultActivity_ViewBinding(ApplyResultActivity target, View source) {
    this.target = target;

    // In this class R is io.rong.imkit's, so the other four ids name the app.zalletix or draleria
    // R class in full.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // The field names here differ from their ids, for example ivIcon binds iv_icon, so search by
    // id when you edit the layout.
    target.ivIcon = Utils.findRequiredViewAsType(source, app.zalletix.draleria.R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, app.zalletix.R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, app.zalletix.R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.btnAgain = Utils.findRequiredViewAsType(source, app.zalletix.R.id.btn_again, "field 'btnAgain'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyResultActivity target = this.target;
    // A second unbind throws, because target was already nulled by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.ivIcon = null;
    target.tvContent = null;
    target.tvDesc = null;
    target.btnAgain = null;
  }
}
