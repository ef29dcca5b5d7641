/*
 * Looks up the advertImage and timer views, stores them on the Activity, and routes their clicks
 * through debouncing listeners to the Activity's onClick. unbind clears both fields and both
 * listeners and may run only once.
 */
package app.zalletix;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds AppStartActivity's advertImage and timer and sends the clicks on both to
 * AppStartActivity.onClick.
 */
public class AppStartActivity_ViewBinding implements Unbinder {
  private AppStartActivity target;

  private View timerClickTarget;

  private View advertImageClickTarget;

  @UiThread
  public AppStartActivity_ViewBinding(AppStartActivity target) {
    // Binds against the window's decor view, so the Activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppStartActivity_ViewBinding(final AppStartActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.advertImage, "field 'advertImage' and method 'onClick'");
    target.advertImage = Utils.castView(view, R.id.advertImage, "field 'advertImage'", ImageView.class);
    advertImageClickTarget = view;
    // The debouncing listener ignores repeated clicks that come in quick succession, so a double
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.timer, "field 'timer' and method 'onClick'");
    target.timer = Utils.castView(view, R.id.timer, "field 'timer'", TextView.class);
    timerClickTarget = view;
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
    AppStartActivity target = this.target;
    // A second unbind fails fast instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.advertImage = null;
    target.timer = null;

    // The listeners are removed so the views no longer reach the Activity through them.
    advertImageClickTarget.setOnClickListener(null);
    advertImageClickTarget = null;
    timerClickTarget.setOnClickListener(null);
    timerClickTarget = null;
  }
}
