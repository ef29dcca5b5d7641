/*
 * Binds the back button, title, five radio-button filters, a RecyclerView and a SmartRefreshLayout
 * of AllPublishAssessmentCenterActivity, and routes clicks on the back button and all five filters
 * to the single OnClick method. OnClick receives the clicked view, so it must tell the six sources
 * apart itself, for example by id. Each clickable view is also held in a private field here so
 * unbind can detach its listener after the activity's fields are nulled. A second unbind throws.
 */
package app.zalletix.zpage.me.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.draleria.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AllPublishAssessmentCenterActivity_ViewBinding implements Unbinder {
  private AllPublishAssessmentCenterActivity target;

  /**
   * The six click sources, each stored just before its listener is attached so unbind can remove
   * it.
   */
  private View ivBackView;
  private View tv_publish_assessment_center_goodView;
  private View tv_publish_assessment_center_mediumView;
  private View tv_publish_assessment_center_imgView;
  private View tv_publish_assessment_center_differenceView;
  private View tv_publish_assessment_center_allView;

  public AllPublishAssessmentCenterActivity_ViewBinding(AllPublishAssessmentCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AllPublishAssessmentCenterActivity_ViewBinding(final AllPublishAssessmentCenterActivity target, View source) {
    this.target = target;

    View view;
    // The error text names both the field and the method because this view serves both; if
    // ibt_back is missing, binding fails before any listener is set.
    view = Utils.findRequiredView(source, R.id.ibt_back, "field 'ivBack' and method 'OnClick'");
    target.ivBack = Utils.castView(view, R.id.ibt_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops further clicks until a runnable it posts to the view has
    // run, so a fast double tap reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // tvTitle's id comes from io.rong.imkit.R while the others use different R classes; all are
    // searched in the same source view.
    target.tvTitle = Utils.findRequiredViewAsType(source, io.rong.imkit.R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The good, medium, img, difference and all filters repeat the back button's steps: find, cast
    // to RadioButton, remember the view, attach a listener that forwards to OnClick.
    view = Utils.findRequiredView(source, app.zalletix.R.id.tv_publish_assessment_center_good, "field 'tv_publish_assessment_center_good' and method 'OnClick'");
    // Casting to RadioButton throws if the layout declares another view type under this id.
    target.tv_publish_assessment_center_good = Utils.castView(view, app.zalletix.R.id.tv_publish_assessment_center_good, "field 'tv_publish_assessment_center_good'", RadioButton.class);
    tv_publish_assessment_center_goodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, app.zalletix.R.id.tv_publish_assessment_center_medium, "field 'tv_publish_assessment_center_medium' and method 'OnClick'");
    target.tv_publish_assessment_center_medium = Utils.castView(view, app.zalletix.R.id.tv_publish_assessment_center_medium, "field 'tv_publish_assessment_center_medium'", RadioButton.class);
    tv_publish_assessment_center_mediumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, app.zalletix.R.id.tv_publish_assessment_center_img, "field 'tv_publish_assessment_center_img' and method 'OnClick'");
    target.tv_publish_assessment_center_img = Utils.castView(view, app.zalletix.R.id.tv_publish_assessment_center_img, "field 'tv_publish_assessment_center_img'", RadioButton.class);
    tv_publish_assessment_center_imgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, app.zalletix.R.id.tv_publish_assessment_center_difference, "field 'tv_publish_assessment_center_difference' and method 'OnClick'");
    target.tv_publish_assessment_center_difference = Utils.castView(view, app.zalletix.R.id.tv_publish_assessment_center_difference, "field 'tv_publish_assessment_center_difference'", RadioButton.class);
    tv_publish_assessment_center_differenceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Like the other filters it passes OnClick the clicked view, not a filter value.
    view = Utils.findRequiredView(source, app.zalletix.R.id.tv_publish_assessment_center_all, "field 'tv_publish_assessment_center_all' and method 'OnClick'");
    target.tv_publish_assessment_center_all = Utils.castView(view, app.zalletix.R.id.tv_publish_assessment_center_all, "field 'tv_publish_assessment_center_all'", RadioButton.class);
    tv_publish_assessment_center_allView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The list and refresh layout get no listeners here, so unbind only nulls them.
    target.rv_all_publish_assessment_center_list = Utils.findRequiredViewAsType(source, app.zalletix.R.id.rv_all_publish_assessment_center_list, "field 'rv_all_publish_assessment_center_list'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, app.zalletix.R.id.all_publish_assessment_center_smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AllPublishAssessmentCenterActivity target = this.target;
    // Nulling this.target before anything else makes a repeated call fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tv_publish_assessment_center_good = null;
    target.tv_publish_assessment_center_medium = null;
    target.tv_publish_assessment_center_img = null;
    target.tv_publish_assessment_center_difference = null;
    target.tv_publish_assessment_center_all = null;
    target.rv_all_publish_assessment_center_list = null;
    target.mSmartRefreshLayout = null;

    // Clearing each listener drops the anonymous class that holds the activity, so the views stop
    // keeping the activity reachable through this binding.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tv_publish_assessment_center_goodView.setOnClickListener(null);
    tv_publish_assessment_center_goodView = null;
    tv_publish_assessment_center_mediumView.setOnClickListener(null);
    tv_publish_assessment_center_mediumView = null;
    tv_publish_assessment_center_imgView.setOnClickListener(null);
    tv_publish_assessment_center_imgView = null;
    tv_publish_assessment_center_differenceView.setOnClickListener(null);
    tv_publish_assessment_center_differenceView = null;
    tv_publish_assessment_center_allView.setOnClickListener(null);
    tv_publish_assessment_center_allView = null;
  }
}
