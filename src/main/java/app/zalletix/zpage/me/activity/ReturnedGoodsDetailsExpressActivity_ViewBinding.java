/*
 * Binds the views of a returned-goods detail screen to fields of
 * ReturnedGoodsDetailsExpressActivity, following ButterKnife's Unbinder pattern. The constructor
 * looks up each view by resource id under a root view, checks its type and assigns it to the
 * matching activity field. unbind later drops the binding's hold on the activity and sets every
 * one of those fields back to null. Construction must happen before unbind, and unbind works only
 * once: a second call finds the target already cleared and throws. Ids come from three resource
 * classes: io.rong.imkit.R, app.zalletix.R and app.zalletix.draleria.R.
 */
package app.zalletix.zpage.me.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.rong.imkit.R;

/**
 * Holds no state beyond the activity reference; the views themselves live in the activity's
 * fields, and this object only fills and clears them.
 */
public class ReturnedGoodsDetailsExpressActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by the first unbind call; a null value here is how a
   * repeated unbind is detected.
   */
  private ReturnedGoodsDetailsExpressActivity target;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be in place when this runs; otherwise the required lookups below fail and throw.
   */
  public ReturnedGoodsDetailsExpressActivity_ViewBinding(ReturnedGoodsDetailsExpressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the id is missing under source, and the exception message
   * carries the quoted field description. The AsType form also casts, and throws if the found view
   * is not of the given class. The assignments do not depend on each other, but a throw partway
   * through leaves the earlier fields already set.
   */
  public ReturnedGoodsDetailsExpressActivity_ViewBinding(ReturnedGoodsDetailsExpressActivity target, View source) {
    this.target = target;

    // This id is taken from the imported io.rong.imkit.R, while the lines below name their R class
    // in full, so tv_title must exist in the inflated layout under that library's id constant.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rc_refund_details = Utils.findRequiredViewAsType(source, app.zalletix.R.id.rc_refund_details, "field 'rc_refund_details'", RecyclerView.class);
    target.moreList = Utils.findRequiredViewAsType(source, app.zalletix.R.id.moreList, "field 'moreList'", RecyclerView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, app.zalletix.R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tvStatusName = Utils.findRequiredViewAsType(source, app.zalletix.R.id.tv_status_name, "field 'tvStatusName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, app.zalletix.R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tv_return_goods = Utils.findRequiredViewAsType(source, app.zalletix.R.id.tv_return_goods, "field 'tv_return_goods'", TextView.class);
    // view_line1 and view_line2 are fetched as plain View with no cast check, so any view type
    // with these ids is accepted.
    target.view_line1 = Utils.findRequiredView(source, app.zalletix.R.id.view_line1, "field 'view_line1'");
    target.view_line2 = Utils.findRequiredView(source, app.zalletix.R.id.view_line2, "field 'view_line2'");
    target.tv_platform_back = Utils.findRequiredViewAsType(source, app.zalletix.R.id.tv_platform_back, "field 'tv_platform_back'", TextView.class);
    target.layout_result = Utils.findRequiredViewAsType(source, app.zalletix.R.id.layout_result, "field 'layout_result'", RelativeLayout.class);
    target.layout_processed = Utils.findRequiredViewAsType(source, app.zalletix.R.id.layout_processed, "field 'layout_processed'", LinearLayout.class);
    target.rlBackExpress = Utils.findRequiredViewAsType(source, app.zalletix.R.id.rl_backExpress, "field 'rlBackExpress'", RelativeLayout.class);
    // The cast here is checked against RelativeLayout, so the layout element with id
    // ll_backExpress must be a RelativeLayout or a subclass of it.
    target.llBackExpress = Utils.findRequiredViewAsType(source, app.zalletix.R.id.ll_backExpress, "field 'llBackExpress'", RelativeLayout.class);
    target.rlBackExpressDetails = Utils.findRequiredViewAsType(source, app.zalletix.R.id.rl_backExpress_details, "field 'rlBackExpressDetails'", RelativeLayout.class);
    target.backExpressEdit = Utils.findRequiredViewAsType(source, app.zalletix.R.id.backExpress_edit, "field 'backExpressEdit'", TextView.class);
    target.backExpressDeliverNo = Utils.findRequiredViewAsType(source, app.zalletix.R.id.backExpress_deliver_no, "field 'backExpressDeliverNo'", TextView.class);
    target.backExpressDeliverName = Utils.findRequiredViewAsType(source, app.zalletix.R.id.backExpress_deliver_name, "field 'backExpressDeliverName'", TextView.class);
    target.tvLogisticsTime = Utils.findRequiredViewAsType(source, app.zalletix.R.id.tv_logistics_time, "field 'tvLogisticsTime'", TextView.class);
    target.price_view = Utils.findRequiredViewAsType(source, app.zalletix.R.id.price_view, "field 'price_view'", TextView.class);
    // This id comes from app.zalletix.draleria.R rather than app.zalletix.R; tv_cancel and
    // constraint below follow the same pattern.
    target.tv_address = Utils.findRequiredViewAsType(source, app.zalletix.draleria.R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_userinfo = Utils.findRequiredViewAsType(source, app.zalletix.R.id.tv_userinfo, "field 'tv_userinfo'", TextView.class);
    target.layout_user = Utils.findRequiredViewAsType(source, app.zalletix.R.id.layout_user, "field 'layout_user'", RelativeLayout.class);
    target.llAddress = Utils.findRequiredViewAsType(source, app.zalletix.R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    target.btn_edit = Utils.findRequiredViewAsType(source, app.zalletix.R.id.btn_edit, "field 'btn_edit'", Button.class);
    target.tvBackReason = Utils.findRequiredViewAsType(source, app.zalletix.R.id.tv_back_reason, "field 'tvBackReason'", TextView.class);
    target.copy = Utils.findRequiredViewAsType(source, app.zalletix.R.id.copy, "field 'copy'", TextView.class);
    target.llRelated = Utils.findRequiredViewAsType(source, app.zalletix.R.id.llRelated, "field 'llRelated'", LinearLayout.class);
    // The three image views are bound one by one with separate ids; adding a fourth needs its own
    // id, field, lookup here and clearing line in unbind.
    target.ivPic1 = Utils.findRequiredViewAsType(source, app.zalletix.R.id.ivPic1, "field 'ivPic1'", ImageView.class);
    target.ivPic2 = Utils.findRequiredViewAsType(source, app.zalletix.R.id.ivPic2, "field 'ivPic2'", ImageView.class);
    target.ivPic3 = Utils.findRequiredViewAsType(source, app.zalletix.R.id.ivPic3, "field 'ivPic3'", ImageView.class);
    target.tv_orderBackNo = Utils.findRequiredViewAsType(source, app.zalletix.R.id.tv_orderBackNo, "field 'tv_orderBackNo'", TextView.class);
    target.tv_orderBackReason = Utils.findRequiredViewAsType(source, app.zalletix.R.id.tv_orderBackReason, "field 'tv_orderBackReason'", TextView.class);
    target.tv_orderBackOrder = Utils.findRequiredViewAsType(source, app.zalletix.R.id.tv_orderBackOrder, "field 'tv_orderBackOrder'", TextView.class);
    target.llOrder = Utils.findRequiredViewAsType(source, app.zalletix.R.id.ll_order, "field 'llOrder'", LinearLayout.class);
    target.tv_time_foot = Utils.findRequiredViewAsType(source, app.zalletix.R.id.tv_time_foot, "field 'tv_time_foot'", TextView.class);
    target.tv_mark = Utils.findRequiredViewAsType(source, app.zalletix.R.id.tv_mark, "field 'tv_mark'", TextView.class);
    target.tv_cancel = Utils.findRequiredViewAsType(source, app.zalletix.draleria.R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    target.tv_call = Utils.findRequiredViewAsType(source, app.zalletix.R.id.tv_call, "field 'tv_call'", TextView.class);
    // The field name tv_backType differs from its id backType, so renaming either one means
    // editing this line; the description string follows the field name.
    target.tv_backType = Utils.findRequiredViewAsType(source, app.zalletix.R.id.backType, "field 'tv_backType'", TextView.class);
    target.layout_bottom = Utils.findRequiredViewAsType(source, app.zalletix.R.id.layout_bottom, "field 'layout_bottom'", RelativeLayout.class);
    target.tvUnfold = Utils.findRequiredViewAsType(source, app.zalletix.R.id.tvUnfold, "field 'tvUnfold'", TextView.class);
    target.tvUp = Utils.findRequiredViewAsType(source, app.zalletix.R.id.tvUp, "field 'tvUp'", TextView.class);
    target.tvTeam = Utils.findRequiredViewAsType(source, app.zalletix.R.id.tvTeam, "field 'tvTeam'", TextView.class);
    target.moreLayout = Utils.findRequiredViewAsType(source, app.zalletix.R.id.moreLayout, "field 'moreLayout'", ConstraintLayout.class);
    target.rlData = Utils.findRequiredViewAsType(source, app.zalletix.R.id.rlData, "field 'rlData'", RelativeLayout.class);
    target.llDetails = Utils.findRequiredViewAsType(source, app.zalletix.R.id.llDetails, "field 'llDetails'", LinearLayout.class);
    target.constraint = Utils.findRequiredViewAsType(source, app.zalletix.draleria.R.id.constraint, "field 'constraint'", ConstraintLayout.class);
    target.tvBack = Utils.findRequiredViewAsType(source, app.zalletix.R.id.tvBack, "field 'tvBack'", TextView.class);
    // Bound as a plain View like the two divider lines above, so no type check applies.
    target.view = Utils.findRequiredView(source, app.zalletix.R.id.view, "field 'view'");
    target.ll_refused_reason = Utils.findRequiredViewAsType(source, app.zalletix.R.id.ll_refused_reason, "field 'll_refused_reason'", LinearLayout.class);
    target.tv_refused_reason = Utils.findRequiredViewAsType(source, app.zalletix.R.id.tv_refused_reason, "field 'tv_refused_reason'", TextView.class);
    // The last lookup; each field assigned in this constructor has a matching null assignment in
    // unbind.
    target.recommendRecyclerView = Utils.findRequiredViewAsType(source, app.zalletix.R.id.recommendRecyclerView, "field 'recommendRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so that the field can be cleared first while the views are still reached
    // through the local.
    ReturnedGoodsDetailsExpressActivity target = this.target;
    // Guards against a repeated unbind: after the first call this.target is null, so the check
    // fails and IllegalStateException is thrown.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field before the views means the binding no longer refers to the activity, even
    // if a later line were to throw.
    this.target = null;

    // Nulls the fields in the same order as the constructor assigned them; a new binding needs a
    // line both there and here, or its view stays referenced after unbind.
    target.tv_title = null;
    target.rc_refund_details = null;
    target.moreList = null;
    target.tv_status = null;
    target.tvStatusName = null;
    target.tvTime = null;
    target.tv_return_goods = null;
    target.view_line1 = null;
    target.view_line2 = null;
    target.tv_platform_back = null;
    target.layout_result = null;
    target.layout_processed = null;
    target.rlBackExpress = null;
    target.llBackExpress = null;
    target.rlBackExpressDetails = null;
    target.backExpressEdit = null;
    target.backExpressDeliverNo = null;
    target.backExpressDeliverName = null;
    target.tvLogisticsTime = null;
    target.price_view = null;
    target.tv_address = null;
    target.tv_userinfo = null;
    target.layout_user = null;
    target.llAddress = null;
    target.btn_edit = null;
    target.tvBackReason = null;
    target.copy = null;
    target.llRelated = null;
    target.ivPic1 = null;
    target.ivPic2 = null;
    target.ivPic3 = null;
    target.tv_orderBackNo = null;
    target.tv_orderBackReason = null;
    target.tv_orderBackOrder = null;
    target.llOrder = null;
    target.tv_time_foot = null;
    target.tv_mark = null;
    target.tv_cancel = null;
    target.tv_call = null;
    target.tv_backType = null;
    target.layout_bottom = null;
    target.tvUnfold = null;
    target.tvUp = null;
    target.tvTeam = null;
    target.moreLayout = null;
    target.rlData = null;
    target.llDetails = null;
    target.constraint = null;
    target.tvBack = null;
    target.view = null;
    target.ll_refused_reason = null;
    target.tv_refused_reason = null;
    target.recommendRecyclerView = null;
  }
}
