/*
 * Looks up WithDrawResultActivity's views by id, stores them in its fields, and clears them on
 * unbind. All seven lookups are required, so a view that is missing or of another type makes the
 * constructor fail.
 */
package app.zalletix.zpage.commission;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import app.zalletix.R;
import app.zalletix.common.base.BaseActivity;
import app.zalletix.common.observable.DialogObserver;
import app.zalletix.entity.resulte.WithDrawResultVo;
import app.zalletix.remote.NetFactory;
import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds WithDrawResultActivity's views (ButterKnife); unbind clears them.
 */
public class WithDrawResultActivity_ViewBinding implements Unbinder {
  private WithDrawResultActivity target;

  public WithDrawResultActivity_ViewBinding(WithDrawResultActivity target) {
    // Given only the activity, views are searched from the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public WithDrawResultActivity_ViewBinding(final WithDrawResultActivity target, View source) {
    this.target = target;

    // Each lookup passes a field description, which is used in the error for a missing or wrongly
    // typed view.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.ll_btns = Utils.findRequiredViewAsType(source, R.id.ll_btns, "field 'll_btns'", LinearLayout.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", Button.class);
    target.btnTohome = Utils.findRequiredViewAsType(source, R.id.btn_tohome, "field 'btnTohome'", Button.class);
  }

  @Override
  public void unbind() {
    WithDrawResultActivity target = this.target;
    // unbind may run only once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are nulled, so the binding keeps no reference to the
    // activity.
    this.target = null;

    target.tv_title = null;
    target.ivIcon = null;
    target.tvContent = null;
    target.tvDesc = null;
    target.ll_btns = null;
    target.btnBack = null;
    target.btnTohome = null;
  }
}
