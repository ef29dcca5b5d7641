/*
 * Looks up six views of DecorationSecondActivity by id in a source view and stores each one in the
 * activity field of the same name. unbind later sets those fields back to null. The one-argument
 * constructor uses the window's decor view as the source, so the activity's content view must
 * already be set when it runs. A binding can be unbound only once.
 */
package app.zalletix.zpage.decoration;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds the views of DecorationSecondActivity (written by hand in the form ButterKnife 10 generates).
 */
public class DecorationSecondActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. A null value marks the bindings as cleared.
   */
  private DecorationSecondActivity target;

  @UiThread
  public DecorationSecondActivity_ViewBinding(DecorationSecondActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DecorationSecondActivity_ViewBinding(DecorationSecondActivity target, View source) {
    this.target = target;

    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", FrameLayout.class);
    target.secondRoot = Utils.findRequiredViewAsType(source, R.id.secondRoot, "field 'secondRoot'", ConstraintLayout.class);
    // ll_search and tvHot are looked up with ids from the app.zalletix.draleria R class, not the
    // app's own R. findRequiredViewAsType throws if an id is absent or holds another view type,
    // and names the field in its message.
    target.ll_search = Utils.findRequiredViewAsType(source, app.zalletix.draleria.R.id.ll_search, "field 'll_search'", LinearLayout.class);
    target.tvHot = Utils.findRequiredViewAsType(source, app.zalletix.draleria.R.id.tvHot, "field 'tvHot'", TextView.class);
    target.decorationTitle = Utils.findRequiredViewAsType(source, R.id.decorationTitle, "field 'decorationTitle'", DecorationSecondPageTitle.class);
    target.secondAward = Utils.findRequiredViewAsType(source, R.id.secondAward, "field 'secondAward'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DecorationSecondActivity target = this.target;
    // A second unbind fails here instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parent = null;
    target.secondRoot = null;
    target.ll_search = null;
    target.tvHot = null;
    target.decorationTitle = null;
    target.secondAward = null;
  }
}
