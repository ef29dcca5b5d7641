// Generated code from Butter Knife. Do not modify!
package app.zalletix.zpage.me.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import app.zalletix.draleria.R;
import app.zalletix.view.controls.RatingBar;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.zhy.view.flowlayout.TagFlowLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Connects the activity's fields to views in its layout and sends back and save clicks to its
 * OnClick; unbind undoes this and may run only once per binding.
 */
public class PublishAssessmentCenterActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected and rejected.
   */
  private PublishAssessmentCenterActivity target;

  /**
   * Kept only so unbind can remove the click listener set on the back button.
   */
  private View view7f0a0418;

  private View view7f0a0cb5;

  /**
   * Searches the window's decor view, so the activity's content view must already be set before
   * this runs on the UI thread.
   */
  @UiThread
  public PublishAssessmentCenterActivity_ViewBinding(PublishAssessmentCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishAssessmentCenterActivity_ViewBinding(final PublishAssessmentCenterActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id in source throws at once, with this description naming the field and method in
    // the message, rather than leaving a null field.
    view = Utils.findRequiredView(source, R.id.ibt_back, "field 'ivBack' and method 'OnClick'");
    target.ivBack = Utils.castView(view, R.id.ibt_back, "field 'ivBack'", ImageButton.class);
    view7f0a0418 = view;
    // DebouncingOnClickListener swallows rapid repeated clicks, so a double tap calls OnClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Back and save both reach the same OnClick, which has to tell them apart by the clicked
        // view's id.
        target.OnClick(p0);
      }
    });
    // Finds and casts in one step; a view of another type under this id throws
    // IllegalStateException naming tvTitle.
    target.tvTitle = Utils.findRequiredViewAsType(source, io.rong.imkit.R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The view with id tv_add is the one held in the tvSave field.
    view = Utils.findRequiredView(source, app.zalletix.R.id.tv_add, "field 'tvSave' and method 'OnClick'");
    target.tvSave = Utils.castView(view, app.zalletix.R.id.tv_add, "field 'tvSave'", TextView.class);
    view7f0a0cb5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Each of these views is required as well, so the layout must contain every id or binding
    // fails before the activity uses any of them.
    target.flow_history = Utils.findRequiredViewAsType(source, app.zalletix.R.id.flow_history, "field 'flow_history'", TagFlowLayout.class);
    target.flow_history1 = Utils.findRequiredViewAsType(source, app.zalletix.R.id.flow_history1, "field 'flow_history1'", TagFlowLayout.class);
    target.flow_history2 = Utils.findRequiredViewAsType(source, app.zalletix.R.id.flow_history2, "field 'flow_history2'", TagFlowLayout.class);
    target.rt_activity_publish_expressage = Utils.findRequiredViewAsType(source, app.zalletix.R.id.rt_activity_publish_expressage, "field 'rt_activity_publish_expressage'", RatingBar.class);
    target.rt_activity_publish_deliver = Utils.findRequiredViewAsType(source, app.zalletix.R.id.rt_activity_publish_deliver, "field 'rt_activity_publish_deliver'", RatingBar.class);
    target.rt_activity_publish_logistics = Utils.findRequiredViewAsType(source, app.zalletix.R.id.rt_activity_publish_logistics, "field 'rt_activity_publish_logistics'", RatingBar.class);
    target.tv_activity_publish_expressage_hint = Utils.findRequiredViewAsType(source, app.zalletix.R.id.tv_activity_publish_expressage_hint, "field 'tv_activity_publish_expressage_hint'", TextView.class);
    target.tv_activity_publish_deliver_hint = Utils.findRequiredViewAsType(source, app.zalletix.R.id.tv_activity_publish_deliver_hint, "field 'tv_activity_publish_deliver_hint'", TextView.class);
    target.tv_activity_publish_logistics_hint = Utils.findRequiredViewAsType(source, app.zalletix.R.id.tv_activity_publish_logistics_hint, "field 'tv_activity_publish_logistics_hint'", TextView.class);
    target.llThree = Utils.findRequiredViewAsType(source, app.zalletix.R.id.llThree, "field 'llThree'", LinearLayout.class);
    target.tvOne = Utils.findRequiredViewAsType(source, app.zalletix.R.id.tvOne, "field 'tvOne'", TextView.class);
    target.tvTwo = Utils.findRequiredViewAsType(source, app.zalletix.R.id.tvTwo, "field 'tvTwo'", TextView.class);
    target.tvThree = Utils.findRequiredViewAsType(source, app.zalletix.R.id.tvThree, "field 'tvThree'", TextView.class);
    target.recyclerViewShop = Utils.findRequiredViewAsType(source, app.zalletix.R.id.recyclerViewShop, "field 'recyclerViewShop'", RecyclerView.class);
    target.orderCommentContainer = Utils.findRequiredViewAsType(source, app.zalletix.R.id.orderCommentContainer, "field 'orderCommentContainer'", LinearLayout.class);
  }

  /**
   * Subclasses that override unbind must call this one.
   */
  @Override
  @CallSuper
  public void unbind() {
    PublishAssessmentCenterActivity target = this.target;
    // A second unbind throws instead of nulling an already released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding stops holding the activity even though the field nulling below
    // follows.
    this.target = null;

    // After unbind every bound field reads null, so code running later must not touch these views.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvSave = null;
    target.flow_history = null;
    target.flow_history1 = null;
    target.flow_history2 = null;
    target.rt_activity_publish_expressage = null;
    target.rt_activity_publish_deliver = null;
    target.rt_activity_publish_logistics = null;
    target.tv_activity_publish_expressage_hint = null;
    target.tv_activity_publish_deliver_hint = null;
    target.tv_activity_publish_logistics_hint = null;
    target.llThree = null;
    target.tvOne = null;
    target.tvTwo = null;
    target.tvThree = null;
    target.recyclerViewShop = null;
    target.orderCommentContainer = null;

    // Removing the listeners drops the anonymous classes that hold target, so the views no longer
    // keep the activity reachable.
    view7f0a0418.setOnClickListener(null);
    view7f0a0418 = null;
    view7f0a0cb5.setOnClickListener(null);
    view7f0a0cb5 = null;
  }
}
