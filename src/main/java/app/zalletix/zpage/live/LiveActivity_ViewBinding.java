/*
 * Binds four views of LiveActivity's layout, among them the video view and the view pager, onto
 * the activity's fields and releases them in unbind. The one-argument constructor searches the
 * window's decor view, so it must run after the activity's content view is set.
 */
package app.zalletix.zpage.live;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import app.zalletix.R;
import app.zalletix.zpage.live.widget.LiveMaskLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class LiveActivity_ViewBinding implements Unbinder {
  private LiveActivity target;

  public LiveActivity_ViewBinding(LiveActivity target) {
    // The decor view holds the whole window content, so ids from setContentView are found beneath
    // it.
    this(target, target.getWindow().getDecorView());
  }

  public LiveActivity_ViewBinding(LiveActivity target, View source) {
    this.target = target;

    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mVideoView'", TXCloudVideoView.class);
    target.mIvClose = Utils.findRequiredViewAsType(source, app.zalletix.draleria.R.id.iv_close, "field 'mIvClose'", ImageView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.maskLayout = Utils.findRequiredViewAsType(source, R.id.live_mask, "field 'maskLayout'", LiveMaskLayout.class);
  }

  @Override
  public void unbind() {
    LiveActivity target = this.target;
    // A second unbind throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoView = null;
    target.mIvClose = null;
    target.mViewPager = null;
    target.maskLayout = null;
  }
}
