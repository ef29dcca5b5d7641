/*
 * Binds the views of AssessmentCenterActivity's layout into its fields, wires the back button to
 * the activity's OnClick handler, and undoes both in unbind. The constructor finds each required
 * view under a source root, casts it and stores it on the target. The back button's view is also
 * kept here so its listener can be removed later. unbind may run only once, and afterwards the
 * target and all six view fields are null.
 */
package app.zalletix.zpage.me.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.zalletix.draleria.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class AssessmentCenterActivity_ViewBinding implements Unbinder {
  private AssessmentCenterActivity target;

  private View ibtBackView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set or the required lookups fail.
   */
  public AssessmentCenterActivity_ViewBinding(AssessmentCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AssessmentCenterActivity_ViewBinding(final AssessmentCenterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the quoted description names the field and
    // method in that error; castView then checks that the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.ibt_back, "field 'ivBack' and method 'OnClick'");
    target.ivBack = Utils.castView(view, R.id.ibt_back, "field 'ivBack'", ImageView.class);
    ibtBackView = view;
    // DebouncingOnClickListener drops a repeated click that arrives before the previous one has
    // been handled, so a double tap does not fire OnClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, io.rong.imkit.R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_call = Utils.findRequiredViewAsType(source, app.zalletix.R.id.tv_call, "field 'tv_call'", TextView.class);
    target.magic_indicator = Utils.findRequiredViewAsType(source, app.zalletix.R.id.magic_indicator_assessment_center, "field 'magic_indicator'", MagicIndicator.class);
    target.vp_balance_details = Utils.findRequiredViewAsType(source, app.zalletix.R.id.vp_balance_details_assessment_center, "field 'vp_balance_details'", ViewPager.class);
    target.customEmptyView = Utils.findRequiredViewAsType(source, app.zalletix.R.id.customEmptyView, "field 'customEmptyView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Clearing this.target before anything else means a second unbind call hits the null check and
    // throws instead of touching the views again.
    AssessmentCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tv_call = null;
    target.magic_indicator = null;
    target.vp_balance_details = null;
    target.customEmptyView = null;

    // Removing the listener drops the anonymous class's captured reference to the activity, so the
    // view can no longer reach it after unbinding.
    ibtBackView.setOnClickListener(null);
    ibtBackView = null;
  }
}
