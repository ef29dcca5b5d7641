/*
 * Fills each bound view field of a LiveMaskLayout by looking up its id under a source view, and
 * clears all of them again on unbind.
 */
package app.zalletix.zpage.live.widget;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LiveMaskLayout_ViewBinding implements Unbinder {
  private LiveMaskLayout target;

  @UiThread
  public LiveMaskLayout_ViewBinding(LiveMaskLayout target) {
    this(target, target);
  }

  /**
   * LiveMaskLayout.init reaches this constructor with source equal to target, since inflating with
   * attachToRoot returns the layout itself.
   */
  @UiThread
  public LiveMaskLayout_ViewBinding(LiveMaskLayout target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type throws, and the quoted field
    // name goes into the message.
    target.mTvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'mTvNick'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", ImageView.class);
    target.mTvLong = Utils.findRequiredViewAsType(source, R.id.tv_long, "field 'mTvLong'", TextView.class);
    target.mLlRefreshing = Utils.findRequiredViewAsType(source, R.id.ll_refreshing, "field 'mLlRefreshing'", LinearLayout.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mFlBack = Utils.findRequiredViewAsType(source, R.id.fl_back, "field 'mFlBack'", FrameLayout.class);
    // Only this id comes from app.zalletix.draleria.R, matching the annotation on mIvClose.
    target.mIvClose = Utils.findRequiredViewAsType(source, app.zalletix.draleria.R.id.iv_close, "field 'mIvClose'", ImageView.class);
    target.mIvBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'mIvBg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveMaskLayout target = this.target;
    // Clearing target before the fields means a second unbind call throws here instead of nulling
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvNick = null;
    target.mTvContent = null;
    target.mIvHead = null;
    target.mTvLong = null;
    target.mLlRefreshing = null;
    target.mProgressBar = null;
    target.mFlBack = null;
    target.mIvClose = null;
    target.mIvBg = null;
  }
}
