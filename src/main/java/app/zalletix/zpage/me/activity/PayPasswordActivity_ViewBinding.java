// Generated code from Butter Knife. Do not modify!
package app.zalletix.zpage.me.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import io.rong.imkit.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class PayPasswordActivity_ViewBinding implements Unbinder {
  private PayPasswordActivity target;

  /**
   * One stored view per clickable control, five in all; unbind needs them to remove the listeners,
   * since the activity fields are cleared through target instead.
   */
  private View view7f0a0418;

  private View view7f0a07fb;

  private View view7f0a09b0;

  private View view7f0a016d;

  private View view7f0a0aad;

  @UiThread
  public PayPasswordActivity_ViewBinding(PayPasswordActivity target) {
    // Binding against the window's decor view means every id below must be present in the
    // activity's layout, or the lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayPasswordActivity_ViewBinding(final PayPasswordActivity target, View source) {
    this.target = target;

    View view;
    // The title is bound as a field only and gets no click listener.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, app.zalletix.draleria.R.id.ibt_back, "field 'ivBack' and method 'OnClick'");
    target.ivBack = Utils.castView(view, app.zalletix.draleria.R.id.ibt_back, "field 'ivBack'", ImageView.class);
    view7f0a0418 = view;
    // All five listeners forward to the same OnClick(View); the clicked view passed in is the only
    // thing that tells the back button and the four rows apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, app.zalletix.R.id.modifyPassword, "field 'modifyPassword' and method 'OnClick'");
    // Typed as LinearLayout, so castView throws if the layout turns this row into another kind of
    // view.
    target.modifyPassword = Utils.castView(view, app.zalletix.R.id.modifyPassword, "field 'modifyPassword'", LinearLayout.class);
    view7f0a07fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, app.zalletix.R.id.retrievePassword, "field 'retrievePassword' and method 'OnClick'");
    target.retrievePassword = Utils.castView(view, app.zalletix.R.id.retrievePassword, "field 'retrievePassword'", LinearLayout.class);
    view7f0a09b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, app.zalletix.R.id.cancelAccount, "field 'cancelAccount' and method 'OnClick'");
    target.cancelAccount = Utils.castView(view, app.zalletix.R.id.cancelAccount, "field 'cancelAccount'", LinearLayout.class);
    view7f0a016d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Bound last: if any earlier lookup throws, this field and its listener are never set, and the
    // constructor leaves the activity partly bound.
    view = Utils.findRequiredView(source, app.zalletix.R.id.setPassWord, "field 'setPassWord' and method 'OnClick'");
    target.setPassWord = Utils.castView(view, app.zalletix.R.id.setPassWord, "field 'setPassWord'", LinearLayout.class);
    view7f0a0aad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields lets it release its views even if the activity object
    // outlives them.
    target.tvTitle = null;
    target.ivBack = null;
    target.modifyPassword = null;
    target.retrievePassword = null;
    target.cancelAccount = null;
    target.setPassWord = null;

    // Listeners are removed from the same five stored views that were bound above; a view left out
    // here would keep referring to the activity through its listener.
    view7f0a0418.setOnClickListener(null);
    view7f0a0418 = null;
    view7f0a07fb.setOnClickListener(null);
    view7f0a07fb = null;
    view7f0a09b0.setOnClickListener(null);
    view7f0a09b0 = null;
    view7f0a016d.setOnClickListener(null);
    view7f0a016d = null;
    view7f0a0aad.setOnClickListener(null);
    view7f0a0aad = null;
  }
}
