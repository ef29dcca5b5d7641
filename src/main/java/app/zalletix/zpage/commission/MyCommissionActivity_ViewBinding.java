/*
 * Connects the view fields of MyCommissionActivity to views found by id in a source view, and sets
 * them back to null on unbind. The one-argument constructor uses the activity window's decor view
 * as the source, so it has to run after the content view is set. Every lookup is required: a
 * missing id or a view of the wrong type fails inside the constructor, and the error names the
 * field. unbind works once, and clearing target first is how a second call is detected.
 */
package app.zalletix.zpage.commission;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import app.zalletix.R;
import app.zalletix.common.LoginManager;
import app.zalletix.common.SpManager;
import app.zalletix.common.base.BaseActivity;
import app.zalletix.common.event.AppEventBus;
import app.zalletix.common.event.EventCenter;
import app.zalletix.common.utils.DialogUtils;
import app.zalletix.entity.resulte.CommissionBean;
import app.zalletix.view.customeview.dialog.CommissionTipDialog;
import app.zalletix.zpage.commission.contact.CommissionContact;
import app.zalletix.zpage.commission.presenter.CommissionPresenter;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Binds MyCommissionActivity's views (ButterKnife); unbind clears them.
 */
public class MyCommissionActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is set by the constructor and becomes null after unbind.
   */
  private MyCommissionActivity target;

  public MyCommissionActivity_ViewBinding(MyCommissionActivity target) {
    // The decor view holds the whole window, so ids are found anywhere in the activity's view
    // hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The fields are assigned directly, so they must be visible to this class, which shares their
   * package.
   */
  public MyCommissionActivity_ViewBinding(final MyCommissionActivity target, View source) {
    this.target = target;

    // The quoted text names the field in the error raised when the id is absent or its view has
    // another type.
    target.rl_tip = Utils.findRequiredViewAsType(source, R.id.rl_tip, "field 'rl_tip'", RelativeLayout.class);
    target.iv_close_tip = Utils.findRequiredViewAsType(source, R.id.iv_close_tip, "field 'iv_close_tip'", ImageView.class);
    target.tv_tip_sale = Utils.findRequiredViewAsType(source, R.id.tv_tip_sale, "field 'tv_tip_sale'", TextView.class);
    target.tv_tip_commission = Utils.findRequiredViewAsType(source, R.id.tv_tip_commission, "field 'tv_tip_commission'", TextView.class);
    target.tv_tip_canWithdraw = Utils.findRequiredViewAsType(source, R.id.tv_tip_canWithdraw, "field 'tv_tip_canWithdraw'", TextView.class);
    target.tv_tip_ingWithdraw = Utils.findRequiredViewAsType(source, R.id.tv_tip_ingWithdraw, "field 'tv_tip_ingWithdraw'", TextView.class);
    target.tv_tip_allwithdraw = Utils.findRequiredViewAsType(source, R.id.tv_tip_allwithdraw, "field 'tv_tip_allwithdraw'", TextView.class);
    target.tv_tip_un = Utils.findRequiredViewAsType(source, R.id.tv_tip_un, "field 'tv_tip_un'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTotalSale = Utils.findRequiredViewAsType(source, R.id.tv_total_sale, "field 'tvTotalSale'", TextView.class);
    target.tvTodaySale = Utils.findRequiredViewAsType(source, R.id.tv_today_sale, "field 'tvTodaySale'", TextView.class);
    target.rlDetailSale = Utils.findRequiredViewAsType(source, R.id.rl_detail_sale, "field 'rlDetailSale'", RelativeLayout.class);
    target.tvTotalCom = Utils.findRequiredViewAsType(source, R.id.tv_total_com, "field 'tvTotalCom'", TextView.class);
    target.tvTodayCom = Utils.findRequiredViewAsType(source, R.id.tv_today_com, "field 'tvTodayCom'", TextView.class);
    target.rlDetailCom = Utils.findRequiredViewAsType(source, R.id.rl_detail_com, "field 'rlDetailCom'", RelativeLayout.class);
    // The id has to resolve to a SmartRefreshLayout or a subclass, or the lookup fails.
    target.swipe_refresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipe_refresh'", SmartRefreshLayout.class);
    target.tvTotalWithdraw = Utils.findRequiredViewAsType(source, R.id.tv_total_withdraw, "field 'tvTotalWithdraw'", TextView.class);
    target.tvCanWithdraw = Utils.findRequiredViewAsType(source, R.id.tv_can_withdraw, "field 'tvCanWithdraw'", TextView.class);
    target.tvIngWithdraw = Utils.findRequiredViewAsType(source, R.id.tv_ing_withdraw, "field 'tvIngWithdraw'", TextView.class);
    target.tvUnsettleWithdraw = Utils.findRequiredViewAsType(source, R.id.tv_unsettle_withdraw, "field 'tvUnsettleWithdraw'", TextView.class);
    target.tvExplain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'tvExplain'", TextView.class);
    // This constructor sets 22 fields, and unbind clears the same 22.
    target.btnWithdraw = Utils.findRequiredViewAsType(source, R.id.btn_withdraw, "field 'btnWithdraw'", Button.class);
  }

  @Override
  public void unbind() {
    MyCommissionActivity target = this.target;
    // A second call finds target already null and throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding no longer refers to the activity.
    this.target = null;

    // After unbind every one of these fields is null, and any later use of them will fail on null.
    target.rl_tip = null;
    target.iv_close_tip = null;
    target.tv_tip_sale = null;
    target.tv_tip_commission = null;
    target.tv_tip_canWithdraw = null;
    target.tv_tip_ingWithdraw = null;
    target.tv_tip_allwithdraw = null;
    target.tv_tip_un = null;
    target.tvTitle = null;
    target.tvTotalSale = null;
    target.tvTodaySale = null;
    target.rlDetailSale = null;
    target.tvTotalCom = null;
    target.tvTodayCom = null;
    target.rlDetailCom = null;
    target.swipe_refresh = null;
    target.tvTotalWithdraw = null;
    target.tvCanWithdraw = null;
    target.tvIngWithdraw = null;
    target.tvUnsettleWithdraw = null;
    target.tvExplain = null;
    target.btnWithdraw = null;
  }
}
