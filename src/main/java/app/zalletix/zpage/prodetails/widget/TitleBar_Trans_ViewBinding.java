/*
 * Looks up the status bar, back image and share image by id within a source view and stores them
 * in TitleBar_Trans's fields. It throws IllegalStateException if any of them is missing or has
 * another class. unbind clears the three fields once.
 */
package app.zalletix.zpage.prodetails.widget;

import android.view.View;
import android.widget.ImageView;

import app.zalletix.R;
import app.zalletix.view.controls.StatusBarView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TitleBar_Trans_ViewBinding implements Unbinder {
  private TitleBar_Trans target;

  /**
   * Uses the title bar as both target and source, so all three ids must resolve inside the bar's
   * own inflated layout.
   */
  public TitleBar_Trans_ViewBinding(TitleBar_Trans target) {
    this(target, target);
  }

  public TitleBar_Trans_ViewBinding(TitleBar_Trans target, View source) {
    this.target = target;

    target.trans_statusBar = Utils.findRequiredViewAsType(source, R.id.status_bar, "field 'trans_statusBar'", StatusBarView.class);
    // The back button id comes from app.zalletix.draleria.R, the other two from app.zalletix.R.
    target.trans_iv_back = Utils.findRequiredViewAsType(source, app.zalletix.draleria.R.id.iv_back, "field 'trans_iv_back'", ImageView.class);
    target.transShare = Utils.findRequiredViewAsType(source, R.id.trans_share, "field 'transShare'", ImageView.class);
  }

  /**
   * Clearing target before the fields makes a second unbind throw instead of repeating; after it,
   * the bar's click setup refers to views it no longer holds in fields.
   */
  @Override
  public void unbind() {
    TitleBar_Trans target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.trans_statusBar = null;
    target.trans_iv_back = null;
    target.transShare = null;
  }
}
