// Generated code from Butter Knife. Do not modify!
package app.zalletix.im;

import android.view.View;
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
 * Wires ConversationActivity's views: it sets tv_title and routes clicks on the shop and phone
 * views to target.onClick, and unbind undoes all of it.
 */
public class ConversationActivity_ViewBinding implements Unbinder {
  private ConversationActivity target;

  /**
   * Kept only so unbind can detach the listener; the same holds for the field below.
   */
  private View view7f0a0d3f;

  private View view7f0a0d3e;

  @UiThread
  public ConversationActivity_ViewBinding(ConversationActivity target) {
    // Looks the views up under the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConversationActivity_ViewBinding(final ConversationActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_conversation_activity_shop, "method 'onClick'");
    view7f0a0d3f = view;
    // The debouncing listener ignores further taps until the main thread has handled the current
    // one, so one tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_conversation_activity_phone, "method 'onClick'");
    view7f0a0d3e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConversationActivity target = this.target;
    // A second unbind throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;

    // Removing the listeners breaks the view's reference to the activity, which the anonymous
    // listener holds.
    view7f0a0d3f.setOnClickListener(null);
    view7f0a0d3f = null;
    view7f0a0d3e.setOnClickListener(null);
    view7f0a0d3e = null;
  }
}
