/*
 * Wires FundsDealActivity's views to its fields and routes back-button clicks to its OnClick
 * method, undoing both on unbind. The imported R is the draleria one, which resolves ibt_back,
 * while every detail field uses the fully qualified app.zalletix.R.
 */
package app.zalletix.zpage.me.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.draleria.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FundsDealActivity_ViewBinding implements Unbinder {
  private FundsDealActivity target;

  /**
   * Kept so that unbind can remove the click listener, which holds a reference to the activity.
   */
  private View ivBackView;

  public FundsDealActivity_ViewBinding(FundsDealActivity target) {
    // Searches the activity's whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public FundsDealActivity_ViewBinding(final FundsDealActivity target, View source) {
    this.target = target;

    View view;
    // The back button is looked up as a plain View and then cast, so the same view both fills
    // ivBack and receives the listener.
    view = Utils.findRequiredView(source, R.id.ibt_back, "field 'ivBack' and method 'OnClick'");
    target.ivBack = Utils.castView(view, R.id.ibt_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // ButterKnife's debouncing listener drops taps that arrive before the previous click has been
    // handled, so a quick double tap calls OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // tv_title comes from io.rong.imkit.R, while the page fields use app.zalletix.R.
    target.tvTitle = Utils.findRequiredViewAsType(source, io.rong.imkit.R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tradeNo = Utils.findRequiredViewAsType(source, app.zalletix.R.id.tradeNo, "field 'tradeNo'", TextView.class);
    target.tradeType = Utils.findRequiredViewAsType(source, app.zalletix.R.id.tradeType, "field 'tradeType'", TextView.class);
    target.typeName = Utils.findRequiredViewAsType(source, app.zalletix.R.id.typeName, "field 'typeName'", TextView.class);
    target.tradeAmount = Utils.findRequiredViewAsType(source, app.zalletix.R.id.tradeAmount, "field 'tradeAmount'", TextView.class);
    target.tradeTime = Utils.findRequiredViewAsType(source, app.zalletix.R.id.tradeTime, "field 'tradeTime'", TextView.class);
    target.balance = Utils.findRequiredViewAsType(source, app.zalletix.R.id.balance, "field 'balance'", TextView.class);
    target.tradeRemarks = Utils.findRequiredViewAsType(source, app.zalletix.R.id.tradeRemarks, "field 'tradeRemarks'", TextView.class);
  }

  @Override
  public void unbind() {
    FundsDealActivity target = this.target;
    // A second unbind throws, because target is cleared before anything else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tradeNo = null;
    target.tradeType = null;
    target.typeName = null;
    target.tradeAmount = null;
    target.tradeTime = null;
    target.balance = null;
    target.tradeRemarks = null;

    // Removing the listener drops the anonymous class's reference to the old activity, and
    // ivBackView is cleared after it.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
