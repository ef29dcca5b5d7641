// Generated code from Butter Knife. Do not modify!
package app.zalletix.zpage.petcard;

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
 * Binds a BindPetCardSuccessActivity's share icon, title, time text and two action buttons. Clicks
 * from those buttons and from the back button all go to one onViewClicked method.
 */
public class BindPetCardSuccessActivity_ViewBinding implements Unbinder {
  private BindPetCardSuccessActivity target;

  /**
   * The three stored views are exactly the ones that get click listeners, so unbind can detach
   * each of them.
   */
  private View view7f0a0128;

  private View view7f0a014d;

  private View view7f0a0418;

  @UiThread
  public BindPetCardSuccessActivity_ViewBinding(BindPetCardSuccessActivity target) {
    // With only the activity, views are searched under its window's decor view, which must already
    // hold the content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindPetCardSuccessActivity_ViewBinding(final BindPetCardSuccessActivity target,
      View source) {
    this.target = target;

    View view;
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The view is found with findRequiredView and cast afterwards, because the same view is also
    // stored to get a listener.
    view = Utils.findRequiredView(source, R.id.btn_bind_again, "field 'btnBindAgain' and method 'onViewClicked'");
    target.btnBindAgain = Utils.castView(view, R.id.btn_bind_again, "field 'btnBindAgain'", TextView.class);
    view7f0a0128 = view;
    // Debounced, so a quick double tap on this button reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The second button follows the same steps: one lookup, a cast to TextView, then a debounced
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_tocenter, "field 'btnTocenter' and method 'onViewClicked'");
    target.btnTocenter = Utils.castView(view, R.id.btn_tocenter, "field 'btnTocenter'", TextView.class);
    view7f0a014d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // The back button has no field; it is found only to route its clicks to onViewClicked.
    view = Utils.findRequiredView(source, R.id.ibt_back, "method 'onViewClicked'");
    view7f0a0418 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindPetCardSuccessActivity target = this.target;
    // A second unbind throws, because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivShare = null;
    target.tvTitle = null;
    target.btnBindAgain = null;
    target.btnTocenter = null;
    target.tvTime = null;

    // Each stored view loses its listener, so none of them keeps the activity reachable after
    // unbind.
    view7f0a0128.setOnClickListener(null);
    view7f0a0128 = null;
    view7f0a014d.setOnClickListener(null);
    view7f0a014d = null;
    view7f0a0418.setOnClickListener(null);
    view7f0a0418 = null;
  }
}
