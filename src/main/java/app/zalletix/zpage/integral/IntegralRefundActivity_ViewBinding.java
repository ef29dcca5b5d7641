/*
 * Wires IntegralRefundActivity to its layout. Each view field is looked up in a root view and
 * stored on the activity. Three of those views, the order row, the copy label and the call label,
 * also get click listeners, and all three forward to the activity's single onClick. The
 * constructor needs a content view that already exists. unbind must run exactly once, at teardown:
 * it nulls every field and detaches the three listeners.
 */
package app.zalletix.zpage.integral;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import app.draleria.bussinessutils.utils.PicassoUtils;
import app.draleria.bussinessutils.utils.StringUtils;
import app.draleria.bussinessutils.utils.ToastUtils;
import app.zalletix.R;
import app.zalletix.common.base.BaseActivity;
import app.zalletix.common.observable.DialogObserver;
import app.zalletix.common.utils.CallServiceUtils;
import app.zalletix.entity.resulte.OrderRefundsDetailRequest;
import app.zalletix.remote.NetFactory;
import app.zalletix.view.controls.round.RCRelativeLayout;
import app.zalletix.view.customeview.DecorationTextView;
import app.zalletix.zpage.order.activity.OrderDetailsExpressActivity;
import app.zalletix.zpage.order.activity.OrderDetailsReachActivity;
import app.zalletix.zpage.order.activity.OrderDetailsStoreDeliveryActivity;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds IntegralRefundActivity's views and click handlers (ButterKnife); unbind clears them.
 */
public class IntegralRefundActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null here marks the bindings as already
   * cleared.
   */
  private IntegralRefundActivity target;
  /**
   * viewll_order0, viewcopy1 and viewtv_call2 hold the three clickable views so unbind can still
   * detach their listeners after the target's fields have been nulled.
   */
  private View viewll_order0;
  private View viewcopy1;
  private View viewtv_call2;

  /**
   * Uses the window's decor view as the lookup root, so the activity must have set its content
   * view before this runs, or the first required lookup throws.
   */
  public IntegralRefundActivity_ViewBinding(IntegralRefundActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws IllegalStateException naming the field (the quoted text) when the
   * id is missing or the view has another type. A layout change that drops or retypes one of these
   * ids therefore fails here, at bind time.
   */
  public IntegralRefundActivity_ViewBinding(final IntegralRefundActivity target, View source) {
    this.target = target;

    View view;
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tvBack, "field 'tvBack'", TextView.class);
    target.ivCommodityUrl = Utils.findRequiredViewAsType(source, R.id.iv_commodityUrl, "field 'ivCommodityUrl'", ImageView.class);
    target.tvCommodityName = Utils.findRequiredViewAsType(source, R.id.tv_commodityName, "field 'tvCommodityName'", DecorationTextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvTeam = Utils.findRequiredViewAsType(source, R.id.tvTeam, "field 'tvTeam'", TextView.class);
    target.tvMark = Utils.findRequiredViewAsType(source, R.id.tv_mark, "field 'tvMark'", TextView.class);
    target.tvOrderBackOrder = Utils.findRequiredViewAsType(source, R.id.tv_orderBackOrder, "field 'tvOrderBackOrder'", TextView.class);
    target.tvOrderBackNo = Utils.findRequiredViewAsType(source, R.id.tv_orderBackNo, "field 'tvOrderBackNo'", TextView.class);
    target.backType = Utils.findRequiredViewAsType(source, R.id.backType, "field 'backType'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.llOrderNum = Utils.findRequiredViewAsType(source, R.id.ll_orderNum, "field 'llOrderNum'", LinearLayout.class);
    target.rcrlGoods = Utils.findRequiredViewAsType(source, R.id.rcrl_goods, "field 'rcrlGoods'", RCRelativeLayout.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tv_create_time = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tv_create_time'", TextView.class);
    target.tvBackIntegral = Utils.findRequiredViewAsType(source, R.id.tv_back_integral, "field 'tvBackIntegral'", TextView.class);
    // Each clickable view is found once, cast into its field, remembered for unbind, then given a
    // debouncing listener that ignores repeat clicks in quick succession. The activity tells the
    // three views apart by the View passed to onClick.
    view = Utils.findRequiredView(source, R.id.ll_order, "field 'llOrder' and method 'onClick'");
    target.llOrder = Utils.castView(view, R.id.ll_order, "field 'llOrder'", LinearLayout.class);
    viewll_order0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.copy, "field 'copy' and method 'onClick'");
    target.copy = Utils.castView(view, R.id.copy, "field 'copy'", TextView.class);
    viewcopy1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_call, "field 'tv_call' and method 'onClick'");
    target.tv_call = Utils.castView(view, R.id.tv_call, "field 'tv_call'", TextView.class);
    viewtv_call2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IntegralRefundActivity target = this.target;
    // A second call throws, because target was nulled on the first; callers must unbind exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.ivCommodityUrl = null;
    target.tvCommodityName = null;
    target.tvPrice = null;
    target.tvDesc = null;
    target.tvTime = null;
    target.tvNum = null;
    target.tvTeam = null;
    target.tvMark = null;
    target.tvOrderBackOrder = null;
    target.tvOrderBackNo = null;
    target.backType = null;
    target.tv_title = null;
    target.llOrderNum = null;
    target.llOrder = null;
    target.rcrlGoods = null;
    target.copy = null;
    target.tv_call = null;
    target.tvStatus = null;
    target.tv_create_time = null;
    target.tvBackIntegral = null;
    // Listeners are detached from the remembered views too. The views may outlive the cleared
    // fields, and the anonymous listeners capture the final target, so they would otherwise keep
    // the activity reachable.
    viewll_order0.setOnClickListener(null);
    viewll_order0 = null;
    viewcopy1.setOnClickListener(null);
    viewcopy1 = null;
    viewtv_call2.setOnClickListener(null);
    viewtv_call2 = null;
  }
}
