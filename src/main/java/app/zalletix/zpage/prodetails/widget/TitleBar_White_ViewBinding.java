/*
 * Binds the TitleBar_White view fields to views found under a source view, and clears them again
 * on unbind. The constructor looks up each id with findRequiredViewAsType, which fails if a view
 * is missing or has another type, and writes the result straight into the target's package-private
 * fields. unbind nulls all thirteen fields and the stored target, so it can succeed only once.
 */
package app.zalletix.zpage.prodetails.widget;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.zalletix.R;
import app.zalletix.view.controls.StatusBarView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TitleBar_White_ViewBinding implements Unbinder {
  private TitleBar_White target;

  /**
   * Uses the target as its own source, for a bar whose child views live inside it.
   */
  @UiThread
  public TitleBar_White_ViewBinding(TitleBar_White target) {
    this(target, target);
  }

  @UiThread
  public TitleBar_White_ViewBinding(TitleBar_White target, View source) {
    this.target = target;

    // The quoted field name is used in the error raised when the id is absent or the view has
    // another type.
    target.statusBarTit = Utils.findRequiredViewAsType(source, R.id.status_bar_tit, "field 'statusBarTit'", StatusBarView.class);
    target.whiteBack = Utils.findRequiredViewAsType(source, R.id.white_back, "field 'whiteBack'", ImageButton.class);
    target.titleGroup = Utils.findRequiredViewAsType(source, R.id.title_group, "field 'titleGroup'", LinearLayout.class);
    target.whiteRbDetails = Utils.findRequiredViewAsType(source, R.id.white_rb_details, "field 'whiteRbDetails'", TextView.class);
    target.whiteRbSol = Utils.findRequiredViewAsType(source, R.id.white_rb_sol, "field 'whiteRbSol'", TextView.class);
    target.whiteRbShop = Utils.findRequiredViewAsType(source, R.id.white_rb_shop, "field 'whiteRbShop'", TextView.class);
    target.whiteRbShopComment = Utils.findRequiredViewAsType(source, R.id.white_rb_shop_comment, "field 'whiteRbShopComment'", TextView.class);
    target.whiteRbPackage = Utils.findRequiredViewAsType(source, R.id.white_rb_package, "field 'whiteRbPackage'", TextView.class);
    target.whitePackageContainer = Utils.findRequiredViewAsType(source, R.id.white_package_container, "field 'whitePackageContainer'", ConstraintLayout.class);
    target.whiteShareTitleIcon = Utils.findRequiredViewAsType(source, R.id.white_share_title_icon, "field 'whiteShareTitleIcon'", ImageView.class);
    target.ivMoreGray = Utils.findRequiredViewAsType(source, R.id.iv_more_gray, "field 'ivMoreGray'", ImageView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.headerParent = Utils.findRequiredViewAsType(source, R.id.headerParent, "field 'headerParent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TitleBar_White target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the bar keeps no references to its child views, so any later use of
    // these fields will hit null.
    target.statusBarTit = null;
    target.whiteBack = null;
    target.titleGroup = null;
    target.whiteRbDetails = null;
    target.whiteRbSol = null;
    target.whiteRbShop = null;
    target.whiteRbShopComment = null;
    target.whiteRbPackage = null;
    target.whitePackageContainer = null;
    target.whiteShareTitleIcon = null;
    target.ivMoreGray = null;
    target.rlTitle = null;
    target.headerParent = null;
  }
}
