// Generated code from Butter Knife. Do not modify!
package app.zalletix.zpage.balance;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import io.rong.imkit.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the title view and the back button of BalanceDescriptionActivity, and sends the back
 * button's clicks to onClick.
 */
public class BalanceDescriptionActivity_ViewBinding implements Unbinder {
  private BalanceDescriptionActivity target;

  private View view7f0a0418;

  @UiThread
  public BalanceDescriptionActivity_ViewBinding(BalanceDescriptionActivity target) {
    // The search starts from the window's decor view, so the title and the back button may sit
    // anywhere in the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BalanceDescriptionActivity_ViewBinding(final BalanceDescriptionActivity target,
      View source) {
    this.target = target;

    View view;
    // R here is the imported library R, so tv_title resolves from that package's ids. ibt_back
    // below uses a fully qualified R from another package.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, app.zalletix.draleria.R.id.ibt_back, "method 'onClick'");
    // This view is held only so that unbind can clear its listener.
    view7f0a0418 = view;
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
    BalanceDescriptionActivity target = this.target;
    // A second unbind throws, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's title field is released so it no longer references the view.
    target.tvTitle = null;

    view7f0a0418.setOnClickListener(null);
    view7f0a0418 = null;
  }
}
