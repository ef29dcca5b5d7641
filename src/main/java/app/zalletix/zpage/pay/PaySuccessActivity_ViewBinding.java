// Generated code from Butter Knife. Do not modify!
package app.zalletix.zpage.pay;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import app.zalletix.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds a PaySuccessActivity's image, root, share text and title views, and sends clicks on the
 * tv_call view to the activity's onClick.
 */
public class PaySuccessActivity_ViewBinding implements Unbinder {
  private PaySuccessActivity target;

  /**
   * Kept so that unbind can remove the click listener from the same view it was set on.
   */
  private View view7f0a0ce9;

  @UiThread
  public PaySuccessActivity_ViewBinding(PaySuccessActivity target) {
    // With only the activity, views are searched under its window's decor view, which must already
    // hold the content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaySuccessActivity_ViewBinding(final PaySuccessActivity target, View source) {
    this.target = target;

    View view;
    target.iv_move = Utils.findRequiredViewAsType(source, R.id.iv_move, "field 'iv_move'", ImageView.class);
    target.root_view = Utils.findRequiredView(source, R.id.root_view, "field 'root_view'");
    // One lookup serves both the field and the click handler; castView then checks that the view
    // is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_call, "field 'ivShare' and method 'onClick'");
    target.ivShare = Utils.castView(view, R.id.tv_call, "field 'ivShare'", TextView.class);
    view7f0a0ce9 = view;
    // DebouncingOnClickListener ignores repeat clicks that come right after one another, so a
    // quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaySuccessActivity target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_move = null;
    target.root_view = null;
    target.ivShare = null;
    target.title = null;

    // Removing the listener drops the reference that the anonymous listener holds to the activity.
    view7f0a0ce9.setOnClickListener(null);
    view7f0a0ce9 = null;
  }
}
