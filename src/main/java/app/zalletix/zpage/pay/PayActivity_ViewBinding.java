/*
 * Connects PayActivity's payment screen to its layout. The constructor finds each required view by
 * id and stores it in an activity field, and it routes clicks on five views to the activity's
 * single OnClick method through debouncing listeners. unbind reverses this: it nulls the activity
 * fields and detaches the listeners from the five views kept in this object. Binding must finish
 * before the activity reads those fields, and after unbind they are null again.
 */
package app.zalletix.zpage.pay;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.view.controls.CountDownTimeView;
import app.zalletix.view.customeview.PayMethodView;
import app.zalletix.view.customeview.PwdEditText;
import app.zalletix.view.customeview.StoredValueView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PayActivity_ViewBinding implements Unbinder {
  private PayActivity target;

  /**
   * These five fields keep the clickable views so unbind can remove their listeners; the back
   * button and forget-password views are held only here, with no activity field.
   */
  private View view7f0907ec;

  private View view7f0900c9;

  private View view7f090b49;

  private View view7f090402;

  private View view7f0900c7;

  public PayActivity_ViewBinding(PayActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public PayActivity_ViewBinding(final PayActivity target, View source) {
    this.target = target;

    // view is reused for each clickable view: it is found as a plain View, cast into the activity
    // field where one exists, saved for unbind, then given a listener.
    View view;
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    // The title id comes from io.rong.imkit.R. The recycler view and back button ids come from
    // app.zalletix.draleria.R. All of them must still exist in this screen's layout, or the
    // lookup throws.
    target.title = Utils.findRequiredViewAsType(source, io.rong.imkit.R.id.tv_title, "field 'title'", TextView.class);
    target.needPay = Utils.findRequiredViewAsType(source, R.id.needPay, "field 'needPay'", TextView.class);
    target.orderPayTime = Utils.findRequiredViewAsType(source, R.id.orderPayTime, "field 'orderPayTime'", CountDownTimeView.class);
    target.tv_current_balance = Utils.findRequiredViewAsType(source, R.id.tv_current_balance, "field 'tv_current_balance'", TextView.class);
    target.tv_error = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tv_error'", TextView.class);
    target.balanceCheck = Utils.findRequiredViewAsType(source, R.id.balanceCheck, "field 'balanceCheck'", CheckBox.class);
    // The view is found with findRequiredView and then castView, rather than
    // findRequiredViewAsType, because the same view also needs a listener; the error text names
    // both the field and the method.
    view = Utils.findRequiredView(source, R.id.orderPayConfirm, "field 'orderPayConfirm' and method 'OnClick'");
    target.orderPayConfirm = Utils.castView(view, R.id.orderPayConfirm, "field 'orderPayConfirm'", Button.class);
    view7f0907ec = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives before the main thread
    // re-enables clicks after an earlier one, and that flag is shared by every such listener, so a
    // fast double tap reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same OnClick with the clicked view, so the activity must
        // tell them apart by view id.
        target.OnClick(p0);
      }
    });
    target.thirdPayMethod = Utils.findRequiredViewAsType(source, R.id.thirdPayMethod, "field 'thirdPayMethod'", PayMethodView.class);
    target.balancePasswordLayout = Utils.findRequiredViewAsType(source, R.id.balancePasswordLayout, "field 'balancePasswordLayout'", RelativeLayout.class);
    target.balancePayPassword = Utils.findRequiredViewAsType(source, R.id.balancePayPassword, "field 'balancePayPassword'", PwdEditText.class);
    view = Utils.findRequiredView(source, R.id.balanceLayout, "field 'balanceLayout' and method 'OnClick'");
    target.balanceLayout = Utils.castView(view, R.id.balanceLayout, "field 'balanceLayout'", LinearLayout.class);
    view7f0900c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.storedValueView = Utils.findRequiredViewAsType(source, R.id.storedValueView, "field 'storedValueView'", StoredValueView.class);
    target.tvInputHint = Utils.findRequiredViewAsType(source, R.id.tv_input_hint, "field 'tvInputHint'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, app.zalletix.draleria.R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.sjBalanceLayout, "field 'sjBalanceLayout' and method 'OnClick'");
    target.sjBalanceLayout = Utils.castView(view, R.id.sjBalanceLayout, "field 'sjBalanceLayout'", LinearLayout.class);
    view7f090b49 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.sjBalanceCheck = Utils.findRequiredViewAsType(source, R.id.sjBalanceCheck, "field 'sjBalanceCheck'", CheckBox.class);
    target.tv_sj_balance = Utils.findRequiredViewAsType(source, R.id.tv_sj_balance, "field 'tv_sj_balance'", TextView.class);
    target.sjBalancePasswordLayout = Utils.findRequiredViewAsType(source, R.id.sjBalancePasswordLayout, "field 'sjBalancePasswordLayout'", RelativeLayout.class);
    target.sjBalancePayPassword = Utils.findRequiredViewAsType(source, R.id.sjBalancePayPassword, "field 'sjBalancePayPassword'", PwdEditText.class);
    target.tv_sj_error = Utils.findRequiredViewAsType(source, R.id.tv_sj_error, "field 'tv_sj_error'", TextView.class);
    target.tv_sj_input_hint = Utils.findRequiredViewAsType(source, R.id.tv_sj_input_hint, "field 'tv_sj_input_hint'", TextView.class);
    // The back button is bound only for its click, so no activity field receives it.
    view = Utils.findRequiredView(source, app.zalletix.draleria.R.id.ibt_back, "method 'OnClick'");
    view7f090402 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Like the back button, the forget-password view is bound only for clicks.
    view = Utils.findRequiredView(source, R.id.balanceForgetPassword, "method 'OnClick'");
    view7f0900c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PayActivity target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nestedScrollView = null;
    target.title = null;
    target.needPay = null;
    target.orderPayTime = null;
    target.tv_current_balance = null;
    target.tv_error = null;
    target.balanceCheck = null;
    target.orderPayConfirm = null;
    target.thirdPayMethod = null;
    target.balancePasswordLayout = null;
    target.balancePayPassword = null;
    target.balanceLayout = null;
    target.storedValueView = null;
    target.tvInputHint = null;
    target.mRecyclerView = null;
    target.sjBalanceLayout = null;
    target.sjBalanceCheck = null;
    target.tv_sj_balance = null;
    target.sjBalancePasswordLayout = null;
    target.sjBalancePayPassword = null;
    target.tv_sj_error = null;
    target.tv_sj_input_hint = null;

    // The listeners are removed so the views no longer hold listeners that reference the activity;
    // the fields are then nulled so this object keeps no views.
    view7f0907ec.setOnClickListener(null);
    view7f0907ec = null;
    view7f0900c9.setOnClickListener(null);
    view7f0900c9 = null;
    view7f090b49.setOnClickListener(null);
    view7f090b49 = null;
    view7f090402.setOnClickListener(null);
    view7f090402 = null;
    view7f0900c7.setOnClickListener(null);
    view7f0900c7 = null;
  }
}
