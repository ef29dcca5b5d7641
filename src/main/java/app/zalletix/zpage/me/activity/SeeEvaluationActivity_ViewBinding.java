/*
 * Binds SeeEvaluationActivity's annotated view fields. The constructors look up each view by id in
 * a source view, which defaults to the window's decor view, and assign it to the matching field on
 * the target activity; unbind clears them all again. Each lookup is required, so a missing id or a
 * view of the wrong type fails at binding time instead of leaving a null field.
 */
package app.zalletix.zpage.me.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.draleria.R;
import app.zalletix.view.controls.RatingBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Holds the target activity only until unbind, which is what marks the binding as cleared.
 */
public class SeeEvaluationActivity_ViewBinding implements Unbinder {
  private SeeEvaluationActivity target;

  public SeeEvaluationActivity_ViewBinding(SeeEvaluationActivity target) {
    // Looks up views under the window's decor view, so the content view must already be set when
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public SeeEvaluationActivity_ViewBinding(SeeEvaluationActivity target, View source) {
    this.target = target;

    // The back button's id comes from the imported app.zalletix.draleria.R class.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ibt_back, "field 'ivBack'", ImageButton.class);
    // The title view id comes from the io.rong.imkit R class, and the other ids come from
    // app.zalletix.R. Each must resolve to a view in this activity.
    target.tvTitle = Utils.findRequiredViewAsType(source, io.rong.imkit.R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_add = Utils.findRequiredViewAsType(source, app.zalletix.R.id.tv_add, "field 'tv_add'", TextView.class);
    target.rt_activity_publish_logistics = Utils.findRequiredViewAsType(source, app.zalletix.R.id.rt_activity_publish_logistics, "field 'rt_activity_publish_logistics'", RatingBar.class);
    target.tv_activity_publish_logistics_hint = Utils.findRequiredViewAsType(source, app.zalletix.R.id.tv_activity_publish_logistics_hint, "field 'tv_activity_publish_logistics_hint'", TextView.class);
    target.tvOne = Utils.findRequiredViewAsType(source, app.zalletix.R.id.tvOne, "field 'tvOne'", TextView.class);
    target.rt_activity_publish_deliver = Utils.findRequiredViewAsType(source, app.zalletix.R.id.rt_activity_publish_deliver, "field 'rt_activity_publish_deliver'", RatingBar.class);
    target.tv_activity_publish_deliver_hint = Utils.findRequiredViewAsType(source, app.zalletix.R.id.tv_activity_publish_deliver_hint, "field 'tv_activity_publish_deliver_hint'", TextView.class);
    target.tvTwo = Utils.findRequiredViewAsType(source, app.zalletix.R.id.tvTwo, "field 'tvTwo'", TextView.class);
    target.rt_activity_publish_expressage = Utils.findRequiredViewAsType(source, app.zalletix.R.id.rt_activity_publish_expressage, "field 'rt_activity_publish_expressage'", RatingBar.class);
    target.tv_activity_publish_expressage_hint = Utils.findRequiredViewAsType(source, app.zalletix.R.id.tv_activity_publish_expressage_hint, "field 'tv_activity_publish_expressage_hint'", TextView.class);
    target.tvThree = Utils.findRequiredViewAsType(source, app.zalletix.R.id.tvThree, "field 'tvThree'", TextView.class);
    target.llThree = Utils.findRequiredViewAsType(source, app.zalletix.R.id.llThree, "field 'llThree'", LinearLayout.class);
    target.flow_history = Utils.findRequiredViewAsType(source, app.zalletix.R.id.flow_history, "field 'flow_history'", TagFlowLayout.class);
    target.recyclerViewShop = Utils.findRequiredViewAsType(source, app.zalletix.R.id.recyclerViewShop, "field 'recyclerViewShop'", RecyclerView.class);
  }

  /**
   * Can run only once: the target is read and cleared first, and a second call throws
   * IllegalStateException.
   */
  @Override
  public void unbind() {
    SeeEvaluationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to views from the layout it was bound to.
    target.ivBack = null;
    target.tvTitle = null;
    target.tv_add = null;
    target.rt_activity_publish_logistics = null;
    target.tv_activity_publish_logistics_hint = null;
    target.tvOne = null;
    target.rt_activity_publish_deliver = null;
    target.tv_activity_publish_deliver_hint = null;
    target.tvTwo = null;
    target.rt_activity_publish_expressage = null;
    target.tv_activity_publish_expressage_hint = null;
    target.tvThree = null;
    target.llThree = null;
    target.flow_history = null;
    target.recyclerViewShop = null;
  }
}
