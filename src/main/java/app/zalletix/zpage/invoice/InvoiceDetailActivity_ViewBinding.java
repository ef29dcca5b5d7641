/*
 * Links InvoiceDetailActivity's annotated fields to views found under a root view, and routes
 * clicks on ibtBack, llMoney and llOrder to the activity's onClick. Each lookup is a required one,
 * so a missing id or wrong view type makes the constructor throw with the description string. The
 * constructor has to run after the activity's layout is in place. unbind reverses every step: it
 * clears each field, detaches the three listeners and drops the target.
 */
package app.zalletix.zpage.invoice;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.rong.imkit.R;

public class InvoiceDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private InvoiceDetailActivity target;

  /**
   * The three clickable views are kept only so unbind can remove their listeners.
   */
  private View ibtBackView;

  private View llMoneyView;

  private View llOrderView;

  /**
   * Uses the window's decor view as the search root, so the content and title layouts must already
   * be attached.
   */
  public InvoiceDetailActivity_ViewBinding(InvoiceDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InvoiceDetailActivity_ViewBinding(final InvoiceDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.ibt_back = Utils.findRequiredViewAsType(source, app.zalletix.draleria.R.id.ibt_back, "field 'ibt_back'", ImageButton.class);
    // The description names both the field and the handler, so the error message for a missing
    // view covers both uses.
    view = Utils.findRequiredView(source, app.zalletix.R.id.ibtBack, "field 'ibtBack' and method 'onClick'");
    target.ibtBack = Utils.castView(view, app.zalletix.R.id.ibtBack, "field 'ibtBack'", ImageButton.class);
    ibtBackView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so one tap does not
    // run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.root = Utils.findRequiredViewAsType(source, app.zalletix.R.id.root, "field 'root'", NestedScrollView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, app.zalletix.R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, app.zalletix.R.id.tvHint, "field 'tvHint'", TextView.class);
    target.tvMail = Utils.findRequiredViewAsType(source, app.zalletix.R.id.tvMail, "field 'tvMail'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, app.zalletix.R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, app.zalletix.R.id.tvMoney, "field 'tvMoney'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, app.zalletix.R.id.tvType, "field 'tvType'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, app.zalletix.R.id.tvContent, "field 'tvContent'", TextView.class);
    target.tvHead = Utils.findRequiredViewAsType(source, app.zalletix.R.id.tvHead, "field 'tvHead'", TextView.class);
    target.tvApply = Utils.findRequiredViewAsType(source, app.zalletix.R.id.tvApply, "field 'tvApply'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, app.zalletix.R.id.tvStartTime, "field 'tvStartTime'", TextView.class);
    target.tvApplyTime = Utils.findRequiredViewAsType(source, app.zalletix.R.id.tvApplyTime, "field 'tvApplyTime'", TextView.class);
    target.llApply = Utils.findRequiredViewAsType(source, app.zalletix.R.id.llApply, "field 'llApply'", LinearLayout.class);
    target.tvHeadTType = Utils.findRequiredViewAsType(source, app.zalletix.R.id.tvHeadTType, "field 'tvHeadTType'", TextView.class);
    target.llApplyNumber = Utils.findRequiredViewAsType(source, app.zalletix.R.id.llApplyNumber, "field 'llApplyNumber'", LinearLayout.class);
    // viewApplyNumber is only shown or hidden, so it is bound as a plain View with no cast.
    target.viewApplyNumber = Utils.findRequiredView(source, app.zalletix.R.id.viewApplyNumber, "field 'viewApplyNumber'");
    // llMoney and llOrder have no field in the activity; they are looked up only to attach the
    // click listener.
    view = Utils.findRequiredView(source, app.zalletix.R.id.llMoney, "method 'onClick'");
    llMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, app.zalletix.R.id.llOrder, "method 'onClick'");
    llOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InvoiceDetailActivity target = this.target;
    // Calling unbind twice fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.ibt_back = null;
    target.ibtBack = null;
    target.root = null;
    target.tvStatus = null;
    target.tvHint = null;
    target.tvMail = null;
    target.tvPhone = null;
    target.tvMoney = null;
    target.tvType = null;
    target.tvContent = null;
    target.tvHead = null;
    target.tvApply = null;
    target.tvStartTime = null;
    target.tvApplyTime = null;
    target.llApply = null;
    target.tvHeadTType = null;
    target.llApplyNumber = null;
    target.viewApplyNumber = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer reference it.
    ibtBackView.setOnClickListener(null);
    ibtBackView = null;
    llMoneyView.setOnClickListener(null);
    llMoneyView = null;
    llOrderView.setOnClickListener(null);
    llOrderView = null;
  }
}
