// Generated code from Butter Knife. Do not modify!
package app.zalletix.zpage.petcard;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import app.zalletix.draleria.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Looks up the title and nine views of one trade, including the des text and its llDes container,
 * and sends back-button taps to onViewClicked. unbind undoes both.
 */
public class OneTradeDetailActivity_ViewBinding implements Unbinder {
  private OneTradeDetailActivity target;

  /**
   * The back button, kept so that unbind can detach its listener.
   */
  private View view7f0a0418;

  @UiThread
  public OneTradeDetailActivity_ViewBinding(OneTradeDetailActivity target) {
    // The decor view is searched, so the content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OneTradeDetailActivity_ViewBinding(final OneTradeDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an error naming the field if the id is absent or the view is not
    // of the given class.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTradeMoney = Utils.findRequiredViewAsType(source, R.id.tv_trade_money, "field 'tvTradeMoney'", TextView.class);
    target.tvTradeType = Utils.findRequiredViewAsType(source, R.id.tv_trade_type, "field 'tvTradeType'", TextView.class);
    target.tvTradeTime = Utils.findRequiredViewAsType(source, R.id.tv_trade_time, "field 'tvTradeTime'", TextView.class);
    target.tvTradeBalance = Utils.findRequiredViewAsType(source, R.id.tv_trade_balance, "field 'tvTradeBalance'", TextView.class);
    target.tvTradeCardno = Utils.findRequiredViewAsType(source, R.id.tv_trade_cardno, "field 'tvTradeCardno'", TextView.class);
    target.tvTradeOrderno = Utils.findRequiredViewAsType(source, R.id.tv_trade_orderno, "field 'tvTradeOrderno'", TextView.class);
    target.tvTradeNo = Utils.findRequiredViewAsType(source, R.id.tv_trade_no, "field 'tvTradeNo'", TextView.class);
    target.des = Utils.findRequiredViewAsType(source, R.id.des, "field 'des'", TextView.class);
    target.llDes = Utils.findRequiredViewAsType(source, R.id.llDes, "field 'llDes'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ibt_back, "method 'onViewClicked'");
    view7f0a0418 = view;
    // The debouncing listener drops a click that follows another before its reset has run, so a
    // double tap on back reaches the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is not passed on, because this onViewClicked takes no argument.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OneTradeDetailActivity target = this.target;
    // target is cleared first, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTradeMoney = null;
    target.tvTradeType = null;
    target.tvTradeTime = null;
    target.tvTradeBalance = null;
    target.tvTradeCardno = null;
    target.tvTradeOrderno = null;
    target.tvTradeNo = null;
    target.des = null;
    target.llDes = null;

    // Removing the listener releases the activity that the anonymous listener captured.
    view7f0a0418.setOnClickListener(null);
    view7f0a0418 = null;
  }
}
