/*
 * Binds OpenMemberFailedActivity's icon, failure and hint texts, wander-around button,
 * contact-server text, back button and title into its fields. Clicks on the wander-around button,
 * the contact-server text and the back button all call the activity's onClick with the clicked
 * view. Those three views are also kept in this binding. That lets unbind remove their listeners
 * after nulling all seven activity fields, and a second unbind throws IllegalStateException.
 */
package app.zalletix.zpage.me.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.draleria.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class OpenMemberFailedActivity_ViewBinding implements Unbinder {
  private OpenMemberFailedActivity target;

  private View btnWanderAroundView;

  private View tvContactServerView;

  private View ibtBackView;

  /**
   * Binds against the decor view of the activity's window, so it has to be created once the
   * content view is in place.
   */
  public OpenMemberFailedActivity_ViewBinding(OpenMemberFailedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OpenMemberFailedActivity_ViewBinding(final OpenMemberFailedActivity target, View source) {
    this.target = target;

    View view;
    // iv_icon and ibt_back come from the imported draleria R class, while the other ids are
    // qualified with app.zalletix.R or imkit.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvFailed = Utils.findRequiredViewAsType(source, app.zalletix.R.id.tv_failed, "field 'tvFailed'", TextView.class);
    target.tvToSee = Utils.findRequiredViewAsType(source, app.zalletix.R.id.tv_to_see, "field 'tvToSee'", TextView.class);
    view = Utils.findRequiredView(source, app.zalletix.R.id.btn_wander_around, "field 'btnWanderAround' and method 'onClick'");
    target.btnWanderAround = Utils.castView(view, app.zalletix.R.id.btn_wander_around, "field 'btnWanderAround'", Button.class);
    btnWanderAroundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, app.zalletix.R.id.tv_contact_server, "field 'tvContactServer' and method 'onClick'");
    target.tvContactServer = Utils.castView(view, app.zalletix.R.id.tv_contact_server, "field 'tvContactServer'", TextView.class);
    tvContactServerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // castView checks against ImageButton, so a view with this id that is not an ImageButton makes
    // the constructor throw.
    view = Utils.findRequiredView(source, R.id.ibt_back, "field 'ibtBack' and method 'onClick'");
    target.ibtBack = Utils.castView(view, R.id.ibt_back, "field 'ibtBack'", ImageButton.class);
    ibtBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, io.rong.imkit.R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    OpenMemberFailedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvFailed = null;
    target.tvToSee = null;
    target.btnWanderAround = null;
    target.tvContactServer = null;
    target.ibtBack = null;
    target.tvTitle = null;

    // Listeners are detached through the binding's own view references because the activity fields
    // were cleared just above.
    btnWanderAroundView.setOnClickListener(null);
    btnWanderAroundView = null;
    tvContactServerView.setOnClickListener(null);
    tvContactServerView = null;
    ibtBackView.setOnClickListener(null);
    ibtBackView = null;
  }
}
